package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obmenix.ma.android.R;

public final class ContentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager reportStepperPager;

  private ContentReportBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager reportStepperPager) {
    this.rootView = rootView;
    this.reportStepperPager = reportStepperPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below so bind gets the inflated root.
    View root = inflater.inflate(R.layout.content_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.report_stepper_pager;
      ViewPager reportStepperPager = ViewBindings.findChildViewById(rootView, id);
      if (reportStepperPager == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a FrameLayout, even when the pager was
      // found.
      return new ContentReportBinding((FrameLayout) rootView, reportStepperPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
