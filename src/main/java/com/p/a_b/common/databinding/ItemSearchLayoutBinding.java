/*
 * Wraps item_search_layout, a LinearLayout root with a nested LinearLayout and two TextViews.
 * inflate builds the tree and calls bind, which needs all three children and looks them up in
 * order. It throws NullPointerException naming the first absent id; otherwise it returns a holder
 * with every field set.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id under the root; findChildViewById searches only below the
   * root, so this is always a different view from getRoot().
   */
  @NonNull
  public final LinearLayout itemResultLayout;

  @NonNull
  public final TextView locationResultAddress;

  @NonNull
  public final TextView locationResultName;

  private ItemSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemResultLayout, @NonNull TextView locationResultAddress,
      @NonNull TextView locationResultName) {
    this.rootView = rootView;
    this.itemResultLayout = itemResultLayout;
    this.locationResultAddress = locationResultAddress;
    this.locationResultName = locationResultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent, while parent
    // still supplies layout params; addView attaches the root afterwards only if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    // Each child view is required; the first missing id is reported.
    int id;
    // Each failed lookup breaks here with id still set. If item_result_layout and
    // location_result_address exist but location_result_name does not, the message names
    // location_result_name.
    missingId: {
      id = R.id.item_result_layout;
      LinearLayout itemResultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemResultLayout == null) {
        break missingId;
      }

      id = R.id.location_result_address;
      TextView locationResultAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationResultAddress == null) {
        break missingId;
      }

      id = R.id.location_result_name;
      TextView locationResultName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationResultName == null) {
        break missingId;
      }

      return new ItemSearchLayoutBinding((LinearLayout) rootView, itemResultLayout,
          locationResultAddress, locationResultName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
