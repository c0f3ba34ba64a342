/*
 * Holds the four views of an info item as final fields: a container layout and its title, date and
 * content texts. Subclasses fill the fields once through the constructor; the class has no binding
 * logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the layout InfoItemBinding binds. */
public abstract class InfoItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final TextView tvInfoDate;

    /**
     * Arguments are stored by position; swapping two TextView arguments still compiles but puts
     * each text in the wrong view.
     */
    protected InfoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvInfoContent, LinearLayout layoutInfo, TextView tvInfoTitle, TextView tvInfoDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfoContent = tvInfoContent;
        this.layoutInfo = layoutInfo;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInfoDate = tvInfoDate;
    }
}
