package app.splash;

import shaker.bar.com.presentation.view.splash.SplashActivity;

public interface SplashActivityInjector {


      /**
       * Fills the injectable members of the given activity.
       */
      void injectSplashActivity(SplashActivity activity);

}
