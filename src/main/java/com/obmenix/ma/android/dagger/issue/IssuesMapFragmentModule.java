/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package com.obmenix.ma.android.dagger.issue;

import dagger.Module;

@Module
public class IssuesMapFragmentModule {

    public IssuesMapFragmentModule() {
    }
}
