/*
 * Binds the question_note layout, a ConstraintLayout root with a single required text view. Both
 * inflate overloads end in bind, which finds that text view by ID and throws a
 * NullPointerException naming it when it is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class QuestionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qNote;

  private QuestionNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView qNote) {
    this.rootView = rootView;
    this.qNote = qNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.question_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.q_note;
      TextView qNote = ViewBindings.findChildViewById(rootView, id);
      if (qNote == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new QuestionNoteBinding((ConstraintLayout) rootView, qNote);
    }
    // With a single lookup, id here is always the q_note ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
