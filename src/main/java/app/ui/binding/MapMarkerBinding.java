/*
 * Holds typed references to the two icon images, the service marker image, the marker container
 * and the price and unit labels of the item_map_bubble layout. Static factories either inflate
 * that layout or map an existing view onto it. Each one funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_map_bubble and casts
 * the result to MapMarkerBinding. The protected constructor only records the six views a subclass
 * supplies.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class MapMarkerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView icPolygon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icShadow;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivServiceMarker;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutMarker;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUnit;
    /**
     * icPolygon, icShadow and ivServiceMarker are all ImageView, as are tvPrice and tvUnit with
     * TextView. A subclass passing them in the wrong order still compiles but wires the wrong
     * views.
     */
    protected MapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icPolygon, android.widget.ImageView icShadow
        , android.widget.ImageView ivServiceMarker, android.widget.LinearLayout layoutMarker
        , android.widget.TextView tvPrice, android.widget.TextView tvUnit
    ) {
        // The base class receives the component, root and observed-field count before the final
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.icPolygon = icPolygon;
        this.icShadow = icShadow;
        this.ivServiceMarker = ivServiceMarker;
        this.layoutMarker = layoutMarker;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @androidx.annotation.NonNull
    public static MapMarkerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Only the (LayoutInflater, Object) overload takes two arguments, so this inflates with a
        // null component, no parent and no attachment.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MapMarkerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot true adds the view to root. With false, root only
        // supplies layout params. A null root does neither.
        return (MapMarkerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_map_bubble, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static MapMarkerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MapMarkerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The result has no parent, so its root view must be measured or attached by the caller
        // before it has a size.
        return (MapMarkerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_map_bubble, null, false, component);
    }
    public static MapMarkerBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // view should be the root of an inflated item_map_bubble layout.
        return bind(view, null);
    }
    @Deprecated
    public static MapMarkerBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the given tree by view id instead of inflating, then casts.
        return (MapMarkerBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_map_bubble);
    }
}
