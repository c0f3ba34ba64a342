/*
 * Extends ViewDataBinding but declares no layout variables, so every binding hook is a no-op. The
 * constructor looks up each view once and keeps it in a public final field. The toolbar is an
 * included layout wrapped as its own ToolbarBinding. The other views form a search box, a history
 * panel and a results panel that holds region and store lists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ToolbarBinding;
import shaker.bar.com.R;

/** Binding for activity_search_map: finds its views by id; the screen sets their content. */
public class SearchMapBinding extends ViewDataBinding {
  @NonNull public final ToolbarBinding layoutToolbar;
  @NonNull public final android.widget.LinearLayout layoutSearch;
  @NonNull public final android.widget.EditText edtSearch;
  @NonNull public final android.widget.ImageView btnSearchClear;
  @NonNull public final android.widget.LinearLayout layoutSearchHistory;
  @NonNull public final android.widget.TextView btnSearchHistoryClear;
  @NonNull public final android.widget.TextView tvEmptySearchHistoryLabel;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvSearchHistory;
  @NonNull public final androidx.core.widget.NestedScrollView layoutSearchResult;
  @NonNull public final android.widget.TextView tvEmptySearchResult;
  @NonNull public final android.widget.LinearLayout layoutSearchResultRegion;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvRegion;
  @NonNull public final View divider;
  @NonNull public final android.widget.LinearLayout layoutSearchResultStore;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvStore;

  public SearchMapBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // The 0 tells ViewDataBinding there are no observable fields to track, which agrees with
    // onFieldChange always returning false.
    super(component, root, 0);
    // The included toolbar is bound through DataBindingUtil, so its own views are reached as
    // fields of layoutToolbar rather than here.
    this.layoutToolbar = DataBindingUtil.bind(root.findViewById(R.id.layoutToolbar));
    this.layoutSearch = root.findViewById(R.id.layoutSearch);
    this.edtSearch = root.findViewById(R.id.edtSearch);
    this.btnSearchClear = root.findViewById(R.id.btnSearchClear);
    this.layoutSearchHistory = root.findViewById(R.id.layoutSearchHistory);
    this.btnSearchHistoryClear = root.findViewById(R.id.btnSearchHistoryClear);
    this.tvEmptySearchHistoryLabel = root.findViewById(R.id.tvEmptySearchHistoryLabel);
    this.rvSearchHistory = root.findViewById(R.id.rvSearchHistory);
    this.layoutSearchResult = root.findViewById(R.id.layoutSearchResult);
    this.tvEmptySearchResult = root.findViewById(R.id.tvEmptySearchResult);
    this.layoutSearchResultRegion = root.findViewById(R.id.layoutSearchResultRegion);
    this.rvRegion = root.findViewById(R.id.rvRegion);
    this.divider = root.findViewById(R.id.divider);
    this.layoutSearchResultStore = root.findViewById(R.id.layoutSearchResultStore);
    this.rvStore = root.findViewById(R.id.rvStore);
    // setRootTag ties this binding to the root view, so DataBindingUtil.getBinding can later
    // recover it from that view.
    setRootTag(root);
  }

  /**
   * Inflates without a parent and without attaching, by passing null and false to the
   * three-argument form.
   */
  @NonNull public static SearchMapBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static SearchMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Delegates to DataBindingUtil.inflate and returns its result typed as this class.
    return DataBindingUtil.inflate(inflater, R.layout.activity_search_map, parent, attach);
  }

  /**
   * No variables are declared, so every variable id is refused with false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Nothing is bound from variables, so invalidation has nothing to redo, nothing is ever pending
   * and executeBindings has no work.
   */
  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
