/*
 * Maintains a tree of cluster nodes under a root group, together with a per-zoom grid index, and
 * turns item additions, removals and tile visibility changes into marker changes for the renderer.
 * Each node is visible over a zoom range: a leaf from its min zoom up to leafZoom + 1, and a group
 * over the zooms at which its children are merged. nodesByTile mirrors which nodes are on screen
 * in each tracked tile at currentZoom. Change maps are keyed by node id and hold marker items for
 * additions and updates, and ids for removals. The methods are meant to run on the controller's
 * single worker thread, and results are sent back through the controller.
 */
package clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.naver.maps.geometry.LatLng;

import common.ParentLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 클러스터링의 '두뇌'. {@link ClusterNode} 트리를 소유하고
 * 클러스터/릴리스/재배치 작업을 수행한 뒤, 변경 사항을 컨트롤러로 넘겨 렌더링하게 합니다.
 */
class ClusterEngine {
    /** 최상위 노드 (모든 클러스터의 부모) */
    private ClusterGroup root;
    /** 다음 노드에 부여할 고유 ID */
    private int nextId;

    private final ClusterController controller;
    private final ThresholdProvider thresholds;
    private final DistanceProvider distances;
    private final CoordProvider positions;
    /** 그룹 노드의 태그를 만들어 준다. */
    private final TagMerger tagMerger;
    /**
     * minZoom and maxZoom bound the zooms at which clustering is tried; above maxZoom, leaves stay
     * on their own.
     */
    private final int minZoom;
    private final int maxZoom;
    /** 루트 노드의 가시 줌 */
    private final int rootZoom;
    /** 데이터가 노출되기 시작하는 줌 */
    private final int leafZoom;
    /** 클러스터링 반경 */
    private final double clusterRadius;
    /**
     * When true, updateClusters links added and removed nodes to their ancestors so the renderer
     * can animate a zoom change.
     */
    private final boolean animated;
    /** 줌별 그리드 인덱스. 클러스터/릴리스 반경 안의 이웃 탐색에 사용한다. */
    private final GridIndex grid;
    /** 데이터 -> 노드 매핑. 데이터 삭제 구현에 사용한다. */
    private final Map itemNodes;
    /** 타일 -> 화면에 나와 있는 데이터 노드. 타일이 나왔다 들어갔다 할 때 빠르게 처리하기 위함이다. */
    private final LongSparseArray nodesByTile;
    /** 현재 추적 중인 타일 목록 */
    private final Set trackedIds;
    /** 현재 가시 줌. 처음엔 유효한 범위 밖의 값으로 둔다. */
    private int currentZoom;

    ClusterEngine(@NonNull ClusterController controller,
                  @NonNull ThresholdProvider thresholds,
                  @NonNull DistanceProvider distances,
                  @NonNull CoordProvider positions,
                  @NonNull TagMerger tagMerger,
                  int minZoom, int maxZoom, int rootZoom, int leafZoom,
                  double clusterRadius, boolean animated) {
        this.controller = controller;
        this.thresholds = thresholds;
        this.distances = distances;
        this.positions = positions;
        this.tagMerger = tagMerger;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.rootZoom = rootZoom;
        this.leafZoom = leafZoom;
        this.clusterRadius = clusterRadius;
        this.animated = animated;

        // The grid runs up to leafZoom + 1, the highest zoom at which a leaf is indexed.
        this.grid = new GridIndex(rootZoom, leafZoom + 1);
        this.itemNodes = new HashMap();
        this.nodesByTile = new LongSparseArray();
        this.trackedIds = new HashSet();
        // A value of -2 is below zero and outside the root's -1 range, so the first updateClusters
        // is never animated.
        this.currentZoom = -2;
        createRoot();
    }

    private long tileKey(@NonNull ClusterNode node) {
        return com.naver.maps.map.v_2.from(currentZoom, node.getMercator());
    }

    /**
     * 주어진 그룹부터 루트 직전까지의 상위 그룹들이 최신 상태가 되게 한다.<br>
     * 현재 화면에 표시되는 클러스터(테이블에 값이 있는) 는 tbChanges 목록에 넣어 준다.
     */
    private void refreshAncestors(@NonNull ClusterGroup group, @Nullable Map tbChanges) {
        // The loop stops at root, whose range -1..-1 never matches currentZoom. Each group on the
        // way has its tag re-merged because a child changed below it.
        while (group != root) {
            assert group != null;

            group.setTag(tagMerger.mergeTag(group));

            if (tbChanges != null) {
                // Only groups that are visible at currentZoom and sit in a tracked tile are
                // re-sent, so the renderer refreshes their tag and size.
                if (group.getMinZoom() <= currentZoom && currentZoom <= group.getMaxZoom()
                        && nodesByTile.containsKey(tileKey(group))) {
                    tbChanges.put(group.getId(), group.toMarkerItem());
                }
            }

            group = group.getParent();
        }
    }

