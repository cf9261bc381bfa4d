/*
 * Binds the map_location_layout layout: a LinearLayout root with two TextViews, loactionTips and
 * mapView, and an ImageView, locationBack. inflate builds the tree and passes the root to bind,
 * which looks the three ids up in that order. It returns a binding only once all three are found.
 * The first missing id stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class MapLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loactionTips;

  @NonNull
  public final ImageView locationBack;

  @NonNull
  public final TextView mapView;

  private MapLocationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView loactionTips,
      @NonNull ImageView locationBack, @NonNull TextView mapView) {
    this.rootView = rootView;
    this.loactionTips = loactionTips;
    this.locationBack = locationBack;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so the returned view
    // is the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.map_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view not found, for the error below.
    int id;
    missingId: {
      // Order matters for the error: if both loaction_tips and map_view are missing, only
      // loaction_tips is reported.
      id = R.id.loaction_tips;
      TextView loactionTips = ViewBindings.findChildViewById(rootView, id);
      if (loactionTips == null) {
        break missingId;
      }

      id = R.id.location_back;
      ImageView locationBack = ViewBindings.findChildViewById(rootView, id);
      if (locationBack == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Last lookup; reaching the return below means all three ids resolved.
      TextView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MapLocationLayoutBinding((LinearLayout) rootView, loactionTips, locationBack,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
