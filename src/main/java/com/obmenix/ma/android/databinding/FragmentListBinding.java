/*
 * Binds the fragment_list layout, whose root is itself a SwipeRefreshLayout. That root wraps a
 * RecyclerView, an empty-content text, and an included progress bar layout bound by a class from
 * the com.obmenix.base package. bind finds list, no_content_view and progressbar by id, and throws
 * a NullPointerException naming the first one not found.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.databinding.ProgressbarBinding;
import com.obmenix.ma.android.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * This refers to the same object as the private root, because the layout's swipe-refresh view is
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout myListSwipeRefresh;

  @NonNull
  public final TextView noContentView;

  @NonNull
  public final ProgressbarBinding progressbar;

  private FragmentListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout myListSwipeRefresh, @NonNull TextView noContentView,
      @NonNull ProgressbarBinding progressbar) {
    this.rootView = rootView;
    this.list = list;
    this.myListSwipeRefresh = myListSwipeRefresh;
    this.noContentView = noContentView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This view is not searched for: the root is the swipe-refresh view, so it is cast directly.
      // A root of any other type fails here with a ClassCastException, after list has already been
      // found.
      SwipeRefreshLayout myListSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.no_content_view;
      TextView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      View progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }
      // The included view is wrapped in ProgressbarBinding so that its inner views are reachable
      // through the progressbar field.
      ProgressbarBinding binding_progressbar = ProgressbarBinding.bind(progressbar);

      return new FragmentListBinding((SwipeRefreshLayout) rootView, list, myListSwipeRefresh,
          noContentView, binding_progressbar);
    }
    // For example, if list is missing, nothing else is searched and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
