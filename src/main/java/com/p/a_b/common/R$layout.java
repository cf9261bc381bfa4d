/*
 * Gives each layout a fixed int identifier for code that must name a layout, such as when
 * inflating a screen or a list row. Each member is a public static final int with a literal value,
 * so it is a compile-time constant: classes built against it keep the number itself and see a new
 * value only after they are rebuilt.
 */
package com.p.a_b.common;

public final class R$layout {
    /**
     * Values rise in the same order as the names sorted character by character, from 2131558428
     * here to 2131564500 at top_card_weather, and no two are equal, so any of them can serve as a
     * switch case label.
     */
    public static final int ac_add_city = 2131558428;
    public static final int ac_album = 2131558429;
    public static final int ac_base_result = 2131558430;
    public static final int ac_mainweather_layout = 2131558431;
    public static final int ac_weather_about = 2131558432;
    public static final int ac_weather_setting = 2131558433;
    public static final int ac_weather_web_view = 2131558434;
    public static final int ac_xieyiset = 2131558435;
    public static final int activity_air_info = 2131558437;
    public static final int activity_basic_navi = 2131558439;
    public static final int activity_main_weather = 2131558443;
    public static final int activity_rest_calculate = 2131558446;
    public static final int base_app_bar = 2131558462;
    public static final int calender_weather_layout = 2131558571;
    public static final int card_sunrise_main = 2131558572;
    public static final int comm_search_layout = 2131558576;
    public static final int custom_calendar_layout = 2131558579;
    public static final int extendedinfomation_layout = 2131558615;
    public static final int home_scan_recyle_wifi = 2131558630;
    public static final int home_wifi_open = 2131558631;
    public static final int hot_city_item = 2131558632;
    public static final int info_layout = 2131558635;
    public static final int item_air_quality_detail = 2131558636;
    /**
     * Numbers inside names do not follow numeric order: item_aq_24 is 2131558637 and item_aq_7 is
     * 2131558638, so code must name each constant rather than compute one from another.
     */
    public static final int item_aq_24 = 2131558637;
    public static final int item_aq_7 = 2131558638;
    public static final int item_calendar_details_layout = 2131558639;
    /**
     * item_forecase_24h (2131558640) and item_forecast_7 (2131558641) are different constants, so
     * the exact spelling decides which layout is used.
     */
    public static final int item_forecase_24h = 2131558640;
    public static final int item_forecast_7 = 2131558641;
    public static final int item_search_layout = 2131558642;
    public static final int item_travel_layout = 2131558643;
    public static final int layout_24_aq = 2131558645;
    public static final int layout_7_day_quality = 2131558646;
    public static final int layout_app_bar_title = 2131558647;
    public static final int layout_article_item = 2131558648;
    public static final int layout_calendar_perpetual = 2131558649;
    public static final int layout_forecast2d = 2131558650;
    public static final int layout_forecast7d = 2131558651;
    public static final int layout_forecast_hour = 2131558652;
    public static final int layout_guide_living = 2131558653;
    public static final int layout_loading_alert = 2131558654;
    public static final int layout_wifi_pass_word = 2131558655;
    public static final int life_layout = 2131558656;
    public static final int listitem_searching = 2131558657;
    public static final int listitem_setting = 2131558658;
    public static final int map_location_layout = 2131558662;
    public static final int map_search_layout = 2131558663;
    public static final int notes_premiss_dlg = 2131558728;
    public static final int sub_view_line_layout = 2131559299;
    public static final int tools_fr_air_quality = 2131564496;
    public static final int tools_fr_air_quality_child = 2131564497;
    public static final int tools_fr_weather = 2131564498;
    public static final int tools_fr_weather_child = 2131564499;
    public static final int top_card_weather = 2131564500;

    /**
     * The private constructor and the final class keep this holder from being created or extended.
     */
    private R$layout() {
    }
}
