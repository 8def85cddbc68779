/*
 * Wraps the inflated activity_report layout as typed fields, so callers reach each child view
 * without calling findViewById. An instance is created in one order: inflate builds the view tree,
 * and bind looks up every required child by id in a fixed order. bind then either passes all of
 * them to the private constructor or throws, naming the first id it could not find. Two included
 * sub-layouts are exposed as their own binding objects. snackbarlocation is not a separate child
 * but the root CoordinatorLayout itself, so it and getRoot() return the same object.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same instance that it also
   * stores in snackbarlocation.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cancelReportButton;

  /**
   * Typed wrapper for the included content_report view, built by ContentReportBinding.bind only
   * after that view has been found, so its inner views are reached through this object.
   */
  @NonNull
  public final ContentReportBinding contentReport;

  @NonNull
  public final ImageView helpReportButton;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed wrapper for the included image_add_bottom_sheet view, created the same way as
   * contentReport: the view is looked up first and then handed to its own bind.
   */
  @NonNull
  public final ImageAddBottomSheetBinding imageAddBottomSheet;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reportAddress;

  @NonNull
  public final TextView reportCategory;

  /**
   * Not looked up by id: bind fills it with the layout root cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout snackbarlocation;

  @NonNull
  public final ConstraintLayout synopsisContainerGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view only after
   * checking it is non-null; the constructor itself stores references without checks.
   */
  private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView cancelReportButton, @NonNull ContentReportBinding contentReport,
      @NonNull ImageView helpReportButton, @NonNull RoundedImageView image,
      @NonNull ImageAddBottomSheetBinding imageAddBottomSheet, @NonNull ImageView imageIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView reportAddress,
      @NonNull TextView reportCategory, @NonNull CoordinatorLayout snackbarlocation,
      @NonNull ConstraintLayout synopsisContainerGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelReportButton = cancelReportButton;
    this.contentReport = contentReport;
    this.helpReportButton = helpReportButton;
    this.image = image;
    this.imageAddBottomSheet = imageAddBottomSheet;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.reportAddress = reportAddress;
    this.reportCategory = reportCategory;
    this.snackbarlocation = snackbarlocation;
    this.synopsisContainerGroup = synopsisContainerGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from parent, and it returns the layout root rather than parent; bind therefore always
    // receives the CoordinatorLayout it casts.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelReportButton;
      ImageView cancelReportButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelReportButton == null) {
        break missingId;
      }

      id = R.id.content_report;
      View contentReport = ViewBindings.findChildViewById(rootView, id);
      if (contentReport == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it leaves this method
      // directly instead of going through the missing-id message.
      ContentReportBinding binding_contentReport = ContentReportBinding.bind(contentReport);

      id = R.id.helpReportButton;
      ImageView helpReportButton = ViewBindings.findChildViewById(rootView, id);
      if (helpReportButton == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_add_bottom_sheet;
      View imageAddBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageAddBottomSheet == null) {
        break missingId;
      }
      ImageAddBottomSheetBinding binding_imageAddBottomSheet = ImageAddBottomSheetBinding.bind(imageAddBottomSheet);

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_address;
      TextView reportAddress = ViewBindings.findChildViewById(rootView, id);
      if (reportAddress == null) {
        break missingId;
      }

      id = R.id.report_category;
      TextView reportCategory = ViewBindings.findChildViewById(rootView, id);
      if (reportCategory == null) {
        break missingId;
      }

      // The cast runs after the first nine lookups, so a missing earlier view is reported first; a
      // root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout snackbarlocation = (CoordinatorLayout) rootView;

      id = R.id.synopsis_container_group;
      ConstraintLayout synopsisContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (synopsisContainerGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new ActivityReportBinding((CoordinatorLayout) rootView, cancelReportButton,
          binding_contentReport, helpReportButton, image, binding_imageAddBottomSheet, imageIcon,
          progressBar, reportAddress, reportCategory, snackbarlocation, synopsisContainerGroup,
          toolbar);
    }
    // id still holds the last value assigned before the break. For example, if cancelReportButton
    // and content_report are found but helpReportButton is not, id is R.id.helpReportButton, and
    // the message carries that resource's full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
