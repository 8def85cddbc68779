/*
 * Holds feature switches for the app; notices are enabled by default unless a flag is passed in.
 */
package com.obmenix.base.api.objects;

public class Features {
    private boolean noticesEnabled;

    public Features( )
    {
        noticesEnabled = true;
    }

    public Features(boolean noticesEnabled)
    {
        this.noticesEnabled = noticesEnabled;
    }

    public boolean isNoticesEnabled() {
        return noticesEnabled;
    }
}
