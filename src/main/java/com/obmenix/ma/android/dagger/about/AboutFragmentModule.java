/*
 * Empty Dagger module, so the about subcomponent adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.about;

@dagger.Module()
public class AboutFragmentModule {
}
