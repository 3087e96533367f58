/*
 * Declares the filter bottom sheet's eight view fields and the static factories that produce a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_filter_bottom_sheet, and the shorter ones first fill in
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that is already
 * inflated. A concrete subclass passes every view to the protected constructor, which stores each
 * one once in a public final field.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Typed holder for fragment_filter_bottom_sheet. merchant is the sheet's title, which also reads
 * "category" when the sheet filters categories.
 */
public abstract class FragmentFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView clear;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Parameters follow alphabetical order of field name, which a subclass must match when it casts
   * its slots; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bottomProgressBar, ProgressBar centerProgressBar,
      TextView clear, Button done, TextView merchant, TextView noInternetText,
      RecyclerView recyclerView, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.clear = clear;
    this.done = done;
    this.merchant = merchant;
    this.noInternetText = noInternetText;
    this.recyclerView = recyclerView;
    this.tryAgainText = tryAgainText;
  }

  /**
   * With attachToRoot true the inflated sheet is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller adds the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, null, false, component);
  }

  /**
   * Resolves the binding for a view already inflated from this layout, with the default component.
   */
  public static FragmentFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_filter_bottom_sheet layout for the cast to hold.
    return (FragmentFilterBottomSheetBinding)bind(component, view, R.layout.fragment_filter_bottom_sheet);
  }
}
