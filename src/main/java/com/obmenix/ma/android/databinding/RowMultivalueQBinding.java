/*
 * Binds a LinearLayout row from R.layout.row_multivalue_q that pairs a CheckBox with a TextView.
 * inflate creates the tree, and bind finds the two children in order, checkbox first, before
 * building the binding through the private constructor.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class RowMultivalueQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox rowMultivalueCheckbox;

  @NonNull
  public final TextView rowMultivalueName;

  private RowMultivalueQBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rowMultivalueCheckbox, @NonNull TextView rowMultivalueName) {
    this.rootView = rootView;
    this.rowMultivalueCheckbox = rowMultivalueCheckbox;
    this.rowMultivalueName = rowMultivalueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultivalueQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the row gets parent layout parameters, then adds it to
   * parent only when asked; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static RowMultivalueQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multivalue_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultivalueQBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox then name, and the first null breaks out with id naming that view.
    // Example: if row_multivalue_checkbox exists but row_multivalue_name does not, the thrown
    // message carries the resource name of row_multivalue_name.
    missingId: {
      id = R.id.row_multivalue_checkbox;
      CheckBox rowMultivalueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rowMultivalueCheckbox == null) {
        break missingId;
      }

      id = R.id.row_multivalue_name;
      TextView rowMultivalueName = ViewBindings.findChildViewById(rootView, id);
      if (rowMultivalueName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowMultivalueQBinding((LinearLayout) rootView, rowMultivalueCheckbox,
          rowMultivalueName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
