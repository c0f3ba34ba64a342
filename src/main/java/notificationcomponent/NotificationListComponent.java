/*
 * Hilt entry point installed in the activity component; its members-injection method fills the
 * @Inject fields of the NotificationListActivity passed in.
 */
package notificationcomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.notification.NotificationListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface NotificationListComponent {
    void injectNotificationListActivity(NotificationListActivity activity);
}