    /**
     * 데이터를 클러스터에 넣는다.
     * 높은 줌부터 가장 가까운 노드를 찾아 그 클러스터에 합류시키거나,
     * 찾은 노드와 함께 새 클러스터를 만든다. 찾지 못하면 루트에 붙인다.
     */
    private void insertItem(@NonNull ClusterableItem item, @Nullable Object tag, @Nullable Map tbChanges) {
        // Duplicate items are ignored, and the first tag is kept.
        if (itemNodes.containsKey(item)) {
            return;
        }

        final LatLng pos = item.getPosition();
        final ClusterNode node = new ClusterLeaf(nextId++, item, pos);
        node.setTag(tag);
        ClusterNode nearest = null;
        // The search walks down from maxZoom, so the node joins at the highest zoom where
        // something is in range. The node is not indexed yet, so it cannot find itself.
        int zoom = maxZoom;

        while (zoom >= minZoom) {
            nearest = grid.nearest(zoom, node, clusterRadius, thresholds, distances);
            if (nearest != null) {
                break;
            }
            zoom--;
        }

        // Nothing was nearby at any clustering zoom, so the leaf hangs off root and is visible
        // from rootZoom.
        if (nearest == null) {
            root.addChild(node);
            node.setMinZoom(rootZoom);
        } else if ((nearest instanceof ClusterGroup) && nearest.getMaxZoom() == zoom) {
            final ClusterGroup group = (ClusterGroup) nearest;
            group.addChild(node);
            refreshAncestors(group, tbChanges);
            node.setMinZoom(zoom + 1);
        } else {
            // Otherwise, nearest is split off: it keeps zoom + 1 upward, and a new group takes
            // over its old lower range. For example, a leaf L visible 10..19 and matched at zoom
            // 14 becomes visible 15..19, while the new group covers 10..14 with L and the new
            // node, which shows from 15.
            final ClusterGroup parent = nearest.getParent();
            assert parent != null;

            parent.removeChild(nearest);

            final int oldMinZoom = nearest.getMinZoom();
            nearest.setMinZoom(zoom + 1);
            // nearest is removed from the grid only for the zooms the new group takes over.
            removeFromGrid(nearest, oldMinZoom, zoom, tbChanges);

            final ClusterGroup group = new ClusterGroup(nextId++, positions);
            group.setMinZoom(oldMinZoom);
            group.setMaxZoom(zoom);
            group.addChild(nearest);
            group.addChild(node);
            group.setTag(tagMerger.mergeTag(group));

            indexNode(group, tbChanges);
            // addChild clears cached size and position up the chain before the tags are re-merged
            // from parent upward.
            parent.addChild(group);
            refreshAncestors(parent, tbChanges);

            node.setMinZoom(zoom + 1);
        }

        node.setMaxZoom(leafZoom + 1);
        indexNode(node, tbChanges);

        itemNodes.put(item, node);
    }

    private void unlinkItem(@NonNull ClusterableItem item, @Nullable Map tbChanges) {
        final ClusterNode targetNode = (ClusterNode) itemNodes.get(item);
        if (targetNode == null) {
            return;
        }

        unindexNode(targetNode, tbChanges);
        itemNodes.remove(item);

        ClusterGroup parent = targetNode.getParent();
        assert parent != null;
        parent.removeChild(targetNode);

        if (parent != root) {
            // 단, root 가 아닌 경우에 한해서만 클러스터링을 진행해야 한다.
            final int size = parent.getChildren().size();
            // A group left with one child is dissolved: the child inherits the group's lower zooms
            // and moves to the grandparent. For example, a group at 10..14 with children A and B
            // that loses B leaves A visible from 10.
            if (size == 1) {
                ClusterGroup grandParent = parent.getParent();
                assert grandParent != null;

                ClusterNode lastChild = parent.getChildren().get(0);
                lastChild.setMinZoom(parent.getMinZoom());

                // The group is unindexed while it still has its range, so its removal is reported;
                // the child is then indexed over exactly that range.
                unindexNode(parent, tbChanges);
                addToGrid(lastChild, parent.getMinZoom(), parent.getMaxZoom(), tbChanges);

                grandParent.removeChild(parent);
                grandParent.addChild(lastChild);
                parent = grandParent;
            }
            refreshAncestors(parent, tbChanges);
        }
    }

