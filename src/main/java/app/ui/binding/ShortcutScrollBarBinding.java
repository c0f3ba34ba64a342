/*
 * Binds the item_section_menu_shortcut layout to three typed fields: a RecyclerView of shortcuts,
 * a LinearLayout named thumb and a FrameLayout named track. The static inflate and bind methods
 * all pass that one layout id to ViewDataBinding. The fields never change after the constructor,
 * so one binding maps to exactly one inflated copy of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class ShortcutScrollBarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvShortcut;

    @NonNull
    public final LinearLayout thumb;

    @NonNull
    public final FrameLayout track;

    /**
     * The three views are stored as received, in the order RecyclerView, LinearLayout,
     * FrameLayout.
     */
    protected ShortcutScrollBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvShortcut, LinearLayout thumb, FrameLayout track) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShortcut = rvShortcut;
        this.thumb = thumb;
        this.track = track;
    }

    @NonNull
    public static ShortcutScrollBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Overload resolution picks inflate(LayoutInflater, Object). This yields
        // inflateInternal(inflater, R.layout.item_section_menu_shortcut, null, false, null), a
        // detached root that the caller still has to place.
        return inflate(inflater, null);
    }

    @NonNull
    public static ShortcutScrollBarBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A non-null root with attachToRoot false gives the new view that parent's layout
        // parameters without adding it; this split matters when inflating inside a list adapter.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ShortcutScrollBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_section_menu_shortcut, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ShortcutScrollBarBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_section_menu_shortcut, null, false, component);
    }

    public static ShortcutScrollBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ShortcutScrollBarBinding bind(@NonNull View view, Object component) {
        // Casting to ShortcutScrollBarBinding requires that the view be the root of
        // item_section_menu_shortcut.
        return (ShortcutScrollBarBinding) ViewDataBinding.bind(component, view, R.layout.item_section_menu_shortcut);
    }
}
