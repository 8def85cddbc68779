/*
 * Empty Dagger module listed by the splash subcomponent; it declares no bindings.
 */
package com.obmenix.ma.android.dagger.splash;

import dagger.Module;

@Module
public class SplashFragmentModule {

}
