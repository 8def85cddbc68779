/*
 * Per-activity Dagger subcomponent that uses BootActivityModule's bindings to inject fields into a
 * BootActivity.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {BootActivityModule.class})
public interface BootActivityComponent {
    void inject(BootActivity activity);
}
