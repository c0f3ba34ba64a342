/*
 * Lets the user pick or type an emoji avatar and submit it as the new profile avatar. On creation,
 * the screen starts observing the view model's error, update and avatar-list flows, then asks the
 * view model for the selectable avatars. It reads the stored avatar from the injected repository
 * and shows it in the profile field, which serves as the baseline for enabling the change button.
 * Tapping a grid item or editing the field changes that text, and the button sends the text to the
 * view model. A successful update shows a confirmation dialog, which returns RESULT_OK and closes
 * the screen.
 */
package shaker.bar.com.presentation.view.emoji

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api2.UserApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.domain.model.Resource
import shaker.bar.com.R
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog

class ChangeEmojiActivity: HiltChangeEmojiActivity(R.layout.emoji_profile) {

    @Inject
    lateinit var accountRepository : UserApi
    private val viewModel: ChangeEmojiViewModel by viewModels()

    override fun getPageType2(): String? {
        return ""
    }

    val emojiAdapter = EmojiAdapter()

    /**
     * Assigned from the binding in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = binding.root.context

        binding.btnBack.setOnSingleClickListener {
            finish()
        }


        // Observers are registered before fetchAvatars is called so that the avatar-list result
        // has a collector.
        observeUiState()

        viewModel.fetchAvatars()


        lifecycleScope.launch {
            // The value in s stays fixed for this block and is compared against every later edit
            // of the field.
            val s = accountRepository.getAvatar()

            // The text is set before the TextWatcher is attached, so showing the stored avatar
            // does not enable the button.
            binding.tvProfile.setText(s)

            emojiAdapter.setOnClickItemListener(object : EmojiAdapter.OnClickItemListener {
                override fun onClick(emojiText: String) {
                    binding.tvProfile.setText(emojiText)
                }
            })

            binding.rvEmoji.layoutManager = GridLayoutManager(context, 5)

            // Starts disabled because the field still holds the stored avatar, and the watcher
            // only runs on later edits.
            binding.btnChangeEmoji.isEnabled = false
            binding.tvProfile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The change button stays disabled while the current avatar is shown
                    val shouldDisable = s == charSequence.toString()

                    // For example, with a stored avatar X, picking Y enables the button, while
                    // picking X again disables it.
                    if (shouldDisable) {
                        binding.btnChangeEmoji.background = ContextCompat.getDrawable(context, R.drawable.btn_disabled)
                        binding.btnChangeEmoji.isEnabled = false
                    } else {
                        binding.btnChangeEmoji.background = ContextCompat.getDrawable(context, R.drawable.profile_emoji)
                        binding.btnChangeEmoji.isEnabled = true
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })

            binding.btnChangeEmoji.setOnSingleClickListener {
                // Sends whatever the field holds, whether it came from the grid or from typing.
                val emoji = binding.tvProfile.text.toString()
                viewModel.updateAvatar(emoji)
            }
        }
    }

    private fun observeUiState() {
        // Each flow is collected in its own block, because collectLatest suspends until its flow
        // ends and would hold back any collectors after it.
        repeatOnCreated {
            viewModel.error.collectLatest { e ->
                processError(e)
            }
        }

        repeatOnCreated {
            viewModel.userState.collectLatest { state ->
                when(state){
                    is Resource.Success -> {
                        // Only Success reacts, and the dialog's positive action sets RESULT_OK
                        // before finishing. Other states are ignored here, and errors arrive
                        // through the separate error flow.
                        lifecycleScope.launch {
                            showDialog(
                                "변경이 완료되었습니다.",
                                positiveButton = "확인",
                                positiveFunction = {
                                    setResult(RESULT_OK)
                                    finish()
                                },
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        repeatOnCreated {
            viewModel.avatarsState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // The data is set before the adapter is attached, and each new Success
                        // replaces the list and reattaches the same adapter.
                        emojiAdapter.setData(state.data)
                        binding.rvEmoji.adapter = emojiAdapter
                    }
                    else -> {}
                }
            }
        }
    }

}
