/*
 * Shows the details of a won limited product and a live countdown to its payment deadline, inside
 * LimitedItemApplyingActivity. The fragment observes the activity-scoped view model; when a
 * response carrying a product event arrives while the fragment is visible, bindViews fills the
 * texts and image, parses the payment deadline into `deadline` and starts a one-second
 * CountDownTimer that rewrites the remaining-time text. Both buttons hand navigation to the host
 * activity, and ordering first checks login through accountRepository. The timer is cancelled
 * before each restart and again when the view is destroyed or the fragment detaches.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import domain.LimitedApplyingResponse
import kotlinx.coroutines.launch
import binding.LimitedWinningBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showLoginDialog
import tl.AccountRepository
import javax.inject.Inject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LimitedWinningFragment : BaseBindingFragment<LimitedWinningBinding>(R.layout.fragment_limited_winning) {

    companion object {
        fun newInstance(): LimitedWinningFragment = LimitedWinningFragment()
    }

    /**
     * Bound to the host context in onAttach and used only to load the product thumbnail.
     */
    private lateinit var glide: RequestManager

    /**
     * Set in onAttach by casting the context to LimitedItemApplyingActivity, so any other host
     * throws ClassCastException.
     */
    private lateinit var limitedItemInterface: LimitedItemInterface

    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Created only in startCountdown, which is why every cancel first checks isInitialized.
     */
    private lateinit var countDownTimer: CountDownTimer

    private val viewModel: LimitedApplyingStateViewModel by activityViewModels()
    /**
     * Payment deadline parsed in parseDeadline; the timer and the remaining-time text both read
     * it.
     */
    private var deadline = Date()

    override fun getScreenName(): String {
        return ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        glide = Glide.with(context)
        limitedItemInterface = context as LimitedItemApplyingActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LimitedWinningBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeResponse()
    }

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so updates stop with the view; responses without a product
        // event, or arriving while the fragment is hidden, are ignored.
        viewModel.responseMutableData.observe(viewLifecycleOwner) {
            it.productEvent?.run {
                if (!isHidden)
                    bindViews()
            }
        }
    }

    private fun parseDeadline(deadlineTime: String) {
        // Reset first so that a failed parse leaves the current time rather than an earlier
        // response's deadline.
        deadline = Date()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        try {
            deadline = format.parse(deadlineTime)
        } catch (e: Exception) {
            // an unparsable deadline leaves the current time
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        // Reads viewModel.response rather than the observed value, and requires both productEvent
        // and application to be non-null.
        val response: LimitedApplyingResponse = viewModel.response
        val productEvent = response.productEvent!!
        glide.load(productEvent.thumbnail).into(binding.imgProduct)
        with(binding) {
            tvProductName.text = productEvent.productName
            response.application!!.bar?.name?.let { tvStoreName.text = it }
            tvDeadline.text = viewModel.getDateString(productEvent.deadline, false)
            tvAnnouncementDay.text = viewModel.getDateString(productEvent.announcementDay, false)
            tvPaymentDeadline.text = viewModel.getDateString(productEvent.paymentDeadline, true)
            tvTopDeadline.text =
                "${viewModel.getDateString(productEvent.paymentDeadline, true)} 구매해주세요.\n결제 시간 초과 시 당첨이 취소됩니다."

            // The deadline must be parsed before the first text and the timer, since both read it.
            parseDeadline(productEvent.paymentDeadline)
            tvRemainingTime.text = formatRemainingTime()
            startCountdown()

            btnProductPage.setOnSingleClickListener {
                limitedItemInterface.goProductPage()
            }

            btnGo.setOnSingleClickListener {
                // The login check runs in the fragment's lifecycleScope; logged-in users go to the
                // order screen, others get the login dialog.
                lifecycleScope.launch {
                    if (accountRepository.isLogIn()) {
                        limitedItemInterface.goOrder()
                    } else {
                        requireActivity().showLoginDialog()
                    }
                }
            }
        }
    }

    private fun formatRemainingTime(): String {
        val now = Date()
        // Whole seconds left; the integer divisions split them into parts. Example: 90,061,000 ms
        // gives 90,061 s, so 1 day, 1 hour, 1 minute, 1 second. A past deadline gives zero
        // parts.
        val timeDiff = ((deadline.time - now.time) / 1000).coerceAtLeast(0L)

        val totalMinutes = timeDiff / 60
        val totalHours = totalMinutes / 60
        val days = totalHours / 24
        val hours = totalHours % 24
        val minutes = totalMinutes % 60
        val seconds = timeDiff % 60

        return String.format("%d일 %d시간 %d분 %d초 안에 결제해주세요!", days, hours, minutes, seconds)
    }

    private fun startCountdown() {
        val now = Date()
        // Zero or negative once the deadline has passed; Android's CountDownTimer then calls
        // onFinish without ticking.
        val timeDiffMillis = deadline.time - now.time

        // Cancelling the old timer keeps repeated responses from leaving several timers writing
        // the same text.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        countDownTimer = object : CountDownTimer(timeDiffMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick recomputes from the wall clock instead of using millisUntilFinished;
                // for example, 61,500 ms left shows 0 days, 0 hours, 1 minute, 1 second.
                val remainingTime = deadline.time - Date().time
                if (remainingTime > 0) {
                    deadline.time = deadline.time
                    binding.tvRemainingTime.text = formatRemainingTime()
                } else {
                    binding.tvRemainingTime.text = "0일 0시간 0분 0초 안에 결제해주세요!"
                    countDownTimer.cancel()
                }
            }

            override fun onFinish() {
                binding.tvRemainingTime.text = "0일 0시간 0분 0초 안에 결제해주세요!"
            }
        }
        countDownTimer.start()
    }

    override fun onDestroyView() {
        // Cancelled before super so that no tick writes to the binding after the view is gone.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onDetach() {
        // the timer only exists once the response has been bound
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDetach()
    }
}
