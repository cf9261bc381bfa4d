/*
 * Wraps item_calendar_details_layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate delegates to bind, which requires both children and throws NullPointerException with the
 * resource name of the first one absent. A holder therefore exists only when both views are
 * present.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class ItemCalendarDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xingzuoImg;

  @NonNull
  public final TextView xingzuoTxt;

  private ItemCalendarDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xingzuoImg, @NonNull TextView xingzuoTxt) {
    this.rootView = rootView;
    this.xingzuoImg = xingzuoImg;
    this.xingzuoTxt = xingzuoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not parent; addView attaches
    // the root only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_calendar_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each child view is required; the first missing id is reported.
    int id;
    missingId: {
      // Looked up before xingzuo_txt, so when both ids are absent the exception names xingzuo_img.
      id = R.id.xingzuo_img;
      ImageView xingzuoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xingzuoImg == null) {
        break missingId;
      }

      id = R.id.xingzuo_txt;
      TextView xingzuoTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xingzuoTxt == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemCalendarDetailsLayoutBinding((LinearLayout) rootView, xingzuoImg, xingzuoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
