/*
 * Wraps the views of the R.layout.membership_picker_item layout in typed fields. inflate builds
 * the view tree and hands its root to bind, which finds each required child by id and builds the
 * binding. If a child is absent, bind throws with the name of the first id it could not find. The
 * root must be a LinearLayout, and all fields are final and set once in the private constructor.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class MembershipPickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView membershipListItemChecked;

    @NonNull
    public final TextView membershipListItemTitle;

    private MembershipPickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView membershipListItemChecked,
            @NonNull TextView membershipListItemTitle) {
        this.rootView = rootView;
        this.membershipListItemChecked = membershipListItemChecked;
        this.membershipListItemTitle = membershipListItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

@NonNull
public static MembershipPickerItemBinding inflate(@NonNull LayoutInflater inflater) {

        // Passes no parent, so the inflated root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);

        }

@NonNull
public static MembershipPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

@NonNull
        View root = inflater.inflate(R.layout.membership_picker_item, parent, false);

        // The inflate call above never attaches, so attaching is done here by hand; parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {

        parent.addView(root);
        }

        return bind(root);
        }

@NonNull
public static MembershipPickerItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
// Each failed lookup breaks out of this block with id still set to the view that was missing, so
// only the first missing id, in lookup order, is reported.
missingId:
        {
        id = R.id.membershipListItemChecked;
        ImageView membershipListItemChecked = ViewBindings.findChildViewById(rootView, id);
        if (membershipListItemChecked == null) {
        break missingId;
        }

        id = R.id.membershipListItemTitle;
        TextView membershipListItemTitle = ViewBindings.findChildViewById(rootView, id);
        if (membershipListItemTitle == null) {
        break missingId;
        }

        // The cast throws ClassCastException if the root is not a LinearLayout, even when both
        // children were found.
        return new MembershipPickerItemBinding((LinearLayout) rootView, membershipListItemChecked,
            membershipListItemTitle);
        }

        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
