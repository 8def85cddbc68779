/*
 * Binds a layout made only of a Button root. bind casts that root and exposes it both through
 * getRoot and as nextButton, with no child lookup.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class NextStepButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same Button instance as rootView.
   */
  @NonNull
  public final Button nextButton;

  private NextStepButtonBinding(@NonNull Button rootView, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the Button itself, not parent, is returned.
    View root = inflater.inflate(R.layout.next_step_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextStepButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named rootView. A root that is not a
    // Button throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button nextButton = (Button) rootView;

    return new NextStepButtonBinding((Button) rootView, nextButton);
  }
}
