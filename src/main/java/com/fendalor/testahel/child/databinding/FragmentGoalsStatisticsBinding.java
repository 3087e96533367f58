/*
 * Declares the goals statistics screen's two view fields and the static factories that produce a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_goals_statistics, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree already inflated from
 * that layout. A concrete subclass hands both views to the protected constructor, which stores
 * them in public final fields.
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
 * Typed holder for fragment_goals_statistics: the goals list and its empty-state container.
 */
public abstract class FragmentGoalsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goals;

  @NonNull
  public final ScrollView noDataFoundContainer;

  /**
   * goals comes before noDataFoundContainer, matching alphabetical field order; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected FragmentGoalsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goals, ScrollView noDataFoundContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goals = goals;
    this.noDataFoundContainer = noDataFoundContainer;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goals_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goals_statistics, null, false, component);
  }

  /**
   * Default-component shortcut for the deprecated bind below.
   */
  public static FragmentGoalsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalsStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_goals_statistics layout for the cast to hold.
    return (FragmentGoalsStatisticsBinding)bind(component, view, R.layout.fragment_goals_statistics);
  }
}
