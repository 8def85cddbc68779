/*
 * Wraps the row_answer_select layout, whose whole tree is a single TextView with no child views to
 * look up. Both inflate overloads end in bind, which only checks for null and casts the view to
 * TextView.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class RowAnswerSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The only state is the root itself; getRoot is the only way to reach the TextView.
   */
  private RowAnswerSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAnswerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnswerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_answer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAnswerSelectBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only way bind fails with a
    // NullPointerException, and its message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any type other than TextView throws ClassCastException here.
    return new RowAnswerSelectBinding((TextView) rootView);
  }
}
