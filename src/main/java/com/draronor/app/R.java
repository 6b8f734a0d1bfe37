package com.draronor.app;

public final class R {
  private R() {}

  public static final class anim {
    public static int activity_transitions = 2130837516;

    public static int fade_in = 2130837533;

    public static int fade_out = 2130837534;

    private anim() {}
  }

  public static final class attr {
    public static int activityIcon = 2130772010;

    public static int authIcon = 2130772034;

    public static int description = 2130772357;

    public static int dividerColor = 2130772364;

    public static int dividerDrawFirst = 2130772365;

    public static int dividerDrawLast = 2130772366;

    public static int dividerSize = 2130772371;

    public static int dividerStep = 2130772372;

    public static int endValue = 2130772413;

    public static int hintText = 2130772535;

    public static int image = 2130772554;

    public static int isPassword = 2130772575;

    public static int startAngle = 2130773029;

    public static int startValue = 2130773038;

    public static int strokeCap = 2130773051;

    public static int strokeColor = 2130773052;

    public static int strokeWidth = 2130773053;

    public static int sweepAngle = 2130773069;

    public static int text = 2130773108;

    public static int title = 2130773200;

    private attr() {}
  }

  public static final class color {
    public static int dark_background = 2131034174;

    public static int dark_error = 2131034175;

    public static int dark_error_container = 2131034176;

    public static int dark_inverse_on_surface = 2131034177;

    public static int dark_inverse_primary = 2131034178;

    public static int dark_inverse_surface = 2131034179;

    public static int dark_on_background = 2131034180;

    public static int dark_on_error = 2131034181;

    public static int dark_on_error_container = 2131034182;

    public static int dark_on_primary = 2131034183;

    public static int dark_on_primary_container = 2131034184;

    public static int dark_on_primary_fixed = 2131034185;

    public static int dark_on_primary_fixed_variant = 2131034186;

    public static int dark_on_secondary = 2131034187;

    public static int dark_on_secondary_container = 2131034188;

    public static int dark_on_secondary_fixed = 2131034189;

    public static int dark_on_secondary_fixed_variant = 2131034190;

    public static int dark_on_surface = 2131034191;

    public static int dark_on_surface_variant = 2131034192;

    public static int dark_on_tertiary = 2131034193;

    public static int dark_on_tertiary_container = 2131034194;

    public static int dark_on_tertiary_fixed = 2131034195;

    public static int dark_on_tertiary_fixed_variant = 2131034196;

    public static int dark_outline = 2131034197;

    public static int dark_outline_variant = 2131034198;

    public static int dark_primary = 2131034199;

    public static int dark_primary_container = 2131034200;

    public static int dark_primary_fixed = 2131034201;

    public static int dark_primary_fixed_dim = 2131034202;

    public static int dark_scrim = 2131034203;

    public static int dark_secondary = 2131034204;

    public static int dark_secondary_container = 2131034205;

    public static int dark_secondary_fixed = 2131034206;

    public static int dark_secondary_fixed_dim = 2131034207;

    public static int dark_shadow = 2131034208;

    public static int dark_surface = 2131034209;

    public static int dark_surface_bright = 2131034210;

    public static int dark_surface_container = 2131034211;

    public static int dark_surface_container_high = 2131034212;

    public static int dark_surface_container_highest = 2131034213;

    public static int dark_surface_container_low = 2131034214;

    public static int dark_surface_container_lowest = 2131034215;

    public static int dark_surface_dim = 2131034216;

    public static int dark_surface_tint = 2131034217;

    public static int dark_surface_variant = 2131034218;

    public static int dark_tertiary = 2131034219;

    public static int dark_tertiary_container = 2131034220;

    public static int dark_tertiary_fixed = 2131034221;

    public static int dark_tertiary_fixed_dim = 2131034222;

    public static int ic_launcher_background = 2131034272;

    public static int light_background = 2131034273;

    public static int light_error = 2131034274;

    public static int light_error_container = 2131034275;

    public static int light_inverse_on_surface = 2131034276;

    public static int light_inverse_primary = 2131034277;

    public static int light_inverse_surface = 2131034278;

