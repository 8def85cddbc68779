// Stand-in for SafetyNet's client (see SafetyNet.java). verifyWithRecaptcha(siteKey) passes the user at once and
// returns a token derived from its input: "recaptcha-stand-in:" + the hex SHA-256 of "<siteKey>|<app package>", so the
// backend stand-in can check a token against the site key. An empty site key fails with ApiException
// (DEVELOPER_ERROR), as a site key Google does not know would.
package com.google.android.gms.safetynet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafetyNetClient {
    private final String packageName;

    SafetyNetClient(Activity activity) {
        this.packageName = activity.getPackageName();
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Missing reCAPTCHA site key")));
        }
        final String token = "recaptcha-stand-in:" + sha256(siteKey + "|" + packageName);
        SafetyNetApi.RecaptchaTokenResponse response = new SafetyNetApi.RecaptchaTokenResponse();
        response.setResult(new SafetyNetApi.RecaptchaTokenResult() {
            @Override
            public String getTokenResult() {
                return token;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
        return Tasks.forResult(response);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
