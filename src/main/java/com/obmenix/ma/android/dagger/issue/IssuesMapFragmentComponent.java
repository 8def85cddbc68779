/*
 * Dagger subcomponent under the PerFragment scope that injects an IssuesMapFrag. It combines
 * FragmentModule with IssuesMapFragmentModule, which adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {FragmentModule.class, IssuesMapFragmentModule.class})
public interface IssuesMapFragmentComponent {
    void inject(IssuesMapFrag f);
}
