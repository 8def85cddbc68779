/*
 * Finishes app boot by loading the mobile app configuration and applying it. configurationComplete
 * stores the fetched config in ApplicationConfigRepository. onFetchMobileAppConfigSuccess then
 * saves any help HTML to SharedPreferences and installs the organization's default location as the
 * default place. It also makes that place current when no place is known yet.
 */
package com.obmenix.ma.android.boot.domain

import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.EventTracker.ProvidedLocationSource
import com.obmenix.base.api.objects.Organization
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.providers.OptionsProvider
import io.reactivex.Completable
import javax.inject.Named

class BootApplicationInteractorImpl(
    private val eventTracker: EventTracker,
    private val placeProvider: PlaceProvider,
    private val scfDiscoveryRepo: ScfDiscoveryRepo,
    private val applicationConfigRepository: ApplicationConfigRepository,
    @param:Named("mobile_config_options") private val sharedPreferences: SharedPreferences,
    private val optionsProvider: OptionsProvider)
  : BootApplicationInteractor {

  companion object {
    /**
     * Preference key under which the help HTML is saved.
     */
    private val HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt"
  }

  override fun configurationComplete(): Completable {
    // doOnSuccess runs the side effects first, then ignoreElement drops the fetched value, so
    // callers only see completion or the fetch error.
    return scfDiscoveryRepo.mobileAppConfig.value
        .doOnSuccess { mobileAppConfigResponse ->
          applicationConfigRepository.setMobileAppConfig(mobileAppConfigResponse)
          onFetchMobileAppConfigSuccess(mobileAppConfigResponse.organization)
        }
        .ignoreElement()
  }

  fun onFetchMobileAppConfigSuccess(organization: Organization) {
    val helpHtml = optionsProvider.helpHtml
    if (helpHtml != null) {
      sharedPreferences.edit().putString(HTML_HELP_TEXT_KEY, helpHtml).apply()
    }
    // defaultLocationPoint is read with !! whenever defaultLocation is set, so the two must be
    // present together.
    if (organization.defaultLocation != null) {
      val defaultPlace = Place(organization.defaultLocation,
          LatLng(organization.defaultLocationPoint!!.latitude, organization.defaultLocationPoint!!.longitude))
      placeProvider.setDefaultPlace(defaultPlace)

      // The config location replaces only an unknown place, and the CONFIG event is tracked before
      // the assignment.
      if (placeProvider.place.isUnknown) {
        eventTracker.trackPlaceViewLocationProvided(ProvidedLocationSource.CONFIG)
        placeProvider.place = defaultPlace
      }
    }
  }
}
