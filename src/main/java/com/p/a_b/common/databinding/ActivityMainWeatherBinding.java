/*
 * Gives typed access to the main weather screen R.layout.activity_main_weather: a
 * CoordinatorLayout root holding a ConstraintLayout, a location container with its RoundTextView
 * label, a MyBottomNavView menu, a skip TextView and a FrameLayout for weather content. inflate
 * creates the tree and bind checks all six children before building the object, so a returned
 * binding never has a null field. The fields are final, so the binding always refers to the views
 * found at bind time.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;
import com.p.a_b.weight.MyBottomNavView;

import net.csdn.roundview.RoundTextView;

public final class ActivityMainWeatherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout mainLocation;

  @NonNull
  public final RoundTextView mainLocationTx;

  @NonNull
  public final MyBottomNavView mainMenu;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final FrameLayout weatherContent;

  private ActivityMainWeatherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull FrameLayout mainLocation,
      @NonNull RoundTextView mainLocationTx, @NonNull MyBottomNavView mainMenu,
      @NonNull TextView skipButton, @NonNull FrameLayout weatherContent) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainLocation = mainLocation;
    this.mainLocationTx = mainLocationTx;
    this.mainMenu = mainMenu;
    this.skipButton = skipButton;
    this.weatherContent = weatherContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added to
    // parent afterward, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in field order and the first id not found ends the block, so later
      // views are not searched; a layout missing both main_menu and skip_button reports only
      // main_menu.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_location;
      FrameLayout mainLocation = ViewBindings.findChildViewById(rootView, id);
      if (mainLocation == null) {
        break missingId;
      }

      id = R.id.main_location_tx;
      // Assigning to RoundTextView and MyBottomNavView casts the found views, so a view with the
      // right id but another type throws ClassCastException instead of being reported as missing.
      RoundTextView mainLocationTx = ViewBindings.findChildViewById(rootView, id);
      if (mainLocationTx == null) {
        break missingId;
      }

      id = R.id.main_menu;
      MyBottomNavView mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.weather_content;
      FrameLayout weatherContent = ViewBindings.findChildViewById(rootView, id);
      if (weatherContent == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all children are found.
      return new ActivityMainWeatherBinding((CoordinatorLayout) rootView, mainLayout, mainLocation,
          mainLocationTx, mainMenu, skipButton, weatherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
