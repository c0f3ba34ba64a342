/*
 * Holds typed handles for the activity_review_feed_list layout: btnTop, layoutSwipeRefresh,
 * progress, rvReview and an included toolbar binding, plus a ReviewFeedListViewModel slot.
 * Subclasses implement setViewModel and fill the protected viewModel field that getViewModel
 * returns. The static inflate and bind overloads without a component fetch the default component,
 * discard it, and pass null to the deprecated overloads. Those overloads inflate or bind the fixed
 * layout and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.review.feed.ReviewFeedListViewModel;
import shaker.bar.com.R;

public abstract class ReviewFeedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnTop;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final OrientationAwareRecyclerView rvReview;
    /**
     * The toolbar comes from an included layout, so it is exposed as its own binding rather than
     * as a view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Null until a subclass's setViewModel stores a model. getViewModel returns whatever is
     * stored, without a null check.
     */
    protected ReviewFeedListViewModel viewModel;

    public abstract void setViewModel(ReviewFeedListViewModel viewModel);

    protected ReviewFeedBinding(Object component, View view, int i, AppCompatImageView btnTop, SwipeRefreshLayout layoutSwipeRefresh, ProgressBar progress, OrientationAwareRecyclerView rvReview, ToolbarBinding toolbar) {
        // The constructor stores the view references exactly as the caller passes them.
        super(component, view, i);
        this.btnTop = btnTop;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.progress = progress;
        this.rvReview = rvReview;
        this.toolbar = toolbar;
    }

    public ReviewFeedListViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static ReviewFeedBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    @NonNull
    public static ReviewFeedBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object object) {
        return (ReviewFeedBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_review_feed_list, viewGroup, b, object);
    }

    public static ReviewFeedBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ReviewFeedBinding bind(@NonNull View view, Object object) {
        // The binding returned for view is cast to this type, so a view from another layout fails
        // at the cast.
        return (ReviewFeedBinding)ViewDataBinding.bind(object, view, R.layout.activity_review_feed_list);
    }

    @NonNull
    public static ReviewFeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ReviewFeedBinding inflate(@NonNull LayoutInflater layoutInflater, Object object) {
        // The root is inflated with no parent and is not attached, so the caller must add it to a
        // container itself.
        return (ReviewFeedBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_review_feed_list, null, false, object);
    }
}
