/*
 * Gives typed access to the views of the activity_prize_details layout, including the image pager,
 * the price text, the add-to-cart area and the no-internet and retry messages. The toolbar is held
 * as a nested ToolbarContainerBinding rather than a View, because it comes from an included
 * layout. The static factories inflate the layout or bind to a view already inflated from it,
 * always through ViewDataBinding. They use the default component unless a component is passed in.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fendalor.testahel.child.R;

public abstract class ActivityPrizeDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout addToCartButton;

  @NonNull
  public final ConstraintLayout addToCartParent;

  @NonNull
  public final TextView addToCartText;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView description;

  /**
   * RtlViewPager is a ViewPager variant that follows right-to-left layout direction.
   */
  @NonNull
  public final RtlViewPager imagesViewPager;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noInternetText;

  /**
   * Not a view but the binding of the included toolbar layout. Its views are reached through its
   * own fields, and its rebinds are driven by this binding's executeBindings.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final TextView variantsSelection;

  /**
   * Arguments follow the fields in alphabetical order, which differs from the slot order the
   * subclass casts them from. Match each argument's position by name, not by slot.
   */
  protected ActivityPrizeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addToCartButton, ConstraintLayout addToCartParent,
      TextView addToCartText, ProgressBar centerProgressBar, TextView description,
      RtlViewPager imagesViewPager, TextView name, TextView noInternetText,
      ToolbarContainerBinding toolbar, TextView totalPriceText, TextView tryAgainText,
      TextView variantsSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.addToCartParent = addToCartParent;
    this.addToCartText = addToCartText;
    this.centerProgressBar = centerProgressBar;
    this.description = description;
    this.imagesViewPager = imagesViewPager;
    this.name = name;
    this.noInternetText = noInternetText;
    this.toolbar = toolbar;
    this.totalPriceText = totalPriceText;
    this.tryAgainText = tryAgainText;
    this.variantsSelection = variantsSelection;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrizeDetailsBinding>inflateInternal(inflater, R.layout.activity_prize_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrizeDetailsBinding>inflateInternal(inflater, R.layout.activity_prize_details, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_prize_details, using the default component.
   */
  public static ActivityPrizeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrizeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrizeDetailsBinding)bind(component, view, R.layout.activity_prize_details);
  }
}
