/*
 * Exposes the single name TextView of the skill statistic card, with inflate and bind helpers for
 * R.layout.list_skill_statistic. The helpers without a component argument use the default
 * DataBindingComponent and forward to the deprecated ones. Each path ends in ViewDataBinding,
 * which builds or finds the binding for that layout.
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
 * Typed holder for list_skill_statistic: a skill's name on a card.
 */
public abstract class ListSkillStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Only the name view is passed in; the card root is kept by the subclass and not exposed through
   * this type.
   */
  protected ListSkillStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot go straight to LayoutInflater: true adds the card to root, false
    // uses root only for layout params.
    return ViewDataBinding.<ListSkillStatisticBinding>inflateInternal(inflater, R.layout.list_skill_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card's root gets no layout params until it is added somewhere.
    return ViewDataBinding.<ListSkillStatisticBinding>inflateInternal(inflater, R.layout.list_skill_statistic, null, false, component);
  }

  /**
   * Wraps an existing card view instead of inflating one.
   */
  public static ListSkillStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSkillStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_skill_statistic layout for the cast to hold.
    return (ListSkillStatisticBinding)bind(component, view, R.layout.list_skill_statistic);
  }
}
