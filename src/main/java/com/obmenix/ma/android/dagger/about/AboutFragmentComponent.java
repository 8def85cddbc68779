/*
 * Per-fragment Dagger subcomponent that draws bindings from AboutFragmentModule and injects
 * members into an AboutFrag.
 */
package com.obmenix.ma.android.dagger.about;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.about.AboutFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {AboutFragmentModule.class})
public interface AboutFragmentComponent {
    void inject(AboutFrag frag);
}
