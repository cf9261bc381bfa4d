/*
 * Maps color names to fixed int identifiers held as public static final fields, so code reads them
 * by name, such as R$color.red, rather than by number. Because each field is a compile-time
 * constant, the Java compiler copies its value into every class that reads it, so a changed value
 * reaches those classes only after they are recompiled. The private constructor leaves the class
 * as a pure holder of constants.
 */
package com.base.kld;

public final class R$color {
    /**
     * Values rise down the list but skip numbers: app_title_color is 2131099688 and the next
     * field, bg_color, is 2131099702, so no identifier can be found by adding an offset to a
     * neighbour.
     */
    public static final int app_bar_color = 2131099687;
    public static final int app_title_color = 2131099688;
    public static final int bg_color = 2131099702;
    public static final int black = 2131099703;
    public static final int blue = 2131099705;
    public static final int button_material_dark = 2131099829;
    public static final int button_material_light = 2131099830;
    public static final int cardview_dark_background = 2131099833;
    public static final int cardview_light_background = 2131099834;
    public static final int cardview_shadow_end_color = 2131099835;
    public static final int cardview_shadow_start_color = 2131099836;
    public static final int colorAccent = 2131099850;
    public static final int colorBaseBlack = 2131099852;
    public static final int colorBaseBlue = 2131099853;
    public static final int colorBaseGrey = 2131099854;
    public static final int colorBaseGrey7D8 = 2131099855;
    public static final int colorBaseGrey999 = 2131099856;
    public static final int colorBaseGreyD2D = 2131099857;
    public static final int colorBaseOrange = 2131099858;
    public static final int colorBasePurpleFFB = 2131099859;
    public static final int colorBaseWhite = 2131099860;
    public static final int colorBlack333 = 2131099861;
    public static final int colorBlackFF0 = 2131099862;
    public static final int colorBlue007 = 2131099863;
    public static final int colorGreenADE = 2131099864;
    public static final int colorGrey999 = 2131099865;
    public static final int colorGreyF8F = 2131099866;
    public static final int colorOrangeFB7 = 2131099867;
    public static final int colorPinkFEA = 2131099868;
    public static final int colorPrimary = 2131099869;
    public static final int colorPrimaryDark = 2131099870;
    public static final int colorPurpleB7A = 2131099871;
    public static final int colorTealFF0 = 2131099872;
    public static final int colorWhiteFFF = 2131099873;
    public static final int colorYellowFBE = 2131099874;
    /**
     * These names are plain identifiers: color_000000 holds 2131099875, not the digits its name
     * spells, and color_80000000 holds 2131099880.
     */
    public static final int color_000000 = 2131099875;
    public static final int color_0000ff = 2131099876;
    public static final int color_00ff00 = 2131099877;
    public static final int color_00ffff = 2131099878;
    public static final int color_333333 = 2131099879;
    public static final int color_80000000 = 2131099880;
    public static final int color_80ffffff = 2131099881;
    public static final int color_8b00ff = 2131099882;
    public static final int color_E1F7DF = 2131099883;
    public static final int color_eeeeee = 2131099884;
    public static final int color_f3f3f3 = 2131099885;
    public static final int color_f5f5f5 = 2131099886;
    public static final int color_ff0000 = 2131099887;
    public static final int color_ff7f00 = 2131099888;
    public static final int color_ffff00 = 2131099889;
    public static final int darkRed = 2131099896;
    public static final int deepGray = 2131099897;
    public static final int divide = 2131099943;
    public static final int keyBackground_normal = 2131099980;
    public static final int keyBackground_pressed = 2131099981;
    public static final int keyImp = 2131099982;
    public static final int keyImpPressed = 2131099983;
    public static final int lightGray = 2131099992;
    public static final int ocbg = 2131100960;
    public static final int purple_200 = 2131100973;
    public static final int purple_500 = 2131100974;
    public static final int purple_700 = 2131100975;
    public static final int red = 2131100977;
    public static final int teal_200 = 2131101000;
    public static final int teal_700 = 2131101001;
    public static final int white = 2131101042;

    /**
     * Private and empty, so no code outside the class can create an instance; every member is
     * static.
     */
    private R$color() {
    }
}
