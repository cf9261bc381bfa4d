/*
 * Holds Android resource IDs for six colors as compile-time int constants, each with package byte
 * 0x7f and type byte 0x06.
 */
package com.ralrobex.toos;

public final class R$color {
  public static final int black=0x7f060037;

  public static final int blue=0x7f060039;

  public static final int colorAccent=0x7f0600ca;

  public static final int colorPrimary=0x7f0600dd;

  public static final int colorPrimaryDark=0x7f0600de;

  public static final int white=0x7f060572;

  private R$color() {}
}
