/*
 * Wraps R.layout.row_error in typed fields. inflate builds the LinearLayout root and passes it to
 * bind, which looks up the row_err_btn_account Button and the row_err_textview TextView by id. It
 * then builds the binding, or throws naming the first id that is missing. Fields are final and set
 * only in the private constructor, so instances come only from inflate or bind.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class RowErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button rowErrBtnAccount;

    @NonNull
    public final TextView rowErrTextview;

    private RowErrorBinding(@NonNull LinearLayout rootView, @NonNull Button rowErrBtnAccount,
            @NonNull TextView rowErrTextview) {
        this.rootView = rootView;
        this.rowErrBtnAccount = rowErrBtnAccount;
        this.rowErrTextview = rowErrTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

@NonNull
public static RowErrorBinding inflate(@NonNull LayoutInflater inflater) {

        // With a null parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);

        }

@NonNull
public static RowErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {

// Passing parent while not attaching lets the inflater build layout params for parent without
// adding the view yet.
@NonNull
        View root = inflater.inflate(R.layout.row_error, parent, false);

        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {

        parent.addView(root);
        }

        return bind(root);
        }

@NonNull
public static RowErrorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
// A break leaves id at the lookup that failed; for example, if row_err_textview is absent, the
// button lookup succeeds, id becomes R.id.row_err_textview, and that name goes into the exception.
missingId:
        {
        id = R.id.row_err_btn_account;
        Button rowErrBtnAccount = ViewBindings.findChildViewById(rootView, id);
        if (rowErrBtnAccount == null) {
        break missingId;
        }

        id = R.id.row_err_textview;
        TextView rowErrTextview = ViewBindings.findChildViewById(rootView, id);
        if (rowErrTextview == null) {
        break missingId;
        }

        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new RowErrorBinding((LinearLayout) rootView, rowErrBtnAccount, rowErrTextview);
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