    private void addToGrid(@NonNull ClusterNode node, int minZoom, int maxZoom, @Nullable Map tbChanges) {
        grid.addToRange(minZoom, maxZoom, node);
        if (tbChanges != null) {
            if (minZoom <= currentZoom && currentZoom <= maxZoom) {
                // A node in an untracked tile is not reported, but its grid entries above still
                // stand.
                List items = (List) nodesByTile.get(tileKey(node));
                if (items == null) {
                    return;
                }
                // Additions store the marker item under the node id, while removeFromGrid stores
                // the id itself, so the last change made to a node wins.
                if (items.add(node)) {
                    tbChanges.put(node.getId(), node.getItem());
                }
            }
        }
    }

    private void indexNode(@NonNull ClusterNode node, @Nullable Map tbChanges) {
        addToGrid(node, node.getMinZoom(), node.getMaxZoom(), tbChanges);
    }

    private void createRoot() {
        root = new ClusterGroup(nextId++, positions);
        root.setMinZoom(-1);
        root.setMaxZoom(-1);
    }

    private void removeFromGrid(@NonNull ClusterNode node, int minZoom, int maxZoom, @Nullable Map tbChanges) {
        grid.removeFromRange(minZoom, maxZoom, node);
        if (tbChanges != null) {
            if (minZoom <= currentZoom && currentZoom <= maxZoom) {
                List items = (List) nodesByTile.get(tileKey(node));
                if (items == null) {
                    return;
                }
                if (items.remove(node)) {
                    tbChanges.put(node.getId(), node.getId());
                }
            }
        }
    }

    private void unindexNode(@NonNull ClusterNode node, @Nullable Map tbChanges) {
        removeFromGrid(node, node.getMinZoom(), node.getMaxZoom(), tbChanges);
    }

    /**
     * 지정된 데이터에서 클러스터를 구성한다. (등록된 노드가 없을 때 사용)
     */
    private void rebuildAll(@NonNull Map tbItemTags, @Nullable ClusterCallback callback) {
        // Phase one: each new item becomes a leaf indexed only from maxZoom + 1 to leafZoom + 1.
        // Null items and items already registered are skipped.
        for (Map.Entry entry : (Set<Map.Entry>) tbItemTags.entrySet()) {
            final ClusterableItem item = (ClusterableItem) entry.getKey();
            if (item == null || itemNodes.containsKey(item)) {
                continue;
            }

            final LatLng pos = item.getPosition();
            final ClusterNode node = new ClusterLeaf(nextId++, item, pos);
            node.setTag(entry.getValue());
            node.setMinZoom(maxZoom + 1);
            node.setMaxZoom(leafZoom + 1);

            itemNodes.put(item, node);
            indexNode(node, null);
        }

        // Phase two walks down one zoom at a time, grouping the nodes that are still parentless at
        // zoomLevel + 1. New grid entries go only to zoomLevel and below, so the lists being
        // iterated are not modified.
        for (int zoomLevel = maxZoom; zoomLevel >= minZoom; zoomLevel--) {
            final ThresholdAtZoom threshold = new ThresholdAtZoom(thresholds, zoomLevel);
            final DistanceAtZoom distance = new DistanceAtZoom(distances, zoomLevel);
            final LongSparseArray gridAtZoom = grid.gridAt(zoomLevel+1);
            // At the last step, ranges reach down to rootZoom, so top-level nodes are visible from
            // the root zoom.
            final int minZ = zoomLevel == minZoom ? rootZoom : zoomLevel;
            for (int i = 0; i < gridAtZoom.size(); i++) {
                for (Object obj : (List) gridAtZoom.valueAt(i)) {
                    ClusterNode node = (ClusterNode) obj;
                    // Nodes taken into a group earlier in this scan have a parent and are skipped.
                    if (node.getParent() == null) {
                        final List nodes = grid.itemsWithin(zoomLevel+1, node, clusterRadius*2, threshold, distance);
                        // With one match or none, the node stays single and is extended down to
                        // zoomLevel, so it is considered again at the next step.
                        if (nodes.size() <= 1) {
                            node.setMinZoom(minZ);
                            grid.addToRange(minZ, zoomLevel, node);
                        } else {
                            ClusterGroup group = new ClusterGroup(nextId++, positions);
                            group.setMinZoom(minZ);
                            group.setMaxZoom(zoomLevel);
                            for (Object member : nodes) {
                                group.addChild((ClusterNode) member);
                            }
                            group.setTag(tagMerger.mergeTag(group));
                            indexNode(group, null);
                        }
                    }
                }
            }
        }

        // 루트 줌 그리드에 있는 노드를 모두 루트에 붙인다.
        LongSparseArray gridAtMinZoom = grid.gridAt(rootZoom);
        // Phase three: the nodes whose range starts at rootZoom become children of root.
        for (int i = 0; i < gridAtMinZoom.size(); i++) {
            for (Object obj : (List) gridAtMinZoom.valueAt(i)) {
                ClusterNode node = (ClusterNode) obj;
                root.addChild(node);
            }
        }

        // Phase four: for each tracked tile, the on-screen list is rebuilt from the grid, and
        // every node in it is reported as an addition.
        Map changes = createChangeMap();
        if (changes != null) {
            for (Object aTrackedId : trackedIds) {
                long tileId = (Long)aTrackedId;
                List tileItems = grid.itemsByKey(tileId);
                nodesByTile.put(tileId, new ArrayList(tileItems));
                for (Object tileItem : tileItems) {
                    ClusterNode tileNode = (ClusterNode) tileItem;
                    changes.put(tileNode.getId(), tileNode.getItem());
                }
            }
        }

        dispatchChanges(changes, callback);
    }

