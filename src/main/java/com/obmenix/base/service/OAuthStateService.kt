/*
 * Builds an implicit-grant OAuth authorize URI and checks the callback redirect against it. A
 * random state string from the forwarder is held in `state`. buildUri embeds that state, and
 * validateOAuthUri compares the state in the callback's fragment with it. Each confirmation
 * replaces the state with a fresh value, even when it fails, so the URI must be built before the
 * matching callback is validated.
 */
package com.obmenix.base.service

import android.content.Context
import android.net.Uri
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.objects.AccessToken
import org.apache.commons.lang3.StringUtils
import io.reactivex.Maybe
import java.util.Locale
import javax.inject.Named

class OAuthStateService(
        var context: Context,
        var buildInfo: BuildInfo,
        var appBuild: AppBuild,
        @Named("baseUrl") var baseUrl: String,
        @Named("testClientId") var testClientId: String,
        @Named("prodClientId") var prodClientId: String,
        @Named("intClientId") var intClientId: String,
        val oAuthStateServiceForwarder: OAuthStateServiceForwarder
) {

    companion object {
        const val OAUTH_PATH = "/oauth/authorize"
        const val STATE_LENGTH = 20
    }

    var state = ""
        private set

    init {
        resetState()
    }

    /**
     * Resets state and returns whether state confirmation indicates a valid response
     * @param actualState
     * @return `true` if state matches expectation, `false` otherwise
     */
    fun confirmAndResetState(actualState: String): Boolean {
        // Captures the current value before resetState overwrites it, so the comparison uses the
        // state that was sent out.
        val expectedState = state

        // Resetting even on a mismatch makes each state usable for only one check.
        resetState()

        return expectedState == actualState
    }

    private fun resetState() {
        state = generateState()
    }

    private fun generateState(): String {
        return oAuthStateServiceForwarder.generateState(STATE_LENGTH)
    }

    fun buildUri(authType: String?): Uri {
        return Uri.parse(baseUrl).buildUpon()
                .path(OAUTH_PATH)
                .appendQueryParameter("client_id", getClientId())
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("redirect_uri", redirectUri())
                .appendQueryParameter("scf_login", authType ?: "choose")
                .appendQueryParameter("state", state)
                .build()
    }

    fun validateOAuthUri(uri: Uri?): Maybe<AccessToken> {
        // defer runs the check, and so the state reset, at subscription time, once per
        // subscription.
        return Maybe.defer {
            var token: Maybe<AccessToken> = Maybe.empty()
            // Callbacks that do not start with the redirect URI give an empty Maybe and leave the
            // state unchanged.
            if (uri != null && uri.toString().startsWith(redirectUri())) {
                // Get uri components for auth
                val accessToken: String?
                val type: String?
                val state: String?

                getFragmentParams(uri).apply {
                    accessToken = get("access_token")
                    type = get("token_type")
                    state = get("state")
                }

                // Both a state match and a non-blank token are required; a matching state with no
                // token still uses up the state.
                if (confirmAndResetState(state ?: "") && StringUtils.isNotBlank(accessToken)) {
                    token = Maybe.just(AccessToken(accessToken, type))
                }
            }
            token
        }
    }

    fun redirectUri(): String {
        return buildInfo.applicationId.toLowerCase(Locale.ROOT).replace("_", "") + "://oauth/callback"
    }

    fun getClientId(): String {
        // Any hostname other than the two listed falls back to the test client id.
        return when (appBuild.hostname) {
            "ENVIRONMENT.PROD" -> prodClientId
            "ENVIRONMENT.INT" -> intClientId
            else -> testClientId
        }
    }

    private fun getFragmentParams(uri: Uri): HashMap<String, String> {
        val params = HashMap<String, String>()
        val fragmentString = uri.fragment ?: return params

        fragmentString.split("&".toRegex())
                .dropLastWhile { it.isEmpty() }
                .forEach {
                    // "a=b=c" yields three parts and "a=" yields one once the trailing empty piece
                    // is dropped, so both are skipped. Only key=value pairs with non-empty values
                    // are kept, and a repeated key keeps its last value.
                    val fragmentParam = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }

                    if (fragmentParam.size == 2) {
                        params[fragmentParam[0]] = fragmentParam[1]
                    }
                }

        return params
    }
}
