/*
 * Wraps the living-guide layout in a binding whose only member is its LinearLayout root, since no
 * child view is bound by id. Either inflate overload builds the tree and passes it to bind, which
 * checks the root for null and casts it.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.p.a_b.common.R;

/**
 * Typed references to the views of R.layout.layout_guide_living.
 */
public final class LayoutGuideLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuideLivingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. When attachToParent is
    // true, parent must be non-null because it is added by hand.
    View root = inflater.inflate(R.layout.layout_guide_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideLivingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a LinearLayout makes this cast throw ClassCastException.
    return new LayoutGuideLivingBinding((LinearLayout) rootView);
  }
}
