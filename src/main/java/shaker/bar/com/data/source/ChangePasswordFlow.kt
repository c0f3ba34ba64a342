/*
 * Builds a multipart form holding the original and new passwords, sends it to the account
 * service's updateUser for the given userId, and emits the result, wrapped as a Resource of the
 * domain user, into a flow collector.
 */
package shaker.bar.com.data.source

import shaker.bar.com.domain.model.user.User as AuthResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import qk.Resource
import qk.toResultWrapper

internal class ChangePasswordFlow constructor(
   private val originalPassword: String,
   private val newPassword: String,
   private val dataSource: UserRemoteDataSource,
   private val userId: Int
) {

   suspend operator fun invoke(collector: FlowCollector<Resource<AuthResult>>) {
      MultipartBody.Builder()
         .setType(MultipartBody.FORM)
         .addFormDataPart("original_password", originalPassword)
         .addFormDataPart("new_password", newPassword)
         .build()
         .let {
            // Inside this lambda, it is the value handed over by toResultWrapper, not the form
            // body, and mapToDomain turns it into the user; each invoke emits once.
            collector.emit(dataSource.accountService.updateUser(userId, it).toResultWrapper { it.mapToDomain() })
         }
   }
}
