/*
 * Holds typed references to the views of the issue_detail_information layout, so callers reach
 * them without their own id lookups. A binding comes either from inflate, which builds the layout
 * and may attach it to a parent, or from bind on a view tree that already exists; inflate always
 * ends in bind. bind looks up each required child by id in a fixed order and, at the first one
 * absent, throws with that id's resource name, so an instance is built only once every lookup has
 * succeeded. The view with id photo_view_layout is wrapped in its own PhotoViewLayoutBinding, and
 * the root ConstraintLayout is exposed both through getRoot and as rowIssBtn.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every view field is final and is assigned once by the private constructor, and bind is the only
 * caller of that constructor, after it has null-checked each looked-up view. The class only keeps
 * references; it neither reads nor changes any view's state.
 */
public final class IssueDetailInformationBinding implements ViewBinding {
  /**
   * Same object as rowIssBtn, because bind passes the root view for both, so getRoot() and
   * rowIssBtn can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acknowledgedHeader;

  @NonNull
  public final TextView acknowledgedText;

  @NonNull
  public final ConstraintLayout assigneeButton;

  @NonNull
  public final ImageView assigneeChevron;

  @NonNull
  public final TextView assigneeHeader;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ExpandableLayout citizenExpandablelayout;

  @NonNull
  public final TextView citizenShowLess;

  @NonNull
  public final TextView citizenShowMore;

  @NonNull
  public final TextView closedHeader;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final TextView createdByHeader;

  @NonNull
  public final TextView createdByText;

  @NonNull
  public final TextView createdHeader;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout divideLineIssueDetail;

  @NonNull
  public final TextView dtlPrimaryId;

  @NonNull
  public final TextView dtlPrimaryIdHeader;

  @NonNull
  public final ConstraintLayout dueDateButton;

  @NonNull
  public final ImageView dueDateChevron;

  @NonNull
  public final TextView dueDateHeader;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final ExpandableLayout govExpandablelayout;

  @NonNull
  public final TextView govShowLess;

  @NonNull
  public final TextView govShowMore;

  /**
   * A ConstraintLayout Group is not drawn itself; setting its visibility applies to every view it
   * references, so these views are shown or hidden together.
   */
  @NonNull
  public final Group govUserView;

  @NonNull
  public final TextView integrationHeader;

  @NonNull
  public final TextView integrationSystemText;

  @NonNull
  public final TextView integrationText;

  /**
   * Guidelines are invisible anchors for constraints; moving this one shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline leftPaddingGuideline;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final TextView locationButtonHeader;

  @NonNull
  public final TextView locationButtonText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView organizationHeader;

  @NonNull
  public final TextView organizationText;

  /**
   * Nested binding created in bind from the view with id photo_view_layout; that layout's own
   * views are reached through it, not through fields here.
   */
  @NonNull
  public final PhotoViewLayoutBinding photoViewLayout;

  @NonNull
  public final TextView privacyIndicator;

  @NonNull
  public final TextView privacyIndicatorSeparator;

  /**
   * Another Group, so its visibility applies to the views it references as a set.
   */
  @NonNull
  public final Group privacyLabel;

  /**
   * Only the container itself is bound; none of its children are looked up here.
   */
  @NonNull
  public final LinearLayout questionsAnswersContainer;

  @NonNull
  public final Guideline rightPaddingGuideline;

