/*
 * Gives typed access to a behaviour row of list_good_behavior_statistic: a name and two
 * RatingBars. Inflate overloads without a component add DataBindingUtil's default and forward to
 * inflateInternal with the layout id. bind wraps a view that is already inflated, casting the
 * binding it finds for that view to this type.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for list_good_behavior_statistic. progress and progressGood overlap: one shows a
 * negative behaviour's count, the other a positive one's.
 */
public abstract class ListGoodBehaviorStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * progress and progressGood are separate final RatingBars. Whatever shows or hides one of them
   * does not affect the other.
   */
  @NonNull
  public final RatingBar progress;

  @NonNull
  public final RatingBar progressGood;

  protected ListGoodBehaviorStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, RatingBar progress, RatingBar progressGood) {
    // The base class is set up first. progress and progressGood are both RatingBars, so passing
    // them in swapped order compiles but shows each count in the other bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
    this.progressGood = progressGood;
  }

  @NonNull
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_good_behavior_statistic and returns the binding typed as this
    // class.
    return ViewDataBinding.<ListGoodBehaviorStatisticBinding>inflateInternal(inflater, R.layout.list_good_behavior_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the root detached, so parent-dependent layout attributes
    // on it are not applied.
    return ViewDataBinding.<ListGoodBehaviorStatisticBinding>inflateInternal(inflater, R.layout.list_good_behavior_statistic, null, false, component);
  }

  public static ListGoodBehaviorStatisticBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so a bound row matches an inflated one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodBehaviorStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_good_behavior_statistic layout for the cast to hold.
    return (ListGoodBehaviorStatisticBinding)bind(component, view, R.layout.list_good_behavior_statistic);
  }
}
