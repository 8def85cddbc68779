/*
 * Binds the fragment_canned_message layout, a ScrollView containing a no-items text and a
 * LinearLayout list container. inflate builds the view tree and delegates to bind. bind requires
 * canned_message_no_items and then list_container; if either is absent, it throws a
 * NullPointerException whose message holds the resource name of the first one missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentCannedMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is set on every successful bind, whether or not the list has entries; nothing in
   * this class shows or hides it.
   */
  @NonNull
  public final TextView cannedMessageNoItems;

  @NonNull
  public final LinearLayout listContainer;

  private FragmentCannedMessageBinding(@NonNull ScrollView rootView,
      @NonNull TextView cannedMessageNoItems, @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.cannedMessageNoItems = cannedMessageNoItems;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCannedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCannedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_canned_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCannedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.canned_message_no_items;
      TextView cannedMessageNoItems = ViewBindings.findChildViewById(rootView, id);
      if (cannedMessageNoItems == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ScrollView.
      return new FragmentCannedMessageBinding((ScrollView) rootView, cannedMessageNoItems,
          listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
