/*
 * Wraps R.layout…zrmpcpb41, a LinearLayout root holding a TextView tv_text, in a binding with
 * final fields for both. Inflating with or without a parent always ends in bind, which can also
 * wrap an existing root. bind checks that tv_text exists before calling the private constructor,
 * so any binding instance carries both views.
 */
package com.ralrobex.toos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jydq.tuchangyinxing.R;

public final class TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches only when asked. Parent is
    // used for layout params. Asking to attach with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_zlcgxpc67_activity_zrmpcpb41, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding bind(
      @NonNull View rootView) {
    String missingId;
    // This labelled block gives lookup failure one exit path to the throw after it.
    missingId: {
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_text);
        break missingId;
      }
      // The root of the layout must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new TcyxjComJydqTuchangyinxingTcyxjcodeZlcgxpc67ActivityZrmpcpb41Binding((LinearLayout) rootView, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
