/*
 * Hilt entry point installed in the activity component, with one method that injects
 * NoticeDetailActivity's fields.
 */
package notice.detail.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.ui.notice_detail.NoticeDetailActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface NoticeDetailActivityInjector {
    void injectNoticeDetailActivity(NoticeDetailActivity activity);
}
