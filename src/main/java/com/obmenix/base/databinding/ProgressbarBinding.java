/*
 * Wraps R.layout.progressbar, whose FrameLayout root is the only bound view: inflate builds the
 * view and bind wraps the root itself, with no child lookups.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class ProgressbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout progressbar;

    private ProgressbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressbar) {
        this.rootView = rootView;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

@NonNull
public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

        }

@NonNull
public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {

@NonNull
        View root = inflater.inflate(R.layout.progressbar, parent, false);

        // The inflater never attaches, so this adds the view by hand; attachToParent true needs a
        // non-null parent.
        if (attachToParent) {

        parent.addView(root);
        }

        return bind(root);
        }

@NonNull
public static ProgressbarBinding bind(@NonNull View rootView) {

        // The explicit check gives a NullPointerException naming rootView instead of failing later
        // in the cast.
        if (rootView == null) {

        throw new NullPointerException("rootView");
        }

        // rootView and progressbar end up as the same FrameLayout object; a root of any other type
        // throws ClassCastException here.
        FrameLayout progressbar = (FrameLayout) rootView;

        return new ProgressbarBinding(progressbar, progressbar);
        }
}