    public static int light_on_background = 2131034279;

    public static int light_on_error = 2131034280;

    public static int light_on_error_container = 2131034281;

    public static int light_on_primary = 2131034282;

    public static int light_on_primary_container = 2131034283;

    public static int light_on_primary_fixed = 2131034284;

    public static int light_on_primary_fixed_variant = 2131034285;

    public static int light_on_secondary = 2131034286;

    public static int light_on_secondary_container = 2131034287;

    public static int light_on_secondary_fixed = 2131034288;

    public static int light_on_secondary_fixed_variant = 2131034289;

    public static int light_on_surface = 2131034290;

    public static int light_on_surface_variant = 2131034291;

    public static int light_on_tertiary = 2131034292;

    public static int light_on_tertiary_container = 2131034293;

    public static int light_on_tertiary_fixed = 2131034294;

    public static int light_on_tertiary_fixed_variant = 2131034295;

    public static int light_outline = 2131034296;

    public static int light_outline_variant = 2131034297;

    public static int light_primary = 2131034298;

    public static int light_primary_container = 2131034299;

    public static int light_primary_fixed = 2131034300;

    public static int light_primary_fixed_dim = 2131034301;

    public static int light_scrim = 2131034302;

    public static int light_secondary = 2131034303;

    public static int light_secondary_container = 2131034304;

    public static int light_secondary_fixed = 2131034305;

    public static int light_secondary_fixed_dim = 2131034306;

    public static int light_shadow = 2131034307;

    public static int light_surface = 2131034308;

    public static int light_surface_bright = 2131034309;

    public static int light_surface_container = 2131034310;

    public static int light_surface_container_high = 2131034311;

    public static int light_surface_container_highest = 2131034312;

    public static int light_surface_container_low = 2131034313;

    public static int light_surface_container_lowest = 2131034314;

    public static int light_surface_dim = 2131034315;

    public static int light_surface_tint = 2131034316;

    public static int light_surface_variant = 2131034317;

    public static int light_tertiary = 2131034318;

    public static int light_tertiary_container = 2131034319;

    public static int light_tertiary_fixed = 2131034320;

    public static int light_tertiary_fixed_dim = 2131034321;

    public static int orange_1 = 2131034948;

    private color() {}
  }

  public static final class dimen {
    public static int fab_margin = 2131099794;

    public static int loading_dialog_height = 2131099808;

    private dimen() {}
  }

  public static final class drawable {
    public static int activity_level_item_backround = 2131165304;

    public static int button_backround = 2131165315;

    public static int circle_border = 2131165316;

    public static int circle_border_blue_bg = 2131165317;

    public static int ic_app_logo = 2131165344;

    public static int ic_apple_logo = 2131165345;

    public static int ic_facebook_logo = 2131165355;

    public static int ic_female = 2131165356;

    public static int ic_glass = 2131189359;

    public static int ic_google_logo = 2131189360;

    public static int ic_launcher_background = 2131189362;

    public static int ic_launcher_foreground = 2131189363;

    public static int ic_logo = 2131189364;

    public static int ic_logo_app_clean = 2131189365;

    public static int ic_logo_horizontal = 2131189366;

    public static int ic_male = 2131189370;

    public static int ic_no_history = 2131189375;

    public static int ic_silhouette_female = 2131189380;

    public static int ic_silhouette_male = 2131189381;

    public static int ic_waterglass = 2131189382;

    public static int prefer_not_to_say_button_backround = 2131189456;

    public static int progress_bar = 2131189457;

    public static int rounded_button_backround = 2131189458;

    public static int rounded_edit_text_backround = 2131189459;

    public static int selector_backround = 2131189460;

    public static int selector_backround_selected = 2131189461;

    public static int water_glass_button_bg = 2131189465;

    private drawable() {}
  }

  public static final class font {
    public static int lts_black = 2131230720;

    public static int lts_bold = 2131230721;

    public static int lts_extrablack = 2131230722;

    public static int lts_extrabold = 2131230723;

    public static int lts_extralight = 2131230724;

    public static int lts_hairline = 2131230725;

