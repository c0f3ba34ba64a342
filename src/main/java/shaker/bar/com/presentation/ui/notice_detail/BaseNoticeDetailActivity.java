/*
 * Gives NoticeDetailActivity a ComponentActivity base that owns a dependency component and injects
 * the subclass once a context is available. The constructor registers a context listener whose
 * callback calls inject, guarded so it runs at most once; componentManager creates the manager
 * lazily with double-checked locking. onCreate fetches the SavedStateHandleHolder and gives it the
 * default creation extras when it reports invalid, and onDestroy clears it. The default ViewModel
 * factory is wrapped so ViewModels come from the component.
 */
package shaker.bar.com.presentation.ui.notice_detail;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import notice.detail.ui.NoticeDetailActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseNoticeDetailActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object(); // componentManager 생성용 잠금
    /**
     * Volatile so a manager written inside the lock is visible to readers that skip the lock.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registering the listener here means it exists before the activity's context becomes
     * available, so the injection callback is not missed.
     */
    BaseNoticeDetailActivity() {
        super();
        registerContextListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the activity component manager, created on first use.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // First check skips the lock once a manager exists; the second, under the lock, keeps two
        // threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    private void registerContextListener() {
        /*
         * Register an OnContextAvailableListener that injects this activity
         * once a context is available.
         */
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    // onCreate에서 SavedStateHandleHolder를 준비한다 (정리는 onDestroy에서)
    private void initSavedStateHandle() {
        // Application이 GeneratedComponentManager를 구현할 때만
        if (getApplication() instanceof GeneratedComponentManager) {
            // Assignment inside the test keeps the holder even when valid, so onDestroy can clear
            // it; extras are set only when it is invalid.
            if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // 기본 팩토리를 Hilt 뷰모델 팩토리로 감싼다
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; when the application is not a GeneratedComponentManager the
        // holder stays null.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate skipped setup, in which case nothing is cleared.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Keeps the context callback from injecting more than once per instance.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before injecting, so any nested call during injection returns at once.
            injected = true;
            // 이 클래스는 NoticeDetailActivity의 상위 클래스로만 쓰인다.
            NoticeDetailActivity noticeDetailActivity = UnsafeCasts.unsafeCast(this);
            ((NoticeDetailActivityInjector) generatedComponent()).injectNoticeDetailActivity(noticeDetailActivity);
        }
    }

}
