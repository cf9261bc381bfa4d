/*
 * Binds the map_search_layout layout, a LinearLayout root holding a nested search layout, two
 * containers, a RecyclerView, an EditText and a TextView. inflate creates the tree and passes its
 * root to bind, which looks up six ids in a fixed order and builds the binding only when every one
 * is found. The view under search_layout is not kept as a plain View. It is handed to
 * CommSearchLayoutBinding.bind, so searchLayout holds that binding and callers reach its children
 * through it. A missing id ends the search and is named in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.a_b.common.R;

public final class MapSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a View; the views inside it are reached through that binding's own
   * fields.
   */
  @NonNull
  public final CommSearchLayoutBinding searchLayout;

  @NonNull
  public final LinearLayout searchLayout1;

  @NonNull
  public final CardView searchLayout2;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchLocationEdit;

  @NonNull
  public final TextView tvMsg;

  private MapSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommSearchLayoutBinding searchLayout, @NonNull LinearLayout searchLayout1,
      @NonNull CardView searchLayout2, @NonNull RecyclerView searchList,
      @NonNull EditText searchLocationEdit, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchLayout1 = searchLayout1;
    this.searchLayout2 = searchLayout2;
    this.searchList = searchList;
    this.searchLocationEdit = searchLocationEdit;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind gets the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.map_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view not found, for the error below.
    int id;
    missingId: {
      id = R.id.search_layout;
      // Typed as View because only the nested binding built from it is stored, not this view.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs before search_layout_1 and the later ids are looked up, so whatever
      // CommSearchLayoutBinding.bind does with this view happens first.
      CommSearchLayoutBinding binding_searchLayout = CommSearchLayoutBinding.bind(searchLayout);

      id = R.id.search_layout_1;
      LinearLayout searchLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout1 == null) {
        break missingId;
      }

      id = R.id.search_layout_2;
      CardView searchLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout2 == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // Example: if search_layout through search_list are found but search_location_edit is
      // missing, id holds R.id.search_location_edit at the break and tv_msg is never searched.
      id = R.id.search_location_edit;
      EditText searchLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEdit == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Passes binding_searchLayout rather than the found view. The root must be a LinearLayout
      // for the cast to succeed.
      return new MapSearchLayoutBinding((LinearLayout) rootView, binding_searchLayout, searchLayout1,
          searchLayout2, searchList, searchLocationEdit, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
