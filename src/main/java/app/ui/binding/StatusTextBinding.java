package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 텍스트 뷰 하나를 루트로 갖는 바인딩.
 */
public class StatusTextBinding extends PlaceholderBinding6 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // There are no includes and no id map, so the only slot is the root, hence the count of 1
        // below.
        includes = null;
        viewIdMap = null;
    }

    /**
     * All bits are set, so the binding reports pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    // Status Text
    private final android.widget.TextView statusText;

    /**
     * 생성자.
     * @param bindingComponent 바인딩 컴포닌트.
     * @param root 루트 뷰.
     */
    public StatusTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    /**
     * 바인딩 여부를 리턴하는 함수.
     * @return 바인딩 여부.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 바인딩 함수.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * 모든 변수를 무효화 시켜서 재 설정 될 수 있도록 한다.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * 변수 할당 함수.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    /**
     * 필드 변경 함수. 항상 false를 리턴한다.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 생성자.
     * @param bindingComponent 바인딩 컴포넌트.
     * @param root 루트 뷰.
     * @param bindings 바인딩 객체 배열.
     */
    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up. The superclass constructor takes none.
        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself, which here is a TextView. The cast fails if the layout's
        // root changes type.
        this.statusText = (TextView) bindings[0];
        this.statusText.setTag(null);
        setRootTag(root);
        // This runs last, after statusText is assigned.
        invalidateAll();
    }
}
