/*
 * Gives typed access to the message and the two answer buttons of layout_alert_dialog. The inflate
 * overloads all end in inflateInternal with this layout id, and the ones without a component pass
 * DataBindingUtil's default. bind wraps a view that is already inflated and casts the result to
 * this type.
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

import com.fendalor.testahel.child.R;

/**
 * Typed holder for layout_alert_dialog: a message and its yes and no buttons.
 */
public abstract class LayoutAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * noButton and yesButton are final and never reassigned, so a listener set on either one stays
   * on the same view.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  protected LayoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button noButton, Button yesButton) {
    // The base class is set up before the fields. noButton and yesButton are both Buttons, so
    // swapping those two arguments compiles yet swaps the answers.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_alert_dialog and returns the binding created for that
    // layout.
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is filled in here, so callers only need an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach inflates a detached root, and parent-dependent layout
    // attributes are not applied.
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, null, false, component);
  }

  public static LayoutAlertDialogBinding bind(@NonNull View view) {
    // Passes the default component, matching what the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout_alert_dialog layout for the cast to hold.
    return (LayoutAlertDialogBinding)bind(component, view, R.layout.layout_alert_dialog);
  }
}
