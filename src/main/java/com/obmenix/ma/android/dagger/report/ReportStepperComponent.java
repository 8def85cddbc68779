/*
 * Dagger subcomponent, scoped per fragment, that injects the six report step classes. It declares
 * no modules, so every step dependency must come from the parent ReportActivityComponent or a
 * component above it.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.report.DetailsStep;
import com.obmenix.ma.android.report.DuplicateIssueStep;
import com.obmenix.ma.android.report.ImageStep;
import com.obmenix.ma.android.report.LocationStep;
import com.obmenix.ma.android.report.PersonalInformationStep;
import com.obmenix.ma.android.report.RequestCategoryStep;

import dagger.Subcomponent;

@Subcomponent
@PerFragment
public interface ReportStepperComponent {

    /**
     * Each inject overload fills that step's injected members, and Java picks the overload by the
     * argument's static type.
     */
    void inject(RequestCategoryStep requestCategoryStep);

    void inject(LocationStep locationStep);

    void inject(DetailsStep detailsStep);

    void inject(ImageStep imageStep);

    void inject(PersonalInformationStep personalInformationStep);

    void inject(DuplicateIssueStep duplicateIssueStep);

}
