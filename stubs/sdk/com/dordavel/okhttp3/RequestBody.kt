// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.okhttp3

/** A request body: its media type and its text. */
class RequestBody(val contentType: String, val content: String)
