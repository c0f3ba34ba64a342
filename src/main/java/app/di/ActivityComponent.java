/*
 * Declares the activity-level Hilt component, which gives each activity its injected members and
 * is the parent of that activity's fragment, view and view model components. An instance comes
 * from ActivityRetainedComponent.activityComponentBuilder: ActivityComponentBuilder takes the
 * Activity, and build() expects activity(...) to have been called first. The fragment, view and
 * view model builders it returns produce child components that see this component's bindings, so
 * activity-scoped objects are shared with them. The view model keys and the internal factory
 * factory let Hilt's default factory build view models for the activity. Each abstract method
 * overrides a supertype declaration, so its name and signature must match that declaration.
 */
package app.di;

import android.app.Activity;

import app.di.search.SearchSellerActivityInjector;
import app.di.search.SearchSellerResultActivityInjector;
import app.di.shortcut.ShortCutStoreActivityInjector;
import app.di.shortcut.ShortCutStoreMapActivityInjector;
import app.review.ui.ReviewWriteComponent;
import app.review.ui.ReviewWriteFirstStepComponent;
import authwebview.AuthWebViewActivityInjector;
import banner.BannerListActivityInjector;
import bottomsheet.BottomSheetWebViewActivityInjector;
import brand.BrandMapActivityInjector;
import brand.BrandSearchActivityInjector;
import cart.CartActivityInjector;
import cert.CertAndAgreeActivityInjector;
import couponproduct.CouponAvailableProductListActivityInjector;
import cu.CuActivityInjector;
import cu.CuDiscountGroupActivityInjector;
import date.PickupDateReservationActivityInjector;
import app.di.deeplink.DeepLinkActivityInjector;
import dutyfreeshop.TelvaTroShopActivityInjector;
import emoji.ChangeEmojiActivityInjector;
import folderedit.WishFolderEditActivityInjector;
import globalshipment.ShortCutGlobalShipmentActivityInjector;
import app.improve.ImproveActivityInjector;
import app.di.invite.InviteActivityInjector;
import location.LocationActivityInjector;
import login.DailyshotLoginActivityInjector;
import login.LoginPlatformActivityInjector;
import main.MainActivityInjector;
import mycoupon.MyCouponActivityInjector;
import obleria.ObleRiaPopupActivityInjector;
import notice.detail.ui.NoticeDetailActivityInjector;
import app.notice.NoticeListActivityInjector;
import notification.NotificationListActivityInjector;
import notisetting.NotiSettingActivityInjector;
import ordercancel.OrderCancelActivityInjector;
import partner.PartnerActivityInjector;
import password.PasswordResetActivityInjector;
import paymentdetail.PaymentDetailActivityInjector;
import paymenthistory.PaymentHistoryComponent;
import phone.ChangePhoneNumActivityInjector;
import pickupseller.PickupSellerMapActivityInjector;
import point.MyPointComponent;
import pricecomparison.SellerPriceComparisonActivityInjector;
import product.category.ProductCategoryComponent;
import productedit.WishProductEditActivityInjector;
import productgroup.ProductGroupComponent;
import productlist.ProductListActivityInjector;
import productlist.RecentlyProductMoreActivityInjector;
import productsection.ProductSectionComponent;
import productwithseller.SearchProductWithSellerActivityInjector;
import productwithseller.SearchResultProductWithSellerActivityInjector;
import app.repurchase2.RepurchasedProductActivityInjector;
import restock.RestockListComponent;
import reviewdetail.ReviewDetailComponent;
import reviewfeed.ReviewFeedListComponent;
import app.di.review.ReviewListActivityInjector;
import search.SearchActivityInjector;
import sellerchangemap.SellerChangeMapComponent;
import sellerdetail.SellerActivityInjector;
import sellermap.SellerMapActivityInjector;
import sellerselect.SellerSelectActivityInjector;
import server.ServerCheckActivityInjector;
import server.ServerWaitActivityInjector;
import app.setting.SettingActivityInjector;
import shipment.ShortCutShipmentActivityInjector;
import app.di.signup.SignUpActivityInjector;
import app.splash.SplashActivityInjector;
import transparent.TransparentCouponActivityInjector;
import transparent.TransparentPopupActivityInjector;
import updatedetail.UpdateDetailActivityInjector;
import updatelist.UpdateListActivityInjector;
import viewer.ImageViewerActivityInjector;
import withdraw.WithdrawActivityInjector;

