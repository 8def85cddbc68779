/*
 * Wraps the fragment_board layout: a RelativeLayout root holding an included place view and a map
 * background frame. bind finds main_view as a plain View, turns it into a PlaceViewBinding, and
 * then finds map_background. Both must exist, and the first missing one is reported by resource
 * name in a NullPointerException.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, so the included layout's views are reached through mainView's own
   * fields instead of being looked up here.
   */
  @NonNull
  public final PlaceViewBinding mainView;

  @NonNull
  public final FrameLayout mapBackground;

  private FragmentBoardBinding(@NonNull RelativeLayout rootView, @NonNull PlaceViewBinding mainView,
      @NonNull FrameLayout mapBackground) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.mapBackground = mapBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // This binding is built before map_background is checked, so it is created even when the
      // next lookup then fails, and in that case it is never returned.
      PlaceViewBinding binding_mainView = PlaceViewBinding.bind(mainView);

      id = R.id.map_background;
      FrameLayout mapBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapBackground == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new FragmentBoardBinding((RelativeLayout) rootView, binding_mainView, mapBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
