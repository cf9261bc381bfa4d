/*
 * Holds a fixed table of named int constants with no methods and no state beyond them. Callers
 * read the fields statically by name, and the class can be neither subclassed nor instantiated.
 * Each field is a compile-time constant, so Java copies its value into any class that refers to it
 * at compile time. A changed value here reaches only the callers that are recompiled.
 */
package com.p.a_b.common;

public final class R$drawable {
    /**
     * The fields form three runs, and each run ascends by value: the nine from bg to ic_thumb
     * (2131231050 to 2131231939), the eighteen from bg_card to listitem_hot_city (2131231052 to
     * 2131231988), and the rest from air_fragment_shap_bg to the end. Across the runs the
     * declaration order is not value order, so code that scans these fields must not assume
     * sorting.
     */
    public static final int bg = 2131231050;
    public static final int ic_cloudly = 2131231903;
    public static final int ic_fog = 2131231907;
    public static final int ic_rain = 2131231929;
    public static final int ic_rain_thumb = 2131231930;
    public static final int ic_snow = 2131231936;
    public static final int ic_sun = 2131231937;
    public static final int ic_sunny = 2131231938;
    public static final int ic_thumb = 2131231939;
    /**
     * No two fields in the table share a value, so any mix of them can serve as case labels in one
     * switch statement. Adding a field with a repeated value would make such a switch fail to
     * compile.
     */
    public static final int bg_card = 2131231052;
    public static final int bg_corner_blue_50 = 2131231053;
    public static final int bg_corner_rectangle_32 = 2131231054;
    public static final int bg_corner_write_4 = 2131231055;
    public static final int bg_gradient_corner_green_17 = 2131231056;
    public static final int bg_newfj = 2131231058;
    public static final int bg_round = 2131231061;
    public static final int bg_scenic_item = 2131231062;
    public static final int bg_title_bar = 2131231063;
    public static final int bg_white_ad = 2131231064;
    public static final int black_bg = 2131231067;
    public static final int dialog_white_bg_ic = 2131231790;
    public static final int disable_ic = 2131231791;
    public static final int drawable_root_buttom_bg = 2131231792;
    public static final int enable_ic = 2131231793;
    public static final int end = 2131231794;
    public static final int guide_btn_icon = 2131231879;
    public static final int listitem_hot_city = 2131231988;
    /**
     * This is the smallest value in the table, 2131231023, even though it is declared mid-way. The
     * largest is wifi_rssi_icon at 2131234474, so every value sits well below Integer.MAX_VALUE
     * (2147483647), and adding or subtracting small offsets cannot overflow.
     */
    public static final int air_fragment_shap_bg = 2131231023;
    public static final int auto_flash_icon = 2131231027;
    public static final int bottom_reader_selected = 2131231755;
    public static final int bottom_reader_unselected = 2131231756;
    public static final int camera_back_ic = 2131231767;
    public static final int camera_icon_photo = 2131231768;
    public static final int check_finish_ic = 2131231772;
    public static final int check_loading_ic = 2131231773;
    public static final int circle_home_red_ic = 2131231774;
    public static final int focus_focus_failed_ic = 2131231874;
    public static final int focus_focused_ic = 2131231875;
    public static final int focus_focusing_ic = 2131231876;
    public static final int home_accelerate_btn = 2131231883;
    public static final int home_buttom_item_shap = 2131231885;
    public static final int home_header_bg1 = 2131231886;
    public static final int home_header_wifi_dis_ic = 2131231887;
    public static final int home_header_wifi_ic = 2131231888;
    public static final int home_navigation_bg = 2131231889;
    public static final int home_open_wifi_ic = 2131231890;
    public static final int home_weather_bottom_shap = 2131231891;
    public static final int home_wifi_anim_ic = 2131231892;
    public static final int ic_detection_loading = 2131231905;
    public static final int ic_location_navigate = 2131231910;
    public static final int ic_lock = 2131231911;
    public static final int ic_navigation_arrow_left = 2131231919;
    public static final int ic_net_need_check = 2131231920;
    public static final int ic_net_safe_icon = 2131231921;
    public static final int ic_netacc_result_ic = 2131231922;
    public static final int ic_news_btn_default = 2131231923;
    public static final int ic_news_btn_press = 2131231924;
    public static final int ic_open_wifi = 2131231925;
    public static final int ic_pressure = 2131231926;
    public static final int ic_result_icon_fail = 2131231931;
    public static final int ic_result_net_acc = 2131231932;
    public static final int ic_result_net_safe = 2131231933;
    public static final int ic_result_speed_bg = 2131231934;
    public static final int ic_time = 2131231940;
    public static final int ic_water = 2131231943;
    public static final int ic_wifi_bg_big = 2131231944;
    public static final int ic_wifi_btn_default = 2131231945;
    public static final int ic_wifi_btn_press = 2131231946;
    public static final int ic_wifi_close = 2131231947;
    /**
     * The six ic_wifi_scan fields hold consecutive values, 2131231948 to 2131231953, alternating
     * between a numbered name and its _nopass name. Any arithmetic stepping between them depends
     * on these exact values and breaks if a single one changes.
     */
    public static final int ic_wifi_scan_1 = 2131231948;
    public static final int ic_wifi_scan_1_nopass = 2131231949;
    public static final int ic_wifi_scan_2 = 2131231950;
    public static final int ic_wifi_scan_2_nopass = 2131231951;
    public static final int ic_wifi_scan_3 = 2131231952;
    public static final int ic_wifi_scan_3_nopass = 2131231953;
    public static final int ic_wind2 = 2131231954;
    public static final int ic_xing_travel_false = 2131231955;
    public static final int ic_xing_travel_true = 2131231956;
    public static final int icon_black_back = 2131231961;
    public static final int icon_delete = 2131231963;
    public static final int icon_outer_circle = 2131231970;
    public static final int icon_shutter = 2131231973;
    public static final int icon_shutter_focused = 2131231974;
    public static final int icon_shutter_normal = 2131231975;
    public static final int icon_switch = 2131231978;
    public static final int icon_tab_tools_1 = 2131231979;
    public static final int icon_tab_tools_2 = 2131231980;
    public static final int icon_tab_tools_3 = 2131231981;
    public static final int icon_tab_tools_4 = 2131231982;
    public static final int jinhao_ic = 2131231985;
    public static final int launcher_icon = 2131231987;
    public static final int main_gradient_rect_bg = 2131231997;
    public static final int net_detail_bg = 2131232035;
    public static final int new_btn_bg = 2131232036;
    public static final int new_xline = 2131232037;
    /**
     * Here the values jump from 2131232037 to 2131234175, a step of 2138, and from this field to
     * the end they keep rising in declaration order.
     */
    public static final int open_flash_ic = 2131234175;
    public static final int private_text_background = 2131234183;
    public static final int progress_shap = 2131234184;
    public static final int sb_background = 2131234191;
    public static final int sb_thumb_bg = 2131234192;
    public static final int sb_txt_background = 2131234193;
    public static final int searct_navigation_shap = 2131234194;
    public static final int selector_tab_wifi = 2131234197;
    public static final int shap_air_round_bg = 2131234199;
    public static final int shape_airbottom_bg = 2131234202;
    /**
     * The six shape_aqi_bg fields hold consecutive values 2131234203 to 2131234208, so
     * shape_aqi_bg_1 + 2 equals shape_aqi_bg_3 (2131234205). That holds only while all six stay
     * consecutive.
     */
    public static final int shape_aqi_bg_1 = 2131234203;
    public static final int shape_aqi_bg_2 = 2131234204;
    public static final int shape_aqi_bg_3 = 2131234205;
    public static final int shape_aqi_bg_4 = 2131234206;
    public static final int shape_aqi_bg_5 = 2131234207;
    public static final int shape_aqi_bg_6 = 2131234208;
    public static final int shape_bord_black = 2131234209;
    public static final int shape_city_list_bg = 2131234210;
    public static final int shape_rectangle_bg = 2131234214;
    public static final int shape_search_bg = 2131234215;
    public static final int start = 2131234220;
    public static final int stop_flash_ic = 2131234221;
    public static final int weather_home_shap_bg = 2131234468;
    public static final int weather_item_background = 2131234469;
    public static final int weather_item_top_background = 2131234470;
    public static final int weather_warning_background = 2131234471;
    public static final int white_dot_icon = 2131234472;
    public static final int wifi_edit_bg = 2131234473;
    public static final int wifi_rssi_icon = 2131234474;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and the fields are reached only through the class name.
     */
    private R$drawable() {
    }
}
