/*
 * Holds int identifiers for five string resources, compile-time constants that callers keep as
 * numbers until rebuilt.
 */
package com.p.a_b.common;

public final class R$string {
    public static final int dm_extra_add_explanation = 2131886421;
    public static final int health_lifestyle_four = 2131886544;
    public static final int health_lifestyle_three = 2131886545;
    public static final int moon_mode = 2131886658;
    public static final int sun_rise_sun_set = 2131888202;

    private R$string() {
    }
}
