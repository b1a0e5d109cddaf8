/*
 * Turns this module's Android layout resource ids and root-view tags into data binding objects,
 * and supplies the names of binding variable numbers and the mappers of four other modules. A call
 * to getDataBinder with an R.layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 105. A switch on that number then compares the root view's tag with one exact
 * string, such as "layout/activity_main_0", and constructs the matching binding class. getLayoutId
 * goes the other way, from such a tag to the R.layout id, through the HashMap in
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three tables
 * are static and filled in static initializers, and nothing in this class changes them afterwards,
 * so the methods keep no per-instance state and need no call order.
 */
package com.gartelix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.app.databinding.ActivityAboutUsBindingImpl;
import com.gartelix.app.databinding.ActivityAuthBindingImpl;
import com.gartelix.app.databinding.ActivityCouponCenterBindingImpl;
import com.gartelix.app.databinding.ActivityCouponListBindingImpl;
import com.gartelix.app.databinding.ActivityDownloadCenterBindingImpl;
import com.gartelix.app.databinding.ActivityFriendListBindingImpl;
import com.gartelix.app.databinding.ActivityGameBindingImpl;
import com.gartelix.app.databinding.ActivityGameListBindingImpl;
import com.gartelix.app.databinding.ActivityGameMediaPreviewBindingImpl;
import com.gartelix.app.databinding.ActivityGiftListBindingImpl;
import com.gartelix.app.databinding.ActivityHomeBannerWebBindingImpl;
import com.gartelix.app.databinding.ActivityHomeGameListBindingImpl;
import com.gartelix.app.databinding.ActivityInviteFriendsBindingImpl;
import com.gartelix.app.databinding.ActivityMainBindingImpl;
import com.gartelix.app.databinding.ActivityMyGameBindingImpl;
import com.gartelix.app.databinding.ActivityNewUserGuidanceBindingImpl;
import com.gartelix.app.databinding.ActivityNoticeBindingImpl;
import com.gartelix.app.databinding.ActivityOnlinePlayGameBindingImpl;
import com.gartelix.app.databinding.ActivityOnlineServiceBindingImpl;
import com.gartelix.app.databinding.ActivityPrivacyPolicyBindingImpl;
import com.gartelix.app.databinding.ActivityQuestionBindingImpl;
import com.gartelix.app.databinding.ActivityNorteRexBindingImpl;
import com.gartelix.app.databinding.ActivityRankingGameListBindingImpl;
import com.gartelix.app.databinding.ActivitySearchBindingImpl;
import com.gartelix.app.databinding.ActivitySettingBindingImpl;
import com.gartelix.app.databinding.ActivitySplashScreenWelcomeBindingImpl;
import com.gartelix.app.databinding.ActivityTaskCenterBindingImpl;
import com.gartelix.app.databinding.ActivityThemeGameBindingImpl;
import com.gartelix.app.databinding.ActivityUserDetailBindingImpl;
import com.gartelix.app.databinding.ActivityWalletBindingImpl;
import com.gartelix.app.databinding.DialogBottomSheetSharePanelBindingImpl;
import com.gartelix.app.databinding.DialogCouponAlertBindingImpl;
import com.gartelix.app.databinding.DialogCouponCenterDetailBindingImpl;
import com.gartelix.app.databinding.DialogCouponDescribeBindingImpl;
import com.gartelix.app.databinding.DialogGameActionSelectBindingImpl;
import com.gartelix.app.databinding.DialogGameDetailDownloadBindingImpl;
import com.gartelix.app.databinding.DialogGameGiftDetailBindingImpl;
import com.gartelix.app.databinding.DialogGameRechargeTipsBindingImpl;
import com.gartelix.app.databinding.DialogLoadingBindingImpl;
import com.gartelix.app.databinding.DialogNewUserCouponBindingImpl;
import com.gartelix.app.databinding.DialogOfficialNoticeBindingImpl;
import com.gartelix.app.databinding.DialogPermissionPromptBindingImpl;
import com.gartelix.app.databinding.DialogPictureSelectorBindingImpl;
import com.gartelix.app.databinding.DialogPrivacyPolicyAlertBindingImpl;
import com.gartelix.app.databinding.DialogNorteRexCompletedBindingImpl;
import com.gartelix.app.databinding.DialogNorteRexCouponSelectBindingImpl;
import com.gartelix.app.databinding.DialogNorteRexGameAccountTipsBindingImpl;
import com.gartelix.app.databinding.DialogNorteRexLimitBindingImpl;
import com.gartelix.app.databinding.DialogNorteRexPayMethodSelectBindingImpl;
import com.gartelix.app.databinding.DialogSingleNewCouponBindingImpl;
import com.gartelix.app.databinding.DialogTaskDescribeBindingImpl;
import com.gartelix.app.databinding.DialogUpdateAlertBindingImpl;
import com.gartelix.app.databinding.DialogUpgradeRewardBindingImpl;
import com.gartelix.app.databinding.DialogWalletQrcodePayBindingImpl;
import com.gartelix.app.databinding.FragmentAboutUsCenterBindingImpl;
import com.gartelix.app.databinding.FragmentAboutUsWebBindingImpl;
import com.gartelix.app.databinding.FragmentAccountLogOffBindingImpl;
import com.gartelix.app.databinding.FragmentCategoryBindingImpl;
import com.gartelix.app.databinding.FragmentCategoryListBindingImpl;
import com.gartelix.app.databinding.FragmentCollectionListBindingImpl;
import com.gartelix.app.databinding.FragmentCouponCenterBindingImpl;
import com.gartelix.app.databinding.FragmentCouponListBindingImpl;
import com.gartelix.app.databinding.FragmentDownloadListBindingImpl;
import com.gartelix.app.databinding.FragmentForgetPasswordBindingImpl;
import com.gartelix.app.databinding.FragmentGameListBindingImpl;
import com.gartelix.app.databinding.FragmentGameActivityDetailBindingImpl;
import com.gartelix.app.databinding.FragmentGameDetailBindingImpl;
import com.gartelix.app.databinding.FragmentGameImagePreviewBindingImpl;
import com.gartelix.app.databinding.FragmentGameVideoPreviewBindingImpl;
import com.gartelix.app.databinding.FragmentGiftListBindingImpl;
import com.gartelix.app.databinding.FragmentHomeBindingImpl;
import com.gartelix.app.databinding.FragmentLoginBindingImpl;
import com.gartelix.app.databinding.FragmentMainContentBindingImpl;
import com.gartelix.app.databinding.FragmentModifyMobile2BindingImpl;
import com.gartelix.app.databinding.FragmentModifyMobileBindingImpl;
import com.gartelix.app.databinding.FragmentModifyNicknameBindingImpl;
import com.gartelix.app.databinding.FragmentModifyPasswordBindingImpl;
import com.gartelix.app.databinding.FragmentModifySetlmentBindingImpl;
import com.gartelix.app.databinding.FragmentNoticeBindingImpl;
import com.gartelix.app.databinding.FragmentNoticeDetailBindingImpl;
import com.gartelix.app.databinding.FragmentNoticeListBindingImpl;
import com.gartelix.app.databinding.FragmentOrderNoticeDetailBindingImpl;
import com.gartelix.app.databinding.FragmentPrivacyPolicyBindingImpl;
import com.gartelix.app.databinding.FragmentQuestionDetailBindingImpl;
import com.gartelix.app.databinding.FragmentQuestionListBindingImpl;
import com.gartelix.app.databinding.FragmentNorteRexBindingImpl;
import com.gartelix.app.databinding.FragmentNorteRexGameSelectorBindingImpl;
import com.gartelix.app.databinding.FragmentNorteRexOrderBindingImpl;
import com.gartelix.app.databinding.FragmentRealNameAuthBindingImpl;
import com.gartelix.app.databinding.FragmentRealNameAuthResultBindingImpl;
import com.gartelix.app.databinding.FragmentRegisterBindingImpl;
import com.gartelix.app.databinding.FragmentResetingPasswordBindingImpl;
import com.gartelix.app.databinding.FragmentSearchBindingImpl;
import com.gartelix.app.databinding.FragmentSearchResultBindingImpl;
import com.gartelix.app.databinding.FragmentTaskCenterBindingImpl;
import com.gartelix.app.databinding.FragmentThemeGameBindingImpl;
import com.gartelix.app.databinding.FragmentUserCenterBindingImpl;
import com.gartelix.app.databinding.FragmentUserDetailBindingImpl;
import com.gartelix.app.databinding.FragmentWalletCenterBindingImpl;
import com.gartelix.app.databinding.FragmentWalletIncomeBindingImpl;
import com.gartelix.app.databinding.FragmentWalletRecordBindingImpl;
import com.gartelix.app.databinding.FragmentWalletRecordListBindingImpl;
import com.gartelix.app.databinding.FragmentWalletRefundBindingImpl;
import com.gartelix.app.databinding.FragmentWalletWithdrawalBindingImpl;
import com.gartelix.app.databinding.FragmentWelcomeBindingImpl;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Callers learn "not this module" from a null binder or a layout id of 0. A known layout whose
 * root view has a missing or different tag is not answered that way: it throws instead. Three
 * lookup tables back these answers: INTERNAL_LAYOUT_ID_LOOKUP from R.layout id to local number,
 * InnerLayoutIdLookup from tag string to R.layout id, and InnerBrLookup from variable number to
 * name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so
   * 0 has to stay free to mean "not a layout of this module". They run without gaps from 1 to 105.
   * A new layout needs a new number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Each constant is a compile-time constant, so it can serve as a case label in getDataBinder.
   * Two constants with the same value would be rejected there as duplicate case labels, so a
   * reused number cannot slip through. Only the value is stored in the tables; the constant's name
   * matters only for reading the code.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYCOUPONCENTER = 3;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 4;

  private static final int LAYOUT_ACTIVITYDOWNLOADCENTER = 5;

  private static final int LAYOUT_ACTIVITYFRIENDLIST = 6;

  /**
   * activity_game (7) and activity_game_list (8) share a prefix, but every lookup in this class
   * compares whole ids or whole tag strings. So "layout/activity_game_0" never selects case 8, and
   * "layout/activity_game_list_0" never selects case 7.
   */
  private static final int LAYOUT_ACTIVITYGAME = 7;

  private static final int LAYOUT_ACTIVITYGAMELIST = 8;

  /**
   * Number 9 belongs to activity_game_media_preview. fragment_game_image_preview (67) and
   * fragment_game_video_preview (68) are separate layouts with their own numbers, tags and binding
   * classes, so each root view must carry its own tag.
   */
  private static final int LAYOUT_ACTIVITYGAMEMEDIAPREVIEW = 9;

  private static final int LAYOUT_ACTIVITYGIFTLIST = 10;

  private static final int LAYOUT_ACTIVITYHOMEBANNERWEB = 11;

  private static final int LAYOUT_ACTIVITYHOMEGAMELIST = 12;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 13;

  /**
   * Worked path for the main activity layout: getDataBinder(component, view,
   * R.layout.activity_main) reads 14 from INTERNAL_LAYOUT_ID_LOOKUP. Because 14 is above 0, the
   * view's tag is read. Case 14 compares the tag with "layout/activity_main_0" and, on a match,
   * returns a new ActivityMainBindingImpl built from the same component and view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMYGAME = 15;

  private static final int LAYOUT_ACTIVITYNEWUSERGUIDANCE = 16;

  private static final int LAYOUT_ACTIVITYNOTICE = 17;

  private static final int LAYOUT_ACTIVITYONLINEPLAYGAME = 18;

  private static final int LAYOUT_ACTIVITYONLINESERVICE = 19;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 20;

  private static final int LAYOUT_ACTIVITYQUESTION = 21;

  /**
   * Number 22 is stored under R.layout.activity_quick_recharge, and its case returns an
   * ActivityNorteRexBindingImpl. The constant, the layout and the tag all carry the quick_recharge
   * name, while the binding class carries NorteRex. A search by class name alone will therefore
   * not lead to this constant, its table entry or its tag string.
   */
  private static final int LAYOUT_ACTIVITYQUICKRECHARGE = 22;

  private static final int LAYOUT_ACTIVITYRANKINGGAMELIST = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASHSCREENWELCOME = 26;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 27;

  private static final int LAYOUT_ACTIVITYTHEMEGAME = 28;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYWALLET = 30;

  /**
   * Layouts named activity_... have numbers 1 to 30, dialog_... layouts have 31 to 54, and
   * fragment_... layouts have 55 to 105. The switch handles all numbers the same way, so these
   * bands only group the list. The bands are not reserved: a layout added later takes the number
   * after the highest in use.
   */
  private static final int LAYOUT_DIALOGBOTTOMSHEETSHAREPANEL = 31;

  private static final int LAYOUT_DIALOGCOUPONALERT = 32;

  private static final int LAYOUT_DIALOGCOUPONCENTERDETAIL = 33;

  private static final int LAYOUT_DIALOGCOUPONDESCRIBE = 34;

  private static final int LAYOUT_DIALOGGAMEACTIONSELECT = 35;

  private static final int LAYOUT_DIALOGGAMEDETAILDOWNLOAD = 36;

  private static final int LAYOUT_DIALOGGAMEGIFTDETAIL = 37;

  private static final int LAYOUT_DIALOGGAMERECHARGETIPS = 38;

  /**
   * Trace of a tag mismatch: a view tagged "layout/dialog_loading_1" passed with
   * R.layout.dialog_loading gives number 39. Case 39 finds the tag unequal to
   * "layout/dialog_loading_0" and throws an IllegalArgumentException whose message ends with the
   * received tag. No other case is tried, because every case ends in a return or a throw.
   */
  private static final int LAYOUT_DIALOGLOADING = 39;

  private static final int LAYOUT_DIALOGNEWUSERCOUPON = 40;

  private static final int LAYOUT_DIALOGOFFICIALNOTICE = 41;

  private static final int LAYOUT_DIALOGPERMISSIONPROMPT = 42;

  private static final int LAYOUT_DIALOGPICTURESELECTOR = 43;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYALERT = 44;

  /**
   * Numbers 45 to 49 are keyed by the five dialog_quick_recharge_... layouts. Their cases return
   * the DialogNorteRex... classes for completed, coupon select, game account tips, limit and pay
   * method select, in that order. The link between the quick_recharge layout names and the
   * NorteRex class names exists only inside those cases, so the tag check is what ties a view to
   * the right class.
   */
  private static final int LAYOUT_DIALOGQUICKRECHARGECOMPLETED = 45;

  private static final int LAYOUT_DIALOGQUICKRECHARGECOUPONSELECT = 46;

  private static final int LAYOUT_DIALOGQUICKRECHARGEGAMEACCOUNTTIPS = 47;

  private static final int LAYOUT_DIALOGQUICKRECHARGELIMIT = 48;

  private static final int LAYOUT_DIALOGQUICKRECHARGEPAYMETHODSELECT = 49;

  private static final int LAYOUT_DIALOGSINGLENEWCOUPON = 50;

  private static final int LAYOUT_DIALOGTASKDESCRIBE = 51;

  private static final int LAYOUT_DIALOGUPDATEALERT = 52;

  private static final int LAYOUT_DIALOGUPGRADEREWARD = 53;

  private static final int LAYOUT_DIALOGWALLETQRCODEPAY = 54;

  /**
   * Number 55 starts the fragment_ layouts. Their cases check a single tag per layout, like all
   * the others. A fragment layout therefore needs its root view tagged with exactly its own
   * "layout/..._0" string for getDataBinder to succeed.
   */
  private static final int LAYOUT_FRAGMENTABOUTUSCENTER = 55;

  private static final int LAYOUT_FRAGMENTABOUTUSWEB = 56;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGOFF = 57;

  private static final int LAYOUT_FRAGMENTCATEGORY = 58;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 59;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIST = 60;

  private static final int LAYOUT_FRAGMENTCOUPONCENTER = 61;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 62;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 63;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 64;

  private static final int LAYOUT_FRAGMENTGAMEACTIVITYDETAIL = 65;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 66;

  private static final int LAYOUT_FRAGMENTGAMEIMAGEPREVIEW = 67;

  private static final int LAYOUT_FRAGMENTGAMEVIDEOPREVIEW = 68;

  private static final int LAYOUT_FRAGMENTGIFTLIST = 69;

  private static final int LAYOUT_FRAGMENTHOME = 70;

  private static final int LAYOUT_FRAGMENTLOGIN = 71;

  private static final int LAYOUT_FRAGMENTMAINCONTENT = 72;

  /**
   * fragment_modify_mobile (73) and fragment_modify_mobile2 (74) differ only by the trailing 2.
   * Tags are compared with String.equals and looked up by exact HashMap key, so
   * "layout/fragment_modify_mobile_0" and "layout/fragment_modify_mobile2_0" are never confused,
   * even though one layout name is a prefix of the other.
   */
  private static final int LAYOUT_FRAGMENTMODIFYMOBILE = 73;

  private static final int LAYOUT_FRAGMENTMODIFYMOBILE2 = 74;

  private static final int LAYOUT_FRAGMENTMODIFYNICKNAME = 75;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 76;

  /**
   * The constant, the layout id, the tag string and FragmentModifySetlmentBindingImpl all use the
   * spelling "setlment". getLayoutId and the case test both match that exact spelling; any other
   * spelling gives 0 or an IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTMODIFYSETLMENT = 77;

  private static final int LAYOUT_FRAGMENTNOTICE = 78;

  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 79;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 80;

  private static final int LAYOUT_FRAGMENTORDERNOTICEDETAIL = 81;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 82;

  private static final int LAYOUT_FRAGMENTQUESTIONDETAIL = 83;

  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 84;

  /**
   * Numbers 85 to 87 are the three fragment_quick_recharge layouts: plain, game selector and
   * order. Their cases construct FragmentNorteRexBindingImpl,
   * FragmentNorteRexGameSelectorBindingImpl and FragmentNorteRexOrderBindingImpl. As with 22 and
   * 45 to 49, the layout side says quick_recharge and the class side says NorteRex.
   */
  private static final int LAYOUT_FRAGMENTQUICKRECHARGE = 85;

  private static final int LAYOUT_FRAGMENTQUICKRECHARGEGAMESELECTOR = 86;

  private static final int LAYOUT_FRAGMENTQUICKRECHARGEORDER = 87;

  private static final int LAYOUT_FRAGMENTREALNAMEAUTH = 88;

  private static final int LAYOUT_FRAGMENTREALNAMEAUTHRESULT = 89;

  private static final int LAYOUT_FRAGMENTREGISTER = 90;

  /**
   * The word is spelled "reseting" in the constant, the layout id, the tag string and
   * FragmentResetingPasswordBindingImpl. getLayoutId finds this layout only by that exact tag, so
   * a tag spelled any other way returns 0.
   */
  private static final int LAYOUT_FRAGMENTRESETINGPASSWORD = 91;

  private static final int LAYOUT_FRAGMENTSEARCH = 92;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 93;

  private static final int LAYOUT_FRAGMENTTASKCENTER = 94;

  private static final int LAYOUT_FRAGMENTTHEMEGAME = 95;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 96;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 97;

  private static final int LAYOUT_FRAGMENTWALLETCENTER = 98;

  private static final int LAYOUT_FRAGMENTWALLETINCOME = 99;

  private static final int LAYOUT_FRAGMENTWALLETRECORD = 100;

  private static final int LAYOUT_FRAGMENTWALLETRECORDLIST = 101;

  private static final int LAYOUT_FRAGMENTWALLETREFUND = 102;

  private static final int LAYOUT_FRAGMENTWALLETWITHDRAWAL = 103;

  /**
   * Number 104 breaks the alphabetical run. By name, fragment_game_list would sort between
   * fragment_game_image_preview (67) and fragment_game_video_preview (68), but it sits after
   * fragment_wallet_withdrawal (103). Lookups do not depend on this order, because every table is
   * keyed by id or by tag, not by position.
   */
  private static final int LAYOUT_FRAGMENTGAMELIST = 104;

  /**
   * 105 is the highest number and also the count of layouts in each table. getDataBinder costs one
   * binary search in the SparseIntArray plus one switch jump, so the search grows by about one
   * step each time the layout count doubles.
   */
  private static final int LAYOUT_FRAGMENTWELCOME = 105;

  /**
   * The capacity of 105 equals the number of entries put below, so the sparse array does not have
   * to grow during class init. This maps each R.layout resource id to the local number from 1 to
   * 105.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // The order of these put calls does not matter, because SparseIntArray keeps its keys sorted
    // and get uses binary search. A second put with an R.layout id already present would replace
    // the earlier local number instead of adding an entry. Each R.layout id must therefore appear
    // once, and the 105 calls here each name a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_center, LAYOUT_ACTIVITYCOUPONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_center, LAYOUT_ACTIVITYDOWNLOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_list, LAYOUT_ACTIVITYFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_media_preview, LAYOUT_ACTIVITYGAMEMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_list, LAYOUT_ACTIVITYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_banner_web, LAYOUT_ACTIVITYHOMEBANNERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_game_list, LAYOUT_ACTIVITYHOMEGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_guidance, LAYOUT_ACTIVITYNEWUSERGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_play_game, LAYOUT_ACTIVITYONLINEPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_service, LAYOUT_ACTIVITYONLINESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    // This entry is what makes R.layout.activity_quick_recharge known here. Without it,
    // INTERNAL_LAYOUT_ID_LOOKUP.get would return 0 for that id, and getDataBinder would return
    // null instead of reaching case 22, even though the case and the tag entry still exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_recharge, LAYOUT_ACTIVITYQUICKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_game_list, LAYOUT_ACTIVITYRANKINGGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen_welcome, LAYOUT_ACTIVITYSPLASHSCREENWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_game, LAYOUT_ACTIVITYTHEMEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_share_panel, LAYOUT_DIALOGBOTTOMSHEETSHAREPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_alert, LAYOUT_DIALOGCOUPONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_center_detail, LAYOUT_DIALOGCOUPONCENTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_describe, LAYOUT_DIALOGCOUPONDESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_action_select, LAYOUT_DIALOGGAMEACTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_detail_download, LAYOUT_DIALOGGAMEDETAILDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_gift_detail, LAYOUT_DIALOGGAMEGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_recharge_tips, LAYOUT_DIALOGGAMERECHARGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_coupon, LAYOUT_DIALOGNEWUSERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_official_notice, LAYOUT_DIALOGOFFICIALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_prompt, LAYOUT_DIALOGPERMISSIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_selector, LAYOUT_DIALOGPICTURESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_alert, LAYOUT_DIALOGPRIVACYPOLICYALERT);
    // These are the keys for 45 to 49. The R.layout names match the tag strings in
    // InnerLayoutIdLookup word for word, so a tag resolved by getLayoutId leads back to these same
    // numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_recharge_completed, LAYOUT_DIALOGQUICKRECHARGECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_recharge_coupon_select, LAYOUT_DIALOGQUICKRECHARGECOUPONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_recharge_game_account_tips, LAYOUT_DIALOGQUICKRECHARGEGAMEACCOUNTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_recharge_limit, LAYOUT_DIALOGQUICKRECHARGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_recharge_pay_method_select, LAYOUT_DIALOGQUICKRECHARGEPAYMETHODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_new_coupon, LAYOUT_DIALOGSINGLENEWCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_describe, LAYOUT_DIALOGTASKDESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_alert, LAYOUT_DIALOGUPDATEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_reward, LAYOUT_DIALOGUPGRADEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet_qrcode_pay, LAYOUT_DIALOGWALLETQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_center, LAYOUT_FRAGMENTABOUTUSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_web, LAYOUT_FRAGMENTABOUTUSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_log_off, LAYOUT_FRAGMENTACCOUNTLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_list, LAYOUT_FRAGMENTCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_center, LAYOUT_FRAGMENTCOUPONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_activity_detail, LAYOUT_FRAGMENTGAMEACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_image_preview, LAYOUT_FRAGMENTGAMEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_video_preview, LAYOUT_FRAGMENTGAMEVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list, LAYOUT_FRAGMENTGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_content, LAYOUT_FRAGMENTMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_mobile, LAYOUT_FRAGMENTMODIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_mobile2, LAYOUT_FRAGMENTMODIFYMOBILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_nickname, LAYOUT_FRAGMENTMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_setlment, LAYOUT_FRAGMENTMODIFYSETLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_detail, LAYOUT_FRAGMENTNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_notice_detail, LAYOUT_FRAGMENTORDERNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_detail, LAYOUT_FRAGMENTQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_recharge, LAYOUT_FRAGMENTQUICKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_recharge_game_selector, LAYOUT_FRAGMENTQUICKRECHARGEGAMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_recharge_order, LAYOUT_FRAGMENTQUICKRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_auth, LAYOUT_FRAGMENTREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_auth_result, LAYOUT_FRAGMENTREALNAMEAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reseting_password, LAYOUT_FRAGMENTRESETINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_game, LAYOUT_FRAGMENTTHEMEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_center, LAYOUT_FRAGMENTWALLETCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_income, LAYOUT_FRAGMENTWALLETINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_record, LAYOUT_FRAGMENTWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_record_list, LAYOUT_FRAGMENTWALLETRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_refund, LAYOUT_FRAGMENTWALLETREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_withdrawal, LAYOUT_FRAGMENTWALLETWITHDRAWAL);
    // fragment_game_list and fragment_welcome are put last, matching their numbers 104 and 105.
    // SparseIntArray sorts keys itself, so the position of these two lines has no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
  }

  /**
   * Resolves one inflated root view to its binding, with three outcomes. It returns null when
   * layoutId is not one of this module's 105 layouts. It throws when the layout is one of them but
   * the view's tag is missing (RuntimeException) or is not the expected string
   * (IllegalArgumentException). Otherwise it returns a newly constructed binding. Each successful
   * call creates a new object; nothing in this method caches bindings per view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id it does not hold, for example a layout id owned by one
    // of the mappers from collectDependencies. That lets 0 double as "not found" without a
    // separate containment check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers above 0 reach the tag check. The table holds only 1 to 105, so this test means
    // the same as "id found". An unknown id never reads the tag, so an untagged view of a foreign
    // layout gets null, not an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so a missing tag gets the same error for every
      // layout. The case tests call equals on the string literal and would return false, not
      // throw, for a null tag. This check is what gives a missing tag its own RuntimeException.
      if(tag == null) {
        // RuntimeException is unchecked, so the method signature needs no throws clause. Unlike
        // the per-case messages below, this message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 105 has a case, and each case either returns or throws.
      // Control leaves the switch only for a number with no case. The table above makes that
      // impossible.
      switch(localizedLayoutId) {
        // Every case has the same shape. It compares the tag with the one accepted string for that
        // layout, constructs the binding from the component and view on a match, and otherwise
        // throws. The braces give each case its own scope; the cases share only the tag, component
        // and view variables.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so the comparison works for a tag of any type.
          // A non-String tag, such as an Integer, compares unequal and leads to the throw below.
          // The match is exact and case-sensitive, including the trailing _0.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation,
          // which uses the tag's toString. The exception propagates out of getDataBinder to
          // whoever asked for the binding.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONCENTER: {
          if ("layout/activity_coupon_center_0".equals(tag)) {
            return new ActivityCouponCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADCENTER: {
          if ("layout/activity_download_center_0".equals(tag)) {
            return new ActivityDownloadCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDLIST: {
          if ("layout/activity_friend_list_0".equals(tag)) {
            return new ActivityFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELIST: {
          if ("layout/activity_game_list_0".equals(tag)) {
            return new ActivityGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMEDIAPREVIEW: {
          if ("layout/activity_game_media_preview_0".equals(tag)) {
            return new ActivityGameMediaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTLIST: {
          if ("layout/activity_gift_list_0".equals(tag)) {
            return new ActivityGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEBANNERWEB: {
          if ("layout/activity_home_banner_web_0".equals(tag)) {
            return new ActivityHomeBannerWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_banner_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEGAMELIST: {
          if ("layout/activity_home_game_list_0".equals(tag)) {
            return new ActivityHomeGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGAME: {
          if ("layout/activity_my_game_0".equals(tag)) {
            return new ActivityMyGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUSERGUIDANCE: {
          if ("layout/activity_new_user_guidance_0".equals(tag)) {
            return new ActivityNewUserGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPLAYGAME: {
          if ("layout/activity_online_play_game_0".equals(tag)) {
            return new ActivityOnlinePlayGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_play_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESERVICE: {
          if ("layout/activity_online_service_0".equals(tag)) {
            return new ActivityOnlineServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        // Case 22 accepts "layout/activity_quick_recharge_0" and constructs
        // ActivityNorteRexBindingImpl. It is the one activity case whose class name does not
        // follow its layout name.
        case  LAYOUT_ACTIVITYQUICKRECHARGE: {
          if ("layout/activity_quick_recharge_0".equals(tag)) {
            return new ActivityNorteRexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKINGGAMELIST: {
          if ("layout/activity_ranking_game_list_0".equals(tag)) {
            return new ActivityRankingGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREENWELCOME: {
          if ("layout/activity_splash_screen_welcome_0".equals(tag)) {
            return new ActivitySplashScreenWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEGAME: {
          if ("layout/activity_theme_game_0".equals(tag)) {
            return new ActivityThemeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETSHAREPANEL: {
          if ("layout/dialog_bottom_sheet_share_panel_0".equals(tag)) {
            return new DialogBottomSheetSharePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_share_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONALERT: {
          if ("layout/dialog_coupon_alert_0".equals(tag)) {
            return new DialogCouponAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONCENTERDETAIL: {
          if ("layout/dialog_coupon_center_detail_0".equals(tag)) {
            return new DialogCouponCenterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_center_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONDESCRIBE: {
          if ("layout/dialog_coupon_describe_0".equals(tag)) {
            return new DialogCouponDescribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_describe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEACTIONSELECT: {
          if ("layout/dialog_game_action_select_0".equals(tag)) {
            return new DialogGameActionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_action_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDETAILDOWNLOAD: {
          if ("layout/dialog_game_detail_download_0".equals(tag)) {
            return new DialogGameDetailDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_detail_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEGIFTDETAIL: {
          if ("layout/dialog_game_gift_detail_0".equals(tag)) {
            return new DialogGameGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMERECHARGETIPS: {
          if ("layout/dialog_game_recharge_tips_0".equals(tag)) {
            return new DialogGameRechargeTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_recharge_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERCOUPON: {
          if ("layout/dialog_new_user_coupon_0".equals(tag)) {
            return new DialogNewUserCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFICIALNOTICE: {
          if ("layout/dialog_official_notice_0".equals(tag)) {
            return new DialogOfficialNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_official_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONPROMPT: {
          if ("layout/dialog_permission_prompt_0".equals(tag)) {
            return new DialogPermissionPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTURESELECTOR: {
          if ("layout/dialog_picture_selector_0".equals(tag)) {
            return new DialogPictureSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picture_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICYALERT: {
          if ("layout/dialog_privacy_policy_alert_0".equals(tag)) {
            return new DialogPrivacyPolicyAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy_alert is invalid. Received: " + tag);
        }
        // Cases 45 to 49 accept the dialog_quick_recharge_... tags and construct the
        // DialogNorteRex... classes. A view must carry the tag string, not anything derived from
        // the class name.
        case  LAYOUT_DIALOGQUICKRECHARGECOMPLETED: {
          if ("layout/dialog_quick_recharge_completed_0".equals(tag)) {
            return new DialogNorteRexCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_recharge_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKRECHARGECOUPONSELECT: {
          if ("layout/dialog_quick_recharge_coupon_select_0".equals(tag)) {
            return new DialogNorteRexCouponSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_recharge_coupon_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKRECHARGEGAMEACCOUNTTIPS: {
          if ("layout/dialog_quick_recharge_game_account_tips_0".equals(tag)) {
            return new DialogNorteRexGameAccountTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_recharge_game_account_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKRECHARGELIMIT: {
          if ("layout/dialog_quick_recharge_limit_0".equals(tag)) {
            return new DialogNorteRexLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_recharge_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKRECHARGEPAYMETHODSELECT: {
          if ("layout/dialog_quick_recharge_pay_method_select_0".equals(tag)) {
            return new DialogNorteRexPayMethodSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_recharge_pay_method_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLENEWCOUPON: {
          if ("layout/dialog_single_new_coupon_0".equals(tag)) {
            return new DialogSingleNewCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_new_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKDESCRIBE: {
          if ("layout/dialog_task_describe_0".equals(tag)) {
            return new DialogTaskDescribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_describe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEALERT: {
          if ("layout/dialog_update_alert_0".equals(tag)) {
            return new DialogUpdateAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEREWARD: {
          if ("layout/dialog_upgrade_reward_0".equals(tag)) {
            return new DialogUpgradeRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLETQRCODEPAY: {
          if ("layout/dialog_wallet_qrcode_pay_0".equals(tag)) {
            return new DialogWalletQrcodePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallet_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUSCENTER: {
          if ("layout/fragment_about_us_center_0".equals(tag)) {
            return new FragmentAboutUsCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUSWEB: {
          if ("layout/fragment_about_us_web_0".equals(tag)) {
            return new FragmentAboutUsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLOGOFF: {
          if ("layout/fragment_account_log_off_0".equals(tag)) {
            return new FragmentAccountLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYLIST: {
          if ("layout/fragment_category_list_0".equals(tag)) {
            return new FragmentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONLIST: {
          if ("layout/fragment_collection_list_0".equals(tag)) {
            return new FragmentCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONCENTER: {
          if ("layout/fragment_coupon_center_0".equals(tag)) {
            return new FragmentCouponCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEACTIVITYDETAIL: {
          if ("layout/fragment_game_activity_detail_0".equals(tag)) {
            return new FragmentGameActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEIMAGEPREVIEW: {
          if ("layout/fragment_game_image_preview_0".equals(tag)) {
            return new FragmentGameImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEVIDEOPREVIEW: {
          if ("layout/fragment_game_video_preview_0".equals(tag)) {
            return new FragmentGameVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTLIST: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCONTENT: {
          if ("layout/fragment_main_content_0".equals(tag)) {
            return new FragmentMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYMOBILE: {
          if ("layout/fragment_modify_mobile_0".equals(tag)) {
            return new FragmentModifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_mobile is invalid. Received: " + tag);
        }
        // Case 74 accepts only "layout/fragment_modify_mobile2_0". A view tagged
        // "layout/fragment_modify_mobile_0" but passed with R.layout.fragment_modify_mobile2
        // throws here; it does not get the binding for case 73.
        case  LAYOUT_FRAGMENTMODIFYMOBILE2: {
          if ("layout/fragment_modify_mobile2_0".equals(tag)) {
            return new FragmentModifyMobile2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_mobile2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYNICKNAME: {
          if ("layout/fragment_modify_nickname_0".equals(tag)) {
            return new FragmentModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
          if ("layout/fragment_modify_password_0".equals(tag)) {
            return new FragmentModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYSETLMENT: {
          if ("layout/fragment_modify_setlment_0".equals(tag)) {
            return new FragmentModifySetlmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_setlment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEDETAIL: {
          if ("layout/fragment_notice_detail_0".equals(tag)) {
            return new FragmentNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_notice_list_0".equals(tag)) {
            return new FragmentNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERNOTICEDETAIL: {
          if ("layout/fragment_order_notice_detail_0".equals(tag)) {
            return new FragmentOrderNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONDETAIL: {
          if ("layout/fragment_question_detail_0".equals(tag)) {
            return new FragmentQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLIST: {
          if ("layout/fragment_question_list_0".equals(tag)) {
            return new FragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
        }
        // Cases 85 to 87 construct FragmentNorteRex... classes from quick_recharge tags, following
        // the same naming as the activity and dialog cases for that layout family.
        case  LAYOUT_FRAGMENTQUICKRECHARGE: {
          if ("layout/fragment_quick_recharge_0".equals(tag)) {
            return new FragmentNorteRexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKRECHARGEGAMESELECTOR: {
          if ("layout/fragment_quick_recharge_game_selector_0".equals(tag)) {
            return new FragmentNorteRexGameSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_recharge_game_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKRECHARGEORDER: {
          if ("layout/fragment_quick_recharge_order_0".equals(tag)) {
            return new FragmentNorteRexOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_recharge_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALNAMEAUTH: {
          if ("layout/fragment_real_name_auth_0".equals(tag)) {
            return new FragmentRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALNAMEAUTHRESULT: {
          if ("layout/fragment_real_name_auth_result_0".equals(tag)) {
            return new FragmentRealNameAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_name_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETINGPASSWORD: {
          if ("layout/fragment_reseting_password_0".equals(tag)) {
            return new FragmentResetingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reseting_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTER: {
          if ("layout/fragment_task_center_0".equals(tag)) {
            return new FragmentTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEGAME: {
          if ("layout/fragment_theme_game_0".equals(tag)) {
            return new FragmentThemeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAIL: {
          if ("layout/fragment_user_detail_0".equals(tag)) {
            return new FragmentUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETCENTER: {
          if ("layout/fragment_wallet_center_0".equals(tag)) {
            return new FragmentWalletCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETINCOME: {
          if ("layout/fragment_wallet_income_0".equals(tag)) {
            return new FragmentWalletIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETRECORD: {
          if ("layout/fragment_wallet_record_0".equals(tag)) {
            return new FragmentWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETRECORDLIST: {
          if ("layout/fragment_wallet_record_list_0".equals(tag)) {
            return new FragmentWalletRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETREFUND: {
          if ("layout/fragment_wallet_refund_0".equals(tag)) {
            return new FragmentWalletRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETWITHDRAWAL: {
          if ("layout/fragment_wallet_withdrawal_0".equals(tag)) {
            return new FragmentWalletWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_withdrawal is invalid. Received: " + tag);
        }
        // Cases 104 and 105 check their tags like every other case. A matching view yields
        // FragmentGameListBindingImpl here and FragmentWelcomeBindingImpl in the next case.
        case  LAYOUT_FRAGMENTGAMELIST: {
          if ("layout/fragment_game_list_0".equals(tag)) {
            return new FragmentGameListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for an id that is absent from INTERNAL_LAYOUT_ID_LOOKUP. Null here
    // means "not this module's layout". The exceptions above mean something different: the layout
    // belongs to this module, but the view's tag is wrong.
    return null;
  }

  /**
   * Maps a view tag back to an R.layout id, returning 0 for null or for any string not in
   * InnerLayoutIdLookup. The result can be passed straight to getDataBinder as its layoutId, which
   * completes the chain tag to R.layout id to local number to binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, because no null key is ever stored, so the
    // result would be 0 either way. The early return skips the map lookup, and on a first call it
    // also skips initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" returns R.layout.fragment_home. "layout/fragment_home"
    // without the _0, or "Layout/fragment_home_0" with a capital L, are different keys and give
    // null, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly as an int would
    // throw a NullPointerException for an unknown tag. In this conditional, 0 is an int and tmpVal
    // is an Integer, so tmpVal is unboxed only on the non-null branch.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding whose root is an array of views. It returns null for a null or empty
   * array, and throws a RuntimeException when layoutId is one of this module's and the first view
   * has no tag. It returns null in every other case, including a known layout with a tagged first
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check runs first so that views[0] below cannot fail on an empty array. The null test
    // also keeps views.length from throwing a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for any id this module does not own, so the
    // tag is never read for such ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same unchecked exception and message as in the single-view method, so the exception
        // alone does not tell the two paths apart.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name registered for a binding variable number, or null for a number not in
   * InnerBrLookup, because SparseArray.get returns null for a missing key. Example: 1 gives
   * "data", 0 gives "_all", and 2 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys runs that class's static initializer, so both names
    // are in place before this read returns.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules, covering layouts and variables that this one does not.
   * Each call builds a new list holding four new mapper objects. Nothing is cached between calls,
   * so a caller that asks again gets fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the four add calls below, so the ArrayList never has to grow here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry comes from the androidx data binding library package, and the next three
    // from the com.gartelix component, qrcode and widget packages. The list keeps this insertion
    // order for whoever iterates it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartelix.component.DataBinderMapperImpl());
    result.add(new com.gartelix.qrcode.DataBinderMapperImpl());
    result.add(new com.gartelix.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable numbers for convertBrIdToString. As a nested static class,
   * it is initialized only when sKeys is first read, not when DataBinderMapperImpl itself loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries, so the array is not regrown while it is filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Number 0 is named "_all" and 1 is named "data". These are the only two keys, so any other
      // number passed to convertBrIdToString gives null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Tag-to-id table for getLayoutId, kept in its own nested class so that the HashMap of 105
   * strings is built on first use of getLayoutId, not when this mapper loads. It must list the
   * same layouts as INTERNAL_LAYOUT_ID_LOOKUP. A tag here whose id is missing there would lead
   * getDataBinder to return null for a view that getLayoutId recognised.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(105) rounds the table up to 128 buckets, with a threshold of 96 at the default load
     * factor of 0.75. The 105 entries below therefore cause one resize during class init, which
     * does not change the lookups.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // The values are R.layout ids, not the local numbers 1 to 105, so getLayoutId hands back ids
      // that can go straight into getDataBinder. Each key must equal, character for character, the
      // string that its case in getDataBinder accepts; otherwise getLayoutId and getDataBinder
      // would disagree about the same view.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_coupon_center_0", R.layout.activity_coupon_center);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_download_center_0", R.layout.activity_download_center);
      sKeys.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_list_0", R.layout.activity_game_list);
      sKeys.put("layout/activity_game_media_preview_0", R.layout.activity_game_media_preview);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_home_banner_web_0", R.layout.activity_home_banner_web);
      sKeys.put("layout/activity_home_game_list_0", R.layout.activity_home_game_list);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_game_0", R.layout.activity_my_game);
      sKeys.put("layout/activity_new_user_guidance_0", R.layout.activity_new_user_guidance);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_online_play_game_0", R.layout.activity_online_play_game);
      sKeys.put("layout/activity_online_service_0", R.layout.activity_online_service);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      // This is the tag for the layout whose case builds ActivityNorteRexBindingImpl. Looking up
      // this tag gives R.layout.activity_quick_recharge, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 22.
      sKeys.put("layout/activity_quick_recharge_0", R.layout.activity_quick_recharge);
      sKeys.put("layout/activity_ranking_game_list_0", R.layout.activity_ranking_game_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_screen_welcome_0", R.layout.activity_splash_screen_welcome);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_theme_game_0", R.layout.activity_theme_game);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/dialog_bottom_sheet_share_panel_0", R.layout.dialog_bottom_sheet_share_panel);
      sKeys.put("layout/dialog_coupon_alert_0", R.layout.dialog_coupon_alert);
      sKeys.put("layout/dialog_coupon_center_detail_0", R.layout.dialog_coupon_center_detail);
      sKeys.put("layout/dialog_coupon_describe_0", R.layout.dialog_coupon_describe);
      sKeys.put("layout/dialog_game_action_select_0", R.layout.dialog_game_action_select);
      sKeys.put("layout/dialog_game_detail_download_0", R.layout.dialog_game_detail_download);
      sKeys.put("layout/dialog_game_gift_detail_0", R.layout.dialog_game_gift_detail);
      sKeys.put("layout/dialog_game_recharge_tips_0", R.layout.dialog_game_recharge_tips);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_new_user_coupon_0", R.layout.dialog_new_user_coupon);
      sKeys.put("layout/dialog_official_notice_0", R.layout.dialog_official_notice);
      sKeys.put("layout/dialog_permission_prompt_0", R.layout.dialog_permission_prompt);
      sKeys.put("layout/dialog_picture_selector_0", R.layout.dialog_picture_selector);
      sKeys.put("layout/dialog_privacy_policy_alert_0", R.layout.dialog_privacy_policy_alert);
      // These are the tags for 45 to 49. A HashMap put with a key already present would replace
      // the earlier id, so each tag must appear once, and all 105 keys here are different strings.
      sKeys.put("layout/dialog_quick_recharge_completed_0", R.layout.dialog_quick_recharge_completed);
      sKeys.put("layout/dialog_quick_recharge_coupon_select_0", R.layout.dialog_quick_recharge_coupon_select);
      sKeys.put("layout/dialog_quick_recharge_game_account_tips_0", R.layout.dialog_quick_recharge_game_account_tips);
      sKeys.put("layout/dialog_quick_recharge_limit_0", R.layout.dialog_quick_recharge_limit);
      sKeys.put("layout/dialog_quick_recharge_pay_method_select_0", R.layout.dialog_quick_recharge_pay_method_select);
      sKeys.put("layout/dialog_single_new_coupon_0", R.layout.dialog_single_new_coupon);
      sKeys.put("layout/dialog_task_describe_0", R.layout.dialog_task_describe);
      sKeys.put("layout/dialog_update_alert_0", R.layout.dialog_update_alert);
      sKeys.put("layout/dialog_upgrade_reward_0", R.layout.dialog_upgrade_reward);
      sKeys.put("layout/dialog_wallet_qrcode_pay_0", R.layout.dialog_wallet_qrcode_pay);
      sKeys.put("layout/fragment_about_us_center_0", R.layout.fragment_about_us_center);
      sKeys.put("layout/fragment_about_us_web_0", R.layout.fragment_about_us_web);
      sKeys.put("layout/fragment_account_log_off_0", R.layout.fragment_account_log_off);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_list_0", R.layout.fragment_category_list);
      sKeys.put("layout/fragment_collection_list_0", R.layout.fragment_collection_list);
      sKeys.put("layout/fragment_coupon_center_0", R.layout.fragment_coupon_center);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_game_activity_detail_0", R.layout.fragment_game_activity_detail);
      sKeys.put("layout/fragment_game_detail_0", R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_game_image_preview_0", R.layout.fragment_game_image_preview);
      sKeys.put("layout/fragment_game_video_preview_0", R.layout.fragment_game_video_preview);
      sKeys.put("layout/fragment_gift_list_0", R.layout.fragment_gift_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_content_0", R.layout.fragment_main_content);
      sKeys.put("layout/fragment_modify_mobile_0", R.layout.fragment_modify_mobile);
      // This key and the one above differ by one character. HashMap matches whole strings through
      // equals, so each tag finds only its own id.
      sKeys.put("layout/fragment_modify_mobile2_0", R.layout.fragment_modify_mobile2);
      sKeys.put("layout/fragment_modify_nickname_0", R.layout.fragment_modify_nickname);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_modify_setlment_0", R.layout.fragment_modify_setlment);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_notice_detail_0", R.layout.fragment_notice_detail);
      sKeys.put("layout/fragment_notice_list_0", R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_order_notice_detail_0", R.layout.fragment_order_notice_detail);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_question_detail_0", R.layout.fragment_question_detail);
      sKeys.put("layout/fragment_question_list_0", R.layout.fragment_question_list);
      sKeys.put("layout/fragment_quick_recharge_0", R.layout.fragment_quick_recharge);
      sKeys.put("layout/fragment_quick_recharge_game_selector_0", R.layout.fragment_quick_recharge_game_selector);
      sKeys.put("layout/fragment_quick_recharge_order_0", R.layout.fragment_quick_recharge_order);
      sKeys.put("layout/fragment_real_name_auth_0", R.layout.fragment_real_name_auth);
      sKeys.put("layout/fragment_real_name_auth_result_0", R.layout.fragment_real_name_auth_result);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_reseting_password_0", R.layout.fragment_reseting_password);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_theme_game_0", R.layout.fragment_theme_game);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      sKeys.put("layout/fragment_wallet_center_0", R.layout.fragment_wallet_center);
      sKeys.put("layout/fragment_wallet_income_0", R.layout.fragment_wallet_income);
      sKeys.put("layout/fragment_wallet_record_0", R.layout.fragment_wallet_record);
      sKeys.put("layout/fragment_wallet_record_list_0", R.layout.fragment_wallet_record_list);
      sKeys.put("layout/fragment_wallet_refund_0", R.layout.fragment_wallet_refund);
      sKeys.put("layout/fragment_wallet_withdrawal_0", R.layout.fragment_wallet_withdrawal);
      // The tags for numbers 104 and 105 close the table, in the same place as the last two puts
      // into INTERNAL_LAYOUT_ID_LOOKUP. HashMap does not keep insertion order, so their position
      // matters only for reading the code.
      sKeys.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
    }
  }
}
