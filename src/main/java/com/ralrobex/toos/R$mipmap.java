/*
 * Stores mipmap resource IDs as static final int constants, with package byte 0x7f and type byte
 * 0x0f; javac inlines these values into the classes that read them.
 */
package com.ralrobex.toos;

public final class R$mipmap {
  public static final int ic_logo=0x7f0f0090;

  public static final int ic_splash_bg=0x7f0f00d3;

  public static final int ic_splash_icon=0x7f0f00d4;

  public static final int ic_splash_tips=0x7f0f00d5;

  public static final int iv_back=0x7f0f012d;

  public static final int newdiabg=0x7f0f0136;

  private R$mipmap() {}
}
