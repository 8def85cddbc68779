/*
 * Binds the fragment_step_duplicates layout: the root ConstraintLayout, a scroll view and the
 * container for the duplicate list, a warning text, and a nested next-step button binding. It uses
 * the same inflate-then-bind flow and the same first-missing-ID error as the other bindings.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentStepDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout duplicateIssueListContainer;

  @NonNull
  public final NextStepButtonBinding duplicateNextButton;

  @NonNull
  public final ScrollView rptDuplicateList;

  @NonNull
  public final TextView rptDuplicateWarning;

  private FragmentStepDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout duplicateIssueListContainer,
      @NonNull NextStepButtonBinding duplicateNextButton, @NonNull ScrollView rptDuplicateList,
      @NonNull TextView rptDuplicateWarning) {
    this.rootView = rootView;
    this.content = content;
    this.duplicateIssueListContainer = duplicateIssueListContainer;
    this.duplicateNextButton = duplicateNextButton;
    this.rptDuplicateList = rptDuplicateList;
    this.rptDuplicateWarning = rptDuplicateWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_step_duplicates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong class fails with
    // ClassCastException even when IDs are also missing.
    ConstraintLayout content = (ConstraintLayout) rootView;

    // The locals are declared outside the labelled block; every break skips the return, so each
    // one is definitely assigned wherever it is read.
    LinearLayout duplicateIssueListContainer;
    NextStepButtonBinding duplicateNextButton;
    ScrollView rptDuplicateList;
    TextView rptDuplicateWarning;
    int id;
    missingId: {
      id = R.id.duplicateIssueListContainer;
      duplicateIssueListContainer = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueListContainer == null) {
        break missingId;
      }

      id = R.id.duplicateNextButton;
      // The trailing underscore keeps the raw View apart from the binding variable of the same
      // name that is built from it just below.
      View duplicateNextButton_ = ViewBindings.findChildViewById(rootView, id);
      if (duplicateNextButton_ == null) {
        break missingId;
      }
      // Wraps the included button layout in its own binding; exceptions thrown inside it propagate
      // out of this method unchanged.
      duplicateNextButton = NextStepButtonBinding.bind(duplicateNextButton_);

      id = R.id.rpt_duplicate_list;
      rptDuplicateList = ViewBindings.findChildViewById(rootView, id);
      if (rptDuplicateList == null) {
        break missingId;
      }

      id = R.id.rpt_duplicate_warning;
      rptDuplicateWarning = ViewBindings.findChildViewById(rootView, id);
      if (rptDuplicateWarning == null) {
        break missingId;
      }

      // rootView and content are the same object, so getRoot() and the content field refer to one
      // view.
      return new FragmentStepDuplicatesBinding((ConstraintLayout) rootView, content,
          duplicateIssueListContainer, duplicateNextButton, rptDuplicateList, rptDuplicateWarning);
    }
    // id still holds the last ID tried, so the message names the first view that was absent in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