    public static int lts_light = 2131230726;

    public static int lts_medium = 2131230727;

    public static int lts_regular = 2131230728;

    public static int lts_semibold = 2131230729;

    public static int lts_thin = 2131230730;

    private font() {}
  }

  public static final class id {
    public static int BUTT = 2131296259;

    public static int ROUND = 2131296264;

    public static int SQUARE = 2131296269;

    public static int account_text = 2131296307;

    public static int achievementsFragment = 2131296308;

    public static int activityLevelSelector = 2131296330;

    public static int activityLevelsContainer = 2131296331;

    public static int ageSelector = 2131296336;

    public static int already_have_account_layout = 2131296341;

    public static int arrowRight = 2131296349;

    public static int auth_icon = 2131296352;

    public static int auth_text = 2131296353;

    public static int auth_toggle = 2131296354;

    public static int backButton = 2131296360;

    public static int back_button = 2131296361;

    public static int bodyImage = 2131296368;

    public static int bottom_navigation = 2131296370;

    public static int button_image = 2131296381;

    public static int button_text = 2131296382;

    public static int coldLayout = 2131296404;

    public static int continueButton = 2131296413;

    public static int continue_apple_button = 2131296414;

    public static int continue_google_button = 2131296415;

    public static int descriptionTextView = 2131296433;

    public static int divider = 2131296447;

    public static int drinkButton = 2131296456;

    public static int email_layout = 2131296466;

    public static int feedsFragment = 2131296476;

    public static int femaleCircle = 2131296477;

    public static int femaleContainer = 2131296478;

    public static int femaleImageView = 2131296479;

    public static int femaleTextView = 2131296480;

    public static int forgot_password_text = 2131296494;

    public static int fragmentContainer = 2131296495;

    public static int fragment_container = 2131296496;

    public static int gender_layout = 2131296500;

    public static int heightSelector = 2131296511;

    public static int historyFragment = 2131296514;

    public static int homepageFragment = 2131296517;

    public static int hotLayout = 2131296520;

    public static int hydrationGoalText = 2131296521;

    public static int iconTextView = 2131296523;

    public static int ivGlass = 2131296538;

    public static int layoutButton = 2131296543;

    public static int letsHydrateButton = 2131296547;

    public static int loadingText = 2131296554;

    public static int lottieAnimationView = 2131296556;

    public static int main = 2131296560;

    public static int maleCircle = 2131296561;

    public static int maleContainer = 2131296562;

    public static int maleImageView = 2131296563;

    public static int maleTextView = 2131296564;

    public static int navAchievements = 2131296624;

    public static int navFeeds = 2131296625;

    public static int navHistory = 2131296626;

    public static int navHome = 2131296627;

    public static int nav_graph = 2131296629;

    public static int nav_host_fragment = 2131296630;

    public static int noHistory = 2131296642;

    public static int or_divider = 2131296668;

    public static int password_layout = 2131296678;

    public static int preferNotToSayButton = 2131296687;

    public static int progressBar = 2131296689;

    public static int progressText = 2131296690;

    public static int rememberme_layout = 2131296696;

    public static int sign_in_button = 2131296737;

    public static int sign_in_text = 2131296738;

    public static int sign_up_button = 2131296739;

    public static int sub_email = 2131296772;

    public static int sub_password = 2131296773;

    public static int subtitle = 2131296776;

    public static int subtitleText = 2131296777;

    public static int subtitleTextBottom = 2131296778;

    public static int subtitleTextView = 2131296779;

    public static int temperateLayout = 2131296795;

    public static int temperatureSelector = 2131296796;

    public static int terms_checkbox = 2131296797;

    public static int textHistory = 2131296801;

    public static int textViewAll = 2131296806;

    public static int timeSelector = 2131296817;

    public static int title = 2131296818;

    public static int titleText = 2131296820;

    public static int titleTextView = 2131296821;

    public static int topBar = 2131296825;

    public static int tvMessage = 2131296836;

    public static int tvTitle = 2131296837;

    public static int waterGlassButton = 2131296852;

    public static int waterTrackerLayout = 2131296853;

