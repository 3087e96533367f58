/*
 * Declares the typed view fields of the toolbar_container layout and the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.toolbar_container, and bind goes through the base bind with the same layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies both views through the protected constructor.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for toolbar_container, the toolbar other layouts include: a close button and a
 * title.
 */
public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated root to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarContainerBinding>inflateInternal(inflater, R.layout.toolbar_container, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return ViewDataBinding.<ToolbarContainerBinding>inflateInternal(inflater, R.layout.toolbar_container, null, false, component);
  }

  public static ToolbarContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the toolbar_container layout for the cast to hold.
    return (ToolbarContainerBinding)bind(component, view, R.layout.toolbar_container);
  }
}
