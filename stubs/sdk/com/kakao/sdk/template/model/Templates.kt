// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.template.model

/**
 * Only feed templates exist here, unlike the Kakao SDK's several kinds.
 */
sealed class DefaultTemplate

class FeedTemplate(
    val content: Content,
    val itemContent: ItemContent? = null,
    val buttons: List<Button>? = null,
) : DefaultTemplate()

class Content(
    val title: String? = null,
    val imageUrl: String? = null,
    val link: Link,
    val description: String? = null,
)

class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
)

class Button(
    val title: String,
    val link: Link,
)

class ItemContent(
    val titleImageUrl: String? = null,
    val titleImageText: String? = null,
    val titleImageCategory: String? = null,
)
