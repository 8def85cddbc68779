/*
 * Binds the field_text layout, exposing its one EditText as fieldText. inflate places the layout's
 * content inside the caller's parent and binds that parent, so getRoot returns the parent. bind
 * alone works on any view tree that contains the field.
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

public final class FieldTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldText;

  private FieldTextBinding(@NonNull View rootView, @NonNull EditText fieldText) {
    this.rootView = rootView;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming it, since the annotation alone is
    // not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.field_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.field_text;
      EditText fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      return new FieldTextBinding(rootView, fieldText);
    }
    // Reached only when the lookup broke out, with id holding R.id.field_text, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
