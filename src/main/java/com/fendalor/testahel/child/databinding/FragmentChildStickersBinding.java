/*
 * Declares the child stickers screen's view fields and the static factories that produce a binding
 * for it. The inflate overloads either inflate R.layout.fragment_child_stickers through
 * ViewDataBinding.inflateInternal or forward there with DataBindingUtil.getDefaultComponent(). The
 * bind overloads wrap a view tree that is already inflated. A concrete subclass supplies every
 * view through the protected constructor, which stores each one once in a public final field.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed holder for fragment_child_stickers: the paged sticker grid with its loading and error
 * states.
 */
public abstract class FragmentChildStickersBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView stickersRecycler;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Views come in alphabetical order of field name; _localFieldCount is how many observable fields
   * the binding watches.
   */
  protected FragmentChildStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, ProgressBar centerProgressBar, TextView noInternetText,
      SwipeRefreshLayout refreshLayout, RecyclerView stickersRecycler, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.refreshLayout = refreshLayout;
    this.stickersRecycler = stickersRecycler;
    this.tryAgainText = tryAgainText;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentChildStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildStickersBinding>inflateInternal(inflater, R.layout.fragment_child_stickers, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentChildStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildStickersBinding>inflateInternal(inflater, R.layout.fragment_child_stickers, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from this layout, with the default component.
   */
  public static FragmentChildStickersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildStickersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_child_stickers layout for the cast to hold.
    return (FragmentChildStickersBinding)bind(component, view, R.layout.fragment_child_stickers);
  }
}
