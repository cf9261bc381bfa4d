/*
 * Inflates or wraps the splash layout and exposes its views as typed fields: the agree and
 * disagree buttons, two title texts, the protocol scroll area, the ad and splash containers, and
 * two protocol text views. inflate builds the tree from R.layout.activity_splash and hands it to
 * bind. bind also works on an existing tree, and it checks every required view before building the
 * object. The layout and ids come from com.jydq.tuchangyinxing.R, not from the R$ classes in
 * com.ralrobex.toos.
 */
package com.ralrobex.toos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jydq.tuchangyinxing.R;

import net.csdn.roundview.RoundButton;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot. bind fills it by casting the
     * view it receives to FrameLayout.
     */
    private final FrameLayout rootView;

    public final RoundButton btnAgree;

    public final RoundButton btnAgree2;

    public final LinearLayout llContent;

    public final LinearLayout llLogoContainer;

    public final ImageView privacyCardBg;

    public final ScrollView protocol;

    public final LinearLayout splashAdView;

    public final LinearLayout splashView;

    public final TextView tvAppTitle;

    public final TextView tvAppTitle2;

    public final TextView tvDisagree;

    /**
     * Typed as RoundButton, although tvDisagree is a TextView. The view under tv_disagree2 must
     * really be a RoundButton, or the assignment in bind throws a ClassCastException.
     */
    public final RoundButton tvDisagree2;

    public final TextView tvProtocolsPrivate;

    public final TextView tvProtocolsUser;

    /**
     * Private, so instances come only from bind, and bind passes each view only after checking
     * that it is non-null. As a result, none of the public final fields is ever null.
     */
    private ActivitySplashBinding(FrameLayout rootView, RoundButton btnAgree,
            RoundButton btnAgree2, LinearLayout llContent, LinearLayout llLogoContainer,
            ImageView privacyCardBg, ScrollView protocol, LinearLayout splashAdView,
            LinearLayout splashView, TextView tvAppTitle, TextView tvAppTitle2, TextView tvDisagree,
            RoundButton tvDisagree2, TextView tvProtocolsPrivate, TextView tvProtocolsUser) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnAgree2 = btnAgree2;
        this.llContent = llContent;
        this.llLogoContainer = llLogoContainer;
        this.privacyCardBg = privacyCardBg;
        this.protocol = protocol;
        this.splashAdView = splashAdView;
        this.splashView = splashView;
        this.tvAppTitle = tvAppTitle;
        this.tvAppTitle2 = tvAppTitle2;
        this.tvDisagree = tvDisagree;
        this.tvDisagree2 = tvDisagree2;
        this.tvProtocolsPrivate = tvProtocolsPrivate;
        this.tvProtocolsUser = tvProtocolsUser;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller places it somewhere.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with false and, when attachToParent is true, adds the root itself, so bind
     * still receives the inflated root rather than the parent. With attachToParent true, parent
     * must not be null, or addView throws a NullPointerException.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn and leaves the labelled block at the first one that is missing.
     * Because id is set before each lookup, it still holds that view's id at the break, and the
     * error path turns it into a resource name.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_agree;
            RoundButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_agree2;
            RoundButton btnAgree2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree2 == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_logo_container;
            LinearLayout llLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llLogoContainer == null) {
                break missingId;
            }

            id = R.id.privacy_card_bg;
            ImageView privacyCardBg = ViewBindings.findChildViewById(rootView, id);
            if (privacyCardBg == null) {
                break missingId;
            }

            id = R.id.protocol;
            ScrollView protocol = ViewBindings.findChildViewById(rootView, id);
            if (protocol == null) {
                break missingId;
            }

            id = R.id.splash_ad_view;
            LinearLayout splashAdView = ViewBindings.findChildViewById(rootView, id);
            if (splashAdView == null) {
                break missingId;
            }

            id = R.id.splash_view;
            LinearLayout splashView = ViewBindings.findChildViewById(rootView, id);
            if (splashView == null) {
                break missingId;
            }

            id = R.id.tv_app_title;
            TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTitle == null) {
                break missingId;
            }

            id = R.id.tv_app_title2;
            TextView tvAppTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tv_disagree2;
            RoundButton tvDisagree2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree2 == null) {
                break missingId;
            }

            id = R.id.tv_protocols_private;
            TextView tvProtocolsPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocolsPrivate == null) {
                break missingId;
            }

            id = R.id.tv_protocols_user;
            TextView tvProtocolsUser = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocolsUser == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root to be a
            // FrameLayout, or a ClassCastException is thrown here.
            return new ActivitySplashBinding((FrameLayout) rootView, btnAgree, btnAgree2, llContent,
                    llLogoContainer, privacyCardBg, protocol, splashAdView, splashView, tvAppTitle,
                    tvAppTitle2, tvDisagree, tvDisagree2, tvProtocolsPrivate, tvProtocolsUser);
        }
        // Example: if btn_agree is found but btn_agree2 is not, id still equals R.id.btn_agree2,
        // and the message ends with that id's package:type/name string. The lookups after it are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
