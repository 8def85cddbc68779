/*
 * Binds a layout whose ConstraintLayout root holds an image button, a tab strip, an error image
 * and a ViewPager. inflate passes the new root to bind. bind reuses the root as imageHolder and
 * looks up the four children by id, throwing a NullPointerException with the resource name of the
 * first missing id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.ma.android.R;

public final class PhotoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearMedia;

  /**
   * Same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout imageHolder;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ImageView uploadError;

  @NonNull
  public final ViewPager viewpager;

  private PhotoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearMedia, @NonNull ConstraintLayout imageHolder,
      @NonNull TabLayout tabDots, @NonNull ImageView uploadError, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clearMedia = clearMedia;
    this.imageHolder = imageHolder;
    this.tabDots = tabDots;
    this.uploadError = uploadError;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deferred to the addView call so that inflate returns the root, not parent.
    View root = inflater.inflate(R.layout.photo_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clear_media;
      ImageButton clearMedia = ViewBindings.findChildViewById(rootView, id);
      if (clearMedia == null) {
        break missingId;
      }

      // imageHolder is taken between lookups and needs no null check, because it is the root cast
      // to ConstraintLayout; child lookup can never return the root itself.
      ConstraintLayout imageHolder = (ConstraintLayout) rootView;

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.uploadError;
      ImageView uploadError = ViewBindings.findChildViewById(rootView, id);
      if (uploadError == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only when it succeeds too. A missing
      // viewpager is therefore reported even after the three earlier views were found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new PhotoViewLayoutBinding((ConstraintLayout) rootView, clearMedia, imageHolder,
          tabDots, uploadError, viewpager);
    }
    // id is the value set just before the failed lookup, for example R.id.tabDots when only the
    // tab strip is absent. Its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
