/*
 * Gives typed access to the issue_detail_image_preview_tile layout, a ConstraintLayout root with a
 * preview image, a cancel icon, a determinate progress bar, progress text and an error icon. The
 * inflate overloads build the tile and pass its root to bind. bind looks up five children by id in
 * order, reuses the root as previewImageContainer and builds the instance only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class IssueDetailImagePreviewTileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; previewImageContainer refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialProgressBar comes from the materialprogressbar library and RoundedImageView from the
   * roundedimageview library; findChildViewById returns them typed by the assignment, so a child
   * of another class under either id throws ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar determinateBar;

  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final ImageView previewImageCancel;

  @NonNull
  public final ConstraintLayout previewImageContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView uploadError;

  private IssueDetailImagePreviewTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar determinateBar, @NonNull RoundedImageView previewImage,
      @NonNull ImageView previewImageCancel, @NonNull ConstraintLayout previewImageContainer,
      @NonNull TextView progressText, @NonNull ImageView uploadError) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.previewImage = previewImage;
    this.previewImageCancel = previewImageCancel;
    this.previewImageContainer = previewImageContainer;
    this.progressText = progressText;
    this.uploadError = uploadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and the root is added afterwards, so parent only
   * supplies layout params during inflation; attachToParent true with a null parent makes addView
   * throw.
   */
  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_detail_image_preview_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss: if determinateBar and preview_image resolve but
   * preview_image_cancel does not, the break leaves id at R.id.preview_image_cancel and the
   * message names that resource, while progressText and uploadError are never searched.
   */
  @NonNull
  public static IssueDetailImagePreviewTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.determinateBar;
      MaterialProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_image_cancel;
      ImageView previewImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (previewImageCancel == null) {
        break missingId;
      }

      // No lookup is needed because the tile root is the container; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout previewImageContainer = (ConstraintLayout) rootView;

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.uploadError;
      ImageView uploadError = ViewBindings.findChildViewById(rootView, id);
      if (uploadError == null) {
        break missingId;
      }

      return new IssueDetailImagePreviewTileBinding((ConstraintLayout) rootView, determinateBar,
          previewImage, previewImageCancel, previewImageContainer, progressText, uploadError);
    }
    // Runs only after a break; getResourceName turns the id of the failed lookup into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
