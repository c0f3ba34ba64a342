/*
 * Sends the id of the user to block as the single form field block_user_id and emits the account
 * service's answer into a flow collector.
 */
package shaker.bar.com.data.source

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import qk.Resource
import qk.toResultWrapper

/** func: save user block **/
internal class SaveUserBlockFlow(
   private val userId: Int,
   private val dataSource: UserRemoteDataSource
) {

   suspend operator fun invoke(collector: FlowCollector<Resource<Unit>>) {
      MultipartBody.Builder()
         .setType(MultipartBody.FORM)
         .addFormDataPart("block_user_id", userId.toString())
         .build()
         .let {
            // The response content is discarded and replaced by Unit, so collectors only learn the
            // wrapper's outcome.
            collector.emit(dataSource.accountService.saveUserBlock(it).toResultWrapper { Unit })
         }
   }

}
