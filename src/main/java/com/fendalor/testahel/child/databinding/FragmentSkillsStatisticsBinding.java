/*
 * Typed binding for fragment_skills_statistics, holding a RecyclerView, a ScrollView container for
 * the no-data state and a TextView. Callers either inflate the layout fresh through the inflate
 * overloads or wrap an existing view through bind. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which name
 * R.layout.fragment_skills_statistics. The concrete subclass supplies the three views to the
 * protected constructor.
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

public abstract class FragmentSkillsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView noDataFoundContainer;

  @NonNull
  public final TextView noDateText;

  @NonNull
  public final RecyclerView skills;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The three view fields are final and
   * assigned once, so the references cannot be swapped after construction.
   */
  protected FragmentSkillsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView noDataFoundContainer, TextView noDateText,
      RecyclerView skills) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundContainer = noDataFoundContainer;
    this.noDateText = noDateText;
    this.skills = skills;
  }

  @NonNull
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use root's layout params without
    // adding the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_skills_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated view.
    return ViewDataBinding.<FragmentSkillsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_skills_statistics, null, false, component);
  }

  public static FragmentSkillsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkillsStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout.
    return (FragmentSkillsStatisticsBinding)bind(component, view, R.layout.fragment_skills_statistics);
  }
}