import java.util.Map;

import shaker.bar.com.presentation.ui.improve.ImproveActivity;
import shaker.bar.com.presentation.ui.notice_detail.NoticeDetailActivity;
import shaker.bar.com.presentation.ui.notice_list.NoticeListActivity;
import shaker.bar.com.presentation.ui.repurchased_product.RepurchasedProductActivity;
import shaker.bar.com.presentation.ui.update_detail.UpdateDetailActivity;
import shaker.bar.com.presentation.ui.update_list.UpdateListActivity;
import shaker.bar.com.presentation.view.DeepLinkActivity;
import shaker.bar.com.presentation.view.auth.cert.CertAndAgreeActivity;
import shaker.bar.com.presentation.view.auth.login.EvsanoLoginActivity;
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity;
import shaker.bar.com.presentation.view.auth.password.PasswordResetActivity;
import shaker.bar.com.presentation.view.auth.signup.SignUpActivity;
import shaker.bar.com.presentation.view.banner.BannerListActivity;
import shaker.bar.com.presentation.view.cart.CartActivity;
import shaker.bar.com.presentation.view.coupon.my.MyCouponActivity;
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity;
import shaker.bar.com.presentation.view.cu.CuActivity;
import shaker.bar.com.presentation.view.cu.CuDiscountGroupActivity;
import shaker.bar.com.presentation.view.date.PickupDateReservationActivity;
import shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopActivity;
import shaker.bar.com.presentation.view.emoji.ChangeEmojiActivity;
import shaker.bar.com.presentation.view.invite.InviteActivity;
import shaker.bar.com.presentation.view.location.LocationActivity;
import shaker.bar.com.presentation.view.main.MainActivity;
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditActivity;
import shaker.bar.com.presentation.view.main.wish.product_edit.WishProductEditActivity;
import shaker.bar.com.presentation.view.map.pickup_seller.PickupSellerMapActivity;
import shaker.bar.com.presentation.view.obleria.ObleRiaPopupActivity;
import shaker.bar.com.presentation.view.notification.NotificationListActivity;
import shaker.bar.com.presentation.view.partner.PartnerActivity;
import shaker.bar.com.presentation.view.payment.cancel.OrderCancelActivity;
import shaker.bar.com.presentation.view.payment.detail.PaymentDetailActivity;
import shaker.bar.com.presentation.view.payment.detail.map.SellerChangeMapActivity;
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity;
import shaker.bar.com.presentation.view.point.MyPointActivity;
import shaker.bar.com.presentation.view.product.category.ProductCategoryActivity;
import shaker.bar.com.presentation.view.product.group.ProductGroupActivity;
import shaker.bar.com.presentation.view.product.section.ProductSectionActivity;
import shaker.bar.com.presentation.view.restock.RestockListActivity;
import shaker.bar.com.presentation.view.review.detail.ReviewDetailActivity;
import shaker.bar.com.presentation.view.review.feed.ReviewFeedListActivity;
import shaker.bar.com.presentation.view.review.list.ReviewListActivity;
import shaker.bar.com.presentation.view.review.write.ReviewWriteActivity;
import shaker.bar.com.presentation.view.review.write.ReviewWriteFirstStepActivity;
import shaker.bar.com.presentation.view.search.SearchActivity;
import shaker.bar.com.presentation.view.search.product.RecentlyProductMoreActivity;
import shaker.bar.com.presentation.view.search.product.SearchProductResultActivity;
import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity;
import shaker.bar.com.presentation.view.search.seller.SearchSellerResultActivity;
import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerActivity;
import shaker.bar.com.presentation.view.search.temp.SearchResultProductWithSellerActivity;
import shaker.bar.com.presentation.view.seller.brand.BrandMapActivity;
import shaker.bar.com.presentation.view.seller.brand.BrandSearchActivity;
import shaker.bar.com.presentation.view.seller.detail.SellerActivity;
import shaker.bar.com.presentation.view.seller.map.SellerMapActivity;
import shaker.bar.com.presentation.view.seller.price_comparison.SellerPriceComparisonActivity;
import shaker.bar.com.presentation.view.seller.select.SellerSelectActivity;
import shaker.bar.com.presentation.view.server.ServerCheckActivity;
import shaker.bar.com.presentation.view.server.ServerWaitActivity;
import shaker.bar.com.presentation.view.setting.SettingActivity;
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity;
import shaker.bar.com.presentation.view.setting.phone.ChangePhoneNumActivity;
import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentActivity;
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentActivity;
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity;
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapActivity;
import shaker.bar.com.presentation.view.splash.SplashActivity;
import shaker.bar.com.presentation.view.transparent.TransparentCouponActivity;
import shaker.bar.com.presentation.view.transparent.TransparentPopupActivity;
import shaker.bar.com.presentation.view.transparent.bottomsheet.BottomSheetWebViewActivity;
import shaker.bar.com.presentation.view.viewer.ImageViewerActivity;
import shaker.bar.com.presentation.view.webview.AppleLoginWebViewActivity;
import shaker.bar.com.presentation.view.webview.AppleLoginWebViewComponent;
import shaker.bar.com.presentation.view.webview.EventWebViewActivity;
import shaker.bar.com.presentation.view.webview.EventWebViewComponent;
import shaker.bar.com.presentation.view.webview.FullWebViewActivity;
import shaker.bar.com.presentation.view.webview.FullWebViewComponent;
import shaker.bar.com.presentation.view.webview.WebViewComponent;
import shaker.bar.com.presentation.view.webview.PaymentRegisterWebViewActivity;
import shaker.bar.com.presentation.view.webview.PaymentRegisterWebViewComponent;
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity;
import shaker.bar.com.presentation.view.webview.PaymentWebViewComponent;
import shaker.bar.com.presentation.view.webview.WebViewActivity;
import shaker.bar.com.presentation.view.webview.account.FindAccountActivity;
import shaker.bar.com.presentation.view.webview.account.FindAccountActivityInjector;
import shaker.bar.com.presentation.view.webview.auth.AuthWebViewActivity;
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity;
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewInjector;
import shaker.bar.com.presentation.view.webview.shipping.InputShippingInfoWebView;
import shaker.bar.com.presentation.view.webview.shipping.InputShippingInfoWebViewInjector;
import shaker.bar.com.presentation.view.withdraw.WithdrawActivity;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component; declares the member injector of every activity.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
        ImproveActivityInjector,
        NoticeDetailActivityInjector,
        NoticeListActivityInjector,
        RepurchasedProductActivityInjector,
        UpdateDetailActivityInjector,
        UpdateListActivityInjector,
        DeepLinkActivityInjector,
        CertAndAgreeActivityInjector,
        DailyshotLoginActivityInjector,
        LoginPlatformActivityInjector,
        PasswordResetActivityInjector,
        SignUpActivityInjector,
        BannerListActivityInjector,
        CartActivityInjector,
        MyCouponActivityInjector,
        CouponAvailableProductListActivityInjector,
        CuActivityInjector,
        CuDiscountGroupActivityInjector,
        PickupDateReservationActivityInjector,
        TelvaTroShopActivityInjector,
        ChangeEmojiActivityInjector,
        InviteActivityInjector,
        LocationActivityInjector,
        MainActivityInjector,
        WishFolderEditActivityInjector,
        WishProductEditActivityInjector,
        PickupSellerMapActivityInjector,
        ObleRiaPopupActivityInjector,
        NotificationListActivityInjector,
        PartnerActivityInjector,
        OrderCancelActivityInjector,
        PaymentDetailActivityInjector,
        SellerChangeMapComponent,
        PaymentHistoryComponent,
        MyPointComponent,
        ProductCategoryComponent,
        ProductGroupComponent,
        ProductSectionComponent,
        RestockListComponent,
        ReviewDetailComponent,
        ReviewFeedListComponent,
        ReviewListActivityInjector,
        ReviewWriteComponent,
        ReviewWriteFirstStepComponent,
        SearchActivityInjector,
        RecentlyProductMoreActivityInjector,
        ProductListActivityInjector,
        SearchSellerActivityInjector,
        SearchSellerResultActivityInjector,
        SearchProductWithSellerActivityInjector,
        SearchResultProductWithSellerActivityInjector,
        BrandMapActivityInjector,
        BrandSearchActivityInjector,
        SellerActivityInjector,
        SellerMapActivityInjector,
        SellerPriceComparisonActivityInjector,
        SellerSelectActivityInjector,
        ServerCheckActivityInjector,
        ServerWaitActivityInjector,
        SettingActivityInjector,
        NotiSettingActivityInjector,
        ChangePhoneNumActivityInjector,
        ShortCutGlobalShipmentActivityInjector,
        ShortCutShipmentActivityInjector,
        ShortCutStoreActivityInjector,
        ShortCutStoreMapActivityInjector,
        SplashActivityInjector,
        TransparentCouponActivityInjector,
        TransparentPopupActivityInjector,
        BottomSheetWebViewActivityInjector,
        ImageViewerActivityInjector,
        AppleLoginWebViewComponent,
        EventWebViewComponent,
        FullWebViewComponent,
        PaymentRegisterWebViewComponent,
        PaymentWebViewComponent,
        WebViewComponent,
        FindAccountActivityInjector,
        AuthWebViewActivityInjector,
        ProductDetailWebViewInjector,
        InputShippingInfoWebViewInjector,
        WithdrawActivityInjector
{
    // FragmentComponentBuilder is also the supertype of FragmentComponent.FragmentComponentBuilder, so fragment
    // components are created from an activity component. Changing the type here or there breaks
    // that link.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // ViewModelComponentBuilder is also the supertype of ViewModelComponent.ViewModelComponentBuilder, so view model
    // components are built from the activity level, not from the fragment level.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Nested without a modifier, so only code in app.di can name this interface. Code elsewhere
    // sees it through dagger.hilt.android.internal.builders.ActivityComponentBuilder, the type ActivityRetainedComponent.activityComponentBuilder returns.
    interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Returns the dagger.hilt.android.internal.builders.ActivityComponentBuilder supertype, not this interface, so a chained call keeps only the
         * methods dagger.hilt.android.internal.builders.ActivityComponentBuilder declares.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

        /**
         * Narrowed return type: dagger.hilt.android.components.ActivityComponent is among the types ActivityComponent itself implements.
         */
        @Override
        dagger.hilt.android.components.ActivityComponent build();
    }

    // Raw Map, so the compiler checks no key or value types at this point; Hilt's view model
    // factory reads these keys to decide which requested view models it builds through the
    // ViewModelComponent.
    @Override
    public abstract Map getViewModelKeys();

    // FragmentComponent declares this method with the same return type, DefaultViewModelFactories.InternalFactoryFactory. Changing that
    // type here means changing it there as well.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Dagger's implementation of this abstract method sets the @Inject fields and methods of the
    // given activity from this component's bindings.
    @Override
    public abstract void injectAppleLoginWebViewActivity(AppleLoginWebViewActivity activity);

    // Only members declared on AuthWebViewActivity and its supertypes are set; members that exist
    // only in a subclass stay unset.
    @Override
    public abstract void injectAuthWebViewActivity(AuthWebViewActivity activity);

    // Every binding that BannerListActivity's injected members need must come from this component
    // or an ancestor, or Dagger fails the build.
    @Override
    public abstract void injectBannerListActivity(BannerListActivity activity);

    // @Override requires an interface in the implements list to declare this exact signature, so a
    // rename has to be made on both sides.
    @Override
    public abstract void injectBottomSheetWebViewActivity(BottomSheetWebViewActivity activity);

    // Call this once, before the injected members are read; until then those fields keep their
    // Java default values.
    @Override
    public abstract void injectBrandMapActivity(BrandMapActivity activity);

    // Activity-scoped objects injected here are the same instances that fragments built from this
    // component receive.
    @Override
    public abstract void injectBrandSearchActivity(BrandSearchActivity activity);

    // A caller holding only an Activity reference has to cast it to CartActivity, because the
    // parameter type is fixed.
    @Override
    public abstract void injectCartActivity(CartActivity activity);

    // A second call on the same instance injects again, and unscoped bindings may then supply new
    // objects.
    @Override
    public abstract void injectCertAndAgreeActivity(CertAndAgreeActivity activity);

    // Values scoped to the retained component survive a configuration change, while
    // activity-scoped ones are rebuilt with the new component.
    @Override
    public abstract void injectChangeEmojiActivity(ChangeEmojiActivity activity);

    // Each new screen needs its own method like this one, because a members-injection method
    // covers only its parameter's type.
    @Override
    public abstract void injectChangePhoneNumActivity(ChangePhoneNumActivity activity);

    // Sets the injected members of the given instance from the bindings this component and its
    // ancestors can reach.
    @Override
    public abstract void injectCouponAvailableProductListActivity(CouponAvailableProductListActivity activity);

    // Missing bindings for CuActivity's members are reported when Dagger builds the graph, not at
    // runtime.
    @Override
    public abstract void injectCuActivity(CuActivity activity);

    // Only CuDiscountGroupActivity's declared and inherited @Inject members are set; subclass
    // members are not.
    @Override
    public abstract void injectCuDiscountGroupActivity(CuDiscountGroupActivity activity);

    // The signature must stay identical to the one in the declaring interface, or the @Override no
    // longer compiles.
    @Override
    public abstract void injectEvsanoLoginActivity(EvsanoLoginActivity activity);

    // Injection reads the graph of this activity's component, so objects bound to another activity
    // are not visible here.
    @Override
    public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

    // Invoke before any injected field is used; the fields are not set until this method runs.
    @Override
    public abstract void injectTelvaTroShopActivity(TelvaTroShopActivity activity);

    // The webview screens in the implements list are tied in through interfaces named as
    // components, not as injectors, but the call works the same way.
    @Override
    public abstract void injectEventWebViewActivity(EventWebViewActivity activity);

    // The parameter type decides which members are injected, so passing a subtype does not inject
    // that subtype's own fields.
    @Override
    public abstract void injectFindAccountActivity(FindAccountActivity activity);

    // The activity's injected members may draw on singleton, retained and activity-scoped bindings
    // alike.
    @Override
    public abstract void injectFullWebViewActivity(FullWebViewActivity activity);

    // Scoped bindings injected here are shared with every view component created from
    // viewComponentBuilder.
    @Override
    public abstract void injectImageViewerActivity(ImageViewerActivity activity);

    // Renaming ImproveActivity means renaming this parameter type and the declaring interface's
    // signature together.
    @Override
    public abstract void injectImproveActivity(ImproveActivity activity);

    // The parameter is named activity even though its type is InputShippingInfoWebView; only the
    // type affects what is injected.
    @Override
    public abstract void injectInputShippingInfoWebView(InputShippingInfoWebView activity);

    // Calling before the activity's injected members are needed keeps them from being read as
    // unset defaults.
    @Override
    public abstract void injectInviteActivity(InviteActivity activity);

    // Any @Inject method on LocationActivity runs during this call, after the injected fields have
    // been set.
    @Override
    public abstract void injectLocationActivity(LocationActivity activity);

    // Each binding needed here must be declared in a module installed in this component or an
    // ancestor.
    @Override
    public abstract void injectLoginPlatformActivity(LoginPlatformActivity activity);

    // The activity's members share activity-scoped instances with the MainActivity's fragments,
    // which are built from this component.
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    // Only the declared type's members are injected; a subclass of MyCouponActivity needs its own
    // method.
    @Override
    public abstract void injectMyCouponActivity(MyCouponActivity activity);

    // The override must match a declaring supertype in the implements list exactly.
    @Override
    public abstract void injectMyPointActivity(MyPointActivity activity);

    // Retained-scoped values reached here outlive a configuration change of ObleRiaPopupActivity.
    @Override
    public abstract void injectObleRiaPopupActivity(ObleRiaPopupActivity activity);

    // A second call re-injects the members, so unscoped dependencies may be replaced with new
    // objects.
    @Override
    public abstract void injectNotiSettingActivity(NotiSettingActivity activity);

    // Sets the detail screen's injected members from this component; bindings not reachable here
    // fail at build time.
    @Override
    public abstract void injectNoticeDetailActivity(NoticeDetailActivity activity);

    // Declared fields stay at their defaults until this runs, so it must come before they are
    // used.
    @Override
    public abstract void injectNoticeListActivity(NoticeListActivity activity);

    // Activity-scoped instances given here are the same ones the activity's child components
    // receive.
    @Override
    public abstract void injectNotificationListActivity(NotificationListActivity activity);

    // Injection covers only OrderCancelActivity and its supertypes' @Inject members.
    @Override
    public abstract void injectOrderCancelActivity(OrderCancelActivity activity);

    // Changing the parameter type requires changing the declaring interface as well, because of
    // @Override.
    @Override
    public abstract void injectPartnerActivity(PartnerActivity activity);

    // The members injected here may depend on singleton and retained bindings from ancestor
    // components.
    @Override
    public abstract void injectPasswordResetActivity(PasswordResetActivity activity);

    // Must run before the injected members are used; the component does not call it on its own.
    @Override
    public abstract void injectPaymentDetailActivity(PaymentDetailActivity activity);

    // Paired with PaymentHistoryComponent in the implements list, whose declaration this override
    // must match.
    @Override
    public abstract void injectPaymentHistoryActivity(PaymentHistoryActivity activity);

    // Scoped bindings obtained here are shared only within this activity's component, not across
    // activities.
    @Override
    public abstract void injectPaymentRegisterWebViewActivity(PaymentRegisterWebViewActivity activity);

    // Sets the payment webview's injected members; a binding missing from every reachable module
    // stops the build.
    @Override
    public abstract void injectPaymentWebViewActivity(PaymentWebViewActivity activity);

    // Only the members visible on PickupDateReservationActivity's type are injected; subclass
    // fields are ignored.
    @Override
    public abstract void injectPickupDateReservationActivity(PickupDateReservationActivity activity);

    // Activity-scoped objects injected here are reused by the fragments and views that this
    // component creates.
    @Override
    public abstract void injectPickupSellerMapActivity(PickupSellerMapActivity activity);

    // Paired with ProductCategoryComponent in the implements list, which must declare this exact
    // signature.
    @Override
    public abstract void injectProductCategoryActivity(ProductCategoryActivity activity);

    // Injection reads the same component instance as the activity's fragments, so their
    // activity-scoped objects are shared.
    @Override
    public abstract void injectProductDetailWebViewActivity(ProductDetailWebViewActivity activity);

    // Calling this again re-runs injection, and any unscoped dependency may then be a new
    // instance.
    @Override
    public abstract void injectProductGroupActivity(ProductGroupActivity activity);

    // Members set here may combine singleton, retained and activity-scoped values from the
    // component chain.
    @Override
    public abstract void injectProductSectionActivity(ProductSectionActivity activity);

    // The parameter type limits injection to RecentlyProductMoreActivity's own and inherited
    // members.
    @Override
    public abstract void injectRecentlyProductMoreActivity(RecentlyProductMoreActivity activity);

    // The signature here and in the declaring interface must change together, or @Override fails.
    @Override
    public abstract void injectRepurchasedProductActivity(RepurchasedProductActivity activity);

    // Injected fields are unset until this call, so it must run before the activity reads them.
    @Override
    public abstract void injectRestockListActivity(RestockListActivity activity);

    // Retained-scoped values reached here survive recreation of the detail screen; activity-scoped
    // ones do not.
    @Override
    public abstract void injectReviewDetailActivity(ReviewDetailActivity activity);

    // Activity-scoped objects injected here are shared with the feed screen's child components.
    @Override
    public abstract void injectReviewFeedListActivity(ReviewFeedListActivity activity);

    // Each binding required by ReviewListActivity's members must be reachable from this component
    // or above.
    @Override
    public abstract void injectReviewListActivity(ReviewListActivity activity);

    // The write screen's injected members are filled from this component's graph when this is
    // called.
    @Override
    public abstract void injectReviewWriteActivity(ReviewWriteActivity activity);

    // A subtype passed here gets only ReviewWriteFirstStepActivity's members injected, not the
    // subtype's own.
    @Override
    public abstract void injectReviewWriteFirstStepActivity(ReviewWriteFirstStepActivity activity);

    // Dagger checks at build time that every dependency of the search screen's members can be
    // provided.
    @Override
    public abstract void injectSearchActivity(SearchActivity activity);

    // Sets the result screen's injected members; injected fields are not filled until this call.
    @Override
    public abstract void injectSearchProductResultActivity(SearchProductResultActivity activity);

    // The parameter type must match the declaring interface's signature exactly.
    @Override
    public abstract void injectSearchProductWithSellerActivity(SearchProductWithSellerActivity activity);

    // Activity-scoped instances given here are shared with any fragment this activity's component
    // builds.
    @Override
    public abstract void injectSearchResultProductWithSellerActivity(SearchResultProductWithSellerActivity activity);

    // Repeating the call re-injects, so unscoped dependencies can change identity between calls.
    @Override
    public abstract void injectSearchSellerActivity(SearchSellerActivity activity);

    // Only the declared and inherited @Inject members of SearchSellerResultActivity are set.
    @Override
    public abstract void injectSearchSellerResultActivity(SearchSellerResultActivity activity);

    // Members may use any binding from this component or from the retained and singleton
    // components above it.
    @Override
    public abstract void injectSellerActivity(SellerActivity activity);

    // Paired with SellerChangeMapComponent in the implements list, which must keep the same
    // signature.
    @Override
    public abstract void injectSellerChangeMapActivity(SellerChangeMapActivity activity);

    // Must precede any read of the map screen's injected fields, which stay at defaults until
    // then.
    @Override
    public abstract void injectSellerMapActivity(SellerMapActivity activity);

    // Activity-scoped objects injected here live as long as this activity's component.
    @Override
    public abstract void injectSellerPriceComparisonActivity(SellerPriceComparisonActivity activity);

    // A binding unreachable from this component makes Dagger reject the graph when it is built.
    @Override
    public abstract void injectSellerSelectActivity(SellerSelectActivity activity);

    // Injection uses the static parameter type, so a subclass's extra members need a separate
    // method.
    @Override
    public abstract void injectServerCheckActivity(ServerCheckActivity activity);

    // Retained-scoped values injected here are kept across configuration changes of the waiting
    // screen.
    @Override
    public abstract void injectServerWaitActivity(ServerWaitActivity activity);

    // Renaming SettingActivity requires updating both this override and the interface that
    // declares it.
    @Override
    public abstract void injectSettingActivity(SettingActivity activity);

    // Sets the shortcut screen's injected members from the bindings visible to this component.
    @Override
    public abstract void injectShortCutGlobalShipmentActivity(ShortCutGlobalShipmentActivity activity);

    // Activity-scoped instances injected here are shared with this activity's fragment and view
    // components.
    @Override
    public abstract void injectShortCutShipmentActivity(ShortCutShipmentActivity activity);

    // Only members declared on ShortCutStoreActivity or its supertypes are injected.
    @Override
    public abstract void injectShortCutStoreActivity(ShortCutStoreActivity activity);

    // Injected fields remain at defaults until this call, so it must come before the map uses
    // them.
    @Override
    public abstract void injectShortCutStoreMapActivity(ShortCutStoreMapActivity activity);

    // A second call re-injects every member, so unscoped dependencies may be new instances.
    @Override
    public abstract void injectSignUpActivity(SignUpActivity activity);

    // Each dependency of the splash screen's members must come from this component or an ancestor.
    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    // The override must match the declaring supertype's signature, so parameter and name change
    // together.
    @Override
    public abstract void injectTransparentCouponActivity(TransparentCouponActivity activity);

    // Activity-scoped objects set here are the same ones this activity's child components receive.
    @Override
    public abstract void injectTransparentPopupActivity(TransparentPopupActivity activity);

    // Only the update detail screen's declared and inherited members are injected.
    @Override
    public abstract void injectUpdateDetailActivity(UpdateDetailActivity activity);

    // Must run before the list screen reads its injected fields, which are unset until then.
    @Override
    public abstract void injectUpdateListActivity(UpdateListActivity activity);

    // The plain webview screen is tied in through WebViewComponent, whose declaration this
    // override must match.
    @Override
    public abstract void injectWebViewActivity(WebViewActivity activity);

    // Only members on RenleRiaEditActivity's type and its supertypes are set by this call.
    @Override
    public abstract void injectRenleRiaEditActivity(RenleRiaEditActivity activity);

    // Dependencies of these members must be resolvable from this component chain, or the build
    // fails.
    @Override
    public abstract void injectWishProductEditActivity(WishProductEditActivity activity);

    // Retained-scoped values injected here outlive a configuration change, while activity-scoped
    // ones are rebuilt with the new component.
    @Override
    public abstract void injectWithdrawActivity(WithdrawActivity activity);

    // ViewComponentBuilder is the supertype of ViewComponent.ViewComponentBuilder, so plain view components hang
    // off the activity. Views inside a fragment go through
    // FragmentComponent.viewWithFragmentComponentBuilder instead.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();
}
