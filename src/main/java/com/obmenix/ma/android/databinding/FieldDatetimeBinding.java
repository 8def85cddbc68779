/*
 * Binds the field_datetime layout to typed fields: a TableLayout, two TableRows, two ImageButtons
 * and two TextViews. Unlike a detached inflate, inflate here adds the layout's content straight
 * into the given parent and binds against that parent. As a result, the binding's root is the
 * caller's ViewGroup and not a new view. bind checks seven ids in a fixed order and throws at the
 * first one it cannot find, so a returned binding has every field set.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FieldDatetimeBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton qDateBtn;

  @NonNull
  public final TableRow qDateRow;

  @NonNull
  public final TextView qDateSelection;

  @NonNull
  public final TableLayout qDatetime;

  @NonNull
  public final ImageButton qTimeBtn;

  @NonNull
  public final TableRow qTimeRow;

  @NonNull
  public final TextView qTimeSelection;

  private FieldDatetimeBinding(@NonNull View rootView, @NonNull ImageButton qDateBtn,
      @NonNull TableRow qDateRow, @NonNull TextView qDateSelection,
      @NonNull TableLayout qDatetime, @NonNull ImageButton qTimeBtn, @NonNull TableRow qTimeRow,
      @NonNull TextView qTimeSelection) {
    this.rootView = rootView;
    this.qDateBtn = qDateBtn;
    this.qDateRow = qDateRow;
    this.qDateSelection = qDateSelection;
    this.qDatetime = qDatetime;
    this.qTimeBtn = qTimeBtn;
    this.qTimeRow = qTimeRow;
    this.qTimeSelection = qTimeSelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with a message
    // naming the argument instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why the next line
    // binds parent itself rather than a returned view.
    inflater.inflate(R.layout.field_datetime, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldDatetimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. For
    // example, if both date views are found but q_date_selection is absent, the message names
    // q_date_selection and no later id is searched.
    missingId: {
      id = R.id.q_date_btn;
      ImageButton qDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (qDateBtn == null) {
        break missingId;
      }

      id = R.id.q_date_row;
      TableRow qDateRow = ViewBindings.findChildViewById(rootView, id);
      if (qDateRow == null) {
        break missingId;
      }

      id = R.id.q_date_selection;
      TextView qDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (qDateSelection == null) {
        break missingId;
      }

      id = R.id.q_datetime;
      TableLayout qDatetime = ViewBindings.findChildViewById(rootView, id);
      if (qDatetime == null) {
        break missingId;
      }

      id = R.id.q_time_btn;
      ImageButton qTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (qTimeBtn == null) {
        break missingId;
      }

      id = R.id.q_time_row;
      TableRow qTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (qTimeRow == null) {
        break missingId;
      }

      id = R.id.q_time_selection;
      TextView qTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (qTimeSelection == null) {
        break missingId;
      }

      // The root is passed through without a cast, since any View may serve as the root here.
      return new FieldDatetimeBinding(rootView, qDateBtn, qDateRow, qDateSelection, qDatetime,
          qTimeBtn, qTimeRow, qTimeSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
