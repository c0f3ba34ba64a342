/*
 * Hilt entry point installed in the activity component; calling its method member-injects the
 * given ObleRiaPopupActivity from that component.
 */
package obleria;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.obleria.ObleRiaPopupActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ObleRiaPopupActivityInjector {
    void injectObleRiaPopupActivity(ObleRiaPopupActivity activity);
}
