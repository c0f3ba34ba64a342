/*
 * Gives typed, named access to the views of the layout_calendar layout: a CalendarView, a
 * LinearLayout container, previous and next ImageViews and a title TextView. Instances come only
 * from the static inflate and bind methods, which pass R.layout.layout_calendar to ViewDataBinding
 * and get back the concrete subclass it builds. Each view field is final and set once in the
 * constructor, so a binding refers to the same view objects for as long as it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;
import shaker.bar.com.R;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPrev;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only a subclass can call this, since the class is abstract. It must pass the views in this
     * parameter order, because each argument is stored in the field of the same position; the
     * first three arguments go unchanged to ViewDataBinding.
     */
    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalendarView calendar, LinearLayout container, ImageView imgNext, ImageView imgPrev,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.container = container;
        this.imgNext = imgNext;
        this.imgPrev = imgPrev;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null matches the inflate(LayoutInflater, Object) overload. The full path is
        // inflate(inflater) → inflate(inflater, null) → inflateInternal(inflater,
        // R.layout.layout_calendar, null, false, null). The returned root view therefore has no
        // parent, and the caller must add it to a view group itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_calendar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_calendar, null, false, component);
    }

    public static CalendarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CalendarBinding bind(@NonNull View view, Object component) {
        // The result is cast to CalendarBinding, so the view passed in must be the root of an
        // inflated layout_calendar.
        return (CalendarBinding) ViewDataBinding.bind(component, view, R.layout.layout_calendar);
    }
}
