/*
 * Shows a product's sellers as a map fragment and a list fragment in one container, switching
 * between them on view model events. onCreate sets up the toolbar, starts collecting the view
 * model's event and title flows, and calls initialize with the item, seller and gift extras from
 * the launching intent. The Loaded event adds the fragments once and picks the first one shown,
 * and Switched toggles between them. Fragments are found by the tags "map" and "list" first, so
 * instances the fragment manager restores are reused. Each time a view is shown, it is reported to
 * analytics.
 */
package shaker.bar.com.presentation.view.product.compare

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.ServiceTypeInfoDialog
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

@AndroidEntryPoint
class ProductCompareActivity : BaseViewBindingActivity<ActivityProductCompareBinding>(R.layout.activity_product_compare) {
    private val viewModel: ProductCompareViewModel by viewModels()

    /**
     * Built on first use and reuses a tagged fragment that survived recreation; otherwise it
     * creates one and passes the "from" extra.
     */
    private val mapFragment: SellerOfProductMapFragment by lazy {
        supportFragmentManager.findFragmentByTag("map") as? SellerOfProductMapFragment ?: SellerOfProductMapFragment.newInstance(from)
    }
    private val listFragment: SellerOfProductListFragment by lazy {
        supportFragmentManager.findFragmentByTag("list") as? SellerOfProductListFragment ?: SellerOfProductListFragment.newInstance()
    }

    override fun getPageTitle() = "판매처 목록 페이지"

    /**
     * Two collectors keep title updates from waiting on event handling, and collectLatest cancels
     * an unfinished handler when a newer value arrives.
     */
    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.event.collectLatest { handleEvent(it) }
        }

        repeatOnCreated {
            viewModel.title.collectLatest {
                binding.toolbar.setTitle(it)
            }
        }
    }

    /**
     * These getters re-read the intent on each access; a missing extra gives "" or -1.
     */
    private val from: String get() = intent.getStringExtra("from") ?: ""

    private val itemId: Int get() = intent.getIntExtra("item_id", -1)

    private val sellerId: Int get() = intent.getIntExtra("seller_id", -1)

    private fun handleEvent(event: ProductCompareViewModel.Event) {
        when (event) {
            is ProductCompareViewModel.Event.Switched -> {
                // The map counts as current when it is visible or was never added, as in the
                // serviceType 3 case. Then the switch shows the list; otherwise it shows the map.
                if (mapFragment.isVisible || !mapFragment.isAdded) {
                    supportFragmentManager.beginTransaction()
                        .hide(mapFragment)
                        .show(listFragment)
                        .commit()

                    trackViewEvent("목록")
                } else {
                    supportFragmentManager.beginTransaction()
                        .hide(listFragment)
                        .show(mapFragment)
                        .commit()

                    trackViewEvent("지도")
                }
            }

            is ProductCompareViewModel.Event.Loaded -> {
                // Once the list is added, later Loaded events do nothing, so fragments are never
                // added twice and the current view is not reset.
                if (listFragment.isAdded) return
                // serviceType 3 adds only the list; any other value adds the map and then the list
                // to the same container.
                if (viewModel.currentItem.serviceType == 3) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container_view, listFragment, "list")
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container_view, mapFragment, "map")
                        .add(R.id.fragment_container_view, listFragment, "list")
                        .commit()
                }

                // 프래그먼트 표시 설정
                if (viewModel.currentItem.serviceType != 3 && intent.getIntExtra("view_type", MAP) == MAP) {
                    // The map is shown only when serviceType is not 3 and view_type is MAP, which
                    // is also the default when the extra is missing. For example, serviceType 2
                    // with view_type 1 (LIST) shows the list.
                    supportFragmentManager
                        .beginTransaction()
                        .hide(listFragment)
                        .show(mapFragment)
                        .commit()

                    trackViewEvent("지도")
                } else {
                    supportFragmentManager.beginTransaction()
                        .hide(mapFragment)
                        .show(listFragment)
                        .commit()

                    trackViewEvent("목록")
                }
            }
        }
    }

    private val isGift get() = intent.getBooleanExtra("is_gift", false)

    /**
     * Logs "seller_catalog_view" with the given type label and the item id and source read from
     * the intent at call time.
     */
    private fun trackViewEvent(type: String) {
        AnalyticsTracker.viewEvent(
            "seller_catalog_view",
            listOf(
                "type" to type,
                "item_id" to itemId,
                "from" to from,
            )
        )
    }

    /**
     * Shows the toolbar action button as a question-circle icon tinted gray600;
     * setupClickListeners wires up its click.
     */
    private fun initActionButton() = with(binding.toolbar.btnAction) {
        visibility = View.VISIBLE
        setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_question_circle_outline))
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProductCompareActivity, R.color.gray600))
    }

    private fun setupClickListeners() {
        with (binding.toolbar) {
            btnBack.setOnSingleClickListener { finish() }

            btnAction.setOnSingleClickListener {
                AnalyticsTracker.clickEvent("helper_click", listOf("type" to "판매처 목록"))
                ServiceTypeInfoDialog().show(supportFragmentManager, "SellerTypeInfoDialog")
            }
        }
    }

    /**
     * Observers and listeners are set up before initialize runs with the intent's ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initActionButton()

        setViewModelObserver()
        setupClickListeners()

        viewModel.initialize(itemId, sellerId, isGift)
    }

    companion object {
        const val LIST = 1
        const val MAP = 0

        /**
         * Writes every extra that the getters above read. viewType is expected to be LIST or MAP.
         */
        fun start(context: Context, itemId: Int, sellerId: Int, viewType: Int, isGift: Boolean = false, from: String = "") {
            context.startActivity(
                Intent(context, ProductCompareActivity::class.java)
                    .putExtra("item_id", itemId)
                    .putExtra("seller_id", sellerId)
                    .putExtra("view_type", viewType)
                    .putExtra("is_gift", isGift)
                    .putExtra("from", from)
            )
        }
    }
}

/** Stands where Hilt's generated base for ProductCompareActivity would: component, injection, page name. */
abstract class BaseViewBindingActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    /**
     * The result is also returned as getPageType2.
     */
    abstract fun getPageTitle(): String?

    override fun getPageType2(): String? = getPageTitle()

    /**
     * Casts the component and this activity, so any other subclass or component type throws
     * ClassCastException.
     */
    override fun inject(component: Any) =
        (component as ProductCompareActivityInjector).injectProductCompareActivity(this as ProductCompareActivity)
}

/**
 * An entry point in the activity component that offers one injection method for
 * ProductCompareActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ProductCompareActivityInjector {
    fun injectProductCompareActivity(activity: ProductCompareActivity)
}
