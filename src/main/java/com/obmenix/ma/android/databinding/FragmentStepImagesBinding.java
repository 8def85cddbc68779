/*
 * Gives typed access to the views of the fragment_step_images layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id, wraps the two included sublayouts in their own binding objects
 * and passes everything to the private constructor. An absent child stops bind with a
 * NullPointerException naming that id, so a returned instance has every field filled.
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

import com.obmenix.ma.android.R;

public final class FragmentStepImagesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; content points to the same object because
   * bind assigns both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageIcon;

  @NonNull
  public final TextView addImagePrompt;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Binding object for an included layout, built by NextStepButtonBinding.bind on the view found
   * under R.id.imageNextButton rather than the raw view itself.
   */
  @NonNull
  public final NextStepButtonBinding imageNextButton;

  @NonNull
  public final PhotoViewLayoutBinding photoViewLayout;

  @NonNull
  public final TextView reportStepperGalleryButton;

  @NonNull
  public final TextView textNextButton;

  @NonNull
  public final TextView uploadingStatus;

  private FragmentStepImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageIcon, @NonNull TextView addImagePrompt,
      @NonNull ConstraintLayout content, @NonNull NextStepButtonBinding imageNextButton,
      @NonNull PhotoViewLayoutBinding photoViewLayout,
      @NonNull TextView reportStepperGalleryButton, @NonNull TextView textNextButton,
      @NonNull TextView uploadingStatus) {
    this.rootView = rootView;
    this.addImageIcon = addImageIcon;
    this.addImagePrompt = addImagePrompt;
    this.content = content;
    this.imageNextButton = imageNextButton;
    this.photoViewLayout = photoViewLayout;
    this.reportStepperGalleryButton = reportStepperGalleryButton;
    this.textNextButton = textNextButton;
    this.uploadingStatus = uploadingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and the root is added afterwards, so parent only
   * supplies layout params during inflation; when attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view; for example, if
   * add_image_icon is found but add_image_prompt is not, id still holds R.id.add_image_prompt when
   * the break lands, and that name is reported.
   */
  @NonNull
  public static FragmentStepImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_image_icon;
      ImageView addImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (addImageIcon == null) {
        break missingId;
      }

      id = R.id.add_image_prompt;
      TextView addImagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (addImagePrompt == null) {
        break missingId;
      }

      // The root itself serves as content, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.imageNextButton;
      View imageNextButton = ViewBindings.findChildViewById(rootView, id);
      if (imageNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_imageNextButton = NextStepButtonBinding.bind(imageNextButton);

      id = R.id.photo_view_layout;
      View photoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLayout == null) {
        break missingId;
      }
      PhotoViewLayoutBinding binding_photoViewLayout = PhotoViewLayoutBinding.bind(photoViewLayout);

      id = R.id.reportStepperGalleryButton;
      TextView reportStepperGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (reportStepperGalleryButton == null) {
        break missingId;
      }

      id = R.id.textNextButton;
      TextView textNextButton = ViewBindings.findChildViewById(rootView, id);
      if (textNextButton == null) {
        break missingId;
      }

      id = R.id.uploadingStatus;
      TextView uploadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadingStatus == null) {
        break missingId;
      }

      return new FragmentStepImagesBinding((ConstraintLayout) rootView, addImageIcon,
          addImagePrompt, content, binding_imageNextButton, binding_photoViewLayout,
          reportStepperGalleryButton, textNextButton, uploadingStatus);
    }
    // Reached only through a break; getResourceName turns the last attempted id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
