// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.model.rest

class User(val language: String?)
