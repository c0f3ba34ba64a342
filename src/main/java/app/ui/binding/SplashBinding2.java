/*
 * Binds a splash layout whose player view, images, Lottie view, progress bar and fragment
 * container are found by id, with the ConstraintLayout root at index 0. It keeps a SplashViewModel
 * reference, but executeBindings does not read it and only clears dirtyFlags, so a binding pass
 * changes no view. invalidateAll sets bit 2 and requests a rebind, which hasPendingBindings
 * reports until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import shaker.bar.com.presentation.view.splash.SplashViewModel;
import shaker.bar.com.R;

public class SplashBinding2 extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit set of bindings that still have to be executed
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight ids plus the root give the 9 slots passed to mapBindings. sIncludes is null, so
        // there is no child binding to forward lifecycle or invalidation to.
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.imgSplash, 2);
        sViewsWithIds.put(R.id.layoutSplash, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.viewLogo, 5);
        sViewsWithIds.put(R.id.imgSplashBottom, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.fragmentContainerView, 8);
    }

    public SplashBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[8], (Guideline) bindings[4], (ImageView) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[3], (PlayerView) bindings[1], (ProgressBar) bindings[7], (LottieAnimationView) bindings[5]);
        // -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26 is accepted; any other id returns false and leaves the model untouched.
        if (26 != variableId) {
            return false;
        }
        setViewModel((SplashViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModelVar) {
        // Only stores the reference: no bit is set and no rebind is requested, and executeBindings
        // does not read the model.
        this.mViewModel = viewModelVar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
