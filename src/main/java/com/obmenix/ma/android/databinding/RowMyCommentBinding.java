/*
 * Binds a comment row from R.layout.row_my_comment whose root is a LinearLayout, and holds its
 * attachment image plus date, text and username TextViews. inflate produces the tree and bind
 * resolves the children in a fixed order, throwing on the first one that is missing. The container
 * field is not a separate child but the root itself, so container and getRoot refer to the same
 * view.
 */
package com.obmenix.ma.android.databinding;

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

import com.obmenix.ma.android.R;

public final class RowMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myCommentAttachments;

  /**
   * Set by bind to the root view, not found by id.
   */
  @NonNull
  public final LinearLayout myCommentContainer;

  @NonNull
  public final TextView myCommentDate;

  @NonNull
  public final TextView myCommentText;

  @NonNull
  public final TextView myCommentUsername;

  private RowMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCommentAttachments, @NonNull LinearLayout myCommentContainer,
      @NonNull TextView myCommentDate, @NonNull TextView myCommentText,
      @NonNull TextView myCommentUsername) {
    this.rootView = rootView;
    this.myCommentAttachments = myCommentAttachments;
    this.myCommentContainer = myCommentContainer;
    this.myCommentDate = myCommentDate;
    this.myCommentText = myCommentText;
    this.myCommentUsername = myCommentUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated against parent only for layout parameters; when attachToParent is true it
   * is added with addView, which needs parent to be non-null.
   */
  @NonNull
  public static RowMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path after this block; only a complete set of children
    // reaches the return.
    missingId: {
      id = R.id.my_comment_attachments;
      ImageView myCommentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (myCommentAttachments == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps my_comment_attachments; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout myCommentContainer = (LinearLayout) rootView;

      id = R.id.my_comment_date;
      TextView myCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (myCommentDate == null) {
        break missingId;
      }

      id = R.id.my_comment_text;
      TextView myCommentText = ViewBindings.findChildViewById(rootView, id);
      if (myCommentText == null) {
        break missingId;
      }

      id = R.id.my_comment_username;
      TextView myCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (myCommentUsername == null) {
        break missingId;
      }

      return new RowMyCommentBinding((LinearLayout) rootView, myCommentAttachments,
          myCommentContainer, myCommentDate, myCommentText, myCommentUsername);
    }
    // Example: if my_comment_date is missing, id was set to R.id.my_comment_date just before the
    // break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
