/*
 * Binds the field_multiselect layout, which is a single LinearLayout, with no child lookups at
 * all. inflate builds it detached, attaches it only when asked, then calls bind. bind treats the
 * root view itself as the one exposed field.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FieldMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldMultiselect;

  private FieldMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldMultiselect) {
    this.rootView = rootView;
    this.fieldMultiselect = fieldMultiselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldMultiselectBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null would reach the constructor and
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fieldMultiselect and the root are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout fieldMultiselect = (LinearLayout) rootView;

    return new FieldMultiselectBinding((LinearLayout) rootView, fieldMultiselect);
  }
}
