// Stand-in for Google Places' AutocompleteActivityMode (see api/Places.java): how the autocomplete screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * Places also defines FULLSCREEN, which this stub leaves out.
     */
    OVERLAY
}
