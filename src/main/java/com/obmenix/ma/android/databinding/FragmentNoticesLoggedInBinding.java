/*
 * Binds the logged-in notices container, a root FrameLayout holding two included layouts: the
 * empty-list view and the loaded-items view. bind finds each include by id and hands it to
 * FragmentNoticesEmptyBinding.bind and FragmentNoticesLoadedItemsBinding.bind. A view missing
 * inside either nested layout therefore throws from that nested bind with its own id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentNoticesLoggedInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its getRoot() is the included view found under R.id.fragment_notices_empty, not a separate
   * inflation.
   */
  @NonNull
  public final FragmentNoticesEmptyBinding fragmentNoticesEmpty;

  @NonNull
  public final FragmentNoticesLoadedItemsBinding fragmentNoticesLoadedItems;

  @NonNull
  public final FrameLayout noticesLoggedInRoot;

  private FragmentNoticesLoggedInBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentNoticesEmptyBinding fragmentNoticesEmpty,
      @NonNull FragmentNoticesLoadedItemsBinding fragmentNoticesLoadedItems,
      @NonNull FrameLayout noticesLoggedInRoot) {
    this.rootView = rootView;
    this.fragmentNoticesEmpty = fragmentNoticesEmpty;
    this.fragmentNoticesLoadedItems = fragmentNoticesLoadedItems;
    this.noticesLoggedInRoot = noticesLoggedInRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notices_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fragment_notices_empty;
      View fragmentNoticesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNoticesEmpty == null) {
        break missingId;
      }
      // The empty layout is bound fully before the loaded-items lookup. A missing
      // notice_login_title is therefore reported ahead of a missing fragment_notices_loaded_items.
      FragmentNoticesEmptyBinding binding_fragmentNoticesEmpty = FragmentNoticesEmptyBinding.bind(fragmentNoticesEmpty);

      id = R.id.fragment_notices_loaded_items;
      View fragmentNoticesLoadedItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNoticesLoadedItems == null) {
        break missingId;
      }
      FragmentNoticesLoadedItemsBinding binding_fragmentNoticesLoadedItems = FragmentNoticesLoadedItemsBinding.bind(fragmentNoticesLoadedItems);

      // Read from the root only after both nested binds succeed; it is the same FrameLayout as
      // rootView.
      FrameLayout noticesLoggedInRoot = (FrameLayout) rootView;

      return new FragmentNoticesLoggedInBinding((FrameLayout) rootView, binding_fragmentNoticesEmpty,
          binding_fragmentNoticesLoadedItems, noticesLoggedInRoot);
    }
    // For example, a missing loaded-items include gives a message ending in
    // ":id/fragment_notices_loaded_items".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
