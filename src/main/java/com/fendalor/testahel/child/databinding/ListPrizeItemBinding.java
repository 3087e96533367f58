/*
 * Gives typed access to the five views of a prize card, plus static inflate and bind helpers built
 * on R.layout.list_prize_item. The helpers differ only in whether they attach to a parent and
 * which DataBindingComponent they use. Each returns the binding ViewDataBinding creates for that
 * layout, cast to this type.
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
 * Typed holder for list_prize_item: one prize card of the marketplace grid.
 */
public abstract class ListPrizeItemBinding extends ViewDataBinding {
  /**
   * The LinearLayout inside the card; the CardView root is held privately by the subclass, not
   * exposed here.
   */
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
   * Parameters run in alphabetical order of field name. startingFrom comes last even though the
   * subclass maps it from slot 4, ahead of prizePrice in slot 5.
   */
  protected ListPrizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, ImageView prizeImage, TextView prizeName, TextView prizePrice,
      TextView startingFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePrice = prizePrice;
    this.startingFrom = startingFrom;
  }

  @NonNull
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overload families end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still provides layout params for the card; with true, the card
    // is also added to it.
    return ViewDataBinding.<ListPrizeItemBinding>inflateInternal(inflater, R.layout.list_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater applies no layout params to the card's root view.
    return ViewDataBinding.<ListPrizeItemBinding>inflateInternal(inflater, R.layout.list_prize_item, null, false, component);
  }

  /**
   * Binds an already inflated card tree rather than building a new one.
   */
  public static ListPrizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_prize_item layout for the cast to hold.
    return (ListPrizeItemBinding)bind(component, view, R.layout.list_prize_item);
  }
}
