/*
 * Gives every view-facing name in the program a fixed int identifier, as one flat table of public
 * static final int fields with no methods or mutable state. Values rise by one from field to field
 * in declaration order, from 2131361792 at ALT to 2131363809 at zoom, so the 2018 fields cover
 * exactly 2018 numbers. Most fields carry their number in the declaration itself. Twelve fields
 * are declared bare and get theirs from the static block at the end, which fills the gaps those
 * declarations leave in the run. Callers only read these fields, and nothing here changes after
 * class initialization.
 */
package app.databinding;

/**
 * View resource ids.
 */
public final class ViewIds {
  /**
   * The lowest value in the table, 2131361792. Because values climb by one per declared field, a
   * field's value equals this number plus its position in declaration order: zoom is 2017 places
   * on, giving 2131363809. The uppercase-initial names come first because the order follows
   * character codes, where 'A' to 'Z' (65 to 90) precede 'a' to 'z' (97 to 122).
   */
  public static final int ALT = 2131361792;

  /**
   * This field is initialized with a literal, so it is a compile-time constant. javac copies
   * 2131361793 into every class that reads BOTTOM_END instead of reading the field, and such reads
   * do not trigger initialization of ViewIds. A new value here reaches only the callers that are
   * recompiled against it; already-compiled classes keep the old number.
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * Every value sits below Integer.MAX_VALUE (2147483647). The largest, 2131363809, leaves
   * 16119838 of headroom, so adding a small offset to any id here stays inside int without
   * wrapping to a negative number.
   */
  public static final int BOTTOM_START = 2131361794;

  /**
   * The run holds no repeated values, so any of these numbers taken back from a view maps to a
   * single field name. Inserting a new field in the middle shifts every later value up by one
   * unless the numbers are edited by hand to keep the run intact.
   */
  public static final int CTRL = 2131361795;

  /**
   * Java names are case-sensitive, so this field (2131361796) and cntsOrigCdNm further down
   * (2131362234) are two separate constants 438 apart. Writing one where the other is meant
   * compiles without complaint and targets a different number.
   */
  public static final int CntsOrigCdNm = 2131361796;

  /**
   * FUNCTION is a literal-initialized constant at 2131361797. Because it is a constant variable,
   * it can appear as a case label in a switch over an int id, or as an annotation element value.
   * The twelve bare-declared fields further down cannot be used in either place.
   */
  public static final int FUNCTION = 2131361797;

  /**
   * Mixed-case names such as IssueEscrow are placed by the character code of their first letter.
   * 'I' is 73, so this field falls in the uppercase block at 2131361798 and stays well away from
   * the lowercase names that start with 'i'.
   */
  public static final int IssueEscrow = 2131361798;

  /**
   * META is set to 2131361799. Its neighbours ALT, CTRL, FUNCTION, SHIFT and SYM are spread across
   * 2131361792 to 2131361802 in name order, not grouped by any meaning, so code must not assume
   * related names occupy adjacent numbers.
   */
  public static final int META = 2131361799;

  /**
   * This field sorts among the uppercase-initial names and so sits at 2131361800. The lowercase
   * none, noneCard and none_card come much later, at 2131362921 to 2131362923, so a lookup must
   * use the exact spelling.
   */
  public static final int NoneText = 2131361800;

  public static final int SHIFT = 2131361801;

  public static final int SYM = 2131361802;

  public static final int TOP_END = 2131361803;

  /**
   * TOP_START at 2131361804 closes the uppercase block, with TOP_END just before it at 2131361803,
   * because 'E' (69) sorts before 'S' (83). BOTTOM_END and BOTTOM_START at 2131361793 and
   * 2131361794 follow the same rule.
   */
  public static final int TOP_START = 2131361804;

  /**
   * This is the first lowercase-initial name. The run continues straight on from TOP_START
   * (2131361804) to 2131361805 with no gap, so the switch from uppercase to lowercase names
   * carries no special value that code could test for.
   */
  public static final int acUserYn = 2131361805;

  public static final int access_agreement_check = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * Suffix numbers here are compared as text, not as numbers, so the ids do not follow numeric
   * order. Starting from _0 at 2131361808, adding 2 gives 2131361810, which is
   * accessibility_custom_action_10, not _2. Computing a member of this family as a base plus an
   * index therefore picks the wrong field; each one has to be referenced by name or through an
   * explicit table.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  /**
   * This field lands at 2131361810, right after _1, because "10" begins with '1' and is longer
   * than "1". The ten names _10 to _19 take 2131361810 to 2131361819 before _2 appears at
   * 2131361820.
   */
  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * _2 comes only after all of _10 to _19, at 2131361820. It is followed by _20 to _29 at
   * 2131361821 to 2131361830, again because the second suffix digit is compared after the shared
   * '2'.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  /**
   * _3 sits at 2131361831, after _29 at 2131361830. _30 and _31 follow at 2131361832 and
   * 2131361833, so the four-step jump from _2 to _3 shows how far text order drifts from numeric
   * order.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  /**
   * From _4 to _9 there are no two-digit names to interleave, so these six take consecutive values
   * 2131361834 to 2131361839. This is the only stretch of the family where the suffix and the
   * value rise together.
   */
  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  public static final int accumulate_clover = 2131361840;

  /**
   * accumulate_ranking (2131361841) is followed at +1 by _updown and at +2 by _updown_img.
   * four_week_ranking shows the same three-name shape at 2131362462 to 2131362464. The offsets
   * between a base name and its suffixed partners hold only because no other name sorts between
   * them.
   */
  public static final int accumulate_ranking = 2131361841;

  public static final int accumulate_ranking_updown = 2131361842;

  public static final int accumulate_ranking_updown_img = 2131361843;

  /**
   * The digit '0' (48) sorts before '_' (95), so action0 at 2131361844 comes before action_bar at
   * 2131361845. A name with a digit right after a shared prefix generally precedes the
   * underscore-suffixed names that share it.
   */
  public static final int action0 = 2131361844;

  public static final int action_bar = 2131361845;

  public static final int action_bar_activity_content = 2131361846;

  public static final int action_bar_container = 2131361847;

  public static final int action_bar_root = 2131361848;

  public static final int action_bar_spinner = 2131361849;

  public static final int action_bar_subtitle = 2131361850;

  public static final int action_bar_title = 2131361851;

  public static final int action_container = 2131361852;

  public static final int action_context_bar = 2131361853;

  public static final int action_divider = 2131361854;

  public static final int action_image = 2131361855;

  public static final int action_menu_divider = 2131361856;

  public static final int action_menu_presenter = 2131361857;

  public static final int action_mode_bar = 2131361858;

  public static final int action_mode_bar_stub = 2131361859;

  public static final int action_mode_close_button = 2131361860;

  public static final int action_text = 2131361861;

  public static final int actions = 2131361862;

  public static final int activity_chooser_view_content = 2131361863;

  public static final int add = 2131361864;

  public static final int add_addr = 2131361865;

  /**
   * The base add_photo_img (2131361866) is followed by five numbered slots of three ids each:
   * add_photo_img_N, then _N_close at +1 and _N_img at +2. Slot N starts at 2131361867 + 3 × (N −
   * 1), so slot 5 starts at 2131361867 + 12 = 2131361879 and its _img is 2131361881.
   */
  public static final int add_photo_img = 2131361866;

  public static final int add_photo_img_1 = 2131361867;

  public static final int add_photo_img_1_close = 2131361868;

  public static final int add_photo_img_1_img = 2131361869;

  public static final int add_photo_img_2 = 2131361870;

  public static final int add_photo_img_2_close = 2131361871;

  public static final int add_photo_img_2_img = 2131361872;

  public static final int add_photo_img_3 = 2131361873;

  public static final int add_photo_img_3_close = 2131361874;

  public static final int add_photo_img_3_img = 2131361875;

  public static final int add_photo_img_4 = 2131361876;

  public static final int add_photo_img_4_close = 2131361877;

  public static final int add_photo_img_4_img = 2131361878;

  public static final int add_photo_img_5 = 2131361879;

  public static final int add_photo_img_5_close = 2131361880;

  public static final int add_photo_img_5_img = 2131361881;

  /**
   * This name sorts after all five numbered slots because 'c' (99) follows every digit. It
   * therefore sits at 2131361882 and is a separate constant from the per-slot ids such as
   * add_photo_img_1_close (2131361868).
   */
  public static final int add_photo_img_close = 2131361882;

  public static final int addr = 2131361883;

  public static final int addr_icon = 2131361884;

  public static final int addr_modify = 2131361885;

  public static final int addr_recyclerview = 2131361886;

  public static final int addr_sel = 2131361887;

  public static final int address_title = 2131361888;

  public static final int adjust_height = 2131361889;

  public static final int adjust_width = 2131361890;

  public static final int adminContent = 2131361891;

  public static final int adminDate = 2131361892;

  public static final int adminName = 2131361893;

  public static final int adminView = 2131361894;

  public static final int adultView = 2131361895;

  public static final int adultViewLine = 2131361896;

  public static final int ageGroup = 2131361897;

  public static final int agree_popup = 2131361898;

  public static final int agreementtext1 = 2131361899;

  public static final int agvBwgt = 2131361900;

  public static final int alertTitle = 2131361901;

  public static final int all = 2131361902;

  public static final int allBtn = 2131361903;

  public static final int all_btn_color = 2131361904;

  public static final int all_check_off = 2131361905;

  public static final int always = 2131361906;

  public static final int amt = 2131361907;

  public static final int anchored = 2131361908;

  public static final int aplyPt = 2131361909;

  public static final int app_start_link = 2131361910;

  public static final int appbar = 2131361911;

  public static final int arrowLeft = 2131361912;

  public static final int arrowRight = 2131361913;

  public static final int async = 2131361914;

  public static final int attendTitle = 2131361915;

  /**
   * Slot 1 has three ids: attendView1, then attendView1Text at +1 and attendView1_img at +2. Text
   * comes before _img because 'T' (84) sorts before '_' (95).
   */
  public static final int attendView1 = 2131361916;

  public static final int attendView1Text = 2131361917;

  public static final int attendView1_img = 2131361918;

  /**
   * Slots 2 to 7 each have only a view and a Text id, so from here attendViewN = 2131361919 + 2 ×
   * (N − 2). For slot 7 that gives 2131361929, with attendView7Text at 2131361930. The extra _img
   * in slot 1 is why the same formula cannot be carried back to slot 1.
   */
  public static final int attendView2 = 2131361919;

  public static final int attendView2Text = 2131361920;

  public static final int attendView3 = 2131361921;

  public static final int attendView3Text = 2131361922;

  public static final int attendView4 = 2131361923;

  public static final int attendView4Text = 2131361924;

  public static final int attendView5 = 2131361925;

  public static final int attendView5Text = 2131361926;

  public static final int attendView6 = 2131361927;

  public static final int attendView6Text = 2131361928;

  public static final int attendView7 = 2131361929;

  public static final int attendView7Text = 2131361930;

  /**
   * The name attendance_view sorts after every attendView name because 'a' (97) follows 'V' (86)
   * at the first differing character. It therefore takes 2131361931, just past attendView7Text.
   */
  public static final int attendance_view = 2131361931;

  public static final int auto = 2131361932;

  public static final int autoPointImageView = 2131361933;

  public static final int autoPointTextView = 2131361934;

  /**
   * The three average_ names are in name order, not counting order: average_one 2131361935,
   * average_three 2131361936, average_two 2131361937. Code that maps the words one, two and three
   * onto these ids needs to name each field explicitly.
   */
  public static final int average_one = 2131361935;

  public static final int average_three = 2131361936;

  public static final int average_two = 2131361937;

  public static final int avgBfatRt = 2131361938;

  public static final int bankName = 2131361939;

  public static final int bank_View = 2131361940;

  public static final int banner = 2131361941;

  public static final int bannerCardView = 2131361942;

  public static final int bannerImageView = 2131361943;

  public static final int bannerLayout = 2131361944;

  public static final int bannerView = 2131361945;

  public static final int banner_layout = 2131361946;

  public static final int barrier = 2131361947;

  public static final int bassDlcsAmtTextView = 2131361948;

  public static final int bcakgroundView = 2131361949;

  public static final int bcmpAnlDtTime = 2131361950;

  public static final int beautypoint_id = 2131361951;

  public static final int beautypoint_id_delete = 2131361952;

  public static final int before_event_view = 2131361953;

  public static final int before_layout = 2131361954;

  public static final int beginning = 2131361955;

  public static final int bestBtn = 2131361956;

  public static final int bestTag = 2131361957;

  public static final int bfatRt = 2131361958;

  /**
   * bfatRt (2131361958) is followed by _one, _two and _txt at +1, +2 and +3. "two" precedes "txt"
   * because 'w' (119) sorts before 'x' (120).
   */
  public static final int bfatRt_one = 2131361959;

  public static final int bfatRt_two = 2131361960;

  public static final int bfatRt_txt = 2131361961;

  /**
   * birthday_number, _delete and _error take 2131361962, 2131361963 and 2131361964. The same base,
   * +1 delete, +2 error layout appears for cert_number, friend_code, nickname and phone_number
   * further down. It breaks for name, where nameView sorts between the base and its _delete.
   */
  public static final int birthday_number = 2131361962;

  public static final int birthday_number_delete = 2131361963;

  public static final int birthday_number_error = 2131361964;

  public static final int blocking = 2131361965;

  public static final int blog_image = 2131361966;

  public static final int bluetooth_btn = 2131361967;

  public static final int bmiVl = 2131361968;

  public static final int bmiVl_txt = 2131361969;

  public static final int board = 2131361970;

  public static final int bodyAge = 2131361971;

  public static final int boneWgt = 2131361972;

  public static final int bottom = 2131361973;

  public static final int bottomBtn = 2131361974;

  public static final int bottomLayout = 2131361975;

  public static final int bottomShadow = 2131361976;

  public static final int bottomView = 2131361977;

  public static final int bottom_Clvr_cnt = 2131361978;

  public static final int bottom_btn = 2131361979;

  public static final int bottom_layout = 2131361980;

  public static final int bottom_line = 2131361981;

  public static final int bottom_title = 2131361982;

  public static final int browser_actions_header_text = 2131361983;

  public static final int browser_actions_menu_item_icon = 2131361984;

  public static final int browser_actions_menu_item_text = 2131361985;

  public static final int browser_actions_menu_items = 2131361986;

  public static final int browser_actions_menu_view = 2131361987;

