/*
 * Binds the activity_membership layout. bind looks up the membershipList container and the
 * membershipPickerTitle text by ID under the given root and returns them with the root cast to
 * ConstraintLayout. Both inflate overloads create the tree first and then delegate to bind. A
 * missing child ends in a NullPointerException naming its resource.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout membershipList;

  @NonNull
  public final TextView membershipPickerTitle;

  private ActivityMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout membershipList, @NonNull TextView membershipPickerTitle) {
    this.rootView = rootView;
    this.membershipList = membershipList;
    this.membershipPickerTitle = membershipPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.membershipList;
      LinearLayout membershipList = ViewBindings.findChildViewById(rootView, id);
      if (membershipList == null) {
        break missingId;
      }

      id = R.id.membershipPickerTitle;
      TextView membershipPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPickerTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that root type. Any other root type throws
      // ClassCastException here.
      return new ActivityMembershipBinding((ConstraintLayout) rootView, membershipList,
          membershipPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Execution reaches this line only through a break, so it runs just when membershipList or
    // membershipPickerTitle was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
