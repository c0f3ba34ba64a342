package adscomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import obleria.ObleRiaPopupActivityInjector;

/** The name BaseObleRiaPopupActivity casts its component to; same member as ObleRiaPopupActivityInjector. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ObleRiaPopupComponent extends ObleRiaPopupActivityInjector {
}
