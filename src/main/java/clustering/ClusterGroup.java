package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 복수의 클러스터링 항목으로 구성되는 노드 클래스 (자식 노드 컬렉션을 사용하는 그룹)<br>
 * 좌표는 좌표 제공자에게서 얻는다.
 */
public class ClusterGroup extends ClusterNode {
    /** 자식 트리 노드 목록 */
    private final List children;
    /** 좌표 제공자 */
    private final CoordProvider positions;
    /** 캐시된 좌표 */
    private util.MercatorPoint cachedCoord;
    /** 캐시된 위치 */
    private LatLng cachedPosition;
    /** 캐시된 전체 항목 수 */
    private int cachedSize;

    ClusterGroup(long id, @NonNull CoordProvider positions) {
        super(id);
        this.positions = positions;
        this.children = new ArrayList();
    }

    /**
     * 캐시를 폐기한다. 모든 부모 노드의 캐시도 함께 폐기된다.
     */
    private void invalidate() {
        // -1 marks the size as stale. A new group starts at 0, which is correct while it has no
        // children.
        cachedSize = -1;
        cachedCoord = null;
        cachedPosition = null;
        if (getParent() != null) {
            getParent().invalidate();
        }
    }

    @Override
    @NonNull
    MarkerItem getItem() {
        // Builds a new snapshot on every call.
        return toMarkerItem();
    }

    @NonNull
    public List<ClusterNode> getChildren() {
        return children;
    }

    /**
     * 자식 항목들이 표시될 때 이 그룹이 있어야 할 좌표
     */
    @Override
    @NonNull
    public util.MercatorPoint getCoord() {
        if (cachedCoord == null) {
            cachedCoord = positions.getPosition(this);
        }
        return cachedCoord;
    }

    @Override
    @NonNull
    public LatLng getPosition() {
        if (cachedPosition == null) {
            cachedPosition = getCoord().toLatLng();
        }
        return cachedPosition;
    }

    /**
     * @return 자식 트리에 있는 전체 항목 수를 반환
     */
    @Override
    public int getSize() {
        if (cachedSize < 0) {
            cachedSize = 0;
            for (Object child : children) {
                cachedSize += ((ClusterNode)child).getSize();
            }
        }
        return cachedSize;
    }

    @Override
    @Nullable
    public Object getTag() {
        return super.getTag();
    }

    /**
     * 매니저 렌더러에서 사용되는 클러스터용 데이터로 변환한다.
     */
    ClusterMarkerItem toMarkerItem() {
        return new ClusterMarkerItem(getId(), getTag(), getCoord(), getPosition(), getMinZoom(), getMaxZoom(), getSize());
    }

    void addChild(@NonNull ClusterNode child) {
        // Adding an existing child does nothing. The child is not taken out of a previous parent's
        // list, so callers must call removeChild on that parent first.
        if (child.getParent() == this) {
            return;
        }
        children.add(child);
        child.setParent(this);
        invalidate();
    }

    void removeChild(@NonNull ClusterNode child) {
        // Ignored unless this group is the child's parent.
        if (child.getParent() != this) {
            return;
        }
        child.setParent(null);
        children.remove(child);
        invalidate();
    }
}
