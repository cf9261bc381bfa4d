/*
 * Exposes the air info layout R.layout.activity_air_info: a LinearLayout root and a FrameLayout
 * content area. inflate feeds the new tree to bind, which performs one child lookup; the main
 * field needs no lookup because it is the root.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class ActivityAirInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout airContentLayout;

  @NonNull
  public final LinearLayout main;

  private ActivityAirInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout airContentLayout, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.airContentLayout = airContentLayout;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is attached separately below.
    View root = inflater.inflate(R.layout.activity_air_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.air_content_layout;
      // A FrameLayout with this id under the root is required; if absent, id still names it when
      // the block is left.
      FrameLayout airContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (airContentLayout == null) {
        break missingId;
      }

      // main and rootView end up as the same object, so main and getRoot() are interchangeable;
      // only air_content_layout can be missing.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityAirInfoBinding((LinearLayout) rootView, airContentLayout, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
