/*
 * Hilt entry point installed in the activity component, with one method that injects
 * ChangeEmojiActivity's fields.
 */
package emojidi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.emoji.ChangeEmojiActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangeEmojiActivityComponent {
    void injectChangeEmojiActivity(ChangeEmojiActivity activity);
}
