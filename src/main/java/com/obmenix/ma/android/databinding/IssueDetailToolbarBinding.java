/*
 * Holds typed references to the three image buttons, the checkable vote view and the title of the
 * issue_detail_toolbar layout, whose root is a Toolbar. inflate builds the layout and passes it to
 * bind, which looks up each child by id and throws with the resource name of the first one
 * missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class IssueDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton issueDetailCrm;

  @NonNull
  public final ImageButton issueDetailFlag;

  @NonNull
  public final ImageButton issueDetailShare;

  /**
   * A CheckedTextView keeps a checked state next to its text, read with isChecked and changed with
   * setChecked or toggle.
   */
  @NonNull
  public final CheckedTextView issueDetailVote;

  @NonNull
  public final TextView title;

  /**
   * Same object as the private root: bind fills it by casting rootView, because the child lookup
   * skips the root.
   */
  @NonNull
  public final Toolbar toolbarIssueDetail;

  private IssueDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton issueDetailCrm,
      @NonNull ImageButton issueDetailFlag, @NonNull ImageButton issueDetailShare,
      @NonNull CheckedTextView issueDetailVote, @NonNull TextView title,
      @NonNull Toolbar toolbarIssueDetail) {
    this.rootView = rootView;
    this.issueDetailCrm = issueDetailCrm;
    this.issueDetailFlag = issueDetailFlag;
    this.issueDetailShare = issueDetailShare;
    this.issueDetailVote = issueDetailVote;
    this.title = title;
    this.toolbarIssueDetail = toolbarIssueDetail;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView after it is inflated with attachment off.
   */
  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and goes to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.issue_detail_crm;
      ImageButton issueDetailCrm = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailCrm == null) {
        break missingId;
      }

      id = R.id.issue_detail_flag;
      ImageButton issueDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailFlag == null) {
        break missingId;
      }

      id = R.id.issue_detail_share;
      ImageButton issueDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailShare == null) {
        break missingId;
      }

      id = R.id.issue_detail_vote;
      CheckedTextView issueDetailVote = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailVote == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a Toolbar; any other root type throws ClassCastException here, after all
      // five child lookups have succeeded.
      Toolbar toolbarIssueDetail = (Toolbar) rootView;

      return new IssueDetailToolbarBinding((Toolbar) rootView, issueDetailCrm, issueDetailFlag,
          issueDetailShare, issueDetailVote, title, toolbarIssueDetail);
    }
    // For example, if the title view is absent, id is R.id.title and the message names it in the
    // form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
