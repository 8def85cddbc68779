/*
 * Binds a layout whose ScrollView root contains two buttons, two text views and a constraint
 * guideline. Both inflate methods end in bind, which looks the five children up by id in order and
 * stores the root as noticesLoggedOutRoot. The first child not found ends binding with a
 * NullPointerException naming its id.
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

public final class NoticesLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSignIn;

  /**
   * The guideline is bound like any child view, so the layout must keep a Guideline with this id
   * even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginTitle;

  /**
   * Same ScrollView as rootView and the result of getRoot.
   */
  @NonNull
  public final ScrollView noticesLoggedOutRoot;

  private NoticesLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonRegister,
      @NonNull Button buttonSignIn, @NonNull Guideline guideline,
      @NonNull TextView loginMessage, @NonNull TextView loginTitle,
      @NonNull ScrollView noticesLoggedOutRoot) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSignIn = buttonSignIn;
    this.guideline = guideline;
    this.loginMessage = loginMessage;
    this.loginTitle = loginTitle;
    this.noticesLoggedOutRoot = noticesLoggedOutRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ScrollView itself comes back, then attached by hand when
    // attachToParent is true. A null parent at that point throws.
    View root = inflater.inflate(R.layout.notices_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // A missing guideline fails like any other view here. With only it missing, the buttons are
      // found first and the message names id/guideline.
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

      // Cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a ScrollView throws ClassCastException.
      ScrollView noticesLoggedOutRoot = (ScrollView) rootView;

      return new NoticesLoginBinding((ScrollView) rootView, buttonRegister, buttonSignIn, guideline,
          loginMessage, loginTitle, noticesLoggedOutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
