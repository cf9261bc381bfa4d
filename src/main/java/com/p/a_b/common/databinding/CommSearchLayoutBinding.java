/*
 * Gives typed access to the search layout: two EditText inputs, a back ImageView and two TextViews
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up the
 * five children in a fixed order and returns a complete binding, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

/**
 * 起点、终点搜索布局
 */
public final class CommSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate input from startPoint, so code reading the two entered texts has to use the matching
   * field for each.
   */
  @NonNull
  public final EditText endPoint;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView startOk;

  @NonNull
  public final EditText startPoint;

  @NonNull
  public final TextView startSearch;

  private CommSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText endPoint,
      @NonNull ImageView headerBack, @NonNull TextView startOk, @NonNull EditText startPoint,
      @NonNull TextView startSearch) {
    this.rootView = rootView;
    this.endPoint = endPoint;
    this.headerBack = headerBack;
    this.startOk = startOk;
    this.startPoint = startPoint;
    this.startSearch = startSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below is the only attach step, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the LinearLayout at the top of this layout; a root of another type fails the
   * cast even when all five children exist.
   */
  @NonNull
  public static CommSearchLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out and is reported by its ID.
    int id;
    // The lookup order fixes which ID is reported when more than one is missing: with both
    // header_back and start_search absent, only header_back is named.
    missingId: {
      id = R.id.end_point;
      EditText endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.start_ok;
      TextView startOk = ViewBindings.findChildViewById(rootView, id);
      if (startOk == null) {
        break missingId;
      }

      id = R.id.start_point;
      EditText startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.start_search;
      TextView startSearch = ViewBindings.findChildViewById(rootView, id);
      if (startSearch == null) {
        break missingId;
      }

      return new CommSearchLayoutBinding((LinearLayout) rootView, endPoint, headerBack, startOk,
          startPoint, startSearch);
    }
    // Turns the ID left in id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
