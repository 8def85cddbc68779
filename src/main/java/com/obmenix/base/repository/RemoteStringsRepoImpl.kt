/*
 * Wraps a RemoteStrings Single in ApiCacheImpl, with an empty RemoteStrings as its second
 * argument, and maps the cached value into a ResolverImpl. The resolver reads the settings and
 * translations maps from that one value and can fall back to Android string resources when it was
 * given a context.
 */
package com.obmenix.base.repository

import android.content.Context
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.objects.RemoteStrings
import io.reactivex.Single

class RemoteStringsRepoImpl(val source: Single<RemoteStrings>) :
    ApiCacheImpl<RemoteStrings>(source, RemoteStrings()),
    RemoteStringsRepo {

    override fun toResolver(context: Context?): Single<RemoteStringsRepo.Resolver> {
        return this.value.map {
            ResolverImpl(it, context)
        }
    }

    class ResolverImpl(
        private val remoteStrings: RemoteStrings,
        private val context: Context? = null
    ) : RemoteStringsRepo.Resolver {

        override fun getSetting(key: String, default: String): String {
            return remoteStrings.settings[key] ?: default
        }

        override fun getValue(key: String, default: String): String {
            return remoteStrings.translations[key] ?: default
        }

        /**
         * The order is translations, then a string resource with the same name, then default. With
         * a null context the resource step is skipped.
         */
        override fun getValueOrResource(key: String, default: String): String {
            return remoteStrings.translations[key]
                ?: context?.let { getResourceString(it, key) }
                ?: default
        }

        override fun filterKeys(predicate: (String) -> Boolean): Map<String, String> {
            return remoteStrings.translations.filterKeys(predicate)
        }

        override fun slice(keys: List<String>): Map<String, String> {
            return remoteStrings.translations.filterKeys { keys.contains(it) }
        }

        override fun getResourceString(context: Context, key: String): String? {
            // getIdentifier returns 0 when no string resource has that name, and that case becomes
            // null here.
            val resId = context.resources.getIdentifier(key, "string", context.packageName)
            return if (resId == 0) null else context.getString(resId)
        }
    }
}
