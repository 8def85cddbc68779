/*
 * Binds the frag_feed layout under a FrameLayout root: an included error row, the feed
 * RecyclerView and a SwipeRefreshLayout. bind looks the three up by ID in that order and binds the
 * include through RowErrorBinding. It then either returns the full holder or throws a
 * NullPointerException naming the missing ID. inflate builds the tree and delegates to bind.
 */
package com.obmenix.base.databinding;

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

import com.obmenix.base.R;

public final class FragFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the error row's own child views are reached
   * through its fields.
   */
  @NonNull
  public final RowErrorBinding errInclude;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout myListSwipeRefresh;

  private FragFeedBinding(@NonNull FrameLayout rootView, @NonNull RowErrorBinding errInclude,
      @NonNull RecyclerView feedList, @NonNull SwipeRefreshLayout myListSwipeRefresh) {
    this.rootView = rootView;
    this.errInclude = errInclude;
    this.feedList = feedList;
    this.myListSwipeRefresh = myListSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the FrameLayout root itself.
    View root = inflater.inflate(R.layout.frag_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.err_include;
      // The include is fetched as a plain View and then handed to RowErrorBinding.bind, which
      // resolves its children.
      View errInclude = ViewBindings.findChildViewById(rootView, id);
      if (errInclude == null) {
        break missingId;
      }
      // The include is bound before feed_list is checked, so this work is done even when a later
      // lookup breaks out.
      RowErrorBinding binding_errInclude = RowErrorBinding.bind(errInclude);

      id = R.id.feed_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.my_list_swipe_refresh;
      SwipeRefreshLayout myListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myListSwipeRefresh == null) {
        break missingId;
      }

      return new FragFeedBinding((FrameLayout) rootView, binding_errInclude, feedList,
          myListSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
