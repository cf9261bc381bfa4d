/*
 * Assigns view ID constants, with package byte 0x7f and type byte 0x0a, to the names used to find
 * individual views in layouts.
 */
package com.ralrobex.toos;

/**
 * The constants are in alphabetical name order with rising values, but the gaps between them vary,
 * so an ID cannot be computed from a neighbour.
 */
public final class R$id {
  /**
   * Worked decode: 0x7f0a0066 gives type 0x0a and entry 0x0066, which is 102 in decimal.
   */
  public static final int agreen=0x7f0a0066;

  public static final int backIv=0x7f0a00b4;

  public static final int btn_agree=0x7f0a05ab;

  public static final int btn_agree2=0x7f0a05ac;

  public static final int include_title=0x7f0a08c4;

  public static final int ll_content=0x7f0a09aa;

  public static final int ll_logo_container=0x7f0a09b0;

  public static final int not_agreen=0x7f0a0b78;

  public static final int privacy_card_bg=0x7f0a0c8d;

  public static final int protocol=0x7f0a0c99;

  public static final int protocol_url_1=0x7f0a0c9e;

  public static final int protocol_url_2=0x7f0a0c9f;

  public static final int splash_ad_view=0x7f0a0e22;

  public static final int splash_view=0x7f0a0e23;

  public static final int title_tv=0x7f0a0ee7;

  public static final int tv_agree_continue=0x7f0a0fc2;

  public static final int tv_app_title=0x7f0a0fc8;

  public static final int tv_app_title2=0x7f0a0fc9;

  public static final int tv_disagree=0x7f0a0fe9;

  public static final int tv_disagree2=0x7f0a0fea;

  public static final int tv_disagree_exit=0x7f0a0feb;

  public static final int tv_protocols_private=0x7f0a101a;

  public static final int tv_protocols_user=0x7f0a101b;

  public static final int tv_text=0x7f0a1033;

  public static final int webview=0x7f0a115a;

  /**
   * Private, so the class is never instantiated.
   */
  private R$id() {}
}
