package app.pager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only layout snapshot of a pager: orientation, direction, snap position, viewport bounds and
 * padding, page size and spacing, visible pages and beyond-viewport count.
 */
public interface PagerLayoutInfo {
    @NotNull
    A.t_2 getOrientation();

    boolean getReverseLayout();

    @NotNull
    B.l_2 getSnapPosition();

    int getViewportStartOffset();

    int getViewportEndOffset();

    int getBeforeContentPadding();

    int getAfterContentPadding();

    int getPageSize();

    int getPageSpacing();

    /**
     * The viewport size is packed into one long; PagerViewportKt unpacks its width or height with
     * f1.u_2.
     */
    long getViewportSize_YbymL2g();

    @NotNull
    List<PageInfo> getVisiblePagesInfo();

    int getBeyondViewportPageCount();
}
