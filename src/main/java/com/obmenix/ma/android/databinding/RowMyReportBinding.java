/*
 * Binds a report row from R.layout.row_my_report: a LinearLayout root with an attachment image and
 * TextViews for address, creation time, status, summary and votes. inflate builds the tree and
 * bind looks up the six children in order. bind then returns a binding whose container field is
 * the root itself, or throws naming the first missing id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class RowMyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myReportAttachments;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout myReportContainer;

  @NonNull
  public final TextView myReportsAddress;

  @NonNull
  public final TextView myReportsCreatedAt;

  @NonNull
  public final TextView myReportsStatus;

  @NonNull
  public final TextView myReportsSummary;

  @NonNull
  public final TextView myReportsVotes;

  private RowMyReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myReportAttachments, @NonNull LinearLayout myReportContainer,
      @NonNull TextView myReportsAddress, @NonNull TextView myReportsCreatedAt,
      @NonNull TextView myReportsStatus, @NonNull TextView myReportsSummary,
      @NonNull TextView myReportsVotes) {
    this.rootView = rootView;
    this.myReportAttachments = myReportAttachments;
    this.myReportContainer = myReportContainer;
    this.myReportsAddress = myReportsAddress;
    this.myReportsCreatedAt = myReportsCreatedAt;
    this.myReportsStatus = myReportsStatus;
    this.myReportsSummary = myReportsSummary;
    this.myReportsVotes = myReportsVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call so parent only provides layout parameters;
   * attaching is done with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RowMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_my_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyReportBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which is the one reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.my_report_attachments;
      ImageView myReportAttachments = ViewBindings.findChildViewById(rootView, id);
      if (myReportAttachments == null) {
        break missingId;
      }

      // Casting here does not change id. A root that is not a LinearLayout causes
      // ClassCastException instead of the missing-view error.
      LinearLayout myReportContainer = (LinearLayout) rootView;

      id = R.id.my_reports_address;
      TextView myReportsAddress = ViewBindings.findChildViewById(rootView, id);
      if (myReportsAddress == null) {
        break missingId;
      }

      id = R.id.my_reports_created_at;
      TextView myReportsCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (myReportsCreatedAt == null) {
        break missingId;
      }

      id = R.id.my_reports_status;
      TextView myReportsStatus = ViewBindings.findChildViewById(rootView, id);
      if (myReportsStatus == null) {
        break missingId;
      }

      // The lookup order decides which view is reported when several are missing: only the first
      // absent one, in the order shown, appears in the message.
      id = R.id.my_reports_summary;
      TextView myReportsSummary = ViewBindings.findChildViewById(rootView, id);
      if (myReportsSummary == null) {
        break missingId;
      }

      id = R.id.my_reports_votes;
      TextView myReportsVotes = ViewBindings.findChildViewById(rootView, id);
      if (myReportsVotes == null) {
        break missingId;
      }

      return new RowMyReportBinding((LinearLayout) rootView, myReportAttachments, myReportContainer,
          myReportsAddress, myReportsCreatedAt, myReportsStatus, myReportsSummary, myReportsVotes);
    }
    // Example: if my_reports_status is absent, the earlier lookups succeed, id is
    // R.id.my_reports_status at the break, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
