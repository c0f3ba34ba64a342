package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The tag of a cluster, from its children's tags. */
interface TagMerger {
    @Nullable
    Object mergeTag(@NonNull ClusterGroup group);
}
