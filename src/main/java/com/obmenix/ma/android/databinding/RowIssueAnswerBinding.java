/*
 * Binds a LinearLayout row from R.layout.row_issue_answer that holds a single TextView, qa_text.
 * inflate builds the tree and hands it to bind, which looks the text view up once and stores it
 * next to the root.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class RowIssueAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaText;

  private RowIssueAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView qaText) {
    this.rootView = rootView;
    this.qaText = qaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssueAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the row is added with addView after
   * being inflated with attach set to false.
   */
  @NonNull
  public static RowIssueAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_issue_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssueAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means qa_text was absent; the code below then throws
    // NullPointerException naming that id through getResourceName.
    missingId: {
      id = R.id.qa_text;
      TextView qaText = ViewBindings.findChildViewById(rootView, id);
      if (qaText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new RowIssueAnswerBinding((LinearLayout) rootView, qaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
