/*
 * Binds the profile_login layout, a ScrollView root holding two buttons, a guideline and two text
 * views. Both inflate overloads end in bind, which finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. The profileContainer field and
 * getRoot return the same root view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class ProfileLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSignIn;

  /**
   * The Guideline is looked up like any other view, so it must carry the guideline ID in the
   * layout or binding fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ScrollView profileContainer;

  private ProfileLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonRegister,
      @NonNull Button buttonSignIn, @NonNull Guideline guideline, @NonNull TextView loginMessage,
      @NonNull TextView loginTitle, @NonNull ScrollView profileContainer) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSignIn = buttonSignIn;
    this.guideline = guideline;
    this.loginMessage = loginMessage;
    this.loginTitle = loginTitle;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own ScrollView; attaching, if
    // requested, is done below with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The register button is checked first; with several views absent the error names the first
      // failed lookup in this order.
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_message;
      TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginMessage == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // A root of any other type than ScrollView throws ClassCastException here, after all five
      // children are found.
      ScrollView profileContainer = (ScrollView) rootView;

      return new ProfileLoginBinding((ScrollView) rootView, buttonRegister, buttonSignIn, guideline,
          loginMessage, loginTitle, profileContainer);
    }
    // id still holds the ID whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
