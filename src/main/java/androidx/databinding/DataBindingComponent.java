package androidx.databinding;

/** The app's data-binding component (normally generated): the bindings hand it on; no adapter instance is needed. */
public interface DataBindingComponent {
}
