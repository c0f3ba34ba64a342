/*
 * Closes PickupMapActivity when a Boolean Resource stage succeeds or fails; Empty and Loading do
 * nothing, and the Boolean value is never read.
 */
package shaker.bar.com.presentation.view.map

import android.content.Intent
import resource.Resource

class PickupMapFinishObserver(
    private val activity: PickupMapActivity
) {
    suspend operator fun invoke(stage: Resource<Boolean>) {
        when(stage) {
            is Resource.Success -> {
                val intent = Intent()
                // The result is set before finish so the caller gets code 88 with an empty Intent.
                activity.setResult(88, intent)
                activity.finish()
            }

            is Resource.Empty -> {

            }

            is Resource.Loading -> {

            }

            is Resource.Error -> {
                activity.finish()
            }
        }
    }
}
