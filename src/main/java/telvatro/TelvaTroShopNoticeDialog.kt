/*
 * Shows a notice dialog with a title and an HTML body, supplied by a view model shared at activity
 * level. Callers open it through showNotice, which stores the notice type and then shows the
 * fragment. Once the view exists, the dialog starts collecting the notice flow into the binding
 * and asks the view model to load that type. The confirm button dismisses the dialog, and
 * detaching runs the optional callback.
 */
package telvatro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.setHtmlText
import app.ui.binding.NoticeDialogBinding
import app.util.LifecycleUtils
import app.util.setOnSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.dutyfreeshop.TelvaTroShopNoticeViewModel

class TelvaTroShopNoticeDialog(
    private val detachListener: (() -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: NoticeDialogBinding

    /**
     * Holds -1 until showNotice sets it; onViewCreated passes it to getNotice.
     */
    private var noticeType: Int = -1

    private val viewModel: TelvaTroShopNoticeViewModel by lazy {
        // Scoped to the host activity, so it is shared with anything else in that activity that
        // asks for the same class.
        ViewModelProvider(requireActivity()).get(TelvaTroShopNoticeViewModel::class.java)
    }

    private fun setViewModelObserver() {
        LifecycleUtils.repeatOnCreated(this) {
            // collectLatest cancels handling of an older notice when a newer one is emitted.
            viewModel.getTelvaTroShopNotice().collectLatest { notice ->
                binding.tvTitle.text = notice.title
                binding.tvNotice.setHtmlText(notice.value)
            }
        }
    }

    private fun setViewClickListener() {
        binding.btnConfirm.setOnSingleClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the inflated layout's own appearance show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.notice_dialog, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Called after the fragment leaves its activity, for example once the dialog has been
        // dismissed.
        detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps use binding, which onCreateView has already assigned.
        setViewModelObserver()
        setViewClickListener()

        viewModel.getNotice(noticeType)
    }

    fun showNotice(activity: FragmentActivity, type: Int) {
        // Must be set before show, because onViewCreated reads it when the fragment's view is
        // created.
        noticeType = type
        show(activity.supportFragmentManager, "TelvaTroShopNoticeDialog")
    }
}