  public static final int bsmtCal = 2131361988;

  /**
   * btn1 and btn2 (2131361989, 2131361990) precede btnCheck (2131361991) because digits sort
   * before uppercase letters. All the btnX names come before the btn_ names, which start at
   * btn_address (2131361999), since '_' (95) follows every uppercase letter.
   */
  public static final int btn1 = 2131361989;

  public static final int btn2 = 2131361990;

  public static final int btnCheck = 2131361991;

  public static final int btnMarketAgreementMore1 = 2131361992;

  public static final int btnMarketAgreementMore2 = 2131361993;

  public static final int btnPayment = 2131361994;

  public static final int btnRecentDelete = 2131361995;

  public static final int btnSearch = 2131361996;

  public static final int btnSearchDel = 2131361997;

  public static final int btnVideo = 2131361998;

  public static final int btn_address = 2131361999;

  public static final int btn_address_change = 2131362000;

  public static final int btn_all_check = 2131362001;

  public static final int btn_attendance_check = 2131362002;

  public static final int btn_back = 2131362003;

  public static final int btn_basket = 2131362004;

  public static final int btn_basket_back = 2131362005;

  public static final int btn_bg = 2131362006;

  public static final int btn_cancle = 2131362007;

  public static final int btn_cert_number = 2131362008;

  public static final int btn_cert_re_req = 2131362009;

  public static final int btn_cert_re_req_text = 2131362010;

  public static final int btn_cert_req = 2131362011;

  public static final int btn_change = 2131362012;

  public static final int btn_change_counsellor = 2131362013;

  public static final int btn_check = 2131362014;

  /**
   * btn_check is 2131362014 and its six numbered siblings follow directly, so btn_check_N =
   * 2131362014 + N for N from 1 to 6. For example, btn_check_6 is 2131362020. The formula holds
   * only because every suffix is a single digit.
   */
  public static final int btn_check_1 = 2131362015;

  public static final int btn_check_2 = 2131362016;

  public static final int btn_check_3 = 2131362017;

  public static final int btn_check_4 = 2131362018;

  public static final int btn_check_5 = 2131362019;

  public static final int btn_check_6 = 2131362020;

  public static final int btn_close = 2131362021;

  public static final int btn_close_bluetooth = 2131362022;

  public static final int btn_clova = 2131362023;

  public static final int btn_clover_check = 2131362024;

  public static final int btn_code_ch = 2131362025;

  public static final int btn_continue = 2131362026;

  public static final int btn_copy = 2131362027;

  public static final int btn_counsellor = 2131362028;

  public static final int btn_counsellor_back = 2131362029;

  /**
   * This field has no initializer here; it gets 2131362030 in the static block, which fills the
   * slot between btn_counsellor_back (2131362029) and btn_dialog_alert_cancel (2131362031). Unlike
   * its literal-initialized neighbours, it is not a constant variable. Readers load it from the
   * field at run time, and the first such read initializes ViewIds.
   */
  public static final int btn_customer_center;

  public static final int btn_dialog_alert_cancel = 2131362031;

  public static final int btn_dialog_alert_confirm = 2131362032;

  public static final int btn_dialog_hp = 2131362033;

  public static final int btn_dialog_pw = 2131362034;

  public static final int btn_event_check = 2131362035;

  public static final int btn_eye_off = 2131362036;

  /**
   * The btn_eye_off names run as base (2131362036), then _new, _now and _re at +1 to +3. "new"
   * precedes "now" because 'e' (101) sorts before 'o' (111).
   */
  public static final int btn_eye_off_new = 2131362037;

  public static final int btn_eye_off_now = 2131362038;

  public static final int btn_eye_off_re = 2131362039;

  public static final int btn_first_start = 2131362040;

  public static final int btn_foreigner = 2131362041;

  public static final int btn_foreigner_txt = 2131362042;

  public static final int btn_friend_check = 2131362043;

  public static final int btn_gender = 2131362044;

  public static final int btn_id_auto = 2131362045;

  public static final int btn_id_auto_image = 2131362046;

  public static final int btn_id_autocheck = 2131362047;

  public static final int btn_id_find = 2131362048;

  public static final int btn_id_manual = 2131362049;

  public static final int btn_id_manual_image = 2131362050;

  public static final int btn_id_phone = 2131362051;

  public static final int btn_id_start = 2131362052;

  /**
   * btn_img1 to btn_img4 take 2131362053 to 2131362056, so btn_imgN = 2131362052 + N. The number
   * 2131362052 used in that formula is btn_id_start, not part of this family.
   */
  public static final int btn_img1 = 2131362053;

  public static final int btn_img2 = 2131362054;

  public static final int btn_img3 = 2131362055;

  public static final int btn_img4 = 2131362056;

  public static final int btn_item_recent_word_delete = 2131362057;

  public static final int btn_join = 2131362058;

  public static final int btn_kakao_start = 2131362059;

  public static final int btn_layout = 2131362060;

  /**
   * btn_layout (2131362060) is followed by btn_layout1 to btn_layout4 at +1 to +4. The base is
   * shorter than its numbered siblings and so sorts first.
   */
  public static final int btn_layout1 = 2131362061;

  public static final int btn_layout2 = 2131362062;

  public static final int btn_layout3 = 2131362063;

  public static final int btn_layout4 = 2131362064;

  public static final int btn_leave = 2131362065;

  public static final int btn_list = 2131362066;

  public static final int btn_local = 2131362067;

  public static final int btn_local_txt = 2131362068;

  public static final int btn_login = 2131362069;

  public static final int btn_main_header_search = 2131362070;

  public static final int btn_man = 2131362071;

  public static final int btn_man_txt = 2131362072;

  public static final int btn_market_check = 2131362073;

  public static final int btn_market_detail_back = 2131362074;

  public static final int btn_market_detail_search = 2131362075;

  public static final int btn_market_info_back = 2131362076;

  public static final int btn_market_list_empty_market = 2131362077;

  public static final int btn_market_order_back = 2131362078;

  public static final int btn_market_order_info_back = 2131362079;

  public static final int btn_market_review_empty = 2131362080;

  public static final int btn_member_clear = 2131362081;

  public static final int btn_memn1 = 2131362082;

  public static final int btn_memn2 = 2131362083;

  public static final int btn_more = 2131362084;

  /**
   * btn_more is 2131362084 and btn_more_1 to btn_more_6 follow at 2131362085 to 2131362090. A loop
   * can reach suffix N as btn_more + N only while the suffixes stay single digits.
   */
  public static final int btn_more_1 = 2131362085;

  public static final int btn_more_2 = 2131362086;

  public static final int btn_more_3 = 2131362087;

  public static final int btn_more_4 = 2131362088;

  public static final int btn_more_5 = 2131362089;

  public static final int btn_more_6 = 2131362090;

  public static final int btn_mute = 2131362091;

  public static final int btn_mute_sound = 2131362092;

  public static final int btn_nationality = 2131362093;

  public static final int btn_next = 2131362094;

  public static final int btn_nickname_change = 2131362095;

  public static final int btn_ok = 2131362096;

  public static final int btn_order_cancel_close = 2131362097;

  public static final int btn_order_history_back = 2131362098;

  public static final int btn_overlap = 2131362099;

  public static final int btn_overlap_text = 2131362100;

  public static final int btn_password_find = 2131362101;

  public static final int btn_payment_back = 2131362102;

  public static final int btn_phone_change = 2131362103;

  public static final int btn_phone_start = 2131362104;

  public static final int btn_pointchange = 2131362105;

  public static final int btn_progress = 2131362106;

  /**
   * Assigned 2131362107 in the static block, between btn_progress (2131362106) and btn_quiz_check
   * (2131362108). A blank static final must be assigned exactly once before class initialization
   * completes. Deleting its line in the static block, or assigning it twice, is a compile error.
   */
  public static final int btn_question;

  public static final int btn_quiz_check = 2131362108;

  public static final int btn_rank = 2131362109;

  public static final int btn_registration = 2131362110;

  public static final int btn_registration_text = 2131362111;

  public static final int btn_save = 2131362112;

  public static final int btn_search = 2131362113;

  public static final int btn_search_back = 2131362114;

  public static final int btn_search_category_back = 2131362115;

  public static final int btn_setting = 2131362116;

  public static final int btn_share = 2131362117;

  /**
   * Its value, 2131362118, comes from the static block, so callers read the field instead of an
   * inlined copy. A change there takes effect in already-compiled callers, whereas a change to a
   * literal-initialized neighbour such as btn_share (2131362117) reaches only recompiled callers.
   */
  public static final int btn_share_info;

  public static final int btn_shipping_back = 2131362119;

  public static final int btn_start = 2131362120;

  public static final int btn_terms_all_agree = 2131362121;

  public static final int btn_terms_all_agree_check = 2131362122;

  /**
   * btn_txt1 to btn_txt4 take 2131362123 to 2131362126. A separate family, text_btn1 to text_btn4,
   * sits far away at 2131363392 to 2131363395, so the two cannot be mapped onto each other with a
   * fixed offset.
   */
  public static final int btn_txt1 = 2131362123;

  public static final int btn_txt2 = 2131362124;

  public static final int btn_txt3 = 2131362125;

  public static final int btn_txt4 = 2131362126;

  public static final int btn_weight_check = 2131362127;

  public static final int btn_win = 2131362128;

  public static final int btn_woman = 2131362129;

  public static final int btn_woman_txt = 2131362130;

  public static final int buttonPanel = 2131362131;

  public static final int privinia_go_market = 2131362132;

  public static final int bwgt = 2131362133;

  public static final int bwtrRt = 2131362134;

  public static final int cacaotalk = 2131362135;

  public static final int calendarLinearlayout = 2131362136;

  public static final int calendarRecyclerView = 2131362137;

  public static final int calendarTextView = 2131362138;

  public static final int call = 2131362139;

  public static final int canNm = 2131362140;

  public static final int cancel = 2131362141;

  public static final int cancelBtn = 2131362142;

  public static final int cancelView = 2131362143;

  public static final int cancel_action = 2131362144;

  public static final int cancel_button = 2131362145;

  public static final int canclPsbYnx = 2131362146;

  public static final int card = 2131362147;

  public static final int cardDelete = 2131362148;

  public static final int cardMMYY = 2131362149;

  public static final int cardName = 2131362150;

  public static final int cardNameEdit = 2131362151;

  /**
   * cardNumber1 to cardNumber4 take 2131362152 to 2131362155, so cardNumberN = 2131362151 + N. The
   * number 2131362151 in that formula is cardNameEdit, which sorts just before this family.
   */
  public static final int cardNumber1 = 2131362152;

  public static final int cardNumber2 = 2131362153;

  public static final int cardNumber3 = 2131362154;

  public static final int cardNumber4 = 2131362155;

  public static final int cardView = 2131362156;

  public static final int card_cnt = 2131362157;

  public static final int card_image = 2131362158;

  /**
   * cardView (2131362156), card_view (2131362159) and cardview (2131362161) are three distinct
   * constants that differ only in case and underscore. Picking the wrong spelling compiles and
   * yields a different number.
   */
  public static final int card_view = 2131362159;

  public static final int card_view_item_recycler_view = 2131362160;

  public static final int cardview = 2131362161;

  public static final int cart_cnt = 2131362162;

  public static final int cart_view = 2131362163;

  public static final int cb_all = 2131362164;

  public static final int cb_item_all_row = 2131362165;

  public static final int cb_item_row = 2131362166;

  public static final int center = 2131362167;

  public static final int center_horizontal = 2131362168;

  public static final int center_layout = 2131362169;

  public static final int center_vertical = 2131362170;

  public static final int certSMSView = 2131362171;

  public static final int certTime = 2131362172;

  public static final int cert_number = 2131362173;

  public static final int cert_number_delete = 2131362174;

  public static final int cert_number_error = 2131362175;

  public static final int cert_time = 2131362176;

  public static final int chains = 2131362177;

  public static final int changeBtn = 2131362178;

  public static final int changeCard = 2131362179;

  public static final int changeCardView = 2131362180;

  public static final int changeClover = 2131362181;

  public static final int changePasswordBtn = 2131362182;

  public static final int change_popup = 2131362183;

  public static final int chart2 = 2131362184;

  public static final int chart_month = 2131362185;

  public static final int chart_week = 2131362186;

  public static final int check_layout = 2131362187;

  /**
   * check_layout is 2131362187 and check_layout_1 to check_layout_6 follow at 2131362188 to
   * 2131362193, so the suffixed form equals the base plus N for N from 1 to 6.
   */
  public static final int check_layout_1 = 2131362188;

  public static final int check_layout_2 = 2131362189;

  public static final int check_layout_3 = 2131362190;

  public static final int check_layout_4 = 2131362191;

  public static final int check_layout_5 = 2131362192;

  public static final int check_layout_6 = 2131362193;

  public static final int check_payment_save = 2131362194;

  public static final int check_shipping_input_save = 2131362195;

  public static final int checkbox = 2131362196;

  public static final int checkbox1 = 2131362197;

  public static final int checkbox2 = 2131362198;

  public static final int checkbox3 = 2131362199;

  public static final int checked = 2131362200;

  public static final int chgExchDlvInfoYn = 2131362201;

  public static final int chgRsn = 2131362202;

  public static final int chip = 2131362203;

  public static final int chip_group = 2131362204;

  public static final int chronometer = 2131362205;

  public static final int circleImageView = 2131362206;

  public static final int cl = 2131362207;

  public static final int cl_1 = 2131362208;

  public static final int cl_2 = 2131362209;

  public static final int cl_return = 2131362210;

  public static final int clear_text = 2131362211;

  /**
   * click_sub1 to click_sub5 take 2131362212 to 2131362216 in suffix order. This holds because all
   * five suffixes are single digits.
   */
  public static final int click_sub1 = 2131362212;

  public static final int click_sub2 = 2131362213;

  public static final int click_sub3 = 2131362214;

  public static final int click_sub4 = 2131362215;

  public static final int click_sub5 = 2131362216;

  public static final int clip_horizontal = 2131362217;

  public static final int clip_vertical = 2131362218;

  public static final int clipboard_copy = 2131362219;

  public static final int close_btn1 = 2131362220;

  public static final int close_btn2 = 2131362221;

  public static final int close_layout = 2131362222;

  public static final int clova_info = 2131362223;

  public static final int clover_banner = 2131362224;

  public static final int clover_container = 2131362225;

  public static final int clover_count = 2131362226;

