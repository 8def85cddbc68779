/*
 * Binds the field_number layout, whose single EditText is exposed as fieldNumber. inflate adds the
 * layout's content directly into the caller's parent and then binds that parent, so the root here
 * is the parent. bind can also be called on any existing view tree that contains the EditText.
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

public final class FieldNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldNumber;

  private FieldNumberBinding(@NonNull View rootView, @NonNull EditText fieldNumber) {
    this.rootView = rootView;
    this.fieldNumber = fieldNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the content to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.field_number, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.field_number;
      EditText fieldNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldNumber == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so getRoot returns whatever view bind received.
      return new FieldNumberBinding(rootView, fieldNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
