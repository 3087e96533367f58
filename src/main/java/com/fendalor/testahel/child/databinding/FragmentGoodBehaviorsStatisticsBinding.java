/*
 * Declares the good behaviors statistics screen's five view fields and the static factories that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_good_behaviors_statistics, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree already inflated from
 * that layout. A concrete subclass hands all five views to the protected constructor, which stores
 * them in public final fields.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for fragment_good_behaviors_statistics. seeDetails sits in the empty-state
 * container, seeDetails2 under the list.
 */
public abstract class FragmentGoodBehaviorsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView behaviors;

  @NonNull
  public final ScrollView noDataFoundContainer;

  @NonNull
  public final TextView noDateText;

  @NonNull
  public final TextView seeDetails;

  @NonNull
  public final TextView seeDetails2;

  /**
   * Views come in alphabetical order of field name, so seeDetails2 is last; a subclass casting its
   * slots must follow this order.
   */
  protected FragmentGoodBehaviorsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView behaviors, ScrollView noDataFoundContainer,
      TextView noDateText, TextView seeDetails, TextView seeDetails2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviors = behaviors;
    this.noDataFoundContainer = noDataFoundContainer;
    this.noDateText = noDateText;
    this.seeDetails = seeDetails;
    this.seeDetails2 = seeDetails2;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodBehaviorsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_good_behaviors_statistics, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with no parent and the default component.
   */
  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodBehaviorsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_good_behaviors_statistics, null, false, component);
  }

  /**
   * Default-component shortcut for the deprecated bind below.
   */
  public static FragmentGoodBehaviorsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodBehaviorsStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_good_behaviors_statistics layout for the cast to hold.
    return (FragmentGoodBehaviorsStatisticsBinding)bind(component, view, R.layout.fragment_good_behaviors_statistics);
  }
}