  public static final int clover_tooltip = 2131362227;

  public static final int clvrCo = 2131362228;

  public static final int cnt = 2131362229;

  public static final int cntRootView = 2131362230;

  public static final int cnt_layout = 2131362231;

  public static final int cnt_textview = 2131362232;

  public static final int cntsNm = 2131362233;

  /**
   * This field is 2131362234. The mixed-case CntsOrigCdNm near the top is 2131361796, so the two
   * names refer to different numbers even though they differ only in the case of the first letter.
   */
  public static final int cntsOrigCdNm = 2131362234;

  public static final int cntsView = 2131362235;

  public static final int cntsViews = 2131362236;

  public static final int cntslink = 2131362237;

  public static final int cnyAtendDayCnt = 2131362238;

  public static final int coinView = 2131362239;

  public static final int collapseActionView = 2131362240;

  public static final int collapsed = 2131362241;

  public static final int comment = 2131362242;

  public static final int commentCnt = 2131362243;

  public static final int commentCnt_center = 2131362244;

  public static final int commentImage = 2131362245;

  public static final int commentImageCnt = 2131362246;

  public static final int commentImageView = 2131362247;

  public static final int commentVideoCnt = 2131362248;

  public static final int comment_center = 2131362249;

  public static final int comment_del = 2131362250;

  public static final int comment_fragment = 2131362251;

  public static final int comment_img = 2131362252;

  public static final int comment_layout = 2131362253;

  public static final int comment_name = 2131362254;

  public static final int comment_reply = 2131362255;

  public static final int comment_reply_fragment = 2131362256;

  public static final int comment_text = 2131362257;

  public static final int comment_time = 2131362258;

  public static final int commentlayout = 2131362259;

  public static final int comments_count = 2131362260;

  public static final int comments_other_txt = 2131362261;

  public static final int comments_txt = 2131362262;

  public static final int completeAcnoEncr = 2131362263;

  public static final int completeBottomBtn1 = 2131362264;

  public static final int completeBottomBtn2 = 2131362265;

  public static final int completeCnt = 2131362266;

  public static final int completeCntView = 2131362267;

  public static final int completeExpireDate = 2131362268;

  public static final int completeOdrNo = 2131362269;

  public static final int completePrice = 2131362270;

  public static final int completeSavePoint = 2131362271;

  public static final int completeSavePointText = 2131362272;

  public static final int completeStlmMthNm = 2131362273;

  public static final int completeStlmMthNmView = 2131362274;

  public static final int completeTotalUseBpnt = 2131362275;

  public static final int confirm_button = 2131362276;

  public static final int constraintlayout1 = 2131362277;

  public static final int container = 2131362278;

  public static final int container_clover = 2131362279;

  public static final int containerview = 2131362280;

  public static final int content = 2131362281;

  public static final int contentEmptLayout = 2131362282;

  public static final int contentImage = 2131362283;

  public static final int contentPanel = 2131362284;

  public static final int contentRecyclerView = 2131362285;

  public static final int contentSubFrame = 2131362286;

  public static final int contentSubTitle = 2131362287;

  public static final int contentTitle = 2131362288;

  public static final int content_detail_video_other = 2131362289;

  public static final int content_recyclerview = 2131362290;

  public static final int content_toast = 2131362291;

  public static final int content_toast_text = 2131362292;

  public static final int content_toast_view = 2131362293;

  public static final int content_toast_view_right = 2131362294;

  public static final int content_type_url = 2131362295;

  public static final int contents_button = 2131362296;

  public static final int contents_reply_cnt = 2131362297;

  public static final int contents_view_cnt = 2131362298;

  public static final int contentview = 2131362299;

  public static final int controls_root = 2131362300;

  public static final int coordinator = 2131362301;

  public static final int copyrightMainView = 2131362302;

  public static final int copyright_txt1 = 2131362303;

  public static final int copyright_txt2 = 2131362304;

  public static final int copyright_txt3 = 2131362305;

  public static final int counsellorInfo = 2131362306;

  public static final int counsellorName = 2131362307;

  public static final int counsellor_agncFormalNm = 2131362308;

  public static final int counsellor_detail = 2131362309;

  public static final int counsellor_duration = 2131362310;

  public static final int counsellor_name = 2131362311;

  public static final int counsellor_name_title = 2131362312;

  public static final int counsellor_office = 2131362313;

  public static final int counsellor_tag = 2131362314;

  public static final int ctntCnslRqPsblYn = 2131362315;

  public static final int ctntCnslRqPsblYnCenter = 2131362316;

  public static final int current_clover = 2131362317;

  public static final int current_version = 2131362318;

  public static final int custom = 2131362319;

  public static final int customPanel = 2131362320;

  public static final int custom_action_left_button = 2131362321;

  public static final int custom_action_right_button = 2131362322;

  public static final int cut = 2131362323;

  public static final int dark = 2131362324;

  public static final int dataBinding = 2131362325;

  public static final int date = 2131362326;

  public static final int dateMM = 2131362327;

  public static final int datePickerRecyclerView = 2131362328;

  public static final int dateRecyclerView = 2131362329;

  public static final int date_picker_actions = 2131362330;

  public static final int day = 2131362331;

  public static final int dayView = 2131362332;

  public static final int dayweek = 2131362333;

  public static final int dayweek_textview = 2131362334;

  public static final int dcnPsbYnx = 2131362335;

  public static final int decor_content_parent = 2131362336;

  public static final int default_activity_button = 2131362337;

  public static final int delete_btn = 2131362338;

  public static final int description = 2131362339;

  public static final int description_contents = 2131362340;

  public static final int description_market = 2131362341;

  public static final int design_bottom_sheet = 2131362342;

  public static final int design_menu_item_action_area = 2131362343;

  public static final int design_menu_item_action_area_stub = 2131362344;

  public static final int design_menu_item_text = 2131362345;

  public static final int design_navigation_view = 2131362346;

  public static final int device_mac = 2131362347;

  public static final int device_name = 2131362348;

  public static final int dialog_button = 2131362349;

  public static final int dialog_title = 2131362350;

  public static final int diet_design_view = 2131362351;

  public static final int dimensions = 2131362352;

  public static final int direct = 2131362353;

  public static final int disableHome = 2131362354;

  public static final int discount = 2131362355;

  public static final int dlplAddr = 2131362356;

  public static final int dlvCmpn = 2131362357;

  public static final int dlvCmpnBtn = 2131362358;

  public static final int dlvCustCellTphn = 2131362359;

  public static final int dlvCustNm = 2131362360;

  public static final int drop_shadow_bottom = 2131362361;

  public static final int drop_shadow_top = 2131362362;

  public static final int dropdown_menu = 2131362363;

  public static final int ecmrc_info_text_view = 2131362364;

  public static final int edit_market_order_info_customer = 2131362365;

  public static final int edit_market_order_info_email = 2131362366;

  /**
   * The three phone-number parts take 2131362367 to 2131362369 in suffix order. The parallel
   * edit_shipping_input_phone_number_1 to _3 take 2131362378 to 2131362380, 11 higher, a gap that
   * holds only as long as no name is added between the two families.
   */
  public static final int edit_market_order_info_phone_number_1 = 2131362367;

  public static final int edit_market_order_info_phone_number_2 = 2131362368;

  public static final int edit_market_order_info_phone_number_3 = 2131362369;

  public static final int edit_order_cancel_bank_number = 2131362370;

  public static final int edit_order_cancel_other = 2131362371;

  public static final int edit_order_cancel_user_name = 2131362372;

  public static final int edit_query = 2131362373;

  public static final int edit_recent_word = 2131362374;

  public static final int edit_search = 2131362375;

  public static final int edit_shipping_input_customer = 2131362376;

  public static final int edit_shipping_input_message = 2131362377;

  public static final int edit_shipping_input_phone_number_1 = 2131362378;

  public static final int edit_shipping_input_phone_number_2 = 2131362379;

  public static final int edit_shipping_input_phone_number_3 = 2131362380;

  public static final int edittextPoint = 2131362381;

  public static final int email_error_text = 2131362382;

  public static final int emptLayout = 2131362383;

  public static final int emptView = 2131362384;

  public static final int end = 2131362385;

  public static final int end_padder = 2131362386;

  public static final int enterAlways = 2131362387;

  public static final int enterAlwaysCollapsed = 2131362388;

  public static final int errorMsg = 2131362389;

  public static final int et_name = 2131362390;

  public static final int et_number = 2131362391;

  public static final int eventName = 2131362392;

  public static final int event_comment = 2131362393;

  /**
   * event_comment (2131362393) is followed by event_comment1 (2131362394), then
   * event_comment_count and event_comment_count1 (2131362395, 2131362396). '1' (49) sorts before
   * '_' (95), so each digit-suffixed name directly follows its base.
   */
  public static final int event_comment1 = 2131362394;

  public static final int event_comment_count = 2131362395;

  public static final int event_comment_count1 = 2131362396;

  public static final int event_date = 2131362397;

  public static final int event_date_layout = 2131362398;

  public static final int event_end = 2131362399;

  public static final int event_img = 2131362400;

  public static final int event_ing_start = 2131362401;

  public static final int event_ing_text = 2131362402;

  public static final int event_layout = 2131362403;

  public static final int event_progress_history_null = 2131362404;

  public static final int event_recyclerview = 2131362405;

  public static final int event_title = 2131362406;

  public static final int event_win_history_null = 2131362407;

  public static final int exchDlcsTotalAmt = 2131362408;

  public static final int exchDlplInfo_dlplBscsAddr = 2131362409;

  public static final int exchDlplInfo_dlvCustCellTphn = 2131362410;

  public static final int exchDlplInfo_dlvCustNm = 2131362411;

  public static final int exchDlplInfo_dlvRqtrTxt = 2131362412;

  public static final int exchPsbYnx = 2131362413;

  public static final int exitUntilCollapsed = 2131362414;

  public static final int exo_ad_overlay = 2131362415;

  public static final int exo_artwork = 2131362416;

  public static final int exo_buffering = 2131362417;

  public static final int exo_content_frame = 2131362418;

  public static final int exo_controller = 2131362419;

  public static final int exo_controller_placeholder = 2131362420;

  public static final int exo_duration = 2131362421;

  public static final int exo_error_message = 2131362422;

  public static final int exo_ffwd = 2131362423;

  public static final int exo_next = 2131362424;

  public static final int exo_overlay = 2131362425;

  public static final int exo_pause = 2131362426;

  public static final int exo_play = 2131362427;

  public static final int exo_position = 2131362428;

  public static final int exo_prev = 2131362429;

  public static final int exo_progress = 2131362430;

  public static final int exo_repeat_toggle = 2131362431;

  public static final int exo_rew = 2131362432;

  public static final int exo_shuffle = 2131362433;

  public static final int exo_shutter = 2131362434;

  public static final int exo_subtitles = 2131362435;

  public static final int exo_track_selection_view = 2131362436;

  public static final int expand_activities_button = 2131362437;

  public static final int expanded = 2131362438;

  public static final int expanded_menu = 2131362439;

  public static final int expirationView = 2131362440;

  public static final int extcSchdDt = 2131362441;

  public static final int extcSchdDtView = 2131362442;

  public static final int extcSchdDt_d = 2131362443;

  public static final int extra_views_container = 2131362444;

  public static final int fade = 2131362445;

  public static final int faq_recyclerview = 2131362446;

  public static final int fill = 2131362447;

  public static final int fill_horizontal = 2131362448;

  public static final int fill_vertical = 2131362449;

  public static final int filled = 2131362450;

  public static final int filter_chip = 2131362451;

  public static final int find_id = 2131362452;

  public static final int fit = 2131362453;

  public static final int fitToContents = 2131362454;

  public static final int five_failure = 2131362455;

  public static final int fixed = 2131362456;

  public static final int fixed_height = 2131362457;

  public static final int fixed_width = 2131362458;

  public static final int floatingButton = 2131362459;

  public static final int floatingView = 2131362460;

  public static final int forever = 2131362461;

  public static final int four_week_ranking = 2131362462;

  public static final int four_week_ranking_updown = 2131362463;

  public static final int four_week_ranking_updown_img = 2131362464;

  public static final int fragment_frame_layout = 2131362465;

  public static final int fragment_market_order_container = 2131362466;

  public static final int fragment_search_container = 2131362467;

  public static final int frame = 2131362468;

  public static final int frameLayout = 2131362469;

  public static final int friendPayView = 2131362470;

  public static final int friend_code = 2131362471;

  public static final int friend_code_delete = 2131362472;

  public static final int friend_code_error = 2131362473;

  public static final int friend_cubic = 2131362474;

  public static final int friend_data_1 = 2131362475;

  public static final int friend_data_2 = 2131362476;

  public static final int friend_data_3 = 2131362477;

  public static final int friend_des = 2131362478;

  public static final int friend_name = 2131362479;

  public static final int friend_null = 2131362480;

  public static final int friend_pay_list = 2131362481;

  public static final int friend_picture = 2131362482;

  public static final int friend_point = 2131362483;

  public static final int friend_recyclerview = 2131362484;

  public static final int fullscreen_button = 2131362485;

  public static final int gameNm = 2131362486;

  public static final int game_container = 2131362487;

  public static final int gamelistview = 2131362488;

  public static final int ghost_view = 2131362489;

  public static final int ghost_view_holder = 2131362490;

  public static final int glide_custom_view_target_tag = 2131362491;

  public static final int gone = 2131362492;

  public static final int goods_title = 2131362493;

  public static final int gradation = 2131362494;

  public static final int greating_webview = 2131362495;

  public static final int greation_btn_all = 2131362496;

  public static final int greation_start = 2131362497;

  public static final int greationg_continue = 2131362498;

  public static final int grip_tv_notice = 2131362499;

  public static final int grip_tv_notice_area = 2131362500;

  public static final int grip_tv_recyclerView = 2131362501;

  public static final int grip_tv_scrollview = 2131362502;

  public static final int grip_tv_webview = 2131362503;

  public static final int grip_type = 2131362504;

  public static final int group_divider = 2131362505;

  public static final int groups = 2131362506;

  public static final int guide_top_ranking_null = 2131362507;

  /**
   * guideline is 2131362508 and guideline2 to guideline6 take 2131362509 to 2131362513. No
   * guideline1 field exists, so the numbered names start at 2.
   */
  public static final int guideline = 2131362508;

  public static final int guideline2 = 2131362509;

  public static final int guideline3 = 2131362510;

