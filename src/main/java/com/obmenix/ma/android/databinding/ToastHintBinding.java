/*
 * Binds a toast hint layout rooted at a LinearLayout, holding its StyledTextView hint text and its
 * icon. The inflate overloads create the view and pass it to bind, which finds the two children in
 * order and throws with the name of the first one missing. layoutRoot and rootView are the same
 * view, so the hint's root can be reached under either name.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class ToastHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView hintTextTv;

  /**
   * Set by casting the root in bind, so it is always the same view as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView toastIcon;

  private ToastHintBinding(@NonNull LinearLayout rootView, @NonNull StyledTextView hintTextTv,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.hintTextTv = hintTextTv;
    this.layoutRoot = layoutRoot;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the hint layout itself; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.toast_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so the exception names the missing child; if hint_text_tv is
    // found but toast_icon is not, id holds toast_icon when the block is left.
    missingId: {
      id = R.id.hint_text_tv;
      StyledTextView hintTextTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTextTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be reported missing; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      return new ToastHintBinding((LinearLayout) rootView, hintTextTv, layoutRoot, toastIcon);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
