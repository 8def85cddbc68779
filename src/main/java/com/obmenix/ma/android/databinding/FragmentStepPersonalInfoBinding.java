/*
 * Gives typed access to the views of the fragment_step_personal_info layout, whose root is a
 * ScrollView. Either inflate overload builds the tree and hands the root to bind. bind looks up
 * seventeen children by id in declaration order, reuses the root as content and passes all
 * eighteen views to the private constructor. The first absent child ends bind with a
 * NullPointerException naming its id, so a partly filled instance is never returned.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.obmenix.ma.android.R;

public final class FragmentStepPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; content holds the same ScrollView, so changes made through either
   * field affect one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button asGuestButton;

  /**
   * Group and the Barrier below are ConstraintLayout helper views, yet bind still requires both
   * ids to resolve to children like any visible widget.
   */
  @NonNull
  public final Group authenticatedGroup;

  @NonNull
  public final Barrier authenticatedOptions;

  @NonNull
  public final Button concealDisplayNameButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView disclosure;

  /**
   * BubbleLayout comes from the com.daasuu.bl library; findChildViewById takes its type from the
   * assignment, so a child of another class under that id throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final BubbleLayout disclosureBubbleLayout;

  @NonNull
  public final FrameLayout disclosureLayout;

  @NonNull
  public final TextView disclosureWithIdentity;

  @NonNull
  public final TextView guestReportingDetails;

  @NonNull
  public final LinearLayout noUserState;

  @NonNull
  public final TextView orSeparator;

  @NonNull
  public final Button revealDisplayNameButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signedIn;

  @NonNull
  public final TextView signedOut;

  @NonNull
  public final Button signinButton;

  @NonNull
  public final Button submitAuthenticated;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null before calling it.
   */
  private FragmentStepPersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button asGuestButton, @NonNull Group authenticatedGroup,
      @NonNull Barrier authenticatedOptions, @NonNull Button concealDisplayNameButton,
      @NonNull ScrollView content, @NonNull TextView disclosure,
      @NonNull BubbleLayout disclosureBubbleLayout, @NonNull FrameLayout disclosureLayout,
      @NonNull TextView disclosureWithIdentity, @NonNull TextView guestReportingDetails,
      @NonNull LinearLayout noUserState, @NonNull TextView orSeparator,
      @NonNull Button revealDisplayNameButton, @NonNull Button signUpButton,
      @NonNull TextView signedIn, @NonNull TextView signedOut, @NonNull Button signinButton,
      @NonNull Button submitAuthenticated) {
    this.rootView = rootView;
    this.asGuestButton = asGuestButton;
    this.authenticatedGroup = authenticatedGroup;
    this.authenticatedOptions = authenticatedOptions;
    this.concealDisplayNameButton = concealDisplayNameButton;
    this.content = content;
    this.disclosure = disclosure;
    this.disclosureBubbleLayout = disclosureBubbleLayout;
    this.disclosureLayout = disclosureLayout;
    this.disclosureWithIdentity = disclosureWithIdentity;
    this.guestReportingDetails = guestReportingDetails;
    this.noUserState = noUserState;
    this.orSeparator = orSeparator;
    this.revealDisplayNameButton = revealDisplayNameButton;
    this.signUpButton = signUpButton;
    this.signedIn = signedIn;
    this.signedOut = signedOut;
    this.signinButton = signinButton;
    this.submitAuthenticated = submitAuthenticated;
  }

  /**
   * Returns the ScrollView root as its concrete type, which narrows the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached for
   * the caller to place.
   */
  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and the root is added afterwards, so parent only
   * supplies layout params during inflation; attachToParent true with a null parent makes addView
   * throw.
   */
  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is reported: if asGuestButton, authenticated_group and
   * authenticatedOptions resolve but conceal_display_name_button does not, the break leaves id at
   * that fourth id and later views are never searched.
   */
  @NonNull
  public static FragmentStepPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.asGuestButton;
      Button asGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (asGuestButton == null) {
        break missingId;
      }

      id = R.id.authenticated_group;
      Group authenticatedGroup = ViewBindings.findChildViewById(rootView, id);
      if (authenticatedGroup == null) {
        break missingId;
      }

      id = R.id.authenticatedOptions;
      Barrier authenticatedOptions = ViewBindings.findChildViewById(rootView, id);
      if (authenticatedOptions == null) {
        break missingId;
      }

      id = R.id.conceal_display_name_button;
      Button concealDisplayNameButton = ViewBindings.findChildViewById(rootView, id);
      if (concealDisplayNameButton == null) {
        break missingId;
      }

      // No lookup is needed because the root is the content view; a root of any class other than
      // ScrollView throws ClassCastException here, not the missing-view exception.
      ScrollView content = (ScrollView) rootView;

      // id is reassigned before each lookup so that a break at any later point reports the view
      // that was actually missing, not an earlier one.
      id = R.id.disclosure;
      TextView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.disclosure_bubble_layout;
      BubbleLayout disclosureBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclosureBubbleLayout == null) {
        break missingId;
      }

      id = R.id.disclosure_layout;
      FrameLayout disclosureLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclosureLayout == null) {
        break missingId;
      }

      id = R.id.disclosure_with_identity;
      TextView disclosureWithIdentity = ViewBindings.findChildViewById(rootView, id);
      if (disclosureWithIdentity == null) {
        break missingId;
      }

      id = R.id.guestReportingDetails;
      TextView guestReportingDetails = ViewBindings.findChildViewById(rootView, id);
      if (guestReportingDetails == null) {
        break missingId;
      }

      id = R.id.noUserState;
      LinearLayout noUserState = ViewBindings.findChildViewById(rootView, id);
      if (noUserState == null) {
        break missingId;
      }

      id = R.id.orSeparator;
      TextView orSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orSeparator == null) {
        break missingId;
      }

      id = R.id.reveal_display_name_button;
      Button revealDisplayNameButton = ViewBindings.findChildViewById(rootView, id);
      if (revealDisplayNameButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signed_in;
      TextView signedIn = ViewBindings.findChildViewById(rootView, id);
      if (signedIn == null) {
        break missingId;
      }

      id = R.id.signed_out;
      TextView signedOut = ViewBindings.findChildViewById(rootView, id);
      if (signedOut == null) {
        break missingId;
      }

      id = R.id.signinButton;
      Button signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      // Final lookup; getting past this check means all seventeen children resolved and
      // construction can proceed.
      id = R.id.submit_authenticated;
      Button submitAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (submitAuthenticated == null) {
        break missingId;
      }

      return new FragmentStepPersonalInfoBinding((ScrollView) rootView, asGuestButton,
          authenticatedGroup, authenticatedOptions, concealDisplayNameButton, content, disclosure,
          disclosureBubbleLayout, disclosureLayout, disclosureWithIdentity, guestReportingDetails,
          noUserState, orSeparator, revealDisplayNameButton, signUpButton, signedIn, signedOut,
          signinButton, submitAuthenticated);
    }
    // Runs only after a break; getResourceName converts the id of the failed lookup into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
