/*
 * Gives typed access to the detail page layout: a back ImageView and two TextViews under a
 * LinearLayout root. Either inflate method passes the new root to bind. bind finds ei_back,
 * ei_context and ei_title in that order and builds the binding only when all three exist.
 * Otherwise it throws with the name of the first missing one.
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

/**
 * 详情页（返回、标题、内容）
 */
public final class ExtendedinfomationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eiBack;

  @NonNull
  public final TextView eiContext;

  @NonNull
  public final TextView eiTitle;

  /**
   * Private; bind is the only caller and passes views it has already found, so no field is ever
   * null.
   */
  private ExtendedinfomationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eiBack, @NonNull TextView eiContext, @NonNull TextView eiTitle) {
    this.rootView = rootView;
    this.eiBack = eiBack;
    this.eiContext = eiContext;
    this.eiTitle = eiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedinfomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedinfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than through the inflater, so the view passed to bind is
    // this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.extendedinfomation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all three children beneath it; the returned object keeps
   * references to those same view objects.
   */
  @NonNull
  public static ExtendedinfomationLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ei_back;
      ImageView eiBack = ViewBindings.findChildViewById(rootView, id);
      if (eiBack == null) {
        break missingId;
      }

      id = R.id.ei_context;
      TextView eiContext = ViewBindings.findChildViewById(rootView, id);
      if (eiContext == null) {
        break missingId;
      }

      id = R.id.ei_title;
      TextView eiTitle = ViewBindings.findChildViewById(rootView, id);
      if (eiTitle == null) {
        break missingId;
      }

      return new ExtendedinfomationLayoutBinding((LinearLayout) rootView, eiBack, eiContext,
          eiTitle);
    }
    // For example, with ei_context absent, ei_back is found first, the break keeps ei_context's ID
    // in id, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
