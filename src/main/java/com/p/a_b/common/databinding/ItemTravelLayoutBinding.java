/*
 * Wraps item_travel_layout, a LinearLayout root holding a CardView and two TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind finds the three children in order and
 * throws on the first absent one with its resource name; otherwise it builds a holder whose fields
 * are all non-null.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class ItemTravelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView itemSelectLayout;

  @NonNull
  public final TextView itemTravelTime;

  @NonNull
  public final TextView itemTravelTitle;

  private ItemTravelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView itemSelectLayout, @NonNull TextView itemTravelTime,
      @NonNull TextView itemTravelTitle) {
    this.rootView = rootView;
    this.itemSelectLayout = itemSelectLayout;
    this.itemTravelTime = itemTravelTime;
    this.itemTravelTitle = itemTravelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent; addView
    // attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_travel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelLayoutBinding bind(@NonNull View rootView) {
    // Each child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_select_layout;
      // A view with this id that is not a CardView fails the cast with ClassCastException before
      // the null check.
      CardView itemSelectLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLayout == null) {
        break missingId;
      }

      id = R.id.item_travel_time;
      TextView itemTravelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTravelTime == null) {
        break missingId;
      }

      id = R.id.item_travel_title;
      TextView itemTravelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTravelTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new ItemTravelLayoutBinding((LinearLayout) rootView, itemSelectLayout, itemTravelTime,
          itemTravelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