    public static int waterTrackerView = 2131296854;

    public static int weightSelector = 2131296855;

    private id() {}
  }

  public static final class layout {
    public static int activity_auth = 2131492892;

    public static int activity_level_selector = 2131492893;

    public static int activity_main = 2131492894;

    public static int activity_setup_profile = 2131492895;

    public static int activity_splash_screen = 2131492896;

    public static int custom_auth_text_view = 2131492899;

    public static int custom_button = 2131492900;

    public static int fragment_achievements = 2131492917;

    public static int fragment_feeds = 2131492918;

    public static int fragment_history = 2131492919;

    public static int fragment_homepage = 2131492920;

    public static int fragment_hydration_goal = 2131492921;

    public static int fragment_setup_activity_level = 2131492922;

    public static int fragment_setup_age = 2131492923;

    public static int fragment_setup_gender = 2131492924;

    public static int fragment_setup_height = 2131492925;

    public static int fragment_setup_hydration_goal = 2131492926;

    public static int fragment_setup_sleep_time = 2131492927;

    public static int fragment_setup_temperature = 2131492928;

    public static int fragment_setup_wake_up_time = 2131492929;

    public static int fragment_setup_weight = 2131492930;

    public static int fragment_sign_in = 2131492931;

    public static int fragment_sign_up = 2131492932;

    public static int info_dialog = 2131492935;

    public static int item_activity_level = 2131492936;

    public static int loading_dialog = 2131492937;

    public static int temperature_selector_layout = 2131492999;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_navigation_menu = 2131623936;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 2131755008;

    private navigation() {}
  }

  public static final class string {
    public static int app_name = 2131951646;

    public static int default_web_client_id = 2131951684;

    public static int first_fragment_label = 2131951694;

    public static int gcm_defaultSenderId = 2131951695;

    public static int google_api_key = 2131951696;

    public static int google_app_id = 2131951697;

    public static int google_crash_reporting_api_key = 2131951698;

    public static int google_storage_bucket = 2131951699;

    public static int hello_blank_fragment = 2131951700;

    public static int lorem_ipsum = 2131951704;

    public static int next = 2131951807;

    public static int previous = 2131951813;

    public static int project_id = 2131951814;

    public static int second_fragment_label = 2131951819;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_DraroNor = 2132017241;

    public static int Theme_DraroNor = 2132017705;

    private style() {}
  }

  public static final class styleable {
    public static int CustomAuthTextView_authIcon = 0;

    public static int CustomAuthTextView_hintText = 1;

    public static int CustomAuthTextView_isPassword = 2;

    public static int CustomButtonActivityLevel_activityIcon = 0;

    public static int CustomButtonActivityLevel_description = 1;

    public static int CustomButtonActivityLevel_title = 2;

    public static int CustomButton_image = 0;

    public static int CustomButton_text = 1;

    public static int WaterTrackerView_dividerColor = 0;

    public static int WaterTrackerView_dividerDrawFirst = 1;

    public static int WaterTrackerView_dividerDrawLast = 2;

    public static int WaterTrackerView_dividerSize = 3;

    public static int WaterTrackerView_dividerStep = 4;

    public static int WaterTrackerView_endValue = 5;

    public static int WaterTrackerView_startAngle = 6;

    public static int WaterTrackerView_startValue = 7;

    public static int WaterTrackerView_strokeCap = 8;

    public static int WaterTrackerView_strokeColor = 9;

    public static int WaterTrackerView_strokeWidth = 10;

    public static int WaterTrackerView_sweepAngle = 11;

    public static int[] CustomAuthTextView = new int[] {
      2130772034, 2130772535, 2130772575
    };

    public static int[] CustomButton = new int[] {
      2130772554, 2130773108
    };

    public static int[] CustomButtonActivityLevel = new int[] {
      2130772010, 2130772357, 2130773200
    };

    public static int[] WaterTrackerView = new int[] {
      2130772364, 2130772365, 2130772366, 2130772371, 2130772372, 2130772413, 2130773029, 2130773038, 2130773051, 2130773052, 2130773053, 2130773069
    };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    private xml() {}
  }
}
