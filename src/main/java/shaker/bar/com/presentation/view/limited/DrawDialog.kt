/*
 * Runs a full-screen dialog that collects an optional code and submits a limited-product draw
 * application for the given event and bar through a DrawViewModel shared with the host activity. A
 * KeyboardObserver created in onAttach reports keyboard state, and the keyboardOpen flag it sets
 * decides both what a background touch does and which border the code field gets. Three view model
 * flows drive the screen: errors are shown inline or passed to the activity, a loading flag
 * toggles the progress view, and a save result fires the callback and dismisses.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import databinding.DialogDrawBinding
import dm.ErrorInfo
import app.binding.KeyboardVisibilityObserver as KeyboardObserver
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.hideKeyboard
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showCsDialog

class DrawDialog(
    private val eventId: Int,
    private val barId: Int,
    private val callback: DrawCallback
) : DialogFragment(), KeyboardObserver.KeyboardStateListener  {

    interface DrawCallback {
        fun onDrawComplete()
    }

    /**
     * Scoped to the activity, so this dialog shares one instance with anything else in that
     * activity that asks for DrawViewModel.
     */
    private val viewModel: DrawViewModel by lazy {
        ViewModelProvider(requireActivity())[DrawViewModel::class.java]
    }

    private lateinit var binding: DialogDrawBinding
    /**
     * Assigned only when attached to an AppCompatActivity, and onDestroy reads it unconditionally.
     */
    private lateinit var keyboardObserver: KeyboardObserver
    private var keyboardOpen = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity)
            keyboardObserver = KeyboardObserver(context, this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_draw, container, false)

        // A touch on the background hides the keyboard if it is open, otherwise closes the dialog
        binding.root.setOnTouchListener { v, event ->
            return@setOnTouchListener if (keyboardOpen) {
                requireContext().hideKeyboard(v)
                // Returning false leaves the touch unconsumed in both branches.
                false
            } else {
                dismiss()
                false
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        keyboardObserver.onDestroy()
        super.onDestroy()
    }

    /**
     * Clearing focus when the keyboard closes makes the focus listener move the border off the
     * focused gray700 style.
     */
    override fun onKeyboardStateChanged(isKeyboardOpen: Boolean) {
        keyboardOpen = isKeyboardOpen
        if (!isKeyboardOpen) {
            binding.editCode.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is stretched to the whole screen with a transparent, undimmed background, so
        // the layout's root covers the screen and receives the background touches handled in
        // onCreateView.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView must run before fillReferrer so the prefilled text passes through
        // afterTextChanged, which shows the clear button and sets the style.
        setView()
        setViewModelObserver()
        fillReferrer()
    }

    private fun setEditCodeStyle(isEmptyEditable: Boolean) {
        TextViewCompat.setTextAppearance(binding.editCode, if (isEmptyEditable) R.style.body2_400 else R.style.body2_600)
    }

    private fun fillReferrer() {
        App.referrer?.let {
            if (it.isNotEmpty()) {
                binding.editCode.setText(App.referrer)
                // afterTextChanged has already applied this style for non-empty text, so this line
                // repeats it.
                TextViewCompat.setTextAppearance(binding.editCode, R.style.body2_600)
            }
        }
    }

    private fun setView() {
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or null text uses body2_400 and any text uses body2_600.
                setEditCodeStyle(s.isNullOrEmpty())

                // Any edit hides the inline error, so the red border is replaced by a gray one
                // chosen from keyboardOpen.
                binding.tvError.visibility = View.GONE
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.layoutCode.background =
                    if (keyboardOpen)
                        loadDrawable(R.drawable.bg_gray800_stroke_white_radius_8dp)
                    else
                        loadDrawable(R.drawable.bg_gray300_stroke_white_radius_8dp)
            }

        })

        binding.editCode.setOnFocusChangeListener { v, hasFocus ->

            binding.layoutCode.background =
                when {
                    // The error check comes first so the red border stays through focus changes
                    // while an error is visible.
                    binding.tvError.isVisible ->
                        loadDrawable(R.drawable.bg_red500_stroke_white_radius_8dp)

                    hasFocus ->
                        loadDrawable(R.drawable.bg_gray700_stroke_white_radius_8dp)

                    else ->
                        loadDrawable(R.drawable.bg_gray300_stroke_white_radius_8dp)
                }
        }

        binding.btnClear.setOnSingleClickListener {
            binding.editCode.setText("")
        }

        binding.btnClose.setOnSingleClickListener {
            dismiss()
        }

        binding.btnDraw.setOnSingleClickListener {
            submitDraw()
        }
    }

    private fun submitDraw() {
        // A barId of zero or below is never sent, and a customer-service dialog with a fixed
        // message is shown instead.
        if (barId <= 0) {
            requireActivity().showCsDialog("픽업매장이 선택 되어있지 않습니다.\n고객센터로 문의바랍니다.")
        } else {
            viewModel.saveLimitedProductApply(
                eventId,
                binding.editCode.text.toString(),
                barId
            )
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                // A non-empty message is shown under the field with a red border; an ErrorInfo
                // with an empty message is handed to the activity's processError.
                if (it.errorMessage.isNotEmpty()) {
                    binding.tvError.text = it.errorMessage
                    binding.tvError.visibility = View.VISIBLE
                    binding.layoutCode.background =
                        loadDrawable(R.drawable.bg_red500_stroke_white_radius_8dp)
                } else {
                    requireActivity().processError(it)
                }
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest {
                // VISIBLE while loading is true, GONE otherwise.
                binding.progress.visibility =
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        repeatOnCreated {
            // Each emission, whatever its value, notifies the callback and then closes the dialog.
            viewModel.saveLimitedProductApply.collectLatest {
                callback.onDrawComplete()
                dismiss()
            }
        }
    }

    /**
     * Resolved through requireActivity, so this only works while the fragment is attached.
     */
    private fun loadDrawable(id: Int): Drawable? = ContextCompat.getDrawable(requireActivity(), id)
}
