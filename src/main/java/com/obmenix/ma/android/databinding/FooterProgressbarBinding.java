/*
 * Binds the footer_progressbar layout, a LinearLayout root holding one ProgressBar, to typed
 * fields. inflate builds the tree detached from any parent, adds it only when attachToParent is
 * true, then calls bind. bind finds the ProgressBar or throws with its resource name.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FooterProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar footerProgressbar;

  private FooterProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar footerProgressbar) {
    this.rootView = rootView;
    this.footerProgressbar = footerProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footer_progressbar;
      // If the ProgressBar is absent, break skips the return and the code below throws a
      // NullPointerException naming the id.
      ProgressBar footerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FooterProgressbarBinding((LinearLayout) rootView, footerProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
