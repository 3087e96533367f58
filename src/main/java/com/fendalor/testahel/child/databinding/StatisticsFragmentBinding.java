/*
 * Holds typed references to the twenty-three id-bearing views of the statistics_fragment layout
 * and provides static factories to inflate it or bind an existing view. The views include a
 * toolbar, a ViewPager2, a segmented button group with four SegmentedButtons, and four matching
 * arrow ImageViews. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take an Object component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.statistics_fragment. The
 * concrete binding then passes every view to the protected constructor, which sets each final
 * field once.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class StatisticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final ImageView generalArrow;

  @NonNull
  public final SegmentedButton generalBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView monthlyArrow;

  @NonNull
  public final SegmentedButton monthlyBtn;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final TextView notificationDot;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ImageView standingArrow;

  @NonNull
  public final SegmentedButton standingBtn;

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

  @NonNull
  public final ImageView weeklyArrow;

  @NonNull
  public final SegmentedButton weeklyBtn;

  /**
   * Parameters follow alphabetical field order. Four SegmentedButtons, five ImageViews, three
   * LinearLayouts and four TextViews share types, so swapping, for example, weeklyArrow and
   * monthlyArrow still compiles but wires the wrong view.
   */
  protected StatisticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrowParent, SegmentedButtonGroup buttonGroupLordOfTheRings,
      LinearLayout closeContainer, TextView connectionWarning, ImageView generalArrow,
      SegmentedButton generalBtn, ImageView imgBack, CircleImageView imgProfile,
      ImageView monthlyArrow, SegmentedButton monthlyBtn, RelativeLayout notificationContainer,
      TextView notificationDot, ConstraintLayout parentLayout, LinearLayout settingContainer,
      ImageView standingArrow, SegmentedButton standingBtn, FrameLayout tabBar, Toolbar toolbar,
      TextView tvName, TextView tvTitle, ViewPager2 vpTabs, ImageView weeklyArrow,
      SegmentedButton weeklyBtn) {
    // Forwards the component, root and observed-field count first, so the base class is set up
    // before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowParent = arrowParent;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.generalArrow = generalArrow;
    this.generalBtn = generalBtn;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.monthlyArrow = monthlyArrow;
    this.monthlyBtn = monthlyBtn;
    this.notificationContainer = notificationContainer;
    this.notificationDot = notificationDot;
    this.parentLayout = parentLayout;
    this.settingContainer = settingContainer;
    this.standingArrow = standingArrow;
    this.standingBtn = standingBtn;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vpTabs = vpTabs;
    this.weeklyArrow = weeklyArrow;
    this.weeklyBtn = weeklyBtn;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a null root means it is not
   * attached and gets no parent layout parameters.
   */
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsFragmentBinding>inflateInternal(inflater, R.layout.statistics_fragment, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the returned root must be
   * attached by the caller.
   */
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads accept the component as Object and pass it on unchanged to
    // inflateInternal.
    return ViewDataBinding.<StatisticsFragmentBinding>inflateInternal(inflater, R.layout.statistics_fragment, null, false, component);
  }

  /**
   * Uses the default component; the view must be inflated from statistics_fragment for the cast
   * below to succeed.
   */
  public static StatisticsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static StatisticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding returned by bind to this layout's binding type.
    return (StatisticsFragmentBinding)bind(component, view, R.layout.statistics_fragment);
  }
}
