/*
 * Declares the activity-scoped subcomponent that injects dependencies into the issue-filter
 * activity and each of its filter fragments, with bindings taken from FilterIssuesActivityModule.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment;
import com.obmenix.base.issues.filter.fragments.FilterFragment;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment;

import dagger.Subcomponent;

/**
 * PerActivity means a binding with the same scope annotation is created once per instance of this
 * subcomponent, so the activity and fragments injected through one instance share it.
 */
@Subcomponent(modules = {FilterIssuesActivityModule.class})
@PerActivity
public interface FilterIssuesActivityComponent {

    void inject(FilterIssuesActivity activity);

    // Dagger picks an overload by the argument's static type, so a subclass passed as
    // FilterFragment gets only the members declared for the base type injected.
    void inject(FilterFragment fragment);

    void inject(StatusFilterFragment fragment);

    void inject(AssigneeFilterFragment fragment);

    void inject(GeographyFilterFragment fragment);

    void inject(DueDateFilterFragment fragment);

    void inject(CategoryFilterFragment fragment);

    void inject(ClosedFilterFragment fragment);

    void inject(CreatedFilterFragment fragment);
}
