/*
 * Exposes the settings screen layout R.layout.ac_weather_setting as fields: an ad container
 * FrameLayout and a RecyclerView under a LinearLayout root. inflate creates the tree and bind
 * collects the two children, so both paths end in the same checks.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class AcWeatherSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdMine;

  @NonNull
  public final RecyclerView recyclerView;

  private AcWeatherSettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdMine,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flAdMine = flAdMine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWeatherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWeatherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_weather_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWeatherSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so a layout lacking both
      // views reports only fl_ad_mine.
      id = R.id.fl_ad_mine;
      FrameLayout flAdMine = ViewBindings.findChildViewById(rootView, id);
      if (flAdMine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new AcWeatherSettingBinding((LinearLayout) rootView, flAdMine, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
