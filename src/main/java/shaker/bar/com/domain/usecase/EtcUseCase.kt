/*
 * Exposes suspend calls that each forward their arguments unchanged to the repository and pass its
 * result through toApiResult, inherited from BaseUseCase. The class keeps no mutable state, so the
 * calls may be made in any order.
 */
package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.EtcRepository
import domain.ErrorHandler

class EtcUseCase(private val etcRepository: EtcRepository, private val errorHandler: ErrorHandler) :
  BaseUseCase() {

  suspend fun checkBenepiaAuth(benepiaToken: String) =
    toApiResult(etcRepository.checkBenepiaAuth(benepiaToken = benepiaToken))

  suspend fun fetchAppVersion() = toApiResult(etcRepository.fetchAppVersion())

  suspend fun fetchConstantSetting() = toApiResult(etcRepository.fetchConstantSetting())

  suspend fun saveAuthNumberRequest(phone: String) =
    toApiResult(etcRepository.saveAuthNumberRequest(phone = phone))

  /**
   * Both ids are passed as named arguments, so reordering them in the call cannot swap the item
   * and seller values.
   */
  suspend fun saveBrazeOrderLogging(itemId: Int, sellerId: Int) =
    toApiResult(
      etcRepository.saveBrazeOrderLogging(
        itemId =
          itemId,
        sellerId =
          sellerId
      )
    )

  suspend fun saveCustomerReport(content: String) =
    toApiResult(etcRepository.saveCustomerReport(content = content))

  suspend fun serverStatus() = toApiResult(etcRepository.serverStatus())

}
