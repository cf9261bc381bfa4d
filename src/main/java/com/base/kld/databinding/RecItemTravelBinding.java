/*
 * Holds typed references to the views of the rec_item_travel layout: one rounded image, three text
 * views, and the root ConstraintLayout. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the instance, or throws if a child is missing. The root is
 * exposed twice: once through getRoot and once as rootViewCl. Callers such as a list adapter can
 * then reach the item's views without further lookups.
 */
package com.base.kld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.kld.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecItemTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ConstraintLayout rootViewCl;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private RecItemTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ConstraintLayout rootViewCl,
      @NonNull TextView tvSee, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rootViewCl = rootViewCl;
    this.tvSee = tvSee;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecItemTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and the view is added by hand
    // afterwards; when attachToParent is true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.rec_item_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecItemTravelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this labeled block, id still
    // holds the resource that was not found and can be reported below.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rootViewCl needs no lookup because it is the root view itself cast to ConstraintLayout; a
      // root of any other type would fail this cast.
      ConstraintLayout rootViewCl = (ConstraintLayout) rootView;
      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The instance is only built once every lookup above has succeeded, so all public view
      // fields are non-null.
      return new RecItemTravelBinding((ConstraintLayout) rootView, ivImage, rootViewCl, tvSee, tvTag,
          tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message tells which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
