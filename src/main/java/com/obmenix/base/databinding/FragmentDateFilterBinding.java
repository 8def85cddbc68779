/*
 * Binds the fragment_date_filter layout, a ConstraintLayout holding apply, clear, today and
 * seven-day buttons, start and end date cards with their text views, and two header texts. inflate
 * builds the tree and passes its root to bind, which resolves the ten children one by one in
 * alphabetical ID order and returns them in a single holder. The first child not found stops the
 * process with a NullPointerException naming its resource, so a partly bound holder is never
 * returned.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class FragmentDateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView customHeader;

  @NonNull
  public final CardView endDate;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView requestHeader;

  @NonNull
  public final Button sevenDayButton;

  @NonNull
  public final CardView startDate;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Button todayButton;

  /**
   * Takes the root plus all ten children in the same order as the fields. It is private, so
   * callers go through inflate or bind.
   */
  private FragmentDateFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull Button clear, @NonNull TextView customHeader, @NonNull CardView endDate,
      @NonNull TextView endText, @NonNull TextView requestHeader, @NonNull Button sevenDayButton,
      @NonNull CardView startDate, @NonNull TextView startText, @NonNull Button todayButton) {
    this.rootView = rootView;
    this.apply = apply;
    this.clear = clear;
    this.customHeader = customHeader;
    this.endDate = endDate;
    this.endText = endText;
    this.requestHeader = requestHeader;
    this.sevenDayButton = sevenDayButton;
    this.startDate = startDate;
    this.startText = startText;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ten lookups, id always holds the ID of the lookup just tried. For example, a layout
    // lacking seven_day_button breaks after six views were found and reports seven_day_button.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.custom_header;
      TextView customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.end_date;
      CardView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.request_header;
      TextView requestHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.seven_day_button;
      Button sevenDayButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayButton == null) {
        break missingId;
      }

      id = R.id.start_date;
      CardView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.today_button;
      Button todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentDateFilterBinding((ConstraintLayout) rootView, apply, clear, customHeader,
          endDate, endText, requestHeader, sevenDayButton, startDate, startText, todayButton);
    }
    // getResourceName gives the package:type/entry form, which is more useful than the raw integer
    // in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
