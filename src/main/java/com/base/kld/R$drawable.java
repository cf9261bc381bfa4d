/*
 * Names nine drawable entries with int constants whose values rise in declaration order; the
 * private constructor blocks instances.
 */
package com.base.kld;

public final class R$drawable {
    public static final int back_white = 2131231031;
    public static final int badaling = 2131231032;
    public static final int bingmayong = 2131231066;
    public static final int guggong_bg2 = 2131231878;
    public static final int huanqiiu = 2131231893;
    public static final int ic_base_error = 2131231895;
    public static final int jiuzhaigou = 2131231986;
    public static final int waitan = 2131234461;
    public static final int xihu = 2131234962;

    private R$drawable() {
    }
}
