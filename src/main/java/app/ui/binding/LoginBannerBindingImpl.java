/*
 * Binds a banner layout whose root container is passed to setBindVisible together with a nullable
 * Boolean isLogin; the message text and button are only looked up by id. setIsLogin ORs bit 0x1
 * and invalidateAll writes bit 0x2. executeBindings acts when either bit is set, unboxing isLogin
 * before handing it over.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class LoginBannerBindingImpl extends LoginBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvLoginMessage, 1);
        viewIds.put(R.id.btnLogin, 2);
    }

    public LoginBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private LoginBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is the button (slot 2), the root container (slot 0), then the message (slot
        // 1).
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long pendingFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setIsLogin arriving during this pass sets
        // its bit for the next pass instead of being lost.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        java.lang.Boolean isLogin = this.isLogin;
        boolean isLoginBoolean = false;

        if ((pendingFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so an unset or null isLogin reaches
                // setBindVisible as false.
                isLoginBoolean = ViewDataBinding.safeUnbox(isLogin);
        }
        if ((pendingFlags & 0x3L) != 0) {
                BindingAdapters.setBindVisible(this.container, isLoginBoolean);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Both bits pass the same
            // 0x3 test, so the next pass still runs the same work.
            pendingFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isLogin id is accepted. Any other id leaves state untouched and returns false.
        if (BR.isLogin == variableId) {
            setIsLogin((java.lang.Boolean) variable);
        }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsLogin(java.lang.Boolean isLogin) {
        this.isLogin = isLogin;
        synchronized(this) {
            pendingFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
