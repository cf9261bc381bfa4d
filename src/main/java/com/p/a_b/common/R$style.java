/*
 * Holds int identifiers for fourteen styles as compile-time constants that callers keep as plain
 * numbers until rebuilt.
 */
package com.p.a_b.common;

public final class R$style {
    /**
     * Capitalised names sort before lowercase ones, so MyDialogStyleX2 (2131952024) comes well
     * before dialog (2131952813).
     */
    public static final int AccCardStyle = 2131951616;
    public static final int AccLinearOne = 2131951617;
    public static final int AccLinearOneImage = 2131951618;
    public static final int AccLinearTopTv = 2131951619;
    public static final int AccLinearTopTvLinear = 2131951620;
    public static final int AccLinearTwoTv = 2131951621;
    public static final int BlurDialog2 = 2131951919;
    public static final int HomeHeaderGridGroup = 2131951987;
    public static final int MyDialogStyleX2 = 2131952024;
    public static final int Theme_BaiduNavi = 2131952275;
    public static final int dialog = 2131952813;
    public static final int spica_card = 2131952825;
    public static final int txt_style_14_80777777 = 2131952833;
    public static final int txt_style_16_3375C7 = 2131952837;

    private R$style() {
    }
}
