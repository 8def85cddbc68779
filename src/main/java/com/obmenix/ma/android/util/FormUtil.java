/*
 * Hides the soft keyboard when the user touches anywhere outside a text field. setupUI walks a
 * view tree depth-first and attaches one touch listener to every view that is not an EditText.
 * That listener calls hideKeyboard with the touched view, which closes the keyboard through the
 * view's window token.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class FormUtil {

    static public void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager)view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    //touch listener that hides the virtual keyboard

    private static View.OnTouchListener getListener(){
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FormUtil.hideKeyboard(v);
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs after the keyboard is hidden.
                return false;
            }
        };
    }

    public static void setupUI(View v, View.OnTouchListener listener) {

        // A null listener is replaced once, at the top-level call, and that instance is passed
        // down the recursion, so the whole tree shares one listener.
        if(listener == null){
            listener = getListener();
        }

        // EditText views get no listener, so touching a field does not close the keyboard it
        // opens.
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(listener);
        }

        //If a layout container, iterate over children and seed recursion
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                setupUI(innerView, listener);
            }
        }

    }


}
