/*
 * Dagger subcomponent, scoped per activity, that injects ReportActivity from the
 * ReportActivityModule bindings.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.report.ReportActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ReportActivityModule.class)
@PerActivity
public interface ReportActivityComponent {

    void inject(ReportActivity reportActivity);

    /**
     * Each call creates a stepper child component that can use this component's bindings.
     */
    ReportStepperComponent reportStepperComponent();
}
