/*
 * Typed binding for fragment_variants_bottom_sheet, exposing a done Button, a RecyclerView and a
 * variants TextView. The static inflate methods create the view hierarchy, and bind wraps a view
 * that is already inflated. Both non-deprecated paths supply DataBindingUtil's default component
 * and reach ViewDataBinding with R.layout.fragment_variants_bottom_sheet. The concrete subclass
 * obtains the views and passes them to the protected constructor in the order done, recyclerView,
 * variants.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

public abstract class FragmentVariantsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView variants;

  protected FragmentVariantsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button done, RecyclerView recyclerView, TextView variants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.recyclerView = recyclerView;
    // All three fields are final and set only here.
    this.variants = variants;
  }

  @NonNull
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVariantsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_variants_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVariantsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_variants_bottom_sheet, null, false, component);
  }

  public static FragmentVariantsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVariantsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentVariantsBottomSheetBinding)bind(component, view, R.layout.fragment_variants_bottom_sheet);
  }
}
