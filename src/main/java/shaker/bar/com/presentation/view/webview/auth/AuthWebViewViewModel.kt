/*
 * Hilt-provided view model with no state beyond what BaseViewModel gives it.
 */
package shaker.bar.com.presentation.view.webview.auth

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.domain.model.BaseViewModel

@HiltViewModel
class AuthWebViewViewModel @Inject constructor() : BaseViewModel()
