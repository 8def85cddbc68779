/*
 * Binds the issue detail layout, a coordinator root holding two bottom sheets, a fragment
 * container, a toolbar and a progress bar. bind looks up the five children in a fixed order. The
 * bottom sheets and the toolbar are included layouts, so each view found is passed to its own
 * binding's bind before the next lookup. The first missing ID ends the block and is reported by
 * resource name in a NullPointerException, so no partly filled binding is returned.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class ActivityIssueDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included image-add sheet; its own children are reached through it.
   */
  @NonNull
  public final ImageAddBottomSheetBinding imageAddBottomSheet;

  @NonNull
  public final FrameLayout issueDetailFragmentContainer;

  @NonNull
  public final IssueDetailToolbarBinding issueDetailToolbar;

  /**
   * A direct view rather than a nested binding, since the progress bar is a single widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StatusChangeBottomSheetBinding statusChangeBottomSheet;

  private ActivityIssueDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageAddBottomSheetBinding imageAddBottomSheet,
      @NonNull FrameLayout issueDetailFragmentContainer,
      @NonNull IssueDetailToolbarBinding issueDetailToolbar, @NonNull ProgressBar progressBar,
      @NonNull StatusChangeBottomSheetBinding statusChangeBottomSheet) {
    this.rootView = rootView;
    this.imageAddBottomSheet = imageAddBottomSheet;
    this.issueDetailFragmentContainer = issueDetailFragmentContainer;
    this.issueDetailToolbar = issueDetailToolbar;
    this.progressBar = progressBar;
    this.statusChangeBottomSheet = statusChangeBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the view is attached only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the last value assigned, which is the first ID not found. If
    // image_add_bottom_sheet, issue_detail_fragment_container and issue_detail_toolbar resolve but
    // progress_bar does not, the exception names progress_bar.
    missingId: {
      id = R.id.image_add_bottom_sheet;
      View imageAddBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageAddBottomSheet == null) {
        break missingId;
      }
      // Binding the included sheet here means a failure inside its own bind shows up before the
      // remaining lookups run.
      ImageAddBottomSheetBinding binding_imageAddBottomSheet = ImageAddBottomSheetBinding.bind(imageAddBottomSheet);

      id = R.id.issue_detail_fragment_container;
      FrameLayout issueDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.issue_detail_toolbar;
      View issueDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailToolbar == null) {
        break missingId;
      }
      IssueDetailToolbarBinding binding_issueDetailToolbar = IssueDetailToolbarBinding.bind(issueDetailToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_change_bottom_sheet;
      View statusChangeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeBottomSheet == null) {
        break missingId;
      }
      StatusChangeBottomSheetBinding binding_statusChangeBottomSheet = StatusChangeBottomSheetBinding.bind(statusChangeBottomSheet);

      // The root cast assumes the layout's top element is a CoordinatorLayout; any other type
      // throws ClassCastException.
      return new ActivityIssueDetailBinding((CoordinatorLayout) rootView, binding_imageAddBottomSheet,
          issueDetailFragmentContainer, binding_issueDetailToolbar, progressBar,
          binding_statusChangeBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
