/*
 * Declares a fragment-scoped Dagger subcomponent that injects SplashFrag using only the empty
 * SplashFragmentModule.
 */
package com.obmenix.ma.android.dagger.splash;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.boot.presentation.SplashFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {SplashFragmentModule.class})
public interface SplashFragmentComponent {

    void inject(SplashFrag splashFrag);

}
