/*
 * Binds R.layout.activity_rest_calculate: three TextViews, naviView, pathLengthTips and timeTips,
 * plus an included search header bound as its own CommSearchLayoutBinding, all under a
 * LinearLayout root. inflate builds the tree, bind looks up each child in field order and the
 * private constructor stores the four results.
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

public final class ActivityRestCalculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView naviView;

  @NonNull
  public final TextView pathLengthTips;

  @NonNull
  public final CommSearchLayoutBinding searchCommHeaderLayout;

  @NonNull
  public final TextView timeTips;

  private ActivityRestCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView naviView, @NonNull TextView pathLengthTips,
      @NonNull CommSearchLayoutBinding searchCommHeaderLayout, @NonNull TextView timeTips) {
    this.rootView = rootView;
    this.naviView = naviView;
    this.pathLengthTips = pathLengthTips;
    this.searchCommHeaderLayout = searchCommHeaderLayout;
    this.timeTips = timeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestCalculateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navi_view;
      TextView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.path_length_tips;
      TextView pathLengthTips = ViewBindings.findChildViewById(rootView, id);
      if (pathLengthTips == null) {
        break missingId;
      }

      id = R.id.search_comm_header_layout;
      // The include is looked up as a plain View because only its id is needed here;
      // CommSearchLayoutBinding.bind then wraps it.
      View searchCommHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCommHeaderLayout == null) {
        break missingId;
      }
      CommSearchLayoutBinding binding_searchCommHeaderLayout = CommSearchLayoutBinding.bind(searchCommHeaderLayout);

      // time_tips is searched only after the nested header binding has been built, so an error
      // from that nested bind surfaces before a missing time_tips is reported.
      id = R.id.time_tips;
      TextView timeTips = ViewBindings.findChildViewById(rootView, id);
      if (timeTips == null) {
        break missingId;
      }

      // Argument order must match the private constructor: naviView, pathLengthTips, the header
      // binding, then timeTips.
      return new ActivityRestCalculateBinding((LinearLayout) rootView, naviView, pathLengthTips,
          binding_searchCommHeaderLayout, timeTips);
    }
    // id is reassigned before every lookup, so here it names the first of the four ids that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
