package shaker.bar.com;

import binding.AuthBinding;
import app.ui.binding.BannerBinding3;
import binding.ActivityBrandMapBindingImpl;
import binding.ActivityBrandSearchBindingImpl;
import binding.ActivityCartBindingImpl;
import binding.ActivityCertAndAgreeBindingImpl;
import app.ui.binding.ProfileHeaderBinding;
import binding.ActivityChangePhoneNumBindingImpl;
import binding.ActivityCouponAvailableProductListBindingImpl;
import binding.ActivityCuBindingImpl;
import binding.ActivityCuDiscountGroupBindingImpl;
import binding.ActivityDailyshotLoginBindingImpl;
import binding.ActivityDutyfreeshopBindingImpl;
import binding.ActivityFindAccountBindingImpl;
import binding.ActivityFullWebviewBindingImpl;
import binding.ActivityImageViewerBindingImpl;
import binding.ActivityInputShippingInfoWebviewBindingImpl;
import binding.ActivityInviteBindingImpl;
import binding.ActivityLocationBindingImpl;
import binding.ActivityLoginPlatformBindingImpl;
import binding.ActivityMainBindingImpl;
import binding.ActivityMyCouponBindingImpl;
import binding.ActivityMyPointBindingImpl;
import binding.ActivityNestadsPopupBindingImpl;
import binding.ActivityNotiSettingBindingImpl;
import binding.ActivityNotificationListBindingImpl;
import binding.ActivityOrderCancelBindingImpl;
import binding.ActivityPartnerBindingImpl;
import binding.ActivityPasswordResetBindingImpl;
import binding.ActivityPaymentDetailBindingImpl;
import binding.ActivityPaymentHistoryBindingImpl;
import binding.ActivityPaymentRegisterWebviewBindingImpl;
import binding.ActivityPaymentWebviewBindingImpl;
import binding.ActivityPickupDateReservationBindingImpl;
import binding.ActivityPickupSellerMapBindingImpl;
import binding.ActivityProductCategoryBindingImpl;
import binding.ActivityProductDetailWebviewBindingImpl;
import binding.ActivityProductGroupBindingImpl;
import binding.ActivityProductSectionBindingImpl;
import binding.ActivityRecentlyProductMoreBindingImpl;
import binding.ActivityRestockListBindingImpl;
import binding.ActivityReviewDetailBindingImpl;
import binding.ActivityReviewFeedListBindingImpl;
import binding.ActivityReviewListBindingImpl;
import binding.ActivityReviewWriteBindingImpl;
import binding.ActivitySearchBindingImpl;
import binding.ActivitySearchProductResultBindingImpl;
import binding.ActivitySearchProductWithSellerBindingImpl;
import binding.ActivitySearchResultProductWithSellerBindingImpl;
import binding.ActivitySearchSellerBindingImpl;
import binding.ActivitySearchSellerResultBindingImpl;
import binding.ActivitySellerBindingImpl;
import binding.ActivitySellerChangeMapBindingImpl;
import binding.ActivitySellerMapBindingImpl;
import binding.ActivitySellerPriceComparisonBindingImpl;
import binding.ActivitySellerSelectBindingImpl;
import binding.ActivityServerCheckBindingImpl;
import binding.ActivityServerWaitBindingImpl;
import binding.ActivitySettingBindingImpl;
import binding.ActivityShortCutGlobalShipmentBindingImpl;
import binding.ActivityShortCutShipmentBindingImpl;
import binding.ActivityShortCutStoreBindingImpl;
import binding.ActivityShortCutStoreMapBindingImpl;
import binding.ActivitySignUpBindingImpl;
import binding.ActivitySplashBindingImpl;
import binding.ActivityTransparentCouponBindingImpl;
import binding.ActivityTransparentPopupBindingImpl;
import binding.ActivityWebviewBindingImpl;
import binding.ActivityWebviewBottomSheetBindingImpl;
import binding.ActivityWebviewEventBindingImpl;
import binding.ActivityWishFolderEditBindingImpl;
import binding.ActivityWishProductEditBindingImpl;
import binding.ActivityWithdrawBindingImpl;
import binding.CustomViewServiceTypeTagBindingImpl;
import binding.DialogAccountRegisteredBindingImpl;
import binding.DialogAccountRejoinBlockedBindingImpl;
import binding.DialogBarcodeBindingImpl;
import binding.DialogBenefitBindingImpl;
import binding.DialogBottomSheetBindingImpl;
import binding.DialogBottomSheetCouponBindingImpl;
import binding.DialogBottomSheetCouponFilterBindingImpl;
import binding.DialogBottomSheetCouponListBindingImpl;
import binding.DialogBottomSheetDailyshotListBindingImpl;
import binding.DialogBottomSheetDepartureBindingImpl;
import binding.DialogBottomSheetNotificationGuideBindingImpl;
import binding.DialogBottomSheetNotificationNudgeBindingImpl;
import binding.DialogBottomSheetNotificationSettingBindingImpl;
import binding.DialogBottomSheetPassportBindingImpl;
import binding.DialogBottomSheetPickupGuideBindingImpl;
import binding.DialogBottomSheetTastingNoteAddBindingImpl;
import binding.DialogBottomSheetWebviewBindingImpl;
import binding.DialogBottomSheetWishFolderEditBindingImpl;
import binding.DialogBottomSheetWishFolderSelectBindingImpl;
import binding.DialogCallBindingImpl;
import binding.DialogChangePaymentDomainBindingImpl;
import binding.DialogDutyfreeshopNoticeBindingImpl;
import binding.DialogFilterBindingImpl;
import binding.DialogFilterNewBindingImpl;
import binding.DialogLocationGuideBindingImpl;
import binding.DialogMessageBindingImpl;
import binding.DialogNotificationTurnOffBindingImpl;
import binding.DialogOrderCancelBindingImpl;
import binding.DialogPassportRegisterBindingImpl;
import binding.DialogPassportRegistrationInformationBindingImpl;
import binding.DialogProductOrderBindingImpl;
import binding.DialogProgressBindingImpl;
import binding.DialogQrcodeBindingImpl;
import binding.DialogRequestRestockBindingImpl;
import binding.DialogSellerGroupBySamePriceBindingImpl;
import binding.DialogSellerOperatingBindingImpl;
import binding.DialogServiceTypeInfoBindingImpl;
import binding.DialogSignUpCompleteBindingImpl;
import binding.DialogSortBottomSheetBindingImpl;
import binding.DialogUpdateBindingImpl;
import binding.DialogWebviewBindingImpl;
import binding.FragmentCartBindingImpl;
import binding.FragmentCuBarBindingImpl;
import binding.FragmentCuMapBindingImpl;
import binding.FragmentHomeTabBindingImpl;
import binding.FragmentLocationDummyBindingImpl;
import binding.FragmentLocationGuideBindingImpl;
import binding.FragmentLocationListBindingImpl;
import binding.FragmentLocationRadiusEditBindingImpl;
import binding.FragmentLocationSearchBindingImpl;
import binding.FragmentMainHomeBindingImpl;
import binding.FragmentMainMypageBindingImpl;
import binding.FragmentMainSellerBindingImpl;
import binding.FragmentMainWishBindingImpl;
import binding.FragmentMyCouponBindingImpl;
import binding.FragmentProductCategoryBindingImpl;
import binding.FragmentProductSectionTabBindingImpl;
import binding.FragmentSearchProductBindingImpl;
import binding.FragmentSearchSellerBindingImpl;
import binding.FragmentSplashNestadsBindingImpl;
import binding.FragmentWebviewTabBindingImpl;
import binding.ItemAutoCompleteBindingImpl;
import binding.ItemAutoCompleteHeaderBindingImpl;
import binding.ItemAutoCompleteRegionBindingImpl;
import binding.ItemAutoCompleteSellerBindingImpl;
import binding.ItemAutoCompleteSingleTextBindingImpl;
import binding.ItemBannerBindingImpl;
import binding.ItemBannerListBindingImpl;
import binding.ItemBannerPagerBindingImpl;
import binding.ItemCalendarDayBindingImpl;
import binding.ItemCalendarWeekBindingImpl;
import binding.ItemCancelReasonBindingImpl;
import binding.ItemCartBindingImpl;
import binding.ItemCartFooterBindingImpl;
import binding.ItemCartHeaderBindingImpl;
import binding.ItemClusterBindingImpl;
import binding.ItemCouponBindingImpl;
import binding.ItemCuDiscountGroupBindingImpl;
import binding.ItemCuOrderHistoryBindingImpl;
import binding.ItemDailyshotBottomSheetListBindingImpl;
import binding.ItemEmojiBindingImpl;
import binding.ItemFilterBarBindingImpl;
import binding.ItemFilterButtonBindingImpl;
import binding.ItemFilterMenuBindingImpl;
import binding.ItemFilterSectionHeaderBindingImpl;
import binding.ItemFilterSectionPriceBindingImpl;
import binding.ItemFilterSectionSelectBindingImpl;
import binding.ItemFilterSectionSelectButtonBindingImpl;
import binding.ItemFilterSelectedBindingImpl;
import binding.ItemFullwidthSliderBindingImpl;
import binding.ItemHomeTabBindingImpl;
import binding.ItemImageViewerBindingImpl;
import binding.ItemLabelValueBindingImpl;
import binding.ItemLocationEditBindingImpl;
import binding.ItemLocationEditSkeletonBindingImpl;
import binding.ItemLocationListBindingImpl;
import binding.ItemLocationListBannerBindingImpl;
import binding.ItemMapBubbleBindingImpl;
import binding.ItemMapBubbleSelectedBindingImpl;
import binding.ItemMapInfowindowBindingImpl;
import binding.ItemMapServiceTabBindingImpl;
import binding.ItemMyCouponBindingImpl;
import binding.ItemMyPointListBindingImpl;
import binding.ItemNotificationContentBindingImpl;
import binding.ItemNotificationFooterBindingImpl;
import binding.ItemNotificationHeaderBindingImpl;
import binding.ItemOrderDetailBindingImpl;
import binding.ItemOrderDutyfreeshopBindingImpl;
import binding.ItemOrderFullRefundBindingImpl;
import binding.ItemOrderInPaymentBindingImpl;
import binding.ItemOrderInquiryBindingImpl;
import binding.ItemOrderNoButtonBindingImpl;
import binding.ItemOrderProductBindingImpl;
import binding.ItemOrderTotalCancelBindingImpl;
import binding.ItemPaymentBindingImpl;
import binding.ItemPaymentHistoryBannerBindingImpl;
import binding.ItemPaymentInfoInCartBindingImpl;
import binding.ItemProductGridBindingImpl;
import binding.ItemProductGridHorizontalBindingImpl;
import binding.ItemProductGridSkeletonBindingImpl;
import binding.ItemProductHorizontalBindingImpl;
import binding.ItemProductHorizontalSkeletonBindingImpl;
import binding.ItemProductLinearBindingImpl;
import binding.ItemProductLinearDeleteBindingImpl;
import binding.ItemProductLinearSkeletonBindingImpl;
import binding.ItemProductLinearSkeletonAutoBindingImpl;
import binding.ItemProductOrderHeaderBindingImpl;
import binding.ItemRecentlyProductBindingImpl;
import binding.ItemRecentlyProductGridBindingImpl;
import binding.ItemRecentlySearchKeywordBindingImpl;
import binding.ItemRestockBindingImpl;
import binding.ItemReviewFeedBannerBindingImpl;
import binding.ItemReviewFeedImageBindingImpl;
import binding.ItemReviewFeedListBindingImpl;
import binding.ItemReviewInformationBindingImpl;
import binding.ItemReviewInformationGraphBindingImpl;
import binding.ItemReviewInformationTextBindingImpl;
import binding.ItemReviewListBindingImpl;
import binding.ItemReviewListImageBindingImpl;
import binding.ItemReviewWriteImageBindingImpl;
import binding.ItemReviewWriteImageButtonBindingImpl;
import binding.ItemRowMenuBindingImpl;
import binding.ItemSearchAddressBindingImpl;
import binding.ItemSearchHistoryBindingImpl;
import binding.ItemSearchKeywordBindingImpl;
import binding.ItemSearchResultEmptyBindingImpl;
import binding.ItemSearchResultEmptyMessageBindingImpl;
import binding.ItemSearchResultHeaderBindingImpl;
import binding.ItemSearchSellerHistoryBindingImpl;
import binding.ItemSearchSimilarProductBindingImpl;
import binding.ItemSectionBannerMiddleBindingImpl;
import binding.ItemSectionBannerTopBindingImpl;
import binding.ItemSectionFooterBindingImpl;
import binding.ItemSectionFooterLoadingBindingImpl;
import binding.ItemSectionMenuShortcutBindingImpl;
import binding.ItemSectionProductBindingImpl;
import binding.ItemSectionServiceShortcutBindingImpl;
import binding.ItemSellerBindingImpl;
import binding.ItemSellerOfProductBindingImpl;
import binding.ItemSellerPriceComparisonBindingImpl;
import binding.ItemSellerPriceComparisonEmptyBindingImpl;
import binding.ItemSellerPriceComparisonHeaderBindingImpl;
import binding.ItemSellerPriceComparisonSkeletonBindingImpl;
import binding.ItemSellerProductHeaderBindingImpl;
import binding.ItemServerCheckSectionBindingImpl;
import binding.ItemServiceTypeTagBindingImpl;
import binding.ItemShipmentInfoBindingImpl;
import binding.ItemShortcutBindingImpl;
import binding.ItemSortInBottomModalBindingImpl;
import binding.ItemStoreBindingImpl;
import binding.ItemStoreMainInfoBindingImpl;
import binding.ItemSubCategoryTabBindingImpl;
import binding.ItemThumbHelpBindingImpl;
import binding.ItemThumbnailEmblemBindingImpl;
import binding.ItemWishFolderBindingImpl;
import binding.ItemWishFolderEditBindingImpl;
import binding.ItemWishFolderHorizontalBindingImpl;
import binding.ItemWishListHeaderBindingImpl;
import binding.ItemWishProductEditBindingImpl;
import binding.ItemWishTotalFolderBindingImpl;
import binding.LayoutCalendarBindingImpl;
import binding.LayoutCouponBindingImpl;
import binding.LayoutEmptyListBindingImpl;
import binding.LayoutEmptyLoginBindingImpl;
import binding.LayoutFilterBarBindingImpl;
import binding.LayoutFilterSelectedBindingImpl;
import binding.LayoutIndicatorAllBindingImpl;
import binding.LayoutIndicatorCountBindingImpl;
import binding.LayoutSellerPriceComparisonBindingImpl;
import binding.LayoutSnackbarHorizontalBindingImpl;
import binding.LayoutSnackbarVerticalBindingImpl;
import binding.LayoutThumbnailBindingImpl;
import binding.LayoutToggleBindingImpl;
import binding.LayoutToolbarBindingImpl;
import binding.LayoutToolbarCountBindingImpl;
import binding.LayoutToolbarCuBindingImpl;
import binding.LayoutToolbarMainLocationBindingImpl;
import binding.LayoutToolbarMainTitleBindingImpl;
import binding.LayoutToolbarPolicyBindingImpl;
import binding.LayoutToolbarSearchBindingImpl;
import binding.NewMypageItemArrowTypeBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tag strings to binding classes. Each layout has to agree
 * across four places: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its case with the
 * exact tag string, and its sKeys entry. Missing one makes getDataBinder return null, throw, or
 * makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 275 with no gaps, in layout-name order. 0 is kept free because it is
   * the "not found" value of both lookups. The range checks in getDataBinder compare these
   * numbers, so inserting or renumbering a constant shifts which helper receives it.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYBANNERLIST = 2;

  private static final int LAYOUT_ACTIVITYBRANDMAP = 3;

  private static final int LAYOUT_ACTIVITYBRANDSEARCH = 4;

  private static final int LAYOUT_ACTIVITYCART = 5;

  private static final int LAYOUT_ACTIVITYCERTANDAGREE = 6;

  private static final int LAYOUT_ACTIVITYCHANGEEMOJI = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUM = 8;

  private static final int LAYOUT_ACTIVITYCOUPONAVAILABLEPRODUCTLIST = 9;

  private static final int LAYOUT_ACTIVITYCU = 10;

  private static final int LAYOUT_ACTIVITYCUDISCOUNTGROUP = 11;

  private static final int LAYOUT_ACTIVITYDAILYSHOTLOGIN = 12;

  private static final int LAYOUT_ACTIVITYDUTYFREESHOP = 13;

  private static final int LAYOUT_ACTIVITYFINDACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYFULLWEBVIEW = 15;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 16;

  private static final int LAYOUT_ACTIVITYINPUTSHIPPINGINFOWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYINVITE = 18;

  private static final int LAYOUT_ACTIVITYLOCATION = 19;

  private static final int LAYOUT_ACTIVITYLOGINPLATFORM = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 22;

  private static final int LAYOUT_ACTIVITYMYPOINT = 23;

  private static final int LAYOUT_ACTIVITYNESTADSPOPUP = 24;

  private static final int LAYOUT_ACTIVITYNOTISETTING = 25;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 26;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 27;

  private static final int LAYOUT_ACTIVITYPARTNER = 28;

  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 29;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 31;

  private static final int LAYOUT_ACTIVITYPAYMENTREGISTERWEBVIEW = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 33;

  private static final int LAYOUT_ACTIVITYPICKUPDATERESERVATION = 34;

  private static final int LAYOUT_ACTIVITYPICKUPSELLERMAP = 35;

  private static final int LAYOUT_ACTIVITYPRODUCTCATEGORY = 36;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW = 37;

  private static final int LAYOUT_ACTIVITYPRODUCTGROUP = 38;

  private static final int LAYOUT_ACTIVITYPRODUCTSECTION = 39;

  private static final int LAYOUT_ACTIVITYRECENTLYPRODUCTMORE = 40;

  private static final int LAYOUT_ACTIVITYRESTOCKLIST = 41;

  private static final int LAYOUT_ACTIVITYREVIEWDETAIL = 42;

  private static final int LAYOUT_ACTIVITYREVIEWFEEDLIST = 43;

  private static final int LAYOUT_ACTIVITYREVIEWLIST = 44;

  private static final int LAYOUT_ACTIVITYREVIEWWRITE = 45;

  private static final int LAYOUT_ACTIVITYSEARCH = 46;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCTRESULT = 47;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCTWITHSELLER = 48;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTPRODUCTWITHSELLER = 49;

  /**
   * 50 is the last id handled by getDataBinder's own switch. Ids above it are routed through the
   * range checks.
   */
  private static final int LAYOUT_ACTIVITYSEARCHSELLER = 50;

  private static final int LAYOUT_ACTIVITYSEARCHSELLERRESULT = 51;

  private static final int LAYOUT_ACTIVITYSELLER = 52;

  private static final int LAYOUT_ACTIVITYSELLERCHANGEMAP = 53;

  private static final int LAYOUT_ACTIVITYSELLERMAP = 54;

  private static final int LAYOUT_ACTIVITYSELLERPRICECOMPARISON = 55;

  private static final int LAYOUT_ACTIVITYSELLERSELECT = 56;

  private static final int LAYOUT_ACTIVITYSERVERCHECK = 57;

  private static final int LAYOUT_ACTIVITYSERVERWAIT = 58;

  private static final int LAYOUT_ACTIVITYSETTING = 59;

  private static final int LAYOUT_ACTIVITYSHORTCUTGLOBALSHIPMENT = 60;

  private static final int LAYOUT_ACTIVITYSHORTCUTSHIPMENT = 61;

  private static final int LAYOUT_ACTIVITYSHORTCUTSTORE = 62;

  private static final int LAYOUT_ACTIVITYSHORTCUTSTOREMAP = 63;

  private static final int LAYOUT_ACTIVITYSIGNUP = 64;

  private static final int LAYOUT_ACTIVITYSPLASH = 65;

  private static final int LAYOUT_ACTIVITYTRANSPARENTCOUPON = 66;

  private static final int LAYOUT_ACTIVITYTRANSPARENTPOPUP = 67;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 68;

  private static final int LAYOUT_ACTIVITYWEBVIEWBOTTOMSHEET = 69;

  private static final int LAYOUT_ACTIVITYWEBVIEWEVENT = 70;

  private static final int LAYOUT_ACTIVITYWISHFOLDEREDIT = 71;

  private static final int LAYOUT_ACTIVITYWISHPRODUCTEDIT = 72;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 73;

  private static final int LAYOUT_CUSTOMVIEWSERVICETYPETAG = 74;

  private static final int LAYOUT_DIALOGACCOUNTREGISTERED = 75;

  private static final int LAYOUT_DIALOGACCOUNTREJOINBLOCKED = 76;

  private static final int LAYOUT_DIALOGBARCODE = 77;

  private static final int LAYOUT_DIALOGBENEFIT = 78;

  private static final int LAYOUT_DIALOGBOTTOMSHEET = 79;

  private static final int LAYOUT_DIALOGBOTTOMSHEETCOUPON = 80;

  private static final int LAYOUT_DIALOGBOTTOMSHEETCOUPONFILTER = 81;

  private static final int LAYOUT_DIALOGBOTTOMSHEETCOUPONLIST = 82;

  private static final int LAYOUT_DIALOGBOTTOMSHEETDAILYSHOTLIST = 83;

  private static final int LAYOUT_DIALOGBOTTOMSHEETDEPARTURE = 84;

  private static final int LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONGUIDE = 85;

  private static final int LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONNUDGE = 86;

  private static final int LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONSETTING = 87;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPASSPORT = 88;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPICKUPGUIDE = 89;

  private static final int LAYOUT_DIALOGBOTTOMSHEETTASTINGNOTEADD = 90;

  private static final int LAYOUT_DIALOGBOTTOMSHEETWEBVIEW = 91;

  private static final int LAYOUT_DIALOGBOTTOMSHEETWISHFOLDEREDIT = 92;

  private static final int LAYOUT_DIALOGBOTTOMSHEETWISHFOLDERSELECT = 93;

  private static final int LAYOUT_DIALOGCALL = 94;

  private static final int LAYOUT_DIALOGCHANGEPAYMENTDOMAIN = 95;

  private static final int LAYOUT_DIALOGDUTYFREESHOPNOTICE = 96;

  private static final int LAYOUT_DIALOGFILTER = 97;

  private static final int LAYOUT_DIALOGFILTERNEW = 98;

  private static final int LAYOUT_DIALOGLOCATIONGUIDE = 99;

  /**
   * 100 is the upper bound tested before calling internalGetViewDataBinder0. Its case is the last
   * one in that helper.
   */
  private static final int LAYOUT_DIALOGMESSAGE = 100;

  private static final int LAYOUT_DIALOGNOTIFICATIONTURNOFF = 101;

  private static final int LAYOUT_DIALOGORDERCANCEL = 102;

  private static final int LAYOUT_DIALOGPASSPORTREGISTER = 103;

  private static final int LAYOUT_DIALOGPASSPORTREGISTRATIONINFORMATION = 104;

  private static final int LAYOUT_DIALOGPRODUCTORDER = 105;

  private static final int LAYOUT_DIALOGPROGRESS = 106;

  private static final int LAYOUT_DIALOGQRCODE = 107;

  private static final int LAYOUT_DIALOGREQUESTRESTOCK = 108;

  private static final int LAYOUT_DIALOGSELLERGROUPBYSAMEPRICE = 109;

  private static final int LAYOUT_DIALOGSELLEROPERATING = 110;

  private static final int LAYOUT_DIALOGSERVICETYPEINFO = 111;

  private static final int LAYOUT_DIALOGSIGNUPCOMPLETE = 112;

  private static final int LAYOUT_DIALOGSORTBOTTOMSHEET = 113;

  private static final int LAYOUT_DIALOGUPDATE = 114;

  private static final int LAYOUT_DIALOGWEBVIEW = 115;

  private static final int LAYOUT_FRAGMENTCART = 116;

  private static final int LAYOUT_FRAGMENTCUBAR = 117;

  private static final int LAYOUT_FRAGMENTCUMAP = 118;

  private static final int LAYOUT_FRAGMENTHOMETAB = 119;

  private static final int LAYOUT_FRAGMENTLOCATIONDUMMY = 120;

  private static final int LAYOUT_FRAGMENTLOCATIONGUIDE = 121;

  private static final int LAYOUT_FRAGMENTLOCATIONLIST = 122;

  private static final int LAYOUT_FRAGMENTLOCATIONRADIUSEDIT = 123;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 124;

  private static final int LAYOUT_FRAGMENTMAINHOME = 125;

  private static final int LAYOUT_FRAGMENTMAINMYPAGE = 126;

  private static final int LAYOUT_FRAGMENTMAINSELLER = 127;

  private static final int LAYOUT_FRAGMENTMAINWISH = 128;

  private static final int LAYOUT_FRAGMENTMYCOUPON = 129;

  private static final int LAYOUT_FRAGMENTPRODUCTCATEGORY = 130;

  private static final int LAYOUT_FRAGMENTPRODUCTSECTIONTAB = 131;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 132;

  private static final int LAYOUT_FRAGMENTSEARCHSELLER = 133;

  private static final int LAYOUT_FRAGMENTSPLASHNESTADS = 134;

  private static final int LAYOUT_FRAGMENTWEBVIEWTAB = 135;

  private static final int LAYOUT_ITEMAUTOCOMPLETE = 136;

  private static final int LAYOUT_ITEMAUTOCOMPLETEHEADER = 137;

  private static final int LAYOUT_ITEMAUTOCOMPLETEREGION = 138;

  private static final int LAYOUT_ITEMAUTOCOMPLETESELLER = 139;

  private static final int LAYOUT_ITEMAUTOCOMPLETESINGLETEXT = 140;

  private static final int LAYOUT_ITEMBANNER = 141;

  private static final int LAYOUT_ITEMBANNERLIST = 142;

  private static final int LAYOUT_ITEMBANNERPAGER = 143;

  private static final int LAYOUT_ITEMCALENDARDAY = 144;

  private static final int LAYOUT_ITEMCALENDARWEEK = 145;

  private static final int LAYOUT_ITEMCANCELREASON = 146;

  private static final int LAYOUT_ITEMCART = 147;

  private static final int LAYOUT_ITEMCARTFOOTER = 148;

  private static final int LAYOUT_ITEMCARTHEADER = 149;

  private static final int LAYOUT_ITEMCLUSTER = 150;

  private static final int LAYOUT_ITEMCOUPON = 151;

  private static final int LAYOUT_ITEMCUDISCOUNTGROUP = 152;

  private static final int LAYOUT_ITEMCUORDERHISTORY = 153;

  private static final int LAYOUT_ITEMDAILYSHOTBOTTOMSHEETLIST = 154;

  /**
   * 155 is the upper bound tested before calling internalGetViewDataBinder1. Its case is the last
   * one in that helper.
   */
  private static final int LAYOUT_ITEMEMOJI = 155;

  private static final int LAYOUT_ITEMFILTERBAR = 156;

  private static final int LAYOUT_ITEMFILTERBUTTON = 157;

  private static final int LAYOUT_ITEMFILTERMENU = 158;

  private static final int LAYOUT_ITEMFILTERSECTIONHEADER = 159;

  private static final int LAYOUT_ITEMFILTERSECTIONPRICE = 160;

  private static final int LAYOUT_ITEMFILTERSECTIONSELECT = 161;

  private static final int LAYOUT_ITEMFILTERSECTIONSELECTBUTTON = 162;

  private static final int LAYOUT_ITEMFILTERSELECTED = 163;

  private static final int LAYOUT_ITEMFULLWIDTHSLIDER = 164;

  private static final int LAYOUT_ITEMHOMETAB = 165;

  private static final int LAYOUT_ITEMIMAGEVIEWER = 166;

  private static final int LAYOUT_ITEMLABELVALUE = 167;

  private static final int LAYOUT_ITEMLOCATIONEDIT = 168;

  private static final int LAYOUT_ITEMLOCATIONEDITSKELETON = 169;

  private static final int LAYOUT_ITEMLOCATIONLIST = 170;

  private static final int LAYOUT_ITEMLOCATIONLISTBANNER = 171;

  private static final int LAYOUT_ITEMMAPBUBBLE = 172;

  private static final int LAYOUT_ITEMMAPBUBBLESELECTED = 173;

  private static final int LAYOUT_ITEMMAPINFOWINDOW = 174;

  private static final int LAYOUT_ITEMMAPSERVICETAB = 175;

  private static final int LAYOUT_ITEMMYCOUPON = 176;

  private static final int LAYOUT_ITEMMYPOINTLIST = 177;

  private static final int LAYOUT_ITEMNOTIFICATIONCONTENT = 178;

  private static final int LAYOUT_ITEMNOTIFICATIONFOOTER = 179;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 180;

  private static final int LAYOUT_ITEMORDERDETAIL = 181;

  private static final int LAYOUT_ITEMORDERDUTYFREESHOP = 182;

  private static final int LAYOUT_ITEMORDERFULLREFUND = 183;

  private static final int LAYOUT_ITEMORDERINPAYMENT = 184;

  private static final int LAYOUT_ITEMORDERINQUIRY = 185;

  private static final int LAYOUT_ITEMORDERNOBUTTON = 186;

  private static final int LAYOUT_ITEMORDERPRODUCT = 187;

  private static final int LAYOUT_ITEMORDERTOTALCANCEL = 188;

  private static final int LAYOUT_ITEMPAYMENT = 189;

  private static final int LAYOUT_ITEMPAYMENTHISTORYBANNER = 190;

  private static final int LAYOUT_ITEMPAYMENTINFOINCART = 191;

  private static final int LAYOUT_ITEMPRODUCTGRID = 192;

  private static final int LAYOUT_ITEMPRODUCTGRIDHORIZONTAL = 193;

  private static final int LAYOUT_ITEMPRODUCTGRIDSKELETON = 194;

  private static final int LAYOUT_ITEMPRODUCTHORIZONTAL = 195;

  private static final int LAYOUT_ITEMPRODUCTHORIZONTALSKELETON = 196;

  private static final int LAYOUT_ITEMPRODUCTLINEAR = 197;

  private static final int LAYOUT_ITEMPRODUCTLINEARDELETE = 198;

  private static final int LAYOUT_ITEMPRODUCTLINEARSKELETON = 199;

  private static final int LAYOUT_ITEMPRODUCTLINEARSKELETONAUTO = 200;

  private static final int LAYOUT_ITEMPRODUCTORDERHEADER = 201;

  private static final int LAYOUT_ITEMRECENTLYPRODUCT = 202;

  private static final int LAYOUT_ITEMRECENTLYPRODUCTGRID = 203;

  private static final int LAYOUT_ITEMRECENTLYSEARCHKEYWORD = 204;

  private static final int LAYOUT_ITEMRESTOCK = 205;

  private static final int LAYOUT_ITEMREVIEWFEEDBANNER = 206;

  private static final int LAYOUT_ITEMREVIEWFEEDIMAGE = 207;

  private static final int LAYOUT_ITEMREVIEWFEEDLIST = 208;

  private static final int LAYOUT_ITEMREVIEWINFORMATION = 209;

  private static final int LAYOUT_ITEMREVIEWINFORMATIONGRAPH = 210;

  private static final int LAYOUT_ITEMREVIEWINFORMATIONTEXT = 211;

  private static final int LAYOUT_ITEMREVIEWLIST = 212;

  private static final int LAYOUT_ITEMREVIEWLISTIMAGE = 213;

  private static final int LAYOUT_ITEMREVIEWWRITEIMAGE = 214;

  private static final int LAYOUT_ITEMREVIEWWRITEIMAGEBUTTON = 215;

  private static final int LAYOUT_ITEMROWMENU = 216;

  private static final int LAYOUT_ITEMSEARCHADDRESS = 217;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 218;

  private static final int LAYOUT_ITEMSEARCHKEYWORD = 219;

  private static final int LAYOUT_ITEMSEARCHRESULTEMPTY = 220;

  private static final int LAYOUT_ITEMSEARCHRESULTEMPTYMESSAGE = 221;

  private static final int LAYOUT_ITEMSEARCHRESULTHEADER = 222;

  private static final int LAYOUT_ITEMSEARCHSELLERHISTORY = 223;

  private static final int LAYOUT_ITEMSEARCHSIMILARPRODUCT = 224;

  private static final int LAYOUT_ITEMSECTIONBANNERMIDDLE = 225;

  private static final int LAYOUT_ITEMSECTIONBANNERTOP = 226;

  private static final int LAYOUT_ITEMSECTIONFOOTER = 227;

  private static final int LAYOUT_ITEMSECTIONFOOTERLOADING = 228;

  private static final int LAYOUT_ITEMSECTIONMENUSHORTCUT = 229;

  private static final int LAYOUT_ITEMSECTIONPRODUCT = 230;

  private static final int LAYOUT_ITEMSECTIONSERVICESHORTCUT = 231;

  /**
   * 232 is the upper bound tested before calling internalGetViewDataBinder2. Higher ids all go to
   * internalGetViewDataBinder3.
   */
  private static final int LAYOUT_ITEMSELLER = 232;

  private static final int LAYOUT_ITEMSELLEROFPRODUCT = 233;

  private static final int LAYOUT_ITEMSELLERPRICECOMPARISON = 234;

  private static final int LAYOUT_ITEMSELLERPRICECOMPARISONEMPTY = 235;

  private static final int LAYOUT_ITEMSELLERPRICECOMPARISONHEADER = 236;

  private static final int LAYOUT_ITEMSELLERPRICECOMPARISONSKELETON = 237;

  private static final int LAYOUT_ITEMSELLERPRODUCTHEADER = 238;

  private static final int LAYOUT_ITEMSERVERCHECKSECTION = 239;

  private static final int LAYOUT_ITEMSERVICETYPETAG = 240;

  private static final int LAYOUT_ITEMSHIPMENTINFO = 241;

  private static final int LAYOUT_ITEMSHORTCUT = 242;

  private static final int LAYOUT_ITEMSORTINBOTTOMMODAL = 243;

  private static final int LAYOUT_ITEMSTORE = 244;

  private static final int LAYOUT_ITEMSTOREMAININFO = 245;

  private static final int LAYOUT_ITEMSUBCATEGORYTAB = 246;

  private static final int LAYOUT_ITEMTHUMBHELP = 247;

  private static final int LAYOUT_ITEMTHUMBNAILEMBLEM = 248;

  private static final int LAYOUT_ITEMWISHFOLDER = 249;

  private static final int LAYOUT_ITEMWISHFOLDEREDIT = 250;

  private static final int LAYOUT_ITEMWISHFOLDERHORIZONTAL = 251;

  private static final int LAYOUT_ITEMWISHLISTHEADER = 252;

  private static final int LAYOUT_ITEMWISHPRODUCTEDIT = 253;

  private static final int LAYOUT_ITEMWISHTOTALFOLDER = 254;

  private static final int LAYOUT_LAYOUTCALENDAR = 255;

  private static final int LAYOUT_LAYOUTCOUPON = 256;

  private static final int LAYOUT_LAYOUTEMPTYLIST = 257;

  private static final int LAYOUT_LAYOUTEMPTYLOGIN = 258;

  private static final int LAYOUT_LAYOUTFILTERBAR = 259;

  private static final int LAYOUT_LAYOUTFILTERSELECTED = 260;

  private static final int LAYOUT_LAYOUTINDICATORALL = 261;

  private static final int LAYOUT_LAYOUTINDICATORCOUNT = 262;

  private static final int LAYOUT_LAYOUTSELLERPRICECOMPARISON = 263;

  private static final int LAYOUT_LAYOUTSNACKBARHORIZONTAL = 264;

  private static final int LAYOUT_LAYOUTSNACKBARVERTICAL = 265;

  private static final int LAYOUT_LAYOUTTHUMBNAIL = 266;

  private static final int LAYOUT_LAYOUTTOGGLE = 267;

  private static final int LAYOUT_LAYOUTTOOLBAR = 268;

  private static final int LAYOUT_LAYOUTTOOLBARCOUNT = 269;

  private static final int LAYOUT_LAYOUTTOOLBARCU = 270;

  private static final int LAYOUT_LAYOUTTOOLBARMAINLOCATION = 271;

  private static final int LAYOUT_LAYOUTTOOLBARMAINTITLE = 272;

  private static final int LAYOUT_LAYOUTTOOLBARPOLICY = 273;

  private static final int LAYOUT_LAYOUTTOOLBARSEARCH = 274;

  /**
   * 275 is the highest id. It matches the initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and
   * sKeys.
   */
  private static final int LAYOUT_NEWMYPAGEITEMARROWTYPE = 275;

  /**
   * Sized for the 275 entries put below, so the static block fills it without growing the backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(275);

  static {
    // Keys are R.layout resource ids and values are the local ids above. A second put with the
    // same R.layout key would overwrite the first and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner_list, LAYOUT_ACTIVITYBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_map, LAYOUT_ACTIVITYBRANDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_search, LAYOUT_ACTIVITYBRANDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cert_and_agree, LAYOUT_ACTIVITYCERTANDAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_emoji, LAYOUT_ACTIVITYCHANGEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_num, LAYOUT_ACTIVITYCHANGEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_available_product_list, LAYOUT_ACTIVITYCOUPONAVAILABLEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cu, LAYOUT_ACTIVITYCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cu_discount_group, LAYOUT_ACTIVITYCUDISCOUNTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evsano_login, LAYOUT_ACTIVITYDAILYSHOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dutyfreeshop, LAYOUT_ACTIVITYDUTYFREESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_account, LAYOUT_ACTIVITYFINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_webview, LAYOUT_ACTIVITYFULLWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_shipping_info_webview, LAYOUT_ACTIVITYINPUTSHIPPINGINFOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_platform, LAYOUT_ACTIVITYLOGINPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_point, LAYOUT_ACTIVITYMYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_obleria_popup, LAYOUT_ACTIVITYNESTADSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noti_setting, LAYOUT_ACTIVITYNOTISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner, LAYOUT_ACTIVITYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset, LAYOUT_ACTIVITYPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_detail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_register_webview, LAYOUT_ACTIVITYPAYMENTREGISTERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_webview, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_date_reservation, LAYOUT_ACTIVITYPICKUPDATERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_seller_map, LAYOUT_ACTIVITYPICKUPSELLERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_category, LAYOUT_ACTIVITYPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_webview, LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_group, LAYOUT_ACTIVITYPRODUCTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_section, LAYOUT_ACTIVITYPRODUCTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_product_more, LAYOUT_ACTIVITYRECENTLYPRODUCTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restock_list, LAYOUT_ACTIVITYRESTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_detail, LAYOUT_ACTIVITYREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_feed_list, LAYOUT_ACTIVITYREVIEWFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list, LAYOUT_ACTIVITYREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_write, LAYOUT_ACTIVITYREVIEWWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product_result, LAYOUT_ACTIVITYSEARCHPRODUCTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product_with_seller, LAYOUT_ACTIVITYSEARCHPRODUCTWITHSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_product_with_seller, LAYOUT_ACTIVITYSEARCHRESULTPRODUCTWITHSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_seller, LAYOUT_ACTIVITYSEARCHSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_seller_result, LAYOUT_ACTIVITYSEARCHSELLERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller, LAYOUT_ACTIVITYSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_change_map, LAYOUT_ACTIVITYSELLERCHANGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_map, LAYOUT_ACTIVITYSELLERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_price_comparison, LAYOUT_ACTIVITYSELLERPRICECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_select, LAYOUT_ACTIVITYSELLERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_check, LAYOUT_ACTIVITYSERVERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_wait, LAYOUT_ACTIVITYSERVERWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_cut_global_shipment, LAYOUT_ACTIVITYSHORTCUTGLOBALSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_cut_shipment, LAYOUT_ACTIVITYSHORTCUTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_cut_store, LAYOUT_ACTIVITYSHORTCUTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_cut_store_map, LAYOUT_ACTIVITYSHORTCUTSTOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_coupon, LAYOUT_ACTIVITYTRANSPARENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_popup, LAYOUT_ACTIVITYTRANSPARENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_bottom_sheet, LAYOUT_ACTIVITYWEBVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_event, LAYOUT_ACTIVITYWEBVIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_folder_edit, LAYOUT_ACTIVITYWISHFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_product_edit, LAYOUT_ACTIVITYWISHPRODUCTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_service_type_tag, LAYOUT_CUSTOMVIEWSERVICETYPETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_registered, LAYOUT_DIALOGACCOUNTREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_rejoin_blocked, LAYOUT_DIALOGACCOUNTREJOINBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barcode, LAYOUT_DIALOGBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_benefit, LAYOUT_DIALOGBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet, LAYOUT_DIALOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_coupon, LAYOUT_DIALOGBOTTOMSHEETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_coupon_filter, LAYOUT_DIALOGBOTTOMSHEETCOUPONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_coupon_list, LAYOUT_DIALOGBOTTOMSHEETCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_evsano_list, LAYOUT_DIALOGBOTTOMSHEETDAILYSHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_departure, LAYOUT_DIALOGBOTTOMSHEETDEPARTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_notification_guide, LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_notification_nudge, LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_notification_setting, LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_passport, LAYOUT_DIALOGBOTTOMSHEETPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_pickup_guide, LAYOUT_DIALOGBOTTOMSHEETPICKUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_tasting_note_add, LAYOUT_DIALOGBOTTOMSHEETTASTINGNOTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_webview, LAYOUT_DIALOGBOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_wish_folder_edit, LAYOUT_DIALOGBOTTOMSHEETWISHFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_wish_folder_select, LAYOUT_DIALOGBOTTOMSHEETWISHFOLDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call, LAYOUT_DIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_payment_domain, LAYOUT_DIALOGCHANGEPAYMENTDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dutyfreeshop_notice, LAYOUT_DIALOGDUTYFREESHOPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_new, LAYOUT_DIALOGFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_guide, LAYOUT_DIALOGLOCATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_turn_off, LAYOUT_DIALOGNOTIFICATIONTURNOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_cancel, LAYOUT_DIALOGORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_register, LAYOUT_DIALOGPASSPORTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_registration_information, LAYOUT_DIALOGPASSPORTREGISTRATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_order, LAYOUT_DIALOGPRODUCTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qrcode, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_restock, LAYOUT_DIALOGREQUESTRESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seller_group_by_same_price, LAYOUT_DIALOGSELLERGROUPBYSAMEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seller_operating, LAYOUT_DIALOGSELLEROPERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_type_info, LAYOUT_DIALOGSERVICETYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_up_complete, LAYOUT_DIALOGSIGNUPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_bottom_sheet, LAYOUT_DIALOGSORTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cu_bar, LAYOUT_FRAGMENTCUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cu_map, LAYOUT_FRAGMENTCUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_dummy, LAYOUT_FRAGMENTLOCATIONDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_guide, LAYOUT_FRAGMENTLOCATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_list, LAYOUT_FRAGMENTLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_radius_edit, LAYOUT_FRAGMENTLOCATIONRADIUSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mypage, LAYOUT_FRAGMENTMAINMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_seller, LAYOUT_FRAGMENTMAINSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_wish, LAYOUT_FRAGMENTMAINWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_category, LAYOUT_FRAGMENTPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_section_tab, LAYOUT_FRAGMENTPRODUCTSECTIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_seller, LAYOUT_FRAGMENTSEARCHSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_obleria, LAYOUT_FRAGMENTSPLASHNESTADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_tab, LAYOUT_FRAGMENTWEBVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete, LAYOUT_ITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_header, LAYOUT_ITEMAUTOCOMPLETEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_region, LAYOUT_ITEMAUTOCOMPLETEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_seller, LAYOUT_ITEMAUTOCOMPLETESELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_single_text, LAYOUT_ITEMAUTOCOMPLETESINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_list, LAYOUT_ITEMBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_pager, LAYOUT_ITEMBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_day, LAYOUT_ITEMCALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_week, LAYOUT_ITEMCALENDARWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_footer, LAYOUT_ITEMCARTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_header, LAYOUT_ITEMCARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cluster, LAYOUT_ITEMCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cu_discount_group, LAYOUT_ITEMCUDISCOUNTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cu_order_history, LAYOUT_ITEMCUORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evsano_bottom_sheet_list, LAYOUT_ITEMDAILYSHOTBOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_bar, LAYOUT_ITEMFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_button, LAYOUT_ITEMFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_menu, LAYOUT_ITEMFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_section_header, LAYOUT_ITEMFILTERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_section_price, LAYOUT_ITEMFILTERSECTIONPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_section_select, LAYOUT_ITEMFILTERSECTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_section_select_button, LAYOUT_ITEMFILTERSECTIONSELECTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_selected, LAYOUT_ITEMFILTERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fullwidth_slider, LAYOUT_ITEMFULLWIDTHSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_viewer, LAYOUT_ITEMIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_value, LAYOUT_ITEMLABELVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_edit, LAYOUT_ITEMLOCATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_edit_skeleton, LAYOUT_ITEMLOCATIONEDITSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_list, LAYOUT_ITEMLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_list_banner, LAYOUT_ITEMLOCATIONLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_bubble, LAYOUT_ITEMMAPBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_bubble_selected, LAYOUT_ITEMMAPBUBBLESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_infowindow, LAYOUT_ITEMMAPINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_service_tab, LAYOUT_ITEMMAPSERVICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coupon, LAYOUT_ITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_point_list, LAYOUT_ITEMMYPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_content, LAYOUT_ITEMNOTIFICATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_footer, LAYOUT_ITEMNOTIFICATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dutyfreeshop, LAYOUT_ITEMORDERDUTYFREESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_full_refund, LAYOUT_ITEMORDERFULLREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_in_payment, LAYOUT_ITEMORDERINPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_inquiry, LAYOUT_ITEMORDERINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_no_button, LAYOUT_ITEMORDERNOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_total_cancel, LAYOUT_ITEMORDERTOTALCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history_banner, LAYOUT_ITEMPAYMENTHISTORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_info_in_cart, LAYOUT_ITEMPAYMENTINFOINCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid, LAYOUT_ITEMPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid_horizontal, LAYOUT_ITEMPRODUCTGRIDHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid_skeleton, LAYOUT_ITEMPRODUCTGRIDSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_horizontal, LAYOUT_ITEMPRODUCTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_horizontal_skeleton, LAYOUT_ITEMPRODUCTHORIZONTALSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_linear, LAYOUT_ITEMPRODUCTLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_linear_delete, LAYOUT_ITEMPRODUCTLINEARDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_linear_skeleton, LAYOUT_ITEMPRODUCTLINEARSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_linear_skeleton_auto, LAYOUT_ITEMPRODUCTLINEARSKELETONAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_order_header, LAYOUT_ITEMPRODUCTORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_product, LAYOUT_ITEMRECENTLYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_product_grid, LAYOUT_ITEMRECENTLYPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_search_keyword, LAYOUT_ITEMRECENTLYSEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restock, LAYOUT_ITEMRESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_feed_banner, LAYOUT_ITEMREVIEWFEEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_feed_image, LAYOUT_ITEMREVIEWFEEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_feed_list, LAYOUT_ITEMREVIEWFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_information, LAYOUT_ITEMREVIEWINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_information_graph, LAYOUT_ITEMREVIEWINFORMATIONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_information_text, LAYOUT_ITEMREVIEWINFORMATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_list, LAYOUT_ITEMREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_list_image, LAYOUT_ITEMREVIEWLISTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_write_image, LAYOUT_ITEMREVIEWWRITEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_write_image_button, LAYOUT_ITEMREVIEWWRITEIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_menu, LAYOUT_ITEMROWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_address, LAYOUT_ITEMSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_keyword, LAYOUT_ITEMSEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_empty, LAYOUT_ITEMSEARCHRESULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_empty_message, LAYOUT_ITEMSEARCHRESULTEMPTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_header, LAYOUT_ITEMSEARCHRESULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_seller_history, LAYOUT_ITEMSEARCHSELLERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_similar_product, LAYOUT_ITEMSEARCHSIMILARPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_banner_middle, LAYOUT_ITEMSECTIONBANNERMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_banner_top, LAYOUT_ITEMSECTIONBANNERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_footer, LAYOUT_ITEMSECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_footer_loading, LAYOUT_ITEMSECTIONFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_menu_shortcut, LAYOUT_ITEMSECTIONMENUSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_product, LAYOUT_ITEMSECTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_service_shortcut, LAYOUT_ITEMSECTIONSERVICESHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller, LAYOUT_ITEMSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_of_product, LAYOUT_ITEMSELLEROFPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_price_comparison, LAYOUT_ITEMSELLERPRICECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_price_comparison_empty, LAYOUT_ITEMSELLERPRICECOMPARISONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_price_comparison_header, LAYOUT_ITEMSELLERPRICECOMPARISONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_price_comparison_skeleton, LAYOUT_ITEMSELLERPRICECOMPARISONSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_product_header, LAYOUT_ITEMSELLERPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_check_section, LAYOUT_ITEMSERVERCHECKSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_type_tag, LAYOUT_ITEMSERVICETYPETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment_info, LAYOUT_ITEMSHIPMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shortcut, LAYOUT_ITEMSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_in_bottom_modal, LAYOUT_ITEMSORTINBOTTOMMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_main_info, LAYOUT_ITEMSTOREMAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category_tab, LAYOUT_ITEMSUBCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumb_help, LAYOUT_ITEMTHUMBHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail_emblem, LAYOUT_ITEMTHUMBNAILEMBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_folder, LAYOUT_ITEMWISHFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_folder_edit, LAYOUT_ITEMWISHFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_folder_horizontal, LAYOUT_ITEMWISHFOLDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_header, LAYOUT_ITEMWISHLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_product_edit, LAYOUT_ITEMWISHPRODUCTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_total_folder, LAYOUT_ITEMWISHTOTALFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon, LAYOUT_LAYOUTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list, LAYOUT_LAYOUTEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_login, LAYOUT_LAYOUTEMPTYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_bar, LAYOUT_LAYOUTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_selected, LAYOUT_LAYOUTFILTERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_indicator_all, LAYOUT_LAYOUTINDICATORALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_indicator_count, LAYOUT_LAYOUTINDICATORCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seller_price_comparison, LAYOUT_LAYOUTSELLERPRICECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snackbar_horizontal, LAYOUT_LAYOUTSNACKBARHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snackbar_vertical, LAYOUT_LAYOUTSNACKBARVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thumbnail, LAYOUT_LAYOUTTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toggle, LAYOUT_LAYOUTTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_count, LAYOUT_LAYOUTTOOLBARCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_cu, LAYOUT_LAYOUTTOOLBARCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_main_location, LAYOUT_LAYOUTTOOLBARMAINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_main_title, LAYOUT_LAYOUTTOOLBARMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_policy, LAYOUT_LAYOUTTOOLBARPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_search, LAYOUT_LAYOUTTOOLBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_mypage_item_arrow_type, LAYOUT_NEWMYPAGEITEMARROWTYPE);
  }

  /**
   * Names the other mappers whose layouts and ids are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only this one mapper is listed. Nothing else is returned as a dependency from here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric variable id into its name using the table in BrIdNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so any id outside 0 to 28 returns null rather
    // than throwing.
    String tmpBrId = BrIdNames.brIdToName.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Local ids start at 1, so 0 here
    // always means "not a layout of this table", never a real entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this table does not know skips all tag checks and falls through to the null
    // return at the end of the method. Only known layouts can throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to the range helpers, so they do not read it again and
      // do not need their own null check.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any case runs. It never
      // yields null or a half-built binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0".
        // Calling equals on the literal means a tag of any other type, or a different suffix, does
        // not match and leads to the throw below instead of a ClassCastException.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            // activity_auth is bound by AuthBinding rather than an ...BindingImpl class. The tag
            // string still follows the layout name, so renaming the class does not change the tag.
            return new AuthBinding(component, view);
          }
          // A view carrying a known layout id but a foreign tag is an error here, not a null
          // result. The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANNERLIST: {
          if ("layout/activity_banner_list_0".equals(tag)) {
            // activity_banner_list is bound by BannerBinding3. Its tag string follows the layout
            // name, not the class name.
            return new BannerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDMAP: {
          if ("layout/activity_brand_map_0".equals(tag)) {
            return new ActivityBrandMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDSEARCH: {
          if ("layout/activity_brand_search_0".equals(tag)) {
            return new ActivityBrandSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTANDAGREE: {
          if ("layout/activity_cert_and_agree_0".equals(tag)) {
            return new ActivityCertAndAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_and_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEEMOJI: {
          if ("layout/activity_change_emoji_0".equals(tag)) {
            // activity_change_emoji is bound by ProfileHeaderBinding. Its tag string follows the
            // layout name, not the class name.
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUM: {
          if ("layout/activity_change_phone_num_0".equals(tag)) {
            return new ActivityChangePhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONAVAILABLEPRODUCTLIST: {
          if ("layout/activity_coupon_available_product_list_0".equals(tag)) {
            return new ActivityCouponAvailableProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_available_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCU: {
          if ("layout/activity_cu_0".equals(tag)) {
            return new ActivityCuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUDISCOUNTGROUP: {
          if ("layout/activity_cu_discount_group_0".equals(tag)) {
            return new ActivityCuDiscountGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cu_discount_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYSHOTLOGIN: {
          if ("layout/activity_evsano_login_0".equals(tag)) {
            return new ActivityDailyshotLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evsano_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUTYFREESHOP: {
          if ("layout/activity_dutyfreeshop_0".equals(tag)) {
            return new ActivityDutyfreeshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dutyfreeshop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDACCOUNT: {
          if ("layout/activity_find_account_0".equals(tag)) {
            return new ActivityFindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLWEBVIEW: {
          if ("layout/activity_full_webview_0".equals(tag)) {
            return new ActivityFullWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTSHIPPINGINFOWEBVIEW: {
          if ("layout/activity_input_shipping_info_webview_0".equals(tag)) {
            return new ActivityInputShippingInfoWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_shipping_info_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPLATFORM: {
          if ("layout/activity_login_platform_0".equals(tag)) {
            return new ActivityLoginPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOINT: {
          if ("layout/activity_my_point_0".equals(tag)) {
            return new ActivityMyPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNESTADSPOPUP: {
          if ("layout/activity_obleria_popup_0".equals(tag)) {
            return new ActivityNestadsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_obleria_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTISETTING: {
          if ("layout/activity_noti_setting_0".equals(tag)) {
            return new ActivityNotiSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noti_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCEL: {
          if ("layout/activity_order_cancel_0".equals(tag)) {
            return new ActivityOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTNER: {
          if ("layout/activity_partner_0".equals(tag)) {
            return new ActivityPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDRESET: {
          if ("layout/activity_password_reset_0".equals(tag)) {
            return new ActivityPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
          if ("layout/activity_payment_detail_0".equals(tag)) {
            return new ActivityPaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
          if ("layout/activity_payment_history_0".equals(tag)) {
            return new ActivityPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTREGISTERWEBVIEW: {
          if ("layout/activity_payment_register_webview_0".equals(tag)) {
            return new ActivityPaymentRegisterWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_register_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
          if ("layout/activity_payment_webview_0".equals(tag)) {
            return new ActivityPaymentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPDATERESERVATION: {
          if ("layout/activity_pickup_date_reservation_0".equals(tag)) {
            return new ActivityPickupDateReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_date_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPSELLERMAP: {
          if ("layout/activity_pickup_seller_map_0".equals(tag)) {
            return new ActivityPickupSellerMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_seller_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTCATEGORY: {
          if ("layout/activity_product_category_0".equals(tag)) {
            return new ActivityProductCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW: {
          if ("layout/activity_product_detail_webview_0".equals(tag)) {
            return new ActivityProductDetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTGROUP: {
          if ("layout/activity_product_group_0".equals(tag)) {
            return new ActivityProductGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSECTION: {
          if ("layout/activity_product_section_0".equals(tag)) {
            return new ActivityProductSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTLYPRODUCTMORE: {
          if ("layout/activity_recently_product_more_0".equals(tag)) {
            return new ActivityRecentlyProductMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_product_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOCKLIST: {
          if ("layout/activity_restock_list_0".equals(tag)) {
            return new ActivityRestockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restock_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWDETAIL: {
          if ("layout/activity_review_detail_0".equals(tag)) {
            return new ActivityReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWFEEDLIST: {
          if ("layout/activity_review_feed_list_0".equals(tag)) {
            return new ActivityReviewFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWLIST: {
          if ("layout/activity_review_list_0".equals(tag)) {
            return new ActivityReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWWRITE: {
          if ("layout/activity_review_write_0".equals(tag)) {
            return new ActivityReviewWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCTRESULT: {
          if ("layout/activity_search_product_result_0".equals(tag)) {
            return new ActivitySearchProductResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCTWITHSELLER: {
          if ("layout/activity_search_product_with_seller_0".equals(tag)) {
            return new ActivitySearchProductWithSellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product_with_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTPRODUCTWITHSELLER: {
          if ("layout/activity_search_result_product_with_seller_0".equals(tag)) {
            return new ActivitySearchResultProductWithSellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_product_with_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSELLER: {
          if ("layout/activity_search_seller_0".equals(tag)) {
            return new ActivitySearchSellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_seller is invalid. Received: " + tag);
        }
      }
      // Layouts after the first 50 are resolved by the grouped helpers below.
      if (localizedLayoutId <= LAYOUT_DIALOGMESSAGE) {
        // Ids 1 to 50 all have a case above that either returns or throws, so only ids 51 and up
        // reach this point. This call takes 51 to 100, the 50 ids from
        // LAYOUT_ACTIVITYSEARCHSELLERRESULT through LAYOUT_DIALOGMESSAGE.
        return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
      }
      // Takes ids 101 to 155, the 55 ids from LAYOUT_DIALOGNOTIFICATIONTURNOFF through
      // LAYOUT_ITEMEMOJI. The bound must equal the last case in internalGetViewDataBinder1. If
      // they differ, ids land in a helper with no case for them and come back as null.
      if (localizedLayoutId <= LAYOUT_ITEMEMOJI) {
        return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
      }
      // Takes ids 156 to 232, the 77 ids from LAYOUT_ITEMFILTERBAR through LAYOUT_ITEMSELLER. The
      // group sizes are 50, 50, 55, 77 and 43, for 275 ids in all.
      if (localizedLayoutId <= LAYOUT_ITEMSELLER) {
        return internalGetViewDataBinder2(component, view, localizedLayoutId, tag);
      }
      // Everything above 232 goes here. INTERNAL_LAYOUT_ID_LOOKUP only holds values up to 275, so
      // this helper sees ids 233 to 275.
      return internalGetViewDataBinder3(component, view, localizedLayoutId, tag);
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. A null result reports
    // the layout as unhandled by this mapper rather than raising an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, with 0 again meaning the layout is not in this
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, just as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload builds no binding for any layout in this table. Every path that does not throw
    // returns null.
    return null;
  }

  /**
   * Handles local ids 51 to 100. It is called only from getDataBinder after the tag has been found
   * non-null.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case either returns a binding or throws. The null at the end is reached only for an id
    // outside 51 to 100, which the caller never passes.
    switch(internalId) {
      case  LAYOUT_ACTIVITYSEARCHSELLERRESULT: {
        if ("layout/activity_search_seller_result_0".equals(tag)) {
          return new ActivitySearchSellerResultBindingImpl(component, view);
        }
        // Same rule as in getDataBinder: a wrong tag for a known id throws and does not fall
        // through to another case.
        throw new IllegalArgumentException("The tag for activity_search_seller_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLER: {
        if ("layout/activity_seller_0".equals(tag)) {
          return new ActivitySellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERCHANGEMAP: {
        if ("layout/activity_seller_change_map_0".equals(tag)) {
          return new ActivitySellerChangeMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_change_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERMAP: {
        if ("layout/activity_seller_map_0".equals(tag)) {
          return new ActivitySellerMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERPRICECOMPARISON: {
        if ("layout/activity_seller_price_comparison_0".equals(tag)) {
          return new ActivitySellerPriceComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_price_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERSELECT: {
        if ("layout/activity_seller_select_0".equals(tag)) {
          return new ActivitySellerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVERCHECK: {
        if ("layout/activity_server_check_0".equals(tag)) {
          return new ActivityServerCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVERWAIT: {
        if ("layout/activity_server_wait_0".equals(tag)) {
          return new ActivityServerWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTCUTGLOBALSHIPMENT: {
        if ("layout/activity_short_cut_global_shipment_0".equals(tag)) {
          return new ActivityShortCutGlobalShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_global_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTCUTSHIPMENT: {
        if ("layout/activity_short_cut_shipment_0".equals(tag)) {
          return new ActivityShortCutShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTCUTSTORE: {
        if ("layout/activity_short_cut_store_0".equals(tag)) {
          return new ActivityShortCutStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTCUTSTOREMAP: {
        if ("layout/activity_short_cut_store_map_0".equals(tag)) {
          return new ActivityShortCutStoreMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_store_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSPARENTCOUPON: {
        if ("layout/activity_transparent_coupon_0".equals(tag)) {
          return new ActivityTransparentCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSPARENTPOPUP: {
        if ("layout/activity_transparent_popup_0".equals(tag)) {
          return new ActivityTransparentPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWBOTTOMSHEET: {
        if ("layout/activity_webview_bottom_sheet_0".equals(tag)) {
          return new ActivityWebviewBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWEVENT: {
        if ("layout/activity_webview_event_0".equals(tag)) {
          return new ActivityWebviewEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHFOLDEREDIT: {
        if ("layout/activity_wish_folder_edit_0".equals(tag)) {
          return new ActivityWishFolderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_folder_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHPRODUCTEDIT: {
        if ("layout/activity_wish_product_edit_0".equals(tag)) {
          return new ActivityWishProductEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_product_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWSERVICETYPETAG: {
        if ("layout/custom_view_service_type_tag_0".equals(tag)) {
          return new CustomViewServiceTypeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_service_type_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTREGISTERED: {
        if ("layout/dialog_account_registered_0".equals(tag)) {
          return new DialogAccountRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTREJOINBLOCKED: {
        if ("layout/dialog_account_rejoin_blocked_0".equals(tag)) {
          return new DialogAccountRejoinBlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_rejoin_blocked is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBARCODE: {
        if ("layout/dialog_barcode_0".equals(tag)) {
          return new DialogBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBENEFIT: {
        if ("layout/dialog_benefit_0".equals(tag)) {
          return new DialogBenefitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benefit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEET: {
        if ("layout/dialog_bottom_sheet_0".equals(tag)) {
          return new DialogBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPON: {
        if ("layout/dialog_bottom_sheet_coupon_0".equals(tag)) {
          return new DialogBottomSheetCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPONFILTER: {
        if ("layout/dialog_bottom_sheet_coupon_filter_0".equals(tag)) {
          return new DialogBottomSheetCouponFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPONLIST: {
        if ("layout/dialog_bottom_sheet_coupon_list_0".equals(tag)) {
          return new DialogBottomSheetCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETDAILYSHOTLIST: {
        if ("layout/dialog_bottom_sheet_evsano_list_0".equals(tag)) {
          return new DialogBottomSheetDailyshotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_evsano_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETDEPARTURE: {
        if ("layout/dialog_bottom_sheet_departure_0".equals(tag)) {
          return new DialogBottomSheetDepartureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_departure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONGUIDE: {
        if ("layout/dialog_bottom_sheet_notification_guide_0".equals(tag)) {
          return new DialogBottomSheetNotificationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONNUDGE: {
        if ("layout/dialog_bottom_sheet_notification_nudge_0".equals(tag)) {
          return new DialogBottomSheetNotificationNudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_nudge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONSETTING: {
        if ("layout/dialog_bottom_sheet_notification_setting_0".equals(tag)) {
          return new DialogBottomSheetNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETPASSPORT: {
        if ("layout/dialog_bottom_sheet_passport_0".equals(tag)) {
          return new DialogBottomSheetPassportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_passport is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETPICKUPGUIDE: {
        if ("layout/dialog_bottom_sheet_pickup_guide_0".equals(tag)) {
          return new DialogBottomSheetPickupGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_pickup_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETTASTINGNOTEADD: {
        if ("layout/dialog_bottom_sheet_tasting_note_add_0".equals(tag)) {
          return new DialogBottomSheetTastingNoteAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_tasting_note_add is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETWEBVIEW: {
        if ("layout/dialog_bottom_sheet_webview_0".equals(tag)) {
          return new DialogBottomSheetWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETWISHFOLDEREDIT: {
        if ("layout/dialog_bottom_sheet_wish_folder_edit_0".equals(tag)) {
          return new DialogBottomSheetWishFolderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_wish_folder_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETWISHFOLDERSELECT: {
        if ("layout/dialog_bottom_sheet_wish_folder_select_0".equals(tag)) {
          return new DialogBottomSheetWishFolderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_wish_folder_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALL: {
        if ("layout/dialog_call_0".equals(tag)) {
          return new DialogCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPAYMENTDOMAIN: {
        if ("layout/dialog_change_payment_domain_0".equals(tag)) {
          return new DialogChangePaymentDomainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_payment_domain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDUTYFREESHOPNOTICE: {
        if ("layout/dialog_dutyfreeshop_notice_0".equals(tag)) {
          return new DialogDutyfreeshopNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dutyfreeshop_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new DialogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERNEW: {
        if ("layout/dialog_filter_new_0".equals(tag)) {
          return new DialogFilterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATIONGUIDE: {
        if ("layout/dialog_location_guide_0".equals(tag)) {
          return new DialogLocationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
    }
    // Unreachable for the ids routed here. It stays as the result for any id without a case.
    return null;
  }

  /**
   * Handles local ids 101 to 155, which the caller routes here with a tag already known to be
   * non-null.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The first case is the id just above LAYOUT_DIALOGMESSAGE, and the last is LAYOUT_ITEMEMOJI,
    // the bound tested in getDataBinder.
    switch(internalId) {
      case  LAYOUT_DIALOGNOTIFICATIONTURNOFF: {
        if ("layout/dialog_notification_turn_off_0".equals(tag)) {
          return new DialogNotificationTurnOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_turn_off is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERCANCEL: {
        if ("layout/dialog_order_cancel_0".equals(tag)) {
          return new DialogOrderCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSPORTREGISTER: {
        if ("layout/dialog_passport_register_0".equals(tag)) {
          return new DialogPassportRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_register is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSPORTREGISTRATIONINFORMATION: {
        if ("layout/dialog_passport_registration_information_0".equals(tag)) {
          return new DialogPassportRegistrationInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_registration_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTORDER: {
        if ("layout/dialog_product_order_0".equals(tag)) {
          return new DialogProductOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRCODE: {
        if ("layout/dialog_qrcode_0".equals(tag)) {
          return new DialogQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTRESTOCK: {
        if ("layout/dialog_request_restock_0".equals(tag)) {
          return new DialogRequestRestockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_restock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELLERGROUPBYSAMEPRICE: {
        if ("layout/dialog_seller_group_by_same_price_0".equals(tag)) {
          return new DialogSellerGroupBySamePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seller_group_by_same_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELLEROPERATING: {
        if ("layout/dialog_seller_operating_0".equals(tag)) {
          return new DialogSellerOperatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seller_operating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSERVICETYPEINFO: {
        if ("layout/dialog_service_type_info_0".equals(tag)) {
          return new DialogServiceTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_type_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNUPCOMPLETE: {
        if ("layout/dialog_sign_up_complete_0".equals(tag)) {
          return new DialogSignUpCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_up_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTBOTTOMSHEET: {
        if ("layout/dialog_sort_bottom_sheet_0".equals(tag)) {
          return new DialogSortBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBVIEW: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUBAR: {
        if ("layout/fragment_cu_bar_0".equals(tag)) {
          return new FragmentCuBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cu_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUMAP: {
        if ("layout/fragment_cu_map_0".equals(tag)) {
          return new FragmentCuMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cu_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONDUMMY: {
        if ("layout/fragment_location_dummy_0".equals(tag)) {
          return new FragmentLocationDummyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONGUIDE: {
        if ("layout/fragment_location_guide_0".equals(tag)) {
          return new FragmentLocationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONLIST: {
        if ("layout/fragment_location_list_0".equals(tag)) {
          return new FragmentLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONRADIUSEDIT: {
        if ("layout/fragment_location_radius_edit_0".equals(tag)) {
          return new FragmentLocationRadiusEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_radius_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
        if ("layout/fragment_location_search_0".equals(tag)) {
          return new FragmentLocationSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMYPAGE: {
        if ("layout/fragment_main_mypage_0".equals(tag)) {
          return new FragmentMainMypageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mypage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSELLER: {
        if ("layout/fragment_main_seller_0".equals(tag)) {
          return new FragmentMainSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINWISH: {
        if ("layout/fragment_main_wish_0".equals(tag)) {
          return new FragmentMainWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOUPON: {
        if ("layout/fragment_my_coupon_0".equals(tag)) {
          return new FragmentMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCATEGORY: {
        if ("layout/fragment_product_category_0".equals(tag)) {
          return new FragmentProductCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSECTIONTAB: {
        if ("layout/fragment_product_section_tab_0".equals(tag)) {
          return new FragmentProductSectionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_section_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSELLER: {
        if ("layout/fragment_search_seller_0".equals(tag)) {
          return new FragmentSearchSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHNESTADS: {
        if ("layout/fragment_splash_obleria_0".equals(tag)) {
          return new FragmentSplashNestadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_obleria is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWTAB: {
        if ("layout/fragment_webview_tab_0".equals(tag)) {
          return new FragmentWebviewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETE: {
        if ("layout/item_auto_complete_0".equals(tag)) {
          return new ItemAutoCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETEHEADER: {
        if ("layout/item_auto_complete_header_0".equals(tag)) {
          return new ItemAutoCompleteHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETEREGION: {
        if ("layout/item_auto_complete_region_0".equals(tag)) {
          return new ItemAutoCompleteRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETESELLER: {
        if ("layout/item_auto_complete_seller_0".equals(tag)) {
          return new ItemAutoCompleteSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETESINGLETEXT: {
        if ("layout/item_auto_complete_single_text_0".equals(tag)) {
          return new ItemAutoCompleteSingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_single_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERLIST: {
        if ("layout/item_banner_list_0".equals(tag)) {
          return new ItemBannerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERPAGER: {
        if ("layout/item_banner_pager_0".equals(tag)) {
          return new ItemBannerPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDARDAY: {
        if ("layout/item_calendar_day_0".equals(tag)) {
          return new ItemCalendarDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDARWEEK: {
        if ("layout/item_calendar_week_0".equals(tag)) {
          return new ItemCalendarWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANCELREASON: {
        if ("layout/item_cancel_reason_0".equals(tag)) {
          return new ItemCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTFOOTER: {
        if ("layout/item_cart_footer_0".equals(tag)) {
          return new ItemCartFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTHEADER: {
        if ("layout/item_cart_header_0".equals(tag)) {
          return new ItemCartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLUSTER: {
        if ("layout/item_cluster_0".equals(tag)) {
          return new ItemClusterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cluster is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUDISCOUNTGROUP: {
        if ("layout/item_cu_discount_group_0".equals(tag)) {
          return new ItemCuDiscountGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cu_discount_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUORDERHISTORY: {
        if ("layout/item_cu_order_history_0".equals(tag)) {
          return new ItemCuOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cu_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYSHOTBOTTOMSHEETLIST: {
        if ("layout/item_evsano_bottom_sheet_list_0".equals(tag)) {
          return new ItemDailyshotBottomSheetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_evsano_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case. The caller never passes one.
    return null;
  }

  /**
   * Handles local ids 156 to 232, which the caller routes here with a tag already known to be
   * non-null.
   */
  private final ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The first case is the id just above LAYOUT_ITEMEMOJI, and the last is LAYOUT_ITEMSELLER, the
    // bound tested in getDataBinder.
    switch(internalId) {
      case  LAYOUT_ITEMFILTERBAR: {
        if ("layout/item_filter_bar_0".equals(tag)) {
          return new ItemFilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERBUTTON: {
        if ("layout/item_filter_button_0".equals(tag)) {
          return new ItemFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERMENU: {
        if ("layout/item_filter_menu_0".equals(tag)) {
          return new ItemFilterMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSECTIONHEADER: {
        if ("layout/item_filter_section_header_0".equals(tag)) {
          return new ItemFilterSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSECTIONPRICE: {
        if ("layout/item_filter_section_price_0".equals(tag)) {
          return new ItemFilterSectionPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSECTIONSELECT: {
        if ("layout/item_filter_section_select_0".equals(tag)) {
          return new ItemFilterSectionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSECTIONSELECTBUTTON: {
        if ("layout/item_filter_section_select_button_0".equals(tag)) {
          return new ItemFilterSectionSelectButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_select_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSELECTED: {
        if ("layout/item_filter_selected_0".equals(tag)) {
          return new ItemFilterSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLWIDTHSLIDER: {
        if ("layout/item_fullwidth_slider_0".equals(tag)) {
          return new ItemFullwidthSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fullwidth_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEVIEWER: {
        if ("layout/item_image_viewer_0".equals(tag)) {
          return new ItemImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELVALUE: {
        if ("layout/item_label_value_0".equals(tag)) {
          return new ItemLabelValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONEDIT: {
        if ("layout/item_location_edit_0".equals(tag)) {
          return new ItemLocationEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONEDITSKELETON: {
        if ("layout/item_location_edit_skeleton_0".equals(tag)) {
          return new ItemLocationEditSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_edit_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONLIST: {
        if ("layout/item_location_list_0".equals(tag)) {
          return new ItemLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONLISTBANNER: {
        if ("layout/item_location_list_banner_0".equals(tag)) {
          return new ItemLocationListBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_list_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPBUBBLE: {
        if ("layout/item_map_bubble_0".equals(tag)) {
          return new ItemMapBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPBUBBLESELECTED: {
        if ("layout/item_map_bubble_selected_0".equals(tag)) {
          return new ItemMapBubbleSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_bubble_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPINFOWINDOW: {
        if ("layout/item_map_infowindow_0".equals(tag)) {
          return new ItemMapInfowindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_infowindow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPSERVICETAB: {
        if ("layout/item_map_service_tab_0".equals(tag)) {
          return new ItemMapServiceTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_service_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOUPON: {
        if ("layout/item_my_coupon_0".equals(tag)) {
          return new ItemMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPOINTLIST: {
        if ("layout/item_my_point_list_0".equals(tag)) {
          return new ItemMyPointListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_point_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONCONTENT: {
        if ("layout/item_notification_content_0".equals(tag)) {
          return new ItemNotificationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFOOTER: {
        if ("layout/item_notification_footer_0".equals(tag)) {
          return new ItemNotificationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONHEADER: {
        if ("layout/item_notification_header_0".equals(tag)) {
          return new ItemNotificationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDUTYFREESHOP: {
        if ("layout/item_order_dutyfreeshop_0".equals(tag)) {
          return new ItemOrderDutyfreeshopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dutyfreeshop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERFULLREFUND: {
        if ("layout/item_order_full_refund_0".equals(tag)) {
          return new ItemOrderFullRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_full_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERINPAYMENT: {
        if ("layout/item_order_in_payment_0".equals(tag)) {
          return new ItemOrderInPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_in_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERINQUIRY: {
        if ("layout/item_order_inquiry_0".equals(tag)) {
          return new ItemOrderInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERNOBUTTON: {
        if ("layout/item_order_no_button_0".equals(tag)) {
          return new ItemOrderNoButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_no_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTOTALCANCEL: {
        if ("layout/item_order_total_cancel_0".equals(tag)) {
          return new ItemOrderTotalCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_total_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENT: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORYBANNER: {
        if ("layout/item_payment_history_banner_0".equals(tag)) {
          return new ItemPaymentHistoryBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTINFOINCART: {
        if ("layout/item_payment_info_in_cart_0".equals(tag)) {
          return new ItemPaymentInfoInCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_info_in_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGRID: {
        if ("layout/item_product_grid_0".equals(tag)) {
          return new ItemProductGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGRIDHORIZONTAL: {
        if ("layout/item_product_grid_horizontal_0".equals(tag)) {
          return new ItemProductGridHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGRIDSKELETON: {
        if ("layout/item_product_grid_skeleton_0".equals(tag)) {
          return new ItemProductGridSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHORIZONTAL: {
        if ("layout/item_product_horizontal_0".equals(tag)) {
          return new ItemProductHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHORIZONTALSKELETON: {
        if ("layout/item_product_horizontal_skeleton_0".equals(tag)) {
          return new ItemProductHorizontalSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_horizontal_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLINEAR: {
        if ("layout/item_product_linear_0".equals(tag)) {
          return new ItemProductLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLINEARDELETE: {
        if ("layout/item_product_linear_delete_0".equals(tag)) {
          return new ItemProductLinearDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLINEARSKELETON: {
        if ("layout/item_product_linear_skeleton_0".equals(tag)) {
          return new ItemProductLinearSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLINEARSKELETONAUTO: {
        if ("layout/item_product_linear_skeleton_auto_0".equals(tag)) {
          return new ItemProductLinearSkeletonAutoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_skeleton_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTORDERHEADER: {
        if ("layout/item_product_order_header_0".equals(tag)) {
          return new ItemProductOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYPRODUCT: {
        if ("layout/item_recently_product_0".equals(tag)) {
          return new ItemRecentlyProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYPRODUCTGRID: {
        if ("layout/item_recently_product_grid_0".equals(tag)) {
          return new ItemRecentlyProductGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_product_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLYSEARCHKEYWORD: {
        if ("layout/item_recently_search_keyword_0".equals(tag)) {
          return new ItemRecentlySearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_search_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTOCK: {
        if ("layout/item_restock_0".equals(tag)) {
          return new ItemRestockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWFEEDBANNER: {
        if ("layout/item_review_feed_banner_0".equals(tag)) {
          return new ItemReviewFeedBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWFEEDIMAGE: {
        if ("layout/item_review_feed_image_0".equals(tag)) {
          return new ItemReviewFeedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWFEEDLIST: {
        if ("layout/item_review_feed_list_0".equals(tag)) {
          return new ItemReviewFeedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWINFORMATION: {
        if ("layout/item_review_information_0".equals(tag)) {
          return new ItemReviewInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWINFORMATIONGRAPH: {
        if ("layout/item_review_information_graph_0".equals(tag)) {
          return new ItemReviewInformationGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWINFORMATIONTEXT: {
        if ("layout/item_review_information_text_0".equals(tag)) {
          return new ItemReviewInformationTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWLIST: {
        if ("layout/item_review_list_0".equals(tag)) {
          return new ItemReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWLISTIMAGE: {
        if ("layout/item_review_list_image_0".equals(tag)) {
          return new ItemReviewListImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWWRITEIMAGE: {
        if ("layout/item_review_write_image_0".equals(tag)) {
          return new ItemReviewWriteImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_write_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWWRITEIMAGEBUTTON: {
        if ("layout/item_review_write_image_button_0".equals(tag)) {
          return new ItemReviewWriteImageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_write_image_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROWMENU: {
        if ("layout/item_row_menu_0".equals(tag)) {
          return new ItemRowMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHADDRESS: {
        if ("layout/item_search_address_0".equals(tag)) {
          return new ItemSearchAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHKEYWORD: {
        if ("layout/item_search_keyword_0".equals(tag)) {
          return new ItemSearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTEMPTY: {
        if ("layout/item_search_result_empty_0".equals(tag)) {
          return new ItemSearchResultEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTEMPTYMESSAGE: {
        if ("layout/item_search_result_empty_message_0".equals(tag)) {
          return new ItemSearchResultEmptyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_empty_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTHEADER: {
        if ("layout/item_search_result_header_0".equals(tag)) {
          return new ItemSearchResultHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSELLERHISTORY: {
        if ("layout/item_search_seller_history_0".equals(tag)) {
          return new ItemSearchSellerHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_seller_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSIMILARPRODUCT: {
        if ("layout/item_search_similar_product_0".equals(tag)) {
          return new ItemSearchSimilarProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_similar_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONBANNERMIDDLE: {
        if ("layout/item_section_banner_middle_0".equals(tag)) {
          return new ItemSectionBannerMiddleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_banner_middle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONBANNERTOP: {
        if ("layout/item_section_banner_top_0".equals(tag)) {
          return new ItemSectionBannerTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_banner_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONFOOTER: {
        if ("layout/item_section_footer_0".equals(tag)) {
          return new ItemSectionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONFOOTERLOADING: {
        if ("layout/item_section_footer_loading_0".equals(tag)) {
          return new ItemSectionFooterLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_footer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONMENUSHORTCUT: {
        if ("layout/item_section_menu_shortcut_0".equals(tag)) {
          return new ItemSectionMenuShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_menu_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONPRODUCT: {
        if ("layout/item_section_product_0".equals(tag)) {
          return new ItemSectionProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONSERVICESHORTCUT: {
        if ("layout/item_section_service_shortcut_0".equals(tag)) {
          return new ItemSectionServiceShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_service_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLER: {
        if ("layout/item_seller_0".equals(tag)) {
          return new ItemSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case. The caller never passes one.
    return null;
  }

  /**
   * Handles local ids 233 to 275, every id above LAYOUT_ITEMSELLER.
   */
  private final ViewDataBinding internalGetViewDataBinder3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The last case, LAYOUT_NEWMYPAGEITEMARROWTYPE, is id 275. Ids above it cannot come from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case  LAYOUT_ITEMSELLEROFPRODUCT: {
        if ("layout/item_seller_of_product_0".equals(tag)) {
          return new ItemSellerOfProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_of_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERPRICECOMPARISON: {
        if ("layout/item_seller_price_comparison_0".equals(tag)) {
          return new ItemSellerPriceComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERPRICECOMPARISONEMPTY: {
        if ("layout/item_seller_price_comparison_empty_0".equals(tag)) {
          return new ItemSellerPriceComparisonEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERPRICECOMPARISONHEADER: {
        if ("layout/item_seller_price_comparison_header_0".equals(tag)) {
          return new ItemSellerPriceComparisonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERPRICECOMPARISONSKELETON: {
        if ("layout/item_seller_price_comparison_skeleton_0".equals(tag)) {
          return new ItemSellerPriceComparisonSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERPRODUCTHEADER: {
        if ("layout/item_seller_product_header_0".equals(tag)) {
          return new ItemSellerProductHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_product_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVERCHECKSECTION: {
        if ("layout/item_server_check_section_0".equals(tag)) {
          return new ItemServerCheckSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_server_check_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICETYPETAG: {
        if ("layout/item_service_type_tag_0".equals(tag)) {
          return new ItemServiceTypeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_type_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPMENTINFO: {
        if ("layout/item_shipment_info_0".equals(tag)) {
          return new ItemShipmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHORTCUT: {
        if ("layout/item_shortcut_0".equals(tag)) {
          return new ItemShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTINBOTTOMMODAL: {
        if ("layout/item_sort_in_bottom_modal_0".equals(tag)) {
          return new ItemSortInBottomModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_in_bottom_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORE: {
        if ("layout/item_store_0".equals(tag)) {
          return new ItemStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREMAININFO: {
        if ("layout/item_store_main_info_0".equals(tag)) {
          return new ItemStoreMainInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_main_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBCATEGORYTAB: {
        if ("layout/item_sub_category_tab_0".equals(tag)) {
          return new ItemSubCategoryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_category_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHUMBHELP: {
        if ("layout/item_thumb_help_0".equals(tag)) {
          return new ItemThumbHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumb_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHUMBNAILEMBLEM: {
        if ("layout/item_thumbnail_emblem_0".equals(tag)) {
          return new ItemThumbnailEmblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_emblem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHFOLDER: {
        if ("layout/item_wish_folder_0".equals(tag)) {
          return new ItemWishFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHFOLDEREDIT: {
        if ("layout/item_wish_folder_edit_0".equals(tag)) {
          return new ItemWishFolderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHFOLDERHORIZONTAL: {
        if ("layout/item_wish_folder_horizontal_0".equals(tag)) {
          return new ItemWishFolderHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHLISTHEADER: {
        if ("layout/item_wish_list_header_0".equals(tag)) {
          return new ItemWishListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHPRODUCTEDIT: {
        if ("layout/item_wish_product_edit_0".equals(tag)) {
          return new ItemWishProductEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_product_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHTOTALFOLDER: {
        if ("layout/item_wish_total_folder_0".equals(tag)) {
          return new ItemWishTotalFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_total_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALENDAR: {
        if ("layout/layout_calendar_0".equals(tag)) {
          return new LayoutCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPON: {
        if ("layout/layout_coupon_0".equals(tag)) {
          return new LayoutCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYLIST: {
        if ("layout/layout_empty_list_0".equals(tag)) {
          return new LayoutEmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYLOGIN: {
        if ("layout/layout_empty_login_0".equals(tag)) {
          return new LayoutEmptyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERBAR: {
        if ("layout/layout_filter_bar_0".equals(tag)) {
          return new LayoutFilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERSELECTED: {
        if ("layout/layout_filter_selected_0".equals(tag)) {
          return new LayoutFilterSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINDICATORALL: {
        if ("layout/layout_indicator_all_0".equals(tag)) {
          return new LayoutIndicatorAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indicator_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINDICATORCOUNT: {
        if ("layout/layout_indicator_count_0".equals(tag)) {
          return new LayoutIndicatorCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indicator_count is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELLERPRICECOMPARISON: {
        if ("layout/layout_seller_price_comparison_0".equals(tag)) {
          return new LayoutSellerPriceComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seller_price_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSNACKBARHORIZONTAL: {
        if ("layout/layout_snackbar_horizontal_0".equals(tag)) {
          return new LayoutSnackbarHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSNACKBARVERTICAL: {
        if ("layout/layout_snackbar_vertical_0".equals(tag)) {
          return new LayoutSnackbarVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHUMBNAIL: {
        if ("layout/layout_thumbnail_0".equals(tag)) {
          return new LayoutThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOGGLE: {
        if ("layout/layout_toggle_0".equals(tag)) {
          return new LayoutToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARCOUNT: {
        if ("layout/layout_toolbar_count_0".equals(tag)) {
          return new LayoutToolbarCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_count is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARCU: {
        if ("layout/layout_toolbar_cu_0".equals(tag)) {
          return new LayoutToolbarCuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_cu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARMAINLOCATION: {
        if ("layout/layout_toolbar_main_location_0".equals(tag)) {
          return new LayoutToolbarMainLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARMAINTITLE: {
        if ("layout/layout_toolbar_main_title_0".equals(tag)) {
          return new LayoutToolbarMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARPOLICY: {
        if ("layout/layout_toolbar_policy_0".equals(tag)) {
          return new LayoutToolbarPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARSEARCH: {
        if ("layout/layout_toolbar_search_0".equals(tag)) {
          return new LayoutToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_search is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWMYPAGEITEMARROWTYPE: {
        if ("layout/new_mypage_item_arrow_type_0".equals(tag)) {
          return new NewMypageItemArrowTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_mypage_item_arrow_type is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case. The caller never passes one.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id. Returns 0 for a null tag or for any
   * string not listed in sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching sKeys means a null tag does not cause InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static block, so the 275-entry map is
    // built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. An unknown tag gives 0, the same "not found"
    // value used by the layout-id lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds sKeys and is never instantiated. Keeping the map in its own class delays filling it
   * until getLayoutId first reads it.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * With the default 0.75 load factor, a capacity of 275 rounds up to a table of 512 slots with
     * a resize threshold of 384. All 275 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(275);

    static {
      // Each key must be spelled exactly as the tag tested in the matching getDataBinder case. A
      // mismatch would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_banner_list_0", R.layout.activity_banner_list);
      sKeys.put("layout/activity_brand_map_0", R.layout.activity_brand_map);
      sKeys.put("layout/activity_brand_search_0", R.layout.activity_brand_search);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_cert_and_agree_0", R.layout.activity_cert_and_agree);
      sKeys.put("layout/activity_change_emoji_0", R.layout.activity_change_emoji);
      sKeys.put("layout/activity_change_phone_num_0", R.layout.activity_change_phone_num);
      sKeys.put("layout/activity_coupon_available_product_list_0", R.layout.activity_coupon_available_product_list);
      sKeys.put("layout/activity_cu_0", R.layout.activity_cu);
      sKeys.put("layout/activity_cu_discount_group_0", R.layout.activity_cu_discount_group);
      sKeys.put("layout/activity_evsano_login_0", R.layout.activity_evsano_login);
      sKeys.put("layout/activity_dutyfreeshop_0", R.layout.activity_dutyfreeshop);
      sKeys.put("layout/activity_find_account_0", R.layout.activity_find_account);
      sKeys.put("layout/activity_full_webview_0", R.layout.activity_full_webview);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_input_shipping_info_webview_0", R.layout.activity_input_shipping_info_webview);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_platform_0", R.layout.activity_login_platform);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_point_0", R.layout.activity_my_point);
      sKeys.put("layout/activity_obleria_popup_0", R.layout.activity_obleria_popup);
      sKeys.put("layout/activity_noti_setting_0", R.layout.activity_noti_setting);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
      sKeys.put("layout/activity_partner_0", R.layout.activity_partner);
      sKeys.put("layout/activity_password_reset_0", R.layout.activity_password_reset);
      sKeys.put("layout/activity_payment_detail_0", R.layout.activity_payment_detail);
      sKeys.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
      sKeys.put("layout/activity_payment_register_webview_0", R.layout.activity_payment_register_webview);
      sKeys.put("layout/activity_payment_webview_0", R.layout.activity_payment_webview);
      sKeys.put("layout/activity_pickup_date_reservation_0", R.layout.activity_pickup_date_reservation);
      sKeys.put("layout/activity_pickup_seller_map_0", R.layout.activity_pickup_seller_map);
      sKeys.put("layout/activity_product_category_0", R.layout.activity_product_category);
      sKeys.put("layout/activity_product_detail_webview_0", R.layout.activity_product_detail_webview);
      sKeys.put("layout/activity_product_group_0", R.layout.activity_product_group);
      sKeys.put("layout/activity_product_section_0", R.layout.activity_product_section);
      sKeys.put("layout/activity_recently_product_more_0", R.layout.activity_recently_product_more);
      sKeys.put("layout/activity_restock_list_0", R.layout.activity_restock_list);
      sKeys.put("layout/activity_review_detail_0", R.layout.activity_review_detail);
      sKeys.put("layout/activity_review_feed_list_0", R.layout.activity_review_feed_list);
      sKeys.put("layout/activity_review_list_0", R.layout.activity_review_list);
      sKeys.put("layout/activity_review_write_0", R.layout.activity_review_write);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_product_result_0", R.layout.activity_search_product_result);
      sKeys.put("layout/activity_search_product_with_seller_0", R.layout.activity_search_product_with_seller);
      sKeys.put("layout/activity_search_result_product_with_seller_0", R.layout.activity_search_result_product_with_seller);
      sKeys.put("layout/activity_search_seller_0", R.layout.activity_search_seller);
      sKeys.put("layout/activity_search_seller_result_0", R.layout.activity_search_seller_result);
      sKeys.put("layout/activity_seller_0", R.layout.activity_seller);
      sKeys.put("layout/activity_seller_change_map_0", R.layout.activity_seller_change_map);
      sKeys.put("layout/activity_seller_map_0", R.layout.activity_seller_map);
      sKeys.put("layout/activity_seller_price_comparison_0", R.layout.activity_seller_price_comparison);
      sKeys.put("layout/activity_seller_select_0", R.layout.activity_seller_select);
      sKeys.put("layout/activity_server_check_0", R.layout.activity_server_check);
      sKeys.put("layout/activity_server_wait_0", R.layout.activity_server_wait);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_short_cut_global_shipment_0", R.layout.activity_short_cut_global_shipment);
      sKeys.put("layout/activity_short_cut_shipment_0", R.layout.activity_short_cut_shipment);
      sKeys.put("layout/activity_short_cut_store_0", R.layout.activity_short_cut_store);
      sKeys.put("layout/activity_short_cut_store_map_0", R.layout.activity_short_cut_store_map);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transparent_coupon_0", R.layout.activity_transparent_coupon);
      sKeys.put("layout/activity_transparent_popup_0", R.layout.activity_transparent_popup);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_webview_bottom_sheet_0", R.layout.activity_webview_bottom_sheet);
      sKeys.put("layout/activity_webview_event_0", R.layout.activity_webview_event);
      sKeys.put("layout/activity_wish_folder_edit_0", R.layout.activity_wish_folder_edit);
      sKeys.put("layout/activity_wish_product_edit_0", R.layout.activity_wish_product_edit);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/custom_view_service_type_tag_0", R.layout.custom_view_service_type_tag);
      sKeys.put("layout/dialog_account_registered_0", R.layout.dialog_account_registered);
      sKeys.put("layout/dialog_account_rejoin_blocked_0", R.layout.dialog_account_rejoin_blocked);
      sKeys.put("layout/dialog_barcode_0", R.layout.dialog_barcode);
      sKeys.put("layout/dialog_benefit_0", R.layout.dialog_benefit);
      sKeys.put("layout/dialog_bottom_sheet_0", R.layout.dialog_bottom_sheet);
      sKeys.put("layout/dialog_bottom_sheet_coupon_0", R.layout.dialog_bottom_sheet_coupon);
      sKeys.put("layout/dialog_bottom_sheet_coupon_filter_0", R.layout.dialog_bottom_sheet_coupon_filter);
      sKeys.put("layout/dialog_bottom_sheet_coupon_list_0", R.layout.dialog_bottom_sheet_coupon_list);
      sKeys.put("layout/dialog_bottom_sheet_evsano_list_0", R.layout.dialog_bottom_sheet_evsano_list);
      sKeys.put("layout/dialog_bottom_sheet_departure_0", R.layout.dialog_bottom_sheet_departure);
      sKeys.put("layout/dialog_bottom_sheet_notification_guide_0", R.layout.dialog_bottom_sheet_notification_guide);
      sKeys.put("layout/dialog_bottom_sheet_notification_nudge_0", R.layout.dialog_bottom_sheet_notification_nudge);
      sKeys.put("layout/dialog_bottom_sheet_notification_setting_0", R.layout.dialog_bottom_sheet_notification_setting);
      sKeys.put("layout/dialog_bottom_sheet_passport_0", R.layout.dialog_bottom_sheet_passport);
      sKeys.put("layout/dialog_bottom_sheet_pickup_guide_0", R.layout.dialog_bottom_sheet_pickup_guide);
      sKeys.put("layout/dialog_bottom_sheet_tasting_note_add_0", R.layout.dialog_bottom_sheet_tasting_note_add);
      sKeys.put("layout/dialog_bottom_sheet_webview_0", R.layout.dialog_bottom_sheet_webview);
      sKeys.put("layout/dialog_bottom_sheet_wish_folder_edit_0", R.layout.dialog_bottom_sheet_wish_folder_edit);
      sKeys.put("layout/dialog_bottom_sheet_wish_folder_select_0", R.layout.dialog_bottom_sheet_wish_folder_select);
      sKeys.put("layout/dialog_call_0", R.layout.dialog_call);
      sKeys.put("layout/dialog_change_payment_domain_0", R.layout.dialog_change_payment_domain);
      sKeys.put("layout/dialog_dutyfreeshop_notice_0", R.layout.dialog_dutyfreeshop_notice);
      sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
      sKeys.put("layout/dialog_filter_new_0", R.layout.dialog_filter_new);
      sKeys.put("layout/dialog_location_guide_0", R.layout.dialog_location_guide);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/dialog_notification_turn_off_0", R.layout.dialog_notification_turn_off);
      sKeys.put("layout/dialog_order_cancel_0", R.layout.dialog_order_cancel);
      sKeys.put("layout/dialog_passport_register_0", R.layout.dialog_passport_register);
      sKeys.put("layout/dialog_passport_registration_information_0", R.layout.dialog_passport_registration_information);
      sKeys.put("layout/dialog_product_order_0", R.layout.dialog_product_order);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_qrcode_0", R.layout.dialog_qrcode);
      sKeys.put("layout/dialog_request_restock_0", R.layout.dialog_request_restock);
      sKeys.put("layout/dialog_seller_group_by_same_price_0", R.layout.dialog_seller_group_by_same_price);
      sKeys.put("layout/dialog_seller_operating_0", R.layout.dialog_seller_operating);
      sKeys.put("layout/dialog_service_type_info_0", R.layout.dialog_service_type_info);
      sKeys.put("layout/dialog_sign_up_complete_0", R.layout.dialog_sign_up_complete);
      sKeys.put("layout/dialog_sort_bottom_sheet_0", R.layout.dialog_sort_bottom_sheet);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_cu_bar_0", R.layout.fragment_cu_bar);
      sKeys.put("layout/fragment_cu_map_0", R.layout.fragment_cu_map);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_location_dummy_0", R.layout.fragment_location_dummy);
      sKeys.put("layout/fragment_location_guide_0", R.layout.fragment_location_guide);
      sKeys.put("layout/fragment_location_list_0", R.layout.fragment_location_list);
      sKeys.put("layout/fragment_location_radius_edit_0", R.layout.fragment_location_radius_edit);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_mypage_0", R.layout.fragment_main_mypage);
      sKeys.put("layout/fragment_main_seller_0", R.layout.fragment_main_seller);
      sKeys.put("layout/fragment_main_wish_0", R.layout.fragment_main_wish);
      sKeys.put("layout/fragment_my_coupon_0", R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_product_category_0", R.layout.fragment_product_category);
      sKeys.put("layout/fragment_product_section_tab_0", R.layout.fragment_product_section_tab);
      sKeys.put("layout/fragment_search_product_0", R.layout.fragment_search_product);
      sKeys.put("layout/fragment_search_seller_0", R.layout.fragment_search_seller);
      sKeys.put("layout/fragment_splash_obleria_0", R.layout.fragment_splash_obleria);
      sKeys.put("layout/fragment_webview_tab_0", R.layout.fragment_webview_tab);
      sKeys.put("layout/item_auto_complete_0", R.layout.item_auto_complete);
      sKeys.put("layout/item_auto_complete_header_0", R.layout.item_auto_complete_header);
      sKeys.put("layout/item_auto_complete_region_0", R.layout.item_auto_complete_region);
      sKeys.put("layout/item_auto_complete_seller_0", R.layout.item_auto_complete_seller);
      sKeys.put("layout/item_auto_complete_single_text_0", R.layout.item_auto_complete_single_text);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_banner_list_0", R.layout.item_banner_list);
      sKeys.put("layout/item_banner_pager_0", R.layout.item_banner_pager);
      sKeys.put("layout/item_calendar_day_0", R.layout.item_calendar_day);
      sKeys.put("layout/item_calendar_week_0", R.layout.item_calendar_week);
      sKeys.put("layout/item_cancel_reason_0", R.layout.item_cancel_reason);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_cart_footer_0", R.layout.item_cart_footer);
      sKeys.put("layout/item_cart_header_0", R.layout.item_cart_header);
      sKeys.put("layout/item_cluster_0", R.layout.item_cluster);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_cu_discount_group_0", R.layout.item_cu_discount_group);
      sKeys.put("layout/item_cu_order_history_0", R.layout.item_cu_order_history);
      sKeys.put("layout/item_evsano_bottom_sheet_list_0", R.layout.item_evsano_bottom_sheet_list);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_filter_bar_0", R.layout.item_filter_bar);
      sKeys.put("layout/item_filter_button_0", R.layout.item_filter_button);
      sKeys.put("layout/item_filter_menu_0", R.layout.item_filter_menu);
      sKeys.put("layout/item_filter_section_header_0", R.layout.item_filter_section_header);
      sKeys.put("layout/item_filter_section_price_0", R.layout.item_filter_section_price);
      sKeys.put("layout/item_filter_section_select_0", R.layout.item_filter_section_select);
      sKeys.put("layout/item_filter_section_select_button_0", R.layout.item_filter_section_select_button);
      sKeys.put("layout/item_filter_selected_0", R.layout.item_filter_selected);
      sKeys.put("layout/item_fullwidth_slider_0", R.layout.item_fullwidth_slider);
      sKeys.put("layout/item_home_tab_0", R.layout.item_home_tab);
      sKeys.put("layout/item_image_viewer_0", R.layout.item_image_viewer);
      sKeys.put("layout/item_label_value_0", R.layout.item_label_value);
      sKeys.put("layout/item_location_edit_0", R.layout.item_location_edit);
      sKeys.put("layout/item_location_edit_skeleton_0", R.layout.item_location_edit_skeleton);
      sKeys.put("layout/item_location_list_0", R.layout.item_location_list);
      sKeys.put("layout/item_location_list_banner_0", R.layout.item_location_list_banner);
      sKeys.put("layout/item_map_bubble_0", R.layout.item_map_bubble);
      sKeys.put("layout/item_map_bubble_selected_0", R.layout.item_map_bubble_selected);
      sKeys.put("layout/item_map_infowindow_0", R.layout.item_map_infowindow);
      sKeys.put("layout/item_map_service_tab_0", R.layout.item_map_service_tab);
      sKeys.put("layout/item_my_coupon_0", R.layout.item_my_coupon);
      sKeys.put("layout/item_my_point_list_0", R.layout.item_my_point_list);
      sKeys.put("layout/item_notification_content_0", R.layout.item_notification_content);
      sKeys.put("layout/item_notification_footer_0", R.layout.item_notification_footer);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_order_dutyfreeshop_0", R.layout.item_order_dutyfreeshop);
      sKeys.put("layout/item_order_full_refund_0", R.layout.item_order_full_refund);
      sKeys.put("layout/item_order_in_payment_0", R.layout.item_order_in_payment);
      sKeys.put("layout/item_order_inquiry_0", R.layout.item_order_inquiry);
      sKeys.put("layout/item_order_no_button_0", R.layout.item_order_no_button);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_order_total_cancel_0", R.layout.item_order_total_cancel);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_payment_history_banner_0", R.layout.item_payment_history_banner);
      sKeys.put("layout/item_payment_info_in_cart_0", R.layout.item_payment_info_in_cart);
      sKeys.put("layout/item_product_grid_0", R.layout.item_product_grid);
      sKeys.put("layout/item_product_grid_horizontal_0", R.layout.item_product_grid_horizontal);
      sKeys.put("layout/item_product_grid_skeleton_0", R.layout.item_product_grid_skeleton);
      sKeys.put("layout/item_product_horizontal_0", R.layout.item_product_horizontal);
      sKeys.put("layout/item_product_horizontal_skeleton_0", R.layout.item_product_horizontal_skeleton);
      sKeys.put("layout/item_product_linear_0", R.layout.item_product_linear);
      sKeys.put("layout/item_product_linear_delete_0", R.layout.item_product_linear_delete);
      sKeys.put("layout/item_product_linear_skeleton_0", R.layout.item_product_linear_skeleton);
      sKeys.put("layout/item_product_linear_skeleton_auto_0", R.layout.item_product_linear_skeleton_auto);
      sKeys.put("layout/item_product_order_header_0", R.layout.item_product_order_header);
      sKeys.put("layout/item_recently_product_0", R.layout.item_recently_product);
      sKeys.put("layout/item_recently_product_grid_0", R.layout.item_recently_product_grid);
      sKeys.put("layout/item_recently_search_keyword_0", R.layout.item_recently_search_keyword);
      sKeys.put("layout/item_restock_0", R.layout.item_restock);
      sKeys.put("layout/item_review_feed_banner_0", R.layout.item_review_feed_banner);
      sKeys.put("layout/item_review_feed_image_0", R.layout.item_review_feed_image);
      sKeys.put("layout/item_review_feed_list_0", R.layout.item_review_feed_list);
      sKeys.put("layout/item_review_information_0", R.layout.item_review_information);
      sKeys.put("layout/item_review_information_graph_0", R.layout.item_review_information_graph);
      sKeys.put("layout/item_review_information_text_0", R.layout.item_review_information_text);
      sKeys.put("layout/item_review_list_0", R.layout.item_review_list);
      sKeys.put("layout/item_review_list_image_0", R.layout.item_review_list_image);
      sKeys.put("layout/item_review_write_image_0", R.layout.item_review_write_image);
      sKeys.put("layout/item_review_write_image_button_0", R.layout.item_review_write_image_button);
      sKeys.put("layout/item_row_menu_0", R.layout.item_row_menu);
      sKeys.put("layout/item_search_address_0", R.layout.item_search_address);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_search_keyword_0", R.layout.item_search_keyword);
      sKeys.put("layout/item_search_result_empty_0", R.layout.item_search_result_empty);
      sKeys.put("layout/item_search_result_empty_message_0", R.layout.item_search_result_empty_message);
      sKeys.put("layout/item_search_result_header_0", R.layout.item_search_result_header);
      sKeys.put("layout/item_search_seller_history_0", R.layout.item_search_seller_history);
      sKeys.put("layout/item_search_similar_product_0", R.layout.item_search_similar_product);
      sKeys.put("layout/item_section_banner_middle_0", R.layout.item_section_banner_middle);
      sKeys.put("layout/item_section_banner_top_0", R.layout.item_section_banner_top);
      sKeys.put("layout/item_section_footer_0", R.layout.item_section_footer);
      sKeys.put("layout/item_section_footer_loading_0", R.layout.item_section_footer_loading);
      sKeys.put("layout/item_section_menu_shortcut_0", R.layout.item_section_menu_shortcut);
      sKeys.put("layout/item_section_product_0", R.layout.item_section_product);
      sKeys.put("layout/item_section_service_shortcut_0", R.layout.item_section_service_shortcut);
      sKeys.put("layout/item_seller_0", R.layout.item_seller);
      sKeys.put("layout/item_seller_of_product_0", R.layout.item_seller_of_product);
      sKeys.put("layout/item_seller_price_comparison_0", R.layout.item_seller_price_comparison);
      sKeys.put("layout/item_seller_price_comparison_empty_0", R.layout.item_seller_price_comparison_empty);
      sKeys.put("layout/item_seller_price_comparison_header_0", R.layout.item_seller_price_comparison_header);
      sKeys.put("layout/item_seller_price_comparison_skeleton_0", R.layout.item_seller_price_comparison_skeleton);
      sKeys.put("layout/item_seller_product_header_0", R.layout.item_seller_product_header);
      sKeys.put("layout/item_server_check_section_0", R.layout.item_server_check_section);
      sKeys.put("layout/item_service_type_tag_0", R.layout.item_service_type_tag);
      sKeys.put("layout/item_shipment_info_0", R.layout.item_shipment_info);
      sKeys.put("layout/item_shortcut_0", R.layout.item_shortcut);
      sKeys.put("layout/item_sort_in_bottom_modal_0", R.layout.item_sort_in_bottom_modal);
      sKeys.put("layout/item_store_0", R.layout.item_store);
      sKeys.put("layout/item_store_main_info_0", R.layout.item_store_main_info);
      sKeys.put("layout/item_sub_category_tab_0", R.layout.item_sub_category_tab);
      sKeys.put("layout/item_thumb_help_0", R.layout.item_thumb_help);
      sKeys.put("layout/item_thumbnail_emblem_0", R.layout.item_thumbnail_emblem);
      sKeys.put("layout/item_wish_folder_0", R.layout.item_wish_folder);
      sKeys.put("layout/item_wish_folder_edit_0", R.layout.item_wish_folder_edit);
      sKeys.put("layout/item_wish_folder_horizontal_0", R.layout.item_wish_folder_horizontal);
      sKeys.put("layout/item_wish_list_header_0", R.layout.item_wish_list_header);
      sKeys.put("layout/item_wish_product_edit_0", R.layout.item_wish_product_edit);
      sKeys.put("layout/item_wish_total_folder_0", R.layout.item_wish_total_folder);
      sKeys.put("layout/layout_calendar_0", R.layout.layout_calendar);
      sKeys.put("layout/layout_coupon_0", R.layout.layout_coupon);
      sKeys.put("layout/layout_empty_list_0", R.layout.layout_empty_list);
      sKeys.put("layout/layout_empty_login_0", R.layout.layout_empty_login);
      sKeys.put("layout/layout_filter_bar_0", R.layout.layout_filter_bar);
      sKeys.put("layout/layout_filter_selected_0", R.layout.layout_filter_selected);
      sKeys.put("layout/layout_indicator_all_0", R.layout.layout_indicator_all);
      sKeys.put("layout/layout_indicator_count_0", R.layout.layout_indicator_count);
      sKeys.put("layout/layout_seller_price_comparison_0", R.layout.layout_seller_price_comparison);
      sKeys.put("layout/layout_snackbar_horizontal_0", R.layout.layout_snackbar_horizontal);
      sKeys.put("layout/layout_snackbar_vertical_0", R.layout.layout_snackbar_vertical);
      sKeys.put("layout/layout_thumbnail_0", R.layout.layout_thumbnail);
      sKeys.put("layout/layout_toggle_0", R.layout.layout_toggle);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_count_0", R.layout.layout_toolbar_count);
      sKeys.put("layout/layout_toolbar_cu_0", R.layout.layout_toolbar_cu);
      sKeys.put("layout/layout_toolbar_main_location_0", R.layout.layout_toolbar_main_location);
      sKeys.put("layout/layout_toolbar_main_title_0", R.layout.layout_toolbar_main_title);
      sKeys.put("layout/layout_toolbar_policy_0", R.layout.layout_toolbar_policy);
      sKeys.put("layout/layout_toolbar_search_0", R.layout.layout_toolbar_search);
      sKeys.put("layout/new_mypage_item_arrow_type_0", R.layout.new_mypage_item_arrow_type);
    }
  }

  /**
   * Holds the variable-id-to-name table. It is never instantiated and is filled on the first call
   * to convertBrIdToString.
   */
  private abstract static class BrIdNames {
    /**
     * Capacity 29 matches ids 0 through 28, so filling the table does not grow it.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(29);

    static {
      // Id 0 maps to "_all"; the named variables take ids 1 to 28 in alphabetical order.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "adapter");
      brIdToName.put(2, "address");
      brIdToName.put(3, "autoCompleteAdapter");
      brIdToName.put(4, "bannerAdapter");
      brIdToName.put(5, "bestProductAdapter");
      brIdToName.put(6, "button");
      brIdToName.put(7, "count");
      brIdToName.put(8, "hint");
      brIdToName.put(9, "imageURL");
      brIdToName.put(10, "isEnabled");
      brIdToName.put(11, "isItemReview");
      brIdToName.put(12, "isLogin");
      brIdToName.put(13, "isNewReview");
      brIdToName.put(14, "item");
      brIdToName.put(15, "keyword");
      brIdToName.put(16, "message");
      brIdToName.put(17, "radius");
      brIdToName.put(18, "ratio");
      brIdToName.put(19, "recentlyProductAdapter");
      brIdToName.put(20, "review");
      brIdToName.put(21, "reviewType");
      brIdToName.put(22, "searchRecentlyKeywordAdapter");
      brIdToName.put(23, "seller");
      brIdToName.put(24, "title");
      brIdToName.put(25, "view");
      // "viewModel", "viewmodel" and "vm" are three separate ids, 26, 27 and 28. A name lookup
      // gives back exactly the spelling registered for that id.
      brIdToName.put(26, "viewModel");
      brIdToName.put(27, "viewmodel");
      brIdToName.put(28, "vm");
    }
  }
}
