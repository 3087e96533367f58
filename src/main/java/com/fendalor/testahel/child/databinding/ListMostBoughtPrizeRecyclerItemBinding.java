/*
 * Holds the one RecyclerView of the most-bought strip layout and offers the inflate and bind entry
 * points for it. Every path resolves R.layout.list_most_bought_prize_recycler_item through
 * ViewDataBinding, which returns the binding for that layout cast to this type. The
 * default-component overloads forward to the deprecated ones that take a component.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for list_most_bought_prize_recycler_item: the horizontal most-bought strip.
 */
public abstract class ListMostBoughtPrizeRecyclerItemBinding extends ViewDataBinding {
  /**
   * Neither this holder nor its subclass in this package sets an adapter or layout manager on this
   * RecyclerView; that setup falls to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView mostBoughtProductsRecycler;

  /**
   * Stores the reference only after the base constructor has set up the root; the subclass in this
   * package passes 0 as _localFieldCount.
   */
  protected ListMostBoughtPrizeRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mostBoughtProductsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mostBoughtProductsRecycler = mostBoughtProductsRecycler;
  }

  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the strip to root right away. With false, root only supplies layout
    // params and the caller adds the view later.
    return ViewDataBinding.<ListMostBoughtPrizeRecyclerItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the strip's root gets no layout params until it is placed in a
    // container.
    return ViewDataBinding.<ListMostBoughtPrizeRecyclerItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_recycler_item, null, false, component);
  }

  /**
   * Attaches to a strip view that is already inflated, using the default component.
   */
  public static ListMostBoughtPrizeRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is unchecked beyond the layout id. If the view does not carry a binding for this
   * layout, bind cannot return this type.
   */
  @Deprecated
  public static ListMostBoughtPrizeRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the list_most_bought_prize_recycler_item layout for the cast to hold.
    return (ListMostBoughtPrizeRecyclerItemBinding)bind(component, view, R.layout.list_most_bought_prize_recycler_item);
  }
}
