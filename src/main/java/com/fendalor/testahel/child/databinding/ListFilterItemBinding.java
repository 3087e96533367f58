/*
 * Holds typed, final references to the four id'd views of list_filter_item: the image, its framing
 * container, the name text and the inner layout. Factory overloads without a component add
 * DataBindingUtil's default and forward to inflateInternal or bind with the layout id.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for list_filter_item. imageParent frames the image; its background marks the
 * selected merchant or category.
 */
public abstract class ListFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final TextView name;

  /**
   * parentLayout is a view inside the item, not the item's root, and its type is LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  protected ListFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout imageParent, TextView name, LinearLayout parentLayout) {
    // The base class comes first. Parameters are in alphabetical order of field name, and each one
    // has a different type except none repeat, so a wrong order fails at compile time.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageParent = imageParent;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root. With false, root only supplies layout
    // parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_filter_item and returns the matching binding.
    return ViewDataBinding.<ListFilterItemBinding>inflateInternal(inflater, R.layout.list_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so parent-dependent layout attributes on it are not
    // applied.
    return ViewDataBinding.<ListFilterItemBinding>inflateInternal(inflater, R.layout.list_filter_item, null, false, component);
  }

  public static ListFilterItemBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_filter_item layout for the cast to hold.
    return (ListFilterItemBinding)bind(component, view, R.layout.list_filter_item);
  }
}
