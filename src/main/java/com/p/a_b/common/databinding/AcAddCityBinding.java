/*
 * Wraps an inflated ac_add_city tree in typed fields. inflate builds the views and passes the root
 * to bind, which finds the two RecyclerViews, the EditText and the close TextView by id. bind
 * either returns a binding with all four fields set or throws, so code holding a binding can use
 * every view without null checks.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

/**
 * Typed references to the views of R.layout.ac_add_city.
 */
public final class AcAddCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotCity;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvClose;

  private AcAddCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotCity, @NonNull RecyclerView rvSearch, @NonNull EditText etSearch, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvHotCity = rvHotCity;
    this.rvSearch = rvSearch;
    this.etSearch = etSearch;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params. The root is
    // added by hand only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_add_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddCityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id holds the id last tried,
    // so the message names the first missing view in the order rv_hot_city, rv_search, et_search,
    // tv_close. If rv_search is absent, bind stops there and reports its full resource name
    // without checking the last two.
    missingId: {
      id = R.id.rv_hot_city;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AcAddCityBinding((LinearLayout) rootView, rvHotCity, rvSearch, etSearch, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
