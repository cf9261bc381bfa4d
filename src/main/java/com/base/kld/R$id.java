/*
 * Gives each named view identifier a fixed int constant that callers read as fields such as
 * R$id.recycler. As compile-time constants the values are copied into any class compiled against
 * them, and the private constructor means no instance is ever made.
 */
package com.base.kld;

public final class R$id {
    public static final int backTv = 2131361974;
    public static final int biaoti_tv = 2131362045;
    public static final int container = 2131363454;
    public static final int framelayout = 2131363841;
    /**
     * Java names are case-sensitive, so imageView (2131364007) and imageview (2131364021) are
     * separate fields with separate values; picking the wrong spelling silently yields the other
     * identifier.
     */
    public static final int imageView = 2131364007;
    public static final int imageView4 = 2131364008;
    public static final int imageview = 2131364021;
    public static final int img_view = 2131364028;
    public static final int include = 2131364033;
    public static final int includeArticleShow = 2131364034;
    public static final int includeWanZhuan = 2131364035;
    public static final int iv_back = 2131364122;
    public static final int iv_image = 2131364142;
    public static final int playerView = 2131364987;
    public static final int recycler = 2131365049;
    public static final int rootViewCl = 2131365119;
    public static final int rv_article_show = 2131365202;
    public static final int statusBarView2 = 2131365442;
    public static final int swipeRefreshLayout = 2131365480;
    public static final int text_view = 2131365555;
    public static final int tips_back = 2131365585;
    public static final int titleTv = 2131365594;
    /**
     * titleView and title_view likewise differ: 2131365595 versus 2131365609.
     */
    public static final int titleView = 2131365595;
    public static final int title_view = 2131365609;
    public static final int tv_see = 2131365926;
    public static final int tv_speak = 2131365929;
    public static final int tv_tag = 2131365937;
    public static final int tv_title = 2131365944;
    public static final int wallpaperRecyclerView = 2131366221;

    private R$id() {
    }
}
