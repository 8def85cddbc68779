/*
 * Serves app options, features and organization data from the repository's mobile config response.
 * Options and Features are read once and cached. If the response or the needed part is null, a
 * default object is built and cached too, so this instance will not see a later response.
 * Organization is read anew on each call and never cached.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.base.api.objects.Features;
import com.obmenix.base.api.objects.MobileAppConfigResponse;
import com.obmenix.base.api.objects.Options;
import com.obmenix.base.api.objects.Organization;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;

@PerApplication
public class OptionsProvider {

    private final ApplicationConfigRepository applicationConfigRepository;

    private Options cachedOptions;
    private Features cachedFeatures;

    public OptionsProvider(ApplicationConfigRepository applicationConfigRepository) {
        this.applicationConfigRepository = applicationConfigRepository;
    }

    public Options getOptions() {

        if (cachedOptions != null) {
            return cachedOptions;
        } else {
            MobileAppConfigResponse appConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();

            if ((appConfigResponse != null) && (appConfigResponse.getOptions() != null)) {
                cachedOptions = appConfigResponse.getOptions();
            } else {
                cachedOptions = new Options();
            }
            return cachedOptions;
        }
    }

    public Features getFeatures() {
        if (cachedFeatures != null) {
            return cachedFeatures;
        } else {
            MobileAppConfigResponse appConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();

            if ((appConfigResponse != null) && (appConfigResponse.getFeatures() != null)) {
                cachedFeatures = appConfigResponse.getFeatures();
            } else {
                cachedFeatures = new Features();
            }
            return cachedFeatures;
        }
    }

    public boolean isPlaceSearchEnabled() {
        // A null Boolean from the options means place search counts as enabled; both getOptions()
        // calls return the same cached object.
        if (getOptions().isPlaceSearchEnabled() != null) {
            return getOptions().isPlaceSearchEnabled();
        } else {
            return true;
        }
    }

    public boolean showOutsideZonesNotice() {
        return getOptions().showOutsideZonesNotice();
    }

    public Organization getOrganization() {
        MobileAppConfigResponse appConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();

        if ((appConfigResponse != null) && (appConfigResponse.getOrganization() != null)) {
            return appConfigResponse.getOrganization();
        } else {
            return new Organization();
        }
    }


    public String getHelpHtml() {
        return getOptions().getHelpHtml();
    }

    public boolean showRatingsprompt() {
        return getOptions().isRatingsPrompt();
    }

    /**
     * Goes through getOrganization, so a missing response or organization yields the name of a new
     * default Organization.
     */
    public String getOrganizationName() {
        return getOrganization().getName();
    }


}
