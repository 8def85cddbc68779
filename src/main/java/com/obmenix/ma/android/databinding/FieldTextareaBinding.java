/*
 * Binds the field_textarea layout, whose only looked-up view is an EditText exposed as
 * fieldTextarea. inflate puts the layout's content into the caller's parent and binds that parent,
 * so the binding's root is the caller's own view group.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FieldTextareaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldTextarea;

  private FieldTextareaBinding(@NonNull View rootView, @NonNull EditText fieldTextarea) {
    this.rootView = rootView;
    this.fieldTextarea = fieldTextarea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.field_textarea, parent);
    // bind receives parent rather than a new view because the inflater already attached the
    // content there. bind then searches under parent for the field.
    return bind(parent);
  }

  @NonNull
  public static FieldTextareaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.field_textarea;
      EditText fieldTextarea = ViewBindings.findChildViewById(rootView, id);
      if (fieldTextarea == null) {
        break missingId;
      }

      return new FieldTextareaBinding(rootView, fieldTextarea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the missing id, so the failure points at the
    // layout entry rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