    /**
     * 변경 사항을 담을 테이블을 생성한다. (추적 중인 타일이 없는 경우엔 null 리턴)
     */
    @Nullable
    private Map createChangeMap() {
        // With no tracked tiles, nothing is on screen, so callers skip change tracking altogether.
        if (trackedIds.isEmpty()) {
            return null;
        }
        return new HashMap();
    }

    /**
     * 기존 데이터에 추가한다.
     */
    private void updateItems(@NonNull Map tbItemTags, @Nullable ClusterCallback callback) {
        final Map tbChanges = createChangeMap();

        for (Object e : tbItemTags.entrySet()) {
            final Map.Entry entry = (Map.Entry) e;
            insertItem((ClusterableItem) entry.getKey(), entry.getValue(), tbChanges);
        }

        dispatchChanges(tbChanges, callback);
    }

    /**
     * 변경사항을 렌더러로 보내 처리하게 한다.<br>
     * 변경 테이블이 없어도 콜백이 null 이 아니면 null 을 보내어(호출은 한다) 콜백이 수행되게 한다.
     */
    private void dispatchChanges(@Nullable Map tbChanges, @Nullable ClusterCallback callback) {
        Collection markerItems = null;
        if (tbChanges != null) {
            markerItems = tbChanges.values();
        } else {
            if (callback == null) {
                return;
            }
        }
        controller.showItems(markerItems, callback);
    }

    /**
     * 추적 중인 타일 정보를 비운다.
     */
    void clear() {
        // Items and clusters are kept; with tile tracking dropped, the next updateClusters starts
        // from an empty screen.
        nodesByTile.clear();
        trackedIds.clear();
    }

