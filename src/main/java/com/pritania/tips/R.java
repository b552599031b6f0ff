package com.pritania.tips;

/**
 * Resource IDs for the application.
 */
public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int anim_rotate = 2130903052;
        public static int button_press_animation = 2130903065;
        public static int button_press_scale = 2130903066;
        public static int button_pulse = 2130903067;
    }

    public static final class animator {
        private animator() {
        }

        public static int button_press_animation = 2130837504;
    }

    public static final class color {
        private color() {
        }

        public static int primary_green = 2131034901;
        public static int primary_green_dark = 2131034902;
        public static int primary_green_light = 2131034903;
        public static int primary_green_lightest = 2131034904;
        
        public static int secondary_orange = 2131034915;
        public static int secondary_orange_dark = 2131034916;
        public static int secondary_orange_light = 2131034917;
        
        public static int accent_gold = 2131034137;
        public static int accent_gold_dark = 2131034138;
        public static int accent_gold_light = 2131034139;
        
        public static int success_green = 2131034927;
        public static int error_red = 2131034235;
        public static int error_red_light = 2131034236;
        public static int warning_yellow = 2131034942;
        
        public static int surface_white = 2131034928;
        public static int app_background = 2131034146;
        public static int background_light = 2131034154;
        public static int background_grey = 2131034153;
        public static int card_background = 2131034171;
        
        public static int text_primary_dark = 2131034936;
        public static int text_primary_light = 2131034937;
        public static int text_secondary = 2131034938;
        public static int text_tertiary = 2131034939;
        
        public static int status_won = 2131034926;
        public static int status_lost = 2131034923;
        public static int status_pending = 2131034924;
        public static int status_closed = 2131034922;
        public static int status_running = 2131034925;
        
        public static int card_shadow = 2131034172;
        public static int card_stroke = 2131034173;
        public static int card_stroke_red = 2131034174;
        public static int text_on_primary = 2131034935;
        
        public static int call_bg = 2131034167;
        public static int call_color = 2131034168;
        public static int whatsapp_bg = 2131034943;
        public static int whatsapp_color = 2131034944;
        public static int add_points_bg = 2131034142;
        public static int add_points_color = 2131034143;
        public static int withdrawal_bg = 2131034946;
        public static int withdrawal_color = 2131034947;

        public static int black = 2131034157;
        public static int white = 2131034945;

        public static int app_dark_green = 2131034147;
        public static int app_light_green = 2131034148;
        public static int app_red_glow = 2131034149;
        public static int app_yellow = 2131034150;
        public static int bottom_nav_color_selector = 2131034158;
        public static int dark_surface = 2131034190;
        public static int gradient_end = 2131034239;
        public static int gradient_mid = 2131034240;
        public static int gradient_start = 2131034241;
        public static int ic_launcher_background = 2131034244;
        public static int light_green_gradient = 2131034245;
        public static int purple_700 = 2131034911;
        public static int red_gradient = 2131034912;
        public static int yellow_button = 2131034948;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131165385;
        public static int ic_launcher_foreground = 2131165386;
        public static int gradient_primary = 2131165358;
        public static int top_buttons_background = 2131165503;
        public static int ic_home = 2131165382;
        public static int ic_person = 2131165398;
        public static int ic_wallet = 2131165409;
        public static int ic_menu = 2131165392;
        public static int ic_play = 2131165401;
        public static int ic_chart = 2131165371;
        public static int ic_whatsapp = 2131165410;
        public static int ic_logout = 2131165388;
        public static int ic_whatsapp_green = 2131165411;
        public static int ic_call = 2131165364;
        public static int ic_time = 2131165407;
        public static int ic_copy = 2131165377;
        public static int ic_share = 2131165405;
        public static int ic_win_history = 2131165412;
        public static int ic_withdrawal = 2131165413;
        public static int splash_gradient_bg = 2131165495;
        public static int button_gradient = 2131165316;
        public static int button_pulse_animated = 2131165317;
        public static int button_pulse_background = 2131165318;
        public static int button_pulse_effect = 2131165319;
        public static int card_double_panna_bg = 2131165320;
        public static int card_full_sangam_bg = 2131165321;
        public static int card_half_sangam_bg = 2131165322;
        public static int card_jodi_bg = 2131165323;
        public static int card_single_bg = 2131165324;
        public static int card_single_panna_bg = 2131165325;
        public static int card_triple_panna_bg = 2131165326;
        public static int diamond_card_bg = 2131165351;
        public static int dotted_border = 2131165352;
        public static int edittext_border = 2131165353;
        public static int gradient_card_bg = 2131165356;
        public static int gradient_notice_bg = 2131165357;
        public static int ic_add = 2131165359;
        public static int ic_add_points = 2131165360;
        public static int ic_arrow_back = 2131165361;
        public static int ic_arrow_forward = 2131165363;
        public static int ic_close_circle = 2131165374;
        public static int ic_closed_cross = 2131165375;
        public static int ic_contact_whatsapp = 2131165376;
        public static int ic_delete = 2131165378;
        public static int ic_game_rates = 2131165379;
        public static int ic_gpay_logo = 2131165380;
        public static int ic_history = 2131165381;
        public static int ic_how_to_play = 2131165383;
        public static int ic_lock = 2131165387;
        public static int ic_paytm_logo = 2131165397;
        public static int ic_phone = 2131165399;
        public static int ic_phonepe_logo = 2131165400;
        public static int ic_running_wheel = 2131165402;
        public static int ic_save = 2131165403;
        public static int ic_take_points = 2131165406;
        public static int logo_7matka_new = 2131165415;
        public static int nav_header_gradient = 2131165474;
        public static int question_background = 2131165489;
        public static int rate_background = 2131165490;
        public static int result_background = 2131165491;
        public static int ripple_effect = 2131165492;
        public static int side_nav_bar = 2131165494;
        public static int status_background_lost = 2131165496;
        public static int status_background_pending = 2131165497;
        public static int status_background_won = 2131165498;
        public static int status_badge_bg = 2131165499;
        public static int trusted_badge_bg = 2131165504;
    }
    
    public static final class string {
        private string() {
        }

        public static int navigation_drawer_open = 2131820725;
        public static int navigation_drawer_close = 2131820724;
        public static int app_name = 2131820572;
        public static int project_id = 2131820731;
        public static int google_app_id = 2131820617;
        public static int google_api_key = 2131820616;
        public static int gcm_defaultSenderId = 2131820615;
        public static int google_storage_bucket = 2131820619;
        public static int google_crash_reporting_api_key = 2131820618;
        public static int nav_header_desc = 2131820723;
    }
    
    public static final class style {
        private style() {
        }

        public static int Base_Theme_MainBazar = 2131886169;
        public static int Theme_SevenMatka = 2131886714;

        public static int TextAppearance_SevenMatka_Headline = 2131886607;
        public static int TextAppearance_SevenMatka_Body = 2131886605;
        public static int TextAppearance_SevenMatka_Caption = 2131886606;
        public static int TextAppearance_SevenMatka_Toolbar = 2131886608;

        public static int Widget_SevenMatka_Button = 2131887206;
        public static int Widget_SevenMatka_Button_Outlined = 2131887207;
        public static int Widget_SevenMatka_BottomNav_ActiveIndicator = 2131887205;

        public static int ShapeAppearance_SevenMatka_SmallComponent = 2131886468;
        public static int ShapeAppearance_SevenMatka_MediumComponent = 2131886467;
        public static int ShapeAppearance_SevenMatka_LargeComponent = 2131886466;
        public static int ShapeAppearance_SevenMatka_BottomNav = 2131886465;
    }
    
    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427363;
        public static int activity_place_bid = 2131427365;
        public static int activity_add_points = 2131427356;
        public static int activity_transaction_history = 2131427371;
        public static int activity_profile = 2131427366;
        public static int activity_game_rates = 2131427359;
        public static int activity_how_to_play = 2131427361;
        public static int activity_wallet = 2131427372;
        public static int activity_history = 2131427360;
        public static int activity_login = 2131427362;
        public static int activity_take_points = 2131427370;
        public static int activity_sabpaisa_payment = 2131427368;
        public static int activity_splash = 2131427369;
        
        public static int nav_header_main = 2131427459;
        
        public static int activity_game = 2131427358;
        public static int item_bid = 2131427398;
        public static int fragment_single_ank = 2131427395;
        public static int fragment_jodi = 2131427393;
        public static int fragment_half_sangam = 2131427392;
        public static int fragment_full_sangam = 2131427391;
        public static int fragment_pana = 2131427394;
        public static int dialog_bid_summary = 2131427390;
        public static int activity_chart = 2131427357;
        public static int item_chart_result = 2131427399;
        public static int activity_quiz = 2131427367;
        public static int item_quiz_category = 2131427404;
        public static int item_transaction = 2131427405;
        public static int item_game_rate = 2131427400;
        public static int item_history = 2131427402;
        public static int menu_wallet_balance = 2131427426;
        public static int item_withdrawal_history = 2131427406;
        public static int item_game_type_card = 2131427401;
        public static int item_market_card = 2131427403;
    }

    public static final class menu {
        private menu() {
        }

        public static int main_toolbar_menu = 2131558402;
        public static int bottom_nav_menu = 2131558400;
        public static int drawer_nav_menu = 2131558401;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class id {
        private id() {
        }

        public static int nav_home = 2131231106;
        public static int nav_add_points = 2131231102;
        public static int nav_take_points = 2131231111;
        public static int nav_win_history = 2131231115;
        public static int nav_bit_history = 2131231103;
        public static int nav_bit_history_drawer = 2131231104;
        public static int nav_transaction_history = 2131231112;
        public static int nav_game_rates = 2131231105;
        public static int nav_how_to_play = 2131231107;
        public static int nav_share = 2131231110;
        public static int nav_logout = 2131231108;
        public static int nav_profile = 2131231109;
        public static int nav_wallet = 2131231114;
        
        public static int action_wallet = 2131230788;
        public static int btnShareWhatsapp = 2131230841;
        public static int btnSaveQr = 2131230840;
        public static int btnContactAdmin = 2131230834;
        public static int btnPaytm = 2131230837;
        public static int btnGpay = 2131230835;
        public static int btnPhonepe = 2131230838;
        public static int btnTopCall = 2131230846;
        public static int btnTopWhatsapp = 2131230848;

        public static int topAppBar = 2131231314;
        public static int drawer_layout = 2131230927;
        public static int appBarLayout = 2131230804;
        public static int bottom_navigation = 2131230820;
        public static int nav_view = 2131231113;
        public static int tvToolbarWalletBalance = 2131231369;
        public static int tvWalletBalance = 2131231378;
        public static int tvWebsite = 2131231379;
        public static int btnSubmitRequest = 2131230843;
        public static int etName = 2131230953;
        public static int etOpenNumber = 2131230955;
        public static int btnAddBid = 2131230826;
        public static int rvBids = 2131231191;
        public static int tvBidsListLabel = 2131231331;
        public static int fabSubmit = 2131230964;
        public static int linearLayout = 2131231036;
        public static int tvGameType = 2131231343;
        public static int tvGameCategory = 2131231339;
        public static int tilName = 2131231302;
        public static int tilOpenNumber = 2131231304;
        public static int tilOpenPana = 2131231305;
        public static int tvMarketName = 2131231352;
        public static int tvHowToPlayContent = 2131231350;
        public static int tvAuthTitle = 2131231328;
        public static int etMobile = 2131230952;
        public static int etPassword = 2131230958;
        public static int btnAction = 2131230825;
        public static int tvToggleAuth = 2131231368;
        public static int tilPassword = 2131231307;
        public static int tvEmpty = 2131231335;
        public static int tvAmount = 2131231326;
        public static int etAmount = 2131230946;
        public static int bottom_bar = 2131230819;
        public static int tilAmount = 2131231295;
        public static int tilMobile = 2131231301;
        public static int tvHistoryTitle = 2131231349;
        public static int tvHistoryDate = 2131231346;
        public static int tvHistoryAmount = 2131231345;
        public static int tvHistoryStatus = 2131231348;
        public static int noticeBoard = 2131231131;
        public static int payment_container = 2131231165;
        public static int tvUpiId = 2131231374;
        public static int tvVersion = 2131231377;
        public static int footer_text = 2131230978;
        public static int card_root = 2131230854;
        public static int rvGameTypes = 2131231196;
        public static int tvCurrentBalance = 2131231334;
        public static int tvProfileName = 2131231359;
        public static int tvProfileMobile = 2131231358;
        public static int tilDigit = 2131231299;
        public static int etDigit = 2131230950;
        public static int tilJodi = 2131231300;
        public static int etJodi = 2131230951;
        public static int tilOpenAnk = 2131231303;
        public static int etOpenAnk = 2131230954;
        public static int tilClosePana = 2131231298;
        public static int etClosePana = 2131230949;
        public static int tilCloseNumber = 2131231297;
        public static int etCloseNumber = 2131230948;
        public static int tilCloseAnk = 2131231296;
        public static int etCloseAnk = 2131230947;
        public static int tilPana = 2131231306;
        public static int etPana = 2131230957;
        public static int rgSession = 2131231183;
        public static int rbOpen = 2131231179;
        public static int rbClose = 2131231178;
        public static int tvSessionLabel = 2131231362;
        public static int rvBidsSummary = 2131231192;
        public static int btnCancel = 2131230832;
        public static int btnRemove = 2131230839;
        public static int btnPayNow = 2131230836;
        public static int tvTagline = 2131231366;
        public static int tvAppName = 2131231327;
        public static int rvMarkets = 2131231198;
        public static int ivLogo = 2131231019;
        public static int webView = 2131231397;
        public static int btnTakePoints = 2131230844;
        public static int btnAddPoints = 2131230827;
        public static int rvGameRates = 2131231195;
        public static int tvGameName = 2131231340;
        public static int tvGameRate = 2131231341;
        public static int rvHistory = 2131231197;
        public static int tvHistoryDetails = 2131231347;
        public static int rvChart = 2131231194;
        public static int tvChartDate = 2131231332;
        public static int tvChartResult = 2131231333;
        public static int tvQuestion = 2131231360;
        public static int tvQuizInstructions = 2131231361;
        public static int fabExitQuiz = 2131230963;
        public static int tvStatus = 2131231364;
        public static int tvSummaryInfo = 2131231365;
        public static int rvCategories = 2131231193;
        public static int tvSessionScore = 2131231363;
        
        public static int divider = 2131230918;
        public static int btnSubmitAll = 2131230842;

        public static int ivChartIcon = 2131231017;
        public static int chartIconCard = 2131230864;
        public static int top_action_grid = 2131231316;
        public static int tvLiveResult = 2131231351;
        public static int layoutUpiId = 2131231028;

        public static int rvTransactions = 2131231199;
        public static int rvWithdrawalHistory = 2131231200;
        public static int upiAppsGrid = 2131231384;
        public static int layoutPhonePe = 2131231027;
        public static int layoutGPay = 2131231026;
        public static int tvOr = 2131231356;
        public static int tvPhonePe = 2131231357;
        public static int tvGPay = 2131231338;
        public static int cardCopyOptions = 2131230853;
        public static int ivQrCode = 2131231020;
        public static int tvEndTitle = 2131231337;
        public static int tvTransactionDate = 2131231370;
        public static int tvTransactionType = 2131231372;
        public static int tvTransactionId = 2131231371;
        
        public static int ivStatusIcon = 2131231021;
        public static int statusContainer = 2131231259;
        public static int tvTrustedBadge = 2131231373;
        
        public static int etUpiId = 2131230959;
        public static int etOpenPana = 2131230956;
        public static int tvBidNumber = 2131231330;
        public static int progressBarTimer = 2131231173;
        public static int progressBar = 2131231172;
        public static int tvTimer = 2131231367;
        public static int gameInputContainer = 2131230983;

        public static int tvBidAmount = 2131231329;
        public static int sangamContainer = 2131231201;
        public static int amountGrid = 2131230799;
        public static int chip500 = 2131230870;
        public static int chip1000 = 2131230867;
        public static int chip2000 = 2131230868;
        public static int chip5000 = 2131230871;
        public static int chip7000 = 2131230872;
        public static int chip4000 = 2131230869;
        public static int btnCategory = 2131230833;
        public static int tvGameScore = 2131231342;
        public static int tvHighScore = 2131231344;
        public static int game_view_card = 2131230984;
        public static int tvNoticeText = 2131231355;
        public static int btnAnswer1 = 2131230828; // Quiz Answer Button 1
        public static int btnAnswer2 = 2131230829; // Quiz Answer Button 2
        public static int btnAnswer3 = 2131230830; // Quiz Answer Button 3
        public static int btnAnswer4 = 2131230831; // Quiz Answer Button 4

        public static int btnTopAddPoints = 2131230845;
        public static int btnTopTakePoints = 2131230847;
        public static int imageView = 2131231008;
        public static int ivGameIcon = 2131231018;
        public static int linearLayoutAnswers = 2131231037;
        public static int start_end_view_card = 2131231256;
        public static int tvEmptyMessage = 2131231336;
        public static int tvMarketStatus = 2131231353;
        public static int tvMarketTime = 2131231354;
        public static int tvUserMobile = 2131231375;
        public static int tvUserName = 2131231376;
        public static int upi_intent_view = 2131231385;
        public static int view_qr_code = 2131231389;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017155;
        public static int provider_paths = 2132017156;
    }
}
