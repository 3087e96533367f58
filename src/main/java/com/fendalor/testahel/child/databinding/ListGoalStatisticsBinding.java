/*
 * Gives typed access to the name text and progress image of list_goal_statistics. Inflate
 * overloads without a component pass DataBindingUtil's default and end in inflateInternal with
 * this layout id. bind casts the binding found for an already inflated view.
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
 * Typed holder for list_goal_statistics: a goal's name and the picture of its progress.
 */
public abstract class ListGoalStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * progress is an ImageView, not a ProgressBar, so any progress it shows comes from the image set
   * on it.
   */
  @NonNull
  public final ImageView progress;

  protected ListGoalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, ImageView progress) {
    // The base class is initialised first. The two parameters have different types, so they cannot
    // be swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
  }

  @NonNull
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_goal_statistics and returns its binding.
    return ViewDataBinding.<ListGoalStatisticsBinding>inflateInternal(inflater, R.layout.list_goal_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is filled in for callers that pass only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and parent-dependent layout attributes are
    // ignored.
    return ViewDataBinding.<ListGoalStatisticsBinding>inflateInternal(inflater, R.layout.list_goal_statistics, null, false, component);
  }

  public static ListGoalStatisticsBinding bind(@NonNull View view) {
    // Matches the component used by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoalStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_goal_statistics layout for the cast to hold.
    return (ListGoalStatisticsBinding)bind(component, view, R.layout.list_goal_statistics);
  }
}
