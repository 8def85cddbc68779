/*
 * Declares no provider methods, so it contributes no bindings to the help subcomponent.
 */
package com.obmenix.ma.android.dagger.help;

@dagger.Module
public class HelpFragmentModule {
}
