/*
 * Binds R.layout.dialog_protocol_layout, whose LinearLayout root holds agreen and notAgreen text
 * views plus two protocol text views. Views are looked up in the order agreen, not_agreen,
 * protocol_url_1, protocol_url_2. bind stops at the first missing view and throws a
 * NullPointerException carrying its resource name, so any binding returned holds all four views.
 */
package com.ralrobex.toos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jydq.tuchangyinxing.R;

/**
 * Built only by bind through the private constructor, so each field is set once, to a view that
 * was checked to be non-null.
 */
public final class DialogProtocolLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView agreen;

    public final TextView notAgreen;

    public final TextView protocolUrl1;

    public final TextView protocolUrl2;

    private DialogProtocolLayoutBinding(LinearLayout rootView, TextView agreen, TextView notAgreen,
            TextView protocolUrl1, TextView protocolUrl2) {
        this.rootView = rootView;
        this.agreen = agreen;
        this.notAgreen = notAgreen;
        this.protocolUrl1 = protocolUrl1;
        this.protocolUrl2 = protocolUrl2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogProtocolLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; passing true with a null parent fails
     * at addView.
     */
    public static DialogProtocolLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_protocol_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProtocolLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.agreen;
            TextView agreen = ViewBindings.findChildViewById(rootView, id);
            if (agreen == null) {
                break missingId;
            }

            id = R.id.not_agreen;
            TextView notAgreen = ViewBindings.findChildViewById(rootView, id);
            if (notAgreen == null) {
                break missingId;
            }

            id = R.id.protocol_url_1;
            TextView protocolUrl1 = ViewBindings.findChildViewById(rootView, id);
            if (protocolUrl1 == null) {
                break missingId;
            }

            id = R.id.protocol_url_2;
            TextView protocolUrl2 = ViewBindings.findChildViewById(rootView, id);
            if (protocolUrl2 == null) {
                break missingId;
            }

            return new DialogProtocolLayoutBinding((LinearLayout) rootView, agreen, notAgreen,
                    protocolUrl1, protocolUrl2);
        }
        // Example: a layout without protocol_url_2 passes the first three checks and leaves the
        // block with id equal to R.id.protocol_url_2. The message is then "Missing required view
        // with ID: " followed by that id's package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
