/*
 * Binds a notice row from R.layout.row_notice with a ConstraintLayout root, an inner card layout
 * and title and body TextViews. inflate passes the new tree to bind, which finds the card first,
 * then the body, then the title. The notice panel is the root cast to ConstraintLayout, so
 * noticePanel and getRoot are the same view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class RowNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Filled from the root view itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout noticePanel;

  @NonNull
  public final TextView noticeTextBody;

  @NonNull
  public final TextView noticeTextTitle;

  private RowNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout noticePanel,
      @NonNull TextView noticeTextBody, @NonNull TextView noticeTextTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.noticePanel = noticePanel;
    this.noticeTextBody = noticeTextBody;
    this.noticeTextTitle = noticeTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the row is added with addView after
   * inflation with attach set to false.
   */
  @NonNull
  public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Failing lookups break out of this block and fall through to the exception below it.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // No id is assigned here, so a failure right after still names the next id that was looked
      // up. The cast throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout noticePanel = (ConstraintLayout) rootView;

      id = R.id.notice_text_body;
      TextView noticeTextBody = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextBody == null) {
        break missingId;
      }

      id = R.id.notice_text_title;
      TextView noticeTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextTitle == null) {
        break missingId;
      }

      return new RowNoticeBinding((ConstraintLayout) rootView, cardLayout, noticePanel,
          noticeTextBody, noticeTextTitle);
    }
    // Example: a missing notice_text_title leaves id at R.id.notice_text_title, which
    // getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
