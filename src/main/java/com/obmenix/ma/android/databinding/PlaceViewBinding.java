/*
 * Binds the place_view layout, a ConstraintLayout that nests four other layouts beside one plain
 * TextView. For each included layout, bind finds the container view by ID and then hands it to
 * that layout's own binding class, so this instance holds child binding objects rather than raw
 * views. Binding therefore fails if a view is missing here or inside any nested layout. getRoot
 * and topLevel refer to the same root view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class PlaceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoardEmptyBrandingStateBinding boardEmptyBrandingState;

  @NonNull
  public final TextView boardsPlaceAttribution;

  @NonNull
  public final BrandingPickerLayoutBinding brandingPickerLayout;

  @NonNull
  public final BulletinBoardBinding bulletinBoard;

  /**
   * The view with ID place_empty_state is bound as a PlaceNoLatlngLayoutBinding, so it must be a
   * ScrollView holding no_place_call_to_action and no_place_explanation children.
   */
  @NonNull
  public final PlaceNoLatlngLayoutBinding placeEmptyState;

  @NonNull
  public final ConstraintLayout topLevel;

  private PlaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoardEmptyBrandingStateBinding boardEmptyBrandingState,
      @NonNull TextView boardsPlaceAttribution,
      @NonNull BrandingPickerLayoutBinding brandingPickerLayout,
      @NonNull BulletinBoardBinding bulletinBoard,
      @NonNull PlaceNoLatlngLayoutBinding placeEmptyState,
      @NonNull ConstraintLayout topLevel) {
    this.rootView = rootView;
    this.boardEmptyBrandingState = boardEmptyBrandingState;
    this.boardsPlaceAttribution = boardsPlaceAttribution;
    this.brandingPickerLayout = brandingPickerLayout;
    this.bulletinBoard = bulletinBoard;
    this.placeEmptyState = placeEmptyState;
    this.topLevel = topLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.board_empty_branding_state;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View boardEmptyBrandingState = ViewBindings.findChildViewById(rootView, id);
      if (boardEmptyBrandingState == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so a view missing inside the included layout
      // raises that binding's own NullPointerException naming the inner ID. The remaining lookups
      // here then never run.
      BoardEmptyBrandingStateBinding binding_boardEmptyBrandingState = BoardEmptyBrandingStateBinding.bind(boardEmptyBrandingState);

      id = R.id.boards_place_attribution;
      TextView boardsPlaceAttribution = ViewBindings.findChildViewById(rootView, id);
      if (boardsPlaceAttribution == null) {
        break missingId;
      }

      id = R.id.branding_picker_layout;
      // Same pattern: a found container is bound at once, before the next lookup.
      View brandingPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandingPickerLayout == null) {
        break missingId;
      }
      BrandingPickerLayoutBinding binding_brandingPickerLayout = BrandingPickerLayoutBinding.bind(brandingPickerLayout);

      id = R.id.bulletin_board;
      View bulletinBoard = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoard == null) {
        break missingId;
      }
      BulletinBoardBinding binding_bulletinBoard = BulletinBoardBinding.bind(bulletinBoard);

      id = R.id.place_empty_state;
      View placeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (placeEmptyState == null) {
        break missingId;
      }
      // Runs the PlaceNoLatlngLayoutBinding checks on this child, including its ScrollView cast.
      PlaceNoLatlngLayoutBinding binding_placeEmptyState = PlaceNoLatlngLayoutBinding.bind(placeEmptyState);

      // Cast fails with ClassCastException if the bound root is not a ConstraintLayout, after all
      // nested bindings have been built.
      ConstraintLayout topLevel = (ConstraintLayout) rootView;

      return new PlaceViewBinding((ConstraintLayout) rootView, binding_boardEmptyBrandingState,
          boardsPlaceAttribution, binding_brandingPickerLayout, binding_bulletinBoard,
          binding_placeEmptyState, topLevel);
    }
    // Reports only IDs looked up directly in this layout; IDs missing inside nested layouts are
    // reported by their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
