/*
 * Binds a layout whose root is itself a Lottie animation view, so no child lookup is needed. bind
 * casts the root and exposes it both through getRoot and as animationView.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obmenix.ma.android.R;

public final class LoginImageBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private LoginImageBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the animation view itself; attaching, if asked
    // for, is done by hand.
    View root = inflater.inflate(R.layout.login_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginImageBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-child lookup failures in other bindings.
    // A root of another type fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new LoginImageBinding((LottieAnimationView) rootView, animationView);
  }
}
