/*
 * Shows a dialog that collects free text for flagging a request or a comment and passes it to a
 * listener. newInstance stores the flag type's enum name and the target id in the fragment
 * arguments, and the getters read them back when a button is pressed. onAttach picks the listener
 * before the dialog is built, and onCreateDialog keeps the input field that getMessage reads. The
 * flag button reports the id, type and text, while cancel, back or an outside touch call
 * onDismiss.
 */
package com.obmenix.ma.android.issues.commentActions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.obmenix.ma.android.R;

/**
 * Build instances through newInstance so the type and id live in the arguments Bundle, which the
 * fragment framework keeps across recreation.
 */
public class FlagDialog extends DialogFragment {
    public enum FlagType {
        Request,
        Comment
    }

    /**
     * Implemented by the parent fragment or, when there is none, the hosting activity.
     */
    public interface ActionsListener {
        void onIssueReport(int requestId, FlagType flagType, String flagBody);
        void onDismiss();
    }

    /**
     * Set in onAttach, so every button and cancel callback assumes attachment has already
     * happened.
     */
    private ActionsListener actionsListener;

    // dialogInput exists as a member so the parent can read its value after a flag button is pressed
    private EditText dialogInput = null;

    /**
     * Stores type.name(), and getResourceType turns it back with valueOf, so renaming a FlagType
     * constant changes what is stored.
     */
    static public FlagDialog newInstance(FlagType type, int typeId) {
        FlagDialog flagDialog = new FlagDialog();

        Bundle args = new Bundle();
        args.putString("resource_type", type.name());
        args.putInt("resource_id", typeId);
        flagDialog.setArguments(args);

        return flagDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment that does not implement ActionsListener makes this cast throw
        // ClassCastException; the activity is tried only when there is no parent fragment.
        actionsListener = (ActionsListener) getParentFragment();
        if (actionsListener == null) {
            actionsListener = (ActionsListener) getActivity();
        }
    }

    public FlagType getResourceType() {
        // With no arguments, valueOf receives null and throws instead of returning a default.
        return FlagDialog.FlagType.valueOf(getArguments() != null ? getArguments().getString("resource_type") : null);
    }

    public int getResourceId() {
        // Returns 0 both when there are no arguments and when the "resource_id" key is missing,
        // because getInt defaults to 0.
        return getArguments() != null ? getArguments().getInt("resource_id") : 0;
    }

    public String getMessage() {
        // dialogInput is assigned only in onCreateDialog, so calling this before the dialog is
        // created throws NullPointerException.
        return dialogInput.getText().toString();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Covers the back button and touches outside the dialog, which cancel the dialog rather
        // than clicking a button.
        actionsListener.onDismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The form layout is inflated with no parent because AlertDialog attaches it through
        // setView.
        View customTitle = inflater.inflate(R.layout.dialog_form, null);
        dialogInput = customTitle.findViewById(R.id.dialog_input);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(customTitle)
                .setTitle(R.string.flag_title)
                .setMessage(R.string.flag_body)
                .setPositiveButton(R.string.alert_flag, (d, id) -> {
                            // Id, type and text are read when the button is clicked, so the
                            // listener gets whatever the user typed at that moment.
                            actionsListener.onIssueReport(getResourceId(), getResourceType(), getMessage());
                            // discard this dialog
                            d.dismiss();
                        }
                )
                .setNegativeButton(R.string.alert_cancel,(d, id) -> {
                            // discard this dialog
                            d.dismiss();
                            // A button click dismisses without cancelling, so onCancel does not
                            // fire here and the listener has to be told directly.
                            actionsListener.onDismiss();
                        }
                );

        return builder.create();
    }
}
