/*
 * Wraps a private SharedPreferences file named by scope in RxSharedPreferences and hands out
 * observable Preference objects for its keys; the companion builds an environment-specific file by
 * suffixing the scope.
 */
package com.obmenix.ma.android.providers

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.obmenix.base.service.AppBuild

class ScopedStorageProvider(
    val context: Context,
    val scope: String
) {

  val preferences: RxSharedPreferences = RxSharedPreferences.create(
      context.getSharedPreferences(
          scope,
          Context.MODE_PRIVATE
      )
  )

  fun getBoolean(name: String, defaultValue: Boolean?): Preference<Boolean> = preferences.getBoolean(name, defaultValue!!)

  fun getString(name: String, defaultValue: String): Preference<String> = preferences.getString(name, defaultValue)

  /**
   * Removes every key in this scope's file only, leaving other scopes untouched.
   */
  fun clear() = preferences.clear()
  companion object {
    fun envPreferences(context: Context, scope: String, appBuild: AppBuild): ScopedStorageProvider {
      val env = appBuild.environment
      // For example, scope "session" with an environment printing as "staging" gives the file
      // "session.staging", so each environment keeps separate values.
      return ScopedStorageProvider(context, "$scope.$env")
    }
  }
}
