/*
 * Exposes a Draft through Kotlin property delegation, keeping it in memory and saving it as JSON
 * in a string preference from the scoped storage provider. The first read loads the stored JSON,
 * or builds a new draft at the starting location, and caches it. Later reads return the cache.
 * Writes go to storage only when the value differs from the cache.
 */
package com.obmenix.ma.android.data.report

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.location.Geo
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.providers.ScopedStorageProvider
import kotlin.reflect.KProperty

class DraftDelegateImpl(
    private val reportStorageProvider: ScopedStorageProvider,
    private val gson: Gson,
    private val placeProvider: PlaceProvider
) : DraftDelegate {

    /**
     * Holds whichever preference reportStorePreference fetched last.
     */
    lateinit var preference: Preference<String>

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Draft {

        // The stored value is read only on the first access, so later changes to the preference
        // are not seen here.
        return draftCache ?: newDraft().also {
            draftCache = it
        }
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Draft
    ) {
        // Equal drafts skip both the JSON encoding and the storage write.
        if (value != draftCache) {
            reportStorePreference().set(gson.toJson(value))
            draftCache = value
        }
    }

    var draftCache : Draft? = null

    // Falls back to a fresh draft at the starting location when nothing is stored
    private fun newDraft(): Draft = gson.fromJson(
        reportStorePreference().get(),
        Draft::class.java
    )
       ?: Draft(location = Geo.point(placeProvider.getStartingLocation()))

    companion object {
        private const val ReportStepperPreferences = "ReportStepper"
    }

    private fun reportStorePreference(default: String = ""): Preference<String> =
        reportStorageProvider.getString(ReportStepperPreferences, default).also {
            preference = it
        }
}
