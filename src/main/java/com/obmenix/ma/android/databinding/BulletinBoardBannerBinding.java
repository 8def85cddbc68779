/*
 * Binds the bulletin_board_banner layout, a RelativeLayout root with a background-colour
 * container, a banner image, banner text and an attribution text. bind looks the four children up
 * by id in that order and throws naming the first one it cannot find. zoneHeaderContainer is the
 * root cast to RelativeLayout, so it and getRoot() refer to the same view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BulletinBoardBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout found by banner_bg_color_container; it is a separate view from the root, so
   * changing it leaves the RelativeLayout root untouched.
   */
  @NonNull
  public final LinearLayout bannerBgColorContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView placeAttribution;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and rootView always hold the
   * same instance.
   */
  @NonNull
  public final RelativeLayout zoneHeaderContainer;

  /**
   * Private, so instances come only from bind after every child has been found; the constructor
   * stores references without checks.
   */
  private BulletinBoardBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerBgColorContainer, @NonNull ImageView bannerImage,
      @NonNull TextView bannerText, @NonNull TextView placeAttribution,
      @NonNull RelativeLayout zoneHeaderContainer) {
    this.rootView = rootView;
    this.bannerBgColorContainer = bannerBgColorContainer;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.placeAttribution = placeAttribution;
    this.zoneHeaderContainer = zoneHeaderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done with addView, so bind
    // receives the RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.bulletin_board_banner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_bg_color_container;
      LinearLayout bannerBgColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBgColorContainer == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.place_attribution;
      TextView placeAttribution = ViewBindings.findChildViewById(rootView, id);
      if (placeAttribution == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing child is reported first; a root of
      // another type throws ClassCastException here.
      RelativeLayout zoneHeaderContainer = (RelativeLayout) rootView;

      return new BulletinBoardBannerBinding((RelativeLayout) rootView, bannerBgColorContainer,
          bannerImage, bannerText, placeAttribution, zoneHeaderContainer);
    }
    // For example, with the colour container and image present but banner_text absent, id is
    // R.id.banner_text, and place_attribution is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