  public static final int guideline4 = 2131362511;

  public static final int guideline5 = 2131362512;

  public static final int guideline6 = 2131362513;

  public static final int headerView = 2131362514;

  public static final int header_shadow = 2131362515;

  public static final int header_title = 2131362516;

  public static final int heightWrappingViewPager = 2131362517;

  public static final int helpView = 2131362518;

  public static final int help_banner_container = 2131362519;

  public static final int hidden = 2131362520;

  public static final int hideable = 2131362521;

  public static final int historyAmt = 2131362522;

  public static final int historyCnt = 2131362523;

  public static final int history_null_txt = 2131362524;

  public static final int home = 2131362525;

  public static final int homeAsUp = 2131362526;

  public static final int home_layout = 2131362527;

  public static final int horizontalScrollView = 2131362528;

  public static final int horizontalScrollViewItemContainer = 2131362529;

  public static final int hsv = 2131362530;

  public static final int icon = 2131362531;

  public static final int iconMore6 = 2131362532;

  public static final int icon_group = 2131362533;

  public static final int icon_logo = 2131362534;

  public static final int icon_more = 2131362535;

  public static final int icon_only = 2131362536;

  public static final int id_find = 2131362537;

  public static final int ifRoom = 2131362538;

  public static final int image = 2131362539;

  /**
   * imageView is 2131362540, but imageView10 to imageView12 come next (2131362541 to 2131362543),
   * and imageView2 follows at 2131362544. imageView9 is 2131362551. Adding 2 to imageView gives
   * imageView11, not imageView2, so members of this family have to be named explicitly.
   */
  public static final int imageView = 2131362540;

  public static final int imageView10 = 2131362541;

  public static final int imageView11 = 2131362542;

  public static final int imageView12 = 2131362543;

  public static final int imageView2 = 2131362544;

  public static final int imageView3 = 2131362545;

  public static final int imageView4 = 2131362546;

  public static final int imageView5 = 2131362547;

  public static final int imageView6 = 2131362548;

  public static final int imageView7 = 2131362549;

  public static final int imageView8 = 2131362550;

  public static final int imageView9 = 2131362551;

  public static final int image_carousel_image = 2131362552;

  public static final int image_dialog_animation = 2131362553;

  public static final int image_dialog_arrow_left = 2131362554;

  public static final int image_dialog_arrow_right = 2131362555;

  public static final int image_dialog_image_close = 2131362556;

  public static final int image_item1 = 2131362557;

  public static final int image_item2 = 2131362558;

  public static final int image_item_divider = 2131362559;

  public static final int image_item_market_best = 2131362560;

  public static final int image_item_market_best_row = 2131362561;

  public static final int image_item_market_best_sold_out = 2131362562;

  public static final int image_item_market_best_sold_out_line = 2131362563;

  public static final int image_item_market_main = 2131362564;

  public static final int image_item_market_main_sold_out = 2131362565;

  public static final int image_item_market_main_sold_out_line = 2131362566;

  public static final int image_item_market_main_tag_icon_1 = 2131362567;

  public static final int image_item_market_main_tag_icon_2 = 2131362568;

  public static final int image_item_market_main_tag_logic = 2131362569;

  public static final int image_item_review1 = 2131362570;

  public static final int image_item_review2 = 2131362571;

  public static final int image_item_review3 = 2131362572;

  public static final int image_item_review4 = 2131362573;

  public static final int image_item_review_user_profile = 2131362574;

  public static final int image_item_select = 2131362575;

  public static final int image_main_header_icon = 2131362576;

  public static final int image_main_navigation_item = 2131362577;

  public static final int image_market_cardview = 2131362578;

  public static final int image_market_image = 2131362579;

  public static final int image_market_image_zoom = 2131362580;

  public static final int image_market_offer_agreement_more = 2131362581;

  public static final int image_market_option = 2131362582;

  public static final int image_market_result = 2131362583;

  public static final int image_market_result_sold_out = 2131362584;

  public static final int image_market_result_sold_out_line = 2131362585;

  public static final int image_market_result_tag_icon_1 = 2131362586;

  public static final int image_market_result_tag_icon_2 = 2131362587;

  public static final int image_market_result_tag_logic = 2131362588;

  public static final int image_search_content_result = 2131362589;

  /**
   * imageview (2131362590) is a different constant from imageView (2131362540), 50 apart, even
   * though the names differ only in the case of one letter.
   */
  public static final int imageview = 2131362590;

  public static final int imgGrpId = 2131362591;

  public static final int imgPlay = 2131362592;

  public static final int imgSavPath = 2131362593;

  public static final int imgUrl = 2131362594;

  public static final int img_banner = 2131362595;

  public static final int img_fresh = 2131362596;

  public static final int img_meal = 2131362597;

  public static final int img_menu = 2131362598;

  public static final int imgview = 2131362599;

  public static final int importantNotesView = 2131362600;

  public static final int index_text = 2131362601;

  public static final int indicator = 2131362602;

  public static final int indicator_item_detail_image = 2131362603;

  public static final int info = 2131362604;

  public static final int infoImage = 2131362605;

  public static final int info_text = 2131362606;

  public static final int input_code = 2131362607;

  public static final int input_nickname = 2131362608;

  public static final int input_nickname_error = 2131362609;

  public static final int input_text = 2131362610;

  public static final int insmMths = 2131362611;

  public static final int insmMthsIcon = 2131362612;

  public static final int insmMthsText = 2131362613;

  public static final int insmMthsView = 2131362614;

  public static final int invisible = 2131362615;

  public static final int invitation_profile_imge = 2131362616;

  public static final int invitation_view = 2131362617;

  public static final int invnQtyCntLine = 2131362618;

  public static final int invnQtyCntTextView = 2131362619;

  public static final int italic = 2131362620;

  public static final int item = 2131362621;

  public static final int itemInfo = 2131362622;

  public static final int item_bank_info = 2131362623;

  public static final int item_image = 2131362624;

  public static final int item_name = 2131362625;

  public static final int item_payment_info = 2131362626;

  public static final int item_percent = 2131362627;

  public static final int item_price = 2131362628;

  public static final int item_sale_price = 2131362629;

  public static final int item_touch_helper_previous_elevation = 2131362630;

  public static final int iv = 2131362631;

  public static final int iv_arrow_up = 2131362632;

  public static final int iv_bottom_shadow = 2131362633;

  public static final int iv_buy_comment = 2131362634;

  public static final int iv_center = 2131362635;

  public static final int iv_change = 2131362636;

  public static final int iv_dot = 2131362637;

  public static final int iv_end_arrow = 2131362638;

  public static final int iv_event = 2131362639;

  public static final int iv_friend_recommend = 2131362640;

  public static final int iv_image = 2131362641;

  public static final int iv_line = 2131362642;

  public static final int iv_line1 = 2131362643;

  public static final int iv_line2 = 2131362644;

  public static final int iv_minus = 2131362645;

  public static final int iv_more = 2131362646;

  public static final int iv_more_3 = 2131362647;

  public static final int iv_plus = 2131362648;

  public static final int iv_pw_eye = 2131362649;

  public static final int iv_re_pw_eye = 2131362650;

  public static final int iv_select_item_name = 2131362651;

  public static final int iv_sell_info = 2131362652;

  public static final int iv_top_shadow = 2131362653;

  public static final int iv_under = 2131362654;

  public static final int labeled = 2131362655;

  public static final int largeLabel = 2131362656;

  public static final int layoutDetail = 2131362657;

  public static final int layoutMarketOrderCounselor = 2131362658;

  public static final int layoutMarketOrderProduct = 2131362659;

  public static final int layoutMarketOrderProductCnt = 2131362660;

  public static final int layoutSearchEmpty = 2131362661;

  public static final int layoutSearchResult = 2131362662;

  public static final int layoutShippingInputMessage = 2131362663;

  public static final int layout_ansrTxt = 2131362664;

  public static final int layout_background = 2131362665;

  public static final int layout_bank = 2131362666;

  public static final int layout_counsellor_select = 2131362667;

  public static final int layout_drag = 2131362668;

  public static final int layout_greating_info = 2131362669;

  public static final int layout_header = 2131362670;

  public static final int layout_item_detail_ingredient = 2131362671;

  public static final int layout_item_detail_point_benefit = 2131362672;

  public static final int layout_item_option_select = 2131362673;

  public static final int layout_market_access_agreement = 2131362674;

  public static final int layout_market_best = 2131362675;

  public static final int layout_market_best_loading = 2131362676;

  public static final int layout_market_list = 2131362677;

  public static final int layout_market_list_empty = 2131362678;

  public static final int layout_market_main = 2131362679;

  public static final int layout_market_main_area = 2131362680;

  public static final int layout_market_main_copyright = 2131362681;

  public static final int layout_market_main_loading = 2131362682;

  public static final int layout_market_offer_agreement = 2131362683;

  public static final int layout_market_order_access_agreement = 2131362684;

  public static final int layout_market_order_addr_empty = 2131362685;

  public static final int layout_market_order_info = 2131362686;

  public static final int layout_market_order_offer_agreement = 2131362687;

  public static final int layout_market_order_shipping = 2131362688;

  public static final int layout_market_review_empty = 2131362689;

  public static final int layout_offer_agreement1 = 2131362690;

  public static final int layout_order = 2131362691;

  public static final int layout_order_cancel = 2131362692;

  public static final int layout_order_detail_counselor = 2131362693;

  public static final int layout_order_detail_counselor_cardview = 2131362694;

  public static final int layout_order_detail_refund = 2131362695;

  public static final int layout_order_history_empty = 2131362696;

  public static final int layout_order_history_item = 2131362697;

  public static final int layout_order_history_list = 2131362698;

  public static final int layout_payment_check = 2131362699;

  public static final int layout_progress = 2131362700;

  public static final int layout_progress_holder = 2131362701;

  public static final int layout_review = 2131362702;

  public static final int layout_scroll = 2131362703;

  public static final int layout_search = 2131362704;

  public static final int layout_search_market_result_count = 2131362705;

  public static final int layout_secondary_progress = 2131362706;

  public static final int layout_shipping_check = 2131362707;

  public static final int layout_shipping_input_address = 2131362708;

  public static final int layout_shipping_input_message = 2131362709;

  public static final int leave_cubic = 2131362710;

  public static final int leave_point = 2131362711;

  public static final int left = 2131362712;

  public static final int left_date = 2131362713;

  public static final int light = 2131362714;

  public static final int line = 2131362715;

  public static final int line1 = 2131362716;

  public static final int line3 = 2131362717;

  /**
   * linear is 2131362718 and linear1 to linear3 follow at 2131362719 to 2131362721, so linearN =
   * linear + N here.
   */
  public static final int linear = 2131362718;

  public static final int linear1 = 2131362719;

  public static final int linear2 = 2131362720;

  public static final int linear3 = 2131362721;

  public static final int linearLayout = 2131362722;

  public static final int linearLayout_price = 2131362723;

  public static final int link1 = 2131362724;

  public static final int link2 = 2131362725;

  public static final int link3 = 2131362726;

  public static final int link_txt = 2131362727;

  public static final int listCnt = 2131362728;

  public static final int listMode = 2131362729;

  public static final int list_answer_layout = 2131362730;

  public static final int list_answer_txt = 2131362731;

  public static final int list_count = 2131362732;

  public static final int list_date = 2131362733;

  public static final int list_img = 2131362734;

  public static final int list_item = 2131362735;

  public static final int list_layout = 2131362736;

  public static final int list_more_img = 2131362737;

  public static final int list_null = 2131362738;

  public static final int list_profile_date = 2131362739;

  public static final int list_profile_imge = 2131362740;

  public static final int list_profile_name = 2131362741;

  public static final int list_ranking_img = 2131362742;

  public static final int list_ranking_updown_count = 2131362743;

  public static final int list_ranking_updown_img = 2131362744;

  public static final int list_sub_title = 2131362745;

  public static final int list_title = 2131362746;

  public static final int listview = 2131362747;

  public static final int live_video_indicator = 2131362748;

  /**
   * Assigned 2131362749 in the static block. Together with ll_2 and ll_3, it fills the three slots
   * between live_video_indicator (2131362748) and ll_body (2131362752).
   */
  public static final int ll_1;

  /**
   * Gets 2131362750 from the static block. Because it is not a constant variable, writing it as a
   * case label in a switch statement does not compile.
   */
  public static final int ll_2;

  /**
   * Gets 2131362751 from the static block. Reading it, unlike reading a literal-initialized field,
   * runs ViewIds's static initialization if that has not yet happened.
   */
  public static final int ll_3;

  public static final int ll_body = 2131362752;

  public static final int ll_body_top = 2131362753;

  public static final int ll_bottom = 2131362754;

  public static final int ll_center = 2131362755;

  /**
   * Gets 2131362756 from the static block, the slot right after ll_center (2131362755). ll_check
   * and ll_counsel_info take the next two values, and ll_counsellor resumes the literal run at
   * 2131362759.
   */
  public static final int ll_change;

  /**
   * Assigned 2131362757 in the static block. It is the middle one of the three bare fields between
   * ll_center and ll_counsellor.
   */
  public static final int ll_check;

  /**
   * Assigned 2131362758 in the static block. ll_counsel_info sorts before ll_counsellor because
   * '_' (95) precedes 'l' (108) after the shared "ll_counsel".
   */
  public static final int ll_counsel_info;

  public static final int ll_counsellor = 2131362759;

  public static final int ll_dialog_alert_select = 2131362760;

  public static final int ll_img_view = 2131362761;

  public static final int ll_order_item = 2131362762;

  public static final int ll_payment_type = 2131362763;

  public static final int ll_pw_eye = 2131362764;

  public static final int ll_re_pw_eye = 2131362765;

  public static final int ll_return = 2131362766;

  /**
   * Gets 2131362767 from the static block, between ll_return (2131362766) and ll_select_item
   * (2131362768). The shorter base name sorts before its underscore-extended siblings.
   */
  public static final int ll_select;

  public static final int ll_select_item = 2131362768;

  public static final int ll_select_title = 2131362769;

  public static final int ll_select_type = 2131362770;

  public static final int ll_text_view = 2131362771;

  public static final int ll_top = 2131362772;

  public static final int loadingMainView = 2131362773;

  public static final int loginView = 2131362774;

  public static final int login_close_button = 2131362775;

  public static final int login_close_layout = 2131362776;

  public static final int login_list_view = 2131362777;

