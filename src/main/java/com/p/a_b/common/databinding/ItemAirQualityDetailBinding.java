/*
 * Wraps the item_air_quality_detail layout, whose root is a FrameLayout, and exposes six TextView
 * and CardView pairs as final fields. Both inflate overloads end in bind, and a root inflated
 * elsewhere can be passed to bind directly. bind looks up all twelve children in a fixed order and
 * calls the private constructor only when every lookup succeeds, so a holder is never built with a
 * null field. Once a holder is built, its fields give direct access to the views without further
 * id searches.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class ItemAirQualityDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FrameLayout; if the layout's root is another type,
   * that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView co2;

  @NonNull
  public final CardView co2Layout;

  @NonNull
  public final TextView no2;

  @NonNull
  public final CardView no2Layout;

  @NonNull
  public final TextView o3;

  @NonNull
  public final CardView o3Layout;

  @NonNull
  public final TextView pm10;

  @NonNull
  public final CardView pm10Layout;

  @NonNull
  public final TextView pm25;

  @NonNull
  public final CardView pm25Layout;

  @NonNull
  public final TextView so2;

  @NonNull
  public final CardView so2Layout;

  /**
   * Private, so bind is the only way to create a holder, which keeps every field non-null.
   */
  private ItemAirQualityDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView co2,
      @NonNull CardView co2Layout, @NonNull TextView no2, @NonNull CardView no2Layout,
      @NonNull TextView o3, @NonNull CardView o3Layout, @NonNull TextView pm10,
      @NonNull CardView pm10Layout, @NonNull TextView pm25, @NonNull CardView pm25Layout,
      @NonNull TextView so2, @NonNull CardView so2Layout) {
    this.rootView = rootView;
    this.co2 = co2;
    this.co2Layout = co2Layout;
    this.no2 = no2;
    this.no2Layout = no2Layout;
    this.o3 = o3;
    this.o3Layout = o3Layout;
    this.pm10 = pm10;
    this.pm10Layout = pm10Layout;
    this.pm25 = pm25;
    this.pm25Layout = pm25Layout;
    this.so2 = so2;
    this.so2Layout = so2Layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_air_quality_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityDetailBinding bind(@NonNull View rootView) {
    // Each child view is required; the first missing id is reported.
    int id;
    // Each break leaves id set to the lookup that failed and jumps past the return to the throw.
    // Example: if co2 and co2_layout are found but no2 is absent, id equals R.id.no2 at the break,
    // so the message names that entry.
    missingId: {
      id = R.id.co2;
      // The cast runs before the null check, so a view that has this id but is not a TextView
      // fails with ClassCastException instead of the missing-id message.
      TextView co2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (co2 == null) {
        break missingId;
      }

      id = R.id.co2_layout;
      CardView co2Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (co2Layout == null) {
        break missingId;
      }

      id = R.id.no2;
      TextView no2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.no2_layout;
      CardView no2Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (no2Layout == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView o3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.o3_layout;
      CardView o3Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (o3Layout == null) {
        break missingId;
      }

      id = R.id.pm_10;
      TextView pm10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pm10 == null) {
        break missingId;
      }

      id = R.id.pm_10_layout;
      CardView pm10Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (pm10Layout == null) {
        break missingId;
      }

      id = R.id.pm_25;
      TextView pm25 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pm25 == null) {
        break missingId;
      }

      id = R.id.pm_25_layout;
      CardView pm25Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (pm25Layout == null) {
        break missingId;
      }

      id = R.id.so2;
      TextView so2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (so2 == null) {
        break missingId;
      }

      id = R.id.so2_layout;
      CardView so2Layout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (so2Layout == null) {
        break missingId;
      }

      return new ItemAirQualityDetailBinding((FrameLayout) rootView, co2, co2Layout, no2,
          no2Layout, o3, o3Layout, pm10, pm10Layout, pm25, pm25Layout, so2, so2Layout);
    }
    // Turns the int id into its full resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
