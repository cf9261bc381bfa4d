/*
 * Gives twenty-five named styles and themes fixed int constants whose values rise down the list;
 * as compile-time constants they are inlined wherever they are used, and the private constructor
 * blocks instances.
 */
package com.base.kld;

public final class R$style {
    public static final int Activity_Translate_Theme = 2131951622;
    public static final int AppTheme = 2131951638;
    public static final int CategoryButtonCountTextStyle = 2131951936;
    public static final int CategoryButtonStyle = 2131951937;
    public static final int CategoryButtonTextStyle = 2131951938;
    public static final int DialogTheme = 2131951943;
    public static final int KeepLiveTheme = 2131951989;
    public static final int Shadow = 2131952081;
    public static final int Theme_DEMO = 2131952276;
    public static final int Theme_MyApp_NoActionBar = 2131952356;
    /**
     * dialog (2131952813) is a separate field from DialogTheme (2131951943); names starting in
     * lowercase follow all the uppercase ones.
     */
    public static final int dialog = 2131952813;
    public static final int fullscreenTheme = 2131952815;
    public static final int page_title_style = 2131952823;
    public static final int style_wrap_fill = 2131952826;
    public static final int style_wrap_wrap = 2131952827;
    public static final int topic_boon_count_down_unit = 2131952831;
    /**
     * The txt_style_ names are plain identifiers: txt_style_14_FFFFFF holds 2131952834 and stores
     * no size or color itself, while txt_style_18_FFFFFF is a separate constant, 2131952838.
     */
    public static final int txt_style_14_FFFFFF = 2131952834;
    public static final int txt_style_14_ff121212 = 2131952835;
    public static final int txt_style_14_ff333333 = 2131952836;
    public static final int txt_style_18_FFFFFF = 2131952838;
    public static final int txt_style_18_ff121212 = 2131952839;
    public static final int txt_style_20_ff121212 = 2131952840;
    public static final int txt_style_22_ff121212 = 2131952841;
    public static final int wechat_checkbox_style = 2131952850;
    public static final int wechat_item_title_size = 2131952851;

    private R$style() {
    }
}
