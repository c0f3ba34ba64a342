/*
 * Shows a dialog that cannot be cancelled and asks the user to agree or decline, filled from a
 * BenefitResource. onCreateView makes the window background transparent, blocks cancelling and
 * inflates the layout. onViewCreated then calls setView, so the binding already exists when the
 * views are filled. Each button reports to the callback and then closes the dialog. The companion
 * object supplies two preset resources.
 */
package shaker.bar.com.presentation.view.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.AgreementDialogBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class BenefitDialog(private val resource: BenefitResource, val callback: Callback) : DialogFragment() {
  private lateinit var binding: AgreementDialogBinding

  data class BenefitResource(
    val message: String = "내가 찾던 술, 한정 상품, 이벤트 등",
    val title: String = "중요한 소식을 놓치지 마세요!",
    val image: Int = R.drawable.img_push_alert,
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    /**
     * With cancelling off, back presses and outside touches do not close the dialog, so it closes
     * through the two buttons.
     */
    dialog?.setCancelable(false)
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_benefit, container, false)
    return binding.root
  }

  private fun setView(){
    // dialog_benefit has a title view only; the message is not shown.
    binding.tvTitle.text = resource.title
    binding.imgBenefit.setImageResource(resource.image)
    binding.btnAgree.setOnSingleClickListener {
      // The callback runs before dismiss, so the listener hears the choice while the dialog is
      // still attached.
      callback.onAgree()
      this.dismiss()
    }
    binding.btnDisagree.setOnSingleClickListener {
      callback.onDisAgree()
      this.dismiss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setView()
  }

  companion object {
    /**
     * Uses every default value of BenefitResource.
     */
    fun first() = BenefitResource()

    fun periodic() = BenefitResource(
      message = "놓치고 계신 혜택들이 많아요!",
      title = "새로운 소식, 중요 알림을 받아보세요!",
      image = R.drawable.img_periodic_push_alert
    )
  }

  interface Callback {
    fun onAgree()
    fun onDisAgree()
  }
}
