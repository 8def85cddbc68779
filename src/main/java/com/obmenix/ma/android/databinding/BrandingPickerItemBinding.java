/*
 * Binds one branding_picker_item layout: a CardView holding a top-cropped background image inside
 * a ConstraintLayout container, a banner image and a text view. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the four children in
 * declaration order and builds an instance only if all of them are present; otherwise it throws,
 * naming the first missing id. No field aliases the root, which is reachable only through
 * getRoot().
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.TopCropImageView;

public final class BrandingPickerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TopCropImageView, so the view declared under picker_branding_background must be that
   * class or a subclass; the generic lookup result is cast when it is assigned, and a mismatch
   * throws ClassCastException there.
   */
  @NonNull
  public final TopCropImageView pickerBrandingBackground;

  /**
   * Container of the background image, found separately so callers can change it without going
   * through the image view.
   */
  @NonNull
  public final ConstraintLayout pickerBrandingBackgroundContainer;

  @NonNull
  public final ImageView pickerBrandingBanner;

  @NonNull
  public final TextView pickerBrandingText;

  private BrandingPickerItemBinding(@NonNull CardView rootView,
      @NonNull TopCropImageView pickerBrandingBackground,
      @NonNull ConstraintLayout pickerBrandingBackgroundContainer,
      @NonNull ImageView pickerBrandingBanner, @NonNull TextView pickerBrandingText) {
    this.rootView = rootView;
    this.pickerBrandingBackground = pickerBrandingBackground;
    this.pickerBrandingBackgroundContainer = pickerBrandingBackgroundContainer;
    this.pickerBrandingBanner = pickerBrandingBanner;
    this.pickerBrandingText = pickerBrandingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only; it is attached by addView when requested, so the
    // returned binding always wraps the card, not parent.
    View root = inflater.inflate(R.layout.branding_picker_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingPickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.picker_branding_background;
      TopCropImageView pickerBrandingBackground = ViewBindings.findChildViewById(rootView, id);
      if (pickerBrandingBackground == null) {
        break missingId;
      }

      id = R.id.picker_branding_background_container;
      ConstraintLayout pickerBrandingBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerBrandingBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.picker_branding_banner;
      ImageView pickerBrandingBanner = ViewBindings.findChildViewById(rootView, id);
      if (pickerBrandingBanner == null) {
        break missingId;
      }

      id = R.id.picker_branding_text;
      TextView pickerBrandingText = ViewBindings.findChildViewById(rootView, id);
      if (pickerBrandingText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four lookups succeed, so a missing child is
      // reported before any wrong root type.
      return new BrandingPickerItemBinding((CardView) rootView, pickerBrandingBackground,
          pickerBrandingBackgroundContainer, pickerBrandingBanner, pickerBrandingText);
    }
    // For example, if the background and container are found but the banner is not, id is
    // R.id.picker_branding_banner, and the text lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