  public static final int login_method_icon = 2131362778;

  public static final int login_method_layout = 2131362779;

  public static final int login_method_text = 2131362780;

  public static final int login_title_text = 2131362781;

  public static final int lottie_layer_name = 2131362782;

  /**
   * mainView (2131362783) and mainview (2131362793) are separate constants, 10 apart. main_view_a
   * and main_view_b sit between them because '_' (95) sorts between 'V' (86) and 'v' (118).
   */
  public static final int mainView = 2131362783;

  public static final int mainViewPager = 2131362784;

  public static final int main_content = 2131362785;

  public static final int main_market_category_sort_bar = 2131362786;

  public static final int main_market_category_sort_date = 2131362787;

  public static final int main_market_category_sort_recom = 2131362788;

  public static final int main_market_category_sort_review = 2131362789;

  public static final int main_market_category_sort_sal = 2131362790;

  public static final int main_view_a = 2131362791;

  public static final int main_view_b = 2131362792;

  public static final int mainview = 2131362793;

  public static final int map_layout = 2131362794;

  public static final int margin_top = 2131362795;

  public static final int marketAgreementMore1 = 2131362796;

  public static final int marketAgreementMore2 = 2131362797;

  public static final int marketOrderAddrEmptyLaout = 2131362798;

  public static final int marketOrderAddrLayout = 2131362799;

  public static final int marketOrderPaymentImageView = 2131362800;

  public static final int marketOrderPaymentTextView = 2131362801;

  public static final int market_banner_layout = 2131362802;

  public static final int market_best_date = 2131362803;

  public static final int market_best_tap1 = 2131362804;

  public static final int market_best_tap2 = 2131362805;

  public static final int market_button = 2131362806;

  public static final int masked = 2131362807;

  public static final int maxPoint = 2131362808;

  public static final int mbrNicnm = 2131362809;

  public static final int media_actions = 2131362810;

  public static final int member_leave = 2131362811;

  public static final int member_name = 2131362812;

  public static final int member_progressBar = 2131362813;

  public static final int menu_button = 2131362814;

  public static final int menu_layout_1 = 2131362815;

  public static final int menu_layout_2 = 2131362816;

  public static final int menu_layout_3 = 2131362817;

  public static final int menu_root = 2131362818;

  public static final int message = 2131362819;

  public static final int messageText = 2131362820;

  public static final int messagebtn = 2131362821;

  public static final int messageview = 2131362822;

  public static final int middle = 2131362823;

  public static final int mini = 2131362824;

  public static final int mmdd = 2131362825;

  public static final int month_date = 2131362826;

  public static final int month_grid = 2131362827;

  public static final int month_navigation_bar = 2131362828;

  public static final int month_navigation_fragment_toggle = 2131362829;

  public static final int month_navigation_next = 2131362830;

  public static final int month_navigation_previous = 2131362831;

  public static final int month_point = 2131362832;

  public static final int month_recyclerview = 2131362833;

  public static final int month_title = 2131362834;

  public static final int msclPrt = 2131362835;

  public static final int msclWgt = 2131362836;

  /**
   * The mtrl_ names sort together by their shared prefix, taking 2131362837 to 2131362856. Their
   * position in the run depends only on spelling, not on which screen uses them.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362837;

  public static final int mtrl_calendar_days_of_week = 2131362838;

  public static final int mtrl_calendar_frame = 2131362839;

  public static final int mtrl_calendar_main_pane = 2131362840;

  public static final int mtrl_calendar_months = 2131362841;

  public static final int mtrl_calendar_selection_frame = 2131362842;

  public static final int mtrl_calendar_text_input_frame = 2131362843;

  public static final int mtrl_calendar_year_selector_frame = 2131362844;

  public static final int mtrl_card_checked_layer_id = 2131362845;

  public static final int mtrl_child_content_container = 2131362846;

  public static final int mtrl_internal_children_alpha_tag = 2131362847;

  public static final int mtrl_picker_fullscreen = 2131362848;

  public static final int mtrl_picker_header = 2131362849;

  public static final int mtrl_picker_header_selection_text = 2131362850;

  public static final int mtrl_picker_header_title_and_selection = 2131362851;

  public static final int mtrl_picker_header_toggle = 2131362852;

  public static final int mtrl_picker_text_input_date = 2131362853;

  public static final int mtrl_picker_text_input_range_end = 2131362854;

  public static final int mtrl_picker_text_input_range_start = 2131362855;

  public static final int mtrl_picker_title_text = 2131362856;

  public static final int multiply = 2131362857;

  public static final int myPoint = 2131362858;

  public static final int myPointView = 2131362859;

  public static final int myProfileImg = 2131362860;

  public static final int my_button = 2131362861;

  public static final int my_buy_comment_count = 2131362862;

  public static final int my_buy_comment_view = 2131362863;

  public static final int my_buy_comments = 2131362864;

  public static final int my_event = 2131362865;

  public static final int my_event_count = 2131362866;

  public static final int my_friend_count = 2131362867;

  public static final int my_friend_detail = 2131362868;

  public static final int my_friend_recommend = 2131362869;

  public static final int my_friend_recommend_btn = 2131362870;

  public static final int my_friend_recommend_view = 2131362871;

  public static final int my_greating = 2131362872;

  public static final int my_info_change = 2131362873;

  public static final int my_market_basket = 2131362874;

  public static final int my_mileage = 2131362875;

  public static final int my_month_clova = 2131362876;

  public static final int my_month_clova_layout = 2131362877;

  public static final int my_month_point = 2131362878;

  public static final int my_month_point_layout = 2131362879;

  public static final int my_name = 2131362880;

  public static final int my_nickname = 2131362881;

  public static final int my_payment = 2131362882;

  public static final int my_profile_address = 2131362883;

  public static final int my_profile_birth = 2131362884;

  public static final int my_profile_camera_img = 2131362885;

  public static final int my_profile_email = 2131362886;

  public static final int my_profile_gender = 2131362887;

  public static final int my_profile_id = 2131362888;

  public static final int my_profile_img = 2131362889;

  public static final int my_profile_imge = 2131362890;

  public static final int my_profile_info_change = 2131362891;

  public static final int my_profile_name = 2131362892;

  public static final int my_profile_nation = 2131362893;

  public static final int my_profile_nation_gender = 2131362894;

  public static final int my_profile_password_change = 2131362895;

  public static final int my_profile_phone = 2131362896;

  public static final int my_question = 2131362897;

  public static final int my_question_history_null = 2131362898;

  public static final int my_recommend_code = 2131362899;

  public static final int my_recommend_layout = 2131362900;

  public static final int my_return_order = 2131362901;

  public static final int my_setting = 2131362902;

  public static final int my_user_center = 2131362903;

  public static final int name = 2131362904;

  public static final int nameView = 2131362905;

  /**
   * name (2131362904) is followed by nameView before name_delete (2131362906) and name_error
   * (2131362907), because 'V' sorts before '_'. The base, +1, +2 layout seen in birthday_number
   * therefore does not hold for this family.
   */
  public static final int name_delete = 2131362906;

  public static final int name_error = 2131362907;

  public static final int navigation_header_container = 2131362908;

  public static final int nestedScrollView = 2131362909;

  /**
   * nestedScrollView (2131362909) and nestedscrollview (2131362910) are adjacent but distinct,
   * differing only in the case of two letters.
   */
  public static final int nestedscrollview = 2131362910;

  public static final int never = 2131362911;

  public static final int newImg = 2131362912;

  public static final int new_line = 2131362913;

  public static final int newwest_version = 2131362914;

  public static final int nextScrchDttm = 2131362915;

  public static final int nickname = 2131362916;

  public static final int nickname_delete = 2131362917;

  public static final int nickname_error = 2131362918;

  public static final int noScroll = 2131362919;

  public static final int nonVideoLayout = 2131362920;

  public static final int none = 2131362921;

  public static final int noneCard = 2131362922;

  public static final int none_card = 2131362923;

  public static final int normal = 2131362924;

  public static final int noti_content = 2131362925;

  public static final int noti_count = 2131362926;

  public static final int noti_date = 2131362927;

  public static final int noti_no_view = 2131362928;

  public static final int noti_title = 2131362929;

  public static final int noticeView = 2131362930;

  public static final int notice_history_null = 2131362931;

  public static final int notice_recyclerview = 2131362932;

  public static final int noticnt = 2131362933;

  public static final int notification_background = 2131362934;

  public static final int notification_main_column = 2131362935;

  public static final int notification_main_column_container = 2131362936;

  public static final int notiview = 2131362937;

  public static final int notoBoldTextView5 = 2131362938;

  /**
   * notoMediumTextView is 2131362939, and then 10 to 13 take 2131362940 to 2131362943, ahead of 4
   * to 9 at 2131362944 to 2131362949. notoBoldTextView5 (2131362938) sorts before the whole family
   * because 'B' precedes 'M'.
   */
  public static final int notoMediumTextView = 2131362939;

  public static final int notoMediumTextView10 = 2131362940;

  public static final int notoMediumTextView11 = 2131362941;

  public static final int notoMediumTextView12 = 2131362942;

  public static final int notoMediumTextView13 = 2131362943;

  public static final int notoMediumTextView4 = 2131362944;

  public static final int notoMediumTextView5 = 2131362945;

  public static final int notoMediumTextView6 = 2131362946;

  public static final int notoMediumTextView7 = 2131362947;

  public static final int notoMediumTextView8 = 2131362948;

  public static final int notoMediumTextView9 = 2131362949;

  public static final int now_line = 2131362950;

  public static final int odrAcpDttm = 2131362951;

  public static final int odrDlcsTotalAmt = 2131362952;

  public static final int odrNo = 2131362953;

  public static final int odrPtUsgTotalAmt = 2131362954;

  public static final int odrTotalAmt = 2131362955;

  public static final int off = 2131362956;

  public static final int offer_agreement_check = 2131362957;

  public static final int ok = 2131362958;

  public static final int okBtn = 2131362959;

  public static final int okView = 2131362960;

  public static final int on = 2131362961;

  public static final int onAttachStateChangeListener = 2131362962;

  public static final int onDateChanged = 2131362963;

  public static final int one = 2131362964;

  public static final int optionNestedScrollView = 2131362965;

  public static final int optionPrdNm = 2131362966;

  public static final int option_count_view = 2131362967;

  public static final int optnPrdNm = 2131362968;

  public static final int orderAddressChangeBtn = 2131362969;

  public static final int orderMore = 2131362970;

  public static final int orderView = 2131362971;

  public static final int order_layout = 2131362972;

  public static final int outline = 2131362973;

  public static final int packed = 2131362974;

  public static final int pager_contents = 2131362975;

  public static final int pager_dialog_image = 2131362976;

  public static final int pager_event = 2131362977;

  public static final int pager_faq = 2131362978;

  public static final int pager_item_detail_image = 2131362979;

  public static final int pager_rank = 2131362980;

  public static final int pager_record = 2131362981;

  public static final int pager_search_category = 2131362982;

  public static final int panel = 2131362983;

  public static final int parallax = 2131362984;

  public static final int parent = 2131362985;

  public static final int parentLayout = 2131362986;

  public static final int parentPanel = 2131362987;

  /**
   * parentLayout (2131362986) and parent_layout (2131362988) are separate constants. parentPanel
   * sits between them at 2131362987.
   */
  public static final int parent_layout = 2131362988;

  public static final int parent_matrix = 2131362989;

  public static final int password = 2131362990;

  public static final int password_auto_text = 2131362991;

  public static final int password_find = 2131362992;

  /**
   * password_new, _delete and _error take 2131362993 to 2131362995. The similar password_re_new
   * family takes 2131362999 to 2131363001, six higher.
   */
  public static final int password_new = 2131362993;

  public static final int password_new_delete = 2131362994;

  public static final int password_new_error = 2131362995;

  public static final int password_now = 2131362996;

  public static final int password_number = 2131362997;

  public static final int password_number_delete = 2131362998;

  public static final int password_re_new = 2131362999;

  public static final int password_re_new_delete = 2131363000;

  public static final int password_re_new_error = 2131363001;

  public static final int password_toggle = 2131363002;

  public static final int patch_notice_webview = 2131363003;

  public static final int payDate = 2131363004;

  public static final int payNoneView = 2131363005;

  public static final int payView = 2131363006;

  public static final int paymentCardView = 2131363007;

  public static final int paymentHistoryRecyclerView = 2131363008;

  public static final int paymentHistoryView = 2131363009;

  public static final int paymentNoneHistoryView = 2131363010;

  public static final int paymentNoneMM = 2131363011;

  public static final int paymentPriceText = 2131363012;

  public static final int paymentPriceView = 2131363013;

  public static final int paymentRecyclerView = 2131363014;

  public static final int paymentReqText = 2131363015;

  public static final int paymentView = 2131363016;

  public static final int paymentinfo = 2131363017;

  public static final int peekHeight = 2131363018;

  public static final int percent = 2131363019;

  public static final int phone = 2131363020;

  public static final int phoneNumber = 2131363021;

  public static final int phone_layout = 2131363022;

  public static final int phone_number = 2131363023;

  public static final int phone_number_delete = 2131363024;

  public static final int phone_number_error = 2131363025;

  public static final int phone_number_login_title = 2131363026;

  /**
   * photo_img0 to photo_img4 take 2131363027 to 2131363031, so photo_imgN = 2131363027 + N. This
   * family starts at 0 while most numbered families here start at 1.
   */
  public static final int photo_img0 = 2131363027;

  public static final int photo_img1 = 2131363028;

  public static final int photo_img2 = 2131363029;

  public static final int photo_img3 = 2131363030;

  public static final int photo_img4 = 2131363031;

  public static final int photo_layout = 2131363032;

  public static final int pin = 2131363033;

  public static final int planImage = 2131363034;

  public static final int plan_layout = 2131363035;

  public static final int play_pause_button = 2131363036;

  public static final int playerView = 2131363037;

  public static final int playerViewLayout = 2131363038;

  public static final int player_background = 2131363039;

  public static final int pointCardView = 2131363040;

  public static final int pointLIstView = 2131363041;

  public static final int pointLayout = 2131363042;

  public static final int point_co_today = 2131363043;

  public static final int point_co_today_check = 2131363044;

  public static final int point_layout = 2131363045;

  public static final int point_textview = 2131363046;

  public static final int prdBrandNm = 2131363047;

  public static final int prdCnslRqCntText = 2131363048;

  public static final int prdCnslRqCntView = 2131363049;

