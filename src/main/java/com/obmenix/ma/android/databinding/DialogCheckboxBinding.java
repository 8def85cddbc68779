/*
 * Binds the dialog_checkbox layout, a FrameLayout root holding one CheckBox, to typed fields.
 * Callers either inflate, which builds the view tree and then calls bind, or call bind directly on
 * an existing tree. Both paths end in the same lookup, which throws if the checkbox cannot be
 * found.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class DialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox dialogCheckbox;

  private DialogCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox dialogCheckbox) {
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout parameters while
    // the view stays detached. Attaching happens on the next line only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code below still sees
    // id set to the view that was not found.
    missingId: {
      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogCheckboxBinding((FrameLayout) rootView, dialogCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
