/*
 * Gives each image a fixed int identifier for code that must name a mipmap image, such as an icon,
 * a tab state or a background. Every member is a public static final int with a literal value, so
 * it is a compile-time constant that classes built against it copy into themselves; a changed
 * value reaches them only after they are rebuilt. The values climb from 2131689473 at
 * address_bgwxz to 2131689819 at yingyang_icon in the order of the names sorted character by
 * character, and no two are equal.
 */
package com.p.a_b.common;

public final class R$mipmap {
    public static final int address_bgwxz = 2131689473;
    public static final int address_bgxz = 2131689474;
    public static final int address_bus = 2131689475;
    public static final int address_bx = 2131689476;
    public static final int address_car = 2131689477;
    public static final int address_delete = 2131689478;
    public static final int address_gs = 2131689479;
    public static final int address_home = 2131689480;
    public static final int address_qx = 2131689481;
    public static final int address_school = 2131689482;
    public static final int address_xg = 2131689483;
    /**
     * air_menu_icon1 to air_menu_icon6 happen to be consecutive, 2131689484 to 2131689489, so
     * air_menu_icon1 + 5 equals air_menu_icon6 here; nothing in the class promises that step, and
     * the numbered groups further down show where offset arithmetic goes wrong, so an array of the
     * named constants is the dependable way to pick one by index.
     */
    public static final int air_menu_icon1 = 2131689484;
    public static final int air_menu_icon2 = 2131689485;
    public static final int air_menu_icon3 = 2131689486;
    public static final int air_menu_icon4 = 2131689487;
    public static final int air_menu_icon5 = 2131689488;
    public static final int air_menu_icon6 = 2131689489;
    /**
     * Paired states such as air_tab_def and air_tab_true are separate constants, 2131689490 and
     * 2131689491; code that switches a tab between them should name both rather than add one to
     * the default.
     */
    public static final int air_tab_def = 2131689490;
    public static final int air_tab_true = 2131689491;
    public static final int arrow_right_ic = 2131689493;
    /**
     * Names ending in _icon are spread across the class by their first letter, so baiyang_icon
     * (2131689495) and chunvzuo_icon (2131689499) are separated by bg_ images, and such names
     * cannot be walked as one block.
     */
    public static final int baiyang_icon = 2131689495;
    public static final int bg_0_d_ic = 2131689496;
    public static final int bg_circle_progressbar_gradiant_ic = 2131689497;
    public static final int bg_weather_ic = 2131689498;
    public static final int chunvzuo_icon = 2131689499;
    public static final int dalei_icn = 2131689500;
    public static final int default_source_img = 2131689501;
    public static final int dingwei_air_icon = 2131689502;
    public static final int fangda_icon = 2131689510;
    public static final int history_today_icon = 2131689515;
    public static final int home_bg = 2131689516;
    public static final int home_icon_def = 2131689517;
    public static final int home_icon_true = 2131689518;
    /**
     * home_item_1 to home_item_4 are 2131689519 to 2131689522; with single-digit suffixes the name
     * order and the number order agree, which stops holding once a group reaches a two-digit
     * suffix.
     */
    public static final int home_item_1 = 2131689519;
    public static final int home_item_2 = 2131689520;
    public static final int home_item_3 = 2131689521;
    public static final int home_item_4 = 2131689522;
    public static final int home_search_bg = 2131689523;
    public static final int huanjieyali_icon = 2131689524;
    /**
     * Names beginning ic_ sort before those beginning icon_ because '_' comes before 'o', so every
     * ic_ constant, from ic_0d at 2131689525 to ic_yunduo_travel_false at 2131689738, is smaller
     * than icon_7day_airbox_cloudy at 2131689739.
     */
    public static final int ic_0d = 2131689525;
    public static final int ic_6b = 2131689526;
    public static final int ic_7a = 2131689527;
    public static final int ic_7b = 2131689528;
    public static final int ic_add_city = 2131689529;
    public static final int ic_aqi_select = 2131689530;
    public static final int ic_aqi_unselect = 2131689531;
    public static final int ic_back = 2131689532;
    public static final int ic_body_tem = 2131689535;
    public static final int ic_bus_commutation = 2131689536;
    public static final int ic_bus_route_commutation = 2131689537;
    public static final int ic_bus_search_empty = 2131689538;
    public static final int ic_bus_stop_commutation = 2131689539;
    public static final int ic_bus_stop_go = 2131689540;
    public static final int ic_cai_animal = 2131689541;
    public static final int ic_cai_bus = 2131689542;
    public static final int ic_cai_flower = 2131689543;
    public static final int ic_cai_fruit = 2131689544;
    public static final int ic_cai_market = 2131689545;
    public static final int ic_cai_note = 2131689546;
    public static final int ic_cai_toilet = 2131689547;
    public static final int ic_car_wash = 2131689548;
    public static final int ic_chang_map_go = 2131689549;
    public static final int ic_chang_own_1_1 = 2131689550;
    public static final int ic_chang_own_2_1 = 2131689551;
    public static final int ic_chang_own_3_1 = 2131689552;
    public static final int ic_chang_own_3_2 = 2131689553;
    public static final int ic_chang_own_3_3 = 2131689554;
    public static final int ic_exercise = 2131689555;
    public static final int ic_fitting = 2131689556;
    public static final int ic_fu_main_1_1 = 2131689557;
    public static final int ic_fu_nearby_1_1 = 2131689558;
    /**
     * Here the two-digit suffix breaks numeric order: ic_fu_nearby_1_1 is 2131689558,
     * ic_fu_nearby_1_10 is 2131689559 and ic_fu_nearby_1_2 is 2131689560, so ic_fu_nearby_1_1 + 1
     * gives the _1_10 image, not _1_2; any loop over this group has to use the named constants.
     */
    public static final int ic_fu_nearby_1_10 = 2131689559;
    public static final int ic_fu_nearby_1_2 = 2131689560;
    public static final int ic_fu_nearby_1_3 = 2131689561;
    public static final int ic_fu_nearby_1_4 = 2131689562;
    public static final int ic_fu_nearby_1_5 = 2131689563;
    public static final int ic_fu_nearby_1_6 = 2131689564;
    public static final int ic_fu_nearby_1_7 = 2131689565;
    public static final int ic_fu_nearby_1_8 = 2131689566;
    public static final int ic_fu_nearby_1_9 = 2131689567;
    public static final int ic_fu_own_1_1 = 2131689568;
    public static final int ic_fu_own_1_2 = 2131689569;
    public static final int ic_fu_own_1_3 = 2131689570;
    public static final int ic_good_article = 2131689571;
    /**
     * ic_hui_main_ has three runs of four, six and four constants (2131689573 to 2131689586);
     * because the run lengths differ, no fixed stride reaches a given pair of suffixes, e.g.
     * ic_hui_main_2_1 + 6 is ic_hui_main_3_1 but ic_hui_main_1_1 + 6 is ic_hui_main_2_3.
     */
    public static final int ic_hui_main_1_1 = 2131689573;
    public static final int ic_hui_main_1_2 = 2131689574;
    public static final int ic_hui_main_1_3 = 2131689575;
    public static final int ic_hui_main_1_4 = 2131689576;
    public static final int ic_hui_main_2_1 = 2131689577;
    public static final int ic_hui_main_2_2 = 2131689578;
    public static final int ic_hui_main_2_3 = 2131689579;
    public static final int ic_hui_main_2_4 = 2131689580;
    public static final int ic_hui_main_2_5 = 2131689581;
    public static final int ic_hui_main_2_6 = 2131689582;
    public static final int ic_hui_main_3_1 = 2131689583;
    public static final int ic_hui_main_3_2 = 2131689584;
    public static final int ic_hui_main_3_3 = 2131689585;
    public static final int ic_hui_main_3_4 = 2131689586;
    /**
     * ic_hui_tools_ is a full four by four set, 2131689587 to 2131689602, where ic_hui_tools_r_c
     * equals 2131689587 + 4*(r-1) + (c-1) in this listing, e.g. 3_2 gives 2131689587 + 8 + 1 =
     * 2131689596; that holds only while every run keeps four members, so a named lookup stays
     * correct where the formula may not.
     */
    public static final int ic_hui_tools_1_1 = 2131689587;
    public static final int ic_hui_tools_1_2 = 2131689588;
    public static final int ic_hui_tools_1_3 = 2131689589;
    public static final int ic_hui_tools_1_4 = 2131689590;
    public static final int ic_hui_tools_2_1 = 2131689591;
    public static final int ic_hui_tools_2_2 = 2131689592;
    public static final int ic_hui_tools_2_3 = 2131689593;
    public static final int ic_hui_tools_2_4 = 2131689594;
    public static final int ic_hui_tools_3_1 = 2131689595;
    public static final int ic_hui_tools_3_2 = 2131689596;
    public static final int ic_hui_tools_3_3 = 2131689597;
    public static final int ic_hui_tools_3_4 = 2131689598;
    public static final int ic_hui_tools_4_1 = 2131689599;
    public static final int ic_hui_tools_4_2 = 2131689600;
    public static final int ic_hui_tools_4_3 = 2131689601;
    public static final int ic_hui_tools_4_4 = 2131689602;
    public static final int ic_hui_view_1 = 2131689603;
    public static final int ic_humidity = 2131689604;
    public static final int ic_jie_own_1_1 = 2131689605;
    public static final int ic_jie_own_1_2 = 2131689606;
    public static final int ic_jie_own_2_1 = 2131689607;
    public static final int ic_jie_own_2_2 = 2131689608;
    public static final int ic_jie_own_2_3 = 2131689609;
    public static final int ic_jie_weather_bg = 2131689610;
    public static final int ic_le_around_1_1 = 2131689611;
    public static final int ic_le_around_2_1 = 2131689612;
    public static final int ic_loc = 2131689613;
    public static final int ic_location_no = 2131689614;
    public static final int ic_location_title = 2131689615;
    public static final int ic_logo = 2131689616;
    public static final int ic_lu_own_1_1 = 2131689617;
    public static final int ic_lu_own_2_1 = 2131689618;
    public static final int ic_lu_own_3_1 = 2131689619;
    public static final int ic_lu_own_3_2 = 2131689620;
    public static final int ic_lu_own_3_3 = 2131689621;
    public static final int ic_lu_own_3_4 = 2131689622;
    public static final int ic_lu_own_3_5 = 2131689623;
    public static final int ic_lu_own_3_6 = 2131689624;
    public static final int ic_lu_weather_1_1 = 2131689625;
    public static final int ic_lu_weather_1_2 = 2131689626;
    public static final int ic_lu_weather_1_3 = 2131689627;
    public static final int ic_lu_weather_1_4 = 2131689628;
    public static final int ic_lu_weather_2_1 = 2131689629;
    public static final int ic_lu_weather_2_2 = 2131689630;
    /**
     * ic_lv_setting_ runs three then two (2131689631 to 2131689635), so ic_lv_setting_2_1 is
     * 2131689634, three above the first member, not a fixed stride from it.
     */
    public static final int ic_lv_setting_1_1 = 2131689631;
    public static final int ic_lv_setting_1_2 = 2131689632;
    public static final int ic_lv_setting_1_3 = 2131689633;
    public static final int ic_lv_setting_2_1 = 2131689634;
    public static final int ic_lv_setting_2_2 = 2131689635;
    public static final int ic_lv_weather_1_1 = 2131689636;
    public static final int ic_lv_weather_1_2 = 2131689637;
    public static final int ic_lv_weather_1_3 = 2131689638;
    public static final int ic_main_bg = 2131689639;
    public static final int ic_main_location = 2131689640;
    public static final int ic_map_go = 2131689641;
    public static final int ic_more_wether_select = 2131689642;
    public static final int ic_more_wether_unselect = 2131689643;
    public static final int ic_pressur_new = 2131689646;
    public static final int ic_rove_bus = 2131689647;
    public static final int ic_rove_own_true = 2131689648;
    public static final int ic_search = 2131689669;
    public static final int ic_setting = 2131689670;
    /**
     * Each ic_six_7day_ name has a plain and a big_ form; big_ sorts first, so the big_ images
     * take 2131689674 to 2131689677 and the plain ones 2131689678 to 2131689681, and a plain id
     * equals its big_ id plus four only while both sets keep the same four names.
     */
    public static final int ic_six_7day_big_cloudy = 2131689674;
    public static final int ic_six_7day_big_rain = 2131689675;
    public static final int ic_six_7day_big_sun = 2131689676;
    public static final int ic_six_7day_big_thunderstorm = 2131689677;
    public static final int ic_six_7day_cloudy = 2131689678;
    public static final int ic_six_7day_rain = 2131689679;
    public static final int ic_six_7day_sun = 2131689680;
    public static final int ic_six_7day_thunderstorm = 2131689681;
    public static final int ic_solar_term = 2131689682;
    public static final int ic_splash_bg = 2131689683;
    public static final int ic_sui_tools_true = 2131689687;
    public static final int ic_sui_vr_true = 2131689688;
    /**
     * The ic_tab_ pairs alternate false then true, so each true image is its false image plus one
     * (ic_tab_3_false 2131689693, ic_tab_3_true 2131689694); ic_tab_wifi_off and ic_tab_wifi_on
     * follow at 2131689697 and 2131689698.
     */
    public static final int ic_tab_1_false = 2131689689;
    public static final int ic_tab_1_true = 2131689690;
    public static final int ic_tab_2_false = 2131689691;
    public static final int ic_tab_2_true = 2131689692;
    public static final int ic_tab_3_false = 2131689693;
    public static final int ic_tab_3_true = 2131689694;
    public static final int ic_tab_4_false = 2131689695;
    public static final int ic_tab_4_true = 2131689696;
    public static final int ic_tab_wifi_off = 2131689697;
    public static final int ic_tab_wifi_on = 2131689698;
    public static final int ic_taboo = 2131689699;
    public static final int ic_today_weather = 2131689700;
    public static final int ic_tool_box_select = 2131689701;
    public static final int ic_tool_box_unselect = 2131689702;
    public static final int ic_tu_main_2_1 = 2131689703;
    public static final int ic_tu_main_2_2 = 2131689704;
    public static final int ic_tu_main_2_3 = 2131689705;
    public static final int ic_tu_scenic_10 = 2131689706;
    public static final int ic_uv = 2131689709;
    /**
     * ic_view_10 (2131689710) comes before ic_view_8 and ic_view_9, so ic_view_8 + 2 is
     * 2131689713, which is ic_water_new rather than ic_view_10.
     */
    public static final int ic_view_10 = 2131689710;
    public static final int ic_view_8 = 2131689711;
    public static final int ic_view_9 = 2131689712;
    public static final int ic_water_new = 2131689713;
    public static final int ic_water_volume = 2131689714;
    public static final int ic_weather_unselect = 2131689715;
    public static final int ic_weather_warning = 2131689716;
    public static final int ic_wind = 2131689717;
    public static final int ic_wind2_new = 2131689718;
    public static final int ic_xing_bus = 2131689719;
    public static final int ic_xing_info_true = 2131689720;
    public static final int ic_xing_main_bike = 2131689721;
    public static final int ic_xing_tools_12 = 2131689722;
    public static final int ic_xing_tools_14 = 2131689723;
    public static final int ic_xing_tools_15 = 2131689724;
    public static final int ic_xing_view_1_1 = 2131689725;
    public static final int ic_xing_view_1_2 = 2131689726;
    public static final int ic_xing_weather_1_1 = 2131689727;
    public static final int ic_xing_weather_2_1 = 2131689728;
    public static final int ic_xing_weather_2_2 = 2131689729;
    public static final int ic_xing_weather_2_3 = 2131689730;
    public static final int ic_yi_weather_1 = 2131689731;
    public static final int ic_yi_weather_2 = 2131689732;
    public static final int ic_yi_weather_3 = 2131689733;
    public static final int ic_yunduo_market = 2131689736;
    public static final int ic_yunduo_toilet = 2131689737;
    public static final int ic_yunduo_travel_false = 2131689738;
    /**
     * The icon_7day_airbox_ images (2131689739 to 2131689742) and the icon_day_airbox_big_ images
     * (2131689744 to 2131689747) list their four names in the same order, but icon_black_back sits
     * between the sets, making the offset five rather than four; a table keyed by name should hold
     * both constants explicitly.
     */
    public static final int icon_7day_airbox_cloudy = 2131689739;
    public static final int icon_7day_airbox_rain = 2131689740;
    public static final int icon_7day_airbox_sun = 2131689741;
    public static final int icon_7day_airbox_thunderstorm = 2131689742;
    public static final int icon_black_back = 2131689743;
    public static final int icon_day_airbox_big_cloudy = 2131689744;
    public static final int icon_day_airbox_big_rain = 2131689745;
    public static final int icon_day_airbox_big_sun = 2131689746;
    public static final int icon_day_airbox_big_thunderstorm = 2131689747;
    public static final int icon_gongneng_sec = 2131689750;
    public static final int icon_gongneng_unsec = 2131689751;
    public static final int icon_new_duoyun = 2131689754;
    public static final int icon_notification = 2131689755;
    /**
     * icon_tab_1 (2131689757) is its own image, separate from icon_tab_1_def and icon_tab_1_true
     * that follow it, so picking a tab image needs the exact suffix.
     */
    public static final int icon_tab_1 = 2131689757;
    public static final int icon_tab_1_def = 2131689758;
    public static final int icon_tab_1_true = 2131689759;
    public static final int icon_tab_2 = 2131689760;
    public static final int icon_tab_2_def = 2131689761;
    public static final int icon_tab_2_true = 2131689762;
    public static final int icon_tab_4 = 2131689763;
    public static final int icon_tab_tools_2_def = 2131689764;
    public static final int icon_tab_tools_2_true = 2131689765;
    public static final int icon_tab_tools_3_def = 2131689766;
    public static final int icon_tab_tools_3_true = 2131689767;
    public static final int jieqi_icon = 2131689774;
    public static final int jingniuzuo_icon = 2131689775;
    public static final int juxiezuo_icon = 2131689776;
    public static final int main_tab_add = 2131689780;
    public static final int mojiezuo_icon = 2131689781;
    public static final int newminetopbg = 2131689783;
    public static final int search_icon = 2131689785;
    public static final int setting_black_icon = 2131689792;
    public static final int sheshou_icon = 2131689796;
    public static final int shizhizuo_icon = 2131689800;
    public static final int shuangyu_icon = 2131689801;
    public static final int shuangzizuo_icon = 2131689802;
    public static final int shuipingzuo_icon = 2131689803;
    public static final int sun_down_icon = 2131689805;
    public static final int sun_up_icon = 2131689806;
    public static final int tianpingzuo_icon = 2131689807;
    public static final int tianxiezuo_icon = 2131689808;
    public static final int tiganwendu_icon = 2131689809;
    public static final int weather_bg_two_ic = 2131689816;
    public static final int weather_header_banner = 2131689817;
    public static final int weather_top_img = 2131689818;
    /**
     * yingyang_icon, 2131689819, is the largest value here and still below R$raw's smallest, foggy
     * at 2131820549, so ids from these classes can share one switch without a duplicate case
     * label.
     */
    public static final int yingyang_icon = 2131689819;

    /**
     * The private constructor, with final on the class, means the holder is never created or
     * subclassed; the fields are read statically.
     */
    private R$mipmap() {
    }
}
