// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
