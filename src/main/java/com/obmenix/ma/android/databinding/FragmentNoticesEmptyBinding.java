/*
 * Binds the layout shown when the notices list is empty: an image, a title and a description
 * inside a root ConstraintLayout. bind checks the three children in order and reuses the root
 * itself as noticesEmptyListRoot. FragmentNoticesLoggedInBinding.bind calls this bind on the
 * included view found under R.id.fragment_notices_empty, so this class also serves as a nested
 * binding.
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

public final class FragmentNoticesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView noticeLoginDescription;

  @NonNull
  public final TextView noticeLoginTitle;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout noticesEmptyListRoot;

  private FragmentNoticesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView noticeLoginDescription,
      @NonNull TextView noticeLoginTitle, @NonNull ConstraintLayout noticesEmptyListRoot) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.noticeLoginDescription = noticeLoginDescription;
    this.noticeLoginTitle = noticeLoginTitle;
    this.noticesEmptyListRoot = noticesEmptyListRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout's own root, not parent, reaches bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notices_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesEmptyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The lookups run in this order, and the first to return null ends the block while id still
      // names it.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.notice_login_description;
      TextView noticeLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeLoginDescription == null) {
        break missingId;
      }

      id = R.id.notice_login_title;
      TextView noticeLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeLoginTitle == null) {
        break missingId;
      }

      // Taken from the root rather than searched, since findChildViewById looks only below the
      // root. A root of another class throws ClassCastException here.
      ConstraintLayout noticesEmptyListRoot = (ConstraintLayout) rootView;

      return new FragmentNoticesEmptyBinding((ConstraintLayout) rootView, imageView2,
          noticeLoginDescription, noticeLoginTitle, noticesEmptyListRoot);
    }
    // For example, a missing title gives a message ending in ":id/notice_login_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
