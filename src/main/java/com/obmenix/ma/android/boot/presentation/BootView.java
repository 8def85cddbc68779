/*
 * View contract for the boot screen, with a single callback that shows the default location.
 */
package com.obmenix.ma.android.boot.presentation;

public interface BootView
{
    void showDefaultLocation();
}
