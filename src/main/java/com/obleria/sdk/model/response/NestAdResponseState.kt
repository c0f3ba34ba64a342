/*
 * Models an ad request outcome: either an error, or a response paired with its action log.
 */
package com.obleria.sdk.model.response

import ads.cache.ActionLog
import com.obleria.sdk.model.error.ObleRiaAdError

sealed interface NestAdResponseState {
  /**
   * Lets callers read the result and log without checking whether it was Success or
   * InsufficientAds.
   */
  sealed interface WithCreatives : NestAdResponseState {
    val result: ObleRiaResponse
    val actionLog: ActionLog
  }

  data class Success(override val result : ObleRiaResponse,
                     override val actionLog: ActionLog) : WithCreatives

  data class InsufficientAds(override val result : ObleRiaResponse,
                             override val actionLog: ActionLog) : WithCreatives

  data class Error(val error : ObleRiaAdError) : NestAdResponseState
}
