/*
 * Routes an incoming deep link to the matching screen of the app. A URI arrives either as the
 * intent data or, for one configured host, later through the AppsFlyer deep-link callback.
 * handleUri then either parks it in App.deepLink and asks the view model to move to the splash
 * screen, or hands it to the view model to be turned into a DeepLinkAction. The view model's
 * eventFlow, collected from onCreate, feeds each action to handleEvent, which starts the target
 * screen or shows a dialog and then finishes this activity unless a dialog is waiting. The
 * companion checkDeepLink replays a parked link by starting this activity again.
 */
package shaker.bar.com.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ChannelLauncher
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.showDialog
import app.util.showUpdateDialog
import app.util.updateGlobalsFromUri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import io.sentry.Sentry
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.ui.improve.ImproveActivity
import shaker.bar.com.presentation.ui.notice_detail.NoticeDetailActivity
import shaker.bar.com.presentation.ui.notice_list.NoticeListActivity
import shaker.bar.com.presentation.ui.repurchased_product.RepurchasedProductActivity
import shaker.bar.com.presentation.ui.update_detail.UpdateDetailActivity
import shaker.bar.com.presentation.ui.update_list.UpdateListActivity
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.auth.password.PasswordResetActivity
import shaker.bar.com.presentation.view.banner.BannerListActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.coupon.my.MyCouponActivity
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity
import shaker.bar.com.presentation.view.cu.CuActivity
import shaker.bar.com.presentation.view.cu.CuDiscountGroupActivity
import shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopActivity
import shaker.bar.com.presentation.view.invite.InviteActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.notification.NotificationListActivity
import shaker.bar.com.presentation.view.partner.PartnerActivity
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import shaker.bar.com.presentation.view.point.MyPointActivity
import shaker.bar.com.presentation.view.product.category.ProductCategoryActivity
import shaker.bar.com.presentation.view.product.group.ProductGroupActivity
import shaker.bar.com.presentation.view.product.section.ProductSectionActivity
import shaker.bar.com.presentation.view.review.detail.ReviewDetailActivity
import shaker.bar.com.presentation.view.review.feed.ReviewFeedListActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.seller.price_comparison.SellerPriceComparisonActivity
import shaker.bar.com.presentation.view.setting.SettingActivity
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentActivity
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentActivity
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity
import shaker.bar.com.presentation.view.splash.SplashActivity
import shaker.bar.com.presentation.view.transparent.TransparentCouponActivity
import shaker.bar.com.presentation.view.transparent.TransparentPopupActivity
import shaker.bar.com.presentation.view.transparent.bottomsheet.BottomSheetWebViewActivity
import shaker.bar.com.presentation.view.webview.EventWebViewActivity
import shaker.bar.com.presentation.view.webview.FullWebViewActivity
import shaker.bar.com.presentation.view.webview.WebViewActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import timber.log.Timber.Forest

/**
 * Works as a pass-through screen: apart from an empty container layout it shows nothing itself,
 * and every visible result is another activity or a dialog started from handleEvent.
 */
@AndroidEntryPoint
class DeepLinkActivity : DeepLinkInjectingActivity() {

    private val viewModel : DeepLinkViewModel by viewModels()

    /**
     * requiresSplashTransition picks one of two paths. When it is true, the URI is stored in
     * App.deepLink and the app goes through the splash screen first. This happens when this
     * activity is the root of its task, or when the link came from the second AppsFlyer host. When
     * it is false, other activities sit below this one in the task, and the path is resolved at
     * once.
     */
    private fun handleUri(requiresSplashTransition: Boolean, uri: Uri) {
      // Runs for every URI before either branch, so the globals it updates are set even when the
      // link is only parked for later.
      uri.updateGlobalsFromUri()

        if (requiresSplashTransition) {
            // checkDeepLink reads this value and resets it to Uri.EMPTY once it has started this
            // activity with it.
            App.deepLink = uri
            viewModel.moveSplash()
        } else {
            viewModel.executePathAction(uri)
        }
    }

