/*
 * Wraps a runtime request for one or more permissions, issued from the fragment when one is held
 * and otherwise from the activity. permitted is the main entry point. It returns true when every
 * permission is already granted; otherwise it shows a snackbar rationale or requests directly, and
 * returns false. In that case the outcome arrives through the platform's permission result
 * callback under requestCode. The snackbar action uses this object as its click listener, which
 * starts the request. Factory methods build single-permission guards, and merge combines two
 * guards into one request.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.ma.android.R;

import java.util.ArrayList;
import java.util.Collections;

public class PermissionGuard implements View.OnClickListener {

    /**
     * When set, the fragment handles the rationale check and the request. The activity is still
     * used for the granted check in every case.
     */
    private final Fragment fragment;
    private final Activity activity;
    private final ArrayList<String> permissions;
    private final int requestCode;
    private final int rationaleId;

    public PermissionGuard(ArrayList<String> permissions, int rationaleId, int requestCode, Activity activity, Fragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
        this.permissions = permissions;
        this.rationaleId = rationaleId;
        this.requestCode = requestCode;
    }

    public PermissionGuard(String permission, int rationaleId, int requestCode, Activity activity, Fragment fragment) {
        this(new ArrayList<>(Collections.singletonList(permission)), rationaleId, requestCode, activity, fragment);
    }

    /**
     * Takes the activity from the fragment at construction time, so a fragment that is not yet
     * attached leaves activity null.
     */
    public PermissionGuard(String permission, int rationaleId, int requestCode, Fragment fragment) {
        this(permission, rationaleId, requestCode, fragment.getActivity(), fragment);
    }

    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Activity fromActivity) {
        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, fromActivity, null);
    }

    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Fragment fromFragment) {
        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, fromFragment);
    }

    public static PermissionGuard cameraGuard(int rationaleId, int requestCode, Fragment fromFragment) {
        return new PermissionGuard(Manifest.permission.CAMERA, rationaleId, requestCode, fromFragment);
    }

    public static PermissionGuard cameraGuard(int rationaleId, int requestCode, Activity fromActivity) {
        return new PermissionGuard(Manifest.permission.CAMERA, rationaleId, requestCode, fromActivity, null);
    }

    public static PermissionGuard storageGuard(int rationaleId, int requestCode, Fragment fromFragment) {
        return new PermissionGuard(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationaleId, requestCode, fromFragment);
    }

    public static PermissionGuard storageGuard(int rationaleId, int requestCode, Activity fromActivity) {
        return new PermissionGuard(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationaleId, requestCode, fromActivity, null);
    }


    /**
     * The result holds this guard's permissions followed by the argument's, with duplicates kept.
     * Rationale, request code and hosts come only from the argument. For example, a camera guard
     * with code 1 merged with a storage guard with code 2 requests both permissions under code 2,
     * using the storage guard's rationale.
     */
    public PermissionGuard merge(PermissionGuard permissionGuard) {
        ArrayList<String> cumulativePermissions = new ArrayList(permissions);
        cumulativePermissions.addAll(permissionGuard.permissions);

        return new PermissionGuard(cumulativePermissions, permissionGuard.rationaleId, permissionGuard.requestCode, permissionGuard.activity, permissionGuard.fragment);
    }

    public boolean granted() {
        for (String permission : permissions) {
            // One permission that is not granted is enough to return false.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, permission))
                return false;
        }
        return true;
    }

    public boolean showRationale(Boolean neverAsk) {

        // neverAsk must not be null, because it is unboxed. When it is true the rationale is
        // skipped, so permitted goes straight to a request. Otherwise a rationale is due if the
        // platform recommends one for at least one permission.
        if (neverAsk) return false;
        boolean shouldAsk = false;

        for (String permission : permissions) {
            if (fragment != null) {
                shouldAsk = shouldAsk || fragment.shouldShowRequestPermissionRationale(permission);
            } else {
                shouldAsk = shouldAsk || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return shouldAsk;
    }

    public void requestPermission() {
        if (fragment != null) {
            // The fragment form delivers the result to the fragment's callback; the activity form
            // delivers it to the activity.
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }


    public void showSnackbarRationale(View view) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped.
        // Tapping the action calls onClick, which requests the permissions.
        Snackbar.make(view, rationaleId, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.allow_action, this)
                .show();
    }

    @Override
    public void onClick(View v) {
        requestPermission();
    }

    public boolean permitted(View view, Boolean neverAsk) {
        if (granted()) {
            return true;
        } else if (showRationale(neverAsk)) {
            showSnackbarRationale(view);
        } else {
            requestPermission();
        }
        // False is also returned after a request has started, even if the user then grants it.
        return false;
    }
}
