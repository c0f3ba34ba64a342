/*
 * Shows a bottom sheet that hosts a nested navigation graph of location screens and reacts to
 * flows from an activity-scoped view model. One flow picks the graph's start screen, and others
 * trigger a back press, a dismissal or a change to dragging. Back presses come in through a dialog
 * key listener and run a callback that is registered but disabled. That callback either moves up
 * the nested graph or closes the sheet. Every dismissal first notifies the optional listener.
 */
package shaker.bar.com.presentation.view.location

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import databinding.DialogLocationBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog

/**
 * With a listener the dialog is made non-cancelable, and the listener's onProcess runs on each
 * dismiss().
 */
class LocationDialog @JvmOverloads constructor(private val dialogCallbackListener: DialogCallback? = null) :
    BaseBindingDialog<DialogLocationBinding>(R.layout.dialog_location, 3) {

    /**
     * Scoped to the activity, so the instance is shared with anything else using that activity's
     * provider.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get<LocationDialogViewModel>() }

    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var backPressedCallback: OnBackPressedCallback

    interface DialogCallback {
        fun onProcess()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener, tapping outside or a plain cancel can close the sheet. With one,
        // closing goes through the paths below.
        isCancelable = dialogCallbackListener == null
        binding.lifecycleOwner = this

        setViewModelObserver()
        setViewClickListener()
        // Assigns the lateinit navController and navHostFragment, which updateStartDestination and
        // the back callback read.
        setView()
        viewModel.checkStartDestination()
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }
        repeatOnCreated {
            // True starts the nested graph at the guide screen, and false starts it at the list
            // screen.
            viewModel.isSelectedLocation.collectLatest { isEmptySavedList ->
                updateStartDestination(isEmptySavedList)
            }
        }
        repeatOnCreated {
            viewModel.backPressedEvent.collectLatest {
                onBackPressed()
            }
        }
        repeatOnCreated {
            viewModel.finishEvent.collectLatest {
                dismiss()
            }
        }
        repeatOnCreated {
            viewModel.isBottomSheetDragging.collectLatest {
                setDragAble(it)
            }
        }
    }

    private fun updateStartDestination(isEmptySavedList: Boolean) {
        val navGraph = navController.navInflater.inflate(R.navigation.nav_location_graph)
        if (isEmptySavedList) {
            navGraph.setStartDestination(R.id.location_guide_dest)
        } else {
            navGraph.setStartDestination(R.id.location_list_dest)
        }
        // Replacing the graph discards the previous navigation state and shows the chosen start
        // destination.
        navController.graph = navGraph
    }

    fun setView() {
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
    }

    fun setViewClickListener() {
        // created disabled; run through onBackPressed()
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // For example, on the list screen with nothing on the host's child back stack the
                // sheet closes. On the guide screen it navigates up instead.
                if (navController.isNotGuideDestination() && navHostFragment.isBackStackEmpty()) {
                    dismiss()
                } else {
                    navHostFragment.navController.navigateUp()
                }
            }
        }
        (requireDialog() as BottomSheetDialog).onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun NavController.isNotGuideDestination() =
        currentDestination?.label ?: "" != LocationGuideFragment::class.simpleName

    private fun NavHostFragment.isBackStackEmpty() = childFragmentManager.backStackEntryCount == 0

    private fun handleKeyEvent(dialog: LocationDialog, di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        // Only the key-down half of a back press is acted on, so one press is handled once.
        // Returning false leaves the key unconsumed.
        if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            dialog.onBackPressed()
        }
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { setOnKeyListener { di, i, event -> handleKeyEvent(this@LocationDialog, di, i, event)} }

    fun onBackPressed() {
        backPressedCallback.handleOnBackPressed()
    }

    override fun dismiss() {
        // The listener hears about the dismissal before the dialog is actually dismissed.
        dialogCallbackListener?.onProcess()
        super.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Detaches the callback from the dialog's dispatcher.
        backPressedCallback.remove()
    }
}