  public static final int prdCnslRqPsblYnView = 2131363050;

  public static final int prdCtgNm = 2131363051;

  public static final int prdDscrpText = 2131363052;

  public static final int prdImg = 2131363053;

  public static final int prdInfoPager = 2131363054;

  public static final int prdInfoText = 2131363055;

  public static final int prdInfoView = 2131363056;

  public static final int prdInfoViewMoreBtn = 2131363057;

  public static final int prdMgntBsenImg = 2131363058;

  public static final int prdMgntBsenNm = 2131363059;

  public static final int prdMgntBsenNmlayout = 2131363060;

  public static final int prdNm = 2131363061;

  public static final int prdSubDscrpText = 2131363062;

  public static final int price = 2131363063;

  public static final int price_unit = 2131363064;

  public static final int product_count = 2131363065;

  public static final int product_img = 2131363066;

  public static final int product_name = 2131363067;

  public static final int product_option_name = 2131363068;

  public static final int product_price = 2131363069;

  public static final int product_won = 2131363070;

  public static final int progress = 2131363071;

  public static final int progressView = 2131363072;

  public static final int progress_bar = 2131363073;

  public static final int progress_btn = 2131363074;

  public static final int progress_circular = 2131363075;

  public static final int progress_horizontal = 2131363076;

  public static final int progress_recyclerview = 2131363077;

  public static final int protRt = 2131363078;

  public static final int protbwgt = 2131363079;

  public static final int przVl = 2131363080;

  /**
   * purInfo1 to purInfo4 take 2131363081 to 2131363084 in suffix order.
   */
  public static final int purInfo1 = 2131363081;

  public static final int purInfo2 = 2131363082;

  public static final int purInfo3 = 2131363083;

  public static final int purInfo4 = 2131363084;

  public static final int pwiImgGrpId = 2131363085;

  public static final int pwnrAncmDttmView = 2131363086;

  public static final int question_brand = 2131363087;

  public static final int question_btn = 2131363088;

  public static final int question_caOrdNo = 2131363089;

  public static final int question_caQustDtlTpCd = 2131363090;

  /**
   * Each question_ name with a trailing 1 directly follows its base: caQustDtlTpCd at 2131363090
   * and its 1 at 2131363091, caQustTtl at 2131363093 and its 1 at 2131363094. question_caQustStNm
   * (2131363092) sorts between those two pairs because 'S' precedes 'T'.
   */
  public static final int question_caQustDtlTpCd1 = 2131363091;

  public static final int question_caQustStNm = 2131363092;

  public static final int question_caQustTtl = 2131363093;

  public static final int question_caQustTtl1 = 2131363094;

  public static final int question_caQustTxt = 2131363095;

  public static final int question_check = 2131363096;

  public static final int question_cnt = 2131363097;

  public static final int question_date = 2131363098;

  public static final int question_detail_layout = 2131363099;

  public static final int question_img = 2131363100;

  public static final int question_item = 2131363101;

  public static final int question_item_layout = 2131363102;

  public static final int question_item_layout1 = 2131363103;

  public static final int question_line_1 = 2131363104;

  public static final int question_line_2 = 2131363105;

  public static final int question_name = 2131363106;

  public static final int question_null_text = 2131363107;

  public static final int question_ordQty = 2131363108;

  public static final int question_order_brand = 2131363109;

  public static final int question_order_cnt = 2131363110;

  public static final int question_order_date = 2131363111;

  public static final int question_order_img = 2131363112;

  public static final int question_order_name = 2131363113;

  public static final int question_prdImgUrl = 2131363114;

  public static final int question_prdNm = 2131363115;

  public static final int question_qustRegTsp = 2131363116;

  public static final int question_qustRegTsp1 = 2131363117;

  public static final int quiz_img = 2131363118;

  public static final int quiz_title = 2131363119;

  public static final int qust_subject = 2131363120;

  public static final int qust_tp_cd = 2131363121;

  public static final int radio = 2131363122;

  public static final int radioGroupView = 2131363123;

  public static final int radio_cancel_category = 2131363124;

  public static final int radioview = 2131363125;

  public static final int ranking_recyclerview = 2131363126;

  public static final int rb = 2131363127;

  public static final int rb_1 = 2131363128;

  public static final int rb_2 = 2131363129;

  public static final int rb_3 = 2131363130;

  public static final int rb_4 = 2131363131;

  public static final int rb_5 = 2131363132;

  public static final int reViewCntLine = 2131363133;

  public static final int reViewCntTextView = 2131363134;

  public static final int re_line = 2131363135;

  public static final int rebuy = 2131363136;

  public static final int recentWordRecyclerView = 2131363137;

  public static final int recommendMoreView = 2131363138;

  public static final int recommendRootView = 2131363139;

  public static final int recommend_comments = 2131363140;

  public static final int recommend_comments_btn = 2131363141;

  public static final int recommend_comments_layout = 2131363142;

  public static final int recommend_img = 2131363143;

  public static final int recommend_img_count = 2131363144;

  public static final int recommend_img_count_layout = 2131363145;

  public static final int recommend_img_layout = 2131363146;

  public static final int recommend_recyclerview = 2131363147;

  public static final int recommned_nickname = 2131363148;

  public static final int recommned_nickname_icon = 2131363149;

  /**
   * record_age (2131363150) and record_age_up_down (2131363151) form a pair, and most record_
   * names have their _up_down partner at +1. record_date (2131363160) has no partner.
   */
  public static final int record_age = 2131363150;

  public static final int record_age_up_down = 2131363151;

  public static final int record_bmi = 2131363152;

  public static final int record_bmi_up_down = 2131363153;

  public static final int record_bmr_kcal = 2131363154;

  public static final int record_bmr_kcal_up_down = 2131363155;

  public static final int record_bodyfat_percent = 2131363156;

  public static final int record_bodyfat_percent_up_down = 2131363157;

  public static final int record_bonemass = 2131363158;

  public static final int record_bonemass_up_down = 2131363159;

  public static final int record_date = 2131363160;

  public static final int record_moisture = 2131363161;

  public static final int record_moisture_up_down = 2131363162;

  /**
   * For record_muscle the pairing breaks: record_muscle is 2131363163, record_muscle_kg
   * 2131363164, record_muscle_kg_up_down 2131363165, and record_muscle_up_down 2131363166. The
   * partner sits at +3, because "_kg" sorts before "_up" ('k' 107 < 'u' 117).
   */
  public static final int record_muscle = 2131363163;

  public static final int record_muscle_kg = 2131363164;

  public static final int record_muscle_kg_up_down = 2131363165;

  public static final int record_muscle_up_down = 2131363166;

  /**
   * record_protein follows the same shifted pattern: base at 2131363167, _kg at +1, _kg_up_down at
   * +2, and _up_down at +3 (2131363170). Finding a partner as base + 1 would return the _kg id
   * here.
   */
  public static final int record_protein = 2131363167;

  public static final int record_protein_kg = 2131363168;

  public static final int record_protein_kg_up_down = 2131363169;

  public static final int record_protein_up_down = 2131363170;

  public static final int record_sms_kg = 2131363171;

  public static final int record_sms_kg_up_down = 2131363172;

  public static final int record_subcutaneousfat = 2131363173;

  public static final int record_subcutaneousfat_up_down = 2131363174;

  public static final int record_visceralfat = 2131363175;

  public static final int record_visceralfat_up_down = 2131363176;

  public static final int record_weight_kg = 2131363177;

  public static final int record_weight_kg_up_down = 2131363178;

  /**
   * recyclerView (2131363179), recycler_view (2131363188) and recyclerview (2131363189) are three
   * separate constants. The eight recycler_ names of other screens sort between the first and the
   * second.
   */
  public static final int recyclerView = 2131363179;

  public static final int recycler_market_detail_contents = 2131363180;

  public static final int recycler_market_info = 2131363181;

  public static final int recycler_market_list = 2131363182;

  public static final int recycler_market_option_select = 2131363183;

  public static final int recycler_order_cancel = 2131363184;

  public static final int recycler_order_detail = 2131363185;

  public static final int recycler_order_history = 2131363186;

  public static final int recycler_search_contents = 2131363187;

  public static final int recycler_view = 2131363188;

  public static final int recyclerview = 2131363189;

  public static final int refreshlayout = 2131363190;

  public static final int registMyRecomendCodeFrndCo = 2131363191;

  public static final int relation_recyclerview = 2131363192;

  public static final int relationtitleView = 2131363193;

  public static final int relative = 2131363194;

  /**
   * relativelayout_text2 to text4 take 2131363195 to 2131363197, and text44 follows at 2131363198
   * because a name that is a prefix of another sorts first.
   */
  public static final int relativelayout_text2 = 2131363195;

  public static final int relativelayout_text3 = 2131363196;

  public static final int relativelayout_text4 = 2131363197;

  public static final int relativelayout_text44 = 2131363198;

  public static final int reodrDlcsTotalAmt = 2131363199;

  public static final int reodrDlcsTotalAmtText = 2131363200;

  public static final int reply_title = 2131363201;

  public static final int reqDate = 2131363202;

  public static final int reqSMS = 2131363203;

  public static final int reqreSMS = 2131363204;

  public static final int requestMsg = 2131363205;

  public static final int restart = 2131363206;

  public static final int returnAddr = 2131363207;

  public static final int returnChgRsn = 2131363208;

  public static final int returnName = 2131363209;

  public static final int returnPhone = 2131363210;

  public static final int reverse = 2131363211;

  public static final int reviewEditView = 2131363212;

  public static final int reviewEmptView = 2131363213;

  public static final int reviewImageView = 2131363214;

  public static final int reviewInsert = 2131363215;

  public static final int reviewPager = 2131363216;

  public static final int reviewView = 2131363217;

  public static final int reviewWouPoint = 2131363218;

  public static final int reviewWouText = 2131363219;

  public static final int reviewWouView = 2131363220;

  public static final int revwPsbYnx = 2131363221;

  public static final int reward_button = 2131363222;

  public static final int reward_main_type_helpbanner = 2131363223;

  public static final int rg = 2131363224;

  public static final int rgsDttm = 2131363225;

  public static final int right = 2131363226;

  public static final int right_date = 2131363227;

  public static final int right_icon = 2131363228;

  public static final int right_side = 2131363229;

  public static final int rl_bottom_sheet = 2131363230;

  public static final int rl_top = 2131363231;

  public static final int rootView = 2131363232;

  public static final int root_container = 2131363233;

  public static final int roundCorner_back = 2131363234;

  public static final int roundCorner_bmi_front = 2131363235;

  public static final int roundCorner_bodyfat_front = 2131363236;

  public static final int roundCorner_sm_front = 2131363237;

  public static final int rounded = 2131363238;

  public static final int rtnPsbYnx = 2131363239;

  public static final int rv = 2131363240;

  public static final int salEdTextView = 2131363241;

  public static final int saveBtn = 2131363242;

  public static final int saveClover = 2131363243;

  public static final int save_non_transition_alpha = 2131363244;

  public static final int save_overlay_view = 2131363245;

  /**
   * sc_img1 to sc_img6 take 2131363246 to 2131363251, so sc_imgN = 2131363245 + N for N from 1 to
   * 6.
   */
  public static final int sc_img1 = 2131363246;

  public static final int sc_img2 = 2131363247;

  public static final int sc_img3 = 2131363248;

  public static final int sc_img4 = 2131363249;

  public static final int sc_img5 = 2131363250;

  public static final int sc_img6 = 2131363251;

  public static final int scale = 2131363252;

  public static final int scale_illust = 2131363253;

  public static final int scan_device = 2131363254;

  public static final int scratch_img_view = 2131363255;

  public static final int scratch_view_bottom = 2131363256;

  public static final int scratch_view_top_layout = 2131363257;

  public static final int scrchNm = 2131363258;

  public static final int screen = 2131363259;

  public static final int scroll = 2131363260;

  public static final int scrollIndicatorDown = 2131363261;

  public static final int scrollIndicatorUp = 2131363262;

  public static final int scrollView = 2131363263;

  public static final int scroll_market_info_card_benefit = 2131363264;

  public static final int scrollable = 2131363265;

  public static final int scroller_container = 2131363266;

  public static final int searchMarketLoading = 2131363267;

  public static final int searchMarketSortDate = 2131363268;

  public static final int searchMarketSortSal = 2131363269;

  public static final int searchView = 2131363270;

  public static final int search_badge = 2131363271;

  public static final int search_bar = 2131363272;

  public static final int search_button = 2131363273;

  public static final int search_close_btn = 2131363274;

  public static final int search_edit_frame = 2131363275;

  public static final int search_go_btn = 2131363276;

  public static final int search_layout = 2131363277;

  public static final int search_mag_icon = 2131363278;

  public static final int search_plate = 2131363279;

  public static final int search_src_text = 2131363280;

  public static final int search_voice_btn = 2131363281;

  public static final int seek_bar = 2131363282;

  public static final int sel_box = 2131363283;

  public static final int select_dialog_listview = 2131363284;

  public static final int select_list = 2131363285;

  /**
   * The four menus alternate with their _check ids: select_provision_menuN = 2131363286 + 2 × (N −
   * 1) and its _check is one more. For N = 4 that gives 2131363292 and 2131363293.
   */
  public static final int select_provision_menu1 = 2131363286;

  public static final int select_provision_menu1_check = 2131363287;

  public static final int select_provision_menu2 = 2131363288;

  public static final int select_provision_menu2_check = 2131363289;

  public static final int select_provision_menu3 = 2131363290;

  public static final int select_provision_menu3_check = 2131363291;

  public static final int select_provision_menu4 = 2131363292;

  public static final int select_provision_menu4_check = 2131363293;

  public static final int selected = 2131363294;

  public static final int selectlayout = 2131363295;

  public static final int selecttext = 2131363296;

  public static final int setting_logout_title = 2131363297;

  public static final int setting_provision_title = 2131363298;

  public static final int setting_push_title = 2131363299;

  public static final int setting_version_btn = 2131363300;

  public static final int sfatRt = 2131363301;

  public static final int share_btn = 2131363302;

  public static final int shortcut = 2131363303;

  public static final int shortcutRecyclerView = 2131363304;

  public static final int shortcutText = 2131363305;

  public static final int shortcutView = 2131363306;

  public static final int showCustom = 2131363307;

  public static final int showHome = 2131363308;

  public static final int showTitle = 2131363309;

  public static final int skipCollapsed = 2131363310;

