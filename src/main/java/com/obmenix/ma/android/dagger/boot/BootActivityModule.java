/*
 * Binds three per-activity objects for the boot screen, using the activity this module was built
 * with and dependencies shared with the wider graph. The interactor is put together from six
 * injected collaborators, among them the preferences bound under the mobile_config_options name.
 * The display service and the snackbar helper both wrap the stored activity. Every binding is
 * PerActivity, so one instance serves the component for as long as it lives.
 */
package com.obmenix.ma.android.dagger.boot;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractorImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class BootActivityModule {

    /**
     * Captured at construction, so each activity needs its own module, because the display service
     * and snackbar helper wrap this reference.
     */
    private final Activity activity;

    public BootActivityModule (Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    BootApplicationInteractor provideBootApplicationInteractor(EventTracker eventTracker, PlaceProvider placeProvider, ScfDiscoveryRepo scfDiscoveryRepo,
                                                               ApplicationConfigRepository applicationConfigRepository,
                                                               @Named("mobile_config_options") SharedPreferences sharedPreferences,
                                                               OptionsProvider optionsProvider) {
        return new BootApplicationInteractorImpl (eventTracker, placeProvider, scfDiscoveryRepo,
                applicationConfigRepository, sharedPreferences, optionsProvider );
    }

    /**
     * expose the display service, one per activity
     */
    @PerActivity
    @Provides public DisplayService providesDisplayService() {
        return new DisplayService(activity);
    }

    @PerActivity
    @Provides public SnackbarUtil providesSnackbarUtil() {
        return new SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content);
    }

}
