/*
 * Holds one media file's identifier, URL, type, delivery, bitrate, size, scaling flags and API
 * framework as a serializable record, with every field nullable.
 */
package com.obleria.sdk.model

import kotlinx.serialization.Serializable

/**
 * As a plain class rather than a data class, it compares by identity.
 */
@Serializable
class NestMediaFile(
    val id: String?,
    val url: String?,
    val type: String?,
    val delivery: String?,
    val bitrate: Int?,
    val width: Int?,
    val height: Int?,
    val isScalable: Boolean?,
    val isMaintainAspectRatio: Boolean?,
    val apiFramework: String?
)