  public static final int skmsWgt = 2131363311;

  public static final int skmsWgt_txt = 2131363312;

  public static final int slash = 2131363313;

  public static final int slide = 2131363314;

  public static final int slidedView = 2131363315;

  public static final int sliding_layout = 2131363316;

  public static final int smallLabel = 2131363317;

  public static final int smsNumber = 2131363318;

  public static final int snackbar_action = 2131363319;

  public static final int snackbar_text = 2131363320;

  public static final int snap = 2131363321;

  public static final int snapMargins = 2131363322;

  public static final int sort_date = 2131363323;

  public static final int sort_review = 2131363324;

  public static final int sort_views = 2131363325;

  public static final int sortheader = 2131363326;

  public static final int spacer = 2131363327;

  public static final int spherical_view = 2131363328;

  public static final int split_action_bar = 2131363329;

  public static final int spread = 2131363330;

  public static final int spread_inside = 2131363331;

  public static final int src_atop = 2131363332;

  public static final int src_in = 2131363333;

  public static final int src_over = 2131363334;

  public static final int standard = 2131363335;

  public static final int start = 2131363336;

  public static final int status_bar_latest_event_content = 2131363337;

  public static final int stlmTotalAmt = 2131363338;

  public static final int stretch = 2131363339;

  public static final int sub_title = 2131363340;

  public static final int submenuarrow = 2131363341;

  public static final int submit_area = 2131363342;

  public static final int subtitle = 2131363343;

  public static final int subtitleview = 2131363344;

  public static final int surface_view = 2131363345;

  public static final int sv = 2131363346;

  public static final int swipeMenuListView = 2131363347;

  public static final int swipe_layout = 2131363348;

  public static final int swipe_market_list = 2131363349;

  public static final int swipe_order_history = 2131363350;

  public static final int sxclCd = 2131363351;

  public static final int tabLayout = 2131363352;

  public static final int tabMode = 2131363353;

  /**
   * tabLayout (2131363352) and tab_layout (2131363354) are separate constants. tabMode sits
   * between them at 2131363353.
   */
  public static final int tab_layout = 2131363354;

  public static final int tab_layout_clover = 2131363355;

  public static final int tab_layout_event = 2131363356;

  public static final int tab_layout_record = 2131363357;

  public static final int tab_layout_search_category = 2131363358;

  public static final int tab_view = 2131363359;

  public static final int tag_accessibility_actions = 2131363360;

  public static final int tag_accessibility_clickable_spans = 2131363361;

  public static final int tag_accessibility_heading = 2131363362;

  public static final int tag_accessibility_pane_title = 2131363363;

  public static final int tag_best = 2131363364;

  public static final int tag_screen_reader_focusable = 2131363365;

  public static final int tag_transition_group = 2131363366;

  public static final int tag_unhandled_key_event_manager = 2131363367;

  public static final int tag_unhandled_key_listeners = 2131363368;

  public static final int tap_left_btn = 2131363369;

  public static final int tap_right_btn = 2131363370;

  public static final int telecom_picker = 2131363371;

  public static final int telecom_picker_select = 2131363372;

  public static final int termsCheakBox = 2131363373;

  public static final int termsMessage = 2131363374;

  public static final int termsMore = 2131363375;

  public static final int termsView = 2131363376;

  public static final int test_checkbox_android_button_tint = 2131363377;

  public static final int test_checkbox_app_button_tint = 2131363378;

  public static final int text = 2131363379;

  public static final int text01 = 2131363380;

  public static final int text2 = 2131363381;

  public static final int textEnd = 2131363382;

  public static final int textMarketOrderAddress = 2131363383;

  public static final int textMarketOrderAddressName = 2131363384;

  public static final int textMarketOrderAddressNamePhone = 2131363385;

  public static final int textMarketOrderCounselor = 2131363386;

  public static final int textSpacerNoButtons = 2131363387;

  public static final int textSpacerNoTitle = 2131363388;

  public static final int textStart = 2131363389;

  public static final int textView_price = 2131363390;

  public static final int textWatcher = 2131363391;

  /**
   * text_btn1 to text_btn4 take 2131363392 to 2131363395 in suffix order.
   */
  public static final int text_btn1 = 2131363392;

  public static final int text_btn2 = 2131363393;

  public static final int text_btn3 = 2131363394;

  public static final int text_btn4 = 2131363395;

  public static final int text_cancel_category = 2131363396;

  public static final int text_counsellor = 2131363397;

  public static final int text_counsellor_save = 2131363398;

  public static final int text_counsellor_select = 2131363399;

  public static final int text_dialog_alert_content = 2131363400;

  public static final int text_dialog_alert_message = 2131363401;

  public static final int text_dialog_alert_sub_title = 2131363402;

  public static final int text_dialog_alert_title = 2131363403;

  public static final int text_gender = 2131363404;

  public static final int text_input_end_icon = 2131363405;

  public static final int text_input_start_icon = 2131363406;

  public static final int text_inquiry = 2131363407;

  public static final int text_item_detail_best_line = 2131363408;

  public static final int text_item_detail_delivery = 2131363409;

  public static final int text_item_detail_delivery2 = 2131363410;

  public static final int text_item_detail_line = 2131363411;

  public static final int text_item_detail_point_benefit = 2131363412;

  public static final int text_item_detail_timer = 2131363413;

  public static final int text_item_market_best_brand = 2131363414;

  public static final int text_item_market_best_count = 2131363415;

  public static final int text_item_market_best_count_text = 2131363416;

  public static final int text_item_market_best_name = 2131363417;

  public static final int text_item_market_best_review_count = 2131363418;

  public static final int text_item_market_best_review_count_text = 2131363419;

  public static final int text_item_market_best_row = 2131363420;

  public static final int text_item_market_main_brand = 2131363421;

  public static final int text_item_market_main_count = 2131363422;

  public static final int text_item_market_main_count_text = 2131363423;

  public static final int text_item_market_main_name = 2131363424;

  public static final int text_item_market_main_tag_commission = 2131363425;

  public static final int text_item_market_option_btn_close = 2131363426;

  public static final int text_item_market_option_minus = 2131363427;

  public static final int text_item_market_option_name = 2131363428;

  public static final int text_item_market_option_number = 2131363429;

  public static final int text_item_market_option_plus = 2131363430;

  public static final int text_item_market_review_count = 2131363431;

  public static final int text_item_market_review_count_text = 2131363432;

  public static final int text_item_option_name = 2131363433;

  public static final int text_item_recent_word = 2131363434;

  public static final int text_item_review_date = 2131363435;

  public static final int text_item_review_user_message = 2131363436;

  public static final int text_item_review_user_name = 2131363437;

  public static final int text_item_select_salSspnYn = 2131363438;

  public static final int text_item_select_title = 2131363439;

  public static final int text_main_header_clova = 2131363440;

  public static final int text_main_navigation_bold = 2131363441;

  public static final int text_main_navigation_medium = 2131363442;

  public static final int text_market_access_agreement = 2131363443;

  public static final int text_market_basket = 2131363444;

  public static final int text_market_detail_payment = 2131363445;

  public static final int text_market_detail_point_rate = 2131363446;

  public static final int text_market_detail_sale_price = 2131363447;

  public static final int text_market_detail_sale_price_p = 2131363448;

  public static final int text_market_info_name = 2131363449;

  public static final int text_market_info_title = 2131363450;

  public static final int text_market_info_value = 2131363451;

  public static final int text_market_item_delivery = 2131363452;

  public static final int text_market_item_percent = 2131363453;

  public static final int text_market_item_price = 2131363454;

  public static final int text_market_item_sale_price = 2131363455;

  public static final int text_market_item_sale_price_won = 2131363456;

  public static final int text_market_order_info_save = 2131363457;

  public static final int text_market_order_user_address = 2131363458;

  public static final int text_market_order_user_address_name = 2131363459;

  public static final int text_market_order_user_address_phone = 2131363460;

  public static final int text_market_order_user_name = 2131363461;

  public static final int text_market_order_user_phone = 2131363462;

  public static final int text_market_payment = 2131363463;

  public static final int text_market_result_item_brand = 2131363464;

  public static final int text_market_result_item_count = 2131363465;

  public static final int text_market_result_item_count_text = 2131363466;

  public static final int text_market_result_item_name = 2131363467;

  public static final int text_market_result_item_percent = 2131363468;

  public static final int text_market_result_item_price = 2131363469;

  public static final int text_market_result_item_price_text = 2131363470;

  public static final int text_market_result_item_sale_price = 2131363471;

  public static final int text_market_result_tag_commission = 2131363472;

  public static final int text_market_review_count = 2131363473;

  public static final int text_nationality = 2131363474;

  public static final int text_order_cancel_bank_name = 2131363475;

  public static final int text_order_cancel_point = 2131363476;

  public static final int text_order_cancel_price = 2131363477;

  public static final int text_order_cancel_request = 2131363478;

  public static final int text_order_detail_counselor_name = 2131363479;

  public static final int text_order_detail_date = 2131363480;

  public static final int text_order_detail_delivery_address = 2131363481;

  public static final int text_order_detail_delivery_change = 2131363482;

  public static final int text_order_detail_delivery_message = 2131363483;

  public static final int text_order_detail_delivery_name = 2131363484;

  public static final int text_order_detail_delivery_phone = 2131363485;

  public static final int text_order_detail_delivery_price = 2131363486;

  public static final int text_order_detail_number = 2131363487;

  public static final int text_order_detail_point = 2131363488;

  public static final int text_order_detail_point_info = 2131363489;

  public static final int text_order_detail_price = 2131363490;

  public static final int text_order_detail_save_point = 2131363491;

  public static final int text_order_detail_stlmMthNm = 2131363492;

  /**
   * text_order_detail_stlmMthNm is 2131363492 and stlmMthdt1 to stlmMthdt5 follow at 2131363493 to
   * 2131363497, so stlmMthdtN = 2131363492 + N. The Nm name sorts first because 'N' (78) precedes
   * 'd' (100).
   */
  public static final int text_order_detail_stlmMthdt1 = 2131363493;

  public static final int text_order_detail_stlmMthdt2 = 2131363494;

  public static final int text_order_detail_stlmMthdt3 = 2131363495;

  public static final int text_order_detail_stlmMthdt4 = 2131363496;

  public static final int text_order_detail_stlmMthdt5 = 2131363497;

  public static final int text_order_detail_total_price = 2131363498;

  public static final int text_order_detail_type = 2131363499;

  public static final int text_order_detail_type_depositDttm = 2131363500;

  public static final int text_order_detail_type_sub = 2131363501;

  public static final int text_order_detail_type_text1 = 2131363502;

  public static final int text_order_detail_type_text2 = 2131363503;

  public static final int text_order_detail_user_email = 2131363504;

  public static final int text_order_detail_user_name = 2131363505;

  public static final int text_order_detail_user_phone = 2131363506;

  public static final int text_order_history_market = 2131363507;

  public static final int text_payment_account = 2131363508;

  public static final int text_payment_card = 2131363509;

  public static final int text_payment_kakao = 2131363510;

  public static final int text_payment_naver = 2131363511;

  public static final int text_payment_nice = 2131363512;

  public static final int text_payment_samsung = 2131363513;

  public static final int text_payment_save = 2131363514;

  public static final int text_search_content_result = 2131363515;

  public static final int text_search_content_result_name = 2131363516;

  public static final int text_search_content_result_title = 2131363517;

  public static final int text_search_content_title = 2131363518;

  public static final int text_search_market_result_count = 2131363519;

  public static final int text_seller_info1 = 2131363520;

  public static final int text_seller_info2 = 2131363521;

  public static final int text_shipping_input_address = 2131363522;

  public static final int text_shipping_input_del = 2131363523;

  public static final int text_shipping_input_message = 2131363524;

  public static final int text_shipping_input_save = 2131363525;

  public static final int text_webView_title = 2131363526;

  public static final int textinput_counter = 2131363527;

  public static final int textinput_error = 2131363528;

  public static final int textinput_helper_text = 2131363529;

  public static final int texture_view = 2131363530;

  public static final int textview = 2131363531;

  public static final int textviewMarketOrderProductCnt = 2131363532;

  /**
   * thumbanil (2131363533) and thumbnail (2131363534) are two separate constants with adjacent
   * values. Each must be referenced by its exact spelling.
   */
  public static final int thumbanil = 2131363533;

  public static final int thumbnail = 2131363534;

  public static final int time = 2131363535;

  public static final int timeView = 2131363536;

  public static final int time_textview = 2131363537;

  public static final int title = 2131363538;

  public static final int titleDividerNoCustom = 2131363539;

  /**
   * titleView (2131363540) and titleview (2131363547) are distinct, with title_1 to title_3,
   * title_template, title_txt and titletext sorting between them.
   */
  public static final int titleView = 2131363540;

  public static final int title_1 = 2131363541;

  public static final int title_2 = 2131363542;

  public static final int title_3 = 2131363543;

  public static final int title_template = 2131363544;

  public static final int title_txt = 2131363545;

  public static final int titletext = 2131363546;

  public static final int titleview = 2131363547;

  public static final int tltle = 2131363548;

  public static final int toast_btn = 2131363549;

  public static final int todayAtendRewardPointCo = 2131363550;

  public static final int todayAtendRewardPointCo_layout = 2131363551;

  public static final int toolbar = 2131363552;

  public static final int top = 2131363553;

  public static final int topLayout = 2131363554;

  public static final int topPanel = 2131363555;

  public static final int top_sc_layout = 2131363556;

  public static final int totalAmtTextView = 2131363557;

  public static final int totalClover = 2131363558;

  public static final int totalExpectBtpnPymtTextView = 2131363559;

  public static final int totalLprcAmtTextView = 2131363560;

  public static final int totalLprcAmtTextViewWon = 2131363561;

  public static final int totalMonAcmlBtPt = 2131363562;

  public static final int touch_outside = 2131363563;

  public static final int trRsnTxt = 2131363564;

  public static final int transition_current_scene = 2131363565;

  public static final int transition_layout_save = 2131363566;

  public static final int transition_position = 2131363567;

  public static final int transition_scene_layoutid_cache = 2131363568;

  public static final int transition_transform = 2131363569;

  public static final int tv = 2131363570;

  public static final int tv1 = 2131363571;

  public static final int tv2 = 2131363572;

  public static final int tv3 = 2131363573;

  public static final int tv_address = 2131363574;

  public static final int tv_ansrDttm = 2131363575;

