/*
 * Holds the headerTv TextView that shows a section title, with inflate and bind helpers for
 * R.layout.list_trending_header_item. Each helper ends in ViewDataBinding, which returns the
 * binding for that layout cast to this type. The overloads without a component pass the default
 * one on.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for list_trending_header_item: a section title of the prize list.
 */
public abstract class ListTrendingHeaderItemBinding extends ViewDataBinding {
  /**
   * The view whose text a caller sets to the section title; nothing in this package writes to it.
   */
  @NonNull
  public final TextView headerTv;

  /**
   * The base constructor runs first, then the single view reference is stored; there is no other
   * state.
   */
  protected ListTrendingHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
  }

  @NonNull
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root, while false only borrows root's layout params.
    return ViewDataBinding.<ListTrendingHeaderItemBinding>inflateInternal(inflater, R.layout.list_trending_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no layout params are set on the header's root.
    return ViewDataBinding.<ListTrendingHeaderItemBinding>inflateInternal(inflater, R.layout.list_trending_header_item, null, false, component);
  }

  public static ListTrendingHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being the root of this layout; any other view yields a binding of
   * another type or none.
   */
  @Deprecated
  public static ListTrendingHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_trending_header_item layout for the cast to hold.
    return (ListTrendingHeaderItemBinding)bind(component, view, R.layout.list_trending_header_item);
  }
}
