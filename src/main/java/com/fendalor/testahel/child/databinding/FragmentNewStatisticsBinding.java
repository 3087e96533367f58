/*
 * Exposes the views of fragment_new_statistics as typed final fields and offers inflate and bind
 * factories pointed at that layout. The fields fall into three groups. The first is the toolbar
 * area: profile image, name, title, notification container and dot, and settings container. The
 * second is the SegmentedButtonGroup with its four SegmentedButton fields and one arrow ImageView
 * for each. The third is the ViewPager2 of pages. Factory overloads that take no component use
 * DataBindingUtil's default one and forward to inflateInternal.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.child.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for fragment_new_statistics: the toolbar, the four-button group (positives,
 * negatives, skills, goals) with an arrow under each button, and the pager of their pages.
 */
public abstract class FragmentNewStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final Button btnTemp;

  /**
   * The field name is used as it stands. This group is the SegmentedButtonGroup field, while
   * goalsBtn, negativesBtn, positivesBtn and skillsBtn are separate SegmentedButton fields.
   */
  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final TextView connectionWarning;

  /**
   * Each arrow is a separate ImageView rather than part of its button. Code that pairs an arrow
   * with its button must match them by name, for example goalsArrow with goalsBtn.
   */
  @NonNull
  public final ImageView goalsArrow;

  @NonNull
  public final SegmentedButton goalsBtn;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView negativesArrow;

  @NonNull
  public final SegmentedButton negativesBtn;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final TextView notificationDot;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView positivesArrow;

  @NonNull
  public final SegmentedButton positivesBtn;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ImageView skillsArrow;

  @NonNull
  public final SegmentedButton skillsBtn;

  @NonNull
  public final FrameLayout tabBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpTabs;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's order. Many
   * share a type: four SegmentedButtons, four ImageViews, four TextViews and two LinearLayouts. A
   * caller that passes them out of order still compiles but wires the wrong view to the field.
   */
  protected FragmentNewStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrowParent, Button btnTemp, SegmentedButtonGroup buttonGroupLordOfTheRings,
      TextView connectionWarning, ImageView goalsArrow, SegmentedButton goalsBtn,
      CircleImageView imgProfile, ImageView negativesArrow, SegmentedButton negativesBtn,
      RelativeLayout notificationContainer, TextView notificationDot, ConstraintLayout parentLayout,
      ImageView positivesArrow, SegmentedButton positivesBtn, LinearLayout settingContainer,
      ImageView skillsArrow, SegmentedButton skillsBtn, FrameLayout tabBar, Toolbar toolbar,
      TextView tvName, TextView tvTitle, ViewPager2 vpTabs) {
    // The base class is initialised first. The assignments below then store each parameter in the
    // field of the same name, once, so every field keeps the view it was given for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowParent = arrowParent;
    this.btnTemp = btnTemp;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.connectionWarning = connectionWarning;
    this.goalsArrow = goalsArrow;
    this.goalsBtn = goalsBtn;
    this.imgProfile = imgProfile;
    this.negativesArrow = negativesArrow;
    this.negativesBtn = negativesBtn;
    this.notificationContainer = notificationContainer;
    this.notificationDot = notificationDot;
    this.parentLayout = parentLayout;
    this.positivesArrow = positivesArrow;
    this.positivesBtn = positivesBtn;
    this.settingContainer = settingContainer;
    this.skillsArrow = skillsArrow;
    this.skillsBtn = skillsBtn;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vpTabs = vpTabs;
  }

  @NonNull
  public static FragmentNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root joins root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_new_statistics and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentNewStatisticsBinding>inflateInternal(inflater, R.layout.fragment_new_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root is inflated detached from any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, and layout attributes that
    // need a parent are not applied.
    return ViewDataBinding.<FragmentNewStatisticsBinding>inflateInternal(inflater, R.layout.fragment_new_statistics, null, false, component);
  }

  public static FragmentNewStatisticsBinding bind(@NonNull View view) {
    // Supplies the default component so a view bound here behaves like one made by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_new_statistics layout for the cast to hold.
    return (FragmentNewStatisticsBinding)bind(component, view, R.layout.fragment_new_statistics);
  }
}
