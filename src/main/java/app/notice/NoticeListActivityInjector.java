/*
 * A Hilt entry point on the activity component, used to inject NoticeListActivity's dependencies
 * into a given instance.
 */
package app.notice;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.ui.notice_list.NoticeListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface NoticeListActivityInjector {
    void injectNoticeListActivity(NoticeListActivity activity);
}
