/*
 * Wraps one inflated comment row whose root is a ConstraintLayout, and keeps direct references to
 * its images, texts, flag button, divider and barrier so callers can fill the row without repeated
 * lookups. Instances come only from the static factories. The inflate methods build the tree from
 * R.layout.row_comment_list and pass it to bind. bind resolves each child id in a fixed order and
 * either returns a filled binding or throws, naming the first id it could not find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class RowCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cmtCommentImg;

  @NonNull
  public final TextView cmtCommentTxt;

  @NonNull
  public final TextView cmtImageErrorText;

  @NonNull
  public final TextView cmtTimeTxt;

  @NonNull
  public final TextView cmtTitleTxt;

  @NonNull
  public final RoundedImageView cmtUserImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton flagComment;

  @NonNull
  public final Barrier guidelineTwo;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout myCommentContainer;

  private RowCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cmtCommentImg, @NonNull TextView cmtCommentTxt,
      @NonNull TextView cmtImageErrorText, @NonNull TextView cmtTimeTxt,
      @NonNull TextView cmtTitleTxt, @NonNull RoundedImageView cmtUserImg, @NonNull View divider,
      @NonNull ImageButton flagComment, @NonNull Barrier guidelineTwo,
      @NonNull ConstraintLayout myCommentContainer) {
    this.rootView = rootView;
    this.cmtCommentImg = cmtCommentImg;
    this.cmtCommentTxt = cmtCommentTxt;
    this.cmtImageErrorText = cmtImageErrorText;
    this.cmtTimeTxt = cmtTimeTxt;
    this.cmtTitleTxt = cmtTitleTxt;
    this.cmtUserImg = cmtUserImg;
    this.divider = divider;
    this.flagComment = flagComment;
    this.guidelineTwo = guidelineTwo;
    this.myCommentContainer = myCommentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater, but attach is always false there, so the root only picks
   * up layout parameters. It is attached afterwards with addView, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static RowCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when the block is left early it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all nine children were found.
    missingId: {
      id = R.id.cmt_comment_img;
      RoundedImageView cmtCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (cmtCommentImg == null) {
        break missingId;
      }

      id = R.id.cmt_comment_txt;
      TextView cmtCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (cmtCommentTxt == null) {
        break missingId;
      }

      id = R.id.cmt_image_error_text;
      TextView cmtImageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cmtImageErrorText == null) {
        break missingId;
      }

      id = R.id.cmt_time_txt;
      TextView cmtTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (cmtTimeTxt == null) {
        break missingId;
      }

      id = R.id.cmt_title_txt;
      TextView cmtTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (cmtTitleTxt == null) {
        break missingId;
      }

      id = R.id.cmt_user_img;
      RoundedImageView cmtUserImg = ViewBindings.findChildViewById(rootView, id);
      if (cmtUserImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flag_comment;
      ImageButton flagComment = ViewBindings.findChildViewById(rootView, id);
      if (flagComment == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Barrier guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      // The root doubles as the container; this cast, like the one in the return, throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout myCommentContainer = (ConstraintLayout) rootView;

      return new RowCommentListBinding((ConstraintLayout) rootView, cmtCommentImg, cmtCommentTxt,
          cmtImageErrorText, cmtTimeTxt, cmtTitleTxt, cmtUserImg, divider, flagComment,
          guidelineTwo, myCommentContainer);
    }
    // Example: if cmt_comment_img is found but cmt_comment_txt is not, id still holds
    // R.id.cmt_comment_txt, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
