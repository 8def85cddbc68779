/*
 * Binds a duplicate-issue row rooted at a CardView, holding typed references to its address, date,
 * description, status and summary texts, an inner container, a vote checkbox and a status dot.
 * Rows are built either through the inflate overloads or by passing an existing view to bind, and
 * both routes end in bind. bind looks up eight children in a fixed order and, on the first one not
 * found, throws with that child's resource name, so a binding is only ever built with every view
 * present. All fields are final and assigned once in the private constructor.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class StepperDuplicateIssueRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duplicateIssueAddress;

  @NonNull
  public final TextView duplicateIssueDate;

  @NonNull
  public final TextView duplicateIssueDesc;

  /**
   * Unlike containers that are the root in other row bindings, this one is a separate view found
   * below the CardView.
   */
  @NonNull
  public final LinearLayout duplicateIssueRowContainer;

  @NonNull
  public final TextView duplicateIssueStatus;

  @NonNull
  public final TextView duplicateIssueSummary;

  /**
   * A CheckBox, so the vote control carries a checked state as well as handling clicks.
   */
  @NonNull
  public final CheckBox rowIssVotesBtn;

  @NonNull
  public final ImageView statusDot;

  private StepperDuplicateIssueRowBinding(@NonNull CardView rootView,
      @NonNull TextView duplicateIssueAddress, @NonNull TextView duplicateIssueDate,
      @NonNull TextView duplicateIssueDesc, @NonNull LinearLayout duplicateIssueRowContainer,
      @NonNull TextView duplicateIssueStatus, @NonNull TextView duplicateIssueSummary,
      @NonNull CheckBox rowIssVotesBtn, @NonNull ImageView statusDot) {
    this.rootView = rootView;
    this.duplicateIssueAddress = duplicateIssueAddress;
    this.duplicateIssueDate = duplicateIssueDate;
    this.duplicateIssueDesc = duplicateIssueDesc;
    this.duplicateIssueRowContainer = duplicateIssueRowContainer;
    this.duplicateIssueStatus = duplicateIssueStatus;
    this.duplicateIssueSummary = duplicateIssueSummary;
    this.rowIssVotesBtn = rowIssVotesBtn;
    this.statusDot = statusDot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView itself rather than the parent; attaching
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stepper_duplicate_issue_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in declaration order and id is updated before each, so the message
    // names only the first missing view; for example, if address, date and description are found
    // but duplicate_issue_row_container is absent, the break leaves id holding that container's id
    // and the last four lookups are skipped.
    missingId: {
      id = R.id.duplicate_issue_address;
      TextView duplicateIssueAddress = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueAddress == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_date;
      TextView duplicateIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueDate == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_desc;
      TextView duplicateIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueDesc == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_row_container;
      LinearLayout duplicateIssueRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueRowContainer == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_status;
      TextView duplicateIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueStatus == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_summary;
      TextView duplicateIssueSummary = ViewBindings.findChildViewById(rootView, id);
      if (duplicateIssueSummary == null) {
        break missingId;
      }

      id = R.id.row_iss_votes_btn;
      CheckBox rowIssVotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowIssVotesBtn == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a CardView throws
      // ClassCastException here rather than the missing-view exception.
      return new StepperDuplicateIssueRowBinding((CardView) rootView, duplicateIssueAddress,
          duplicateIssueDate, duplicateIssueDesc, duplicateIssueRowContainer, duplicateIssueStatus,
          duplicateIssueSummary, rowIssVotesBtn, statusDot);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
