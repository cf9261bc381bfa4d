/*
 * Binds the sub_view_line_layout layout: a LinearLayout root holding an ImageView, subBack, a
 * TextView, subTitle, and a WebView, subviewLineView. inflate creates the tree and passes the root
 * to bind, which looks up the three ids in that order. It returns a binding only when all three
 * are present, and the first absent id is reported by resource name in a NullPointerException.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class SubViewLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subBack;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final WebView subviewLineView;

  private SubViewLineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView subBack,
      @NonNull TextView subTitle, @NonNull WebView subviewLineView) {
    this.rootView = rootView;
    this.subBack = subBack;
    this.subTitle = subTitle;
    this.subviewLineView = subviewLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to the parent is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_view_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewLineLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view not found, for the error below.
    int id;
    missingId: {
      // Checked first, so a layout lacking both sub_back and sub_title reports only sub_back.
      id = R.id.sub_back;
      ImageView subBack = ViewBindings.findChildViewById(rootView, id);
      if (subBack == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subview_line_view;
      // Looked up like any other child; reaching the return means all three ids resolved.
      WebView subviewLineView = ViewBindings.findChildViewById(rootView, id);
      if (subviewLineView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new SubViewLineLayoutBinding((LinearLayout) rootView, subBack, subTitle,
          subviewLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
