package common;

import androidx.annotation.Nullable;

/**
 * A marker change of a zoom step: the item (or the id) shown or removed, and the id of the cluster it
 * splits from or merges into (null when none).
 */
public final class ParentLink {
    public final Object item;
    @Nullable
    public final Long parentId;

    public ParentLink(Object item, @Nullable Long parentId) {
        this.item = item;
        this.parentId = parentId;
    }
}
