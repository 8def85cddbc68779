/*
 * Binds the bulletin_board layout: a LinearLayout root holding two icon-and-text groups, a
 * RecyclerView container and a message container. inflate creates the tree and passes the root to
 * bind. bind checks eight child ids in a fixed order and returns an instance only when every one
 * is present; otherwise it throws, naming the first id it failed to find. topLevel is not a child
 * but the root cast to LinearLayout, so topLevel and getRoot() return the same object. All fields
 * are final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BulletinBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group container found under branding_only_issues; its icon and text are found separately by
   * their own ids rather than through this view, so all three are exposed directly.
   */
  @NonNull
  public final LinearLayout brandingOnlyIssues;

  @NonNull
  public final ImageView brandingOnlyIssuesIcon;

  @NonNull
  public final TextView brandingOnlyIssuesText;

  /**
   * Second group container, laid out like brandingOnlyIssues with its own icon and text looked up
   * by separate ids.
   */
  @NonNull
  public final LinearLayout brandingOnlyReport;

  @NonNull
  public final ImageView brandingOnlyReportIcon;

  @NonNull
  public final TextView brandingOnlyReportText;

  /**
   * RecyclerView found under bulletin_board_container; this binding only exposes it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView bulletinBoardContainer;

  /**
   * Required like every other child: if no_button_message is absent from the layout, bind throws
   * instead of leaving this field null.
   */
  @NonNull
  public final LinearLayout noButtonMessage;

  /**
   * Same instance as rootView; bind takes it from the root rather than from a lookup by id.
   */
  @NonNull
  public final LinearLayout topLevel;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null; the
   * constructor itself performs no checks.
   */
  private BulletinBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandingOnlyIssues, @NonNull ImageView brandingOnlyIssuesIcon,
      @NonNull TextView brandingOnlyIssuesText, @NonNull LinearLayout brandingOnlyReport,
      @NonNull ImageView brandingOnlyReportIcon, @NonNull TextView brandingOnlyReportText,
      @NonNull RecyclerView bulletinBoardContainer, @NonNull LinearLayout noButtonMessage,
      @NonNull LinearLayout topLevel) {
    this.rootView = rootView;
    this.brandingOnlyIssues = brandingOnlyIssues;
    this.brandingOnlyIssuesIcon = brandingOnlyIssuesIcon;
    this.brandingOnlyIssuesText = brandingOnlyIssuesText;
    this.brandingOnlyReport = brandingOnlyReport;
    this.brandingOnlyReportIcon = brandingOnlyReportIcon;
    this.brandingOnlyReportText = brandingOnlyReportText;
    this.bulletinBoardContainer = bulletinBoardContainer;
    this.noButtonMessage = noButtonMessage;
    this.topLevel = topLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching happens through addView
    // below, so bind receives the LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.bulletin_board, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.branding_only_issues;
      // Each group container is looked up before its icon and text, so a layout missing the whole
      // group reports the container's id.
      LinearLayout brandingOnlyIssues = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyIssues == null) {
        break missingId;
      }

      id = R.id.branding_only_issues_icon;
      ImageView brandingOnlyIssuesIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyIssuesIcon == null) {
        break missingId;
      }

      id = R.id.branding_only_issues_text;
      TextView brandingOnlyIssuesText = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyIssuesText == null) {
        break missingId;
      }

      id = R.id.branding_only_report;
      LinearLayout brandingOnlyReport = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyReport == null) {
        break missingId;
      }

      id = R.id.branding_only_report_icon;
      ImageView brandingOnlyReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyReportIcon == null) {
        break missingId;
      }

      id = R.id.branding_only_report_text;
      TextView brandingOnlyReportText = ViewBindings.findChildViewById(rootView, id);
      if (brandingOnlyReportText == null) {
        break missingId;
      }

      // Checked after all six icon-and-text views, so a failure here means both groups were found
      // in full.
      id = R.id.bulletin_board_container;
      RecyclerView bulletinBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardContainer == null) {
        break missingId;
      }

      id = R.id.no_button_message;
      LinearLayout noButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (noButtonMessage == null) {
        break missingId;
      }

      // The cast follows all eight lookups, so a missing child is reported before a root that is
      // not a LinearLayout can fail here with ClassCastException.
      LinearLayout topLevel = (LinearLayout) rootView;

      return new BulletinBoardBinding((LinearLayout) rootView, brandingOnlyIssues,
          brandingOnlyIssuesIcon, brandingOnlyIssuesText, brandingOnlyReport,
          brandingOnlyReportIcon, brandingOnlyReportText, bulletinBoardContainer, noButtonMessage,
          topLevel);
    }
    // id holds the last value assigned before the break. For example, if the six group views are
    // found but bulletin_board_container is not, id is R.id.bulletin_board_container,
    // no_button_message is never checked, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
