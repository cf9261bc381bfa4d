package com.base.kld;

/**
 * Maps 155 string names to fixed int constants, one public static final field each, so code refers
 * to a text entry by name instead of by number. Values increase down the list with gaps between
 * them. Because every field is a compile-time constant, its value is copied into each class that
 * reads it, and those classes must be recompiled to see a changed value. The private constructor
 * keeps the class a holder of constants only.
 */
public final class R$string {
    /**
     * Names beginning with an uppercase letter come first and take the lowest values, 2131886080
     * through 2131886087, before the lowercase names start.
     */
    public static final int AmountConvertedToCapital = 2131886080;
    public static final int AveragLux = 2131886081;
    public static final int HexTitle = 2131886082;
    public static final int HighestLux = 2131886083;
    public static final int LowestLux = 2131886084;
    public static final int NativeInformation = 2131886085;
    public static final int OctalSystem = 2131886086;
    public static final int Relativeaddress = 2131886087;
    public static final int alarm_lamp = 2131886116;
    public static final int androidVersion = 2131886131;
    public static final int app_name = 2131886134;
    public static final int ba = 2131886277;
    public static final int back = 2131886279;
    public static final int bai = 2131886280;
    /**
     * Each name paired with a name_content field sits on consecutive values here, for example
     * baihe at 2131886281 and baihe_content at 2131886282, or meihua at 2131886653 and
     * meihua_content at 2131886654. Nothing in this class ties the two together, so reference the
     * _content field by its own name rather than adding one to its partner.
     */
    public static final int baihe = 2131886281;
    public static final int baihe_content = 2131886282;
    public static final int batteryCapacity = 2131886283;
    public static final int batteryInfo = 2131886284;
    public static final int batteryState = 2131886285;
    public static final int batteryTemperature = 2131886286;
    public static final int batteryType = 2131886287;
    public static final int binarySystem = 2131886302;
    public static final int brother = 2131886337;
    public static final int calculatitle = 2131886338;
    public static final int caution_light = 2131886349;
    public static final int chargingState = 2131886353;
    public static final int close = 2131886357;
    public static final int cny = 2131886362;
    public static final int compass = 2131886364;
    public static final int condition = 2131886365;
    public static final int cpuInfor = 2131886366;
    public static final int currencyconverter = 2131886379;
    public static final int currentLux = 2131886380;
    /**
     * currentScale (2131886381) and currntScaleIs (2131886382) are separate entries, so a
     * reference must match the exact spelling of the one it wants.
     */
    public static final int currentScale = 2131886381;
    public static final int currntScaleIs = 2131886382;
    public static final int delete = 2131886418;
    public static final int east = 2131886423;
    public static final int eastnorth = 2131886424;
    public static final int eastsouth = 2131886425;
    public static final int encryAlgorithm = 2131886426;
    public static final int encryption = 2131886427;
    public static final int er = 2131886428;
    public static final int fa = 2131886485;
    public static final int father = 2131886488;
    public static final int feizhouju = 2131886495;
    public static final int feizhouju_content = 2131886496;
    public static final int female = 2131886529;
    public static final int flash_gap = 2131886530;
    public static final int flash_lamp = 2131886531;
    public static final int flowerVarieties = 2131886532;
    public static final int flowerkld = 2131886533;
    public static final int gb = 2131886537;
    public static final int hanxiucao = 2131886538;
    public static final int hanxiucao_content = 2131886539;
    public static final int heathState = 2131886546;
    public static final int hexadecimalSystem = 2131886547;
    public static final int hunan = 2131886549;
    public static final int husband = 2131886550;
    public static final int hy = 2131886551;
    public static final int illumination = 2131886553;
    public static final int image_magnify = 2131886556;
    public static final int incny = 2131886558;
    public static final int inputTxt = 2131886560;
    public static final int inputamount = 2131886561;
    public static final int inputjine = 2131886562;
    public static final int instructionSet = 2131886563;
    public static final int interchecking = 2131886564;
    public static final int jiazhutao = 2131886580;
    public static final int jiazhutao_content = 2131886581;
    public static final int jiu = 2131886582;
    public static final int juhua = 2131886583;
    public static final int juhua_content = 2131886584;
    public static final int kangnaixin = 2131886585;
    public static final int kangnaixin_content = 2131886586;
    public static final int kong = 2131886587;
    public static final int lanhua = 2131886588;
    public static final int lanhua_content = 2131886589;
    public static final int ling = 2131886600;
    public static final int littlebrother = 2131886601;
    public static final int liu = 2131886602;
    public static final int ma = 2131886629;
    public static final int man = 2131886630;
    public static final int me = 2131886652;
    public static final int meihua = 2131886653;
    public static final int meihua_content = 2131886654;
    public static final int memorySpace = 2131886655;
    public static final int mliang = 2131886656;
    public static final int mudan = 2131886726;
    public static final int mudan_content = 2131886727;
    public static final int multi_func_area = 2131886728;
    public static final int my = 2131886729;
    public static final int my_photo = 2131886730;
    public static final int north = 2131886767;
    /**
     * The values can jump far: north is 2131886767 while one_key_magnifier, the next field, is
     * 2131887921, so the numbers only give an order, not a dense range.
     */
    public static final int one_key_magnifier = 2131887921;
    public static final int oy = 2131887923;
    public static final int phoneInfor = 2131887933;
    public static final int phoneModel = 2131887934;
    public static final int phonebrand = 2131887935;
    public static final int photosensitizer = 2131887936;
    public static final int qi = 2131887938;
    public static final int qian = 2131887939;
    public static final int resolvingPower = 2131887942;
    public static final int rmb = 2131887943;
    public static final int ruler = 2131887966;
    public static final int ry = 2131887967;
    public static final int san = 2131887968;
    public static final int save = 2131887970;
    public static final int screenSize = 2131887971;
    /**
     * screen_lamp (2131887972) and screen_light (2131887973) are distinct constants despite the
     * similar names.
     */
    public static final int screen_lamp = 2131887972;
    public static final int screen_light = 2131887973;
    public static final int sdkVersion = 2131887974;
    public static final int shancha = 2131888178;
    public static final int shancha_content = 2131888179;
    public static final int shaoyao = 2131888180;
    public static final int shaoyao_content = 2131888181;
    public static final int shi = 2131888183;
    public static final int shizhong = 2131888184;
    public static final int shuixian = 2131888185;
    public static final int shuixian_content = 2131888186;
    public static final int si = 2131888187;
    public static final int sister = 2131888188;
    public static final int son = 2131888190;
    public static final int sos = 2131888191;
    public static final int south = 2131888192;
    public static final int start_to_magnify = 2131888197;
    public static final int storageSpace = 2131888199;
    public static final int tangchangpu = 2131888209;
    public static final int tangchangpu_content = 2131888210;
    public static final int tenSystem = 2131888379;
    public static final int textEncryption = 2131888380;
    public static final int tianzhukui = 2131888382;
    public static final int tianzhukui_content = 2131888383;
    public static final int timeScreen = 2131888384;
    public static final int top_calendar = 2131888401;
    public static final int top_classify = 2131888402;
    public static final int top_magnifier = 2131888403;
    public static final int top_my = 2131888404;
    public static final int top_yingyang = 2131888405;
    public static final int torch = 2131888406;
    public static final int trans = 2131888408;
    public static final int usd = 2131888430;
    public static final int wan = 2131888468;
    public static final int west = 2131888471;
    public static final int westnorth = 2131888472;
    public static final int westsouth = 2131888473;
    public static final int wife = 2131888474;
    public static final int woman = 2131888475;
    public static final int wu = 2131888548;
    public static final int yb = 2131888549;
    public static final int yi = 2131888550;
    public static final int yiyuan = 2131888551;
    public static final int youngersister = 2131888552;
    public static final int yueji = 2131888553;
    public static final int yuejihua_content = 2131888554;
    /**
     * Java allows non-ASCII letters in identifiers, so this field is referenced by that exact
     * character; the source must be compiled with an encoding that reads it correctly. It comes
     * last in the list and holds the highest value, 2131888555.
     */
    public static final int 零 = 2131888555;

    /**
     * Private and empty, so the class cannot be instantiated from outside and serves only as a
     * namespace for its static fields.
     */
    private R$string() {
    }
}
