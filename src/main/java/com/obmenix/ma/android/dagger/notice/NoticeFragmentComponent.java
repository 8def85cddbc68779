/*
 * Fragment-scoped subcomponent that injects NoticesFragment. Through its nested module, it also
 * adds NoticeViewModel to a ViewModel map keyed by class.
 */
package com.obmenix.ma.android.dagger.notice;

import androidx.lifecycle.ViewModel;

import com.obmenix.base.dagger.common.ViewModelKey;
import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.notices.NoticeViewModel;
import com.obmenix.ma.android.notices.NoticesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.IntoMap;

/**
 * Dagger Subcomponent Interface
 */
@PerFragment
@Subcomponent(
    modules = {
        NoticeFragmentComponent.NoticeFragmentModule.class
    }
)
public interface NoticeFragmentComponent {
    void inject(NoticesFragment fragment);

    @Module
    public interface NoticeFragmentModule {
        /**
         * Binds with IntoMap contributes one map entry keyed by NoticeViewModel.class. The
         * parameter's own binding supplies the value, so no method body is needed.
         */
        @Binds
        @IntoMap
        @ViewModelKey(NoticeViewModel.class)
        ViewModel bindMyViewModel(NoticeViewModel viewModel);
    }
}
