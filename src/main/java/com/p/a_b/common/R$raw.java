/*
 * Gives eight raw resources, named after weather states plus wait, fixed int identifiers from
 * 2131820549 to 2131820561.
 */
package com.p.a_b.common;

public final class R$raw {
    public static final int foggy = 2131820549;
    public static final int mist = 2131820550;
    public static final int shower = 2131820556;
    public static final int snow = 2131820557;
    public static final int storm = 2131820558;
    public static final int sunny = 2131820559;
    public static final int wait = 2131820560;
    public static final int windy = 2131820561;

    private R$raw() {
    }
}