  public static final int tv_ansrTxt = 2131363576;

  public static final int tv_arrow = 2131363577;

  public static final int tv_background = 2131363578;

  public static final int tv_basket_title = 2131363579;

  public static final int tv_boss_name = 2131363580;

  public static final int tv_buy = 2131363581;

  public static final int tv_caQustTxt = 2131363582;

  /**
   * Assigned 2131363583 in the static block, between tv_caQustTxt (2131363582) and tv_cancel_point
   * (2131363584). Because a literal does not initialize it, tools that only track compile-time
   * constants will not see this value inlined into callers.
   */
  public static final int tv_cancel;

  public static final int tv_cancel_point = 2131363584;

  public static final int tv_cancel_price = 2131363585;

  public static final int tv_cancel_total_price = 2131363586;

  public static final int tv_change = 2131363587;

  public static final int tv_change_addr = 2131363588;

  public static final int tv_change_delivery_total_price = 2131363589;

  public static final int tv_check = 2131363590;

  public static final int tv_com_num = 2131363591;

  public static final int tv_count = 2131363592;

  public static final int tv_del_payment = 2131363593;

  public static final int tv_delete = 2131363594;

  public static final int tv_delivery = 2131363595;

  public static final int tv_delivery_free = 2131363596;

  public static final int tv_delivery_price = 2131363597;

  public static final int tv_discount_price = 2131363598;

  public static final int tv_email = 2131363599;

  public static final int tv_go_market = 2131363600;

  public static final int tv_info = 2131363601;

  public static final int tv_item_all_row = 2131363602;

  public static final int tv_item_discont = 2131363603;

  public static final int tv_item_discont_won = 2131363604;

  public static final int tv_item_name = 2131363605;

  public static final int tv_item_name_sub = 2131363606;

  public static final int tv_item_not_discont = 2131363607;

  public static final int tv_item_note = 2131363608;

  public static final int tv_link = 2131363609;

  public static final int tv_modify = 2131363610;

  public static final int tv_name = 2131363611;

  public static final int tv_null_ansrTxt = 2131363612;

  public static final int tv_num = 2131363613;

  /**
   * Gets 2131363614 from the static block, between tv_num (2131363613) and tv_ord_cancel
   * (2131363615), and is the last of the twelve bare-declared fields.
   */
  public static final int tv_ok;

  public static final int tv_ord_cancel = 2131363615;

  public static final int tv_payment_name = 2131363616;

  public static final int tv_payment_success = 2131363617;

  public static final int tv_phone_num = 2131363618;

  public static final int tv_point = 2131363619;

  public static final int tv_point_save = 2131363620;

  public static final int tv_prd_price = 2131363621;

  public static final int tv_price = 2131363622;

  public static final int tv_pw_noti = 2131363623;

  public static final int tv_re_pw_noti = 2131363624;

  public static final int tv_report = 2131363625;

  public static final int tv_return_addr = 2131363626;

  public static final int tv_return_delivery = 2131363627;

  public static final int tv_return_info = 2131363628;

  public static final int tv_save_point = 2131363629;

  public static final int tv_sel_del = 2131363630;

  public static final int tv_select = 2131363631;

  public static final int tv_select_item_count = 2131363632;

  public static final int tv_select_item_name = 2131363633;

  public static final int tv_sell_name = 2131363634;

  public static final int tv_sell_num = 2131363635;

  public static final int tv_sub_name = 2131363636;

  public static final int tv_sub_title = 2131363637;

  public static final int tv_tag = 2131363638;

  public static final int tv_title = 2131363639;

  public static final int tv_tool_tip = 2131363640;

  public static final int tv_total_price = 2131363641;

  public static final int tv_total_price1 = 2131363642;

  public static final int tv_total_won = 2131363643;

  public static final int tv_type = 2131363644;

  public static final int tx_bank = 2131363645;

  public static final int txt1 = 2131363646;

  public static final int txt_clover = 2131363647;

  public static final int txt_code = 2131363648;

  public static final int txt_contents_reference = 2131363649;

  public static final int txt_contents_reference2 = 2131363650;

  public static final int txt_order = 2131363651;

  public static final int txt_point_ramanin_time = 2131363652;

  public static final int txt_recnt = 2131363653;

  public static final int txt_time = 2131363654;

  public static final int type_textview = 2131363655;

  public static final int unchecked = 2131363656;

  public static final int uniform = 2131363657;

  public static final int unlabeled = 2131363658;

  public static final int up = 2131363659;

  public static final int url = 2131363660;

  public static final int useBpnt = 2131363661;

  public static final int useBtn = 2131363662;

  public static final int useClover = 2131363663;

  public static final int useLogo = 2131363664;

  public static final int useYn = 2131363665;

  public static final int useYnimg = 2131363666;

  /**
   * userRevwYnD, userRevwYnM and userRevwYnR take 2131363667 to 2131363669, ordered by their final
   * letter.
   */
  public static final int userRevwYnD = 2131363667;

  public static final int userRevwYnM = 2131363668;

  public static final int userRevwYnR = 2131363669;

  public static final int user_admin_btn = 2131363670;

  public static final int user_center_view = 2131363671;

  public static final int user_date = 2131363672;

  public static final int user_id = 2131363673;

  public static final int user_id_delete = 2131363674;

  public static final int user_id_error = 2131363675;

  public static final int user_id_guide = 2131363676;

  public static final int user_key = 2131363677;

  public static final int user_name = 2131363678;

  public static final int user_pw = 2131363679;

  public static final int user_pw_delete = 2131363680;

  public static final int user_ranking_point = 2131363681;

  public static final int user_re_pw = 2131363682;

  public static final int user_re_pw_delete = 2131363683;

  public static final int usercenter_btn = 2131363684;

  public static final int usercenter_call = 2131363685;

  public static final int usercenter_provision_title_sub1 = 2131363686;

  public static final int usercenter_provision_title_sub2 = 2131363687;

  public static final int usercenter_provision_title_sub3 = 2131363688;

  public static final int usercenter_provision_title_sub4 = 2131363689;

  /**
   * usercenter_title_1 and _2 (2131363690, 2131363691) come after the usercenter_provision_ names
   * because 'p' sorts before 't'.
   */
  public static final int usercenter_title_1 = 2131363690;

  public static final int usercenter_title_2 = 2131363691;

  public static final int vfatIxnbVl = 2131363692;

  public static final int videoLayout = 2131363693;

  public static final int videoRootLayout = 2131363694;

  public static final int video_cnts_views = 2131363695;

  public static final int video_comment_cnt = 2131363696;

  public static final int video_current_time = 2131363697;

  public static final int video_duration = 2131363698;

  public static final int video_img = 2131363699;

  public static final int video_name = 2131363700;

  public static final int video_state = 2131363701;

  public static final int video_title = 2131363702;

  public static final int video_url = 2131363703;

  public static final int view = 2131363704;

  /**
   * view is 2131363704 and view1 to view3 follow at 2131363705 to 2131363707, so viewN = view + N
   * here.
   */
  public static final int view1 = 2131363705;

  public static final int view2 = 2131363706;

  public static final int view3 = 2131363707;

  public static final int viewItemCount = 2131363708;

  public static final int viewPager = 2131363709;

  public static final int view_bank_info = 2131363710;

  public static final int view_delivery_info = 2131363711;

  public static final int view_item_all_row = 2131363712;

  public static final int view_item_change_info = 2131363713;

  public static final int view_item_container = 2131363714;

  public static final int view_item_count = 2131363715;

  public static final int view_item_list = 2131363716;

  public static final int view_item_return_info = 2131363717;

  public static final int view_loading = 2131363718;

  public static final int view_market_offer_agreement = 2131363719;

  public static final int view_offset_helper = 2131363720;

  public static final int view_pager = 2131363721;

  public static final int view_payment_info = 2131363722;

  public static final int view_payment_type = 2131363723;

  public static final int view_top = 2131363724;

  public static final int viewpager = 2131363725;

  public static final int visible = 2131363726;

  /**
   * webView (2131363727) and webview (2131363729) are distinct constants, with web_image between
   * them at 2131363728.
   */
  public static final int webView = 2131363727;

  public static final int web_image = 2131363728;

  public static final int webview = 2131363729;

  /**
   * Each week_ name is followed at +1 by its _line partner, and the groups are in name order: fri
   * (2131363730), mon, sat, sun, thu, tue, wed (2131363742). Calendar order cannot be derived from
   * these values, so code walking the week must list the fields in the order it wants.
   */
  public static final int week_fri = 2131363730;

  public static final int week_fri_line = 2131363731;

  public static final int week_mon = 2131363732;

  public static final int week_mon_line = 2131363733;

  public static final int week_sat = 2131363734;

  public static final int week_sat_line = 2131363735;

  public static final int week_sun = 2131363736;

  public static final int week_sun_line = 2131363737;

  public static final int week_thu = 2131363738;

  public static final int week_thu_line = 2131363739;

  public static final int week_tue = 2131363740;

  public static final int week_tue_line = 2131363741;

  public static final int week_wed = 2131363742;

  public static final int week_wed_line = 2131363743;

  public static final int weightCheck = 2131363744;

  public static final int weight_add_no_btn = 2131363745;

  public static final int weight_age = 2131363746;

  public static final int weight_bluetooth_off = 2131363747;

  public static final int weight_bluetooth_on = 2131363748;

  public static final int weight_check_layout = 2131363749;

  public static final int weight_content = 2131363750;

  public static final int weight_device_add_txt = 2131363751;

  public static final int weight_device_null = 2131363752;

  public static final int weight_intro_detail_link = 2131363753;

  public static final int weight_intro_link = 2131363754;

  public static final int weight_intro_point = 2131363755;

  public static final int weight_intro_start_btn = 2131363756;

  public static final int weight_key = 2131363757;

  public static final int weight_layout = 2131363758;

  public static final int weight_layout_bluetooth = 2131363759;

  public static final int weight_measure = 2131363760;

  public static final int weight_monthdata_null_layout = 2131363761;

  public static final int weight_null_iot_add_btn = 2131363762;

  public static final int weight_null_layout = 2131363763;

  public static final int weight_null_setting_btn = 2131363764;

  public static final int weight_ok_btn = 2131363765;

  public static final int weight_one = 2131363766;

  public static final int weight_pen_icon = 2131363767;

  public static final int weight_recode_btn = 2131363768;

  /**
   * The weight_record_ names do not line up with the record_ names at a fixed distance.
   * weight_record_age − record_age is 2131363769 − 2131363150 = 619, but weight_record_moisture −
   * record_moisture is 2131363776 − 2131363161 = 615, because weight_record_layout and
   * weight_record_list sort into the middle.
   */
  public static final int weight_record_age = 2131363769;

  public static final int weight_record_bmi = 2131363770;

  public static final int weight_record_bmr_kcal = 2131363771;

  public static final int weight_record_bodyfat_percent = 2131363772;

  public static final int weight_record_bonemass = 2131363773;

  public static final int weight_record_layout = 2131363774;

  public static final int weight_record_list = 2131363775;

  public static final int weight_record_moisture = 2131363776;

  public static final int weight_record_muscle = 2131363777;

  public static final int weight_record_muscle_kg = 2131363778;

  public static final int weight_record_null = 2131363779;

  public static final int weight_record_protein = 2131363780;

  public static final int weight_record_protein_kg = 2131363781;

  public static final int weight_record_remove_cancel_btn = 2131363782;

  public static final int weight_record_remove_ok_btn = 2131363783;

  public static final int weight_record_reset = 2131363784;

  public static final int weight_record_reset_week_month = 2131363785;

  public static final int weight_record_sms_kg = 2131363786;

  public static final int weight_record_subcutaneousfat = 2131363787;

  public static final int weight_record_title = 2131363788;

  public static final int weight_record_visceralfat = 2131363789;

  public static final int weight_record_weight_kg = 2131363790;

  public static final int weight_reset_layout = 2131363791;

  public static final int weight_reset_recode_btn = 2131363792;

  public static final int weight_setting_device_add = 2131363793;

  public static final int weight_sex = 2131363794;

  public static final int weight_two = 2131363795;

  public static final int weight_view = 2131363796;

  public static final int weight_weekdata_null_layout = 2131363797;

  public static final int weight_weekdata_null_recode_btn = 2131363798;

  public static final int when_playing = 2131363799;

  public static final int wide = 2131363800;

  public static final int withText = 2131363801;

  public static final int wrap = 2131363802;

  public static final int wrap_content = 2131363803;

  public static final int youtube_button = 2131363804;

  public static final int youtube_img = 2131363805;

  public static final int youtube_thumbnail_item_blog_video = 2131363806;

  public static final int youtube_webview = 2131363807;

  public static final int yyyyMM = 2131363808;

  /**
   * The highest value, 2131363809, which is ALT plus 2017. A field added after zoom would continue
   * the run at 2131363810 without disturbing existing values, whereas an insertion anywhere else
   * shifts everything after it.
   */
  public static final int zoom = 2131363809;

  static {
    // The static block runs once, during class initialization, triggered by the first read of any
    // of these twelve fields. Assignments go in ascending value order. None reads another field,
    // so reordering them changes no value, but each must stay to satisfy definite assignment.
    btn_customer_center = 2131362030;
    // Fills 2131362107 for btn_question, keeping the run unbroken between btn_progress and
    // btn_quiz_check.
    btn_question = 2131362107;
    // Fills 2131362118 for btn_share_info, between btn_share (2131362117) and btn_shipping_back
    // (2131362119).
    btn_share_info = 2131362118;
    // ll_1 to ll_3 take three consecutive values, 2131362749 to 2131362751, the slots left open
    // between live_video_indicator and ll_body.
    ll_1 = 2131362749;
    ll_2 = 2131362750;
    ll_3 = 2131362751;
    // These three lines fill 2131362756 to 2131362758, the gap between ll_center (2131362755) and
    // ll_counsellor (2131362759).
    ll_change = 2131362756;
    ll_check = 2131362757;
    ll_counsel_info = 2131362758;
    // Fills 2131362767, the single slot between ll_return and ll_select_item.
    ll_select = 2131362767;
    // Fills 2131363583 for tv_cancel. Like the other eleven, the value is written only here, so
    // this line and not the declaration is where it changes.
    tv_cancel = 2131363583;
    // Fills 2131363614 for tv_ok, the last gap in the run. When this block finishes, every field
    // in the table holds its final value.
    tv_ok = 2131363614;
  }
}