    /**
     * Maps each DeepLinkAction emitted by the view model to one navigation call, dialog or report.
     * After the matching branch runs, the second when finishes this activity for every action
     * except Error and Update.
     */
    private fun handleEvent(event: DeepLinkViewModel.DeepLinkAction) {
        when (event) {
            is DeepLinkViewModel.DeepLinkAction.Splash -> {
                startActivity(
                    Intent(this@DeepLinkActivity, SplashActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK empties the current task and makes the
                        // splash screen its new root, so nothing from the earlier back stack stays
                        // behind it.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                )
            }

            // Matched by equality rather than with is, unlike the neighbouring branches. Together
            // with LoggedOutEvent, it chooses between the repurchased-product screen and the login
            // screen.
            DeepLinkViewModel.DeepLinkAction.LoggedInEvent -> {
                startActivity(Intent(this@DeepLinkActivity, RepurchasedProductActivity::class.java))
            }
            is DeepLinkViewModel.DeepLinkAction.LoggedOutEvent -> {
                startActivity(Intent(this@DeepLinkActivity, LoginPlatformActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.Login -> {
                startActivity(
                    Intent(this@DeepLinkActivity, LoginPlatformActivity::class.java).apply {
                        // With CLEAR_TOP, if a login screen is already in the task, the activities
                        // above it are removed rather than a second login screen being stacked on
                        // top.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                )
            }

            is DeepLinkViewModel.DeepLinkAction.MainTab -> {
                // Tab selection is delegated to MainActivity.returnToMain. The MainTabAndAction
                // branch below makes the same call but also passes event.argAction.
                MainActivity.returnToMain(
                    this@DeepLinkActivity, event.argTab,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.MainTabAndAction -> {
                MainActivity.returnToMain(
                    this@DeepLinkActivity,
                    event.argTab,
                    event.argAction,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Cart -> {
                CartActivity.start(this@DeepLinkActivity, event.serviceType)
            }

            is DeepLinkViewModel.DeepLinkAction.SearchItem -> {
                SearchActivity.start(
                    this@DeepLinkActivity, event.searchType, event.keyword,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.SearchItemResult -> {
                SearchActivity.startSearchProductResultActivity(
                    this@DeepLinkActivity,
                    event.searchType,
                    event.keyword,
                    event.serviceTypeIds,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.SearchSeller -> {
                // Makes the same call as SearchItem; only the searchType carried by the event
                // tells the two apart.
                SearchActivity.start(
                    this@DeepLinkActivity, event.searchType, event.keyword,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Web -> {
                EventWebViewActivity.start(
                    this@DeepLinkActivity,
                    event.url,
                    event.hideShareButton,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.FullWeb -> {
                FullWebViewActivity.start(this@DeepLinkActivity, event.url)
            }

            is DeepLinkViewModel.DeepLinkAction.ExternalWeb -> {
                // Hands the URL to whichever app handles ACTION_VIEW for it, instead of opening
                // one of the in-app web views used by the branches around it.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(event.url),
                    ),
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ModalWeb -> {
                BottomSheetWebViewActivity.start(
                    this@DeepLinkActivity, event.url,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ItemEntry -> {
                // Opens product detail for a specific item and seller. ItemTop below uses
                // startTopProduct instead, which takes service type ids and no seller.
                ProductDetailWebViewActivity.start(
                    this@DeepLinkActivity,
                    event.itemId,
                    event.sellerId,
                    event.itemEntryPath,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.SellerPriceComparison -> {
                SellerPriceComparisonActivity.start(
                    this@DeepLinkActivity,
                    event.itemId,
                    event.sellerId,
                    event.itemEntryPath,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ItemTop -> {
                ProductDetailWebViewActivity.startTopProduct(
                    this@DeepLinkActivity,
                    event.itemId,
                    event.itemEntryPath,
                    event.serviceTypeIds,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ErrorEvent -> {
                // Opens the top level of a product group. The ItemSubGroup branch passes the same
                // three fields to startSubGroupPage.
                ProductGroupActivity.startTopGroupPage(
                    this@DeepLinkActivity,
                    event.groupId,
                    event.title,
                    event.subTitle,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ItemSubGroup -> {
                ProductGroupActivity.startSubGroupPage(
                    this@DeepLinkActivity,
                    event.groupId,
                    event.title,
                    event.subTitle,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.DismissEvent -> {
                // Both this branch and Tag2 open ProductCategoryActivity. Here categoryId is
                // passed by name, while Tag2 passes its tagId as the first positional argument.
                ProductCategoryActivity.start(
                    this@DeepLinkActivity,
                    categoryId = event.categoryId,
                    categoryType = event.categoryType,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Tag2 -> {
                ProductCategoryActivity.start(
                    this@DeepLinkActivity, event.tagId, categoryType = event.categoryType,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ReviewList -> {
                ReviewListActivity.startItemReviewActivity(
                    this@DeepLinkActivity,
                    event.itemId,
                    event.sellerId,
                    event.itemEntryPath,
                    event.hideBottomButton,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ReviewDetail -> {
                ReviewDetailActivity.start(
                    this@DeepLinkActivity,
                    event.reviewId,
                    event.itemEntryPath,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.ReviewFeed -> {
                ReviewFeedListActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Partner -> {
                PartnerActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Store -> {
                // Coordinates and the isTabTransition flag are forwarded unchanged from the event.
                ShortCutStoreActivity.start(
                    this@DeepLinkActivity,
                    event.lat,
                    event.lon,
                    event.isTabTransition,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.CuPage -> {
                CuActivity.startCu(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.CuBarPage -> {
                CuActivity.startCuBar(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Shipment -> {
                startActivity(Intent(this@DeepLinkActivity, ShortCutShipmentActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.GlobalShipment -> {
                ShortCutGlobalShipmentActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.TelvaTroShop -> {
                TelvaTroShopActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Invite -> {
                startActivity(Intent(this@DeepLinkActivity, InviteActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.Benepia -> {
                MainActivity.startBenepia(this@DeepLinkActivity, event.token)
            }

            is DeepLinkViewModel.DeepLinkAction.Seller2 -> {
                SellerActivity.start(this@DeepLinkActivity, event.sellerId)
            }

            is DeepLinkViewModel.DeepLinkAction.BannerList -> {
                BannerListActivity.start(this@DeepLinkActivity, event.pageType, )
            }

            is DeepLinkViewModel.DeepLinkAction.Section -> {
                ProductSectionActivity.start(this@DeepLinkActivity, event.sectionId, event.isUseAlcoholType, )
            }

            is DeepLinkViewModel.DeepLinkAction.LoadingEvent -> {
                // Opens the related-section variant, which takes only the alcohol-type flag and no
                // section id.
                ProductSectionActivity.startFromRelatedSection(
                    this@DeepLinkActivity,
                    event.isUseAlcoholType,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.NoticeList -> {
                startActivity(Intent(this@DeepLinkActivity, NoticeListActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.NoticeDetail -> {
                startActivity(
                    Intent(this@DeepLinkActivity, NoticeDetailActivity::class.java).apply {
                        // The id travels as an extra named notice_id rather than through a start
                        // helper, unlike most other branches.
                        putExtra("notice_id", event.noticeId)
                    },
                )
            }

            is DeepLinkViewModel.DeepLinkAction.UpdateList -> {
                startActivity(Intent(this@DeepLinkActivity, UpdateListActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.UpdateDetail -> {
                UpdateDetailActivity.start(this@DeepLinkActivity, event.id)
            }

            is DeepLinkViewModel.DeepLinkAction.Setting -> {
                startActivity(Intent(this@DeepLinkActivity, SettingActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.NotiSetting -> {
                NotiSettingActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Contact -> {
                ChannelLauncher.open(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.PaymentHistory -> {
                PaymentHistoryActivity.start(
                    this@DeepLinkActivity,
                    event.isPayment,
                    event.reviewableCase,
                    event.serviceType,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Faq -> {
                WebViewActivity.startFaqPage(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.Improve -> {
                ImproveActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.CouponItems -> {
                CouponAvailableProductListActivity.start(this@DeepLinkActivity, event.couponId)
            }

            is DeepLinkViewModel.DeepLinkAction.MyReviewList -> {
                ReviewListActivity.startMyReviewActivity(this@DeepLinkActivity, event.userId)
            }

            is DeepLinkViewModel.DeepLinkAction.MyPoint -> {
                startActivity(Intent(this@DeepLinkActivity, MyPointActivity::class.java))
            }

            is DeepLinkViewModel.DeepLinkAction.MyCoupon -> {
                MyCouponActivity.start(this@DeepLinkActivity, event.couponType)
            }

            is DeepLinkViewModel.DeepLinkAction.Coupon2 -> {
                TransparentCouponActivity.startCouponDialog(this@DeepLinkActivity, event.couponId)
            }

            is DeepLinkViewModel.DeepLinkAction.CouponList -> {
                // Forwards every filter and paging field from the event, so the coupon list dialog
                // can be narrowed to a coupon type, service, item and seller.
                TransparentCouponActivity.startCouponListDialog(
                    this@DeepLinkActivity,
                    event.couponType,
                    event.serviceType,
                    event.itemId,
                    event.sellerId,
                    event.requestPaged,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.CuDiscountGroup -> {
                CuDiscountGroupActivity.start(
                    this@DeepLinkActivity,
                    event.discountGroupId,
                    event.discountGroupTitle,
                    event.sellerId,
                )
            }

            is DeepLinkViewModel.DeepLinkAction.PopupNotice -> {
                TransparentPopupActivity.startTelvaTroShopNoticeDialog(this@DeepLinkActivity, event.type)
            }

            is DeepLinkViewModel.DeepLinkAction.OpenPageEvent -> {
                TransparentPopupActivity.startWebViewDialog(this@DeepLinkActivity, event.title, event.url)
            }

            is DeepLinkViewModel.DeepLinkAction.NotificationList -> {
                NotificationListActivity.start(this@DeepLinkActivity)
            }

            is DeepLinkViewModel.DeepLinkAction.CertificationEvent -> {
                PasswordResetActivity.startPasswordReset(this@DeepLinkActivity, event.certificationKey)
            }

            is DeepLinkViewModel.DeepLinkAction.Error -> {
                // Shows an unknown-error dialog whose confirm button calls retrySplash. The
                // activity is left open by the finish rule below, so the dialog keeps its host
                // until the user responds.
                showDialog(
                    title = "알 수 없는 오류가 발생했습니다.",
                    positiveButton = "확인",
                    positiveFunction = { retrySplash() },
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Sentry -> {
                // Reports the unrecognised path to Sentry as an INFO-level event tagged deeplink.
                // The raw path from the event is embedded in the message text so the unhandled
                // link can be identified.
                val message = Message().apply {
                    message = "정의하지 않은 딥링크 패스 (path : ${event.path})"
                }
                val sentryEvent = SentryEvent().apply {
                    level = SentryLevel.INFO
                    this.message = message
                    setTag("deeplink", "deeplink")
                }
                Sentry.captureEvent(sentryEvent)!!
            }

            is DeepLinkViewModel.DeepLinkAction.Update -> {
                // Shows a forced update dialog whose action finishes this activity. Like Error, it
                // is excluded from the automatic finish below.
                showUpdateDialog(
                    forceUpdate = true,
                    message = "기능 이용을 위해 업데이트가 필요합니다.",
                    action = { finishActivity() },
                )
            }

            is DeepLinkViewModel.DeepLinkAction.Finish -> {
                finish()
            }
        }

        // Dialog events keep the activity open until the user responds
        when (event) {
            is DeepLinkViewModel.DeepLinkAction.Error, is DeepLinkViewModel.DeepLinkAction.Update -> {
            }
            else -> finish()
        }
    }

    /**
     * Used by the error dialog to start the splash route again from the same activity.
     */
    private fun retrySplash() = viewModel.moveSplash()

    /**
     * Gives the update dialog's action a named function to call that ends this activity.
     */
    private fun finishActivity() {
        finish()
    }

    private fun subscribeDeepLink() {
        // Registers a callback with the AppsFlyer SDK instead of reading the intent further.
        // Routing happens only when the SDK delivers a DeepLinkResult to onDeepLinkResult.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result -> onDeepLinkResult(result) }
    }

    private fun onDeepLinkResult(deepLinkResult: DeepLinkResult) {
        // A missing deep link and a null deepLinkValue both fall back to the splash screen, so the
        // user still enters the app without a target.
        if (deepLinkResult.deepLink?.deepLinkValue == null) {
            viewModel.moveSplash()
        } else {
            // A value that fails to parse becomes Uri.EMPTY and is still routed through handleUri
            // like any other URI.
            val uri = try {
                Uri.parse(deepLinkResult.deepLink.deepLinkValue)
            } catch (e: Exception) {
                Uri.EMPTY
            }

            // isTaskRoot is read when the callback fires, so the splash-or-direct decision uses
            // the task state at that moment.
            handleUri(isTaskRoot, uri)
        }
    }

    private fun handleIntent() {
        // A missing intent URI becomes Uri.EMPTY, whose host is null. Neither AppsFlyer host can
        // then match, and the link takes the last branch.
        val data = intent.data ?: Uri.EMPTY
        // Both hosts come from string resources and are compared with plain string equality, so
        // only an exact host match selects an AppsFlyer branch.
        val isAppsFlyerDeepLink =
            data.host == getString(R.string.apps_flyer_deep_link_host1)
        val isAppsFlyerDeepLinkImprove =
            data.host == getString(R.string.apps_flyer_deep_link_host2)

        Forest.tag("deeplink").d("uri > $data")

        if (isAppsFlyerDeepLink) {
            // Apps Flyer 딥링크 CallBack
            subscribeDeepLink()
        } else if (isAppsFlyerDeepLinkImprove) {
            // Links on the second host always go through the splash route, even when other
            // activities are already below this one.
            handleUri(true, data)
        } else {
            // Any other link follows the task state. A fresh task goes through splash first;
            // otherwise the path is resolved straight away.
            handleUri(isTaskRoot, data)
        }
    }

    private fun observeEvents() {
        // Collection runs inside repeatOnCreated, which ties it to this activity's lifecycle; each
        // action is passed to handleEvent.
        repeatOnCreated {
            viewModel.eventFlow.collect(::handleEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_framelayout_container)
        // observeEvents is called before handleIntent, so the collector is requested before the
        // incoming link triggers any action.
        observeEvents()
        handleIntent()
    }

    companion object {
        // Opens the deep link stored in App, if it has a path, and clears it
        fun checkDeepLink(context: Context) {
            // takeUnless turns a stored URI with a null or empty path into null, so a reset value
            // or a link without a path opens nothing.
            val uri = App.deepLink.takeUnless { it.path.isNullOrEmpty() }
            if (uri != null) {
                // Cleared before the activity is started, so a repeated call does not open the
                // same link twice.
                App.deepLink = Uri.EMPTY
                context.startActivity(
                    Intent(context, DeepLinkActivity::class.java).apply {
                        // The new DeepLinkActivity receives the stored URI as intent data and runs
                        // handleIntent on it. When the caller's task already holds activities, the
                        // new instance is not the task root, so handleUri resolves the path
                        // instead of parking it again.
                        data = uri
                    },
                )
            }
        }
    }
}
