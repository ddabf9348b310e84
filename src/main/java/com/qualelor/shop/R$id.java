/*
 * Defines a fixed table of named int constants that other code reads as identifiers; the class has
 * no methods, no mutable state and no required call order. Values start at 2131296256 for ALT and
 * rise by exactly one per declaration to 2131296885 for year, so the 630 constants form one
 * unbroken, duplicate-free block. Names are ordered by character code, so uppercase letters sort
 * before underscore and underscore sorts before lowercase letters. Because every field is a static
 * final int set from a literal, Java copies each value into any class that reads it when that
 * class is compiled.
 */
package com.qualelor.shop;

/**
 * Declared final, so nothing can extend it. With no constructor written, Java supplies a public
 * no-argument one. An instance would still hold nothing, because every member is static and is
 * read through the class name.
 */
public final class R$id {
    /**
     * Lowest value in the block; any other constant equals 2131296256 plus its distance in
     * declarations from here, so SHIFT, four declarations later, is 2131296260. These
     * all-uppercase names come first only because capital letters have lower character codes than
     * any lowercase letter or underscore.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296257;
    public static final int FUNCTION = 2131296258;
    public static final int META = 2131296259;
    public static final int SHIFT = 2131296260;
    public static final int SYM = 2131296261;
    /**
     * Sorts ahead of action_bar because the digit '0' (code 48) is lower than '_' (code 95); the
     * same per-character comparison decides every position in the table.
     */
    public static final int action0 = 2131296262;
    /**
     * The action_ names run from action_bar at 2131296263 to action_text at 2131296279. The plain
     * name actions follows at 2131296280, since 's' (115) sorts after '_' (95), making eighteen
     * consecutive values that begin with "action".
     */
    public static final int action_bar = 2131296263;
    public static final int action_bar_activity_content = 2131296264;
    public static final int action_bar_container = 2131296265;
    public static final int action_bar_root = 2131296266;
    public static final int action_bar_spinner = 2131296267;
    public static final int action_bar_subtitle = 2131296268;
    public static final int action_bar_title = 2131296269;
    public static final int action_container = 2131296270;
    public static final int action_context_bar = 2131296271;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_menu_divider = 2131296274;
    public static final int action_menu_presenter = 2131296275;
    public static final int action_mode_bar = 2131296276;
    public static final int action_mode_bar_stub = 2131296277;
    public static final int action_mode_close_button = 2131296278;
    public static final int action_text = 2131296279;
    public static final int actions = 2131296280;
    public static final int activity_chooser_view_content = 2131296281;
    /**
     * Adding a name in sorted position would need a value already in use (a new name just before
     * add would want 2131296282, which add holds). Keeping the run contiguous then means
     * renumbering every later constant, and since the values are inlined, every class that reads a
     * shifted constant must be recompiled or it keeps the old number.
     */
    public static final int add = 2131296282;
    public static final int address_list = 2131296283;
    public static final int adjust_height = 2131296284;
    public static final int adjust_width = 2131296285;
    public static final int alertTitle = 2131296286;
    public static final int all = 2131296287;
    /**
     * As constant variables, these fields may be used as switch case labels. No two share a value,
     * so a switch that lists, say, always (2131296288) and never (2131296579) together compiles
     * without a duplicate-label error.
     */
    public static final int always = 2131296288;
    public static final int am_pm = 2131296289;
    public static final int amu_text = 2131296290;
    /**
     * appBar (2131296291) comes before app_container (2131296292) and app_toolbar (2131296293)
     * because uppercase 'B' sorts below '_'. A camel-case name therefore appears ahead of its
     * underscore-separated relatives.
     */
    public static final int appBar = 2131296291;
    public static final int app_container = 2131296292;
    public static final int app_toolbar = 2131296293;
    public static final int async = 2131296294;
    public static final int auto = 2131296295;
    public static final int barrier = 2131296296;
    public static final int beginning = 2131296297;
    public static final int blocking = 2131296298;
    public static final int bottom = 2131296299;
    /**
     * Names spelled btn plus a capital run from btnAction at 2131296300 to btnSubmit at
     * 2131296315, sixteen values, before any btn_ name. Capital letters precede '_', so btn_10_min
     * starts the underscore group at 2131296316.
     */
    public static final int btnAction = 2131296300;
    public static final int btnCallSupport = 2131296301;
    /**
     * btnCancel is 2131296302 while btn_cancel is 2131296323, twenty-one apart. Near-identical
     * spellings here are separate constants, and picking the wrong spelling yields a different int
     * with no compile error.
     */
    public static final int btnCancel = 2131296302;
    public static final int btnChange = 2131296303;
    public static final int btnChangeLanguage = 2131296304;
    public static final int btnClear = 2131296305;
    public static final int btnClose = 2131296306;
    /**
     * Three spellings of one word hold three values: btnConfirm 2131296307, btn_Confirm 2131296320
     * and btn_confirm 2131296332. Any comparison against one of them fails for the other two.
     */
    public static final int btnConfirm = 2131296307;
    public static final int btnDelete = 2131296308;
    public static final int btnEdit = 2131296309;
    public static final int btnLogout = 2131296310;
    public static final int btnPauseOrder = 2131296311;
    public static final int btnSave = 2131296312;
    public static final int btnSend = 2131296313;
    public static final int btnSignIn = 2131296314;
    public static final int btnSubmit = 2131296315;
    /**
     * Digits compare one character at a time, not as numbers. The order is btn_10_min
     * (2131296316), btn_15_min, btn_20_min, then btn_5_min (2131296319), because '5' outranks '1'
     * and '2'. The constant naming the smallest number therefore holds the largest of the four
     * values.
     */
    public static final int btn_10_min = 2131296316;
    public static final int btn_15_min = 2131296317;
    public static final int btn_20_min = 2131296318;
    public static final int btn_5_min = 2131296319;
    public static final int btn_Confirm = 2131296320;
    public static final int btn_add_more = 2131296321;
    public static final int btn_available = 2131296322;
    public static final int btn_cancel = 2131296323;
    public static final int btn_cancel_delay = 2131296324;
    public static final int btn_cancel_dont_have_enough = 2131296325;
    public static final int btn_cancel_order = 2131296326;
    public static final int btn_cancel_other = 2131296327;
    public static final int btn_cancel_problem_with_staff = 2131296328;
    public static final int btn_category = 2131296329;
    public static final int btn_choose = 2131296330;
    public static final int btn_close = 2131296331;
    public static final int btn_confirm = 2131296332;
    public static final int btn_confirm_delay = 2131296333;
    /**
     * The same character-by-character rule places btn_delay_5min last: btn_delay_10min is
     * 2131296334, 20min 2131296335, 30min 2131296336 and 5min 2131296337. A loop over these values
     * in numeric order does not visit them in order of the minutes their names show.
     */
    public static final int btn_delay_10min = 2131296334;
    public static final int btn_delay_20min = 2131296335;
    public static final int btn_delay_30min = 2131296336;
    public static final int btn_delay_5min = 2131296337;
    public static final int btn_delete = 2131296338;
    public static final int btn_dislike = 2131296339;
    public static final int btn_edit = 2131296340;
    public static final int btn_like = 2131296341;
    public static final int btn_location = 2131296342;
    public static final int btn_menu = 2131296343;
    public static final int btn_menu_availability = 2131296344;
    public static final int btn_menu_editor = 2131296345;
    public static final int btn_pause_new_order = 2131296346;
    public static final int btn_ready_for_pickup = 2131296347;
    public static final int btn_save = 2131296348;
    public static final int btn_store = 2131296349;
    public static final int btn_today = 2131296350;
    public static final int btn_trash = 2131296351;
    public static final int btn_unavailable_infinitely = 2131296352;
    public static final int btn_unavailable_today = 2131296353;
    public static final int btn_update = 2131296354;
    public static final int btn_visibility = 2131296355;
    /**
     * Follows btn_visibility (2131296355) at 2131296356 because 'u' sorts after 't'. Every name
     * beginning "btn" therefore lies between btnAction and this one.
     */
    public static final int buttonPanel = 2131296356;
    public static final int cancel_action = 2131296357;
    public static final int card_view = 2131296358;
    public static final int cell_monogram_container = 2131296359;
    public static final int cell_rv_preparing_main = 2131296360;
    public static final int cell_rv_preparing_scheduled_main = 2131296361;
    public static final int center = 2131296362;
    /**
     * A name that is a prefix of others sorts first, then capital continuations, then underscore
     * ones. The run is center 2131296362, centerCrop 2131296363, centerInside 2131296364,
     * center_horizontal 2131296365 and center_vertical 2131296366.
     */
    public static final int centerCrop = 2131296363;
    public static final int centerInside = 2131296364;
    public static final int center_horizontal = 2131296365;
    public static final int center_vertical = 2131296366;
    public static final int chains = 2131296367;
    public static final int checkbox = 2131296368;
    public static final int chooseProfilePicture = 2131296369;
    public static final int choose_options = 2131296370;
    public static final int chronometer = 2131296371;
    public static final int clip_horizontal = 2131296372;
    public static final int clip_vertical = 2131296373;
    public static final int collapseActionView = 2131296374;
    public static final int container = 2131296375;
    public static final int container_cell_preparing = 2131296376;
    public static final int content = 2131296377;
    public static final int contentPanel = 2131296378;
    public static final int content_container = 2131296379;
    public static final int coordinator = 2131296380;
    /**
     * Password-entry names are separate constants: current_password is 2131296381 but
     * etxCurrentPassword is 2131296427, and new_password is 2131296580 but etxNewPassword is
     * 2131296430. None of them equals another.
     */
    public static final int current_password = 2131296381;
    public static final int custom = 2131296382;
    public static final int customPanel = 2131296383;
    public static final int dark = 2131296384;
    public static final int dataBinding = 2131296385;
    public static final int day = 2131296386;
    public static final int decor_content_parent = 2131296387;
    public static final int default_activity_button = 2131296388;
    public static final int deliveryStatus = 2131296389;
    public static final int design_bottom_sheet = 2131296390;
    public static final int design_menu_item_action_area = 2131296391;
    public static final int design_menu_item_action_area_stub = 2131296392;
    public static final int design_menu_item_text = 2131296393;
    public static final int design_navigation_view = 2131296394;
    public static final int detail_container = 2131296395;
    public static final int dimensions = 2131296396;
    public static final int direct = 2131296397;
    public static final int disableHome = 2131296398;
    public static final int division_line = 2131296399;
    /**
     * The driver names mix spellings with distinct values: driverInfoLayout 2131296401 versus
     * driver_info_layout 2131296406, and driverProfile 2131296404 versus driver_profile
     * 2131296407. driverInfo itself is 2131296400.
     */
    public static final int driverInfo = 2131296400;
    public static final int driverInfoLayout = 2131296401;
    public static final int driverName = 2131296402;
    public static final int driverNumber = 2131296403;
    public static final int driverProfile = 2131296404;
    public static final int driver_container = 2131296405;
    public static final int driver_info_layout = 2131296406;
    public static final int driver_profile = 2131296407;
    /**
     * Email-related values spread widely through the table because they sort under different first
     * letters: editEmail 2131296408, email 2131296419, etxEmail 2131296428, textEmail 2131296732
     * and tvEmail 2131296783.
     */
    public static final int editEmail = 2131296408;
    public static final int editGender = 2131296409;
    public static final int editName = 2131296410;
    public static final int editPassword = 2131296411;
    public static final int editPhone = 2131296412;
    public static final int edit_flavor = 2131296413;
    public static final int edit_from = 2131296414;
    public static final int edit_name_in_chinese = 2131296415;
    public static final int edit_name_in_khmer = 2131296416;
    public static final int edit_query = 2131296417;
    public static final int edit_to = 2131296418;
    public static final int email = 2131296419;
    public static final int emailNotYetSet = 2131296420;
    public static final int end = 2131296421;
    public static final int end_padder = 2131296422;
    public static final int enterAlways = 2131296423;
    public static final int enterAlwaysCollapsed = 2131296424;
    public static final int et_cancel_write_here = 2131296425;
    public static final int etxConfirmPassword = 2131296426;
    public static final int etxCurrentPassword = 2131296427;
    public static final int etxEmail = 2131296428;
    public static final int etxName = 2131296429;
    public static final int etxNewPassword = 2131296430;
    public static final int etxNewPhone = 2131296431;
    public static final int etxPassword = 2131296432;
    public static final int etxPhone = 2131296433;
    public static final int etxPhoneNumber = 2131296434;
    public static final int etxPinCode = 2131296435;
    public static final int exitUntilCollapsed = 2131296436;
    public static final int expand_activities_button = 2131296437;
    public static final int expanded_menu = 2131296438;
    public static final int fill = 2131296439;
    public static final int fill_horizontal = 2131296440;
    public static final int fill_vertical = 2131296441;
    public static final int filled = 2131296442;
    public static final int fitBottomStart = 2131296443;
    public static final int fitCenter = 2131296444;
    public static final int fitEnd = 2131296445;
    public static final int fitStart = 2131296446;
    public static final int fitXY = 2131296447;
    public static final int fixed = 2131296448;
    public static final int focusCrop = 2131296449;
    public static final int forever = 2131296450;
    public static final int frameLayoutMenuAvailability = 2131296451;
    public static final int frameLayoutMenuEditor = 2131296452;
    public static final int gender = 2131296453;
    public static final int genderNotYetSet = 2131296454;
    public static final int ghost_view = 2131296455;
    /**
     * Any int between 2131296256 and 2131296885 inclusive matches exactly one name here, found by
     * subtracting 2131296256 and counting that many declarations from ALT. An int outside that
     * range matches none; this constant, for example, is 200 past ALT.
     */
    public static final int glide_custom_view_target_tag = 2131296456;
    public static final int gone = 2131296457;
    public static final int group_divider = 2131296458;
    public static final int groups = 2131296459;
    public static final int header = 2131296460;
    public static final int history_detail_container = 2131296461;
    public static final int home = 2131296462;
    public static final int homeAsUp = 2131296463;
    public static final int hour = 2131296464;
    public static final int hybrid = 2131296465;
    public static final int ic_approved = 2131296466;
    public static final int ic_pending = 2131296467;
    public static final int ic_request_approval = 2131296468;
    public static final int icon = 2131296469;
    public static final int icon_group = 2131296470;
    public static final int icon_only = 2131296471;
    public static final int ifRoom = 2131296472;
    public static final int image = 2131296473;
    public static final int imageReady = 2131296474;
    /**
     * The numbered names sort as text: imageView13 (2131296475) through imageView16 (2131296478),
     * then imageView2 (2131296479), imageView7 and imageView9 (2131296481). imageView2 is
     * therefore larger than imageView16.
     */
    public static final int imageView13 = 2131296475;
    public static final int imageView14 = 2131296476;
    public static final int imageView15 = 2131296477;
    public static final int imageView16 = 2131296478;
    public static final int imageView2 = 2131296479;
    public static final int imageView7 = 2131296480;
    public static final int imageView9 = 2131296481;
    /**
     * image_ready is 2131296482, eight above imageReady at 2131296474. The capital-letter form
     * sorts first, and all imageView names fall between the two.
     */
    public static final int image_ready = 2131296482;
    public static final int image_ready_cover = 2131296483;
    public static final int image_ready_cover_gray = 2131296484;
    public static final int image_ready_gray = 2131296485;
    public static final int image_view_crop = 2131296486;
    public static final int image_view_logo = 2131296487;
    public static final int image_view_state_aspect_ratio = 2131296488;
    public static final int image_view_state_rotate = 2131296489;
    public static final int image_view_state_scale = 2131296490;
    public static final int imgClose = 2131296491;
    public static final int imgIcon = 2131296492;
    public static final int imgProfilePicture = 2131296493;
    public static final int img_image = 2131296494;
    public static final int img_product = 2131296495;
    public static final int img_sub_image = 2131296496;
    public static final int img_visibility = 2131296497;
    public static final int info = 2131296498;
    /**
     * Three spellings differing only in case or underscore hold three values: infoView 2131296499,
     * info_view 2131296503 and infoview_prepare 2131296504. Capital 'V' sorts before '_', and '_'
     * before lowercase 'v'.
     */
    public static final int infoView = 2131296499;
    public static final int infoViewHistory = 2131296500;
    public static final int infoViewPassword = 2131296501;
    public static final int infoViewPhone = 2131296502;
    public static final int info_view = 2131296503;
    public static final int infoview_prepare = 2131296504;
    public static final int invisible = 2131296505;
    public static final int is_this_required = 2131296506;
    public static final int italic = 2131296507;
    public static final int item_touch_helper_previous_elevation = 2131296508;
    public static final int ivPauseOrder = 2131296509;
    public static final int iv_close = 2131296510;
    public static final int iv_expanded = 2131296511;
    public static final int iv_language = 2131296512;
    public static final int iv_profile = 2131296513;
    public static final int iv_toExpand = 2131296514;
    public static final int iv_toolbar_back = 2131296515;
    public static final int iv_toolbar_problem = 2131296516;
    /**
     * Starts with lowercase 'l' followed by capital 'L'. Because 'L' (76) is lower than 'a' (97),
     * both lLayout names (2131296517 and 2131296518) precede labeled at 2131296519.
     */
    public static final int lLayout_itemActionSheet = 2131296517;
    public static final int lLayout_viewActionSheet = 2131296518;
    public static final int labeled = 2131296519;
    public static final int largeLabel = 2131296520;
    public static final int layout = 2131296521;
    public static final int layoutBottomSheet = 2131296522;
    public static final int layoutButton = 2131296523;
    public static final int layoutInfo = 2131296524;
    /**
     * Camel-case continuations of layout come first: layout 2131296521, layoutBottomSheet
     * 2131296522, layoutButton 2131296523 and layoutInfo 2131296524. Only then does the underscore
     * run begin here at 2131296525.
     */
    public static final int layout_add_image = 2131296525;
    public static final int layout_add_sub_image = 2131296526;
    public static final int layout_aspect_ratio = 2131296527;
    public static final int layout_cancel_order = 2131296528;
    public static final int layout_category = 2131296529;
    public static final int layout_contact_the_customer = 2131296530;
    public static final int layout_count = 2131296531;
    public static final int layout_delay_order = 2131296532;
    public static final int layout_expanse = 2131296533;
    public static final int layout_item_fee = 2131296534;
    public static final int layout_modifiers = 2131296535;
    public static final int layout_my_store = 2131296536;
    /**
     * The five layout_no_data names fill 2131296537 through 2131296541 in a row. The bare name
     * comes first because it is a prefix of the other four.
     */
    public static final int layout_no_data = 2131296537;
    public static final int layout_no_data_history = 2131296538;
    public static final int layout_no_data_monogram = 2131296539;
    public static final int layout_no_data_pickup = 2131296540;
    public static final int layout_no_data_preparing = 2131296541;
    public static final int layout_note = 2131296542;
    public static final int layout_profile = 2131296543;
    public static final int layout_question = 2131296544;
    public static final int layout_rotate_wheel = 2131296545;
    public static final int layout_scale_wheel = 2131296546;
    public static final int layout_scheduled = 2131296547;
    public static final int layout_time = 2131296548;
    public static final int left = 2131296549;
    public static final int light = 2131296550;
    public static final int line1 = 2131296551;
    public static final int line3 = 2131296552;
    /**
     * linearLayout6 (2131296554) sits between linearLayout (2131296553) and linear_layout
     * (2131296555) because '6' sorts below '_'. The three values are adjacent but never equal.
     */
    public static final int linearLayout = 2131296553;
    public static final int linearLayout6 = 2131296554;
    public static final int linear_layout = 2131296555;
    public static final int listMode = 2131296556;
    public static final int list_item = 2131296557;
    public static final int loginInfoView = 2131296558;
    public static final int map = 2131296559;
    public static final int masked = 2131296560;
    public static final int media_actions = 2131296561;
    public static final int menu_crop = 2131296562;
    public static final int menu_loader = 2131296563;
    public static final int message = 2131296564;
    public static final int middle = 2131296565;
    public static final int min = 2131296566;
    public static final int mini = 2131296567;
    public static final int month = 2131296568;
    public static final int mtrl_child_content_container = 2131296569;
    public static final int mtrl_internal_children_alpha_tag = 2131296570;
    public static final int multiply = 2131296571;
    public static final int my_store = 2131296572;
    public static final int name = 2131296573;
    public static final int nameNotYetSet = 2131296574;
    public static final int name_in_chinese = 2131296575;
    public static final int name_in_khmer = 2131296576;
    public static final int navigation_header_container = 2131296577;
    public static final int nestedScrollView = 2131296578;
    public static final int never = 2131296579;
    public static final int new_password = 2131296580;
    public static final int none = 2131296581;
    public static final int normal = 2131296582;
    public static final int note_container = 2131296583;
    public static final int notification_background = 2131296584;
    public static final int notification_main_column = 2131296585;
    public static final int notification_main_column_container = 2131296586;
    /**
     * Every constant is a plain int with no type of its own. Java accepts any of them wherever
     * another is expected, so passing a wrong name is caught only by behaviour, never by the
     * compiler.
     */
    public static final int onAttachStateChangeListener = 2131296587;
    public static final int onDateChanged = 2131296588;
    public static final int option1 = 2131296589;
    public static final int optional = 2131296590;
    public static final int options = 2131296591;
    /**
     * option1 (2131296589) precedes optional (2131296590) since '1' sorts before 'a'. options
     * (2131296591) then precedes options1, options2 and options3 (2131296592 to 2131296594) as
     * their prefix, and optionspicker closes the group at 2131296595.
     */
    public static final int options1 = 2131296592;
    public static final int options2 = 2131296593;
    public static final int options3 = 2131296594;
    public static final int optionspicker = 2131296595;
    public static final int orderId = 2131296596;
    public static final int order_detail_container = 2131296597;
    public static final int order_detail_history_container = 2131296598;
    public static final int order_main_layout = 2131296599;
    public static final int ordererName = 2131296600;
    public static final int outline = 2131296601;
    public static final int outmost_container = 2131296602;
    public static final int packed = 2131296603;
    public static final int parallax = 2131296604;
    public static final int parent = 2131296605;
    public static final int parentPanel = 2131296606;
    public static final int parent_matrix = 2131296607;
    /**
     * The prefix password and its continuations take 2131296608 to 2131296610. Similar names
     * elsewhere hold unrelated values: editPassword 2131296411, etxPassword 2131296432,
     * textPassword 2131296737, text_password 2131296754 and tvPassword 2131296788.
     */
    public static final int password = 2131296608;
    public static final int passwordNotYetSet = 2131296609;
    public static final int password_input_type = 2131296610;
    public static final int percent = 2131296611;
    public static final int phone = 2131296612;
    public static final int phoneNotYetSet = 2131296613;
    public static final int phoneNumber = 2131296614;
    public static final int pickupList_detail_container = 2131296615;
    public static final int pickup_container = 2131296616;
    public static final int pickup_detail_container = 2131296617;
    public static final int pin = 2131296618;
    /**
     * The eighteen names starting places_autocomplete_ occupy 2131296619 through 2131296636
     * without a gap. A range test against those two endpoints therefore matches exactly this
     * group.
     */
    public static final int places_autocomplete_action_bar = 2131296619;
    public static final int places_autocomplete_back_button = 2131296620;
    public static final int places_autocomplete_clear_button = 2131296621;
    public static final int places_autocomplete_edit_text = 2131296622;
    public static final int places_autocomplete_error = 2131296623;
    public static final int places_autocomplete_error_message = 2131296624;
    public static final int places_autocomplete_error_progress = 2131296625;
    public static final int places_autocomplete_list = 2131296626;
    public static final int places_autocomplete_overlay_content = 2131296627;
    public static final int places_autocomplete_overlay_root = 2131296628;
    public static final int places_autocomplete_powered_by_google = 2131296629;
    public static final int places_autocomplete_prediction_primary_text = 2131296630;
    public static final int places_autocomplete_prediction_secondary_text = 2131296631;
    public static final int places_autocomplete_progress = 2131296632;
    public static final int places_autocomplete_search_button = 2131296633;
    public static final int places_autocomplete_search_input = 2131296634;
    public static final int places_autocomplete_separator = 2131296635;
    public static final int places_autocomplete_try_again = 2131296636;
    public static final int plateNumber = 2131296637;
    public static final int preparingList_detail_container = 2131296638;
    public static final int problem_container = 2131296639;
    public static final int problem_detail_container = 2131296640;
    /**
     * progressBar is 2131296641 and progress_bar is 2131296642, adjacent values one apart.
     * Exchanging them still compiles but compares against the other constant.
     */
    public static final int progressBar = 2131296641;
    public static final int progress_bar = 2131296642;
    public static final int progress_circular = 2131296643;
    public static final int progress_horizontal = 2131296644;
    public static final int radio = 2131296645;
    public static final int rdbFemale = 2131296646;
    public static final int rdbMale = 2131296647;
    public static final int rdoNotRequired = 2131296648;
    public static final int rdoRequired = 2131296649;
    public static final int recyclerView = 2131296650;
    public static final int recyclerViewMenu = 2131296651;
    public static final int refreshLayout = 2131296652;
    public static final int relative_layout = 2131296653;
    public static final int required = 2131296654;
    public static final int right = 2131296655;
    public static final int right_icon = 2131296656;
    public static final int right_side = 2131296657;
    public static final int rotate_scroll_wheel = 2131296658;
    /**
     * The rv_ names run from rv_faqList at 2131296659 to rv_topbar at 2131296666, eight
     * consecutive values. rv_faqList is first because 'f' sorts before 'h', 'm', 'o', 'p' and 't'.
     */
    public static final int rv_faqList = 2131296659;
    public static final int rv_history_monogram = 2131296660;
    public static final int rv_modifier_items = 2131296661;
    public static final int rv_monogram = 2131296662;
    public static final int rv_order_detail = 2131296663;
    public static final int rv_pickupList = 2131296664;
    public static final int rv_preparing_main = 2131296665;
    public static final int rv_topbar = 2131296666;
    public static final int satellite = 2131296667;
    public static final int save_image_matrix = 2131296668;
    public static final int save_non_transition_alpha = 2131296669;
    public static final int save_scale_type = 2131296670;
    public static final int scale_scroll_wheel = 2131296671;
    public static final int scheduled_layout = 2131296672;
    public static final int screen = 2131296673;
    public static final int scroll = 2131296674;
    public static final int scrollIndicatorDown = 2131296675;
    public static final int scrollIndicatorUp = 2131296676;
    public static final int scrollView = 2131296677;
    public static final int scrollable = 2131296678;
    /**
     * searchView is 2131296679 while search_view is 2131296689. The ten search_ names between them
     * separate the two spellings.
     */
    public static final int searchView = 2131296679;
    public static final int search_badge = 2131296680;
    public static final int search_bar = 2131296681;
    public static final int search_button = 2131296682;
    public static final int search_close_btn = 2131296683;
    public static final int search_edit_frame = 2131296684;
    public static final int search_go_btn = 2131296685;
    public static final int search_mag_icon = 2131296686;
    public static final int search_plate = 2131296687;
    public static final int search_src_text = 2131296688;
    public static final int search_view = 2131296689;
    public static final int search_voice_btn = 2131296690;
    /**
     * The values are near the top of the int range: 2147483647 minus 2131296885 leaves only
     * 16186762. Adding two of them wraps around, for example ALT plus ALT gives 4262592512, which
     * becomes -32374784 as an int.
     */
    public static final int second = 2131296691;
    public static final int select_dialog_listview = 2131296692;
    public static final int selected = 2131296693;
    public static final int settingInfoView = 2131296694;
    public static final int shortcut = 2131296695;
    public static final int showCustom = 2131296696;
    public static final int showHome = 2131296697;
    public static final int showTitle = 2131296698;
    public static final int smallLabel = 2131296699;
    public static final int snackbar_action = 2131296700;
    public static final int snackbar_text = 2131296701;
    public static final int snap = 2131296702;
    public static final int snapMargins = 2131296703;
    public static final int spacer = 2131296704;
    public static final int spinner_choose_options = 2131296705;
    public static final int split_action_bar = 2131296706;
    public static final int spread = 2131296707;
    public static final int spread_inside = 2131296708;
    public static final int src_atop = 2131296709;
    public static final int src_in = 2131296710;
    public static final int src_over = 2131296711;
    public static final int standard = 2131296712;
    public static final int start = 2131296713;
    public static final int state_aspect_ratio = 2131296714;
    public static final int state_rotate = 2131296715;
    public static final int state_scale = 2131296716;
    public static final int status_bar_latest_event_content = 2131296717;
    public static final int stretch = 2131296718;
    public static final int submenuarrow = 2131296719;
    public static final int submit_area = 2131296720;
    public static final int swipeContainer = 2131296721;
    public static final int tabMode = 2131296722;
    public static final int tab_layout = 2131296723;
    public static final int tag_transition_group = 2131296724;
    public static final int tag_unhandled_key_event_manager = 2131296725;
    public static final int tag_unhandled_key_listeners = 2131296726;
    public static final int terrain = 2131296727;
    /**
     * text is 2131296728 and text2 is 2131296729. The digit '2' sorts before capital 'A', so text2
     * comes ahead of textAboutAha at 2131296730.
     */
    public static final int text = 2131296728;
    public static final int text2 = 2131296729;
    public static final int textAboutAha = 2131296730;
    public static final int textAvailability = 2131296731;
    public static final int textEmail = 2131296732;
    public static final int textGender = 2131296733;
    public static final int textMenu = 2131296734;
    public static final int textMyProfile = 2131296735;
    public static final int textName = 2131296736;
    public static final int textPassword = 2131296737;
    public static final int textPhone = 2131296738;
    public static final int textSetting = 2131296739;
    public static final int textSpacerNoButtons = 2131296740;
    public static final int textSpacerNoTitle = 2131296741;
    public static final int textStart = 2131296742;
    /**
     * textView (2131296743) and textView7 (2131296744) follow the prefix-first rule. As elsewhere,
     * the numeral in a name does not relate to the value.
     */
    public static final int textView = 2131296743;
    public static final int textView7 = 2131296744;
    public static final int textWatcher = 2131296745;
    public static final int text_choose_options = 2131296746;
    public static final int text_container = 2131296747;
    public static final int text_input_password_toggle = 2131296748;
    public static final int text_is_this_required = 2131296749;
    /**
     * The name field exists under many spellings with separate values: name 2131296573, text_name
     * 2131296750, tvName 2131296786, tv_name 2131296807, txtName 2131296832 and txt_name
     * 2131296841.
     */
    public static final int text_name = 2131296750;
    public static final int text_name_in_chinese = 2131296751;
    public static final int text_name_in_khmer = 2131296752;
    public static final int text_options = 2131296753;
    public static final int text_password = 2131296754;
    public static final int text_phone = 2131296755;
    public static final int text_phone_number_format = 2131296756;
    public static final int text_reset_password_instruction = 2131296757;
    public static final int text_view_rotate = 2131296758;
    public static final int text_view_scale = 2131296759;
    public static final int textinput_counter = 2131296760;
    public static final int textinput_error = 2131296761;
    public static final int textinput_helper_text = 2131296762;
    public static final int time = 2131296763;
    public static final int timepicker = 2131296764;
    public static final int title = 2131296765;
    public static final int titleDividerNoCustom = 2131296766;
    public static final int title_template = 2131296767;
    /**
     * toolbar is 2131296768, toolbar_title 2131296772 and toolbarapp 2131296773, while app_toolbar
     * sorts far earlier at 2131296293. Grouping by shared words therefore does not keep values
     * close.
     */
    public static final int toolbar = 2131296768;
    public static final int toolbar_btn_back = 2131296769;
    public static final int toolbar_btn_problem = 2131296770;
    public static final int toolbar_btn_search = 2131296771;
    public static final int toolbar_title = 2131296772;
    public static final int toolbarapp = 2131296773;
    public static final int top = 2131296774;
    public static final int topPanel = 2131296775;
    public static final int touch_outside = 2131296776;
    public static final int transition_current_scene = 2131296777;
    public static final int transition_layout_save = 2131296778;
    public static final int transition_position = 2131296779;
    public static final int transition_scene_layoutid_cache = 2131296780;
    public static final int transition_transform = 2131296781;
    /**
     * Names spelled tv plus a capital run from tvCurrentPhone at 2131296782 to tvTitle at
     * 2131296792, eleven values, ahead of the tv_ names that begin with tv_address at 2131296793.
     */
    public static final int tvCurrentPhone = 2131296782;
    public static final int tvEmail = 2131296783;
    public static final int tvForgetPassword = 2131296784;
    public static final int tvGender = 2131296785;
    public static final int tvName = 2131296786;
    public static final int tvNameLogo = 2131296787;
    public static final int tvPassword = 2131296788;
    public static final int tvPhone = 2131296789;
    public static final int tvResend = 2131296790;
    public static final int tvSignUp = 2131296791;
    public static final int tvTitle = 2131296792;
    public static final int tv_address = 2131296793;
    public static final int tv_answer = 2131296794;
    public static final int tv_cancelActionSheet = 2131296795;
    public static final int tv_contact = 2131296796;
    public static final int tv_date = 2131296797;
    public static final int tv_detail_title = 2131296798;
    public static final int tv_dislike_count = 2131296799;
    public static final int tv_id = 2131296800;
    public static final int tv_item_price = 2131296801;
    public static final int tv_language = 2131296802;
    public static final int tv_like_count = 2131296803;
    public static final int tv_message = 2131296804;
    public static final int tv_modifier_name = 2131296805;
    public static final int tv_modifier_price = 2131296806;
    public static final int tv_name = 2131296807;
    public static final int tv_no_result = 2131296808;
    public static final int tv_note = 2131296809;
    public static final int tv_number = 2131296810;
    public static final int tv_number_phone = 2131296811;
    public static final int tv_order_id = 2131296812;
    public static final int tv_orderer = 2131296813;
    public static final int tv_pause_order = 2131296814;
    public static final int tv_pickup_date = 2131296815;
    public static final int tv_question = 2131296816;
    public static final int tv_ready = 2131296817;
    public static final int tv_receipt_id = 2131296818;
    /**
     * Schedule-related values are scattered by spelling: layout_scheduled 2131296547,
     * scheduled_layout 2131296672, tv_scheduled 2131296819, tv_scheduled_time 2131296820 and
     * txt_schedule 2131296851.
     */
    public static final int tv_scheduled = 2131296819;
    public static final int tv_scheduled_time = 2131296820;
    public static final int tv_subtotal = 2131296821;
    public static final int tv_supporterEmail = 2131296822;
    public static final int tv_text_count = 2131296823;
    public static final int tv_time = 2131296824;
    public static final int tv_title = 2131296825;
    public static final int tv_titleActionSheet = 2131296826;
    public static final int tv_total = 2131296827;
    public static final int tv_total_delivery = 2131296828;
    public static final int tv_user_name = 2131296829;
    public static final int tv_vat_fee = 2131296830;
    /**
     * txtInfo (2131296831) and txtName (2131296832) come before every txt_ name. The underscore
     * group starts right after them with txt_dateTime at 2131296833.
     */
    public static final int txtInfo = 2131296831;
    public static final int txtName = 2131296832;
    public static final int txt_dateTime = 2131296833;
    public static final int txt_day = 2131296834;
    public static final int txt_estimate_delivery_time = 2131296835;
    public static final int txt_fee = 2131296836;
    public static final int txt_from = 2131296837;
    public static final int txt_item = 2131296838;
    public static final int txt_menu_category = 2131296839;
    public static final int txt_modifier = 2131296840;
    public static final int txt_name = 2131296841;
    /**
     * Localized-name constants differ by prefix: name_in_chinese 2131296575, edit_name_in_chinese
     * 2131296415, text_name_in_chinese 2131296751 and txt_name_ch 2131296842. The khmer forms each
     * sit one above their chinese counterpart.
     */
    public static final int txt_name_ch = 2131296842;
    public static final int txt_name_kh = 2131296843;
    public static final int txt_option = 2131296844;
    public static final int txt_order_date = 2131296845;
    public static final int txt_order_name = 2131296846;
    public static final int txt_order_price = 2131296847;
    public static final int txt_order_status = 2131296848;
    public static final int txt_price = 2131296849;
    public static final int txt_receipt_id = 2131296850;
    public static final int txt_schedule = 2131296851;
    public static final int txt_sku = 2131296852;
    public static final int txt_text_estimate_delivery_date = 2131296853;
    public static final int txt_text_order = 2131296854;
    public static final int txt_text_pickup = 2131296855;
    public static final int txt_text_receipt_id = 2131296856;
    public static final int txt_to = 2131296857;
    public static final int ucrop = 2131296858;
    public static final int ucrop_frame = 2131296859;
    public static final int ucrop_photobox = 2131296860;
    public static final int uniform = 2131296861;
    public static final int unlabeled = 2131296862;
    public static final int up = 2131296863;
    public static final int useLogo = 2131296864;
    /**
     * v_lineSeparator (2131296865) and v_lineTitleActionSheet (2131296866) precede vat_label
     * (2131296867) because '_' (95) sorts below 'a' (97).
     */
    public static final int v_lineSeparator = 2131296865;
    public static final int v_lineTitleActionSheet = 2131296866;
    public static final int vat_label = 2131296867;
    public static final int vehicleModel = 2131296868;
    public static final int view8 = 2131296869;
    public static final int view_offset_helper = 2131296870;
    public static final int view_overlay = 2131296871;
    public static final int view_pager = 2131296872;
    public static final int visible = 2131296873;
    public static final int waiting_driver_layout = 2131296874;
    public static final int webview = 2131296875;
    public static final int wide = 2131296876;
    public static final int window = 2131296877;
    public static final int withText = 2131296878;
    public static final int wrap = 2131296879;
    /**
     * wrap (2131296879), wrap_content (2131296880) and wrapper_controls (2131296881) follow the
     * same rule. '_' sorts below 'p', so the underscore name falls between the bare prefix and the
     * longer word.
     */
    public static final int wrap_content = 2131296880;
    public static final int wrapper_controls = 2131296881;
    public static final int wrapper_reset_rotate = 2131296882;
    public static final int wrapper_rotate_by_angle = 2131296883;
    public static final int wrapper_states = 2131296884;
    /**
     * Highest value in the block, 629 above ALT's 2131296256. The constants from ALT through this
     * one account for all 630 values with no gaps.
     */
    public static final int year = 2131296885;
}
