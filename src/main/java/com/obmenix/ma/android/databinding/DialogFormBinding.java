/*
 * Binds the dialog_form layout, whose FrameLayout root contains an EditText input and a
 * LinearLayout panel, to typed fields. inflate builds the tree detached from parent, adds it only
 * when asked, then hands it to bind. bind looks up both views in a fixed order and throws with the
 * resource name of the first one missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class DialogFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final LinearLayout dialogPanel;

  private DialogFormBinding(@NonNull FrameLayout rootView, @NonNull EditText dialogInput,
      @NonNull LinearLayout dialogPanel) {
    this.rootView = rootView;
    this.dialogInput = dialogInput;
    this.dialogPanel = dialogPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and attaching is done separately below, which is
    // why the one-argument inflate can pass null and false.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_input;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      // Lookups run in order and reuse id. If the input exists but the panel does not, id ends as
      // R.id.dialog_panel and the exception names that entry.
      id = R.id.dialog_panel;
      LinearLayout dialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPanel == null) {
        break missingId;
      }

      return new DialogFormBinding((FrameLayout) rootView, dialogInput, dialogPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
