/*
 * Binds the fragment_list_filter layout. inflate builds the layout, optionally attaches it to a
 * parent and hands it to bind, which looks up seven required views under a ConstraintLayout root
 * and stores them in final fields. A missing id stops the lookups at that view and throws with its
 * resource name, so callers either get a fully populated binding or an exception.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obmenix.base.R;

public final class FragmentListFilterBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this binding only fits a tree whose root is
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final LinearLayout applyClearContainer;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout filterListContainer;

  @NonNull
  public final TextView filterListNoItems;

  @NonNull
  public final TextInputEditText filterListSearch;

  /**
   * A CardView despite its name; FragmentFilterBinding also binds the id linearLayout as a
   * CardView.
   */
  @NonNull
  public final CardView linearLayout;

  private FragmentListFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull LinearLayout applyClearContainer, @NonNull Button clear,
      @NonNull LinearLayout filterListContainer, @NonNull TextView filterListNoItems,
      @NonNull TextInputEditText filterListSearch, @NonNull CardView linearLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyClearContainer = applyClearContainer;
    this.clear = clear;
    this.filterListContainer = filterListContainer;
    this.filterListNoItems = filterListNoItems;
    this.filterListSearch = filterListSearch;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but attaches manually, so the root gets LayoutParams from parent
   * while bind still receives the layout's root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFilterBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path knows which id was missing.
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_clear_container;
      LinearLayout applyClearContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyClearContainer == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Lookups follow field order, so if several ids are missing only the first one in this order
      // is reported.
      id = R.id.filterListContainer;
      LinearLayout filterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterListContainer == null) {
        break missingId;
      }

      id = R.id.filter_list_no_items;
      TextView filterListNoItems = ViewBindings.findChildViewById(rootView, id);
      if (filterListNoItems == null) {
        break missingId;
      }

      id = R.id.filter_list_search;
      TextInputEditText filterListSearch = ViewBindings.findChildViewById(rootView, id);
      if (filterListSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FragmentListFilterBinding((ConstraintLayout) rootView, apply, applyClearContainer,
          clear, filterListContainer, filterListNoItems, filterListSearch, linearLayout);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