    /**
     * 클러스터링을 실행한다.
     */
    void updateClusters(final int zoom, @NonNull Collection addedTiles, @NonNull Collection removedTiles) {
        final int newZoom = util.MathUtil.clamp(zoom, rootZoom, leafZoom + 1);
        final Set items = new HashSet();
        final Set items2 = new HashSet();
        final Set removedFinalParents = new HashSet();
        // For each newly shown tile, the tile is tracked and a copy of its grid cell becomes its
        // on-screen list.
        for (Object curTile : addedTiles) {
            long tileId = (Long) curTile;
            trackedIds.add(tileId);
            List curItems = grid.itemsByKey(tileId);
            items.addAll(curItems);
            nodesByTile.put(tileId, new ArrayList(curItems));
        }
        for (Object oldTile : removedTiles) {
            long tileId = (Long) oldTile;
            trackedIds.remove(tileId);
            List oldItems = (List) nodesByTile.get(tileId);
            if (oldItems != null) {
                items2.addAll(oldItems);
            }
            nodesByTile.remove(tileId);
        }
        // Nodes found in both sets stay on screen across tiles, so they are dropped from both.
        Set set = new HashSet(items);
        set.retainAll(items2);
        items.removeAll(set);
        items2.removeAll(set);

        List chlist = new ArrayList();
        List rmlist = new ArrayList();

        int curZoom = currentZoom;
        // Animation needs a previous valid zoom, not the initial -2, and an actual change of zoom.
        if (animated && curZoom >= 0 && newZoom != curZoom) {
            if (newZoom > curZoom) {
                // 줌이 커지는 경우
                for (Object item : items) {
                    ClusterNode node = (ClusterNode) item;
                    ClusterNode curParent = node.getParent();
                    Long parentId = null;
                    while (curParent != null) {
                        if (items2.contains(curParent)) {
                            parentId = curParent.getId();
                            break;
                        } else {
                            curParent = curParent.getParent();
                        }
                    }
                    chlist.add(new ParentLink(node.getItem(), parentId));
                }
                for (Object item : items2) {
                    ClusterNode node = (ClusterNode) item;
                    rmlist.add(new ParentLink(node.getId(), null));
                }
            } else {
                // 줌이 작아지는 경우
                for (Object item : items2) {
                    ClusterNode node = (ClusterNode) item;
                    ClusterNode curParent = node.getParent();
                    Long parentId = null;
                    while (curParent != null) {
                        if (items.contains(curParent)) {
                            parentId = curParent.getId();
                            removedFinalParents.add(curParent);
                            break;
                        } else {
                            curParent = curParent.getParent();
                        }
                    }
                    rmlist.add(new ParentLink(node.getId(), parentId));
                }
                for (Object item : items) {
                    ClusterNode node = (ClusterNode) item;
                    if (!removedFinalParents.contains(node)) {
                        chlist.add(new ParentLink(node.getItem(), null));
                    }
                }
            }
        } else {
            for (Object item : items) {
                ClusterNode node = (ClusterNode) item;
                chlist.add(new ParentLink(node.getItem(), null));
            }
            for (Object item : items2) {
                ClusterNode node = (ClusterNode) item;
                rmlist.add(new ParentLink(node.getId(), null));
            }
        }

        final Map nwchanges = new HashMap();
        for (Object item : removedFinalParents) {
            ClusterNode node = (ClusterNode) item;
            nwchanges.put(node.getId(), node.getItem());
        }

        // currentZoom is updated only after the sets above were computed with the old zoom.
        currentZoom = newZoom;
        controller.renderChanges(chlist, rmlist, nwchanges);
    }

    /**
     * 지정 데이터를 클러스터링에서 제외한다.
     */
    void removeItem(@NonNull ClusterableItem item, @Nullable ClusterCallback callback) {
        Map tbChanges = createChangeMap();
        unlinkItem(item, tbChanges);
        dispatchChanges(tbChanges, callback);
    }

    /**
     * 지정 데이터를 클러스터링에 추가한다.
     */
    void addItem(@NonNull ClusterableItem item, @Nullable Object tag, @Nullable ClusterCallback callback) {
        Map tbChanges = createChangeMap();
        insertItem(item, tag, tbChanges);
        dispatchChanges(tbChanges, callback);
    }

    /**
     * 클러스터링을 모두 지우고 빈 상태로 다시 초기화한다.
     */
    void reset(@Nullable ClusterCallback callback) {
        // A new root replaces the tree, but tracked tiles and nextId are kept, so ids keep
        // increasing.
        createRoot();
        grid.clear();
        itemNodes.clear();
        nodesByTile.clear();
        controller.redraw(callback);
    }

    /**
     * 지정 데이터 컬렉션을 클러스터링에서 제외한다.
     */
    void removeItems(@NonNull Collection items, @Nullable ClusterCallback callback) {
        Map tbChanges = createChangeMap();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            unlinkItem((ClusterableItem) iterator.next(), tbChanges);
        }
        dispatchChanges(tbChanges, callback);
    }

    /**
     * 데이터를 추가한다. 등록된 데이터가 없으면 처음부터 클러스터를 구성한다.
     */
    void replaceItems(@NonNull Map tbItems, @Nullable ClusterCallback callback) {
        // An empty engine takes the batch build path; otherwise each item is inserted with its own
        // nearest search.
        if (itemNodes.isEmpty()) {
            rebuildAll(tbItems, callback);
        } else {
            updateItems(tbItems, callback);
        }
    }
}
