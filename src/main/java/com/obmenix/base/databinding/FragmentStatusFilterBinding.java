/*
 * Binds the fragment_status_filter layout, whose LinearLayout root holds apply and clear buttons
 * and four check boxes. inflate builds the view tree, optionally adds it to a parent and calls
 * bind. bind finds each required child by id in a fixed order and either returns a binding with
 * all six fields set or throws NullPointerException naming the first id it could not find.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class FragmentStatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button clear;

  /**
   * These check boxes share their ids with four CheckBox fields of FragmentFilterBinding, though
   * each binding finds them only inside its own tree.
   */
  @NonNull
  public final CheckBox filterAcknowledged;

  @NonNull
  public final CheckBox filterArchived;

  @NonNull
  public final CheckBox filterClosed;

  @NonNull
  public final CheckBox filterOpened;

  private FragmentStatusFilterBinding(@NonNull LinearLayout rootView, @NonNull Button apply,
      @NonNull Button clear, @NonNull CheckBox filterAcknowledged, @NonNull CheckBox filterArchived,
      @NonNull CheckBox filterClosed, @NonNull CheckBox filterOpened) {
    this.rootView = rootView;
    this.apply = apply;
    this.clear = clear;
    this.filterAcknowledged = filterAcknowledged;
    this.filterArchived = filterArchived;
    this.filterClosed = filterClosed;
    this.filterOpened = filterOpened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent and the returned
    // view is the layout root; the view is then added only when asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup for the current id returned null; the block itself
    // always ends in a return.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.filter_acknowledged;
      CheckBox filterAcknowledged = ViewBindings.findChildViewById(rootView, id);
      if (filterAcknowledged == null) {
        break missingId;
      }

      id = R.id.filter_archived;
      CheckBox filterArchived = ViewBindings.findChildViewById(rootView, id);
      if (filterArchived == null) {
        break missingId;
      }

      id = R.id.filter_closed;
      CheckBox filterClosed = ViewBindings.findChildViewById(rootView, id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filter_opened;
      CheckBox filterOpened = ViewBindings.findChildViewById(rootView, id);
      if (filterOpened == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new FragmentStatusFilterBinding((LinearLayout) rootView, apply, clear,
          filterAcknowledged, filterArchived, filterClosed, filterOpened);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
