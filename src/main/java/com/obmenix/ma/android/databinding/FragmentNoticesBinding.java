/*
 * Binds the notices screen, whose root CoordinatorLayout holds two included layouts: one for the
 * logged-in state and one for the login prompt. bind finds each included root by id and wraps it
 * in its own binding. The logged-in side then looks up its empty-list and loaded-items layouts
 * through FragmentNoticesLoggedInBinding.bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentNoticesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentNoticesLoggedInBinding fragmentNoticesLoggedIn;

  @NonNull
  public final NoticesLoginBinding noticesLogin;

  private FragmentNoticesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentNoticesLoggedInBinding fragmentNoticesLoggedIn,
      @NonNull NoticesLoginBinding noticesLogin) {
    this.rootView = rootView;
    this.fragmentNoticesLoggedIn = fragmentNoticesLoggedIn;
    this.noticesLogin = noticesLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned view is the layout root that bind
    // expects. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fragment_notices_logged_in;
      View fragmentNoticesLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNoticesLoggedIn == null) {
        break missingId;
      }
      // This nested bind runs before the login lookup. A view missing inside the logged-in layout
      // is therefore reported with its own id first, ahead of notices_login.
      FragmentNoticesLoggedInBinding binding_fragmentNoticesLoggedIn = FragmentNoticesLoggedInBinding.bind(fragmentNoticesLoggedIn);

      id = R.id.notices_login;
      View noticesLogin = ViewBindings.findChildViewById(rootView, id);
      if (noticesLogin == null) {
        break missingId;
      }
      NoticesLoginBinding binding_noticesLogin = NoticesLoginBinding.bind(noticesLogin);

      return new FragmentNoticesBinding((CoordinatorLayout) rootView, binding_fragmentNoticesLoggedIn,
          binding_noticesLogin);
    }
    // For example, a missing login include gives a message ending in ":id/notices_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
