/*
 * Gives typed access to the activity_webview layout: a WebView, plus an included toolbar exposed
 * as its own MainToolbarBinding. inflate builds the tree and hands the root to bind. bind finds
 * web_activity_webview and then webviewActivityToolbar by id, and throws naming the first one that
 * is absent. The root must be a CoordinatorLayout for the final cast to succeed.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.databinding.MainToolbarBinding;
import com.obmenix.ma.android.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView webActivityWebview;

  /**
   * Wrapper for the included toolbar view, built by MainToolbarBinding.bind only after that view
   * has been found.
   */
  @NonNull
  public final MainToolbarBinding webviewActivityToolbar;

  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView webActivityWebview, @NonNull MainToolbarBinding webviewActivityToolbar) {
    this.rootView = rootView;
    this.webActivityWebview = webActivityWebview;
    this.webviewActivityToolbar = webviewActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done by hand below, so
    // bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_activity_webview;
      WebView webActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (webActivityWebview == null) {
        break missingId;
      }

      id = R.id.webviewActivityToolbar;
      View webviewActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewActivityToolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_webviewActivityToolbar = MainToolbarBinding.bind(webviewActivityToolbar);

      // The root is cast only here, after both lookups, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-view error.
      return new ActivityWebviewBinding((CoordinatorLayout) rootView, webActivityWebview,
          binding_webviewActivityToolbar);
    }
    // For example, if the WebView is found but the toolbar is not, id is
    // R.id.webviewActivityToolbar when the block is left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
