/*
 * Binds the search bar's keyword, hint and enabled state to its views, and writes edits in the
 * text field back to keyword. Each setter stores its value, raises one bit in dirtyFlags under a
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose masks match. The view lookup happens once, in the public constructor, through
 * mapBindings and the static id table.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.BR;

/**
 * Search Input
 */
public class SearchInputBinding extends SearchBarBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four layout ids to slots 3 to 6 of the seven-slot array built by mapBindings; slots 0
     * to 2 are found through the views' layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_bar_back, 3);
        sViewsWithIds.put(R.id.btn_bind_back, 4);
        sViewsWithIds.put(R.id.img_filter, 5);
        sViewsWithIds.put(R.id.btn_bar_menu, 6);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener keywordListener = new InverseBindingListener() {
        // Runs on each editor text change once the watcher is attached, and copies the editor text
        // into keyword through setKeyword.
        @Override
        public void onChange() {
            // Inverse of keyword
            String vmKeywordGet = TextViewBindingAdapter.getTextString(SearchInputBinding.this.editSearch);
            // current keyword
            String vmKeywordJavaLangStringNull = SearchInputBinding.this.keyword;
            // binding != null
            boolean vmJavaLangObjectNull = false;
            // binding != null
            vmJavaLangObjectNull = (SearchInputBinding.this) != (null);
            if (vmJavaLangObjectNull) {
                SearchInputBinding.this.setKeyword(vmKeywordGet);
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1L;
    public SearchInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected widget type, so a layout whose view at a slot has another
     * class throws ClassCastException here. Passing 0 local fields means no observable objects are
     * tracked.
     */
    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.btnSearchInputClear.setTag(null);
        this.container.setTag(null);
        this.editSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 alone already passes every mask in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a BR variable id to the matching setter and returns false for any other id; a value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.isEnabled == variableId) {
                setIsEnabled((Boolean) variable);
            }
            else if (BR.keyword == variableId) {
                setKeyword((String) variable);
            }
            else if (BR.hint == variableId) {
                setHint((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.isEnabled = IsEnabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }
    /**
     * Bit meanings are 0x1 isEnabled, 0x2 keyword, 0x4 hint and 0x8 full rebind; each view update
     * checks its variable's bit plus 0x8. For example, after setKeyword alone the flags are 0x2.
     * That matches 0xa but not 0x9, 0xc or 0x8, so only the clear button and the editor text are
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed under the lock, a setter called during binding
        // raises a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = this.isEnabled;
        java.lang.String keyword = this.keyword;
        java.lang.String hint = this.hint;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnabled = false;
        int keywordLengthInt0 = 0;
        boolean keywordLengthInt0Int01 = false;

        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled)
                androidxDatabindingViewDataBindingSafeUnboxIsEnabled = ViewDataBinding.safeUnbox(isEnabled);
        }
        // A null keyword counts as length 0, so null or empty hides the clear button, while "ab"
        // (length 2) shows it.
        if ((dirtyFlags & 0xaL) != 0) {
            // read keyword.length()
            keywordLengthInt0 = ((keyword) != null) ? keyword.length() : 0;
            // read keyword.length() > 0
            keywordLengthInt0Int01 = (keywordLengthInt0) > (0);
        }
        // When the text came from the editor through keywordListener, setText sees unchanged
        // contents and leaves the editor alone, which stops the two-way loop.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setBindVisible(this.btnSearchInputClear, keywordLengthInt0Int01);
            TextViewBindingAdapter.setText(this.editSearch, keyword);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.editSearch.setFocusable(androidxDatabindingViewDataBindingSafeUnboxIsEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.editSearch.setHint(hint);
        }
        // The watcher is attached only on a full rebind, so it is installed after construction or
        // invalidateAll rather than on every keyword change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, null, keywordListener);
        }
    }
}
