/*
 * Holds int constants that name string resources, so code can pass a named constant wherever a
 * string resource id is wanted instead of a raw number. The constants with the tcyxj_ prefix form
 * one run whose values rise by one per declaration, in the alphabetical order of their names, from
 * 2131888211 up to 2131888377 with no gaps. app_name stands apart from that run at 2131886134.
 * Code reads every member statically, and the class itself is never instantiated.
 */
package com.ralrobex.toos;

/**
 * Final and with no public constructor, so nothing can subclass or create it. Every use is a
 * static read such as R$string.app_name, which yields the literal shown here.
 */
public final class R$string {

        /**
         * First and lowest value of the prefixed run. Each following field is exactly one higher,
         * so tcyxj_acsizme116 on the next line is 2131888211 + 1 = 2131888212.
         */
        public static final int tcyxj_acmxjpe119 = 2131888211;

        public static final int tcyxj_acsizme116 = 2131888212;

        public static final int tcyxj_aenalj9 = 2131888213;

        public static final int tcyxj_aghdnwe126 = 2131888214;

        public static final int tcyxj_agzzolb37 = 2131888215;

        public static final int tcyxj_apinoh7 = 2131888216;
        public static final int tcyxj_awvgwcb28 = 2131888217;

        public static final int tcyxj_azbjegb32 = 2131888218;
        public static final int tcyxj_bawigcd80 = 2131888219;
        public static final int tcyxj_bfpcclc63 = 2131888220;
        public static final int tcyxj_bggvxdc55 = 2131888221;
        public static final int tcyxj_bgvobze129 = 2131888222;
        public static final int tcyxj_bixzdpf145 = 2131888223;
        public static final int tcyxj_bjswjjd87 = 2131888224;
        public static final int tcyxj_btnvuxe127 = 2131888225;
        /**
         * The digits that end a name do not follow the value order. tcyxj_bvlzna0 ends in 0, yet
         * it is the sixteenth value of the run: 2131888211 + 15 = 2131888226. Look a constant up
         * by its full name, never by its trailing digits.
         */
        public static final int tcyxj_bvlzna0 = 2131888226;

        public static final int tcyxj_bwyoqc2 = 2131888227;

        public static final int tcyxj_bzpinqb42 = 2131888228;
        public static final int tcyxj_cfsafye128 = 2131888229;
        public static final int tcyxj_cmaxuyf154 = 2131888230;
        public static final int tcyxj_cvbuzie112 = 2131888231;
        public static final int tcyxj_cygakyc76 = 2131888232;
        public static final int tcyxj_dprpucf132 = 2131888233;

        public static final int tcyxj_dtuxuhf137 = 2131888234;

        public static final int tcyxj_dutiwn13 = 2131888235;

        public static final int tcyxj_dwndduf150 = 2131888236;
        /**
         * Each field is a static final int with a literal initializer, so Java treats it as a
         * compile-time constant and copies the number into any class that reads it. A caller
         * compiled earlier keeps the old number after a value here changes, so callers must be
         * rebuilt together with any edit to a value.
         */
        public static final int tcyxj_eahuddb29 = 2131888237;
        public static final int tcyxj_ebulmhe111 = 2131888238;
        public static final int tcyxj_ecpnlag156 = 2131888239;
        public static final int tcyxj_edmljl11 = 2131888240;
        public static final int tcyxj_eestqi8 = 2131888241;
        public static final int tcyxj_efnonxf153 = 2131888242;
        public static final int tcyxj_efrwwig164 = 2131888243;
        public static final int tcyxj_ehayhud98 = 2131888244;
        public static final int tcyxj_eliscvf151 = 2131888245;
        public static final int tcyxj_enqxudf133 = 2131888246;
        public static final int tcyxj_erecqef134 = 2131888247;

        public static final int tcyxj_etyojmb38 = 2131888248;


        public static final int tcyxj_ewfbdkc62 = 2131888249;

        /**
         * Every value here is positive and below 2147483647, the largest int, so each one fits the
         * int type without wrapping round to a negative number.
         */
        public static final int tcyxj_ezmtqqc68 = 2131888250;

        public static final int tcyxj_fakfrzb51 = 2131888251;
        public static final int tcyxj_fblsgnd91 = 2131888252;
        public static final int tcyxj_fbmrlne117 = 2131888253;
        public static final int tcyxj_fhstjr17 = 2131888254;

        public static final int tcyxj_fhwlefc57 = 2131888255;

