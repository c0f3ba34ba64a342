/*
 * Provides typed access to the views of R.layout.fragment_search_seller, holds the
 * SearchSellerViewModel attached to it, and offers factories that bind or inflate that layout. The
 * view references include three RecyclerViews and a nested SearchBarBinding, and all of them are
 * fixed at construction. Only the concrete subclass writes the view model, through setViewModel;
 * outside code reads it through getViewModel. Short factory overloads pass a null component to the
 * deprecated ones, which call ViewDataBinding with the layout id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.search.seller.SearchSellerViewModel;
import shaker.bar.com.R;

public abstract class SellerSearchBindingBase extends ViewDataBinding {

   /**
    * Stays null until a subclass's setViewModel stores a value. It is protected so that subclass
    * can write it, while outside code reads it only through getViewModel.
    */
   protected SearchSellerViewModel viewModel;

   @NonNull
   public final LinearLayout btnEmptySearchProduct;

   @NonNull
   public final TextView btnSearchHistoryClear;

   /**
    * Declared as a plain View, so widget-specific methods need a cast.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final LinearLayout layoutEmptySearchResult;

   @NonNull
   public final ConstraintLayout layoutSearchHistory;

   @NonNull
   public final NestedScrollView layoutSearchResult;

   @NonNull
   public final LinearLayout layoutSearchResultRegion;

   @NonNull
   public final LinearLayout layoutSearchResultSeller;

   /**
    * Holds a child binding for an included layout, not a View. Its own views are reached through
    * this object.
    */
   @NonNull
   public final SearchBarBinding layoutToolbar;

   @NonNull
   public final RecyclerView rvRegion;

   @NonNull
   public final RecyclerView rvSearchHistory;

   @NonNull
   public final RecyclerView rvSeller;

   @NonNull
   public final TextView tvEmptySearchHistoryLabel;

   @NonNull
   public final TextView tvEmptySearchResult;

   @NonNull
   public final TextView tvRegionLabel;

   @NonNull
   public final TextView tvSearchHistoryLabel;

   @NonNull
   public final TextView tvSellerLabel;

   /**
    * A subclass calls this with every located view and the nested toolbar binding. viewModel is
    * not set here and stays null until setViewModel runs.
    */
   protected SellerSearchBindingBase(
         Object _bindingComponent,
         View _root,
         int _localFieldCount,
         LinearLayout btnEmptySearchProduct,
         TextView btnSearchHistoryClear,
         View divider,
         LinearLayout layoutEmptySearchResult,
         ConstraintLayout layoutSearchHistory,
         NestedScrollView layoutSearchResult,
         LinearLayout layoutSearchResultRegion,
         LinearLayout layoutSearchResultSeller,
         SearchBarBinding layoutToolbar,
         RecyclerView rvRegion,
         RecyclerView rvSearchHistory,
         RecyclerView rvSeller,
         TextView tvEmptySearchHistoryLabel,
         TextView tvEmptySearchResult,
         TextView tvRegionLabel,
         TextView tvSearchHistoryLabel,
         TextView tvSellerLabel) {
      // The superclass is initialised first, as Java requires. Then each argument is stored in the
      // field with the same name.
      super(_bindingComponent, _root, _localFieldCount);
      this.btnEmptySearchProduct = btnEmptySearchProduct;
      this.btnSearchHistoryClear = btnSearchHistoryClear;
      this.divider = divider;
      this.layoutEmptySearchResult = layoutEmptySearchResult;
      this.layoutSearchHistory = layoutSearchHistory;
      this.layoutSearchResult = layoutSearchResult;
      this.layoutSearchResultRegion = layoutSearchResultRegion;
      this.layoutSearchResultSeller = layoutSearchResultSeller;
      this.layoutToolbar = layoutToolbar;
      this.rvRegion = rvRegion;
      this.rvSearchHistory = rvSearchHistory;
      this.rvSeller = rvSeller;
      this.tvEmptySearchHistoryLabel = tvEmptySearchHistoryLabel;
      this.tvEmptySearchResult = tvEmptySearchResult;
      this.tvRegionLabel = tvRegionLabel;
      this.tvSearchHistoryLabel = tvSearchHistoryLabel;
      this.tvSellerLabel = tvSellerLabel;
   }

   /**
    * Binds an existing view tree by delegating with a null component.
    */
   public static SellerSearchBindingBase bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    */
   @NonNull
   public static SellerSearchBindingBase inflate(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot
   ) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Each concrete subclass decides how storing the model affects its bindings. The annotation
    * allows null.
    */
   public abstract void setViewModel(@Nullable SearchSellerViewModel viewModel);

   /**
    * Returns whatever value was last stored in viewModel, or null if none has been set.
    */
   @Nullable
   public SearchSellerViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Every factory below passes the same id, R.layout.fragment_search_seller. Changing it in one place alone makes bind
    * and inflate produce different layouts. The cast requires that the id's binding extends this
    * class.
    */
   @Deprecated
   public static SellerSearchBindingBase bind(@NonNull View view, @Nullable Object component) {
      return (SellerSearchBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_search_seller);
   }

   @Deprecated
   @NonNull
   public static SellerSearchBindingBase inflate(
         @NonNull LayoutInflater inflater,
         @Nullable ViewGroup root,
         boolean attachToRoot,
         @Nullable Object component
   ) {
      return (SellerSearchBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_seller, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, through the two-argument overload.
    */
   @NonNull
   public static SellerSearchBindingBase inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static SellerSearchBindingBase inflate(
         @NonNull LayoutInflater inflater, @Nullable Object component
   ) {
      // A null root and attachToRoot false leave the new tree without parent layout parameters.
      return (SellerSearchBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_seller, null, false, component);
   }
}
