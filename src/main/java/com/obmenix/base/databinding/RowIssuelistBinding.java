/*
 * Wraps R.layout.row_issuelist, a CardView root holding buttons, texts, images, a constraint Group
 * and layouts, in final typed fields. inflate builds the tree and hands its root to bind. bind
 * runs eighteen id lookups in a fixed order and stops at the first that returns null, reporting
 * that id's resource name in a NullPointerException. The CardView root fills both rootView and
 * issueListRow, so getRoot() and issueListRow are one object. The constructor is private, so
 * instances come only through inflate or bind.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

/**
 * Binding for a row in the list of issues.
 */
public final class RowIssuelistBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind sets it from the same CardView as issueListRow.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView commentsButton;

    @NonNull
    public final ImageView crmButton;

    @NonNull
    public final TextView dateAndTime;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout divideLine;

    @NonNull
    public final ImageView icon;

    /**
     * Not looked up by id; bind fills it with the root itself.
     */
    @NonNull
    public final CardView issueListRow;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView primaryId;

    @NonNull
    public final TextView privacyIndicator;

    @NonNull
    public final TextView privacyIndicatorSeparator;

    /**
     * A ConstraintLayout Group is looked up like any other view, so it must be present in the tree
     * under its id.
     */
    @NonNull
    public final Group privacyLabel;

    @NonNull
    public final ConstraintLayout rowIssBtn;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView statusIndicator;

    @NonNull
    public final TextView statusIndicatorText;

    @NonNull
    public final TextView summary;

    @NonNull
    public final CheckedTextView voteButton;

    @NonNull
    public final LinearLayout voteButtonWrapper;

    /**
     * Arguments follow the field order, with the root passed first and again as issueListRow.
     * Swapping two arguments of the same type, such as two TextViews, would still compile but
     * would bind the wrong views.
     */
    private RowIssuelistBinding(@NonNull CardView rootView, @NonNull ImageView commentsButton,
            @NonNull ImageView crmButton, @NonNull TextView dateAndTime, @NonNull TextView description,
            @NonNull FrameLayout divideLine, @NonNull ImageView icon, @NonNull CardView issueListRow,
            @NonNull TextView location, @NonNull TextView primaryId, @NonNull TextView privacyIndicator,
            @NonNull TextView privacyIndicatorSeparator, @NonNull Group privacyLabel,
            @NonNull ConstraintLayout rowIssBtn, @NonNull ImageView shareButton, @NonNull ImageView statusIndicator,
            @NonNull TextView statusIndicatorText, @NonNull TextView summary, @NonNull CheckedTextView voteButton,
            @NonNull LinearLayout voteButtonWrapper) {
        this.rootView = rootView;
        this.commentsButton = commentsButton;
        this.crmButton = crmButton;
        this.dateAndTime = dateAndTime;
        this.description = description;
        this.divideLine = divideLine;
        this.icon = icon;
        this.issueListRow = issueListRow;
        this.location = location;
        this.primaryId = primaryId;
        this.privacyIndicator = privacyIndicator;
        this.privacyIndicatorSeparator = privacyIndicatorSeparator;
        this.privacyLabel = privacyLabel;
        this.rowIssBtn = rowIssBtn;
        this.shareButton = shareButton;
        this.statusIndicator = statusIndicator;
        this.statusIndicatorText = statusIndicatorText;
        this.summary = summary;
        this.voteButton = voteButton;
        this.voteButtonWrapper = voteButtonWrapper;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

@NonNull
public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater) {

        // With a null parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);

        }

@NonNull
public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {

// Inflating against parent without attaching lets the inflater create layout params for parent;
// the view is added only below.
@NonNull
        View root = inflater.inflate(R.layout.row_issuelist, parent, false);

        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {

        parent.addView(root);
        }

        return bind(root);
        }

@NonNull
public static RowIssuelistBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
// Lookups run in the order written, each setting id first, so a break leaves id at the failed
// view. For example, if only summary is missing, the first fifteen lookups succeed, id is
// R.id.summary, and the message names summary.
missingId:
        {
        id = R.id.comments_button;
        // The generic result is cast to the declared type at the assignment, so a view of another
        // type under this id throws ClassCastException.
        ImageView commentsButton = ViewBindings.findChildViewById(rootView, id);
        if (commentsButton == null) {
        break missingId;
        }

        id = R.id.crm_button;
        ImageView crmButton = ViewBindings.findChildViewById(rootView, id);
        if (crmButton == null) {
        break missingId;
        }

        id = R.id.date_and_time;
        TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
        if (dateAndTime == null) {
        break missingId;
        }

        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
        break missingId;
        }

        id = R.id.divide_line;
        FrameLayout divideLine = ViewBindings.findChildViewById(rootView, id);
        if (divideLine == null) {
        break missingId;
        }

        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
        break missingId;
        }

        // This cast sits between the icon and location lookups. A root that is not a CardView
        // therefore fails with ClassCastException only after the first six lookups pass, and no id
        // is reported.
        CardView issueListRow = (CardView) rootView;

        id = R.id.location;
        TextView location = ViewBindings.findChildViewById(rootView, id);
        if (location == null) {
        break missingId;
        }

        id = R.id.primary_id;
        TextView primaryId = ViewBindings.findChildViewById(rootView, id);
        if (primaryId == null) {
        break missingId;
        }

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

        id = R.id.row_iss_btn;
        ConstraintLayout rowIssBtn = ViewBindings.findChildViewById(rootView, id);
        if (rowIssBtn == null) {
        break missingId;
        }

        id = R.id.share_button;
        ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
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

        id = R.id.summary;
        TextView summary = ViewBindings.findChildViewById(rootView, id);
        if (summary == null) {
        break missingId;
        }

        id = R.id.vote_button;
        CheckedTextView voteButton = ViewBindings.findChildViewById(rootView, id);
        if (voteButton == null) {
        break missingId;
        }

        id = R.id.vote_button_wrapper;
        LinearLayout voteButtonWrapper = ViewBindings.findChildViewById(rootView, id);
        if (voteButtonWrapper == null) {
        break missingId;
        }

        // issueListRow fills both the rootView and the issueListRow parameters.
        return new RowIssuelistBinding(issueListRow, commentsButton, crmButton,
            dateAndTime, description, divideLine, icon, issueListRow, location, primaryId,
            privacyIndicator, privacyIndicatorSeparator, privacyLabel, rowIssBtn, shareButton,
            statusIndicator, statusIndicatorText, summary, voteButton, voteButtonWrapper);
        }

        // Reached only through a break, and id is assigned before every break, so it always holds
        // the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
