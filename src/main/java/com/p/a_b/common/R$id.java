/*
 * Maps names to fixed int values in a static table with no behaviour of its own. Each field is a
 * compile-time constant that referencing classes copy in when they compile, so an edited value
 * takes effect only where callers are rebuilt. The values rise strictly in declaration order, and
 * every one lies above the largest value in R$drawable, so an int taken from one table never
 * equals one from the other.
 */
package com.p.a_b.common;

/**
 * Being final, with the private constructor at the end, makes the type only a holder for these
 * static fields.
 */
public final class R$id {
    /**
     * Values ascend strictly from 2131361882 here to 2131366285 at the end, so no two fields are
     * equal and all of them can appear together as case labels in a single switch. Inserting a
     * field with a repeated value would break such a switch at compile time.
     */
    public static final int adContentViewSplash = 2131361882;
    public static final int air_content_layout = 2131361900;
    public static final int air_quality_num = 2131361901;
    public static final int air_quality_status = 2131361902;
    public static final int air_status_img = 2131361903;
    public static final int air_status_txt = 2131361904;
    /**
     * The value jumps from 2131361904 to 2131363228 here, a step of 1324. Adjacent declarations
     * are not always adjacent values, so no code should step from one field to the next by adding
     * one.
     */
    public static final int bottom_ll = 2131363228;
    public static final int calendarLayout = 2131363284;
    public static final int calendarView = 2131363285;
    public static final int cancelButton = 2131363288;
    public static final int circle = 2131363393;
    public static final int co2 = 2131363414;
    public static final int co2_layout = 2131363415;
    public static final int compose_view = 2131363438;
    public static final int container_wind = 2131363456;
    public static final int delayDv = 2131363544;
    /**
     * deleayTv (2131363545) sits one above delayDv (2131363544) and is a separate field. Swapping
     * the two names hands callers a different int.
     */
    public static final int deleayTv = 2131363545;
    public static final int delete_btn = 2131363546;
    public static final int dividing_line = 2131363610;
    public static final int downloadDv = 2131363614;
    public static final int downloadTv = 2131363615;
    public static final int ei_back = 2131363648;
    public static final int ei_context = 2131363649;
    public static final int ei_title = 2131363650;
    public static final int emptyView = 2131363654;
    public static final int end_point = 2131363661;
    public static final int et_search = 2131363675;
    public static final int fl = 2131363808;
    /**
     * The six ad-related fields from fl_ad_flow to fl_adv3 hold consecutive values, 2131363812 to
     * 2131363817. fl, just above, is 2131363808, four below them.
     */
    public static final int fl_ad_flow = 2131363812;
    public static final int fl_ad_main = 2131363813;
    public static final int fl_ad_mine = 2131363814;
    public static final int fl_ad_new = 2131363815;
    public static final int fl_adv2 = 2131363816;
    public static final int fl_adv3 = 2131363817;
    public static final int framelayout = 2131363841;
    public static final int header_back = 2131363908;
    /**
     * The four home_item__layout fields run consecutively from 2131363922 to 2131363925. Their
     * names keep the double underscore exactly as written, and references must match it.
     */
    public static final int home_item__layout_2 = 2131363922;
    public static final int home_item__layout_3 = 2131363923;
    public static final int home_item__layout_yali = 2131363924;
    public static final int home_item__layout_yinyang = 2131363925;
    public static final int hot_city_layout = 2131363929;
    public static final int imageView = 2131364007;
    public static final int item_forecast_card_layout = 2131364089;
    public static final int item_result_layout = 2131364100;
    public static final int item_select_layout = 2131364101;
    public static final int item_travel_time = 2131364104;
    public static final int item_travel_title = 2131364105;
    public static final int ivDay = 2131364108;
    public static final int iv_add_city = 2131364119;
    public static final int iv_back = 2131364122;
    public static final int iv_fitting = 2131364138;
    public static final int iv_hour_status = 2131364140;
    public static final int iv_loc = 2131364144;
    public static final int iv_night = 2131364145;
    public static final int iv_solar_term = 2131364152;
    public static final int iv_taboo = 2131364153;
    public static final int iv_today_status = 2131364154;
    public static final int iv_today_weather = 2131364155;
    public static final int iv_tomorrow_status = 2131364156;
    public static final int layer = 2131364184;
    public static final int layout_24hour = 2131364188;
    public static final int layout_7day = 2131364189;
    public static final int layout_air_quality_details = 2131364190;
    public static final int layout_article = 2131364191;
    public static final int layout_calendar = 2131364193;
    public static final int layout_forecast_24h = 2131364196;
    public static final int layout_forecast_7d = 2131364197;
    public static final int layout_guide = 2131364198;
    public static final int layout_title = 2131364208;
    public static final int left_icon = 2131364220;
    public static final int linear = 2131364251;
    public static final int ll_bottom = 2131364265;
    public static final int ll_history = 2131364268;
    public static final int ll_layout = 2131364269;
    public static final int ll_location = 2131364271;
    public static final int ll_round = 2131364278;
    public static final int ll_time = 2131364280;
    public static final int loaction_tips = 2131364285;
    public static final int location_air_txt = 2131364300;
    public static final int location_back = 2131364301;
    public static final int location_result_address = 2131364304;
    public static final int location_result_name = 2131364305;
    public static final int logoIv = 2131364308;
    public static final int lottie_view = 2131364331;
    public static final int mWifiPassEt = 2131364332;
    public static final int main = 2131364333;
    public static final int main_layout = 2131364335;
    public static final int main_location = 2131364336;
    public static final int main_location_tx = 2131364337;
    public static final int main_menu = 2131364338;
    public static final int map_view = 2131364346;
    public static final int max_min_temp = 2131364374;
    public static final int my_cpb = 2131364562;
    public static final int my_cpb_shadow_hide = 2131364563;
    public static final int navi_view = 2131364660;
    /**
     * Value order and name order differ here: navigation_tab2 is 2131364668, one below
     * navigation_tab_1 at 2131364669, and then _3 and _4 follow at 2131364670 and 2131364671. Code
     * that orders these fields by value gets tab2 first.
     */
    public static final int navigation_tab2 = 2131364668;
    public static final int navigation_tab_1 = 2131364669;
    public static final int navigation_tab_3 = 2131364670;
    public static final int navigation_tab_4 = 2131364671;
    /**
     * Each gas field and its _layout partner are adjacent values, with the plain name one lower:
     * no2 is 2131364697 and no2_layout is 2131364698. The same holds for co2, o3, so2, pm_10 and
     * pm_25.
     */
    public static final int no2 = 2131364697;
    public static final int no2_layout = 2131364698;
    /**
     * The seven numbered fields hold 2131364713 to 2131364719, so nongli_info_1 + 6 equals
     * nongli_info_7. That holds only while the run stays unbroken.
     */
    public static final int nongli_info_1 = 2131364713;
    public static final int nongli_info_2 = 2131364714;
    public static final int nongli_info_3 = 2131364715;
    public static final int nongli_info_4 = 2131364716;
    public static final int nongli_info_5 = 2131364717;
    public static final int nongli_info_6 = 2131364718;
    public static final int nongli_info_7 = 2131364719;
    public static final int o3 = 2131364864;
    public static final int o3_layout = 2131364865;
    public static final int openWifiBtn = 2131364874;
    public static final int path_length_tips = 2131364946;
    /**
     * The four pm fields fill 2131364988 to 2131364991 with no gap: pm_10, pm_10_layout, pm_25,
     * pm_25_layout.
     */
    public static final int pm_10 = 2131364988;
    public static final int pm_10_layout = 2131364989;
    public static final int pm_25 = 2131364990;
    public static final int pm_25_layout = 2131364991;
    public static final int progressbar_layout = 2131365014;
    /**
     * The four protocol fields are consecutive, 2131365018 to 2131365021, with protocol_tilte
     * last, spelled as declared.
     */
    public static final int protocol_agree = 2131365018;
    public static final int protocol_cancel = 2131365019;
    public static final int protocol_content = 2131365020;
    public static final int protocol_tilte = 2131365021;
    public static final int recyclerView = 2131365050;
    public static final int requestBtn = 2131365066;
    public static final int result_cl = 2131365072;
    public static final int rightCha = 2131365079;
    public static final int rl_item = 2131365109;
    public static final int rv_24_air_quality = 2131365200;
    public static final int rv_7_day_quality = 2131365201;
    public static final int rv_forecast7 = 2131365203;
    public static final int rv_forecast_hour = 2131365204;
    public static final int rv_hot_city = 2131365205;
    public static final int rv_search = 2131365207;
    public static final int rv_title = 2131365208;
    /**
     * The search fields span 2131365251 to 2131365259. search_home_layout through
     * search_location_edit (2131365254 to 2131365259) form an unbroken run, while
     * search_comm_header_layout sits three below it.
     */
    public static final int search_comm_header_layout = 2131365251;
    public static final int search_home_layout = 2131365254;
    public static final int search_layout = 2131365255;
    public static final int search_layout_1 = 2131365256;
    public static final int search_layout_2 = 2131365257;
    public static final int search_list = 2131365258;
    public static final int search_location_edit = 2131365259;
    public static final int settIv = 2131365308;
    public static final int skip_button = 2131365357;
    public static final int so2 = 2131365388;
    public static final int so2_layout = 2131365389;
    public static final int speed_cl = 2131365399;
    public static final int speed_logoIv = 2131365403;
    public static final int square = 2131365418;
    public static final int start_ok = 2131365430;
    public static final int start_point = 2131365431;
    public static final int start_search = 2131365432;
    public static final int subTitleTv = 2131365460;
    public static final int sub_back = 2131365461;
    public static final int sub_title = 2131365464;
    public static final int subview_line_view = 2131365472;
    public static final int sun_progress = 2131365475;
    public static final int sureButton = 2131365477;
    public static final int tempChart = 2131365516;
    public static final int time_tips = 2131365583;
    /**
     * title, title1, title2, title3 and titleBar are consecutive, 2131365587 to 2131365591.
     * titleTv (2131365594) and tv_title (2131365944) hold other values, so similar names do not
     * give equal ints.
     */
    public static final int title = 2131365587;
    public static final int title1 = 2131365588;
    public static final int title2 = 2131365589;
    public static final int title3 = 2131365590;
    public static final int titleBar = 2131365591;
    public static final int titleTv = 2131365594;
    public static final int title_bg = 2131365600;
    public static final int title_calender_txt = 2131365601;
    public static final int tv2 = 2131365778;
    public static final int tvCity = 2131365789;
    public static final int tv_24_fore_case = 2131365823;
    public static final int tv_alert_title = 2131365827;
    public static final int tv_aq_title = 2131365834;
    public static final int tv_aqi = 2131365835;
    public static final int tv_aqi_levels = 2131365836;
    public static final int tv_city_name = 2131365842;
    public static final int tv_close = 2131365843;
    public static final int tv_content = 2131365846;
    public static final int tv_date = 2131365862;
    public static final int tv_day_desc = 2131365863;
    public static final int tv_edit = 2131365869;
    public static final int tv_feel_temp = 2131365882;
    public static final int tv_fitting = 2131365883;
    public static final int tv_gongnengqu = 2131365884;
    public static final int tv_gps = 2131365885;
    public static final int tv_guide = 2131365888;
    public static final int tv_hour = 2131365891;
    public static final int tv_item_title = 2131365892;
    public static final int tv_location = 2131365893;
    public static final int tv_lunar_calendar = 2131365894;
    public static final int tv_lunar_year = 2131365895;
    public static final int tv_more_weather = 2131365897;
    public static final int tv_msg = 2131365898;
    public static final int tv_night_desc = 2131365900;
    public static final int tv_now = 2131365901;
    public static final int tv_openWifi = 2131365902;
    public static final int tv_pz_taboo = 2131365916;
    public static final int tv_quality = 2131365917;
    public static final int tv_solar_term = 2131365928;
    public static final int tv_status = 2131365931;
    public static final int tv_sunrise = 2131365933;
    public static final int tv_sunset = 2131365934;
    public static final int tv_taboo = 2131365936;
    public static final int tv_temp = 2131365938;
    public static final int tv_tigan_wendu = 2131365940;
    public static final int tv_time = 2131365941;
    public static final int tv_title = 2131365944;
    public static final int tv_today = 2131365945;
    public static final int tv_today_max_and_min = 2131365946;
    public static final int tv_today_status = 2131365947;
    public static final int tv_tomorrow = 2131365948;
    /**
     * tv_tomorrow, tv_tomorrow_max_and_min and tv_tomorrow_status are consecutive, 2131365948 to
     * 2131365950, one step above the three tv_today fields ending at 2131365947.
     */
    public static final int tv_tomorrow_max_and_min = 2131365949;
    public static final int tv_tomorrow_status = 2131365950;
    public static final int tv_toolbox = 2131365951;
    public static final int tv_update_time = 2131365957;
    public static final int tv_version_code = 2131365962;
    public static final int tv_water_value = 2131365966;
    public static final int tv_weather = 2131365967;
    public static final int tv_week = 2131365968;
    public static final int tv_wind = 2131365972;
    public static final int tv_wind_pa_value = 2131365973;
    public static final int tv_wind_scale = 2131365974;
    public static final int tv_wind_speed_value = 2131365975;
    public static final int upDv = 2131366138;
    public static final int uploadTv = 2131366140;
    /**
     * view_pager (2131366177) and viewpager (2131366189) are distinct fields, twelve apart, and
     * are not interchangeable.
     */
    public static final int view_pager = 2131366177;
    public static final int viewpager = 2131366189;
    public static final int weather_bg = 2131366225;
    public static final int weather_content = 2131366226;
    public static final int weather_lottie_layout = 2131366231;
    public static final int webView = 2131366233;
    public static final int wifiCloseIcon = 2131366237;
    /**
     * The four xingzuo fields hold 2131366260 to 2131366263 in declaration order.
     */
    public static final int xingzuo_details = 2131366260;
    public static final int xingzuo_img = 2131366261;
    public static final int xingzuo_info_details_list = 2131366262;
    public static final int xingzuo_txt = 2131366263;
    /**
     * The five yujin fields and yujing_layout fill 2131366280 to 2131366285. yujing_layout is the
     * largest value in the table.
     */
    public static final int yujin_area = 2131366280;
    public static final int yujin_empty = 2131366281;
    public static final int yujin_text = 2131366282;
    public static final int yujin_time = 2131366283;
    public static final int yujin_title = 2131366284;
    public static final int yujing_layout = 2131366285;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and the fields are reached only through the class name.
     */
    private R$id() {
    }
}
