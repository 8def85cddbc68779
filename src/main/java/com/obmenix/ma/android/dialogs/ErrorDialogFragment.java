/*
 * Fragment that shows a Dialog built elsewhere: setDialog stores it and onCreateDialog returns
 * that same object.
 */
package com.obmenix.ma.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog mDialog;

    public ErrorDialogFragment() {
        super();
        mDialog = null;
        // Retaining the instance keeps mDialog across configuration changes; if setDialog was
        // never called, onCreateDialog returns null.
        setRetainInstance(true);
    }

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }
}
