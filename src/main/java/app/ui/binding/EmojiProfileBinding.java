/*
 * Holds the views of the change-emoji screen layout and offers static ways to get the binding,
 * either by inflating that layout or by attaching to a view that is already inflated. The short
 * inflate and bind overloads call the deprecated forms with a null component. Those forms pass
 * R.layout.activity_change_emoji to the base class, which builds the concrete subclass. The fields
 * are final and set once in the constructor, so callers reach the views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class EmojiProfileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnChangeEmoji;
    @NonNull
    public final ConstraintLayout layoutButton;
    @NonNull
    public final ConstraintLayout layoutProfileImage;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final RecyclerView rvEmoji;
    @NonNull
    public final TextView tvProfile;
    @NonNull
    public final TextView tvTitle;

    /**
     * Called by a concrete subclass, which passes the views it has cast out of its mapped bindings
     * array; localFieldCount goes to the base class to size its observed-field slots.
     */
    protected EmojiProfileBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView btnBack,
            TextView btnChangeEmoji,
            ConstraintLayout layoutButton,
            ConstraintLayout layoutProfileImage,
            ConstraintLayout layoutToolbar,
            RecyclerView rvEmoji,
            TextView tvProfile,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnChangeEmoji = btnChangeEmoji;
        this.layoutButton = layoutButton;
        this.layoutProfileImage = layoutProfileImage;
        this.layoutToolbar = layoutToolbar;
        this.rvEmoji = rvEmoji;
        this.tvProfile = tvProfile;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static EmojiProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned default component is not kept; null is what the next call passes on as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static EmojiProfileBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so layout attributes that depend on a
        // container are not applied; use the three-argument overload when a parent is known.
        return inflateInternal(inflater, R.layout.activity_change_emoji, null, false, component);
    }

    @NonNull
    public static EmojiProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static EmojiProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent is
        // only used for layout params.
        return inflateInternal(inflater, R.layout.activity_change_emoji, parent, attachToParent, component);
    }

    public static EmojiProfileBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static EmojiProfileBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view was inflated from the change-emoji layout.
        return (EmojiProfileBinding) bind(component, view, R.layout.activity_change_emoji);
    }
}
