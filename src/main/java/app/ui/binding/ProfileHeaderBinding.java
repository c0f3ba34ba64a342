/*
 * Binds a header layout of eight id-marked views (an ImageView, three ConstraintLayout containers,
 * a RecyclerView and three TextViews) under a root ConstraintLayout, without variables. The
 * constructor maps nine slots, passes the eight child views to EmojiProfileBinding, tags the root
 * and calls invalidateAll. From then on, the dirty flag toggles between 1 after invalidateAll and
 * 0 after executeBindings, with no view writes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

/**
 * 프로필 헤더
 */
public class ProfileHeaderBinding extends EmojiProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These views fill slots 1 to 8; slot 0 is taken by the tagged root, so mapBindings is
        // called with a count of 9.
        viewIdMap.put(R.id.right_menu_container, 1);
        viewIdMap.put(R.id.user_profile_profile_bar, 2);
        viewIdMap.put(R.id.ivSettingBtn, 3);
        viewIdMap.put(R.id.layoutProfileName, 4);
        viewIdMap.put(R.id.user_profile_name_text, 5);
        viewIdMap.put(R.id.profile_top_recycler, 6);
        viewIdMap.put(R.id.layoutMyEmojiList, 7);
        viewIdMap.put(R.id.tv_myemoji_title, 8);
    }

    private long mDirtyFlags = -1L;
    // the root layout component ConstraintLayout.
    private final ConstraintLayout rootLayout;

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        // This starts out true: mDirtyFlags begins at -1 and the constructor's invalidateAll sets
        // it to 1, and it stays true until the first executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Any variable id is reported as accepted and then ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // The root's mapping tag is cleared, then setRootTag stores this binding on the root so
        // the binding can be looked up from the view.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
