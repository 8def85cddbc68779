/*
 * Checks the result arrays of a permission request and reports each outcome to an EventTracker.
 * verifyPermissions pairs every grant result with the permission at the same index and sends a
 * granted or denied event for it. It returns true only when every result is granted.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.obmenix.base.analytics.EventTracker;

public class PermissionUtil {
    public static boolean verifyPermissions(int[] grantResults, String[] permissions, EventTracker eventTracker) {
        // An empty result array, which the platform delivers when a request is cancelled, counts
        // as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        String currentPermission;
        Boolean isAllowed = true;
        // The loop runs over grantResults, so permissions must be at least as long. It does not
        // stop at the first denial, so each permission still gets its event. For example, results
        // GRANTED then DENIED for camera and location send a camera-granted event and a
        // location-denied event, and return false.
        for (int i = 0; grantResults.length > i; ++i) {
            currentPermission = permissions[i];
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                sendPermissionDeniedFirebaseAnalytics(eventTracker, currentPermission);
                isAllowed = false;
            } else {
                sendPermissionGrantedFirebaseAnalytics(eventTracker, currentPermission);
            }
        }
        return isAllowed;
    }

    private static void sendPermissionGrantedFirebaseAnalytics(EventTracker eventTracker, String permission) {
        // permission must not be null, since a switch on a null String throws
        // NullPointerException. Each of the three known permissions sends two events, a specific
        // one and a generic one tagged with its Permission category. Any other permission sends
        // nothing.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackGrantedPermissionWriteStorage();
                eventTracker.trackPermissionGranted(EventTracker.Permission.STORAGE);
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackGrantedPermissionCamera();
                eventTracker.trackPermissionGranted(EventTracker.Permission.CAMERA);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackGrantedPermissionFineLocation();
                eventTracker.trackPermissionGranted(EventTracker.Permission.LOCATION);
                break;
        }
    }

    private static void sendPermissionDeniedFirebaseAnalytics(EventTracker eventTracker, String permission) {
        // Mirrors the granted switch with the matching denied events, so both methods must list
        // the same permissions.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackDeniedPermissionWriteStorage();
                eventTracker.trackPermissionDenied(EventTracker.Permission.STORAGE);
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackDeniedPermissionCamera();
                eventTracker.trackPermissionDenied(EventTracker.Permission.CAMERA);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackDeniedPermissionFineLocation();
                eventTracker.trackPermissionDenied(EventTracker.Permission.LOCATION);
                break;
        }
    }
}
