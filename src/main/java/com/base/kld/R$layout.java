/*
 * Assigns int constants to fourteen layout names, with values rising down the list; being static
 * final, they are inlined at compile time, and the private constructor prevents instantiation.
 */
package com.base.kld;

public final class R$layout {
    public static final int activity_article_show = 2131558438;
    public static final int activity_travel_more = 2131558449;
    public static final int activity_video_show = 2131558450;
    public static final int activity_wanzhuan_scenic = 2131558451;
    public static final int article_item_img = 2131558457;
    public static final int article_item_text = 2131558458;
    public static final int article_item_title = 2131558459;
    public static final int article_item_video = 2131558460;
    public static final int editor_pic_tips_layout = 2131558602;
    public static final int fragment_bizhi_third = 2131558616;
    public static final int fragment_wanzhuan_scenic = 2131558624;
    public static final int item_wallpaper = 2131558644;
    /**
     * Gaps can be large: rec_item_travel is 2131559295 while item_wallpaper above it is
     * 2131558644.
     */
    public static final int rec_item_travel = 2131559295;
    public static final int travel_layout_title_bar = 2131564502;

    private R$layout() {
    }
}
