package com.obmenix.base.api.objects;

public class Features {
    private boolean noticesEnabled;

    public Features( )
    {
        noticesEnabled = true;
    }

    public Features(boolean enabledOptions)
    {
        this.noticesEnabled = enabledOptions;
    }

    public boolean isNoticesEnabled() {
        return noticesEnabled;
    }
}
