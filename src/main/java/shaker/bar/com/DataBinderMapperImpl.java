/*
 * Resolves Android layout resource ids and root-view tags to the binding classes that wrap
 * inflated views. A static SparseIntArray turns each R.layout id into a small local number.
 * getDataBinder reads the root view's tag, switches on that number, confirms the tag equals
 * "layout/<name>_0" and constructs the matching binding; the cases are split between one inline
 * switch and four private helpers picked by numeric range. getLayoutId runs the reverse path from
 * tag to layout id through a lazily filled HashMap, and convertBrIdToString names binding variable
 * ids. The numbers, range bounds and case placement must stay in agreement.
 */
package shaker.bar.com;

import app.ui.binding.ActionCountBinding;
import app.ui.binding.ActionCountBinding2;
import app.ui.binding.ActionMessageBinding;
import app.ui.binding.AddressCartBinding;
import app.ui.binding.AddressEditBindingImpl;
import app.ui.binding.AddressLayoutViewImpl;
import app.ui.binding.BannerBinding2Impl;
import app.ui.binding.BannerBinding3;
import app.ui.binding.BannerBinding6;
import app.ui.binding.BannerBindingImpl;
import app.ui.binding.BannerImageBinding;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.ButtonFilterBinding;
import app.ui.binding.CalendarSectionBinding;
import app.ui.binding.CancelOrderBinding2;
import app.ui.binding.CardBinding;
import app.ui.binding.CardInformationBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.CardPanelBinding;
import app.ui.binding.CartBadgeBinding;
import app.ui.binding.CartListBinding;
import app.ui.binding.CategoryTimeSaleBindingImpl;
import app.ui.binding.ChangeShopBinding;
import app.ui.binding.ChipFilterBinding;
import app.ui.binding.ComposeHostBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.ContentBindingImpl;
import app.ui.binding.CouponAvailableProductBinding;
import app.ui.binding.CouponBinding5Impl;
import app.ui.binding.CouponBinding6;
import app.ui.binding.CouponBinding7;
import app.ui.binding.CouponBinding8;
import app.ui.binding.CouponFilterBinding;
import app.ui.binding.CouponListBinding3;
import app.ui.binding.CouponSheetBindingImpl;
import app.ui.binding.CuBarBinding2;
import app.ui.binding.DayBindingImpl;
import app.ui.binding.DetailBinding;
import app.ui.binding.DetailBindingImpl;
import app.ui.binding.DetailInfoBinding;
import app.ui.binding.DraggableTooltipBindingImpl;
import app.ui.binding.DualTextBinding;
import app.ui.binding.EmblemBindingImpl;
import app.ui.binding.EmptyBinding;
import app.ui.binding.EmptyBinding2Impl;
import app.ui.binding.EmptyLayoutBindingImpl;
import app.ui.binding.EmptyLayoutRootBinding;
import app.ui.binding.FilterBarBindingImpl;
import app.ui.binding.FilterBinding;
import app.ui.binding.FilterBinding3;
import app.ui.binding.FilterButtonBinding2;
import app.ui.binding.FilterSectionBinding;
import app.ui.binding.FolderBindingImpl;
import app.ui.binding.FolderEditBinding;
import app.ui.binding.FolderNameBindingImpl;
import app.ui.binding.FormBinding;
import app.ui.binding.FragmentMainMypageBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrameBindingImpl;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.HomeTabSwitchBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.IconPairBinding;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageItemBinding2;
import app.ui.binding.ImageOnlyBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.ImageTextConstraintBinding;
import app.ui.binding.ImageTextLayoutBinding;
import app.ui.binding.ImageTitleBindingImpl;
import app.ui.binding.ImageViewerItemBinding;
import app.ui.binding.IndicatorBindingImpl;
import app.ui.binding.InfoBinding;
import app.ui.binding.InfoBinding2;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.InviteBinding2;
import app.ui.binding.ItemAddressBindingImpl;
import app.ui.binding.ItemBannerBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemHeaderBinding2;
import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.ItemImageBinding;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.ItemSearchKeywordBindingImpl;
import app.ui.binding.ItemSectionBinding;
import app.ui.binding.ItemShortcutBinding;
import app.ui.binding.ItemSimpleBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.LabelImageBinding;
import app.ui.binding.LinearContentBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LocationGuideBindingImpl;
import app.ui.binding.LocationListBindingImpl;
import app.ui.binding.LocationRadiusEditBinding2;
import app.ui.binding.LocationSearchBinding2;
import app.ui.binding.LoginBannerBindingImpl;
import app.ui.binding.LottieLoadingBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.MainWishBindingImpl;
import app.ui.binding.MapLocationBindingImpl;
import app.ui.binding.MarkerBindingImpl;
import app.ui.binding.MenuListBinding;
import app.ui.binding.MenuSectionBinding;
import app.ui.binding.MyCouponActivityBindingImpl;
import app.ui.binding.MyPointBinding2;
import app.ui.binding.NameTextBinding;
import app.ui.binding.NotiSettingBindingBaseImpl;
import app.ui.binding.NoticeDialogBindingImpl;
import app.ui.binding.NoticeItemBindingImpl;
import app.ui.binding.NotificationBinding;
import app.ui.binding.OrderFilterBindingImpl;
import app.ui.binding.OrderHistoryBinding;
import app.ui.binding.OrderListBinding;
import app.ui.binding.OrderProductSectionBinding;
import app.ui.binding.OrderSummaryBinding;
import app.ui.binding.PagerLayoutBinding;
import app.ui.binding.PairTextBinding;
import app.ui.binding.ParentLayoutBinding;
import app.ui.binding.PartnerBinding;
import app.ui.binding.PartnerFragmentBinding2;
import app.ui.binding.PassportRegisterBinding2Impl;
import app.ui.binding.PaymentBinding;
import app.ui.binding.PaymentDetailBinding2;
import app.ui.binding.PaymentHistoryBindingImpl;
import app.ui.binding.PaymentInfoBindingImpl;
import app.ui.binding.PaymentNoticeBinding2Impl;
import app.ui.binding.PaymentNoticeBinding3Impl;
import app.ui.binding.PhoneNumberChangeBinding;
import app.ui.binding.PhotoViewBindingImpl;
import app.ui.binding.PlaceholderBinding3Impl;
import app.ui.binding.PlaceholderBindingImpl;
import app.ui.binding.PointItemBinding;
import app.ui.binding.PriceFilterBindingImpl;
import app.ui.binding.PriceLabelBinding;
import app.ui.binding.ProductBadgeBinding;
import app.ui.binding.SellerInfoItemBindingImpl;
import app.ui.binding.ItemSearchResultEmptyHeaderBinding;
import app.ui.binding.ProductCategoryActivityBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ProductDetailBinding2Impl;
import app.ui.binding.ProductDetailBinding3Impl;
import app.ui.binding.ProductDetailBinding5;
import app.ui.binding.ProductDetailBinding6;
import app.ui.binding.ProductFilterBinding2;
import app.ui.binding.ProductGridBinding;
import app.ui.binding.ProductInfoBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductItemBinding10;
import app.ui.binding.ProductItemBinding11;
import app.ui.binding.ProductItemBinding14;
import app.ui.binding.ProductItemBinding3;
import app.ui.binding.ProductItemBinding4;
import app.ui.binding.ProductItemBinding6Impl;
import app.ui.binding.ProductItemBindingImpl;
import app.ui.binding.ProductListBinding2;
import app.ui.binding.ProductListBinding8;
import app.ui.binding.ProductListBinding9;
import app.ui.binding.ProductSectionBinding2;
import app.ui.binding.ProductSkeletonListBinding;
import app.ui.binding.ProductSummaryBinding;
import app.ui.binding.ProductTagListBindingImpl;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.ProgressActionBinding;
import app.ui.binding.ProgressListBinding2;
import app.ui.binding.ProgressWebBinding;
import app.ui.binding.QrCodeBindingImpl;
import app.ui.binding.RecentlyProductBindingImpl;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerViewBindingImpl;
import app.ui.binding.ReservationCalendarBinding;
import app.ui.binding.ResetButtonBindingBaseImpl;
import app.ui.binding.RestockListBindingImpl;
import app.ui.binding.ReviewBinding;
import app.ui.binding.ReviewFeedBindingImpl;
import app.ui.binding.ReviewHeaderBinding;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.ReviewItemBinding3;
import app.ui.binding.ReviewListBinding2;
import app.ui.binding.ReviewWriteBinding2;
import app.ui.binding.ItemAutoCompleteSellerBindingImpl;
import app.ui.binding.RootBindingImpl;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ScrollLayoutBindingImpl;
import app.ui.binding.SearchBinding2;
import app.ui.binding.SearchFilterBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.SearchProductBinding;
import app.ui.binding.SearchProductBinding3;
import app.ui.binding.SearchProductResultBinding2;
import app.ui.binding.SearchResultItemBinding;
import app.ui.binding.SearchResultProductWithSellerBinding2;
import app.ui.binding.SearchSellerBinding2;
import app.ui.binding.SectionBinding2;
import app.ui.binding.SectionBinding3;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.SectionHeaderBinding2;
import app.ui.binding.SectionTitleBinding;
import app.ui.binding.SellerBrandSearchBinding;
import app.ui.binding.SellerInfoBinding2;
import app.ui.binding.SellerInfoBindingImpl;
import app.ui.binding.SellerLayoutBinding2;
import app.ui.binding.SellerMapBindingImpl;
import app.ui.binding.SellerMarkerBindingImpl;
import app.ui.binding.SellerResultListBinding;
import app.ui.binding.SellerSearchBindingBaseImpl;
import app.ui.binding.ServiceTagBinding;
import app.ui.binding.ServiceTypeBinding;
import app.ui.binding.ServiceTypeTabBinding2;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ShimmerBinding2;
import app.ui.binding.ShimmerListBindingImpl;
import app.ui.binding.ShimmerThumbBindingImpl;
import app.ui.binding.ShipmentIconBindingBaseImpl;
import app.ui.binding.ShippingInfoBindingImpl;
import app.ui.binding.ShortCutGlobalShipmentBinding;
import app.ui.binding.ShortCutStoreFragmentBinding;
import app.ui.binding.ShortCutStoreMapBinding;
import app.ui.binding.ShortcutSectionBinding;
import app.ui.binding.SignupPasswordBindingImpl;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SliderItemBinding;
import app.ui.binding.SplashBinding2;
import app.ui.binding.StaticLayoutBindingImpl;
import app.ui.binding.StoreInfoBinding2;
import app.ui.binding.StoreInfoBindingImpl;
import app.ui.binding.StoreItemBindingImpl;
import app.ui.binding.SummaryBinding;
import app.ui.binding.SummaryBinding2;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TelvaTroShopBinding;
import app.ui.binding.TelvaTroShopBinding2Impl;
import app.ui.binding.TextBindingImpl;
import app.ui.binding.TextCardBindingBaseImpl;
import app.ui.binding.TextPanelBinding;
import app.ui.binding.TextRowBinding2;
import app.ui.binding.TextRowBindingBaseImpl;
import app.ui.binding.TextStatsLayoutBinding;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.ThumbnailListBinding;
import app.ui.binding.TimeSaleItemBindingImpl;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.ToolbarFormBinding;
import app.ui.binding.TransactionConfirmBindingImpl;
import app.ui.binding.TwoLabelBinding;
import app.ui.binding.UpdateDialogBindingImpl;
import app.ui.binding.VideoBindingImpl;
import app.ui.binding.WebBinding;
import app.ui.binding.WebContentBinding2;
import app.ui.binding.WebContentBinding4;
import app.ui.binding.WebPageBindingImpl;
import app.ui.binding.WebViewBinding11;
import app.ui.binding.WebViewBinding12;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.WebViewBinding4;
import app.ui.binding.WebViewBinding8;
import app.ui.binding.ShortCutShipmentBindingImpl;
import app.ui.binding.WebViewLayoutBindingImpl;
import app.ui.binding.TermsDialogBindingImpl;
import app.ui.binding.BannerLayoutBindingImpl;
import app.ui.binding.LabelValueBindingImpl;
import app.ui.binding.TagChipGroupBindingImpl;
import app.ui.binding.OrderButtonsBindingImpl;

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
 * Extends the library's DataBinderMapper, so it can stand wherever the data binding runtime
 * expects a mapper for this module. It keeps no instance state. Every lookup reads static tables
 * that are filled once, when the owning class is initialized, and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, never 0: SparseIntArray.get returns 0 for a layout id with no entry, and
   * getDataBinder treats any value not above 0 as a layout it does not handle. Ids 1 through 50
   * are resolved by the switch inside getDataBinder itself.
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

  /**
   * The constant's name does not have to echo its layout. The static block pairs it with
   * R.layout.activity_evsano_login, and only that pairing and the tag string in its case decide
   * what it matches.
   */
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

  /**
   * Paired with R.layout.activity_obleria_popup in the static block and answered with
   * RootBindingImpl. The constant's name plays no part in matching.
   */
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

  /**
   * Its case builds app.ui.binding.ActivityPickupSellerMapBindingImpl by its full package name
   * instead of through an import, which behaves the same at run time.
   */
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
   * Value 50 is the last id the inline switch in getDataBinder handles. Any number above it finds
   * no case there and moves on to the range checks.
   */
  private static final int LAYOUT_ACTIVITYSEARCHSELLER = 50;

  /**
   * Value 51 is the first id handed to internalGetViewDataBinder0, whose range runs up to
   * LAYOUT_DIALOGMESSAGE.
   */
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

  /**
   * Paired in the static block with R.layout.dialog_bottom_sheet_evsano_list. The expected tag in
   * its case follows that resource name, not this constant's name.
   */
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
   * Value 100 is the bound getDataBinder tests to choose internalGetViewDataBinder0. Moving this
   * constant's value, or any value near it, shifts which helper receives the neighbouring ids, and
   * each case must then move with it.
   */
  private static final int LAYOUT_DIALOGMESSAGE = 100;

  /**
   * Value 101 opens the range of internalGetViewDataBinder1, which ends at LAYOUT_ITEMEMOJI.
   */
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

  /**
   * Matched through R.layout.fragment_splash_obleria. Renaming this constant alone changes nothing
   * at run time. Renaming the layout needs the put, the case tag and the sKeys entry changed
   * together.
   */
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

  /**
   * Another constant whose wording differs from its resource. The put pairs it with
   * R.layout.item_evsano_bottom_sheet_list, and the case checks for the tag built from that
   * resource name.
   */
  private static final int LAYOUT_ITEMDAILYSHOTBOTTOMSHEETLIST = 154;

  /**
   * Value 155 bounds internalGetViewDataBinder1. Ids 156 through 232 go on to
   * internalGetViewDataBinder2.
   */
  private static final int LAYOUT_ITEMEMOJI = 155;

  /**
   * Value 156 is the first id routed to internalGetViewDataBinder2.
   */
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
   * Value 232 is the last bound tested in getDataBinder. Every local id above it, including the
   * much larger values declared later, lands in internalGetViewDataBinder3.
   */
  private static final int LAYOUT_ITEMSELLER = 232;

  /**
   * Value 233 is the first id of internalGetViewDataBinder3's range, so its case lives in that
   * helper even though the layout is declared among the item layouts.
   */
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

  /**
   * Value 246. The declaration after it breaks the run with 951, and the count resumes at 247
   * below.
   */
  private static final int LAYOUT_ITEMSUBCATEGORYTAB = 246;
  /**
   * Declared out of numeric order, with 951. Routing goes by value, not by position: 951 is above
   * LAYOUT_ITEMSELLER's 232, so getDataBinder sends it to internalGetViewDataBinder3, which holds
   * its case. Any value works as long as it is above 0, unique among these constants, and has its
   * case in the helper its range selects.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTBEST = 951;

  /**
   * Resumes the run at 247 after the out-of-order constant above. Like every id above 232, it is
   * resolved by internalGetViewDataBinder3.
   */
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
   * Value 275 ends the first block of layouts. The constants in the next block continue the count
   * from 276 without a gap.
   */
  private static final int LAYOUT_NEWMYPAGEITEMARROWTYPE = 275;

  // Layouts the binding classes inflate under their own names.
  private static final int LAYOUT_BANNER = 276;
  /**
   * Resolved with BannerBinding3, the same class activity_banner_list gets through the inline
   * switch.
   */
  private static final int LAYOUT_BANNERFRAGMENT = 277;
  private static final int LAYOUT_BANNERIMAGE2 = 278;
  private static final int LAYOUT_BLANKLAYOUT = 279;
  private static final int LAYOUT_CHECKITEM = 280;
  private static final int LAYOUT_CONTAINER = 281;
  private static final int LAYOUT_COUPONPRODUCTLIST = 282;
  private static final int LAYOUT_CUBAR = 283;
  private static final int LAYOUT_DAILYORDER = 284;
  private static final int LAYOUT_FOLDERLIST = 285;
  private static final int LAYOUT_FRAGHOMETAB = 286;
  private static final int LAYOUT_FRAGMENTBARE = 287;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 288;
  private static final int LAYOUT_FRAGMENTWISHFOLDER = 289;
  private static final int LAYOUT_ITEMPRODUCTSTORE = 290;
  private static final int LAYOUT_ITEMWEEK = 291;
  private static final int LAYOUT_LOCATIONMAP = 292;
  private static final int LAYOUT_LOGIN = 293;
  private static final int LAYOUT_MENUSHORTCUT = 294;
  private static final int LAYOUT_PAGETITLE = 295;
  private static final int LAYOUT_PARTNERFRAGMENT = 296;
  private static final int LAYOUT_PRODUCTITEM = 297;
  private static final int LAYOUT_REGIONITEM = 298;
  private static final int LAYOUT_RESTOCKLIST = 299;
  /**
   * Value 300 maps seller_info, whose case returns ProductBadgeBinding. seller_info_item has its
   * own id, 366, and a different class.
   */
  private static final int LAYOUT_SELLERINFO = 300;
  /**
   * Value 301 closes the second block, and the third block starts at 302. Both blocks sit wholly
   * above 232, so all their cases belong in internalGetViewDataBinder3.
   */
  private static final int LAYOUT_TOOLTIP = 301;

  // Layouts the code inflates under names of its own.
  private static final int LAYOUT_ACTIVITYADULTAUTH = 302;
  /**
   * Shares ContainerBindingImpl with the plain container layout (281). A change to that class
   * reaches both.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER2 = 303;
  private static final int LAYOUT_ACTIVITYSEARCHWITHSELLER = 304;
  private static final int LAYOUT_ADDRESSEDIT = 305;
  private static final int LAYOUT_ADVERTISEAGREEMENT = 306;
  private static final int LAYOUT_CARTCHECKDIALOG = 307;
  private static final int LAYOUT_CONFIRMDIALOG = 308;
  private static final int LAYOUT_DIALOGAGREEMENT = 309;
  private static final int LAYOUT_DIALOGDRAGLISTBOTTOMSHEET = 310;
  private static final int LAYOUT_DIALOGTWOBUTTON = 311;
  private static final int LAYOUT_DIALOGWEBPAGE = 312;
  private static final int LAYOUT_FILTERDIALOG = 313;
  private static final int LAYOUT_FOLDERPRODUCT = 314;
  private static final int LAYOUT_FRAGMENTCOUPONLIST = 315;
  private static final int LAYOUT_FRAGMENTSELLERSEARCH = 316;
  private static final int LAYOUT_GUIDEDIALOG = 317;
  private static final int LAYOUT_LOCATIONRADIUSEDITFRAGMENT = 318;
  private static final int LAYOUT_NOTICEDIALOG = 319;
  private static final int LAYOUT_NOTIFICATIONGUIDE = 320;
  private static final int LAYOUT_OPTIONSELECT = 321;
  private static final int LAYOUT_PASSPORTREGISTER = 322;
  private static final int LAYOUT_PRODUCTDETAILFOLDERLISTDIALOG = 323;
  private static final int LAYOUT_PRODUCTDETAILFOLDERNAMEDIALOG = 324;
  private static final int LAYOUT_PROGRESSLIST = 325;
  private static final int LAYOUT_QRCODE = 326;
  private static final int LAYOUT_SEARCHSELLERBRAND = 327;
  private static final int LAYOUT_WEBPAGE3 = 328;
  private static final int LAYOUT_WISHFOLDER = 329;
  private static final int LAYOUT_ACTIVITYCOUPON = 330;
  private static final int LAYOUT_ACTIVITYPRODUCTSEARCHRESULT = 331;
  private static final int LAYOUT_ACTIVITYRECENTLYPRODUCT = 332;
  private static final int LAYOUT_ACTIVITYWEBCONTENT = 333;
  /**
   * Paired with R.layout.webview. LAYOUT_WEBVIEW2 below pairs with the different resource
   * R.layout.web_view, and the two bind to WebViewBinding11 and WebViewBinding8 respectively.
   */
  private static final int LAYOUT_WEBVIEW = 334;
  private static final int LAYOUT_ACCART = 335;
  private static final int LAYOUT_ACTIVITYCANCELORDER = 336;
  private static final int LAYOUT_ACTIVITYREVIEWFEED = 337;
  private static final int LAYOUT_EMOJIPROFILE = 338;
  private static final int LAYOUT_NOTIFYLIST = 339;
  private static final int LAYOUT_SETTINGS = 340;
  private static final int LAYOUT_STOREMAP = 341;
  /**
   * Paired with R.layout.web_view, not with R.layout.webview. The numeral only keeps the constant
   * name distinct from LAYOUT_WEBVIEW.
   */
  private static final int LAYOUT_WEBVIEW2 = 342;
  private static final int LAYOUT_ACTIVITYPRICECOMPARISONSELLER = 343;
  private static final int LAYOUT_PRODUCTLIST = 344;
  private static final int LAYOUT_SKACTIVITYPAYMENTHISTORY = 345;
  private static final int LAYOUT_LAYOUTWISHFOLDEREDIT = 346;
  private static final int LAYOUT_LOCATIONFRAGMENTLOCATIONRADIUSEDIT = 347;
  private static final int LAYOUT_ACTIVITYBOTTOMSHEETWEBVIEW = 348;
  private static final int LAYOUT_REVIEWDETAILACTIVITY = 349;
  /**
   * Distinct from LAYOUT_ACTIVITYDUTYFREESHOP (13). This one pairs with
   * R.layout.activity_duty_free_shop, a separate resource from activity_dutyfreeshop, yet both
   * resolve to TelvaTroShopBinding2Impl.
   */
  private static final int LAYOUT_ACTIVITYDUTYFREESHOP2 = 350;
  private static final int LAYOUT_EMPTYACTIVITYLAYOUT = 351;
  private static final int LAYOUT_CONTENTCOMPOSABLE = 352;
  private static final int LAYOUT_FRAGMENTFLIGHTSHIPFORM = 353;
  private static final int LAYOUT_ACTIVITYSHORCUTSHIPMENT = 354;
  private static final int LAYOUT_MAINPARTNERACTIVITY = 355;
  private static final int LAYOUT_SHORTCUTSHIPMENT = 356;
  private static final int LAYOUT_WEBVIEWLAYOUT = 357;
  private static final int LAYOUT_TERMSDIALOG = 358;
  private static final int LAYOUT_BANNERLAYOUT = 359;
  private static final int LAYOUT_LABELVALUE = 360;
  private static final int LAYOUT_TAGCHIPGROUP = 361;
  private static final int LAYOUT_ORDERBUTTONS = 362;
  private static final int LAYOUT_COUPONISSUELAYOUT = 363;
  private static final int LAYOUT_DIALOGCUBARCODE = 364;
  private static final int LAYOUT_ACTIVITYWEBIVEWCHATBOT = 365;
  /**
   * Value 366 is the last of the consecutive run that begins at 1. The constants after it take
   * scattered values.
   */
  private static final int LAYOUT_SELLERINFOITEM = 366;
  /**
   * Value 522 stands apart from the 1-to-366 run. Because it exceeds 232, getDataBinder routes it
   * to internalGetViewDataBinder3, which holds its case.
   */
  private static final int LAYOUT_ITEMSEARCHRESULTEMPTYHEADER = 522;
  /**
   * 401 through 406 form their own group. All of them exceed 232, so they resolve in
   * internalGetViewDataBinder3.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTDETAILNEW = 401;
  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 402;
  private static final int LAYOUT_ACTIVITYPRODUCTCOMPARE = 403;
  private static final int LAYOUT_FRAGMENTSELLEROFPRODUCTLIST = 404;
  private static final int LAYOUT_FRAGMENTSELLEROFPRODUCTMAP = 405;
  private static final int LAYOUT_DIALOGSELLEROFPRODUCTCOMPARE = 406;
  /**
   * 461 stands alone between groups. For routing, all that matters is that it is unique and above
   * 232.
   */
  private static final int LAYOUT_ACTIVITYREVIEWGALLERY = 461;
  /**
   * Together with 732, 733, 734 and 735, this group is not declared in numeric order. The switch
   * does not care, because a case label only has to be a unique constant.
   */
  private static final int LAYOUT_ACTIVITYPICKUPMAP = 731;
  private static final int LAYOUT_DIALOGDRAW = 732;
  private static final int LAYOUT_ACTIVITYCUMAP = 733;
  private static final int LAYOUT_DIALOGLOCATION = 734;
  /**
   * 931 and 932 resolve in internalGetViewDataBinder3, like every id above 232.
   */
  private static final int LAYOUT_ACTIVITYSEARCHMAP = 931;
  private static final int LAYOUT_ITEMSEARCHRESULT = 932;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 735;
  /**
   * 901 through 909 resolve to binding classes outside app.ui.binding. Their cases in
   * internalGetViewDataBinder3 name those classes with their full packages.
   */
  private static final int LAYOUT_ACTIVITYLIMITEDITEMAPPLYING = 901;
  private static final int LAYOUT_FRAGMENTLIMITEDITEM = 902;
  private static final int LAYOUT_FRAGMENTLIMITEDSELECTION = 903;
  private static final int LAYOUT_FRAGMENTLIMITEDPAYMENTCOMPLETE = 904;
  private static final int LAYOUT_FRAGMENTLIMITEDAPPLYINGCOMPLETE = 905;
  private static final int LAYOUT_FRAGMENTLIMITEDWINNING = 906;
  private static final int LAYOUT_FRAGMENTLIMITEDLOSING = 907;
  private static final int LAYOUT_ACTIVITYLIMITEDITEMMORE = 908;
  private static final int LAYOUT_ITEMLIMITEDITEMMORE = 909;
  /**
   * 921 and 922 also resolve to classes in the ok package, written out in full in their cases.
   */
  private static final int LAYOUT_ACTIVITYOPENALARMHISTORY = 921;
  private static final int LAYOUT_ITEMOPENALARMHISTORY = 922;

  /**
   * Maps R.layout resource ids to the local LAYOUT_* numbers. SparseIntArray keeps int keys sorted
   * and finds them by binary search without boxing. Its get returns 0 for a missing key, which is
   * why no local number is 0. The 365 passed in is only a starting capacity, and the array grows
   * as more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(365);

  static {
    // Each put pairs one resource id with one local number. If two layouts shared a number, they
    // would share one case and one tag check, so the second layout's views would always fail with
    // IllegalArgumentException. A layout with no put makes getDataBinder return null for it.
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
    // The resource name and the constant name differ here. Lookup uses only the resource id, so
    // this entry is the one to change if the layout is renamed.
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
    // Another pairing across differing names. Whatever the constant is called, views inflated from
    // activity_obleria_popup reach RootBindingImpl through the number stored here.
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
    // Keyed by the resource dialog_bottom_sheet_evsano_list; the number it stores routes to
    // internalGetViewDataBinder0, since 83 lies between 51 and 100.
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
    // Stores 134 for fragment_splash_obleria, which sends views of that layout to
    // internalGetViewDataBinder1 because 134 lies between 101 and 155.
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
    // Stores 154 for item_evsano_bottom_sheet_list, one below the upper bound of
    // internalGetViewDataBinder1's range.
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
    // The entry for local id 951 sits among the item layouts, but its position has no effect,
    // because SparseIntArray keeps keys in sorted order on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_best, LAYOUT_ACTIVITYPRODUCTBEST);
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
    // From here on, the puts cover the second and third constant blocks. Every layout in them is
    // resolved by internalGetViewDataBinder3, because all their numbers exceed 232.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_fragment, LAYOUT_BANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_2, LAYOUT_BANNERIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blank_layout, LAYOUT_BLANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_item, LAYOUT_CHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container, LAYOUT_CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_product_list, LAYOUT_COUPONPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu_bar, LAYOUT_CUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_order, LAYOUT_DAILYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_list, LAYOUT_FOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_tab, LAYOUT_FRAGHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bare, LAYOUT_FRAGMENTBARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_folder, LAYOUT_FRAGMENTWISHFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_store, LAYOUT_ITEMPRODUCTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week, LAYOUT_ITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_map, LAYOUT_LOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_shortcut, LAYOUT_MENUSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_title, LAYOUT_PAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_fragment, LAYOUT_PARTNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_PRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_item, LAYOUT_REGIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restock_list, LAYOUT_RESTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_info, LAYOUT_SELLERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip, LAYOUT_TOOLTIP);
    // First entry of the third block, stored as 302. Its case returns WebViewBinding2, the class
    // activity_webview also uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adult_auth, LAYOUT_ACTIVITYADULTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container2, LAYOUT_ACTIVITYCONTAINER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_with_seller, LAYOUT_ACTIVITYSEARCHWITHSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_edit, LAYOUT_ADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advertise_agreement, LAYOUT_ADVERTISEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_check_dialog, LAYOUT_CARTCHECKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drag_list_bottom_sheet, LAYOUT_DIALOGDRAGLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button, LAYOUT_DIALOGTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webpage, LAYOUT_DIALOGWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_dialog, LAYOUT_FILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_product, LAYOUT_FOLDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_search, LAYOUT_FRAGMENTSELLERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_dialog, LAYOUT_GUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_radius_edit_fragment, LAYOUT_LOCATIONRADIUSEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_dialog, LAYOUT_NOTICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_guide, LAYOUT_NOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_select, LAYOUT_OPTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passport_register, LAYOUT_PASSPORTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_folder_list_dialog, LAYOUT_PRODUCTDETAILFOLDERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_folder_name_dialog, LAYOUT_PRODUCTDETAILFOLDERNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_list, LAYOUT_PROGRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code, LAYOUT_QRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_seller_brand, LAYOUT_SEARCHSELLERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_page_3, LAYOUT_WEBPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wish_folder, LAYOUT_WISHFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_search_result, LAYOUT_ACTIVITYPRODUCTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_product, LAYOUT_ACTIVITYRECENTLYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
    // R.layout.webview here and R.layout.web_view further down are two resources. They map to 334
    // and 342 and bind to different classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cart, LAYOUT_ACCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_order, LAYOUT_ACTIVITYCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_feed, LAYOUT_ACTIVITYREVIEWFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_profile, LAYOUT_EMOJIPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_list, LAYOUT_NOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_map, LAYOUT_STOREMAP);
    // The web_view resource, stored under LAYOUT_WEBVIEW2 (342), which resolves to
    // WebViewBinding8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_comparison_seller, LAYOUT_ACTIVITYPRICECOMPARISONSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sk_activity_payment_history, LAYOUT_SKACTIVITYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wish_folder_edit, LAYOUT_LAYOUTWISHFOLDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_fragment_location_radius_edit, LAYOUT_LOCATIONFRAGMENTLOCATIONRADIUSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_sheet_webview, LAYOUT_ACTIVITYBOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_detail_activity, LAYOUT_REVIEWDETAILACTIVITY);
    // activity_duty_free_shop is stored as 350, apart from activity_dutyfreeshop's 13. Both
    // numbers end at TelvaTroShopBinding2Impl, through different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duty_free_shop, LAYOUT_ACTIVITYDUTYFREESHOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_activity_layout, LAYOUT_EMPTYACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_composable, LAYOUT_CONTENTCOMPOSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_ship_form, LAYOUT_FRAGMENTFLIGHTSHIPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shorcut_shipment, LAYOUT_ACTIVITYSHORCUTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_partner_activity, LAYOUT_MAINPARTNERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_cut_shipment, LAYOUT_SHORTCUTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout, LAYOUT_WEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_dialog, LAYOUT_TERMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_layout, LAYOUT_BANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_value, LAYOUT_LABELVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_chip_group, LAYOUT_TAGCHIPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_buttons, LAYOUT_ORDERBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_issue_layout, LAYOUT_COUPONISSUELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cu_barcode, LAYOUT_DIALOGCUBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webivew_chatbot, LAYOUT_ACTIVITYWEBIVEWCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_info_item, LAYOUT_SELLERINFOITEM);
    // The entry for id 522. The order of puts does not matter, but each resource id must appear
    // once, because a second put for the same key replaces the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_empty_header, LAYOUT_ITEMSEARCHRESULTEMPTYHEADER);
    // 401 through 406 are put in a different order from their values. Lookup is by key, so that
    // changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_new, LAYOUT_ACTIVITYPRODUCTDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_compare, LAYOUT_ACTIVITYPRODUCTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_of_product_list, LAYOUT_FRAGMENTSELLEROFPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_of_product_map, LAYOUT_FRAGMENTSELLEROFPRODUCTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seller_of_product_compare, LAYOUT_DIALOGSELLEROFPRODUCTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_gallery, LAYOUT_ACTIVITYREVIEWGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_map, LAYOUT_ACTIVITYPICKUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draw, LAYOUT_DIALOGDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    // The 90x entries, all routed to internalGetViewDataBinder3 because their values exceed 232.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limited_item_applying, LAYOUT_ACTIVITYLIMITEDITEMAPPLYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_item, LAYOUT_FRAGMENTLIMITEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_selection, LAYOUT_FRAGMENTLIMITEDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_payment_complete, LAYOUT_FRAGMENTLIMITEDPAYMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_applying_complete, LAYOUT_FRAGMENTLIMITEDAPPLYINGCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_winning, LAYOUT_FRAGMENTLIMITEDWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_losing, LAYOUT_FRAGMENTLIMITEDLOSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limited_item_more, LAYOUT_ACTIVITYLIMITEDITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limited_item_more, LAYOUT_ITEMLIMITEDITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_alarm_history, LAYOUT_ACTIVITYOPENALARMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_alarm_history, LAYOUT_ITEMOPENALARMHISTORY);
    // activity_cu_map and dialog_location (733, 734) are put after the 9xx ids. The order changes
    // nothing, because lookup is by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cu_map, LAYOUT_ACTIVITYCUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location, LAYOUT_DIALOGLOCATION);
    // 931 and 932 close the table. A layout missing from this block would make getDataBinder
    // return null even if its case and its sKeys entry existed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_map, LAYOUT_ACTIVITYSEARCHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
  }

  /**
   * Lists other mappers the data binding runtime should consult alongside this one. Here the
   * single dependency is the library's base-adapters mapper. A new list is built on every call,
   * sized for its one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name by looking it up in BrIdNames. For an id with no
   * entry, SparseArray.get returns null, and that null is returned unchanged. For example, 14
   * gives "item" and 29 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading BrIdNames.brIdToName initializes that holder class on first use, so the names table
    // is built only once something asks for a name.
    String tmpBrId = BrIdNames.brIdToName.get(localId);
    return tmpBrId;
  }

  /**
   * Builds the binding for a single root view. The layout id is turned into a local number, and 0
   * means the layout is not handled here, so the result is null. Otherwise the view's tag must be
   * non-null, the inline switch handles 1 to 50, and larger numbers go to one of four helpers by
   * range. Example: R.layout.item_cart maps to 147, which is above 100 and at most 155, so
   * internalGetViewDataBinder1 returns a ProductItemBinding6Impl when the tag is
   * "layout/item_cart_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout id has no entry, because SparseIntArray.get falls back to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside this mapper skip straight to the null return, so their views are never asked
    // for a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down to whichever helper handles the number, so every
      // branch compares against the same object.
      final Object tag = view.getTag();
      // A handled layout whose root view carries no tag cannot be checked against its expected
      // string, so this fails before any switch, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws. Control reaches the range checks after
      // this switch only for numbers without a case here, which are all the numbers above 50.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // The literal is the receiver of equals, so a tag that is not a String, or is some other
          // string, simply compares false and leads to the throw below. It never causes a
          // ClassCastException or a NullPointerException.
          if ("layout/activity_auth_0".equals(tag)) {
            // activity_auth is bound by ProgressWebBinding. The tag string follows the layout name,
            // not the class name.
            return new ProgressWebBinding(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // the view carried. This holds for every throw in this method and in the helpers.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // BannerBinding3 is also returned for banner_fragment (277) in internalGetViewDataBinder3,
        // so a change to that class affects both layouts.
        case  LAYOUT_ACTIVITYBANNERLIST: {
          if ("layout/activity_banner_list_0".equals(tag)) {
            return new BannerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_list is invalid. Received: " + tag);
        }
        // Local id 3. The check accepts exactly one tag string, so a view inflated from another
        // layout but passed in with this layout id throws here.
        case  LAYOUT_ACTIVITYBRANDMAP: {
          if ("layout/activity_brand_map_0".equals(tag)) {
            return new ServiceTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_map is invalid. Received: " + tag);
        }
        // SellerBrandSearchBinding also serves search_seller_brand (327), which is resolved in
        // internalGetViewDataBinder3.
        case  LAYOUT_ACTIVITYBRANDSEARCH: {
          if ("layout/activity_brand_search_0".equals(tag)) {
            return new SellerBrandSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
        }
        // MainPagerBinding is shared with ac_cart (335). Changing the class touches both layouts,
        // while fragment_cart gets CartListBinding.
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new MainPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        // Local id 6 resolves to ProductDetailBinding5 here in the inline switch. Class and layout
        // names need not match; only the tag must.
        case  LAYOUT_ACTIVITYCERTANDAGREE: {
          if ("layout/activity_cert_and_agree_0".equals(tag)) {
            return new ProductDetailBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_and_agree is invalid. Received: " + tag);
        }
        // ProfileHeaderBinding also wraps emoji_profile (338), which is handled in
        // internalGetViewDataBinder3.
        case  LAYOUT_ACTIVITYCHANGEEMOJI: {
          if ("layout/activity_change_emoji_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_emoji is invalid. Received: " + tag);
        }
        // Local id 8. A mismatched tag throws with the received value in the message, which shows
        // which layout the view actually came from.
        case  LAYOUT_ACTIVITYCHANGEPHONENUM: {
          if ("layout/activity_change_phone_num_0".equals(tag)) {
            return new PhoneNumberChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
        }
        // One of many layouts answered with RootBindingImpl. Every helper returns that class for
        // some layout, so edits to it reach well beyond this one.
        case  LAYOUT_ACTIVITYCOUPONAVAILABLEPRODUCTLIST: {
          if ("layout/activity_coupon_available_product_list_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_available_product_list is invalid. Received: " + tag);
        }
        // PartnerFragmentBinding2 is built for activity_cu, while partner_fragment (296) gets
        // PartnerBinding. The tag string, not the class, ties each case to its resource.
        case  LAYOUT_ACTIVITYCU: {
          if ("layout/activity_cu_0".equals(tag)) {
            return new PartnerFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cu is invalid. Received: " + tag);
        }
        // ProductListBinding8 also serves product_list (344) in internalGetViewDataBinder3.
        case  LAYOUT_ACTIVITYCUDISCOUNTGROUP: {
          if ("layout/activity_cu_discount_group_0".equals(tag)) {
            return new ProductListBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cu_discount_group is invalid. Received: " + tag);
        }
        // The constant and the tag differ in wording. The tag must match the resource name
        // activity_evsano_login, which is the same key InnerLayoutIdLookup records.
        case  LAYOUT_ACTIVITYDAILYSHOTLOGIN: {
          if ("layout/activity_evsano_login_0".equals(tag)) {
            return new ProductGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evsano_login is invalid. Received: " + tag);
        }
        // activity_dutyfreeshop, activity_find_account and activity_duty_free_shop all resolve to
        // TelvaTroShopBinding2Impl.
        case  LAYOUT_ACTIVITYDUTYFREESHOP: {
          if ("layout/activity_dutyfreeshop_0".equals(tag)) {
            return new TelvaTroShopBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dutyfreeshop is invalid. Received: " + tag);
        }
        // The second of the three layouts bound with TelvaTroShopBinding2Impl. Each keeps its own
        // tag check, so a view from one cannot be passed under another's layout id.
        case  LAYOUT_ACTIVITYFINDACCOUNT: {
          if ("layout/activity_find_account_0".equals(tag)) {
            return new TelvaTroShopBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_account is invalid. Received: " + tag);
        }
        // WebPageBindingImpl for activity_full_webview. No helper range is consulted, because 15
        // is within the inline switch.
        case  LAYOUT_ACTIVITYFULLWEBVIEW: {
          if ("layout/activity_full_webview_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_webview is invalid. Received: " + tag);
        }
        // PagerLayoutBinding wraps activity_image_viewer. item_image_viewer (166) gets a different
        // class, PhotoViewBindingImpl, in internalGetViewDataBinder2.
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new PagerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        // WebViewBinding4 for activity_input_shipping_info_webview. Other web view layouts use
        // WebViewBinding2, 8, 11 or 12, or PaymentBinding.
        case  LAYOUT_ACTIVITYINPUTSHIPPINGINFOWEBVIEW: {
          if ("layout/activity_input_shipping_info_webview_0".equals(tag)) {
            return new WebViewBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_shipping_info_webview is invalid. Received: " + tag);
        }
        // InviteBinding2 for activity_invite, local id 18.
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new InviteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        // activity_location gets RootBindingImpl, the class shared by layouts in every helper.
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // Resolved to ProductDetailBinding. Its numbered relatives 2Impl, 3Impl, 5 and 6 serve
        // other layouts elsewhere in this mapper.
        case  LAYOUT_ACTIVITYLOGINPLATFORM: {
          if ("layout/activity_login_platform_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_platform is invalid. Received: " + tag);
        }
        // activity_main, local id 21, resolves to BottomNavBinding in the inline switch.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // MyCouponActivityBindingImpl is shared with activity_coupon (330), while
        // fragment_my_coupon (129) gets CouponListBinding3.
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new MyCouponActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        // MyPointBinding2 for activity_my_point. item_my_point_list (177) binds to
        // TextPanelBinding instead.
        case  LAYOUT_ACTIVITYMYPOINT: {
          if ("layout/activity_my_point_0".equals(tag)) {
            return new MyPointBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_point is invalid. Received: " + tag);
        }
        // Matched through the tag built on activity_obleria_popup, even though the constant is
        // named differently. It resolves to the shared RootBindingImpl.
        case  LAYOUT_ACTIVITYNESTADSPOPUP: {
          if ("layout/activity_obleria_popup_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_obleria_popup is invalid. Received: " + tag);
        }
        // NotiSettingBindingBaseImpl for activity_noti_setting. fragment_notification_setting
        // (288) uses FrameBindingImpl, and dialog_bottom_sheet_notification_setting (87) uses
        // RootBindingImpl.
        case  LAYOUT_ACTIVITYNOTISETTING: {
          if ("layout/activity_noti_setting_0".equals(tag)) {
            return new NotiSettingBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noti_setting is invalid. Received: " + tag);
        }
        // NotificationBinding is shared with notify_list (339).
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        // CancelOrderBinding2 also serves activity_cancel_order (336). dialog_order_cancel (102)
        // uses TitleBindingImpl.
        case  LAYOUT_ACTIVITYORDERCANCEL: {
          if ("layout/activity_order_cancel_0".equals(tag)) {
            return new CancelOrderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
        }
        // The first of five layouts answered with ShortCutShipmentBindingImpl. The others are
        // activity_short_cut_shipment, activity_shorcut_shipment, main_partner_activity and
        // short_cut_shipment.
        case  LAYOUT_ACTIVITYPARTNER: {
          if ("layout/activity_partner_0".equals(tag)) {
            return new ShortCutShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
        }
        // SignupPasswordBindingImpl for activity_password_reset. activity_change_password (735)
        // uses a separate class from the databinding package.
        case  LAYOUT_ACTIVITYPASSWORDRESET: {
          if ("layout/activity_password_reset_0".equals(tag)) {
            return new SignupPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
        }
        // PaymentDetailBinding2 for activity_payment_detail, id 30.
        case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
          if ("layout/activity_payment_detail_0".equals(tag)) {
            return new PaymentDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
        }
        // PaymentHistoryBindingImpl is shared with sk_activity_payment_history (345).
        case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
          if ("layout/activity_payment_history_0".equals(tag)) {
            return new PaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
        }
        // WebViewBinding8 also serves web_view (342).
        case  LAYOUT_ACTIVITYPAYMENTREGISTERWEBVIEW: {
          if ("layout/activity_payment_register_webview_0".equals(tag)) {
            return new WebViewBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_register_webview is invalid. Received: " + tag);
        }
        // activity_payment_webview resolves to PaymentBinding rather than to any of the
        // WebViewBinding classes.
        case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
          if ("layout/activity_payment_webview_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_webview is invalid. Received: " + tag);
        }
        // ReservationCalendarBinding for activity_pickup_date_reservation. layout_calendar (255)
        // resolves to CalendarSectionBinding.
        case  LAYOUT_ACTIVITYPICKUPDATERESERVATION: {
          if ("layout/activity_pickup_date_reservation_0".equals(tag)) {
            return new ReservationCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_date_reservation is invalid. Received: " + tag);
        }
        // The class is written with its package in full. It behaves the same as an imported one;
        // the tag check is identical.
        case  LAYOUT_ACTIVITYPICKUPSELLERMAP: {
          if ("layout/activity_pickup_seller_map_0".equals(tag)) {
            return new app.ui.binding.ActivityPickupSellerMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_seller_map is invalid. Received: " + tag);
        }
        // ProductCategoryActivityBinding for activity_product_category. fragment_product_category
        // (130) resolves to OrderListBinding.
        case  LAYOUT_ACTIVITYPRODUCTCATEGORY: {
          if ("layout/activity_product_category_0".equals(tag)) {
            return new ProductCategoryActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_category is invalid. Received: " + tag);
        }
        // ProductDetailBinding6 for activity_product_detail_webview. activity_product_detail (402)
        // and activity_product_detail_new (401) are handled in internalGetViewDataBinder3 with
        // other classes.
        case  LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW: {
          if ("layout/activity_product_detail_webview_0".equals(tag)) {
            return new ProductDetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_webview is invalid. Received: " + tag);
        }
        // ProductListBinding9 for activity_product_group, id 38.
        case  LAYOUT_ACTIVITYPRODUCTGROUP: {
          if ("layout/activity_product_group_0".equals(tag)) {
            return new ProductListBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_group is invalid. Received: " + tag);
        }
        // ProductSectionBinding2 for activity_product_section. fragment_product_section_tab (131)
        // uses CategoryTimeSaleBindingImpl.
        case  LAYOUT_ACTIVITYPRODUCTSECTION: {
          if ("layout/activity_product_section_0".equals(tag)) {
            return new ProductSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_section is invalid. Received: " + tag);
        }
        // RecentlyProductBindingImpl is shared with activity_recently_product (332).
        case  LAYOUT_ACTIVITYRECENTLYPRODUCTMORE: {
          if ("layout/activity_recently_product_more_0".equals(tag)) {
            return new RecentlyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_product_more is invalid. Received: " + tag);
        }
        // activity_restock_list gets RootBindingImpl, while restock_list (299) gets
        // RestockListBindingImpl.
        case  LAYOUT_ACTIVITYRESTOCKLIST: {
          if ("layout/activity_restock_list_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restock_list is invalid. Received: " + tag);
        }
        // ReviewBinding is shared with review_detail_activity (349).
        case  LAYOUT_ACTIVITYREVIEWDETAIL: {
          if ("layout/activity_review_detail_0".equals(tag)) {
            return new ReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
        }
        // ReviewFeedBindingImpl is shared with activity_review_feed (337).
        case  LAYOUT_ACTIVITYREVIEWFEEDLIST: {
          if ("layout/activity_review_feed_list_0".equals(tag)) {
            return new ReviewFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_feed_list is invalid. Received: " + tag);
        }
        // ReviewListBinding2 for activity_review_list. item_review_list (212) uses
        // ReviewItemBinding3.
        case  LAYOUT_ACTIVITYREVIEWLIST: {
          if ("layout/activity_review_list_0".equals(tag)) {
            return new ReviewListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_list is invalid. Received: " + tag);
        }
        // ReviewWriteBinding2 for activity_review_write. item_review_write_image (214) and its
        // button variant (215) bind to IconPairBinding and ImageButtonBinding.
        case  LAYOUT_ACTIVITYREVIEWWRITE: {
          if ("layout/activity_review_write_0".equals(tag)) {
            return new ReviewWriteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_write is invalid. Received: " + tag);
        }
        // SearchBinding2 for activity_search, id 46.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // SearchProductResultBinding2 is shared with activity_product_search_result (331).
        case  LAYOUT_ACTIVITYSEARCHPRODUCTRESULT: {
          if ("layout/activity_search_product_result_0".equals(tag)) {
            return new SearchProductResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product_result is invalid. Received: " + tag);
        }
        // SearchProductBinding also serves activity_search_with_seller (304).
        // fragment_search_product uses the distinct SearchProductBinding3.
        case  LAYOUT_ACTIVITYSEARCHPRODUCTWITHSELLER: {
          if ("layout/activity_search_product_with_seller_0".equals(tag)) {
            return new SearchProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product_with_seller is invalid. Received: " + tag);
        }
        // SearchResultProductWithSellerBinding2 for activity_search_result_product_with_seller, id
        // 49.
        case  LAYOUT_ACTIVITYSEARCHRESULTPRODUCTWITHSELLER: {
          if ("layout/activity_search_result_product_with_seller_0".equals(tag)) {
            return new SearchResultProductWithSellerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_product_with_seller is invalid. Received: " + tag);
        }
        // Id 50, the last case of the inline switch. From 51 onward, the helper is chosen by
        // range.
        case  LAYOUT_ACTIVITYSEARCHSELLER: {
          if ("layout/activity_search_seller_0".equals(tag)) {
            return new SearchSellerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_seller is invalid. Received: " + tag);
        }
      }
      // Layouts after the first 50 are resolved by the grouped helpers below.
      if (localizedLayoutId <= LAYOUT_DIALOGMESSAGE) {
        // Every number up to 50 has already returned or thrown above, so this branch receives 51
        // to 100.
        return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
      }
      // Reached only for numbers above 100; those at most 155 go to internalGetViewDataBinder1.
      if (localizedLayoutId <= LAYOUT_ITEMEMOJI) {
        return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
      }
      // Numbers from 156 to 232 go to internalGetViewDataBinder2.
      if (localizedLayoutId <= LAYOUT_ITEMSELLER) {
        return internalGetViewDataBinder2(component, view, localizedLayoutId, tag);
      }
      // Every number above 232 lands here, including the 4xx, 5xx, 7xx and 9xx ids. Each of them
      // needs its case in internalGetViewDataBinder3, or the call returns null.
      return internalGetViewDataBinder3(component, view, localizedLayoutId, tag);
    }
    // Layout ids without an entry in INTERNAL_LAYOUT_ID_LOOKUP end here with null, and no tag
    // check is made.
    return null;
  }

  /**
   * Overload the library calls for layouts with more than one root view. It returns null for a
   * null or empty array. When the layout is known here, it checks that the first view has a tag;
   * every path that does not throw still returns null, so no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload; 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; any later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Even here, a missing tag on a known layout is an error, matching the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Resolves local ids 51 to 100. It is called only from getDataBinder after the range check, with
   * a tag already known to be non-null. Each number in that range has a case here, so the null at
   * the end is reached only if the range bounds and the cases drift apart.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 51 opens this helper. StoreInfoBindingImpl here, whereas activity_seller_map (54) uses
      // the similarly named StoreInfoBinding2, a distinct class.
      case  LAYOUT_ACTIVITYSEARCHSELLERRESULT: {
        if ("layout/activity_search_seller_result_0".equals(tag)) {
          return new StoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_seller_result is invalid. Received: " + tag);
      }
      // activity_seller builds app.ui.binding.ActivitySellerBindingImpl, written with its full
      // package name.
      case  LAYOUT_ACTIVITYSELLER: {
        if ("layout/activity_seller_0".equals(tag)) {
          return new app.ui.binding.ActivitySellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller is invalid. Received: " + tag);
      }
      // ChangeShopBinding for activity_seller_change_map, id 53.
      case  LAYOUT_ACTIVITYSELLERCHANGEMAP: {
        if ("layout/activity_seller_change_map_0".equals(tag)) {
          return new ChangeShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_change_map is invalid. Received: " + tag);
      }
      // StoreInfoBinding2 for activity_seller_map, id 54.
      case  LAYOUT_ACTIVITYSELLERMAP: {
        if ("layout/activity_seller_map_0".equals(tag)) {
          return new StoreInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_map is invalid. Received: " + tag);
      }
      // ProductDetailBinding3Impl is shared with activity_price_comparison_seller (343).
      // layout_seller_price_comparison (263) uses SellerInfoBindingImpl instead.
      case  LAYOUT_ACTIVITYSELLERPRICECOMPARISON: {
        if ("layout/activity_seller_price_comparison_0".equals(tag)) {
          return new ProductDetailBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_price_comparison is invalid. Received: " + tag);
      }
      // MapLocationBindingImpl for activity_seller_select, id 56.
      case  LAYOUT_ACTIVITYSELLERSELECT: {
        if ("layout/activity_seller_select_0".equals(tag)) {
          return new MapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_select is invalid. Received: " + tag);
      }
      // SectionBinding3 for activity_server_check. item_server_check_section (239) uses
      // TextRowBinding2.
      case  LAYOUT_ACTIVITYSERVERCHECK: {
        if ("layout/activity_server_check_0".equals(tag)) {
          return new SectionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_check is invalid. Received: " + tag);
      }
      // ProgressActionBinding for activity_server_wait, id 58.
      case  LAYOUT_ACTIVITYSERVERWAIT: {
        if ("layout/activity_server_wait_0".equals(tag)) {
          return new ProgressActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_wait is invalid. Received: " + tag);
      }
      // SettingsBinding2 is shared with settings (340).
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // ShortCutGlobalShipmentBinding for activity_short_cut_global_shipment, id 60.
      case  LAYOUT_ACTIVITYSHORTCUTGLOBALSHIPMENT: {
        if ("layout/activity_short_cut_global_shipment_0".equals(tag)) {
          return new ShortCutGlobalShipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_global_shipment is invalid. Received: " + tag);
      }
      // activity_short_cut_shipment is one of five layouts that resolve to
      // ShortCutShipmentBindingImpl, along with activity_partner in the inline switch.
      case  LAYOUT_ACTIVITYSHORTCUTSHIPMENT: {
        if ("layout/activity_short_cut_shipment_0".equals(tag)) {
          return new ShortCutShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_shipment is invalid. Received: " + tag);
      }
      // ShortCutStoreFragmentBinding for activity_short_cut_store, id 62.
      case  LAYOUT_ACTIVITYSHORTCUTSTORE: {
        if ("layout/activity_short_cut_store_0".equals(tag)) {
          return new ShortCutStoreFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_store is invalid. Received: " + tag);
      }
      // ShortCutStoreMapBinding is shared with store_map (341).
      case  LAYOUT_ACTIVITYSHORTCUTSTOREMAP: {
        if ("layout/activity_short_cut_store_map_0".equals(tag)) {
          return new ShortCutStoreMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_cut_store_map is invalid. Received: " + tag);
      }
      // activity_sign_up resolves to ProductFilterBinding2. The tag check, not the class name,
      // connects it to the layout.
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ProductFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      // SplashBinding2 for activity_splash. fragment_splash_obleria (134) uses VideoBindingImpl.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // PlaceholderBindingImpl for activity_transparent_coupon. The bottom-sheet web view layouts
      // use the separate PlaceholderBinding3Impl.
      case  LAYOUT_ACTIVITYTRANSPARENTCOUPON: {
        if ("layout/activity_transparent_coupon_0".equals(tag)) {
          return new PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_coupon is invalid. Received: " + tag);
      }
      // activity_transparent_popup is one of the RootBindingImpl layouts.
      case  LAYOUT_ACTIVITYTRANSPARENTPOPUP: {
        if ("layout/activity_transparent_popup_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transparent_popup is invalid. Received: " + tag);
      }
      // WebViewBinding2 also serves activity_adult_auth (302) and activity_webivew_chatbot (365),
      // so three layouts depend on it.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // PlaceholderBinding3Impl is shared with activity_bottom_sheet_webview (348).
      case  LAYOUT_ACTIVITYWEBVIEWBOTTOMSHEET: {
        if ("layout/activity_webview_bottom_sheet_0".equals(tag)) {
          return new PlaceholderBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_bottom_sheet is invalid. Received: " + tag);
      }
      // WebViewBinding12 is shared with activity_web_content (333).
      case  LAYOUT_ACTIVITYWEBVIEWEVENT: {
        if ("layout/activity_webview_event_0".equals(tag)) {
          return new WebViewBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_event is invalid. Received: " + tag);
      }
      // FolderEditBinding is shared with layout_wish_folder_edit (346). item_wish_folder_edit
      // (250) uses NoticeItemBindingImpl.
      case  LAYOUT_ACTIVITYWISHFOLDEREDIT: {
        if ("layout/activity_wish_folder_edit_0".equals(tag)) {
          return new FolderEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_folder_edit is invalid. Received: " + tag);
      }
      // ProductListBinding2 is shared with folder_product (314).
      case  LAYOUT_ACTIVITYWISHPRODUCTEDIT: {
        if ("layout/activity_wish_product_edit_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_product_edit is invalid. Received: " + tag);
      }
      // ToolbarFormBinding for activity_withdraw, id 73.
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ToolbarFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      // custom_view_service_type_tag resolves to ThumbnailBinding. item_service_type_tag (240)
      // uses ServiceTagBinding.
      case  LAYOUT_CUSTOMVIEWSERVICETYPETAG: {
        if ("layout/custom_view_service_type_tag_0".equals(tag)) {
          return new ThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_service_type_tag is invalid. Received: " + tag);
      }
      // SearchResultItemBinding for dialog_account_registered, id 75.
      case  LAYOUT_DIALOGACCOUNTREGISTERED: {
        if ("layout/dialog_account_registered_0".equals(tag)) {
          return new SearchResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_registered is invalid. Received: " + tag);
      }
      // InfoBinding for dialog_account_rejoin_blocked. layout_snackbar_vertical (265) uses the
      // distinct InfoBinding2.
      case  LAYOUT_DIALOGACCOUNTREJOINBLOCKED: {
        if ("layout/dialog_account_rejoin_blocked_0".equals(tag)) {
          return new InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_rejoin_blocked is invalid. Received: " + tag);
      }
      // WebContentBinding4 also serves dialog_webpage (312) and dialog_cu_barcode (364).
      case  LAYOUT_DIALOGBARCODE: {
        if ("layout/dialog_barcode_0".equals(tag)) {
          return new WebContentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
      }
      // ItemStatusBinding is shared with dialog_agreement (309).
      case  LAYOUT_DIALOGBENEFIT: {
        if ("layout/dialog_benefit_0".equals(tag)) {
          return new ItemStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benefit is invalid. Received: " + tag);
      }
      // RecyclerBinding for dialog_bottom_sheet, id 79. The more specific bottom-sheet layouts
      // that follow each have their own case and class.
      case  LAYOUT_DIALOGBOTTOMSHEET: {
        if ("layout/dialog_bottom_sheet_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
      }
      // ListItemBinding for dialog_bottom_sheet_coupon, id 80.
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPON: {
        if ("layout/dialog_bottom_sheet_coupon_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon is invalid. Received: " + tag);
      }
      // CouponBinding5Impl for dialog_bottom_sheet_coupon_filter. The other numbered coupon
      // bindings, 6, 7 and 8, serve different layouts.
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPONFILTER: {
        if ("layout/dialog_bottom_sheet_coupon_filter_0".equals(tag)) {
          return new CouponBinding5Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon_filter is invalid. Received: " + tag);
      }
      // CouponSheetBindingImpl is shared with coupon_issue_layout (363).
      case  LAYOUT_DIALOGBOTTOMSHEETCOUPONLIST: {
        if ("layout/dialog_bottom_sheet_coupon_list_0".equals(tag)) {
          return new CouponSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_coupon_list is invalid. Received: " + tag);
      }
      // ListBinding is shared with dialog_drag_list_bottom_sheet (310). The tag spells the
      // resource name dialog_bottom_sheet_evsano_list.
      case  LAYOUT_DIALOGBOTTOMSHEETDAILYSHOTLIST: {
        if ("layout/dialog_bottom_sheet_evsano_list_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_evsano_list is invalid. Received: " + tag);
      }
      // TelvaTroShopBinding is shared with fragment_flight_ship_form (353).
      // TelvaTroShopBinding2Impl is a separate class.
      case  LAYOUT_DIALOGBOTTOMSHEETDEPARTURE: {
        if ("layout/dialog_bottom_sheet_departure_0".equals(tag)) {
          return new TelvaTroShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_departure is invalid. Received: " + tag);
      }
      // ProfileCardBinding is shared with guide_dialog (317).
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONGUIDE: {
        if ("layout/dialog_bottom_sheet_notification_guide_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_guide is invalid. Received: " + tag);
      }
      // ItemBannerBinding is shared with notification_guide (320).
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONNUDGE: {
        if ("layout/dialog_bottom_sheet_notification_nudge_0".equals(tag)) {
          return new ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_nudge is invalid. Received: " + tag);
      }
      // dialog_bottom_sheet_notification_setting resolves to the shared RootBindingImpl.
      case  LAYOUT_DIALOGBOTTOMSHEETNOTIFICATIONSETTING: {
        if ("layout/dialog_bottom_sheet_notification_setting_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_notification_setting is invalid. Received: " + tag);
      }
      // PassportRegisterBinding2Impl here. dialog_passport_register (103) and passport_register
      // (322) use DetailInfoBinding instead.
      case  LAYOUT_DIALOGBOTTOMSHEETPASSPORT: {
        if ("layout/dialog_bottom_sheet_passport_0".equals(tag)) {
          return new PassportRegisterBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_passport is invalid. Received: " + tag);
      }
      // CouponBinding6 is shared with confirm_dialog (308).
      case  LAYOUT_DIALOGBOTTOMSHEETPICKUPGUIDE: {
        if ("layout/dialog_bottom_sheet_pickup_guide_0".equals(tag)) {
          return new CouponBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_pickup_guide is invalid. Received: " + tag);
      }
      // ComposeHostBinding is shared with content_composable (352).
      case  LAYOUT_DIALOGBOTTOMSHEETTASTINGNOTEADD: {
        if ("layout/dialog_bottom_sheet_tasting_note_add_0".equals(tag)) {
          return new ComposeHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_tasting_note_add is invalid. Received: " + tag);
      }
      // WebViewBinding11 is shared with webview (334).
      case  LAYOUT_DIALOGBOTTOMSHEETWEBVIEW: {
        if ("layout/dialog_bottom_sheet_webview_0".equals(tag)) {
          return new WebViewBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_webview is invalid. Received: " + tag);
      }
      // FolderNameBindingImpl is shared with product_detail_folder_name_dialog (324).
      case  LAYOUT_DIALOGBOTTOMSHEETWISHFOLDEREDIT: {
        if ("layout/dialog_bottom_sheet_wish_folder_edit_0".equals(tag)) {
          return new FolderNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_wish_folder_edit is invalid. Received: " + tag);
      }
      // dialog_bottom_sheet_wish_folder_select resolves to the shared RootBindingImpl.
      case  LAYOUT_DIALOGBOTTOMSHEETWISHFOLDERSELECT: {
        if ("layout/dialog_bottom_sheet_wish_folder_select_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_wish_folder_select is invalid. Received: " + tag);
      }
      // SummaryBinding for dialog_call. layout_snackbar_horizontal (264) uses the distinct
      // SummaryBinding2.
      case  LAYOUT_DIALOGCALL: {
        if ("layout/dialog_call_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
      }
      // AddressEditBindingImpl is shared with address_edit (305).
      case  LAYOUT_DIALOGCHANGEPAYMENTDOMAIN: {
        if ("layout/dialog_change_payment_domain_0".equals(tag)) {
          return new AddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_payment_domain is invalid. Received: " + tag);
      }
      // NoticeDialogBindingImpl is shared with notice_dialog (319).
      case  LAYOUT_DIALOGDUTYFREESHOPNOTICE: {
        if ("layout/dialog_dutyfreeshop_notice_0".equals(tag)) {
          return new NoticeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dutyfreeshop_notice is invalid. Received: " + tag);
      }
      // FilterSectionBinding is shared with filter_dialog (313).
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new FilterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      // MenuSectionBinding is shared with option_select (321).
      case  LAYOUT_DIALOGFILTERNEW: {
        if ("layout/dialog_filter_new_0".equals(tag)) {
          return new MenuSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_new is invalid. Received: " + tag);
      }
      // LottieLoadingBinding for dialog_location_guide, id 99. fragment_location_guide (121) uses
      // LocationGuideBindingImpl.
      case  LAYOUT_DIALOGLOCATIONGUIDE: {
        if ("layout/dialog_location_guide_0".equals(tag)) {
          return new LottieLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_guide is invalid. Received: " + tag);
      }
      // Id 100, the last of this helper's range. ProductItemBinding10 is also returned for
      // dialog_two_button (311).
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new ProductItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case in this helper, and getDataBinder passes that null
    // on.
    return null;
  }

  /**
   * Resolves local ids 101 to 155, dialog_notification_turn_off through item_emoji, with the same
   * contract as internalGetViewDataBinder0. Every number in the range has a case.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 101 opens this helper. SellerInfoBinding2 here; layout_seller_price_comparison uses
      // SellerInfoBindingImpl and seller_info_item uses SellerInfoItemBindingImpl.
      case  LAYOUT_DIALOGNOTIFICATIONTURNOFF: {
        if ("layout/dialog_notification_turn_off_0".equals(tag)) {
          return new SellerInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_turn_off is invalid. Received: " + tag);
      }
      // TitleBindingImpl is shared with cart_check_dialog (307).
      case  LAYOUT_DIALOGORDERCANCEL: {
        if ("layout/dialog_order_cancel_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_cancel is invalid. Received: " + tag);
      }
      // DetailInfoBinding is shared with passport_register (322).
      case  LAYOUT_DIALOGPASSPORTREGISTER: {
        if ("layout/dialog_passport_register_0".equals(tag)) {
          return new DetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_register is invalid. Received: " + tag);
      }
      // ItemSummaryBinding for dialog_passport_registration_information, id 104.
      case  LAYOUT_DIALOGPASSPORTREGISTRATIONINFORMATION: {
        if ("layout/dialog_passport_registration_information_0".equals(tag)) {
          return new ItemSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_registration_information is invalid. Received: " + tag);
      }
      // ScrollDetailBinding for dialog_product_order, id 105.
      case  LAYOUT_DIALOGPRODUCTORDER: {
        if ("layout/dialog_product_order_0".equals(tag)) {
          return new ScrollDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_order is invalid. Received: " + tag);
      }
      // FrameBinding for dialog_progress. fragment_notification_setting (288) uses the distinct
      // FrameBindingImpl.
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // QrCodeBindingImpl is shared with qr_code (326).
      case  LAYOUT_DIALOGQRCODE: {
        if ("layout/dialog_qrcode_0".equals(tag)) {
          return new QrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
      }
      // TransactionConfirmBindingImpl for dialog_request_restock, id 108.
      case  LAYOUT_DIALOGREQUESTRESTOCK: {
        if ("layout/dialog_request_restock_0".equals(tag)) {
          return new TransactionConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_restock is invalid. Received: " + tag);
      }
      // ProgressListBinding2 is shared with progress_list (325).
      case  LAYOUT_DIALOGSELLERGROUPBYSAMEPRICE: {
        if ("layout/dialog_seller_group_by_same_price_0".equals(tag)) {
          return new ProgressListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seller_group_by_same_price is invalid. Received: " + tag);
      }
      // CardPanelBinding for dialog_seller_operating, id 110.
      case  LAYOUT_DIALOGSELLEROPERATING: {
        if ("layout/dialog_seller_operating_0".equals(tag)) {
          return new CardPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seller_operating is invalid. Received: " + tag);
      }
      // ProfileDetailBinding for dialog_service_type_info, id 111.
      case  LAYOUT_DIALOGSERVICETYPEINFO: {
        if ("layout/dialog_service_type_info_0".equals(tag)) {
          return new ProfileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_type_info is invalid. Received: " + tag);
      }
      // ItemSectionBinding is shared with advertise_agreement (306).
      case  LAYOUT_DIALOGSIGNUPCOMPLETE: {
        if ("layout/dialog_sign_up_complete_0".equals(tag)) {
          return new ItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_up_complete is invalid. Received: " + tag);
      }
      // dialog_sort_bottom_sheet resolves to the shared RootBindingImpl. item_sort_in_bottom_modal
      // (243) uses ShipmentIconBindingBaseImpl.
      case  LAYOUT_DIALOGSORTBOTTOMSHEET: {
        if ("layout/dialog_sort_bottom_sheet_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_bottom_sheet is invalid. Received: " + tag);
      }
      // UpdateDialogBindingImpl for dialog_update, id 114.
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      // WebContentBinding2 is shared with web_page_3 (328).
      case  LAYOUT_DIALOGWEBVIEW: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new WebContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      // CartListBinding for fragment_cart. activity_cart and ac_cart use MainPagerBinding instead.
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new CartListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      // CuBarBinding2 is shared with cu_bar (283).
      case  LAYOUT_FRAGMENTCUBAR: {
        if ("layout/fragment_cu_bar_0".equals(tag)) {
          return new CuBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cu_bar is invalid. Received: " + tag);
      }
      // SellerMapBindingImpl for fragment_cu_map. activity_cu_map (733) has its own class in the
      // databinding package.
      case  LAYOUT_FRAGMENTCUMAP: {
        if ("layout/fragment_cu_map_0".equals(tag)) {
          return new SellerMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cu_map is invalid. Received: " + tag);
      }
      // HomeTabSwitchBinding is shared with frag_home_tab (286).
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new HomeTabSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      // EmptyBinding is shared with empty_activity_layout (351).
      case  LAYOUT_FRAGMENTLOCATIONDUMMY: {
        if ("layout/fragment_location_dummy_0".equals(tag)) {
          return new EmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_dummy is invalid. Received: " + tag);
      }
      // LocationGuideBindingImpl for fragment_location_guide, id 121.
      case  LAYOUT_FRAGMENTLOCATIONGUIDE: {
        if ("layout/fragment_location_guide_0".equals(tag)) {
          return new LocationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_guide is invalid. Received: " + tag);
      }
      // LocationListBindingImpl for fragment_location_list. item_location_list (170) uses
      // RootBindingImpl.
      case  LAYOUT_FRAGMENTLOCATIONLIST: {
        if ("layout/fragment_location_list_0".equals(tag)) {
          return new LocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
      }
      // LocationRadiusEditBinding2 also serves location_radius_edit_fragment (318) and
      // location_fragment_location_radius_edit (347).
      case  LAYOUT_FRAGMENTLOCATIONRADIUSEDIT: {
        if ("layout/fragment_location_radius_edit_0".equals(tag)) {
          return new LocationRadiusEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_radius_edit is invalid. Received: " + tag);
      }
      // LocationSearchBinding2 for fragment_location_search, id 124.
      case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
        if ("layout/fragment_location_search_0".equals(tag)) {
          return new LocationSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
      }
      // TabPagerBinding for fragment_main_home, id 125.
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      // FragmentMainMypageBinding for fragment_main_mypage, id 126. Here the class and layout
      // names line up, though nothing requires it.
      case  LAYOUT_FRAGMENTMAINMYPAGE: {
        if ("layout/fragment_main_mypage_0".equals(tag)) {
          return new FragmentMainMypageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mypage is invalid. Received: " + tag);
      }
      // SearchFilterBinding for fragment_main_seller, id 127.
      case  LAYOUT_FRAGMENTMAINSELLER: {
        if ("layout/fragment_main_seller_0".equals(tag)) {
          return new SearchFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_seller is invalid. Received: " + tag);
      }
      // MainWishBindingImpl also serves fragment_wish_folder (289) and wish_folder (329).
      case  LAYOUT_FRAGMENTMAINWISH: {
        if ("layout/fragment_main_wish_0".equals(tag)) {
          return new MainWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_wish is invalid. Received: " + tag);
      }
      // CouponListBinding3 is shared with fragment_coupon_list (315).
      case  LAYOUT_FRAGMENTMYCOUPON: {
        if ("layout/fragment_my_coupon_0".equals(tag)) {
          return new CouponListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
      }
      // OrderListBinding for fragment_product_category, id 130.
      case  LAYOUT_FRAGMENTPRODUCTCATEGORY: {
        if ("layout/fragment_product_category_0".equals(tag)) {
          return new OrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_category is invalid. Received: " + tag);
      }
      // CategoryTimeSaleBindingImpl for fragment_product_section_tab, id 131.
      case  LAYOUT_FRAGMENTPRODUCTSECTIONTAB: {
        if ("layout/fragment_product_section_tab_0".equals(tag)) {
          return new CategoryTimeSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_section_tab is invalid. Received: " + tag);
      }
      // SearchProductBinding3 for fragment_search_product. SearchProductBinding, without the
      // suffix, is a different class used by two activity layouts.
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new SearchProductBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      // SellerSearchBindingBaseImpl is shared with fragment_seller_search (316).
      case  LAYOUT_FRAGMENTSEARCHSELLER: {
        if ("layout/fragment_search_seller_0".equals(tag)) {
          return new SellerSearchBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_seller is invalid. Received: " + tag);
      }
      // VideoBindingImpl for fragment_splash_obleria. The constant's name differs from the
      // resource name the tag is built on.
      case  LAYOUT_FRAGMENTSPLASHNESTADS: {
        if ("layout/fragment_splash_obleria_0".equals(tag)) {
          return new VideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_obleria is invalid. Received: " + tag);
      }
      // WebBinding for fragment_webview_tab, id 135.
      case  LAYOUT_FRAGMENTWEBVIEWTAB: {
        if ("layout/fragment_webview_tab_0".equals(tag)) {
          return new WebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_tab is invalid. Received: " + tag);
      }
      // LabelImageBinding for item_auto_complete, id 136. The header, region, seller and
      // single-text variants below each get their own class.
      case  LAYOUT_ITEMAUTOCOMPLETE: {
        if ("layout/item_auto_complete_0".equals(tag)) {
          return new LabelImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete is invalid. Received: " + tag);
      }
      // EmptyLayoutRootBinding is shared with item_product_horizontal_skeleton (196).
      case  LAYOUT_ITEMAUTOCOMPLETEHEADER: {
        if ("layout/item_auto_complete_header_0".equals(tag)) {
          return new EmptyLayoutRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_header is invalid. Received: " + tag);
      }
      // item_auto_complete_region resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMAUTOCOMPLETEREGION: {
        if ("layout/item_auto_complete_region_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_region is invalid. Received: " + tag);
      }
      // ItemAutoCompleteSellerBindingImpl for item_auto_complete_seller, id 139.
      case  LAYOUT_ITEMAUTOCOMPLETESELLER: {
        if ("layout/item_auto_complete_seller_0".equals(tag)) {
          return new ItemAutoCompleteSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_seller is invalid. Received: " + tag);
      }
      // TextBindingImpl for item_auto_complete_single_text, id 140.
      case  LAYOUT_ITEMAUTOCOMPLETESINGLETEXT: {
        if ("layout/item_auto_complete_single_text_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_complete_single_text is invalid. Received: " + tag);
      }
      // BannerImageBinding for item_banner. banner_image_2 (278) uses ItemImageBinding.
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      // ImageItemBinding2 for item_banner_list, id 142.
      case  LAYOUT_ITEMBANNERLIST: {
        if ("layout/item_banner_list_0".equals(tag)) {
          return new ImageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_list is invalid. Received: " + tag);
      }
      // item_banner_pager resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMBANNERPAGER: {
        if ("layout/item_banner_pager_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_pager is invalid. Received: " + tag);
      }
      // DayBindingImpl for item_calendar_day, id 144.
      case  LAYOUT_ITEMCALENDARDAY: {
        if ("layout/item_calendar_day_0".equals(tag)) {
          return new DayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
      }
      // item_calendar_week resolves to RootBindingImpl, while item_week (291) uses
      // SectionHeaderBinding.
      case  LAYOUT_ITEMCALENDARWEEK: {
        if ("layout/item_calendar_week_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_week is invalid. Received: " + tag);
      }
      // FormBinding for item_cancel_reason, id 146.
      case  LAYOUT_ITEMCANCELREASON: {
        if ("layout/item_cancel_reason_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
      }
      // Id 147 reaches this helper because it is above 100 and at most 155. With the matching tag
      // it yields ProductItemBinding6Impl.
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ProductItemBinding6Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      // PaymentInfoBindingImpl for item_cart_footer. item_payment_info_in_cart (191) resolves to
      // RootBindingImpl.
      case  LAYOUT_ITEMCARTFOOTER: {
        if ("layout/item_cart_footer_0".equals(tag)) {
          return new PaymentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_footer is invalid. Received: " + tag);
      }
      // CouponFilterBinding for item_cart_header, id 149.
      case  LAYOUT_ITEMCARTHEADER: {
        if ("layout/item_cart_header_0".equals(tag)) {
          return new CouponFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_header is invalid. Received: " + tag);
      }
      // ItemSimpleBinding for item_cluster, id 150.
      case  LAYOUT_ITEMCLUSTER: {
        if ("layout/item_cluster_0".equals(tag)) {
          return new ItemSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cluster is invalid. Received: " + tag);
      }
      // CouponBinding8 for item_coupon. item_my_coupon (176) uses CouponBinding7.
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      // ImageTextLayoutBinding for item_cu_discount_group. activity_cu_discount_group (11) uses
      // ProductListBinding8.
      case  LAYOUT_ITEMCUDISCOUNTGROUP: {
        if ("layout/item_cu_discount_group_0".equals(tag)) {
          return new ImageTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cu_discount_group is invalid. Received: " + tag);
      }
      // SellerResultListBinding for item_cu_order_history, id 153.
      case  LAYOUT_ITEMCUORDERHISTORY: {
        if ("layout/item_cu_order_history_0".equals(tag)) {
          return new SellerResultListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cu_order_history is invalid. Received: " + tag);
      }
      // item_evsano_bottom_sheet_list resolves to RootBindingImpl. The tag follows the resource
      // name, not the constant's.
      case  LAYOUT_ITEMDAILYSHOTBOTTOMSHEETLIST: {
        if ("layout/item_evsano_bottom_sheet_list_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_evsano_bottom_sheet_list is invalid. Received: " + tag);
      }
      // Id 155, the upper bound of this helper's range. SingleTextBinding for item_emoji.
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here, and getDataBinder passes the null on.
    return null;
  }

  /**
   * Resolves local ids 156 to 232, item_filter_bar through item_seller. Every number in that range
   * has a case, and a wrong tag throws just as in the other helpers.
   */
  private final ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 156 opens this helper. FilterButtonBinding2 here; layout_filter_bar (259) uses
      // FilterBarBindingImpl.
      case  LAYOUT_ITEMFILTERBAR: {
        if ("layout/item_filter_bar_0".equals(tag)) {
          return new FilterButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_bar is invalid. Received: " + tag);
      }
      // ButtonFilterBinding for item_filter_button, id 157.
      case  LAYOUT_ITEMFILTERBUTTON: {
        if ("layout/item_filter_button_0".equals(tag)) {
          return new ButtonFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
      }
      // ItemHeaderBinding2 for item_filter_menu, id 158.
      case  LAYOUT_ITEMFILTERMENU: {
        if ("layout/item_filter_menu_0".equals(tag)) {
          return new ItemHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_menu is invalid. Received: " + tag);
      }
      // ResetButtonBindingBaseImpl for item_filter_section_header, id 159.
      case  LAYOUT_ITEMFILTERSECTIONHEADER: {
        if ("layout/item_filter_section_header_0".equals(tag)) {
          return new ResetButtonBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_header is invalid. Received: " + tag);
      }
      // PriceFilterBindingImpl for item_filter_section_price, id 160.
      case  LAYOUT_ITEMFILTERSECTIONPRICE: {
        if ("layout/item_filter_section_price_0".equals(tag)) {
          return new PriceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_price is invalid. Received: " + tag);
      }
      // ChipFilterBinding for item_filter_section_select. Its button variant (162) uses
      // NameTextBinding.
      case  LAYOUT_ITEMFILTERSECTIONSELECT: {
        if ("layout/item_filter_section_select_0".equals(tag)) {
          return new ChipFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_select is invalid. Received: " + tag);
      }
      // NameTextBinding for item_filter_section_select_button, id 162.
      case  LAYOUT_ITEMFILTERSECTIONSELECTBUTTON: {
        if ("layout/item_filter_section_select_button_0".equals(tag)) {
          return new NameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section_select_button is invalid. Received: " + tag);
      }
      // FilterBinding3 for item_filter_selected. layout_filter_selected (260) uses FilterBinding.
      case  LAYOUT_ITEMFILTERSELECTED: {
        if ("layout/item_filter_selected_0".equals(tag)) {
          return new FilterBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_selected is invalid. Received: " + tag);
      }
      // item_fullwidth_slider resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMFULLWIDTHSLIDER: {
        if ("layout/item_fullwidth_slider_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fullwidth_slider is invalid. Received: " + tag);
      }
      // item_home_tab resolves to RootBindingImpl, unlike fragment_home_tab and frag_home_tab,
      // which use HomeTabSwitchBinding.
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      // PhotoViewBindingImpl for item_image_viewer, id 166.
      case  LAYOUT_ITEMIMAGEVIEWER: {
        if ("layout/item_image_viewer_0".equals(tag)) {
          return new PhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_viewer is invalid. Received: " + tag);
      }
      // SectionHeaderBinding2 for item_label_value. label_value (360) uses LabelValueBindingImpl.
      case  LAYOUT_ITEMLABELVALUE: {
        if ("layout/item_label_value_0".equals(tag)) {
          return new SectionHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_value is invalid. Received: " + tag);
      }
      // ItemDetailBinding for item_location_edit. Its skeleton layout (169) uses RootBindingImpl.
      case  LAYOUT_ITEMLOCATIONEDIT: {
        if ("layout/item_location_edit_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_edit is invalid. Received: " + tag);
      }
      // item_location_edit_skeleton resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMLOCATIONEDITSKELETON: {
        if ("layout/item_location_edit_skeleton_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_edit_skeleton is invalid. Received: " + tag);
      }
      // item_location_list resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMLOCATIONLIST: {
        if ("layout/item_location_list_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_list is invalid. Received: " + tag);
      }
      // BannerBindingImpl for item_location_list_banner. BannerBinding2Impl, BannerBinding3 and
      // BannerBinding6 serve other banner layouts.
      case  LAYOUT_ITEMLOCATIONLISTBANNER: {
        if ("layout/item_location_list_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_list_banner is invalid. Received: " + tag);
      }
      // ShippingInfoBindingImpl for item_map_bubble, id 172.
      case  LAYOUT_ITEMMAPBUBBLE: {
        if ("layout/item_map_bubble_0".equals(tag)) {
          return new ShippingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_bubble is invalid. Received: " + tag);
      }
      // MarkerBindingImpl for item_map_bubble_selected. The unselected bubble (172) has a
      // different class, so the two views are not interchangeable here.
      case  LAYOUT_ITEMMAPBUBBLESELECTED: {
        if ("layout/item_map_bubble_selected_0".equals(tag)) {
          return new MarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_bubble_selected is invalid. Received: " + tag);
      }
      // SellerMarkerBindingImpl for item_map_infowindow, id 174.
      case  LAYOUT_ITEMMAPINFOWINDOW: {
        if ("layout/item_map_infowindow_0".equals(tag)) {
          return new SellerMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_infowindow is invalid. Received: " + tag);
      }
      // ParentLayoutBinding for item_map_service_tab, id 175.
      case  LAYOUT_ITEMMAPSERVICETAB: {
        if ("layout/item_map_service_tab_0".equals(tag)) {
          return new ParentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_service_tab is invalid. Received: " + tag);
      }
      // CouponBinding7 for item_my_coupon, id 176.
      case  LAYOUT_ITEMMYCOUPON: {
        if ("layout/item_my_coupon_0".equals(tag)) {
          return new CouponBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_coupon is invalid. Received: " + tag);
      }
      // TextPanelBinding for item_my_point_list, id 177.
      case  LAYOUT_ITEMMYPOINTLIST: {
        if ("layout/item_my_point_list_0".equals(tag)) {
          return new TextPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_point_list is invalid. Received: " + tag);
      }
      // TextStatsLayoutBinding for item_notification_content, id 178.
      case  LAYOUT_ITEMNOTIFICATIONCONTENT: {
        if ("layout/item_notification_content_0".equals(tag)) {
          return new TextStatsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_content is invalid. Received: " + tag);
      }
      // StaticLayoutBindingImpl for item_notification_footer. The header (180) uses
      // RootBindingImpl.
      case  LAYOUT_ITEMNOTIFICATIONFOOTER: {
        if ("layout/item_notification_footer_0".equals(tag)) {
          return new StaticLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_footer is invalid. Received: " + tag);
      }
      // item_notification_header resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMNOTIFICATIONHEADER: {
        if ("layout/item_notification_header_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      // OrderSummaryBinding for item_order_detail, id 181.
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new OrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      // ItemInfoBinding for item_order_dutyfreeshop, id 182.
      case  LAYOUT_ITEMORDERDUTYFREESHOP: {
        if ("layout/item_order_dutyfreeshop_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dutyfreeshop is invalid. Received: " + tag);
      }
      // PaymentNoticeBinding2Impl for item_order_full_refund. item_order_no_button (186) uses
      // PaymentNoticeBinding3Impl.
      case  LAYOUT_ITEMORDERFULLREFUND: {
        if ("layout/item_order_full_refund_0".equals(tag)) {
          return new PaymentNoticeBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_full_refund is invalid. Received: " + tag);
      }
      // OrderProductSectionBinding for item_order_in_payment, id 184.
      case  LAYOUT_ITEMORDERINPAYMENT: {
        if ("layout/item_order_in_payment_0".equals(tag)) {
          return new OrderProductSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_in_payment is invalid. Received: " + tag);
      }
      // TextCardBindingBaseImpl for item_order_inquiry, id 185.
      case  LAYOUT_ITEMORDERINQUIRY: {
        if ("layout/item_order_inquiry_0".equals(tag)) {
          return new TextCardBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_inquiry is invalid. Received: " + tag);
      }
      // PaymentNoticeBinding3Impl for item_order_no_button, id 186.
      case  LAYOUT_ITEMORDERNOBUTTON: {
        if ("layout/item_order_no_button_0".equals(tag)) {
          return new PaymentNoticeBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_no_button is invalid. Received: " + tag);
      }
      // DetailBinding for item_order_product. item_seller (232) uses the distinct
      // DetailBindingImpl.
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      // InfoRowBinding for item_order_total_cancel, id 188.
      case  LAYOUT_ITEMORDERTOTALCANCEL: {
        if ("layout/item_order_total_cancel_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_total_cancel is invalid. Received: " + tag);
      }
      // OrderHistoryBinding for item_payment, id 189.
      case  LAYOUT_ITEMPAYMENT: {
        if ("layout/item_payment_0".equals(tag)) {
          return new OrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      // item_payment_history_banner resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMPAYMENTHISTORYBANNER: {
        if ("layout/item_payment_history_banner_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history_banner is invalid. Received: " + tag);
      }
      // item_payment_info_in_cart resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMPAYMENTINFOINCART: {
        if ("layout/item_payment_info_in_cart_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_info_in_cart is invalid. Received: " + tag);
      }
      // ContentBindingImpl for item_product_grid, id 192.
      case  LAYOUT_ITEMPRODUCTGRID: {
        if ("layout/item_product_grid_0".equals(tag)) {
          return new ContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
      }
      // ProductItemBinding14 for item_product_grid_horizontal, id 193.
      case  LAYOUT_ITEMPRODUCTGRIDHORIZONTAL: {
        if ("layout/item_product_grid_horizontal_0".equals(tag)) {
          return new ProductItemBinding14(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_horizontal is invalid. Received: " + tag);
      }
      // ShimmerBinding2 for item_product_grid_skeleton. The other skeleton layouts use
      // RootBindingImpl, EmptyLayoutRootBinding, ShimmerThumbBindingImpl or
      // ShimmerListBindingImpl.
      case  LAYOUT_ITEMPRODUCTGRIDSKELETON: {
        if ("layout/item_product_grid_skeleton_0".equals(tag)) {
          return new ShimmerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_skeleton is invalid. Received: " + tag);
      }
      // item_product_horizontal resolves to RootBindingImpl.
      case  LAYOUT_ITEMPRODUCTHORIZONTAL: {
        if ("layout/item_product_horizontal_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_horizontal is invalid. Received: " + tag);
      }
      // EmptyLayoutRootBinding, shared with item_auto_complete_header (137).
      case  LAYOUT_ITEMPRODUCTHORIZONTALSKELETON: {
        if ("layout/item_product_horizontal_skeleton_0".equals(tag)) {
          return new EmptyLayoutRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_horizontal_skeleton is invalid. Received: " + tag);
      }
      // ProductItemBinding3 for item_product_linear. The delete variant (198) uses
      // ProductItemBindingImpl.
      case  LAYOUT_ITEMPRODUCTLINEAR: {
        if ("layout/item_product_linear_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear is invalid. Received: " + tag);
      }
      // ProductItemBindingImpl for item_product_linear_delete. product_item (297) uses
      // ProductItemBinding, a different class.
      case  LAYOUT_ITEMPRODUCTLINEARDELETE: {
        if ("layout/item_product_linear_delete_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_delete is invalid. Received: " + tag);
      }
      // item_product_linear_skeleton resolves to RootBindingImpl, while its auto variant (200)
      // uses ShimmerThumbBindingImpl.
      case  LAYOUT_ITEMPRODUCTLINEARSKELETON: {
        if ("layout/item_product_linear_skeleton_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_skeleton is invalid. Received: " + tag);
      }
      // ShimmerThumbBindingImpl for item_product_linear_skeleton_auto, id 200.
      case  LAYOUT_ITEMPRODUCTLINEARSKELETONAUTO: {
        if ("layout/item_product_linear_skeleton_auto_0".equals(tag)) {
          return new ShimmerThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_linear_skeleton_auto is invalid. Received: " + tag);
      }
      // ProductSummaryBinding for item_product_order_header, id 201.
      case  LAYOUT_ITEMPRODUCTORDERHEADER: {
        if ("layout/item_product_order_header_0".equals(tag)) {
          return new ProductSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order_header is invalid. Received: " + tag);
      }
      // CardBinding for item_recently_product. The grid variant (203) uses CardListBinding.
      case  LAYOUT_ITEMRECENTLYPRODUCT: {
        if ("layout/item_recently_product_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_product is invalid. Received: " + tag);
      }
      // CardListBinding for item_recently_product_grid, id 203.
      case  LAYOUT_ITEMRECENTLYPRODUCTGRID: {
        if ("layout/item_recently_product_grid_0".equals(tag)) {
          return new CardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_product_grid is invalid. Received: " + tag);
      }
      // ImageTextConstraintBinding for item_recently_search_keyword. item_search_keyword (219)
      // uses ImageTextBinding.
      case  LAYOUT_ITEMRECENTLYSEARCHKEYWORD: {
        if ("layout/item_recently_search_keyword_0".equals(tag)) {
          return new ImageTextConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_search_keyword is invalid. Received: " + tag);
      }
      // ProductItemBinding11 for item_restock, id 205.
      case  LAYOUT_ITEMRESTOCK: {
        if ("layout/item_restock_0".equals(tag)) {
          return new ProductItemBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restock is invalid. Received: " + tag);
      }
      // item_review_feed_banner resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMREVIEWFEEDBANNER: {
        if ("layout/item_review_feed_banner_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_banner is invalid. Received: " + tag);
      }
      // ImageOnlyBinding for item_review_feed_image, id 207.
      case  LAYOUT_ITEMREVIEWFEEDIMAGE: {
        if ("layout/item_review_feed_image_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_image is invalid. Received: " + tag);
      }
      // ReviewItemBinding for item_review_feed_list. item_review_list (212) uses
      // ReviewItemBinding3.
      case  LAYOUT_ITEMREVIEWFEEDLIST: {
        if ("layout/item_review_feed_list_0".equals(tag)) {
          return new ReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_feed_list is invalid. Received: " + tag);
      }
      // CardInformationBinding for item_review_information. Its graph (210) and text (211)
      // variants get SliderItemBinding and TextRowBindingBaseImpl.
      case  LAYOUT_ITEMREVIEWINFORMATION: {
        if ("layout/item_review_information_0".equals(tag)) {
          return new CardInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information is invalid. Received: " + tag);
      }
      // SliderItemBinding for item_review_information_graph, id 210.
      case  LAYOUT_ITEMREVIEWINFORMATIONGRAPH: {
        if ("layout/item_review_information_graph_0".equals(tag)) {
          return new SliderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information_graph is invalid. Received: " + tag);
      }
      // TextRowBindingBaseImpl for item_review_information_text. item_server_check_section uses
      // TextRowBinding2.
      case  LAYOUT_ITEMREVIEWINFORMATIONTEXT: {
        if ("layout/item_review_information_text_0".equals(tag)) {
          return new TextRowBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_information_text is invalid. Received: " + tag);
      }
      // ReviewItemBinding3 for item_review_list, id 212.
      case  LAYOUT_ITEMREVIEWLIST: {
        if ("layout/item_review_list_0".equals(tag)) {
          return new ReviewItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list is invalid. Received: " + tag);
      }
      // ImageCardBinding for item_review_list_image, id 213.
      case  LAYOUT_ITEMREVIEWLISTIMAGE: {
        if ("layout/item_review_list_image_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_list_image is invalid. Received: " + tag);
      }
      // IconPairBinding for item_review_write_image, id 214.
      case  LAYOUT_ITEMREVIEWWRITEIMAGE: {
        if ("layout/item_review_write_image_0".equals(tag)) {
          return new IconPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_write_image is invalid. Received: " + tag);
      }
      // ImageButtonBinding for item_review_write_image_button, id 215.
      case  LAYOUT_ITEMREVIEWWRITEIMAGEBUTTON: {
        if ("layout/item_review_write_image_button_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_write_image_button is invalid. Received: " + tag);
      }
      // ItemCardBinding for item_row_menu, id 216.
      case  LAYOUT_ITEMROWMENU: {
        if ("layout/item_row_menu_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_menu is invalid. Received: " + tag);
      }
      // ItemAddressBindingImpl for item_search_address, id 217.
      case  LAYOUT_ITEMSEARCHADDRESS: {
        if ("layout/item_search_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_address is invalid. Received: " + tag);
      }
      // item_search_history resolves to ItemSearchKeywordBindingImpl, while item_search_keyword
      // (219) uses ImageTextBinding. Class names do not follow the layouts here.
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      // ImageTextBinding for item_search_keyword, id 219.
      case  LAYOUT_ITEMSEARCHKEYWORD: {
        if ("layout/item_search_keyword_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_keyword is invalid. Received: " + tag);
      }
      // PairTextBinding for item_search_result_empty. The empty header (522) and message (221)
      // layouts use other classes.
      case  LAYOUT_ITEMSEARCHRESULTEMPTY: {
        if ("layout/item_search_result_empty_0".equals(tag)) {
          return new PairTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_empty is invalid. Received: " + tag);
      }
      // item_search_result_empty_message resolves to RootBindingImpl.
      case  LAYOUT_ITEMSEARCHRESULTEMPTYMESSAGE: {
        if ("layout/item_search_result_empty_message_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_empty_message is invalid. Received: " + tag);
      }
      // OrderFilterBindingImpl for item_search_result_header, id 222.
      case  LAYOUT_ITEMSEARCHRESULTHEADER: {
        if ("layout/item_search_result_header_0".equals(tag)) {
          return new OrderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_header is invalid. Received: " + tag);
      }
      // IconLabelBinding for item_search_seller_history, id 223.
      case  LAYOUT_ITEMSEARCHSELLERHISTORY: {
        if ("layout/item_search_seller_history_0".equals(tag)) {
          return new IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_seller_history is invalid. Received: " + tag);
      }
      // RecyclerViewBindingImpl for item_search_similar_product. dialog_bottom_sheet (79) uses the
      // distinct RecyclerBinding.
      case  LAYOUT_ITEMSEARCHSIMILARPRODUCT: {
        if ("layout/item_search_similar_product_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_similar_product is invalid. Received: " + tag);
      }
      // BannerBinding2Impl for item_section_banner_middle. The top banner (226) uses
      // RootBindingImpl.
      case  LAYOUT_ITEMSECTIONBANNERMIDDLE: {
        if ("layout/item_section_banner_middle_0".equals(tag)) {
          return new BannerBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_banner_middle is invalid. Received: " + tag);
      }
      // item_section_banner_top resolves to RootBindingImpl.
      case  LAYOUT_ITEMSECTIONBANNERTOP: {
        if ("layout/item_section_banner_top_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_banner_top is invalid. Received: " + tag);
      }
      // ContainerBinding for item_section_footer. container and activity_container2 use
      // ContainerBindingImpl, a different class.
      case  LAYOUT_ITEMSECTIONFOOTER: {
        if ("layout/item_section_footer_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_footer is invalid. Received: " + tag);
      }
      // ProductSkeletonListBinding for item_section_footer_loading, id 228.
      case  LAYOUT_ITEMSECTIONFOOTERLOADING: {
        if ("layout/item_section_footer_loading_0".equals(tag)) {
          return new ProductSkeletonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_footer_loading is invalid. Received: " + tag);
      }
      // ShortcutSectionBinding for item_section_menu_shortcut. menu_shortcut (294) uses
      // ItemShortcutBinding.
      case  LAYOUT_ITEMSECTIONMENUSHORTCUT: {
        if ("layout/item_section_menu_shortcut_0".equals(tag)) {
          return new ShortcutSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_menu_shortcut is invalid. Received: " + tag);
      }
      // TimeSaleItemBindingImpl for item_section_product, id 230.
      case  LAYOUT_ITEMSECTIONPRODUCT: {
        if ("layout/item_section_product_0".equals(tag)) {
          return new TimeSaleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_product is invalid. Received: " + tag);
      }
      // PointItemBinding for item_section_service_shortcut, id 231.
      case  LAYOUT_ITEMSECTIONSERVICESHORTCUT: {
        if ("layout/item_section_service_shortcut_0".equals(tag)) {
          return new PointItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_service_shortcut is invalid. Received: " + tag);
      }
      // Id 232, the top of this helper's range and the last bound tested in getDataBinder.
      // DetailBindingImpl here.
      case  LAYOUT_ITEMSELLER: {
        if ("layout/item_seller_0".equals(tag)) {
          return new DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here, and getDataBinder passes the null on.
    return null;
  }

  /**
   * Resolves every local id above 232: the rest of the first run (233 to 275), the two later
   * blocks (276 to 366), and the scattered values from 401 to 951. Case order is free, because a
   * switch matches by value, so putting the 9xx cases first changes nothing.
   */
  private final ViewDataBinding internalGetViewDataBinder3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Any new layout whose number exceeds 232 must get its case in this switch, wherever its
    // constant is declared.
    switch(internalId) {
      // 901 is far above 232, so it reaches this helper. The binding class comes from the
      // databinding package and is named in full.
      case  LAYOUT_ACTIVITYLIMITEDITEMAPPLYING: {
        if ("layout/activity_limited_item_applying_0".equals(tag)) {
          return new databinding.ActivityLimitedItemApplyingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_limited_item_applying is invalid. Received: " + tag);
      }
      // 902 also builds a databinding package class. The tag check works exactly as for the
      // app.ui.binding cases; the package has no effect on it.
      case  LAYOUT_FRAGMENTLIMITEDITEM: {
        if ("layout/fragment_limited_item_0".equals(tag)) {
          return new databinding.FragmentLimitedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_item is invalid. Received: " + tag);
      }
      // 903, fragment_limited_selection, resolves to another databinding package class.
      case  LAYOUT_FRAGMENTLIMITEDSELECTION: {
        if ("layout/fragment_limited_selection_0".equals(tag)) {
          return new databinding.FragmentLimitedSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_selection is invalid. Received: " + tag);
      }
      // 904, fragment_limited_payment_complete, resolves to a databinding package class.
      case  LAYOUT_FRAGMENTLIMITEDPAYMENTCOMPLETE: {
        if ("layout/fragment_limited_payment_complete_0".equals(tag)) {
          return new databinding.FragmentLimitedPaymentCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_payment_complete is invalid. Received: " + tag);
      }
      // 905, fragment_limited_applying_complete, resolves to a databinding package class.
      case  LAYOUT_FRAGMENTLIMITEDAPPLYINGCOMPLETE: {
        if ("layout/fragment_limited_applying_complete_0".equals(tag)) {
          return new databinding.FragmentLimitedApplyingCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_applying_complete is invalid. Received: " + tag);
      }
      // 906 is the one case in the 90x group whose class comes from the binding package rather
      // than databinding.
      case  LAYOUT_FRAGMENTLIMITEDWINNING: {
        if ("layout/fragment_limited_winning_0".equals(tag)) {
          return new binding.LimitedWinningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_winning is invalid. Received: " + tag);
      }
      // 907 goes back to the databinding package.
      case  LAYOUT_FRAGMENTLIMITEDLOSING: {
        if ("layout/fragment_limited_losing_0".equals(tag)) {
          return new databinding.FragmentLimitedLosingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_losing is invalid. Received: " + tag);
      }
      // 908, activity_limited_item_more. Its item layout (909) is bound by a class in the ok
      // package.
      case  LAYOUT_ACTIVITYLIMITEDITEMMORE: {
        if ("layout/activity_limited_item_more_0".equals(tag)) {
          return new databinding.ActivityLimitedItemMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_limited_item_more is invalid. Received: " + tag);
      }
      // 909 builds ok.LimitedItemMoreBinding, the only 90x class from that package.
      case  LAYOUT_ITEMLIMITEDITEMMORE: {
        if ("layout/item_limited_item_more_0".equals(tag)) {
          return new ok.LimitedItemMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_item_more is invalid. Received: " + tag);
      }
      // 921 and 922 both build ok package classes.
      case  LAYOUT_ACTIVITYOPENALARMHISTORY: {
        if ("layout/activity_open_alarm_history_0".equals(tag)) {
          return new ok.OpenAlarmHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_alarm_history is invalid. Received: " + tag);
      }
      // 922, item_open_alarm_history, resolves to ok.ItemOpenAlarmHistoryBinding.
      case  LAYOUT_ITEMOPENALARMHISTORY: {
        if ("layout/item_open_alarm_history_0".equals(tag)) {
          return new ok.ItemOpenAlarmHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_alarm_history is invalid. Received: " + tag);
      }
      // 931 builds databinding.SearchMapBinding, separate from the app.ui.binding search bindings.
      case  LAYOUT_ACTIVITYSEARCHMAP: {
        if ("layout/activity_search_map_0".equals(tag)) {
          return new databinding.SearchMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map is invalid. Received: " + tag);
      }
      // 932 builds ok.ItemSearchResultBinding. The item_search_result_empty layouts have their own
      // ids and classes.
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ok.ItemSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      // 734 resolves to databinding.DialogLocationBinding. dialog_location_guide (99) uses
      // LottieLoadingBinding.
      case  LAYOUT_DIALOGLOCATION: {
        if ("layout/dialog_location_0".equals(tag)) {
          return new databinding.DialogLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location is invalid. Received: " + tag);
      }
      // 733 resolves to databinding.ActivityCuMapBinding. fragment_cu_map (118) uses
      // SellerMapBindingImpl.
      case  LAYOUT_ACTIVITYCUMAP: {
        if ("layout/activity_cu_map_0".equals(tag)) {
          return new databinding.ActivityCuMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cu_map is invalid. Received: " + tag);
      }
      // 735 resolves to databinding.ActivityChangePasswordBinding. activity_password_reset (29)
      // uses SignupPasswordBindingImpl.
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new databinding.ActivityChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      // 732 resolves to databinding.DialogDrawBinding.
      case  LAYOUT_DIALOGDRAW: {
        if ("layout/dialog_draw_0".equals(tag)) {
          return new databinding.DialogDrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_draw is invalid. Received: " + tag);
      }
      // 731 resolves to databinding.ActivityPickupMapBinding. activity_pickup_seller_map (35) uses
      // ActivityPickupSellerMapBindingImpl.
      case  LAYOUT_ACTIVITYPICKUPMAP: {
        if ("layout/activity_pickup_map_0".equals(tag)) {
          return new databinding.ActivityPickupMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pickup_map is invalid. Received: " + tag);
      }
      // Id 233 is the first of the first run to fall in this helper. ProductDetailBinding2Impl for
      // item_seller_of_product.
      case  LAYOUT_ITEMSELLEROFPRODUCT: {
        if ("layout/item_seller_of_product_0".equals(tag)) {
          return new ProductDetailBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_of_product is invalid. Received: " + tag);
      }
      // SellerLayoutBinding2 for item_seller_price_comparison, id 234.
      case  LAYOUT_ITEMSELLERPRICECOMPARISON: {
        if ("layout/item_seller_price_comparison_0".equals(tag)) {
          return new SellerLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison is invalid. Received: " + tag);
      }
      // EmptyBinding2Impl for item_seller_price_comparison_empty. EmptyBinding is a different
      // class used by two other layouts.
      case  LAYOUT_ITEMSELLERPRICECOMPARISONEMPTY: {
        if ("layout/item_seller_price_comparison_empty_0".equals(tag)) {
          return new EmptyBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_empty is invalid. Received: " + tag);
      }
      // MenuListBinding for item_seller_price_comparison_header, id 236.
      case  LAYOUT_ITEMSELLERPRICECOMPARISONHEADER: {
        if ("layout/item_seller_price_comparison_header_0".equals(tag)) {
          return new MenuListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_header is invalid. Received: " + tag);
      }
      // ShimmerListBindingImpl for item_seller_price_comparison_skeleton, id 237.
      case  LAYOUT_ITEMSELLERPRICECOMPARISONSKELETON: {
        if ("layout/item_seller_price_comparison_skeleton_0".equals(tag)) {
          return new ShimmerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_price_comparison_skeleton is invalid. Received: " + tag);
      }
      // SectionBinding2 for item_seller_product_header. activity_server_check uses
      // SectionBinding3.
      case  LAYOUT_ITEMSELLERPRODUCTHEADER: {
        if ("layout/item_seller_product_header_0".equals(tag)) {
          return new SectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_product_header is invalid. Received: " + tag);
      }
      // TextRowBinding2 for item_server_check_section, id 239.
      case  LAYOUT_ITEMSERVERCHECKSECTION: {
        if ("layout/item_server_check_section_0".equals(tag)) {
          return new TextRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_server_check_section is invalid. Received: " + tag);
      }
      // ServiceTagBinding for item_service_type_tag. custom_view_service_type_tag (74) uses
      // ThumbnailBinding.
      case  LAYOUT_ITEMSERVICETYPETAG: {
        if ("layout/item_service_type_tag_0".equals(tag)) {
          return new ServiceTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_type_tag is invalid. Received: " + tag);
      }
      // DualTextBinding for item_shipment_info, id 241.
      case  LAYOUT_ITEMSHIPMENTINFO: {
        if ("layout/item_shipment_info_0".equals(tag)) {
          return new DualTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipment_info is invalid. Received: " + tag);
      }
      // ItemShortcutBinding is shared with menu_shortcut (294).
      case  LAYOUT_ITEMSHORTCUT: {
        if ("layout/item_shortcut_0".equals(tag)) {
          return new ItemShortcutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shortcut is invalid. Received: " + tag);
      }
      // ShipmentIconBindingBaseImpl for item_sort_in_bottom_modal, id 243.
      case  LAYOUT_ITEMSORTINBOTTOMMODAL: {
        if ("layout/item_sort_in_bottom_modal_0".equals(tag)) {
          return new ShipmentIconBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_in_bottom_modal is invalid. Received: " + tag);
      }
      // StoreItemBindingImpl for item_store. item_product_store (290) uses ProductInfoBinding.
      case  LAYOUT_ITEMSTORE: {
        if ("layout/item_store_0".equals(tag)) {
          return new StoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      }
      // PriceLabelBinding for item_store_main_info, id 245.
      case  LAYOUT_ITEMSTOREMAININFO: {
        if ("layout/item_store_main_info_0".equals(tag)) {
          return new PriceLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_main_info is invalid. Received: " + tag);
      }
      // LabelBinding for item_sub_category_tab, id 246.
      case  LAYOUT_ITEMSUBCATEGORYTAB: {
        if ("layout/item_sub_category_tab_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_category_tab is invalid. Received: " + tag);
      }
      // 951, declared out of order among the item constants, is resolved here because its value
      // exceeds 232.
      case  LAYOUT_ACTIVITYPRODUCTBEST: {
        if ("layout/activity_product_best_0".equals(tag)) {
          return new databinding.ActivityProductBestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_best is invalid. Received: " + tag);
      }
      // Id 247 resumes the run after 951. item_thumb_help resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMTHUMBHELP: {
        if ("layout/item_thumb_help_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumb_help is invalid. Received: " + tag);
      }
      // EmblemBindingImpl for item_thumbnail_emblem, id 248.
      case  LAYOUT_ITEMTHUMBNAILEMBLEM: {
        if ("layout/item_thumbnail_emblem_0".equals(tag)) {
          return new EmblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_emblem is invalid. Received: " + tag);
      }
      // ImageViewerItemBinding for item_wish_folder. The image viewer layouts themselves use
      // PagerLayoutBinding and PhotoViewBindingImpl.
      case  LAYOUT_ITEMWISHFOLDER: {
        if ("layout/item_wish_folder_0".equals(tag)) {
          return new ImageViewerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder is invalid. Received: " + tag);
      }
      // NoticeItemBindingImpl for item_wish_folder_edit, id 250.
      case  LAYOUT_ITEMWISHFOLDEREDIT: {
        if ("layout/item_wish_folder_edit_0".equals(tag)) {
          return new NoticeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder_edit is invalid. Received: " + tag);
      }
      // FolderBindingImpl for item_wish_folder_horizontal, id 251.
      case  LAYOUT_ITEMWISHFOLDERHORIZONTAL: {
        if ("layout/item_wish_folder_horizontal_0".equals(tag)) {
          return new FolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_folder_horizontal is invalid. Received: " + tag);
      }
      // item_wish_list_header resolves to the shared RootBindingImpl.
      case  LAYOUT_ITEMWISHLISTHEADER: {
        if ("layout/item_wish_list_header_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list_header is invalid. Received: " + tag);
      }
      // ThumbnailItemBinding for item_wish_product_edit, id 253.
      case  LAYOUT_ITEMWISHPRODUCTEDIT: {
        if ("layout/item_wish_product_edit_0".equals(tag)) {
          return new ThumbnailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_product_edit is invalid. Received: " + tag);
      }
      // LinearContentBinding for item_wish_total_folder, id 254.
      case  LAYOUT_ITEMWISHTOTALFOLDER: {
        if ("layout/item_wish_total_folder_0".equals(tag)) {
          return new LinearContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_total_folder is invalid. Received: " + tag);
      }
      // CalendarSectionBinding for layout_calendar, id 255.
      case  LAYOUT_LAYOUTCALENDAR: {
        if ("layout/layout_calendar_0".equals(tag)) {
          return new CalendarSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
      }
      // ProductTagListBindingImpl for layout_coupon. tag_chip_group (361) uses
      // TagChipGroupBindingImpl.
      case  LAYOUT_LAYOUTCOUPON: {
        if ("layout/layout_coupon_0".equals(tag)) {
          return new ProductTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon is invalid. Received: " + tag);
      }
      // ActionMessageBinding for layout_empty_list, id 257.
      case  LAYOUT_LAYOUTEMPTYLIST: {
        if ("layout/layout_empty_list_0".equals(tag)) {
          return new ActionMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list is invalid. Received: " + tag);
      }
      // LoginBannerBindingImpl is shared with login (293).
      case  LAYOUT_LAYOUTEMPTYLOGIN: {
        if ("layout/layout_empty_login_0".equals(tag)) {
          return new LoginBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_login is invalid. Received: " + tag);
      }
      // FilterBarBindingImpl for layout_filter_bar. item_filter_bar (156) uses
      // FilterButtonBinding2.
      case  LAYOUT_LAYOUTFILTERBAR: {
        if ("layout/layout_filter_bar_0".equals(tag)) {
          return new FilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_bar is invalid. Received: " + tag);
      }
      // FilterBinding for layout_filter_selected. item_filter_selected (163) uses FilterBinding3.
      case  LAYOUT_LAYOUTFILTERSELECTED: {
        if ("layout/layout_filter_selected_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_selected is invalid. Received: " + tag);
      }
      // IndicatorBindingImpl for layout_indicator_all, id 261.
      case  LAYOUT_LAYOUTINDICATORALL: {
        if ("layout/layout_indicator_all_0".equals(tag)) {
          return new IndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indicator_all is invalid. Received: " + tag);
      }
      // TwoLabelBinding for layout_indicator_count, id 262.
      case  LAYOUT_LAYOUTINDICATORCOUNT: {
        if ("layout/layout_indicator_count_0".equals(tag)) {
          return new TwoLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indicator_count is invalid. Received: " + tag);
      }
      // SellerInfoBindingImpl for layout_seller_price_comparison, id 263.
      case  LAYOUT_LAYOUTSELLERPRICECOMPARISON: {
        if ("layout/layout_seller_price_comparison_0".equals(tag)) {
          return new SellerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seller_price_comparison is invalid. Received: " + tag);
      }
      // SummaryBinding2 for layout_snackbar_horizontal, id 264.
      case  LAYOUT_LAYOUTSNACKBARHORIZONTAL: {
        if ("layout/layout_snackbar_horizontal_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar_horizontal is invalid. Received: " + tag);
      }
      // InfoBinding2 for layout_snackbar_vertical, id 265.
      case  LAYOUT_LAYOUTSNACKBARVERTICAL: {
        if ("layout/layout_snackbar_vertical_0".equals(tag)) {
          return new InfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar_vertical is invalid. Received: " + tag);
      }
      // ThumbnailListBinding for layout_thumbnail, id 266.
      case  LAYOUT_LAYOUTTHUMBNAIL: {
        if ("layout/layout_thumbnail_0".equals(tag)) {
          return new ThumbnailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thumbnail is invalid. Received: " + tag);
      }
      // FrameTextBinding for layout_toggle, id 267.
      case  LAYOUT_LAYOUTTOGGLE: {
        if ("layout/layout_toggle_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toggle is invalid. Received: " + tag);
      }
      // ActionCountBinding for layout_toolbar. layout_toolbar_cu (270) uses ActionCountBinding2.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ActionCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // AddressLayoutViewImpl for layout_toolbar_count, id 269.
      case  LAYOUT_LAYOUTTOOLBARCOUNT: {
        if ("layout/layout_toolbar_count_0".equals(tag)) {
          return new AddressLayoutViewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_count is invalid. Received: " + tag);
      }
      // ActionCountBinding2 for layout_toolbar_cu, id 270.
      case  LAYOUT_LAYOUTTOOLBARCU: {
        if ("layout/layout_toolbar_cu_0".equals(tag)) {
          return new ActionCountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_cu is invalid. Received: " + tag);
      }
      // AddressCartBinding for layout_toolbar_main_location, id 271.
      case  LAYOUT_LAYOUTTOOLBARMAINLOCATION: {
        if ("layout/layout_toolbar_main_location_0".equals(tag)) {
          return new AddressCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main_location is invalid. Received: " + tag);
      }
      // CartBadgeBinding for layout_toolbar_main_title, id 272.
      case  LAYOUT_LAYOUTTOOLBARMAINTITLE: {
        if ("layout/layout_toolbar_main_title_0".equals(tag)) {
          return new CartBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main_title is invalid. Received: " + tag);
      }
      // SectionTitleBinding is shared with page_title (295).
      case  LAYOUT_LAYOUTTOOLBARPOLICY: {
        if ("layout/layout_toolbar_policy_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_policy is invalid. Received: " + tag);
      }
      // SearchInputBinding for layout_toolbar_search, id 274.
      case  LAYOUT_LAYOUTTOOLBARSEARCH: {
        if ("layout/layout_toolbar_search_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_search is invalid. Received: " + tag);
      }
      // ProductItemBinding4 for new_mypage_item_arrow_type, id 275, the last of the first block.
      case  LAYOUT_NEWMYPAGEITEMARROWTYPE: {
        if ("layout/new_mypage_item_arrow_type_0".equals(tag)) {
          return new ProductItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for new_mypage_item_arrow_type is invalid. Received: " + tag);
      }
      // Id 276 opens the second block. BannerBinding6 for banner.
      case  LAYOUT_BANNER: {
        if ("layout/banner_0".equals(tag)) {
          return new BannerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
      }
      // BannerBinding3 is shared with activity_banner_list (2), which is resolved in the inline
      // switch.
      case  LAYOUT_BANNERFRAGMENT: {
        if ("layout/banner_fragment_0".equals(tag)) {
          return new BannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_fragment is invalid. Received: " + tag);
      }
      // ItemImageBinding for banner_image_2, id 278.
      case  LAYOUT_BANNERIMAGE2: {
        if ("layout/banner_image_2_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_2 is invalid. Received: " + tag);
      }
      // EmptyLayoutBindingImpl for blank_layout. EmptyLayoutRootBinding is a different class.
      case  LAYOUT_BLANKLAYOUT: {
        if ("layout/blank_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blank_layout is invalid. Received: " + tag);
      }
      // ImageTitleBindingImpl for check_item, id 280.
      case  LAYOUT_CHECKITEM: {
        if ("layout/check_item_0".equals(tag)) {
          return new ImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_item is invalid. Received: " + tag);
      }
      // ContainerBindingImpl is shared with activity_container2 (303).
      case  LAYOUT_CONTAINER: {
        if ("layout/container_0".equals(tag)) {
          return new ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for container is invalid. Received: " + tag);
      }
      // CouponAvailableProductBinding for coupon_product_list.
      // activity_coupon_available_product_list (9) uses RootBindingImpl.
      case  LAYOUT_COUPONPRODUCTLIST: {
        if ("layout/coupon_product_list_0".equals(tag)) {
          return new CouponAvailableProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_product_list is invalid. Received: " + tag);
      }
      // CuBarBinding2 is shared with fragment_cu_bar (117).
      case  LAYOUT_CUBAR: {
        if ("layout/cu_bar_0".equals(tag)) {
          return new CuBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cu_bar is invalid. Received: " + tag);
      }
      // ReviewHeaderBinding for daily_order, id 284.
      case  LAYOUT_DAILYORDER: {
        if ("layout/daily_order_0".equals(tag)) {
          return new ReviewHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_order is invalid. Received: " + tag);
      }
      // ScrollLayoutBindingImpl is shared with product_detail_folder_list_dialog (323).
      case  LAYOUT_FOLDERLIST: {
        if ("layout/folder_list_0".equals(tag)) {
          return new ScrollLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list is invalid. Received: " + tag);
      }
      // HomeTabSwitchBinding is shared with fragment_home_tab (119).
      case  LAYOUT_FRAGHOMETAB: {
        if ("layout/frag_home_tab_0".equals(tag)) {
          return new HomeTabSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_tab is invalid. Received: " + tag);
      }
      // fragment_bare resolves to the shared RootBindingImpl.
      case  LAYOUT_FRAGMENTBARE: {
        if ("layout/fragment_bare_0".equals(tag)) {
          return new RootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bare is invalid. Received: " + tag);
      }
      // FrameBindingImpl for fragment_notification_setting, distinct from FrameBinding.
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      // MainWishBindingImpl is shared with fragment_main_wish and wish_folder.
      case  LAYOUT_FRAGMENTWISHFOLDER: {
        if ("layout/fragment_wish_folder_0".equals(tag)) {
          return new MainWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_folder is invalid. Received: " + tag);
      }
      // ProductInfoBinding for item_product_store, id 290.
      case  LAYOUT_ITEMPRODUCTSTORE: {
        if ("layout/item_product_store_0".equals(tag)) {
          return new ProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_store is invalid. Received: " + tag);
      }
      // SectionHeaderBinding for item_week. item_label_value uses SectionHeaderBinding2.
      case  LAYOUT_ITEMWEEK: {
        if ("layout/item_week_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
      }
      // ServiceTypeTabBinding2 for location_map. activity_brand_map uses ServiceTypeBinding.
      case  LAYOUT_LOCATIONMAP: {
        if ("layout/location_map_0".equals(tag)) {
          return new ServiceTypeTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for location_map is invalid. Received: " + tag);
      }
      // LoginBannerBindingImpl is shared with layout_empty_login (258).
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      // ItemShortcutBinding is shared with item_shortcut (242).
      case  LAYOUT_MENUSHORTCUT: {
        if ("layout/menu_shortcut_0".equals(tag)) {
          return new ItemShortcutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_shortcut is invalid. Received: " + tag);
      }
      // SectionTitleBinding is shared with layout_toolbar_policy (273).
      case  LAYOUT_PAGETITLE: {
        if ("layout/page_title_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_title is invalid. Received: " + tag);
      }
      // PartnerBinding for partner_fragment. activity_cu uses PartnerFragmentBinding2.
      case  LAYOUT_PARTNERFRAGMENT: {
        if ("layout/partner_fragment_0".equals(tag)) {
          return new PartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_fragment is invalid. Received: " + tag);
      }
      // ProductItemBinding for product_item, id 297.
      case  LAYOUT_PRODUCTITEM: {
        if ("layout/product_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
      }
      // ItemIconTextBinding for region_item, id 298.
      case  LAYOUT_REGIONITEM: {
        if ("layout/region_item_0".equals(tag)) {
          return new ItemIconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for region_item is invalid. Received: " + tag);
      }
      // RestockListBindingImpl for restock_list. activity_restock_list uses RootBindingImpl.
      case  LAYOUT_RESTOCKLIST: {
        if ("layout/restock_list_0".equals(tag)) {
          return new RestockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restock_list is invalid. Received: " + tag);
      }
      // 402 builds ok.ActivityProductDetailBinding. activity_product_detail_webview (37) uses
      // ProductDetailBinding6.
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ok.ActivityProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      // 461 builds ok.ReviewGalleryBinding.
      case  LAYOUT_ACTIVITYREVIEWGALLERY: {
        if ("layout/activity_review_gallery_0".equals(tag)) {
          return new ok.ReviewGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_gallery is invalid. Received: " + tag);
      }
      // 403 builds a class from a subpackage of this mapper's own package, written in full.
      case  LAYOUT_ACTIVITYPRODUCTCOMPARE: {
        if ("layout/activity_product_compare_0".equals(tag)) {
          return new shaker.bar.com.presentation.view.product.compare.ActivityProductCompareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_compare is invalid. Received: " + tag);
      }
      // 404 builds databinding.FragmentSellerOfProductListBinding.
      case  LAYOUT_FRAGMENTSELLEROFPRODUCTLIST: {
        if ("layout/fragment_seller_of_product_list_0".equals(tag)) {
          return new databinding.FragmentSellerOfProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_of_product_list is invalid. Received: " + tag);
      }
      // 405 builds databinding.SellerOfProductMapBinding.
      case  LAYOUT_FRAGMENTSELLEROFPRODUCTMAP: {
        if ("layout/fragment_seller_of_product_map_0".equals(tag)) {
          return new databinding.SellerOfProductMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_of_product_map is invalid. Received: " + tag);
      }
      // 406 builds databinding.DialogSellerOfProductCompareBinding.
      case  LAYOUT_DIALOGSELLEROFPRODUCTCOMPARE: {
        if ("layout/dialog_seller_of_product_compare_0".equals(tag)) {
          return new databinding.DialogSellerOfProductCompareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seller_of_product_compare is invalid. Received: " + tag);
      }
      // 401 builds databinding.ActivityProductDetailNewBinding, separate from the 402 class.
      case  LAYOUT_ACTIVITYPRODUCTDETAILNEW: {
        if ("layout/activity_product_detail_new_0".equals(tag)) {
          return new databinding.ActivityProductDetailNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail_new is invalid. Received: " + tag);
      }
      // 522 builds ItemSearchResultEmptyHeaderBinding, imported from app.ui.binding like most
      // classes here.
      case  LAYOUT_ITEMSEARCHRESULTEMPTYHEADER: {
        if ("layout/item_search_result_empty_header_0".equals(tag)) {
          return new ItemSearchResultEmptyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_empty_header is invalid. Received: " + tag);
      }
      // Id 366, the last of the consecutive run. SellerInfoItemBindingImpl for seller_info_item.
      case  LAYOUT_SELLERINFOITEM: {
        if ("layout/seller_info_item_0".equals(tag)) {
          return new SellerInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seller_info_item is invalid. Received: " + tag);
      }
      // Id 300. ProductBadgeBinding for seller_info, unrelated to the SellerInfo binding classes
      // by name.
      case  LAYOUT_SELLERINFO: {
        if ("layout/seller_info_0".equals(tag)) {
          return new ProductBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for seller_info is invalid. Received: " + tag);
      }
      // Id 301, the end of the second block. DraggableTooltipBindingImpl for tooltip.
      case  LAYOUT_TOOLTIP: {
        if ("layout/tooltip_0".equals(tag)) {
          return new DraggableTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip is invalid. Received: " + tag);
      }
      // Id 302 opens the third block. WebViewBinding2 is shared with activity_webview (68) and
      // activity_webivew_chatbot (365).
      case  LAYOUT_ACTIVITYADULTAUTH: {
        if ("layout/activity_adult_auth_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adult_auth is invalid. Received: " + tag);
      }
      // ContainerBindingImpl is shared with container (281).
      case  LAYOUT_ACTIVITYCONTAINER2: {
        if ("layout/activity_container2_0".equals(tag)) {
          return new ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_container2 is invalid. Received: " + tag);
      }
      // SearchProductBinding is shared with activity_search_product_with_seller (48).
      case  LAYOUT_ACTIVITYSEARCHWITHSELLER: {
        if ("layout/activity_search_with_seller_0".equals(tag)) {
          return new SearchProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_with_seller is invalid. Received: " + tag);
      }
      // AddressEditBindingImpl is shared with dialog_change_payment_domain (95).
      case  LAYOUT_ADDRESSEDIT: {
        if ("layout/address_edit_0".equals(tag)) {
          return new AddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_edit is invalid. Received: " + tag);
      }
      // ItemSectionBinding is shared with dialog_sign_up_complete (112).
      case  LAYOUT_ADVERTISEAGREEMENT: {
        if ("layout/advertise_agreement_0".equals(tag)) {
          return new ItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_agreement is invalid. Received: " + tag);
      }
      // TitleBindingImpl is shared with dialog_order_cancel (102).
      case  LAYOUT_CARTCHECKDIALOG: {
        if ("layout/cart_check_dialog_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_check_dialog is invalid. Received: " + tag);
      }
      // CouponBinding6 is shared with dialog_bottom_sheet_pickup_guide (89).
      case  LAYOUT_CONFIRMDIALOG: {
        if ("layout/confirm_dialog_0".equals(tag)) {
          return new CouponBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
      }
      // ItemStatusBinding is shared with dialog_benefit (78).
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new ItemStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      // ListBinding is shared with dialog_bottom_sheet_evsano_list (83).
      case  LAYOUT_DIALOGDRAGLISTBOTTOMSHEET: {
        if ("layout/dialog_drag_list_bottom_sheet_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_drag_list_bottom_sheet is invalid. Received: " + tag);
      }
      // ProductItemBinding10 is shared with dialog_message (100).
      case  LAYOUT_DIALOGTWOBUTTON: {
        if ("layout/dialog_two_button_0".equals(tag)) {
          return new ProductItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
      }
      // WebContentBinding4 is shared with dialog_barcode (77) and dialog_cu_barcode (364).
      case  LAYOUT_DIALOGWEBPAGE: {
        if ("layout/dialog_webpage_0".equals(tag)) {
          return new WebContentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webpage is invalid. Received: " + tag);
      }
      // FilterSectionBinding is shared with dialog_filter (97).
      case  LAYOUT_FILTERDIALOG: {
        if ("layout/filter_dialog_0".equals(tag)) {
          return new FilterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_dialog is invalid. Received: " + tag);
      }
      // ProductListBinding2 is shared with activity_wish_product_edit (72).
      case  LAYOUT_FOLDERPRODUCT: {
        if ("layout/folder_product_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_product is invalid. Received: " + tag);
      }
      // CouponListBinding3 is shared with fragment_my_coupon (129).
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new CouponListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      // SellerSearchBindingBaseImpl is shared with fragment_search_seller (133).
      case  LAYOUT_FRAGMENTSELLERSEARCH: {
        if ("layout/fragment_seller_search_0".equals(tag)) {
          return new SellerSearchBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seller_search is invalid. Received: " + tag);
      }
      // ProfileCardBinding is shared with dialog_bottom_sheet_notification_guide (85).
      case  LAYOUT_GUIDEDIALOG: {
        if ("layout/guide_dialog_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_dialog is invalid. Received: " + tag);
      }
      // The second of three layouts bound with LocationRadiusEditBinding2, along with
      // fragment_location_radius_edit (123) and location_fragment_location_radius_edit (347).
      case  LAYOUT_LOCATIONRADIUSEDITFRAGMENT: {
        if ("layout/location_radius_edit_fragment_0".equals(tag)) {
          return new LocationRadiusEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for location_radius_edit_fragment is invalid. Received: " + tag);
      }
      // NoticeDialogBindingImpl is shared with dialog_dutyfreeshop_notice (96).
      case  LAYOUT_NOTICEDIALOG: {
        if ("layout/notice_dialog_0".equals(tag)) {
          return new NoticeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_dialog is invalid. Received: " + tag);
      }
      // ItemBannerBinding is shared with dialog_bottom_sheet_notification_nudge (86).
      case  LAYOUT_NOTIFICATIONGUIDE: {
        if ("layout/notification_guide_0".equals(tag)) {
          return new ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_guide is invalid. Received: " + tag);
      }
      // MenuSectionBinding is shared with dialog_filter_new (98).
      case  LAYOUT_OPTIONSELECT: {
        if ("layout/option_select_0".equals(tag)) {
          return new MenuSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for option_select is invalid. Received: " + tag);
      }
      // DetailInfoBinding is shared with dialog_passport_register (103).
      case  LAYOUT_PASSPORTREGISTER: {
        if ("layout/passport_register_0".equals(tag)) {
          return new DetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passport_register is invalid. Received: " + tag);
      }
      // ScrollLayoutBindingImpl is shared with folder_list (285).
      case  LAYOUT_PRODUCTDETAILFOLDERLISTDIALOG: {
        if ("layout/product_detail_folder_list_dialog_0".equals(tag)) {
          return new ScrollLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_folder_list_dialog is invalid. Received: " + tag);
      }
      // FolderNameBindingImpl is shared with dialog_bottom_sheet_wish_folder_edit (92).
      case  LAYOUT_PRODUCTDETAILFOLDERNAMEDIALOG: {
        if ("layout/product_detail_folder_name_dialog_0".equals(tag)) {
          return new FolderNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_folder_name_dialog is invalid. Received: " + tag);
      }
      // ProgressListBinding2 is shared with dialog_seller_group_by_same_price (109).
      case  LAYOUT_PROGRESSLIST: {
        if ("layout/progress_list_0".equals(tag)) {
          return new ProgressListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_list is invalid. Received: " + tag);
      }
      // QrCodeBindingImpl is shared with dialog_qrcode (107).
      case  LAYOUT_QRCODE: {
        if ("layout/qr_code_0".equals(tag)) {
          return new QrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code is invalid. Received: " + tag);
      }
      // SellerBrandSearchBinding is shared with activity_brand_search (4).
      case  LAYOUT_SEARCHSELLERBRAND: {
        if ("layout/search_seller_brand_0".equals(tag)) {
          return new SellerBrandSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_seller_brand is invalid. Received: " + tag);
      }
      // WebContentBinding2 is shared with dialog_webview (115).
      case  LAYOUT_WEBPAGE3: {
        if ("layout/web_page_3_0".equals(tag)) {
          return new WebContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for web_page_3 is invalid. Received: " + tag);
      }
      // The third layout bound with MainWishBindingImpl, after fragment_main_wish and
      // fragment_wish_folder.
      case  LAYOUT_WISHFOLDER: {
        if ("layout/wish_folder_0".equals(tag)) {
          return new MainWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wish_folder is invalid. Received: " + tag);
      }
      // MyCouponActivityBindingImpl is shared with activity_my_coupon (22).
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new MyCouponActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      // SearchProductResultBinding2 is shared with activity_search_product_result (47).
      case  LAYOUT_ACTIVITYPRODUCTSEARCHRESULT: {
        if ("layout/activity_product_search_result_0".equals(tag)) {
          return new SearchProductResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_search_result is invalid. Received: " + tag);
      }
      // RecentlyProductBindingImpl is shared with activity_recently_product_more (40).
      case  LAYOUT_ACTIVITYRECENTLYPRODUCT: {
        if ("layout/activity_recently_product_0".equals(tag)) {
          return new RecentlyProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_product is invalid. Received: " + tag);
      }
      // WebViewBinding12 is shared with activity_webview_event (70).
      case  LAYOUT_ACTIVITYWEBCONTENT: {
        if ("layout/activity_web_content_0".equals(tag)) {
          return new WebViewBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
      }
      // The webview resource, not web_view. WebViewBinding11 is shared with
      // dialog_bottom_sheet_webview (91).
      case  LAYOUT_WEBVIEW: {
        if ("layout/webview_0".equals(tag)) {
          return new WebViewBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for webview is invalid. Received: " + tag);
      }
      // MainPagerBinding is shared with activity_cart (5).
      case  LAYOUT_ACCART: {
        if ("layout/ac_cart_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_cart is invalid. Received: " + tag);
      }
      // CancelOrderBinding2 is shared with activity_order_cancel (27).
      case  LAYOUT_ACTIVITYCANCELORDER: {
        if ("layout/activity_cancel_order_0".equals(tag)) {
          return new CancelOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
      }
      // ReviewFeedBindingImpl is shared with activity_review_feed_list (43).
      case  LAYOUT_ACTIVITYREVIEWFEED: {
        if ("layout/activity_review_feed_0".equals(tag)) {
          return new ReviewFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_feed is invalid. Received: " + tag);
      }
      // ProfileHeaderBinding is shared with activity_change_emoji (7).
      case  LAYOUT_EMOJIPROFILE: {
        if ("layout/emoji_profile_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_profile is invalid. Received: " + tag);
      }
      // NotificationBinding is shared with activity_notification_list (26).
      case  LAYOUT_NOTIFYLIST: {
        if ("layout/notify_list_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_list is invalid. Received: " + tag);
      }
      // SettingsBinding2 is shared with activity_setting (59).
      case  LAYOUT_SETTINGS: {
        if ("layout/settings_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
      }
      // ShortCutStoreMapBinding is shared with activity_short_cut_store_map (63).
      case  LAYOUT_STOREMAP: {
        if ("layout/store_map_0".equals(tag)) {
          return new ShortCutStoreMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map is invalid. Received: " + tag);
      }
      // The web_view resource under LAYOUT_WEBVIEW2. WebViewBinding8 is shared with
      // activity_payment_register_webview (32).
      case  LAYOUT_WEBVIEW2: {
        if ("layout/web_view_0".equals(tag)) {
          return new WebViewBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
      }
      // ProductDetailBinding3Impl is shared with activity_seller_price_comparison (55).
      case  LAYOUT_ACTIVITYPRICECOMPARISONSELLER: {
        if ("layout/activity_price_comparison_seller_0".equals(tag)) {
          return new ProductDetailBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_comparison_seller is invalid. Received: " + tag);
      }
      // ProductListBinding8 is shared with activity_cu_discount_group (11).
      case  LAYOUT_PRODUCTLIST: {
        if ("layout/product_list_0".equals(tag)) {
          return new ProductListBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
      }
      // PaymentHistoryBindingImpl is shared with activity_payment_history (31).
      case  LAYOUT_SKACTIVITYPAYMENTHISTORY: {
        if ("layout/sk_activity_payment_history_0".equals(tag)) {
          return new PaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_activity_payment_history is invalid. Received: " + tag);
      }
      // FolderEditBinding is shared with activity_wish_folder_edit (71).
      case  LAYOUT_LAYOUTWISHFOLDEREDIT: {
        if ("layout/layout_wish_folder_edit_0".equals(tag)) {
          return new FolderEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wish_folder_edit is invalid. Received: " + tag);
      }
      // The third layout bound with LocationRadiusEditBinding2.
      case  LAYOUT_LOCATIONFRAGMENTLOCATIONRADIUSEDIT: {
        if ("layout/location_fragment_location_radius_edit_0".equals(tag)) {
          return new LocationRadiusEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for location_fragment_location_radius_edit is invalid. Received: " + tag);
      }
      // PlaceholderBinding3Impl is shared with activity_webview_bottom_sheet (69).
      case  LAYOUT_ACTIVITYBOTTOMSHEETWEBVIEW: {
        if ("layout/activity_bottom_sheet_webview_0".equals(tag)) {
          return new PlaceholderBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_sheet_webview is invalid. Received: " + tag);
      }
      // ReviewBinding is shared with activity_review_detail (42).
      case  LAYOUT_REVIEWDETAILACTIVITY: {
        if ("layout/review_detail_activity_0".equals(tag)) {
          return new ReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_detail_activity is invalid. Received: " + tag);
      }
      // The third layout resolved to TelvaTroShopBinding2Impl. Its tag uses the underscored
      // resource name activity_duty_free_shop.
      case  LAYOUT_ACTIVITYDUTYFREESHOP2: {
        if ("layout/activity_duty_free_shop_0".equals(tag)) {
          return new TelvaTroShopBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duty_free_shop is invalid. Received: " + tag);
      }
      // EmptyBinding is shared with fragment_location_dummy (120).
      case  LAYOUT_EMPTYACTIVITYLAYOUT: {
        if ("layout/empty_activity_layout_0".equals(tag)) {
          return new EmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_activity_layout is invalid. Received: " + tag);
      }
      // ComposeHostBinding is shared with dialog_bottom_sheet_tasting_note_add (90).
      case  LAYOUT_CONTENTCOMPOSABLE: {
        if ("layout/content_composable_0".equals(tag)) {
          return new ComposeHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_composable is invalid. Received: " + tag);
      }
      // TelvaTroShopBinding is shared with dialog_bottom_sheet_departure (84).
      case  LAYOUT_FRAGMENTFLIGHTSHIPFORM: {
        if ("layout/fragment_flight_ship_form_0".equals(tag)) {
          return new TelvaTroShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_ship_form is invalid. Received: " + tag);
      }
      // One of five ShortCutShipmentBindingImpl layouts. The resource name is spelled
      // activity_shorcut_shipment, and the tag must match that spelling exactly.
      case  LAYOUT_ACTIVITYSHORCUTSHIPMENT: {
        if ("layout/activity_shorcut_shipment_0".equals(tag)) {
          return new ShortCutShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shorcut_shipment is invalid. Received: " + tag);
      }
      // main_partner_activity also resolves to ShortCutShipmentBindingImpl, like activity_partner
      // (28).
      case  LAYOUT_MAINPARTNERACTIVITY: {
        if ("layout/main_partner_activity_0".equals(tag)) {
          return new ShortCutShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_partner_activity is invalid. Received: " + tag);
      }
      // short_cut_shipment is the fifth layout bound with ShortCutShipmentBindingImpl.
      case  LAYOUT_SHORTCUTSHIPMENT: {
        if ("layout/short_cut_shipment_0".equals(tag)) {
          return new ShortCutShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_cut_shipment is invalid. Received: " + tag);
      }
      // WebViewLayoutBindingImpl for web_view_layout, id 357.
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/web_view_layout_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout is invalid. Received: " + tag);
      }
      // TermsDialogBindingImpl for terms_dialog, id 358.
      case  LAYOUT_TERMSDIALOG: {
        if ("layout/terms_dialog_0".equals(tag)) {
          return new TermsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_dialog is invalid. Received: " + tag);
      }
      // BannerLayoutBindingImpl for banner_layout, id 359.
      case  LAYOUT_BANNERLAYOUT: {
        if ("layout/banner_layout_0".equals(tag)) {
          return new BannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
      }
      // LabelValueBindingImpl for label_value. item_label_value (167) uses SectionHeaderBinding2.
      case  LAYOUT_LABELVALUE: {
        if ("layout/label_value_0".equals(tag)) {
          return new LabelValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for label_value is invalid. Received: " + tag);
      }
      // TagChipGroupBindingImpl for tag_chip_group, id 361.
      case  LAYOUT_TAGCHIPGROUP: {
        if ("layout/tag_chip_group_0".equals(tag)) {
          return new TagChipGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_chip_group is invalid. Received: " + tag);
      }
      // OrderButtonsBindingImpl for order_buttons, id 362.
      case  LAYOUT_ORDERBUTTONS: {
        if ("layout/order_buttons_0".equals(tag)) {
          return new OrderButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_buttons is invalid. Received: " + tag);
      }
      // CouponSheetBindingImpl is shared with dialog_bottom_sheet_coupon_list (82).
      case  LAYOUT_COUPONISSUELAYOUT: {
        if ("layout/coupon_issue_layout_0".equals(tag)) {
          return new CouponSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_issue_layout is invalid. Received: " + tag);
      }
      // The third layout bound with WebContentBinding4, after dialog_barcode and dialog_webpage.
      case  LAYOUT_DIALOGCUBARCODE: {
        if ("layout/dialog_cu_barcode_0".equals(tag)) {
          return new WebContentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cu_barcode is invalid. Received: " + tag);
      }
      // Id 365, the last case in the switch. WebViewBinding2 also serves activity_webview and
      // activity_adult_auth.
      case  LAYOUT_ACTIVITYWEBIVEWCHATBOT: {
        if ("layout/activity_webivew_chatbot_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webivew_chatbot is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here, and getDataBinder passes the null on.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag gives 0 at once, and
   * an unknown tag gives 0 through the null check on the boxed result. Example:
   * "layout/item_cart_0" gives R.layout.item_cart, which getDataBinder then turns into 147.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null does not touch sKeys, so the holder class is not initialized by a
    // null call.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's class initialization, so the map is
    // filled once, on the first non-null call, under the JVM's class-initialization lock.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the explicit check turns a
    // missing tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag map. It is declared abstract so it is never instantiated, and its
   * static block runs only when sKeys is first read, which defers building the map until then.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the cases in getDataBinder compare against. Values are
     * R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses. An entry here with none there
     * makes getLayoutId return an id that getDataBinder answers with null. The 365 is a starting
     * capacity, and the map grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(365);

    static {
      // Every key has the form "layout/<resource name>_0". A put with a key already present would
      // replace the earlier value.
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
      // Keys use resource names, so this one reads activity_evsano_login even though its local
      // constant is worded differently.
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
      // Another key built on the resource name, activity_obleria_popup, not on the local
      // constant's name.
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
      // The entry for the out-of-order 951 layout. HashMap keeps no order, so placement here is
      // free.
      sKeys.put("layout/activity_product_best_0", R.layout.activity_product_best);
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
      // From here, the keys cover the second and third constant blocks, matching the puts in
      // INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/banner_0", R.layout.banner);
      sKeys.put("layout/banner_fragment_0", R.layout.banner_fragment);
      sKeys.put("layout/banner_image_2_0", R.layout.banner_image_2);
      sKeys.put("layout/blank_layout_0", R.layout.blank_layout);
      sKeys.put("layout/check_item_0", R.layout.check_item);
      sKeys.put("layout/container_0", R.layout.container);
      sKeys.put("layout/coupon_product_list_0", R.layout.coupon_product_list);
      sKeys.put("layout/cu_bar_0", R.layout.cu_bar);
      sKeys.put("layout/daily_order_0", R.layout.daily_order);
      sKeys.put("layout/folder_list_0", R.layout.folder_list);
      sKeys.put("layout/frag_home_tab_0", R.layout.frag_home_tab);
      sKeys.put("layout/fragment_bare_0", R.layout.fragment_bare);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_wish_folder_0", R.layout.fragment_wish_folder);
      sKeys.put("layout/item_product_store_0", R.layout.item_product_store);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/location_map_0", R.layout.location_map);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/menu_shortcut_0", R.layout.menu_shortcut);
      sKeys.put("layout/page_title_0", R.layout.page_title);
      sKeys.put("layout/partner_fragment_0", R.layout.partner_fragment);
      sKeys.put("layout/product_item_0", R.layout.product_item);
      sKeys.put("layout/region_item_0", R.layout.region_item);
      sKeys.put("layout/restock_list_0", R.layout.restock_list);
      sKeys.put("layout/seller_info_0", R.layout.seller_info);
      sKeys.put("layout/tooltip_0", R.layout.tooltip);
      sKeys.put("layout/activity_adult_auth_0", R.layout.activity_adult_auth);
      sKeys.put("layout/activity_container2_0", R.layout.activity_container2);
      sKeys.put("layout/activity_search_with_seller_0", R.layout.activity_search_with_seller);
      sKeys.put("layout/address_edit_0", R.layout.address_edit);
      sKeys.put("layout/advertise_agreement_0", R.layout.advertise_agreement);
      sKeys.put("layout/cart_check_dialog_0", R.layout.cart_check_dialog);
      sKeys.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_drag_list_bottom_sheet_0", R.layout.dialog_drag_list_bottom_sheet);
      sKeys.put("layout/dialog_two_button_0", R.layout.dialog_two_button);
      sKeys.put("layout/dialog_webpage_0", R.layout.dialog_webpage);
      sKeys.put("layout/filter_dialog_0", R.layout.filter_dialog);
      sKeys.put("layout/folder_product_0", R.layout.folder_product);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_seller_search_0", R.layout.fragment_seller_search);
      sKeys.put("layout/guide_dialog_0", R.layout.guide_dialog);
      sKeys.put("layout/location_radius_edit_fragment_0", R.layout.location_radius_edit_fragment);
      sKeys.put("layout/notice_dialog_0", R.layout.notice_dialog);
      sKeys.put("layout/notification_guide_0", R.layout.notification_guide);
      sKeys.put("layout/option_select_0", R.layout.option_select);
      sKeys.put("layout/passport_register_0", R.layout.passport_register);
      sKeys.put("layout/product_detail_folder_list_dialog_0", R.layout.product_detail_folder_list_dialog);
      sKeys.put("layout/product_detail_folder_name_dialog_0", R.layout.product_detail_folder_name_dialog);
      sKeys.put("layout/progress_list_0", R.layout.progress_list);
      sKeys.put("layout/qr_code_0", R.layout.qr_code);
      sKeys.put("layout/search_seller_brand_0", R.layout.search_seller_brand);
      sKeys.put("layout/web_page_3_0", R.layout.web_page_3);
      sKeys.put("layout/wish_folder_0", R.layout.wish_folder);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_product_search_result_0", R.layout.activity_product_search_result);
      sKeys.put("layout/activity_recently_product_0", R.layout.activity_recently_product);
      sKeys.put("layout/activity_web_content_0", R.layout.activity_web_content);
      // The key for webview; web_view's key follows a few lines below and points to a different
      // resource.
      sKeys.put("layout/webview_0", R.layout.webview);
      sKeys.put("layout/ac_cart_0", R.layout.ac_cart);
      sKeys.put("layout/activity_cancel_order_0", R.layout.activity_cancel_order);
      sKeys.put("layout/activity_review_feed_0", R.layout.activity_review_feed);
      sKeys.put("layout/emoji_profile_0", R.layout.emoji_profile);
      sKeys.put("layout/notify_list_0", R.layout.notify_list);
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/store_map_0", R.layout.store_map);
      sKeys.put("layout/web_view_0", R.layout.web_view);
      sKeys.put("layout/activity_price_comparison_seller_0", R.layout.activity_price_comparison_seller);
      sKeys.put("layout/product_list_0", R.layout.product_list);
      sKeys.put("layout/sk_activity_payment_history_0", R.layout.sk_activity_payment_history);
      sKeys.put("layout/layout_wish_folder_edit_0", R.layout.layout_wish_folder_edit);
      sKeys.put("layout/location_fragment_location_radius_edit_0", R.layout.location_fragment_location_radius_edit);
      sKeys.put("layout/activity_bottom_sheet_webview_0", R.layout.activity_bottom_sheet_webview);
      sKeys.put("layout/review_detail_activity_0", R.layout.review_detail_activity);
      sKeys.put("layout/activity_duty_free_shop_0", R.layout.activity_duty_free_shop);
      sKeys.put("layout/empty_activity_layout_0", R.layout.empty_activity_layout);
      sKeys.put("layout/content_composable_0", R.layout.content_composable);
      sKeys.put("layout/fragment_flight_ship_form_0", R.layout.fragment_flight_ship_form);
      // The key keeps the resource's own spelling, activity_shorcut_shipment, which must match the
      // case tag character for character.
      sKeys.put("layout/activity_shorcut_shipment_0", R.layout.activity_shorcut_shipment);
      sKeys.put("layout/main_partner_activity_0", R.layout.main_partner_activity);
      sKeys.put("layout/short_cut_shipment_0", R.layout.short_cut_shipment);
      sKeys.put("layout/web_view_layout_0", R.layout.web_view_layout);
      sKeys.put("layout/terms_dialog_0", R.layout.terms_dialog);
      sKeys.put("layout/banner_layout_0", R.layout.banner_layout);
      sKeys.put("layout/label_value_0", R.layout.label_value);
      sKeys.put("layout/tag_chip_group_0", R.layout.tag_chip_group);
      sKeys.put("layout/order_buttons_0", R.layout.order_buttons);
      sKeys.put("layout/coupon_issue_layout_0", R.layout.coupon_issue_layout);
      sKeys.put("layout/dialog_cu_barcode_0", R.layout.dialog_cu_barcode);
      sKeys.put("layout/activity_webivew_chatbot_0", R.layout.activity_webivew_chatbot);
      sKeys.put("layout/seller_info_item_0", R.layout.seller_info_item);
      // The key for the 522 layout. The key is what links a tag back to its resource, whatever
      // local number that resource gets.
      sKeys.put("layout/item_search_result_empty_header_0", R.layout.item_search_result_empty_header);
      sKeys.put("layout/activity_product_detail_new_0", R.layout.activity_product_detail_new);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_compare_0", R.layout.activity_product_compare);
      sKeys.put("layout/fragment_seller_of_product_list_0", R.layout.fragment_seller_of_product_list);
      sKeys.put("layout/fragment_seller_of_product_map_0", R.layout.fragment_seller_of_product_map);
      sKeys.put("layout/dialog_seller_of_product_compare_0", R.layout.dialog_seller_of_product_compare);
      sKeys.put("layout/activity_review_gallery_0", R.layout.activity_review_gallery);
      sKeys.put("layout/activity_pickup_map_0", R.layout.activity_pickup_map);
      sKeys.put("layout/dialog_draw_0", R.layout.dialog_draw);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_limited_item_applying_0", R.layout.activity_limited_item_applying);
      sKeys.put("layout/fragment_limited_item_0", R.layout.fragment_limited_item);
      sKeys.put("layout/fragment_limited_selection_0", R.layout.fragment_limited_selection);
      sKeys.put("layout/fragment_limited_payment_complete_0", R.layout.fragment_limited_payment_complete);
      sKeys.put("layout/fragment_limited_applying_complete_0", R.layout.fragment_limited_applying_complete);
      sKeys.put("layout/fragment_limited_winning_0", R.layout.fragment_limited_winning);
      sKeys.put("layout/fragment_limited_losing_0", R.layout.fragment_limited_losing);
      sKeys.put("layout/activity_limited_item_more_0", R.layout.activity_limited_item_more);
      sKeys.put("layout/item_limited_item_more_0", R.layout.item_limited_item_more);
      sKeys.put("layout/activity_open_alarm_history_0", R.layout.activity_open_alarm_history);
      sKeys.put("layout/item_open_alarm_history_0", R.layout.item_open_alarm_history);
      sKeys.put("layout/activity_cu_map_0", R.layout.activity_cu_map);
      sKeys.put("layout/dialog_location_0", R.layout.dialog_location);
      sKeys.put("layout/activity_search_map_0", R.layout.activity_search_map);
      // The last key, for item_search_result. Each layout added to INTERNAL_LAYOUT_ID_LOOKUP needs
      // a key here too, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
    }
  }

  /**
   * Holder for the binding-variable names used by convertBrIdToString. Like InnerLayoutIdLookup,
   * it is abstract, and its table is filled on first use.
   */
  private abstract static class BrIdNames {
    /**
     * Capacity 29 equals the number of ids put below, 0 through 28.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(29);

    static {
      // Id 0 is "_all", the id the data binding library reserves to stand for all properties.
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
      // viewModel, viewmodel and vm are three separate variable names with separate ids, since
      // names are case-sensitive.
      brIdToName.put(26, "viewModel");
      brIdToName.put(27, "viewmodel");
      brIdToName.put(28, "vm");
    }
  }
}
