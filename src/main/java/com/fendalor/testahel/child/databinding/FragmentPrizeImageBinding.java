/*
 * Typed binding for the fragment_prize_image layout that exposes its single RoundedImageView and
 * provides static inflate and bind entry points. The inflate(inflater, root, attachToRoot),
 * inflate(inflater) and bind(view) overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those deprecated overloads do the work through
 * ViewDataBinding with R.layout.fragment_prize_image.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.child.R;

public abstract class FragmentPrizeImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView prizeImage;

  protected FragmentPrizeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView prizeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // prizeImage is supplied by the concrete subclass. It is final, so it is set once here.
    this.prizeImage = prizeImage;
  }

  @NonNull
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrizeImageBinding>inflateInternal(inflater, R.layout.fragment_prize_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentPrizeImageBinding>inflateInternal(inflater, R.layout.fragment_prize_image, null, false, component);
  }

  public static FragmentPrizeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrizeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast assumes the view is the
    // root of fragment_prize_image.
    return (FragmentPrizeImageBinding)bind(component, view, R.layout.fragment_prize_image);
  }
}
