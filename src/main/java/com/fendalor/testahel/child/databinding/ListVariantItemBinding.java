/*
 * Gives typed access to the four views of a variant row and offers inflate and bind helpers for
 * R.layout.list_variant_item. Each helper goes through ViewDataBinding, which creates or finds the
 * binding for that layout and casts it to this type. The overloads without a component use the
 * default DataBindingComponent.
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
 * Typed holder for list_variant_item: a variant's name and price, the tick of the chosen one and
 * the divider under it.
 */
public abstract class ListVariantItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View calls such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView tick;

  /**
   * Fields arrive in alphabetical order of name: line, name, price, tick.
   */
  protected ListVariantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView name, TextView price, ImageView tick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.price = price;
    this.tick = tick;
  }

  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<ListVariantItemBinding>inflateInternal(inflater, R.layout.list_variant_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout params from a container.
    return ViewDataBinding.<ListVariantItemBinding>inflateInternal(inflater, R.layout.list_variant_item, null, false, component);
  }

  /**
   * Binds an existing row view instead of inflating a new one.
   */
  public static ListVariantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListVariantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_variant_item layout for the cast to hold.
    return (ListVariantItemBinding)bind(component, view, R.layout.list_variant_item);
  }
}
