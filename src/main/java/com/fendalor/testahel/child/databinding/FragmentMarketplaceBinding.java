/*
 * Declares the marketplace screen's nine view fields and the static factories that produce a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_marketplace, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree already inflated from
 * that layout. A concrete subclass passes all nine views to the protected constructor, which
 * stores each one in a public final field that callers reach directly.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for fragment_marketplace: the two filters, the support link and the paged prize
 * list with its loading and error states.
 */
public abstract class FragmentMarketplaceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final TextView categoryFilter;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView merchantFilter;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView prizesRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView supportImageView;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Parameters run in alphabetical order of field name, from bottomProgressBar to tryAgainText; a
   * subclass must cast its slots in this same order, or views land in the wrong fields.
   */
  protected FragmentMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, TextView categoryFilter, ProgressBar centerProgressBar,
      TextView merchantFilter, TextView noInternetText, RecyclerView prizesRecycler,
      SwipeRefreshLayout refreshLayout, ImageView supportImageView, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.categoryFilter = categoryFilter;
    this.centerProgressBar = centerProgressBar;
    this.merchantFilter = merchantFilter;
    this.noInternetText = noInternetText;
    this.prizesRecycler = prizesRecycler;
    this.refreshLayout = refreshLayout;
    this.supportImageView = supportImageView;
    this.tryAgainText = tryAgainText;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_marketplace, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with no parent and the default component.
   */
  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_marketplace, null, false, component);
  }

  /**
   * Default-component shortcut for the deprecated bind below.
   */
  public static FragmentMarketplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_marketplace layout for the cast to hold.
    return (FragmentMarketplaceBinding)bind(component, view, R.layout.fragment_marketplace);
  }
}
