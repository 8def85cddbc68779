/*
 * Keeps the access token as one string in private shared preferences under a fixed key.
 */
package com.obmenix.base.login

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.obmenix.base.objects.AccessToken

class TokenRepositoryImpl(var context: Context) : TokenRepository {

    override fun hasToken(): Boolean {
        return provideToken() != null
    }

    override fun storeToken(accessToken: AccessToken) {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", MODE_PRIVATE)
        // Type and token are joined with a space, so type Bearer and token abc are stored as
        // "Bearer abc".
        prefs.edit().putString("Pref:access_token", accessToken.tokenType.toString() + " " + accessToken.accessToken).apply()
    }

    override fun provideToken(): String? {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", MODE_PRIVATE)
        return prefs.getString("Pref:access_token", null)
    }

    override fun destroyToken() {
        val prefs = context.getSharedPreferences("Pref:access_token_pref", MODE_PRIVATE)
        // Writing null removes the key, so afterwards provideToken returns null and hasToken
        // returns false.
        prefs.edit().putString("Pref:access_token", null).apply()
    }

}
