/*
 * Abstract typed view holder for the fragment_child_rewards layout, exposing its two views as
 * final fields set once in the constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the library's
 * bind. The library then builds the concrete subclass, which supplies the views.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for fragment_child_rewards: the rewards list and the container shown when it is
 * empty.
 */
public abstract class FragmentChildRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView noDataFoundContainer;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * Only a subclass can call this, since the class is abstract and the constructor protected; the
   * subclass passes the mapped views in this order.
   */
  protected FragmentChildRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView noDataFoundContainer, RecyclerView rvRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundContainer = noDataFoundContainer;
    this.rvRewards = rvRewards;
  }

  @NonNull
  public static FragmentChildRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated root view, and with attachToRoot true it
    // also becomes that view's parent.
    return ViewDataBinding.<FragmentChildRewardsBinding>inflateInternal(inflater, R.layout.fragment_child_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and the views are left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildRewardsBinding>inflateInternal(inflater, R.layout.fragment_child_rewards, null, false, component);
  }

  public static FragmentChildRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_child_rewards layout for the cast to hold.
    return (FragmentChildRewardsBinding)bind(component, view, R.layout.fragment_child_rewards);
  }
}
