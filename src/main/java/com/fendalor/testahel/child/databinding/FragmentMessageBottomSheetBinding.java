/*
 * Gives calling code typed, final references to the four views of fragment_message_bottom_sheet,
 * along with static factories that create them. Each inflate overload that takes no component
 * fills in DataBindingUtil's default component. It then forwards to the overload that calls
 * inflateInternal with this layout id. bind follows the same path for a view that is already
 * inflated. Callers read the views from the fields instead of looking them up by id.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for fragment_message_bottom_sheet: a wish-list message with its prize and a close
 * button.
 */
public abstract class FragmentMessageBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it stays the same view for the
   * life of the binding.
   */
  @NonNull
  public final TextView childName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView productName;

  protected FragmentMessageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView childName, ImageView closeBtn, TextView message,
      TextView productName) {
    // The base class is set up before any field is stored. Three of the four view parameters are
    // TextViews, so passing childName, message and productName out of order still compiles but
    // sends text to the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.closeBtn = closeBtn;
    this.message = message;
    this.productName = productName;
  }

  @NonNull
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_message_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached, so layout attributes that
    // need a parent are not applied.
    return ViewDataBinding.<FragmentMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_message_bottom_sheet, null, false, component);
  }

  public static FragmentMessageBottomSheetBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so inflated and bound instances
    // behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_message_bottom_sheet layout for the cast to hold.
    return (FragmentMessageBottomSheetBinding)bind(component, view, R.layout.fragment_message_bottom_sheet);
  }
}
