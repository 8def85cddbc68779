/*
 * Declares a RemoteStrings cache that can be mapped to a Resolver for key lookups against one
 * loaded value. The lookup methods take a default that is the empty string unless the caller
 * passes one.
 */
package com.obmenix.base.repository

import android.content.Context
import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.objects.RemoteStrings
import io.reactivex.Single

interface RemoteStringsRepo : ApiCache<RemoteStrings> {
    fun toResolver(context: Context? = null): Single<Resolver>

    interface Resolver {
        fun getSetting(key: String, default: String = ""): String

        fun getValue(key: String, default: String = ""): String

        fun getValueOrResource(key: String, default: String = ""): String

        fun filterKeys(predicate: (String) -> Boolean): Map<String, String>

        fun slice(keys: List<String>): Map<String, String>

        fun getResourceString(context: Context, key: String): String?
    }
}
