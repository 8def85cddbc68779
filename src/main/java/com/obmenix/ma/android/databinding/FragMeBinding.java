/*
 * Holds typed references to the views of the frag_me layout: a CoordinatorLayout root with a
 * header, membership rows, a tab layout with a view pager, and an embedded profile login layout.
 * Callers either call inflate, which builds the view tree and passes its root to bind, or call
 * bind on a view that is already inflated. bind looks up every required child id in a fixed order
 * and builds an instance only when all of them are found. Otherwise it throws, naming the first id
 * that is missing. All fields are final and are set once in the constructor.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class FragMeBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is private, so callers reach it only through getRoot,
   * which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final TextView currentMembership;

  @NonNull
  public final ImageView currentMembershipChevron;

  @NonNull
  public final FrameLayout currentMembershipContainer;

  @NonNull
  public final Group currentMembershipGroup;

  @NonNull
  public final TextView currentMembershipTitle;

  @NonNull
  public final TextView manageAccount;

  @NonNull
  public final ConstraintLayout meHeader;

  @NonNull
  public final RoundedImageView meIconUser;

  @NonNull
  public final StyledTextView meNameText;

  @NonNull
  public final ViewPager meStatsViewpager;

  @NonNull
  public final TabLayout meTabLayout;

  @NonNull
  public final TextView meUserEmail;

  /**
   * This is a nested binding for the included profile layout rather than a raw View, so that
   * layout's own children are reachable through this object's fields.
   */
  @NonNull
  public final ProfileLoginBinding profileView;

  @NonNull
  public final FrameLayout topDivider;

  /**
   * The constructor is private so that instances come only from bind, which has checked that every
   * argument was found in the layout.
   */
  private FragMeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomDivider,
      @NonNull TextView currentMembership, @NonNull ImageView currentMembershipChevron,
      @NonNull FrameLayout currentMembershipContainer, @NonNull Group currentMembershipGroup,
      @NonNull TextView currentMembershipTitle, @NonNull TextView manageAccount,
      @NonNull ConstraintLayout meHeader, @NonNull RoundedImageView meIconUser,
      @NonNull StyledTextView meNameText, @NonNull ViewPager meStatsViewpager,
      @NonNull TabLayout meTabLayout, @NonNull TextView meUserEmail,
      @NonNull ProfileLoginBinding profileView, @NonNull FrameLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.currentMembership = currentMembership;
    this.currentMembershipChevron = currentMembershipChevron;
    this.currentMembershipContainer = currentMembershipContainer;
    this.currentMembershipGroup = currentMembershipGroup;
    this.currentMembershipTitle = currentMembershipTitle;
    this.manageAccount = manageAccount;
    this.meHeader = meHeader;
    this.meIconUser = meIconUser;
    this.meNameText = meNameText;
    this.meStatsViewpager = meStatsViewpager;
    this.meTabLayout = meTabLayout;
    this.meUserEmail = meUserEmail;
    this.profileView = profileView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This passes false to the inflater even when attaching, so the parent only supplies the
    // root's layout params; addView below does the attaching after inflation.
    View root = inflater.inflate(R.layout.frag_me, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id that
    // failed, for use in the error message below.
    int id;
    // Each lookup below breaks out of this block when it gets null, so reaching the return at the
    // end means every required view was found.
    missingId: {
      id = R.id.bottom_divider;
      FrameLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.current_membership;
      TextView currentMembership = ViewBindings.findChildViewById(rootView, id);
      if (currentMembership == null) {
        break missingId;
      }

      id = R.id.current_membership_chevron;
      ImageView currentMembershipChevron = ViewBindings.findChildViewById(rootView, id);
      if (currentMembershipChevron == null) {
        break missingId;
      }

      id = R.id.current_membership_container;
      FrameLayout currentMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentMembershipContainer == null) {
        break missingId;
      }

      id = R.id.current_membership_group;
      Group currentMembershipGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentMembershipGroup == null) {
        break missingId;
      }

      id = R.id.current_membership_title;
      TextView currentMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentMembershipTitle == null) {
        break missingId;
      }

      id = R.id.manageAccount;
      TextView manageAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageAccount == null) {
        break missingId;
      }

      id = R.id.me_header;
      ConstraintLayout meHeader = ViewBindings.findChildViewById(rootView, id);
      if (meHeader == null) {
        break missingId;
      }

      id = R.id.me_icon_user;
      RoundedImageView meIconUser = ViewBindings.findChildViewById(rootView, id);
      if (meIconUser == null) {
        break missingId;
      }

      id = R.id.me_name_text;
      StyledTextView meNameText = ViewBindings.findChildViewById(rootView, id);
      if (meNameText == null) {
        break missingId;
      }

      id = R.id.me_stats_viewpager;
      ViewPager meStatsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (meStatsViewpager == null) {
        break missingId;
      }

      id = R.id.me_tab_layout;
      TabLayout meTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (meTabLayout == null) {
        break missingId;
      }

      id = R.id.me_user_email;
      TextView meUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (meUserEmail == null) {
        break missingId;
      }

      id = R.id.profile_view;
      // This is looked up as a plain View because it is the root of an included layout.
      // ProfileLoginBinding.bind then resolves that layout's own children.
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      ProfileLoginBinding binding_profileView = ProfileLoginBinding.bind(profileView);

      id = R.id.top_divider;
      FrameLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException, after every lookup has already succeeded.
      return new FragMeBinding((CoordinatorLayout) rootView, bottomDivider, currentMembership,
          currentMembershipChevron, currentMembershipContainer, currentMembershipGroup,
          currentMembershipTitle, manageAccount, meHeader, meIconUser, meNameText, meStatsViewpager,
          meTabLayout, meUserEmail, binding_profileView, topDivider);
    }
    // For example, if me_tab_layout is absent, id holds R.id.me_tab_layout and getResourceName
    // turns it into a package:type/name string. The exception message ends with that name, and the
    // lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
