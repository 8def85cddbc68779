/*
 * Holds the views of the fragment_issues layout: a ConstraintLayout root with an issue container,
 * a progress bar, a tab layout, a view pager, and two included layouts for an empty state and a
 * notice row. bind resolves six ids in order. The two included layouts are found as plain Views
 * and wrapped by their own bindings, so their children are exposed through nested bindings. If any
 * id is not found, the search stops there and a NullPointerException names that id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.ma.android.R;

public final class FragmentIssuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout issueFragment;

  /**
   * This is a nested binding for the included empty-state layout; its inner views are reached
   * through this object.
   */
  @NonNull
  public final PlaceEmptyStateBinding placeEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a nested binding for the included notice row.
   */
  @NonNull
  public final RowNoticeBinding rowNotice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIssuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout issueFragment, @NonNull PlaceEmptyStateBinding placeEmptyState,
      @NonNull ProgressBar progressBar, @NonNull RowNoticeBinding rowNotice,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.issueFragment = issueFragment;
    this.placeEmptyState = placeEmptyState;
    this.progressBar = progressBar;
    this.rowNotice = rowNotice;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issue_fragment;
      LinearLayout issueFragment = ViewBindings.findChildViewById(rootView, id);
      if (issueFragment == null) {
        break missingId;
      }

      id = R.id.place_empty_state;
      View placeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (placeEmptyState == null) {
        break missingId;
      }
      // The wrapping happens right after the lookup and before later ids are checked. If a later
      // id is missing, the exception is still thrown and this nested binding is simply not
      // returned.
      PlaceEmptyStateBinding binding_placeEmptyState = PlaceEmptyStateBinding.bind(placeEmptyState);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_notice;
      // This follows the same include pattern as place_empty_state: the view is found as a plain
      // View and then passed to RowNoticeBinding.bind.
      View rowNotice = ViewBindings.findChildViewById(rootView, id);
      if (rowNotice == null) {
        break missingId;
      }
      RowNoticeBinding binding_rowNotice = RowNoticeBinding.bind(rowNotice);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentIssuesBinding((ConstraintLayout) rootView, issueFragment,
          binding_placeEmptyState, progressBar, binding_rowNotice, tabLayout, viewPager);
    }
    // For example, if tab_layout is absent, the first four lookups succeed, view_pager is never
    // searched, and the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
