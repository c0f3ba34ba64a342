/*
 * Shows a Compose bottom sheet where the user picks tasting-note keywords of one type (aroma,
 * taste or finish) and hands the picks back to the caller through the fragment result API.
 * newInstance packs the keyword type and three keyword lists into the arguments. onAttach builds
 * the view model from those same arguments, so it exists before onViewCreated sets the content.
 * When the content asks for an update, the selected keywords are read from the view model's screen
 * state and sent under ADD_KEYWORD_REQUEST_KEY together with the type, and then the sheet closes.
 */
package shaker.bar.com.presentation.view.review.write

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.ComposeContainerBinding
import shaker.bar.com.R
import app.ui.theme.EvsanoTheme
import shaker.bar.com.domain.model.review.TastingNoteElement

class TastingNoteKeywordAddBottomSheet : BaseBottomSheetDialog<ComposeContainerBinding>(R.layout.content_composable, -1) {

    companion object {
        const val ADD_KEYWORD_REQUEST_KEY = "TastingNoteKeywordAddBottomSheetDialog_RequestKey"
        const val BUNDLE_KEY_TYPE = "bundle_key_type"
        const val BUNDLE_KEY_KEYWORDS = "bundle_key_keywords"
        const val ARG_RECOMMENDATION_KEYWORDS = "arg_recommendation_keywords"
        const val ARG_SEARCH_RESULT_KEYWORDS = "arg_search_result_keywords"
        const val ARG_SELECTED_KEYWORDS = "arg_selected_keywords"

        fun newInstance(
            recommendationKeywords: ArrayList<TastingNoteElement>,
            searchResultKeywords: ArrayList<TastingNoteElement>,
            selectedKeywords: ArrayList<TastingNoteElement>,
            keywordType: KeywordType,
        ): TastingNoteKeywordAddBottomSheet {
            return TastingNoteKeywordAddBottomSheet().apply {
                arguments = Bundle().apply {
                    // This literal key must match the one keywordType reads back; if only one of
                    // the two strings is changed, the type comes back null.
                    putSerializable("arg_keyword_type", keywordType)
                    putParcelableArrayList(
                        ARG_RECOMMENDATION_KEYWORDS,
                        recommendationKeywords,
                    )
                    putParcelableArrayList(ARG_SEARCH_RESULT_KEYWORDS, searchResultKeywords)
                    putParcelableArrayList(ARG_SELECTED_KEYWORDS, selectedKeywords)
                }
            }
        }
    }

    /* region [ enum ] */
    enum class KeywordType {
        AROMA,
        TASTE,
        FINISH,
    }
    /* endregion */

    private val keywordType: KeywordType? by lazy {
        BundleCompat.getSerializable(
            requireArguments(),
            "arg_keyword_type",
            KeywordType::class.java,
        )
    }

    private lateinit var viewModel: KeywordSelectionViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this sheet and seeded from the arguments bundle, so the
        // three keyword lists reach it without further calls.
        viewModel = ViewModelProvider(
            this,
            KeywordSelectionViewModel.BundleViewModelFactory(arguments),
        )[KeywordSelectionViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDragAble(false)
        setView()
    }

    /* region [ set view ] */
    private fun setView() {
        binding.composeView.setContent {
            EvsanoTheme {
                KeywordAddSheetStatefulContent(
                    viewModel = viewModel,
                    onClose = { dismissSheet() },
                    onUpdateKeyword = { submitKeywords() },
                    modifier = Modifier.padding(top = 40.dp),
                )
            }
        }
    }
    /* endregion */

    /* region [ actions ] */
    private fun dismissSheet() {
        dismiss()
    }

    private fun submitKeywords() {
        val state = viewModel.screenState.value
        // The keywords are copied into a list so the result holds a snapshot taken at submit time,
        // not the state's own collection.
        val selected = state.selectedKeywords.toList()

        // The receiver tells keyword types apart by BUNDLE_KEY_TYPE, which may carry null because
        // keywordType is nullable.
        setFragmentResult(
            ADD_KEYWORD_REQUEST_KEY,
            bundleOf(
                BUNDLE_KEY_TYPE to keywordType,
                BUNDLE_KEY_KEYWORDS to ArrayList(selected),
            ),
        )
        dismiss()
    }
    /* endregion */
}
