/*
 * Holds typed references to the views of the list_wish_item layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take an Object component. Those overloads hand R.layout.list_wish_item to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding. That
 * binding supplies the nine views through the protected constructor, and each final field is set
 * there exactly once.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.child.R;

public abstract class ListWishItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView childName;

  @NonNull
  public final RoundedImageView circleImageView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
   * view in its field; callers must keep this argument order, because five arguments are TextViews
   * and a swap between them would still compile.
   */
  protected ListWishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childName, RoundedImageView circleImageView, TextView dateTime,
      FrameLayout imageParent, View line, TextView message, ConstraintLayout parentLayout,
      TextView price, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.circleImageView = circleImageView;
    this.dateTime = dateTime;
    this.imageParent = imageParent;
    this.line = line;
    this.message = message;
    this.parentLayout = parentLayout;
    this.price = price;
    this.productName = productName;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null, and then
   * nothing is attached whatever the flag says.
   */
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListWishItemBinding>inflateInternal(inflater, R.layout.list_wish_item, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument overload with a null parent and attachToRoot false, so the caller
   * must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListWishItemBinding>inflateInternal(inflater, R.layout.list_wish_item, null, false, component);
  }

  /**
   * Does not inflate anything; the view passed in must have been inflated from list_wish_item for
   * the cast in the two-argument overload to hold.
   */
  public static ListWishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ListWishItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListWishItemBinding)bind(component, view, R.layout.list_wish_item);
  }
}
