// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.model.rest.media.instagram

/** mediaType is "IMAGE" or "VIDEO". */
class InstagramMediaEntity(val mediaType: String, val mediaUrl: String?, val thumbnailUrl: String?)
