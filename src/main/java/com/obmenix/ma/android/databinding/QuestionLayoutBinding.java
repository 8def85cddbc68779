/*
 * Binds the question_layout view tree: a ConstraintLayout root with one FrameLayout and five text
 * views. Callers get an instance either by inflating the layout or by passing an existing view to
 * bind; both routes look up all six children by ID and throw a NullPointerException naming the
 * first one missing. Unlike several sibling bindings, the root is reachable only through getRoot,
 * with no extra public field for it.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class QuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass of it; a
   * different type fails with ClassCastException when assigned during bind.
   */
  @NonNull
  public final FrameLayout qContainer;

  @NonNull
  public final TextView qLabel;

  @NonNull
  public final TextView qTextError;

  @NonNull
  public final TextView qTextHints;

  @NonNull
  public final TextView qTextRequired;

  @NonNull
  public final TextView qTextVisibility;

  private QuestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout qContainer, @NonNull TextView qLabel, @NonNull TextView qTextError,
      @NonNull TextView qTextHints, @NonNull TextView qTextRequired,
      @NonNull TextView qTextVisibility) {
    this.rootView = rootView;
    this.qContainer = qContainer;
    this.qLabel = qLabel;
    this.qTextError = qTextError;
    this.qTextHints = qTextHints;
    this.qTextRequired = qTextRequired;
    this.qTextVisibility = qTextVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned root is this layout's ConstraintLayout, not
    // the parent.
    View root = inflater.inflate(R.layout.question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the search so a failed lookup leaves the right ID for the
      // message.
      id = R.id.q_container;
      FrameLayout qContainer = ViewBindings.findChildViewById(rootView, id);
      if (qContainer == null) {
        break missingId;
      }

      id = R.id.q_label;
      TextView qLabel = ViewBindings.findChildViewById(rootView, id);
      if (qLabel == null) {
        break missingId;
      }

      id = R.id.q_text_error;
      TextView qTextError = ViewBindings.findChildViewById(rootView, id);
      if (qTextError == null) {
        break missingId;
      }

      id = R.id.q_text_hints;
      TextView qTextHints = ViewBindings.findChildViewById(rootView, id);
      if (qTextHints == null) {
        break missingId;
      }

      id = R.id.q_text_required;
      TextView qTextRequired = ViewBindings.findChildViewById(rootView, id);
      if (qTextRequired == null) {
        break missingId;
      }

      id = R.id.q_text_visibility;
      TextView qTextVisibility = ViewBindings.findChildViewById(rootView, id);
      if (qTextVisibility == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new QuestionLayoutBinding((ConstraintLayout) rootView, qContainer, qLabel, qTextError,
          qTextHints, qTextRequired, qTextVisibility);
    }
    // Converts the failed ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
