/*
 * Declares typed references to the six views of one most-bought prize card, along with static
 * factories that inflate that layout or attach to an existing tree. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_most_bought_prize_item, and the
 * binding created for that layout fills the final fields through the protected constructor. The
 * overloads that take no component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that do.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for list_most_bought_prize_item: one card of the most-bought strip.
 */
public abstract class ListMostBoughtPrizeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberOfPurchases;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePrice;

  @NonNull
  public final TextView startingFrom;

  /**
   * The views arrive in alphabetical order of field name, not in slot order. A subclass must
   * therefore pick each argument by slot index, for example numberOfPurchases from slot 6 even
   * though it comes first here.
   */
  protected ListMostBoughtPrizeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numberOfPurchases, LinearLayout parentLayout,
      ImageView prizeImage, TextView prizeName, TextView prizePrice, TextView startingFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberOfPurchases = numberOfPurchases;
    this.parentLayout = parentLayout;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePrice = prizePrice;
    this.startingFrom = startingFrom;
  }

  @NonNull
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root. With false, root only provides
    // layout params for the card's root view.
    return ViewDataBinding.<ListMostBoughtPrizeItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater builds no layout params for the
    // card's root until the card is added to a container.
    return ViewDataBinding.<ListMostBoughtPrizeItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_item, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static ListMostBoughtPrizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMostBoughtPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_most_bought_prize_item layout for the cast to hold.
    return (ListMostBoughtPrizeItemBinding)bind(component, view, R.layout.list_most_bought_prize_item);
  }
}
