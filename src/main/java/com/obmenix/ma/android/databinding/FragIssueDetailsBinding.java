package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

/**
 * Binds frag_issue_details; after bind every field is non-null, and issueDetailInformation holds a
 * nested binding rather than a view.
 */
public final class FragIssueDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final TextView cannedMessageTab;

  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final FrameLayout commentSubmitContainer;

  @NonNull
  public final LinearLayout commentTypeTabs;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final LinearLayout dtlCommentsContainer;

  @NonNull
  public final StyledTextView dtlCommentsHeaderTxt;

  @NonNull
  public final TextView internalCommentTab;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  @NonNull
  public final IssueDetailInformationBinding issueDetailInformation;

  @NonNull
  public final TextView noCommentsView;

  @NonNull
  public final TextView publicCommentTab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout snackbarlocation;

  @NonNull
  public final ImageButton statusChangeButton;

  @NonNull
  public final LinearLayout statusChangeDisplay;

  @NonNull
  public final ImageView statusChangeDisplayCancel;

  @NonNull
  public final ImageView statusChangeDisplayIndicator;

  @NonNull
  public final TextView statusChangeDisplayText;

  /**
   * Private: instances only come from bind or inflate, which check every view first.
   */
  private FragIssueDetailsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton, @NonNull TextView cannedMessageTab, @NonNull ConstraintLayout commentSectionContainer, @NonNull FrameLayout commentSubmitContainer, @NonNull LinearLayout commentTypeTabs, @NonNull Button dtlAddcommentBtn, @NonNull EditText dtlAddcommentEditext, @NonNull LinearLayout dtlCommentsContainer, @NonNull StyledTextView dtlCommentsHeaderTxt, @NonNull TextView internalCommentTab, @NonNull LinearLayout issueDetailAttachmentPreview, @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer, @NonNull IssueDetailInformationBinding issueDetailInformation, @NonNull TextView noCommentsView, @NonNull TextView publicCommentTab, @NonNull ScrollView scrollView, @NonNull LinearLayout snackbarlocation, @NonNull ImageButton statusChangeButton, @NonNull LinearLayout statusChangeDisplay, @NonNull ImageView statusChangeDisplayCancel, @NonNull ImageView statusChangeDisplayIndicator, @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.cannedMessageTab = cannedMessageTab;
    this.commentSectionContainer = commentSectionContainer;
    this.commentSubmitContainer = commentSubmitContainer;
    this.commentTypeTabs = commentTypeTabs;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.dtlCommentsContainer = dtlCommentsContainer;
    this.dtlCommentsHeaderTxt = dtlCommentsHeaderTxt;
    this.internalCommentTab = internalCommentTab;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.issueDetailInformation = issueDetailInformation;
    this.noCommentsView = noCommentsView;
    this.publicCommentTab = publicCommentTab;
    this.scrollView = scrollView;
    this.snackbarlocation = snackbarlocation;
    this.statusChangeButton = statusChangeButton;
    this.statusChangeDisplay = statusChangeDisplay;
    this.statusChangeDisplayCancel = statusChangeDisplayCancel;
    this.statusChangeDisplayIndicator = statusChangeDisplayIndicator;
    this.statusChangeDisplayText = statusChangeDisplayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below so bind gets the inflated root.
    View root = inflater.inflate(R.layout.frag_issue_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIssueDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order and the first missing one stops the block; id is set before
    // each lookup so the error names it.
    missingId: {
      id = R.id.button_progress_bar;
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.canned_message_tab;
      TextView cannedMessageTab = ViewBindings.findChildViewById(rootView, id);
      if (cannedMessageTab == null) {
        break missingId;
      }

      id = R.id.comment_section_container;
      ConstraintLayout commentSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentSectionContainer == null) {
        break missingId;
      }

      id = R.id.comment_submit_container;
      FrameLayout commentSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentSubmitContainer == null) {
        break missingId;
      }

      id = R.id.comment_type_tabs;
      LinearLayout commentTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeTabs == null) {
        break missingId;
      }

      id = R.id.dtl_addcomment_btn;
      Button dtlAddcommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (dtlAddcommentBtn == null) {
        break missingId;
      }

      id = R.id.dtl_addcomment_editext;
      EditText dtlAddcommentEditext = ViewBindings.findChildViewById(rootView, id);
      if (dtlAddcommentEditext == null) {
        break missingId;
      }

      id = R.id.dtl_comments_container;
      LinearLayout dtlCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dtlCommentsContainer == null) {
        break missingId;
      }

      id = R.id.dtl_comments_header_txt;
      StyledTextView dtlCommentsHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (dtlCommentsHeaderTxt == null) {
        break missingId;
      }

      id = R.id.internal_comment_tab;
      TextView internalCommentTab = ViewBindings.findChildViewById(rootView, id);
      if (internalCommentTab == null) {
        break missingId;
      }

      id = R.id.issue_detail_attachment_preview;
      LinearLayout issueDetailAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.issue_detail_attachment_preview_container;
      HorizontalScrollView issueDetailAttachmentPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailAttachmentPreviewContainer == null) {
        break missingId;
      }

      id = R.id.issue_detail_information;
      // Looked up as a plain View, then wrapped in its own binding; the field keeps that binding,
      // not this view.
      View issueDetailInformation = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailInformation == null) {
        break missingId;
      }
      IssueDetailInformationBinding binding_issueDetailInformation = IssueDetailInformationBinding.bind(issueDetailInformation);

      id = R.id.no_comments_view;
      TextView noCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsView == null) {
        break missingId;
      }

      id = R.id.public_comment_tab;
      TextView publicCommentTab = ViewBindings.findChildViewById(rootView, id);
      if (publicCommentTab == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others; it has to match the layout exactly.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup: snackbarlocation is the root itself, the same object getRoot returns, so it can
      // never be missing and id is left unchanged.
      LinearLayout snackbarlocation = (LinearLayout) rootView;

      id = R.id.status_change_button;
      ImageButton statusChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeButton == null) {
        break missingId;
      }

      id = R.id.status_change_display;
      LinearLayout statusChangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeDisplay == null) {
        break missingId;
      }

      id = R.id.status_change_display_cancel;
      ImageView statusChangeDisplayCancel = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeDisplayCancel == null) {
        break missingId;
      }

      id = R.id.status_change_display_indicator;
      ImageView statusChangeDisplayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeDisplayIndicator == null) {
        break missingId;
      }

      id = R.id.status_change_display_text;
      TextView statusChangeDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeDisplayText == null) {
        break missingId;
      }

      // Argument order must match the constructor; many neighbours share a type (TextView,
      // LinearLayout, ImageView), so swapping two would still compile and bind the wrong views.
      return new FragIssueDetailsBinding((LinearLayout) rootView, buttonProgressBar, cameraButton, cannedMessageTab, commentSectionContainer, commentSubmitContainer, commentTypeTabs, dtlAddcommentBtn, dtlAddcommentEditext, dtlCommentsContainer, dtlCommentsHeaderTxt, internalCommentTab, issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer, binding_issueDetailInformation, noCommentsView, publicCommentTab, scrollView, snackbarlocation, statusChangeButton, statusChangeDisplay, statusChangeDisplayCancel, statusChangeDisplayIndicator, statusChangeDisplayText);
    }
    // id holds the first lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
