/*
 * Maps each drawable resource name to its Android resource ID, whose hex form reads 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x08 for drawables, then a 16-bit entry index. The constants are
 * meant to be passed to resource lookups, not to take part in arithmetic. Every field is a static
 * final int set from a literal, so javac copies its value into each class that reads it. Any class
 * compiled against an older value keeps that older value until it is recompiled.
 */
package com.ralrobex.toos;

/**
 * Final with only a private constructor, so the class serves purely as a namespace for constants
 * and is never instantiated or subclassed.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f080151 splits into package 0x7f, type 0x08 and entry 0x0151, which is 337
   * in decimal.
   */
  public static final int bg_logo_round=0x7f080151;

  /**
   * The value jumps from entry 0x0151 to 0x0154 here, and later from 0x015c to 0x0485. Values are
   * therefore not contiguous across the class, so an ID cannot be computed by adding an offset to
   * a neighbouring constant.
   */
  public static final int bg_privacy_card_gradient=0x7f080154;

  public static final int bg_white_card=0x7f080159;

  public static final int blue_round_bg=0x7f08015c;

  public static final int gradient_privacy_bg=0x7f080485;

  /**
   * Constants appear in alphabetical order of name, and their values rise in the same order.
   * Within this class, no two constants share a value. A new entry needs the value the resource
   * build assigns; its place in this list does not determine it.
   */
  public static final int shape_rect_r8_white=0x7f080da5;

  /**
   * The tcyxj_ run starts here at entry 0x0db0, which is 3504 in decimal. From here on, each
   * following constant is exactly one higher than the one before, in name order, up to 0x7f080e81
   * on the last field.
   */
  public static final int tcyxj_abdvxrc69=0x7f080db0;

  public static final int tcyxj_aejsvp15=0x7f080db1;

  public static final int tcyxj_agzrfnd91=0x7f080db2;

  public static final int tcyxj_aipylec56=0x7f080db3;

  public static final int tcyxj_ajjhwsf148=0x7f080db4;

  public static final int tcyxj_akqitzg181=0x7f080db5;

  public static final int tcyxj_apnkujf139=0x7f080db6;

  public static final int tcyxj_asrafxf153=0x7f080db7;

  public static final int tcyxj_auqninc65=0x7f080db8;

  public static final int tcyxj_azsokxd101=0x7f080db9;

  public static final int tcyxj_bfwbhkd88=0x7f080dba;

  public static final int tcyxj_bfyijfh187=0x7f080dbb;

  public static final int tcyxj_bkjslpg171=0x7f080dbc;

  public static final int tcyxj_bllqqqh198=0x7f080dbd;

  public static final int tcyxj_bpopxyg180=0x7f080dbe;

  public static final int tcyxj_bqkvubi209=0x7f080dbf;

  public static final int tcyxj_btsemse122=0x7f080dc0;

  public static final int tcyxj_bvvtyob40=0x7f080dc1;

  public static final int tcyxj_bvzgyzf155=0x7f080dc2;

  public static final int tcyxj_bzqufmd90=0x7f080dc3;

  public static final int tcyxj_bzxipbf131=0x7f080dc4;

  public static final int tcyxj_cgyqqbh183=0x7f080dc5;

  public static final int tcyxj_ciixlnh195=0x7f080dc6;

  public static final int tcyxj_ckztpag156=0x7f080dc7;

  public static final int tcyxj_clbdbuf150=0x7f080dc8;

  public static final int tcyxj_cluxxie112=0x7f080dc9;

  public static final int tcyxj_cmcjnuc72=0x7f080dca;

  public static final int tcyxj_ctnsyjg165=0x7f080dcb;

  public static final int tcyxj_dgdvdgf136=0x7f080dcc;

  /**
   * Offset check inside the run: 0x0dcd minus 0x0db0 is 0x1d, which is 29. This constant is
   * therefore the 29th after tcyxj_abdvxrc69.
   */
  public static final int tcyxj_dnxoyg6=0x7f080dcd;

  public static final int tcyxj_dtcjled82=0x7f080dce;

  public static final int tcyxj_dxmdpcf132=0x7f080dcf;

  public static final int tcyxj_ejeezxc75=0x7f080dd0;

  public static final int tcyxj_enoitrf147=0x7f080dd1;

  public static final int tcyxj_ergbihb33=0x7f080dd2;

  public static final int tcyxj_etmmcw22=0x7f080dd3;

  public static final int tcyxj_euvoiwe126=0x7f080dd4;

  public static final int tcyxj_exgznsb44=0x7f080dd5;

  public static final int tcyxj_fckuikg166=0x7f080dd6;

  public static final int tcyxj_fcohsl11=0x7f080dd7;

  public static final int tcyxj_fejmbtc71=0x7f080dd8;

  public static final int tcyxj_ffcljye128=0x7f080dd9;

  public static final int tcyxj_fftlxo14=0x7f080dda;

  public static final int tcyxj_fiipseg160=0x7f080ddb;

  public static final int tcyxj_fimwamh194=0x7f080ddc;

  public static final int tcyxj_fjucaoc66=0x7f080ddd;

  public static final int tcyxj_flhmbwc74=0x7f080dde;

  public static final int tcyxj_fmocdu20=0x7f080ddf;

  public static final int tcyxj_fvqzvee108=0x7f080de0;

  public static final int tcyxj_fvzawz25=0x7f080de1;

  public static final int tcyxj_gnmqxe4=0x7f080de2;

  public static final int tcyxj_gqzdllf141=0x7f080de3;

  public static final int tcyxj_gxcskzh207=0x7f080de4;

  public static final int tcyxj_hhbmtpc67=0x7f080de5;

  public static final int tcyxj_hqfjrbg157=0x7f080de6;

  public static final int tcyxj_hrlylyb50=0x7f080de7;

  public static final int tcyxj_hxksnxb49=0x7f080de8;

  public static final int tcyxj_hxtkrjb35=0x7f080de9;

  public static final int tcyxj_hzsjhld89=0x7f080dea;

  public static final int tcyxj_icscftf149=0x7f080deb;

  public static final int tcyxj_iexwjhc59=0x7f080dec;

  public static final int tcyxj_ifftiub46=0x7f080ded;

  public static final int tcyxj_itzyes18=0x7f080dee;

  public static final int tcyxj_ivwqqze129=0x7f080def;

  public static final int tcyxj_ixeoffe109=0x7f080df0;

  public static final int tcyxj_ixgyfig164=0x7f080df1;

  public static final int tcyxj_izfaofb31=0x7f080df2;

  public static final int tcyxj_jbbivch184=0x7f080df3;

  public static final int tcyxj_jdaqjve125=0x7f080df4;

  public static final int tcyxj_jdnknxe127=0x7f080df5;

  public static final int tcyxj_jeljjf5=0x7f080df6;

  public static final int tcyxj_jhnowah182=0x7f080df7;

  public static final int tcyxj_jjtltce106=0x7f080df8;

  public static final int tcyxj_jkpqly24=0x7f080df9;

  public static final int tcyxj_jopbpjd87=0x7f080dfa;

  public static final int tcyxj_jptydkh192=0x7f080dfb;

  public static final int tcyxj_jswrrxg179=0x7f080dfc;

  public static final int tcyxj_jtzouqb42=0x7f080dfd;

  public static final int tcyxj_juklhcb28=0x7f080dfe;

  public static final int tcyxj_jvfixge110=0x7f080dff;

  /**
   * Entry 0x0dff rolls over to 0x0e00 here. The carry stays inside the 16-bit entry field, so the
   * package byte 0x7f and type byte 0x08 are unchanged. The entry field tops out at 0xffff.
   */
  public static final int tcyxj_jytbpcg158=0x7f080e00;

  public static final int tcyxj_jzbffke114=0x7f080e01;

  public static final int tcyxj_kacvneb30=0x7f080e02;

  public static final int tcyxj_kdkjlj9=0x7f080e03;

  public static final int tcyxj_kglrbvg177=0x7f080e04;

  public static final int tcyxj_kmyejrh199=0x7f080e05;

  public static final int tcyxj_kokysib34=0x7f080e06;

  public static final int tcyxj_kqydomc64=0x7f080e07;

  public static final int tcyxj_kriupue124=0x7f080e08;

  public static final int tcyxj_kxrelzd103=0x7f080e09;

  public static final int tcyxj_kyzuokb36=0x7f080e0a;

  public static final int tcyxj_lfyaqc2=0x7f080e0b;

  public static final int tcyxj_lfyyfje113=0x7f080e0c;

  public static final int tcyxj_lhukcwg178=0x7f080e0d;

  public static final int tcyxj_ljtvgdf133=0x7f080e0e;

  public static final int tcyxj_lkboxog170=0x7f080e0f;

  public static final int tcyxj_lmartm12=0x7f080e10;

  public static final int tcyxj_lnvtbwd100=0x7f080e11;

  public static final int tcyxj_lpiybzb51=0x7f080e12;

  public static final int tcyxj_lqsbrqe120=0x7f080e13;

  public static final int tcyxj_lsdvgsg174=0x7f080e14;

  public static final int tcyxj_lsurhih190=0x7f080e15;

  public static final int tcyxj_ludvjng169=0x7f080e16;

  public static final int tcyxj_luirmnb39=0x7f080e17;

  public static final int tcyxj_mabxmte123=0x7f080e18;

  public static final int tcyxj_mgnehaf130=0x7f080e19;

  public static final int tcyxj_mihdkyh206=0x7f080e1a;

  public static final int tcyxj_mkguaud98=0x7f080e1b;

  public static final int tcyxj_mkqjvr17=0x7f080e1c;

  public static final int tcyxj_mnggkv21=0x7f080e1d;

  public static final int tcyxj_mnhqfad78=0x7f080e1e;

  public static final int tcyxj_mofythf137=0x7f080e1f;

  public static final int tcyxj_mokpgpd93=0x7f080e20;

  public static final int tcyxj_njivdlb37=0x7f080e21;

  public static final int tcyxj_nmagjgb32=0x7f080e22;

  public static final int tcyxj_nmmgni8=0x7f080e23;

  public static final int tcyxj_nmnljic60=0x7f080e24;

  public static final int tcyxj_nmqbahe111=0x7f080e25;

  public static final int tcyxj_nmvkrtd97=0x7f080e26;

  public static final int tcyxj_noxoblc63=0x7f080e27;

  public static final int tcyxj_nzkkyqc68=0x7f080e28;

  public static final int tcyxj_nzodkyf154=0x7f080e29;

  public static final int tcyxj_oewiomg168=0x7f080e2a;

  public static final int tcyxj_ohadzsd96=0x7f080e2b;

  public static final int tcyxj_ovkjnpe119=0x7f080e2c;

  public static final int tcyxj_ovnkqph197=0x7f080e2d;

  public static final int tcyxj_oydlvq16=0x7f080e2e;

  public static final int tcyxj_oyrltqg172=0x7f080e2f;

  public static final int tcyxj_pbcqotg175=0x7f080e30;

  public static final int tcyxj_pboebid86=0x7f080e31;

  public static final int tcyxj_pbtujdg159=0x7f080e32;

  public static final int tcyxj_pcpskre121=0x7f080e33;

  public static final int tcyxj_pewyrwb48=0x7f080e34;

  /**
   * The trailing digits in these names do not follow the order of the values. For example,
   * tcyxj_phhpex23 sits at 0x0e35 while tcyxj_pewyrwb48 just before it sits at 0x0e34. Read each
   * ID from its own constant rather than inferring it from a name's number.
   */
  public static final int tcyxj_phhpex23=0x7f080e35;

  public static final int tcyxj_pjucole115=0x7f080e36;

  public static final int tcyxj_ppficvf151=0x7f080e37;

  public static final int tcyxj_prwztfg161=0x7f080e38;

  public static final int tcyxj_ptydivc73=0x7f080e39;

  public static final int tcyxj_pxmpvnf143=0x7f080e3a;

  public static final int tcyxj_qatgbhg163=0x7f080e3b;

  public static final int tcyxj_qfwwiof144=0x7f080e3c;

  public static final int tcyxj_qgncxrb43=0x7f080e3d;

  public static final int tcyxj_qzdvard95=0x7f080e3e;

  public static final int tcyxj_qzrqdgd84=0x7f080e3f;

  public static final int tcyxj_rewetsc70=0x7f080e40;

  public static final int tcyxj_rfnasmb38=0x7f080e41;

  public static final int tcyxj_rhmlggc58=0x7f080e42;

  public static final int tcyxj_rjfavbd79=0x7f080e43;

  public static final int tcyxj_rkxntif138=0x7f080e44;

  public static final int tcyxj_rmapyuh202=0x7f080e45;

  public static final int tcyxj_rnvoypb41=0x7f080e46;

  public static final int tcyxj_rwgfwlh193=0x7f080e47;

  public static final int tcyxj_rwpwide107=0x7f080e48;

  public static final int tcyxj_sdajkd3=0x7f080e49;

  public static final int tcyxj_shdftai208=0x7f080e4a;

  public static final int tcyxj_shqipug176=0x7f080e4b;

  public static final int tcyxj_slfkrvd99=0x7f080e4c;

  public static final int tcyxj_snmkxhd85=0x7f080e4d;

  public static final int tcyxj_sqbbmhh189=0x7f080e4e;

  public static final int tcyxj_syeudbe105=0x7f080e4f;

  public static final int tcyxj_tbjnscc54=0x7f080e50;

  public static final int tcyxj_tbpifjc61=0x7f080e51;

  public static final int tcyxj_texqsbc53=0x7f080e52;

  public static final int tcyxj_tflchdd81=0x7f080e53;

  public static final int tcyxj_tfqabff135=0x7f080e54;

  public static final int tcyxj_tkixjkf140=0x7f080e55;

  public static final int tcyxj_tosrwrg173=0x7f080e56;

  public static final int tcyxj_tqvllgg162=0x7f080e57;

  public static final int tcyxj_tuftvgh188=0x7f080e58;

  public static final int tcyxj_tuhqyab26=0x7f080e59;

  public static final int tcyxj_twphtwh204=0x7f080e5a;

  public static final int tcyxj_txrjxxh205=0x7f080e5b;

  public static final int tcyxj_ucxhvdc55=0x7f080e5c;

  public static final int tcyxj_ugvkjae104=0x7f080e5d;

  public static final int tcyxj_umebftb45=0x7f080e5e;

  public static final int tcyxj_uqpyhn13=0x7f080e5f;

  public static final int tcyxj_uylpgmf142=0x7f080e60;

  public static final int tcyxj_uyqawwf152=0x7f080e61;

  public static final int tcyxj_vdzsmne117=0x7f080e62;

  public static final int tcyxj_vfczcyd102=0x7f080e63;

  public static final int tcyxj_vhfmpvh203=0x7f080e64;

  public static final int tcyxj_vhfxtod92=0x7f080e65;

  public static final int tcyxj_vjevcoh196=0x7f080e66;

  public static final int tcyxj_vmndkoe118=0x7f080e67;

  public static final int tcyxj_vmycefd83=0x7f080e68;

  public static final int tcyxj_voictyc76=0x7f080e69;

  public static final int tcyxj_votvcdh185=0x7f080e6a;

  public static final int tcyxj_vulaqdb29=0x7f080e6b;

  public static final int tcyxj_wisrnvb47=0x7f080e6c;

  public static final int tcyxj_wngdtkc62=0x7f080e6d;

  public static final int tcyxj_wnsnaac52=0x7f080e6e;

  public static final int tcyxj_wovosh7=0x7f080e6f;

  public static final int tcyxj_xluujqf146=0x7f080e70;

  public static final int tcyxj_xqjvjth201=0x7f080e71;

  public static final int tcyxj_xsfpeef134=0x7f080e72;

  public static final int tcyxj_xsmkrsh200=0x7f080e73;

  public static final int tcyxj_xznnofc57=0x7f080e74;

  public static final int tcyxj_yeciwpf145=0x7f080e75;

  public static final int tcyxj_yngdujh191=0x7f080e76;

  public static final int tcyxj_ysldxzc77=0x7f080e77;

  public static final int tcyxj_yyyaot19=0x7f080e78;

  public static final int tcyxj_zeapyme116=0x7f080e79;

  /**
   * tcyxj_zgjopa0 carries the smallest trailing number yet falls near the end, at 0x0e7a. The
   * letters decide the position in the run, and the digits play no part.
   */
  public static final int tcyxj_zgjopa0=0x7f080e7a;

  public static final int tcyxj_znrvklg167=0x7f080e7b;

  public static final int tcyxj_zsfncbb27=0x7f080e7c;

  public static final int tcyxj_zxkcuqd94=0x7f080e7d;

  public static final int tcyxj_zxmhgeh186=0x7f080e7e;

  public static final int tcyxj_zxqghk10=0x7f080e7f;

  public static final int tcyxj_zycmxb1=0x7f080e80;

  /**
   * Last constant of the run: 0x0e81 minus 0x0db0 is 0xd1, which is 209, so the tcyxj_ run holds
   * 210 constants with consecutive IDs.
   */
  public static final int tcyxj_zygiccd80=0x7f080e81;

  /**
   * The private constructor blocks instantiation from outside the class, and since no static
   * method in the class calls it, no instance is ever created.
   */
  private R$drawable() {}
}
