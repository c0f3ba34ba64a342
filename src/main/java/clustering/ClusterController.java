/*
 * Routes clustering requests between two threads. Item and tile changes are queued on a single
 * background worker, where the ClusterEngine updates its tree and grids. The engine then calls
 * renderChanges, showItems and redraw on this controller from the worker, and those calls hop to
 * the main looper, where the ClusterRenderer touches the map. Because the worker has one thread,
 * engine tasks run one at a time in submission order, and their main-thread posts keep the order
 * in which the engine made them.
 */
package clustering;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ClusterController {
    /** 렌더러. 메인 스레드에서만 호출한다. */
    private final ClusterRenderer renderer;
    /** 엔진. 백그라운드 스레드에서만 호출한다. */
    private final ClusterEngine engine;
    /** 백그라운드 스레드 실행기 */
    private final Executor worker;
    /** 메인 스레드용 핸들러 */
    private final Handler mainHandler;

    ClusterController(@NonNull ThresholdProvider thresholds,
                      @NonNull DistanceProvider distances,
                      @NonNull CoordProvider positions,
                      @NonNull TagMerger tagMerger,
                      @NonNull MapContext mapContext,
                      @NonNull ClusterMarkerUpdater clusterUpdater,
                      @NonNull ClusterOptions options,
                      int minZoom, int maxZoom, int rootZoom, int leafZoom,
                      double clusterRadius, int duration, boolean drawnFirst) {
        // Zooms are clamped to 0..21 because the TileScales arrays have 22 entries and the grid
        // indexes them by zoom.
        final int minimumZoom = util.MathUtil.clamp(minZoom, 0, 21);
        final int maximumZoom = util.MathUtil.clamp(maxZoom, 0, 21);
        // The root zoom may not exceed the minimum zoom, and the leaf zoom may not be below the
        // maximum zoom. For example, minZoom 5 with rootZoom 8 gives a root zoom of 5, and maxZoom
        // 18 with leafZoom 16 gives a leaf zoom of 18.
        final int finalRootZoom = Math.min(util.MathUtil.clamp(rootZoom, 0, 21), minimumZoom);
        final int finalLeafZoom = Math.max(util.MathUtil.clamp(leafZoom, 0, 21), maximumZoom);

        // With one worker thread, engine calls never overlap, so the engine's maps and tree are
        // only touched from that thread.
        this.worker = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Any positive duration turns on the engine's parent links for animated zoom changes; zero
        // or a negative duration turns them off.
        this.engine = new ClusterEngine(this, thresholds, distances, positions, tagMerger,
                minimumZoom, maximumZoom, finalRootZoom, finalLeafZoom, clusterRadius, (duration > 0));
        this.renderer = new ClusterRenderer(this, mapContext, clusterUpdater, options,
                finalRootZoom, finalLeafZoom, duration, drawnFirst);
    }

    void clear() {
        // Clears only the engine's tracked tiles; items and clusters are kept.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.clear();
            }
        });
    }

    void updateClusters(final int zoom, @NonNull final Collection addedTiles, @NonNull final Collection removedTiles) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.updateClusters(zoom, addedTiles, removedTiles);
            }
        });
    }

    void removeItem(@NonNull final ClusterableItem item, @Nullable final ClusterCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.removeItem(item, callback);
            }
        });
    }

    void addItem(@NonNull final ClusterableItem item, @Nullable final Object tag, @Nullable final ClusterCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.addItem(item, tag, callback);
            }
        });
    }

    void reset(@Nullable final ClusterCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.reset(callback); // 이 안에서 redraw 가 호출된다.
            }
        });
    }

    /**
     * 클러스터 매니저에서 사용할 지도를 설정합니다.
     */
    void setMap(@NonNull final NaverMap map) {
        // The map is set through the worker first, so it is applied only after every engine task
        // submitted earlier has run and posted its results to the main thread ahead of it.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        renderer.setMap(map);
                    }
                });
            }
        });
    }

    void removeItems(@NonNull final Collection items, @Nullable final ClusterCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.removeItems(items, callback);
            }
        });
    }

    /**
     * Called by the engine from the worker; the rendering itself happens on the main thread.
     */
    void renderChanges(@NonNull final Collection added, @NonNull final Collection removed, @NonNull final Map changed) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.renderChanges(added, removed, changed);
            }
        });
    }

    void replaceItems(@NonNull final Map items, @Nullable final ClusterCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                engine.replaceItems(items, callback);
            }
        });
    }

    void redraw(@Nullable final ClusterCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.redraw(callback);
            }
        });
    }

    /**
     * changes may be null when only the callback needs to run, which the engine does when no tiles
     * are tracked.
     */
    void showItems(@Nullable final Collection changes, @Nullable final ClusterCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.showItems(changes, callback);
            }
        });
    }
}
