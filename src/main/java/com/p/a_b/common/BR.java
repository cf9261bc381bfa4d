/*
 * Integer ids that DataBinderMapperImpl translates back into variable names.
 */
package com.p.a_b.common;

/**
 * Ids of the data-binding variables (the data-binding compiler's output): base_app_bar's isclose.
 */
public class BR {
    public static final int _all = 0;

    public static final int isclose = 1;
}
