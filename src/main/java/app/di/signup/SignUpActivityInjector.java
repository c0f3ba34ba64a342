package app.di.signup;

import shaker.bar.com.presentation.view.auth.signup.SignUpActivity;

/**
 * Entry point that fills the given SignUpActivity with its dependencies.
 */
public interface SignUpActivityInjector {
    void injectSignUpActivity(SignUpActivity signUpActivity);
}
