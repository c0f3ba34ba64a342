/*
 * Hilt entry point in the activity component whose single method injects dependencies into an
 * InviteActivity instance.
 */
package app.di.invite;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.invite.InviteActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface InviteActivityInjector {
  void injectInviteActivity(InviteActivity inviteActivity);
}
