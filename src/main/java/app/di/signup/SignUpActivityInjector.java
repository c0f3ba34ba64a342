/*
 * Entry point in the activity component whose single method injects dependencies into a
 * SignUpActivity instance.
 */
package app.di.signup;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.auth.signup.SignUpActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SignUpActivityInjector {
    void injectSignUpActivity(SignUpActivity signUpActivity);
}
