package shaker.bar.com.presentation.view.webview.auth

import app.domain.model.BaseViewModel

class AuthWebViewViewModel : BaseViewModel()
