/*
 * Holds the single int identifier for the navtools_menu menu resource.
 */
package com.p.a_b.common;

public final class R$menu {
    public static final int navtools_menu = 2131623936;

    private R$menu() {
    }
}
