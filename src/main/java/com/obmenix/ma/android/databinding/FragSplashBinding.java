/*
 * Holds the two image views of the frag_splash layout, whose root is a RelativeLayout. inflate
 * creates the view tree and passes its root to bind. bind looks up ic_app_splash and then
 * imageView, and returns an instance only if both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAppSplash;

  @NonNull
  public final ImageView imageView;

  private FragSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icAppSplash,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.icAppSplash = icAppSplash;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that addView can do it explicitly; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_app_splash;
      ImageView icAppSplash = ViewBindings.findChildViewById(rootView, id);
      if (icAppSplash == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root is of that type.
      return new FragSplashBinding((RelativeLayout) rootView, icAppSplash, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
