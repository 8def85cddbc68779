/*
 * Gives typed access to the progress bar and web view of the frag_webview_layout layout, which is
 * rooted in a FrameLayout. Both inflate overloads end in bind, which finds progress_bar first and
 * webview second. A missing view stops the search and raises a NullPointerException carrying that
 * view's resource name.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private FragWebviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attachment, so the caller must
    // place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWebviewLayoutBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up, so after a break it identifies which view was
    // missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragWebviewLayoutBinding((FrameLayout) rootView, progressBar, webview);
    }
    // For example, if progress_bar is absent, webview is never looked up and the message names
    // progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
