/*
 * Wraps the assignment_bottom_sheet layout in a holder with typed references to its title and two
 * visibility text views. inflate creates the view tree and passes its root to bind. bind casts
 * that root to ConstraintLayout and exposes it twice, as the private root and as
 * assignmentBottomSheet. It then looks up each child by ID, stopping at the first absent one with
 * a NullPointerException.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class AssignmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assignmentBottomSheet;

  @NonNull
  public final TextView assignmentTitle;

  @NonNull
  public final TextView assignmentVisibilityInternal;

  @NonNull
  public final TextView assignmentVisibilityPublic;

  private AssignmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assignmentBottomSheet, @NonNull TextView assignmentTitle,
      @NonNull TextView assignmentVisibilityInternal, @NonNull TextView assignmentVisibilityPublic) {
    this.rootView = rootView;
    this.assignmentBottomSheet = assignmentBottomSheet;
    this.assignmentTitle = assignmentTitle;
    this.assignmentVisibilityInternal = assignmentVisibilityInternal;
    this.assignmentVisibilityPublic = assignmentVisibilityPublic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the sheet's own root. When asked, attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.assignment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout assignmentBottomSheet = (ConstraintLayout) rootView;

    int id;
    // id is updated before every lookup. For example, if assignment_visibility_public is absent,
    // id still holds that ID when the break lands below.
    missingId: {
      id = R.id.assignment_title;
      TextView assignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTitle == null) {
        break missingId;
      }

      id = R.id.assignment_visibility_internal;
      TextView assignmentVisibilityInternal = ViewBindings.findChildViewById(rootView, id);
      if (assignmentVisibilityInternal == null) {
        break missingId;
      }

      id = R.id.assignment_visibility_public;
      TextView assignmentVisibilityPublic = ViewBindings.findChildViewById(rootView, id);
      if (assignmentVisibilityPublic == null) {
        break missingId;
      }

      return new AssignmentBottomSheetBinding((ConstraintLayout) rootView, assignmentBottomSheet,
          assignmentTitle, assignmentVisibilityInternal, assignmentVisibilityPublic);
    }
    // The resource name is resolved only on failure, so a successful bind makes no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