        public static final int tcyxj_fidetsf148 = 2131888256;
        public static final int tcyxj_folgyt19 = 2131888257;
        public static final int tcyxj_fopfcif138 = 2131888258;
        public static final int tcyxj_ftpzxmc64 = 2131888259;
        public static final int tcyxj_gbnnkic60 = 2131888260;
        public static final int tcyxj_givbkz25 = 2131888261;
        public static final int tcyxj_gtqgkhb33 = 2131888262;

        public static final int tcyxj_hfwoqec56 = 2131888263;

        public static final int tcyxj_hlfoso14 = 2131888264;

        public static final int tcyxj_hpltade107 = 2131888265;

        public static final int tcyxj_hrffpbb27 = 2131888266;

        public static final int tcyxj_htxfysb44 = 2131888267;

        public static final int tcyxj_huojobe105 = 2131888268;

        public static final int tcyxj_hwcuyhc59 = 2131888269;

        public static final int tcyxj_ianvbgf136 = 2131888270;
        public static final int tcyxj_ibqnsce106 = 2131888271;

        public static final int tcyxj_idlpdgd84 = 2131888272;

        public static final int tcyxj_iippzkb36 = 2131888273;

        public static final int tcyxj_iqojzd3 = 2131888274;
        public static final int tcyxj_irkufjg165 = 2131888275;
        /**
         * No number repeats: the prefixed run rises strictly by one, and app_name lies below it. A
         * value read back from a resource lookup therefore matches exactly one field in this
         * class.
         */
        public static final int tcyxj_istrbkg166 = 2131888276;
        public static final int tcyxj_iyhseuc72 = 2131888277;
        public static final int tcyxj_iyigyid86 = 2131888278;
        public static final int tcyxj_iziaxnc65 = 2131888279;
        public static final int tcyxj_izphuzc77 = 2131888280;
        public static final int tcyxj_jfyfck10 = 2131888281;
        public static final int tcyxj_jkmenub46 = 2131888282;
        public static final int tcyxj_jseoykf140 = 2131888283;
        public static final int tcyxj_jutrole115 = 2131888284;
        public static final int tcyxj_jytmedg159 = 2131888285;

        public static final int tcyxj_kabaqgc58 = 2131888286;

        public static final int tcyxj_khgbny24 = 2131888287;


        public static final int tcyxj_kmynww22 = 2131888288;

        public static final int tcyxj_ktdywjf139 = 2131888289;

        public static final int tcyxj_kvfaqtf149 = 2131888290;

        public static final int tcyxj_kvvjowf152 = 2131888291;

        public static final int tcyxj_lcjscvd99 = 2131888292;


        public static final int tcyxj_lhznfhg163 = 2131888293;

        public static final int tcyxj_lkevwre121 = 2131888294;

        public static final int tcyxj_lnbrmv21 = 2131888295;

        public static final int tcyxj_lvtvsp15 = 2131888296;

        public static final int tcyxj_lyvptke114 = 2131888297;

        public static final int tcyxj_lzrsoed82 = 2131888298;

        public static final int tcyxj_mswmytb45 = 2131888299;

        public static final int tcyxj_mwxjoyd102 = 2131888300;

        public static final int tcyxj_mxaanff135 = 2131888301;

        public static final int tcyxj_mxsvrbf131 = 2131888302;

        public static final int tcyxj_mxwdkyb50 = 2131888303;

        public static final int tcyxj_nbxepmd90 = 2131888304;

        public static final int tcyxj_nfyxicc54 = 2131888305;
        public static final int tcyxj_nhbwxg6 = 2131888306;

        public static final int tcyxj_nhuprbc53 = 2131888307;

        public static final int tcyxj_njtvpee108 = 2131888308;

        /**
         * Names sort alphabetically by the letters after the shared prefix, and the values follow
         * that sort. tcyxj_njtvpee108 at 2131888308 is followed directly by tcyxj_ofqwfrb43 at
         * 2131888309. Two fields given the same number would stand for the same resource.
         */
        public static final int tcyxj_ofqwfrb43 = 2131888309;
        public static final int tcyxj_ofvdyfe109 = 2131888310;
        public static final int tcyxj_olvfie4 = 2131888311;
        public static final int tcyxj_oqlksfg161 = 2131888312;
        public static final int tcyxj_oqrpvmf142 = 2131888313;
        public static final int tcyxj_ottkaoe118 = 2131888314;

        public static final int tcyxj_owwlhhd85 = 2131888315;


        public static final int tcyxj_oyievtd97 = 2131888316;


        public static final int tcyxj_ozcgrwd100 = 2131888317;

        public static final int tcyxj_pcpfpad78 = 2131888318;

        public static final int tcyxj_pepggxd101 = 2131888319;

        public static final int tcyxj_piwcjje113 = 2131888320;

