/*
 * Binds the loaded notices layout: a RecyclerView for the items and a SwipeRefreshLayout for
 * pull-to-refresh, inside a root FrameLayout. bind casts the root first, then looks up the list
 * and the refresh container. The root is exposed both as getRoot() and as noticesLoadedItemsRoot.
 * FragmentNoticesLoggedInBinding wraps the view under R.id.fragment_notices_loaded_items with this
 * class.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentNoticesLoadedItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout noticesLoadedItemsRoot;

  @NonNull
  public final RecyclerView noticesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout noticesRecyclerviewSwipeContainer;

  private FragmentNoticesLoadedItemsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noticesLoadedItemsRoot, @NonNull RecyclerView noticesRecyclerview,
      @NonNull SwipeRefreshLayout noticesRecyclerviewSwipeContainer) {
    this.rootView = rootView;
    this.noticesLoadedItemsRoot = noticesLoadedItemsRoot;
    this.noticesRecyclerview = noticesRecyclerview;
    this.noticesRecyclerviewSwipeContainer = noticesRecyclerviewSwipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notices_loaded_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a FrameLayout throws ClassCastException
      // here rather than reaching the missing-id message.
      FrameLayout noticesLoadedItemsRoot = (FrameLayout) rootView;

      id = R.id.notices_recyclerview;
      // findViewById searches all descendants, so the RecyclerView is found whether or not it sits
      // inside the SwipeRefreshLayout.
      RecyclerView noticesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (noticesRecyclerview == null) {
        break missingId;
      }

      id = R.id.notices_recyclerview_swipe_container;
      SwipeRefreshLayout noticesRecyclerviewSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticesRecyclerviewSwipeContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed twice, as rootView and as
      // noticesLoadedItemsRoot.
      return new FragmentNoticesLoadedItemsBinding((FrameLayout) rootView, noticesLoadedItemsRoot,
          noticesRecyclerview, noticesRecyclerviewSwipeContainer);
    }
    // For example, a missing refresh container gives a message ending in
    // ":id/notices_recyclerview_swipe_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
