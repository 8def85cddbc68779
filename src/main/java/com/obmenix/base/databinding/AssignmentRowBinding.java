/*
 * Provides typed views for one assignment_row layout: an ImageView, a RoundedImageView for the
 * avatar and a name TextView under a LinearLayout root. bind resolves the three children by ID in
 * that order and returns the holder. inflate builds the tree from XML and delegates to bind. The
 * fields are final and set once in the private constructor.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.base.R;

public final class AssignmentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assignment;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  private AssignmentRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView assignment,
      @NonNull RoundedImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the XML root's layout params be computed for that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.assignment_row, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views found earlier do not rescue a later miss. If name is missing, the lookups for
    // assignment and avatar are discarded and the method throws.
    missingId: {
      id = R.id.assignment;
      ImageView assignment = ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AssignmentRowBinding((LinearLayout) rootView, assignment, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
