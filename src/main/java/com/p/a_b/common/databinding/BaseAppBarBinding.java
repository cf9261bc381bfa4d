/*
 * Declares the data-binding class for R.layout.base_app_bar: three view fields for the icon, title
 * and background, plus an isclose Boolean variable whose setter is left to a subclass. The static
 * inflate and bind methods go through ViewDataBinding and the default DataBindingComponent, so the
 * object they return is the library-created implementation cast to this type.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.a_b.common.R;

public abstract class BaseAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBg;

  @Bindable
  public Boolean mIsclose;

  public BaseAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView leftIcon, @NonNull TextView title, @NonNull ConstraintLayout titleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.title = title;
    this.titleBg = titleBg;
  }

  public abstract void setIsclose(@Nullable Boolean isclose);

  @Nullable
  public Boolean getIsclose() {
    return mIsclose;
  }

  @NonNull
  public static BaseAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated ones that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseAppBarBinding>inflateInternal(inflater, R.layout.base_app_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseAppBarBinding>inflateInternal(inflater, R.layout.base_app_bar, null, false, component);
  }

  public static BaseAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to BaseAppBarBinding, so the view passed in must come from
    // R.layout.base_app_bar.
    return (BaseAppBarBinding)bind(component, view, R.layout.base_app_bar);
  }
}
