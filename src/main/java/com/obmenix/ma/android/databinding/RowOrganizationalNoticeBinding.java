/*
 * Binds an organisation notice row from R.layout.row_organizational_notice with a ConstraintLayout
 * root, holding a Guideline, a logo ImageView and TextViews for name, timestamp and title. inflate
 * builds the tree and hands it to bind. bind resolves the five children in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class RowOrganizationalNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept like the other children even though a Guideline only positions views; bind still fails if
   * it is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView orgLogo;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView orgNoticeTimeStamp;

  @NonNull
  public final TextView orgNoticeTitle;

  private RowOrganizationalNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView orgLogo, @NonNull TextView orgName,
      @NonNull TextView orgNoticeTimeStamp, @NonNull TextView orgNoticeTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.orgLogo = orgLogo;
    this.orgName = orgName;
    this.orgNoticeTimeStamp = orgNoticeTimeStamp;
    this.orgNoticeTitle = orgNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrganizationalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always uses attach false, so parent only shapes layout parameters; with
   * attachToParent true the row is added via addView, which requires parent to be non-null.
   */
  @NonNull
  public static RowOrganizationalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_organizational_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrganizationalNoticeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Lookups are ordered guideline, logo, name, timestamp, title; only the first missing one is
      // reported.
      id = R.id.org_logo;
      ImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
      if (orgLogo == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.org_notice_time_stamp;
      TextView orgNoticeTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (orgNoticeTimeStamp == null) {
        break missingId;
      }

      id = R.id.org_notice_title;
      TextView orgNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orgNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RowOrganizationalNoticeBinding((ConstraintLayout) rootView, guideline2, orgLogo,
          orgName, orgNoticeTimeStamp, orgNoticeTitle);
    }
    // Example: if org_logo is absent, id is R.id.org_logo at the break and the message ends with
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
