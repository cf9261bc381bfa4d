/*
 * Holds two named int constants; the private constructor blocks instances.
 */
package com.base.kld;

public final class R$array {
    public static final int chinese_week_string_array = 2130903043;
    public static final int number_systems = 2130903061;

    private R$array() {
    }
}
