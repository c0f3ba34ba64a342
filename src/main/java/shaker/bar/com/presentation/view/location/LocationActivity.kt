/*
 * Hosts a location flow inside a navigation host, choosing the graph's start screen from a boolean
 * the view model emits. onCreate collects four view model flows: errors, that start-screen flag,
 * back events and finish events. The system back button and the view model's back event both go
 * through handleBack, which either walks up the graph or ends the activity. Every finish reports
 * RESULT_OK to a caller that launched it for a result.
 */
package shaker.bar.com.presentation.view.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated

class LocationActivity : HiltLocationActivity(R.layout.activity_location) {

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, LocationActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Launching through the caller's launcher lets its result callback receive the OK result
         * that finish always sets.
         */
        fun start(activity: Activity, startForResult: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, LocationActivity::class.java)
            startForResult.launch(intent)
        }
    }

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    private val viewModel: LocationActivityViewModel by viewModels()

    override fun getPageType2(): String? = null

    override fun finish() {
        // 어디에서든 finish 되면 ok result 전달하도록 고정
        setResult(Activity.RESULT_OK)
        // The result is set before super.finish so that it is attached to this finishing activity.
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView must run first because updateGraph and handleBack read the lateinit
        // navHostFragment and navController, which would throw if a flow emitted before they were
        // assigned.
        setView()
        observeFlows()
    }

    private fun observeFlows() {
        this.repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }
        this.repeatOnCreated {
            viewModel.isSelectedLocation.collectLatest {
                updateGraph(it)
            }
        }
        this.repeatOnCreated {
            viewModel.backPressedEvent.collectLatest { handleBack() }
        }
        this.repeatOnCreated {
            viewModel.finishEvent.collectLatest { finish() }
        }
    }

    fun setView() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // The callback is created enabled, so it intercepts every back press and handleBack alone
        // decides whether the activity closes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    /**
     * False (an area is chosen) starts at locationMatchingFragment, true at locationGuideFragment. Each emission
     * inflates a fresh graph.
     */
    fun updateGraph(isEmptySavedList: Boolean) {
        val navGraph = navController.navInflater.inflate(R.navigation.nav_location)
        when (isEmptySavedList) {
            false -> {
                navGraph.setStartDestination(R.id.locationMatchingFragment)
            }
            else -> {
                navGraph.setStartDestination(R.id.locationGuideFragment)
            }
        }
        // Assigning the graph replaces the previous one and shows the chosen start destination.
        navController.graph = navGraph
    }

    fun handleBack() {
        // 현재 LocationGuideFragment가 아니면서, fragmentManager backstack이 비었을 때 activity finish
        if (isOnOtherDestination() && isBackStackEmpty()) {
            finish()
        // LocationGuideFragment에서 뒤로가기 처리
        } else {
            navHostFragment.navController.navigateUp()
        }
    }

    private fun isOnOtherDestination(): Boolean {
        // The destination label is compared with the class's simple name. A missing destination or
        // label becomes an empty string, which counts as being on another destination.
        return (navController.currentDestination?.label ?: "") != LocationGuideFragment::class.simpleName
    }

    private fun isBackStackEmpty(): Boolean {
        return navHostFragment.childFragmentManager.backStackEntryCount == 0
    }
}