        public static final int tcyxj_piwobu20 = 2131888321;

        public static final int tcyxj_pjusgfd83 = 2131888322;

        public static final int tcyxj_pmwxaxc75 = 2131888323;

        public static final int tcyxj_prxvlfb31 = 2131888324;

        public static final int tcyxj_pryxdrf147 = 2131888325;

        /**
         * Another name whose trailing digits mislead. tcyxj_pyubob1 ends in 1, yet it sits
         * 2131888326 - 2131888211 = 115 places after the first value, which makes it the 116th
         * member of the run.
         */
        public static final int tcyxj_pyubob1 = 2131888326;

        public static final int tcyxj_qgzcjae104 = 2131888327;

        public static final int tcyxj_qpulsod92 = 2131888328;

        public static final int tcyxj_rarpes18 = 2131888329;

        public static final int tcyxj_rrmbfue124 = 2131888330;

        public static final int tcyxj_rveleac52 = 2131888331;

        public static final int tcyxj_sbbpyx23 = 2131888332;

        public static final int tcyxj_smyevob40 = 2131888333;

        public static final int tcyxj_smztdlf141 = 2131888334;

        public static final int tcyxj_sxpgmvc73 = 2131888335;

        public static final int tcyxj_tixaupb41 = 2131888336;

        public static final int tcyxj_tpavsf5 = 2131888337;

        public static final int tcyxj_tyxinld89 = 2131888338;

        public static final int tcyxj_ucyhyab26 = 2131888339;

        public static final int tcyxj_uczqtof144 = 2131888340;

        public static final int tcyxj_ueitjjb35 = 2131888341;

        public static final int tcyxj_uekjave125 = 2131888342;

        public static final int tcyxj_uidhtrc69 = 2131888343;

        public static final int tcyxj_ujxvqpd93 = 2131888344;

        public static final int tcyxj_umhwqkd88 = 2131888345;

        public static final int tcyxj_urqjksc70 = 2131888346;

        public static final int tcyxj_usuxxte123 = 2131888347;

        public static final int tcyxj_uuyqoib34 = 2131888348;

        public static final int tcyxj_uzbgxnb39 = 2131888349;

        public static final int tcyxj_vcjsuqe120 = 2131888350;

        public static final int tcyxj_vfhsveb30 = 2131888351;

        public static final int tcyxj_vpmmssd96 = 2131888352;

        public static final int tcyxj_vsbrweg160 = 2131888353;

        public static final int tcyxj_vtdsptc71 = 2131888354;

        public static final int tcyxj_vwldcpc67 = 2131888355;

        public static final int tcyxj_wjjxxaf130 = 2131888356;

        public static final int tcyxj_wleegbg157 = 2131888357;

        public static final int tcyxj_wlgocrd95 = 2131888358;

        public static final int tcyxj_wsrmroc66 = 2131888359;

        public static final int tcyxj_wsxqhqd94 = 2131888360;

        public static final int tcyxj_wzdrxnf143 = 2131888361;

        public static final int tcyxj_xcmdbq16 = 2131888362;

        public static final int tcyxj_xivsjse122 = 2131888363;

        public static final int tcyxj_xlrtgzf155 = 2131888364;

        public static final int tcyxj_xmpcvzd103 = 2131888365;

        public static final int tcyxj_xnjydm12 = 2131888366;

        public static final int tcyxj_xomzxdd81 = 2131888367;

        public static final int tcyxj_xqvtbgg162 = 2131888368;

        public static final int tcyxj_xucfivb47 = 2131888369;

        public static final int tcyxj_xuefbqf146 = 2131888370;

        public static final int tcyxj_yjjwbcg158 = 2131888371;

        public static final int tcyxj_yjllgwc74 = 2131888372;

        public static final int tcyxj_yrsfgbd79 = 2131888373;


        public static final int tcyxj_yvclujc61 = 2131888374;

        public static final int tcyxj_yzhujxb49 = 2131888375;

        public static final int tcyxj_zghgxwb48 = 2131888376;

        /**
         * Last and highest value of the run. Since 2131888377 - 2131888211 = 166 and there are no
         * gaps, the run covers 167 consecutive numbers, one per prefixed field.
         */
        public static final int tcyxj_zjwlbge110 = 2131888377;

        /**
         * Outside the prefixed run: 2131886134 is 2077 below the run's first value, 2131888211. A
         * range check written for 2131888211 to 2131888377 would therefore not match app_name.
         */
        public static final int app_name = 2131886134;

        /**
         * Private and empty, so no instance is ever made; the class serves only as a namespace for
         * the constants above.
         */
        private R$string() {}
    }
