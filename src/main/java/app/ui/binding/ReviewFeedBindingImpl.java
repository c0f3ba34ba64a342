/*
 * Binds the review feed screen. mapBindings puts four views in slots 1 to 4 and the included
 * toolbar's binding in slot 5 of a six-slot array. The view model is the one variable:
 * setViewModel stores it and notifies observers. executeBindings reads nothing from the view
 * model, so the views must be driven directly. Refresh requests are passed down to the contained
 * toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.review.feed.ReviewFeedListViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds activity_review_feed_list: finds its views by id; the screen sets their content. */
public class ReviewFeedBindingImpl extends ReviewFeedBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Slot 5 takes the toolbar binding, which is why the id map stops at 4.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnTop, 1);
        VIEW_IDS.put(R.id.layoutSwipeRefresh, 2);
        VIEW_IDS.put(R.id.progress, 3);
        VIEW_IDS.put(R.id.rvReview, 4);
    }

    public ReviewFeedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, views at 1 to 4, and the toolbar binding at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ReviewFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast to SwipeRefreshLayout and bindings[4] to
        // OrientationAwareRecyclerView. Each cast must match the layout or construction throws.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (OrientationAwareRecyclerView) bindings[4]
                , (ToolbarBinding) bindings[5]);
        // Toolbar rebind requests go up through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marking the toolbar dirty first lets the scheduled pass rebind it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no local dirty state, so only the toolbar can have pending work.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the view model id. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ReviewFeedListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReviewFeedListViewModel viewModel) {
        // Stores the reference as given, including null, without requesting a rebind.
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the toolbar's bindings; the view model is not read here.
        executeBindingsOn(this.toolbar);
    }
}
