/*
 * Checked exception for place-picker failures, declared by PlacePickerService.getIntent; each
 * constructor passes its arguments to Exception unchanged.
 */
package com.obmenix.ma.android.placepicker;

public class PlacePickerException extends Exception {
    public PlacePickerException() {
    }

    public PlacePickerException(String message) {
        super(message);
    }

    public PlacePickerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PlacePickerException(Throwable cause) {
        super(cause);
    }
}
