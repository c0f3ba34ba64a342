package app.di.invite;

import shaker.bar.com.presentation.view.invite.InviteActivity;

/**
 * The component must implement this entry point, which injects InviteActivity.
 */
public interface InviteActivityInjector {
  void injectInviteActivity(InviteActivity inviteActivity);
}
