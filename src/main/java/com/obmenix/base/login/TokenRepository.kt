/*
 * Stores, checks, provides and removes a single access token string.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.AccessToken

interface TokenRepository {
    fun hasToken() : Boolean
    fun storeToken(accessToken: AccessToken)
    fun provideToken() : String?
    fun destroyToken()
}
