// Stand-in for Google Play services SafetyNet (com.google.android.gms:play-services-safetynet). The real client talks
// to the Google Play services app; without it (under Robolectric) verifyWithRecaptcha fails with ApiException 17
// (API_NOT_CONNECTED: "SafetyNet.API is not available on this device"). This class and SafetyNetClient, compiled
// over the AAR's, answer on the device instead (see SafetyNetClient). The AAR's SafetyNetApi types stay in use.
// Only what the project calls: getClient(Activity) (PersonalInformationStep.kt).
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient(activity);
    }
}
