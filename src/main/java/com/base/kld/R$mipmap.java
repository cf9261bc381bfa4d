/*
 * Maps mipmap image names to int constants, declared in a sequence whose values increase with
 * gaps. The fields are compile-time constants, and the class only groups them, as its private
 * constructor shows.
 */
package com.base.kld;

public final class R$mipmap {
    public static final int aa_ic20 = 2131689472;
    public static final int dishini_h_leyuan = 2131689503;
    public static final int dishini_h_meishi = 2131689504;
    public static final int dishini_h_menpai = 2131689505;
    public static final int dishini_s_food = 2131689506;
    public static final int dishini_s_menpai = 2131689507;
    public static final int dishini_sh_leyuan = 2131689508;
    public static final int emeishan = 2131689509;
    public static final int ic_back_gray_white = 2131689533;
    public static final int ic_back_long = 2131689534;
    /**
     * The ic_scenic_vp_ series runs in name-text order, not by numeric suffix: vp_1 is 2131689649,
     * vp_10 is 2131689650 and vp_2 is 2131689651, so the identifier for index n cannot be found by
     * adding n - 1 to vp_1; look each one up by name or list them explicitly.
     */
    public static final int ic_scenic_vp_1 = 2131689649;
    public static final int ic_scenic_vp_10 = 2131689650;
    public static final int ic_scenic_vp_2 = 2131689651;
    public static final int ic_scenic_vp_3 = 2131689652;
    public static final int ic_scenic_vp_4 = 2131689653;
    public static final int ic_scenic_vp_5 = 2131689654;
    public static final int ic_scenic_vp_6 = 2131689655;
    public static final int ic_scenic_vp_7 = 2131689656;
    public static final int ic_scenic_vp_8 = 2131689657;
    public static final int ic_scenic_vp_9 = 2131689658;
    /**
     * The ic_scenic_vr_ series follows the same order, from vr_1 at 2131689659 through vr_10 at
     * 2131689660 to vr_9 at 2131689668.
     */
    public static final int ic_scenic_vr_1 = 2131689659;
    public static final int ic_scenic_vr_10 = 2131689660;
    public static final int ic_scenic_vr_2 = 2131689661;
    public static final int ic_scenic_vr_3 = 2131689662;
    public static final int ic_scenic_vr_4 = 2131689663;
    public static final int ic_scenic_vr_5 = 2131689664;
    public static final int ic_scenic_vr_6 = 2131689665;
    public static final int ic_scenic_vr_7 = 2131689666;
    public static final int ic_scenic_vr_8 = 2131689667;
    public static final int ic_scenic_vr_9 = 2131689668;
    public static final int icon_speak = 2131689756;
    public static final int img_head_leshan = 2131689772;
    public static final int leshan_dafo = 2131689777;
    public static final int leshan_s_icon = 2131689778;
    public static final int sichuan_chuanchuan = 2131689804;

    private R$mipmap() {
    }
}
