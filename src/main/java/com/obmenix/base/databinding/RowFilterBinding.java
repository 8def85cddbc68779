/*
 * Wraps R.layout.row_filter, a FrameLayout root holding a TextView with id row_title. inflate
 * builds the view tree, and bind finds that one child, throwing with its resource name if it is
 * absent. The root view itself fills both rootView and rowBackground.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class RowFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rowBackground;

    @NonNull
    public final TextView rowTitle;

    private RowFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rowBackground,
            @NonNull TextView rowTitle) {
        this.rootView = rootView;
        this.rowBackground = rowBackground;
        this.rowTitle = rowTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

@NonNull
public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

        }

@NonNull
public static RowFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {

@NonNull
        View root = inflater.inflate(R.layout.row_filter, parent, false);

        // The inflater never attaches, so this adds the view by hand; parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {

        parent.addView(root);
        }

        return bind(root);
        }

@NonNull
public static RowFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
missingId:
        {

        // The root is cast rather than looked up, so rowBackground can never be missing; a root
        // that is not a FrameLayout throws ClassCastException before any lookup.
        FrameLayout rowBackground = (FrameLayout) rootView;

        // Only this lookup can break out of the block, so a failure always reports row_title.
        id = R.id.row_title;

        TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
        if (rowTitle == null) {

        break missingId;
        }

        // The same object is passed twice, so getRoot() and rowBackground return one view.
        return new RowFilterBinding(rowBackground, rowBackground,
            rowTitle);
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
