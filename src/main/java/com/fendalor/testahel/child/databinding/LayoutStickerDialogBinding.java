/*
 * Gives typed access to the sticker image and close image of layout_sticker_dialog, with factories
 * that inflate or bind that layout. Overloads without a component supply DataBindingUtil's default
 * and forward to the ones that call inflateInternal or bind with the layout id.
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

/**
 * Typed holder for layout_sticker_dialog: the new sticker's image and the close button.
 */
public abstract class LayoutStickerDialogBinding extends ViewDataBinding {
  /**
   * closeImage and stickerImage are final and fixed by the constructor, so each always refers to
   * the view it was built with.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView stickerImage;

  protected LayoutStickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ImageView stickerImage) {
    // Both view parameters are ImageViews, so passing closeImage and stickerImage in swapped order
    // compiles but mixes up the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.stickerImage = stickerImage;
  }

  @NonNull
  public static LayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_sticker_dialog and returns its binding typed as this class.
    return ViewDataBinding.<LayoutStickerDialogBinding>inflateInternal(inflater, R.layout.layout_sticker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is supplied, so only an inflater is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is inflated on its own and parent-dependent
    // layout attributes are dropped.
    return ViewDataBinding.<LayoutStickerDialogBinding>inflateInternal(inflater, R.layout.layout_sticker_dialog, null, false, component);
  }

  public static LayoutStickerDialogBinding bind(@NonNull View view) {
    // Uses the default component so bound and inflated instances match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout_sticker_dialog layout for the cast to hold.
    return (LayoutStickerDialogBinding)bind(component, view, R.layout.layout_sticker_dialog);
  }
}