  /**
   * Not found by an id lookup: bind sets it to the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rowIssBtn;

  @NonNull
  public final TextView slaHeader;

  @NonNull
  public final TextView slaText;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final TextView statusIndicatorText;

  @NonNull
  public final TextView summaryText;

  /**
   * Private, so instances come only from bind. Parameters follow the field order, and many share
   * the TextView type, so callers must keep that order exactly.
   */
  private IssueDetailInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acknowledgedHeader, @NonNull TextView acknowledgedText,
      @NonNull ConstraintLayout assigneeButton, @NonNull ImageView assigneeChevron,
      @NonNull TextView assigneeHeader, @NonNull TextView assigneeText,
      @NonNull TextView categoryHeader, @NonNull TextView categoryText,
      @NonNull ImageView chevron, @NonNull ExpandableLayout citizenExpandablelayout,
      @NonNull TextView citizenShowLess, @NonNull TextView citizenShowMore,
      @NonNull TextView closedHeader, @NonNull TextView closedText,
      @NonNull TextView createdByHeader, @NonNull TextView createdByText,
      @NonNull TextView createdHeader, @NonNull TextView createdText,
      @NonNull TextView descriptionText, @NonNull FrameLayout divideLineIssueDetail,
      @NonNull TextView dtlPrimaryId, @NonNull TextView dtlPrimaryIdHeader,
      @NonNull ConstraintLayout dueDateButton, @NonNull ImageView dueDateChevron,
      @NonNull TextView dueDateHeader, @NonNull TextView dueDateText,
      @NonNull ExpandableLayout govExpandablelayout, @NonNull TextView govShowLess,
      @NonNull TextView govShowMore, @NonNull Group govUserView,
      @NonNull TextView integrationHeader, @NonNull TextView integrationSystemText,
      @NonNull TextView integrationText, @NonNull Guideline leftPaddingGuideline,
      @NonNull ConstraintLayout locationButton, @NonNull TextView locationButtonHeader,
      @NonNull TextView locationButtonText, @NonNull TextView locationText,
      @NonNull TextView organizationHeader, @NonNull TextView organizationText,
      @NonNull PhotoViewLayoutBinding photoViewLayout, @NonNull TextView privacyIndicator,
      @NonNull TextView privacyIndicatorSeparator, @NonNull Group privacyLabel,
      @NonNull LinearLayout questionsAnswersContainer,
      @NonNull Guideline rightPaddingGuideline, @NonNull ConstraintLayout rowIssBtn,
      @NonNull TextView slaHeader, @NonNull TextView slaText,
      @NonNull ImageView statusIndicator, @NonNull TextView statusIndicatorText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.acknowledgedHeader = acknowledgedHeader;
    this.acknowledgedText = acknowledgedText;
    this.assigneeButton = assigneeButton;
    this.assigneeChevron = assigneeChevron;
    this.assigneeHeader = assigneeHeader;
    this.assigneeText = assigneeText;
    this.categoryHeader = categoryHeader;
    this.categoryText = categoryText;
    this.chevron = chevron;
    this.citizenExpandablelayout = citizenExpandablelayout;
    this.citizenShowLess = citizenShowLess;
    this.citizenShowMore = citizenShowMore;
    this.closedHeader = closedHeader;
    this.closedText = closedText;
    this.createdByHeader = createdByHeader;
    this.createdByText = createdByText;
    this.createdHeader = createdHeader;
    this.createdText = createdText;
    this.descriptionText = descriptionText;
    this.divideLineIssueDetail = divideLineIssueDetail;
    this.dtlPrimaryId = dtlPrimaryId;
    this.dtlPrimaryIdHeader = dtlPrimaryIdHeader;
    this.dueDateButton = dueDateButton;
    this.dueDateChevron = dueDateChevron;
    this.dueDateHeader = dueDateHeader;
    this.dueDateText = dueDateText;
    this.govExpandablelayout = govExpandablelayout;
    this.govShowLess = govShowLess;
    this.govShowMore = govShowMore;
    this.govUserView = govUserView;
    this.integrationHeader = integrationHeader;
    this.integrationSystemText = integrationSystemText;
    this.integrationText = integrationText;
    this.leftPaddingGuideline = leftPaddingGuideline;
    this.locationButton = locationButton;
    this.locationButtonHeader = locationButtonHeader;
    this.locationButtonText = locationButtonText;
    this.locationText = locationText;
    this.organizationHeader = organizationHeader;
    this.organizationText = organizationText;
    this.photoViewLayout = photoViewLayout;
    this.privacyIndicator = privacyIndicator;
    this.privacyIndicatorSeparator = privacyIndicatorSeparator;
    this.privacyLabel = privacyLabel;
    this.questionsAnswersContainer = questionsAnswersContainer;
    this.rightPaddingGuideline = rightPaddingGuideline;
    this.rowIssBtn = rowIssBtn;
    this.slaHeader = slaHeader;
    this.slaText = slaText;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorText = statusIndicatorText;
    this.summaryText = summaryText;
  }

  /**
   * Returns the top-level ConstraintLayout, the view a caller hands to setContentView or returns
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater cannot generate
   * layout params, so the layout_ attributes on the XML root are dropped.
   */
  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching separately below keeps the returned view as the inflated root and not the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.issue_detail_information, parent, false);
    // Adds the view as the parent's last child, keeping the layout params the inflater generated
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required view fails the same
    // way as a direct call to bind.
    return bind(root);
  }

  /**
   * Works on any existing view tree. rootView must be a ConstraintLayout: it is cast twice below,
   * and any other root type throws ClassCastException at the first cast reached, unless an earlier
   * lookup has already failed.
   */
  @NonNull
  public static IssueDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each break jumps past the return to the throw below, with id still holding
    // the failed lookup's id. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one in this
      // order is reported. Each result is assigned to its declared widget type, so a view that has
      // the right id but a different class fails with ClassCastException instead of the
      // missing-view error.
      id = R.id.acknowledged_header;
      // findChildViewById searches below rootView but skips rootView itself, and yields null when
      // no view has this id.
      TextView acknowledgedHeader = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedHeader == null) {
        break missingId;
      }

      id = R.id.acknowledged_text;
      TextView acknowledgedText = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedText == null) {
        break missingId;
      }

      id = R.id.assignee_button;
      ConstraintLayout assigneeButton = ViewBindings.findChildViewById(rootView, id);
      if (assigneeButton == null) {
        break missingId;
      }

      id = R.id.assignee_chevron;
      ImageView assigneeChevron = ViewBindings.findChildViewById(rootView, id);
      if (assigneeChevron == null) {
        break missingId;
      }

      id = R.id.assignee_header;
      TextView assigneeHeader = ViewBindings.findChildViewById(rootView, id);
      if (assigneeHeader == null) {
        break missingId;
      }

      id = R.id.assignee_text;
      TextView assigneeText = ViewBindings.findChildViewById(rootView, id);
      if (assigneeText == null) {
        break missingId;
      }

      id = R.id.category_header;
      TextView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.citizen_expandablelayout;
      ExpandableLayout citizenExpandablelayout = ViewBindings.findChildViewById(rootView, id);
      if (citizenExpandablelayout == null) {
        break missingId;
      }

      id = R.id.citizen_show_less;
      TextView citizenShowLess = ViewBindings.findChildViewById(rootView, id);
      if (citizenShowLess == null) {
        break missingId;
      }

      id = R.id.citizen_show_more;
      TextView citizenShowMore = ViewBindings.findChildViewById(rootView, id);
      if (citizenShowMore == null) {
        break missingId;
      }

      id = R.id.closed_header;
      TextView closedHeader = ViewBindings.findChildViewById(rootView, id);
      if (closedHeader == null) {
        break missingId;
      }

      id = R.id.closed_text;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.created_by_header;
      TextView createdByHeader = ViewBindings.findChildViewById(rootView, id);
      if (createdByHeader == null) {
        break missingId;
      }

      id = R.id.created_by_text;
      TextView createdByText = ViewBindings.findChildViewById(rootView, id);
      if (createdByText == null) {
        break missingId;
      }

      id = R.id.created_header;
      TextView createdHeader = ViewBindings.findChildViewById(rootView, id);
      if (createdHeader == null) {
        break missingId;
      }

      id = R.id.created_text;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divide_line_issue_detail;
      FrameLayout divideLineIssueDetail = ViewBindings.findChildViewById(rootView, id);
      if (divideLineIssueDetail == null) {
        break missingId;
      }

      id = R.id.dtl_primary_id;
      TextView dtlPrimaryId = ViewBindings.findChildViewById(rootView, id);
      if (dtlPrimaryId == null) {
        break missingId;
      }

      id = R.id.dtl_primary_id_header;
      TextView dtlPrimaryIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (dtlPrimaryIdHeader == null) {
        break missingId;
      }

      id = R.id.due_date_button;
      ConstraintLayout dueDateButton = ViewBindings.findChildViewById(rootView, id);
      if (dueDateButton == null) {
        break missingId;
      }

      id = R.id.due_date_chevron;
      ImageView dueDateChevron = ViewBindings.findChildViewById(rootView, id);
      if (dueDateChevron == null) {
        break missingId;
      }

      id = R.id.due_date_header;
      TextView dueDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dueDateHeader == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.gov_expandablelayout;
      ExpandableLayout govExpandablelayout = ViewBindings.findChildViewById(rootView, id);
      if (govExpandablelayout == null) {
        break missingId;
      }

      id = R.id.gov_show_less;
      TextView govShowLess = ViewBindings.findChildViewById(rootView, id);
      if (govShowLess == null) {
        break missingId;
      }

      id = R.id.gov_show_more;
      TextView govShowMore = ViewBindings.findChildViewById(rootView, id);
      if (govShowMore == null) {
        break missingId;
      }

      id = R.id.gov_user_view;
      Group govUserView = ViewBindings.findChildViewById(rootView, id);
      if (govUserView == null) {
        break missingId;
      }

      id = R.id.integration_header;
      TextView integrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (integrationHeader == null) {
        break missingId;
      }

      id = R.id.integration_system_text;
      TextView integrationSystemText = ViewBindings.findChildViewById(rootView, id);
      if (integrationSystemText == null) {
        break missingId;
      }

      id = R.id.integration_text;
      TextView integrationText = ViewBindings.findChildViewById(rootView, id);
      if (integrationText == null) {
        break missingId;
      }

      id = R.id.left_padding_guideline;
      Guideline leftPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.location_button;
      ConstraintLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_button_header;
      TextView locationButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonHeader == null) {
        break missingId;
      }

      id = R.id.location_button_text;
      TextView locationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.organization_header;
      TextView organizationHeader = ViewBindings.findChildViewById(rootView, id);
      if (organizationHeader == null) {
        break missingId;
      }

      id = R.id.organization_text;
      TextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      // Kept as a plain View because it is handed whole to PhotoViewLayoutBinding instead of being
      // stored as a widget.
      id = R.id.photo_view_layout;
      View photoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLayout == null) {
        break missingId;
      }
      // The nested layout's own view lookups are left to PhotoViewLayoutBinding.bind; the field
      // stores the binding it returns, not the raw view.
      PhotoViewLayoutBinding binding_photoViewLayout = PhotoViewLayoutBinding.bind(photoViewLayout);

      id = R.id.privacy_indicator;
      TextView privacyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privacyIndicator == null) {
        break missingId;
      }

      id = R.id.privacy_indicator_separator;
      TextView privacyIndicatorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (privacyIndicatorSeparator == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      Group privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.questions_answers_container;
      LinearLayout questionsAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsAnswersContainer == null) {
        break missingId;
      }

      id = R.id.right_padding_guideline;
      Guideline rightPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightPaddingGuideline == null) {
        break missingId;
      }

      // The root plays this role. Because findChildViewById skips the view it starts from, an id
      // lookup could not find it, so rootView is cast directly.
      ConstraintLayout rowIssBtn = (ConstraintLayout) rootView;

      id = R.id.sla_header;
      TextView slaHeader = ViewBindings.findChildViewById(rootView, id);
      if (slaHeader == null) {
        break missingId;
      }

      id = R.id.sla_text;
      TextView slaText = ViewBindings.findChildViewById(rootView, id);
      if (slaText == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ImageView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.status_indicator_text;
      TextView statusIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root and as rowIssBtn, and binding_photoViewLayout
      // fills the photoViewLayout slot. Arguments must match the constructor's parameter order:
      // swapping two TextViews would still compile, but the fields would then point at the wrong
      // views.
      return new IssueDetailInformationBinding((ConstraintLayout) rootView, acknowledgedHeader,
          acknowledgedText, assigneeButton, assigneeChevron, assigneeHeader, assigneeText,
          categoryHeader, categoryText, chevron, citizenExpandablelayout, citizenShowLess,
          citizenShowMore, closedHeader, closedText, createdByHeader, createdByText, createdHeader,
          createdText, descriptionText, divideLineIssueDetail, dtlPrimaryId, dtlPrimaryIdHeader,
          dueDateButton, dueDateChevron, dueDateHeader, dueDateText, govExpandablelayout,
          govShowLess, govShowMore, govUserView, integrationHeader, integrationSystemText,
          integrationText, leftPaddingGuideline, locationButton, locationButtonHeader,
          locationButtonText, locationText, organizationHeader, organizationText,
          binding_photoViewLayout, privacyIndicator, privacyIndicatorSeparator, privacyLabel,
          questionsAnswersContainer, rightPaddingGuideline, rowIssBtn, slaHeader, slaText,
          statusIndicator, statusIndicatorText, summaryText);
    }
    // Reached only through a break, so id belongs to the failed lookup. For example, if
    // summary_text is missing, getResourceName turns R.id.summary_text into a readable name of the
    // form package:id/summary_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding throws instead of returning null, so callers never receive a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
