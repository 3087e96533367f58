/*
 * Holds typed references to the fifteen id-bearing views of the login_fragment layout, six of them
 * Guidelines, and offers static factories to inflate that layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take an Object component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.login_fragment, which produce the concrete binding. That
 * binding passes the views to the protected constructor in a fixed order, and each final field is
 * assigned once there.
 */
package com.fendalor.testahel.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBarcode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final ConstraintLayout loginParent;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final LinearLayout verifiedNumberContainer;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Parameters follow alphabetical field order, so guideline10 sits between guideline1 and
   * guideline2. Two Buttons, two EditTexts, six Guidelines and two LinearLayouts share types, so a
   * swapped argument still compiles but puts the wrong view in a field.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBarcode, Button btnLogin, EditText edEmail, EditText edPassword,
      Guideline guideline, Guideline guideline1, Guideline guideline10, Guideline guideline2,
      Guideline guideline6, Guideline guideline7, ImageView imLogo,
      ConstraintLayout loginParent, LinearLayout passwordContainer,
      LinearLayout verifiedNumberContainer, TextView welcomeTv) {
    // Forwards the component, root and observed-field count before any field is set, so the base
    // class is fully built before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBarcode = btnBarcode;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imLogo = imLogo;
    this.loginParent = loginParent;
    this.passwordContainer = passwordContainer;
    this.verifiedNumberContainer = verifiedNumberContainer;
    this.welcomeTv = welcomeTv;
  }

  /**
   * With attachToRoot true the inflated ScrollView is added to root; a null root means no parent
   * layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, so the caller must attach
   * the returned root view itself.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  /**
   * Uses the default component; the view must come from login_fragment for the cast in the
   * overload below to succeed.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is narrowed here to the login
    // binding.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
