/*
 * Defines the paging load states and maps each FetchState to one, with COMPLETE becoming IDLE and
 * FAILED becoming ERROR.
 */
package com.dordavel.channel.plugin.android.enumerate

/**
 * 새로운 페이지를 불러오는 중 발생하는 상태 값
 */
internal enum class LoadState {
    LOADING, ERROR, IDLE, EMPTY;

    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            return when (fetchState) {
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }

}
