/*
 * Holds a reference to the single stickerImage view of the sticker_item layout and provides static
 * factories that inflate the layout or bind a view already inflated from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated Object-component
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sticker_item.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

public abstract class StickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stickerImage;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores the one
   * image view, which stays fixed for the binding's lifetime.
   */
  protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImage = stickerImage;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a null root leaves it unattached.
   */
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, null, false, component);
  }

  /**
   * The view must come from sticker_item for the cast in the two-argument overload to succeed.
   */
  public static StickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static StickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StickerItemBinding)bind(component, view, R.layout.sticker_item);
  }
}
