package androidx.databinding.library.baseAdapters;

/** Variable ids of the data-binding base adapters library (normally generated). */
public class BR {
    public static final int _all = 0;
}
