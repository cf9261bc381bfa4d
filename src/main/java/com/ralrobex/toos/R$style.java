/*
 * Holds int constants for style resources, read statically, for example R$style.dialog. The three
 * Theme_Tools values are consecutive, 2131952357 to 2131952359, while the other values are spread
 * apart.
 */
package com.ralrobex.toos;

public final class R$style {

        public static final int CustomDialogStyle = 2131951940;
        public static final int MaterialCardViewTheme = 2131952014;
        public static final int Theme_Tools_AppBarOverlay = 2131952357;
        public static final int Theme_Tools_NoActionBar = 2131952358;

        public static final int Theme_Tools_PopupOverlay = 2131952359;

        public static final int dialog = 2131952813;

        public static final int txt_style_18_FFFFFF = 2131952838;

        private R$style() {}
    }
