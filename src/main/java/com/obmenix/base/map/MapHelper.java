/*
 * Places a fresh map fragment, built from the caller's options, into a container of a host
 * fragment's child fragment manager, and passes map and view readiness on through an
 * OnMapAndViewReadyListener. initMap stores the caller's callback and commits the fragment at
 * once. When that fragment reports its view created, onViewCreated builds the listener around the
 * stored callback. unregisterListeners detaches the listener and drops the callback; initMap calls
 * it first whenever a callback is already held.
 */
package com.obmenix.base.map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.obmenix.base.dagger.common.scopes.PerFragment;

import javax.inject.Inject;

@PerFragment
public class MapHelper implements EnhancedMapFragment.Callback {

    private OnMapAndViewReadyListener.Callback callback;
    private OnMapAndViewReadyListener onMapAndViewReadyListener;

    @Inject
    public MapHelper() {

    }

    public SupportMapFragment initMap(Fragment fragment, OnMapAndViewReadyListener.Callback callback, int containerId, GoogleMapOptions options) {
        // Detaches the earlier listener before the new callback replaces the old one.
        if (this.callback != null) unregisterListeners();
        this.callback = callback;
        return findOrCreateFragment(fragment, containerId, options);
    }

    private EnhancedMapFragment findOrCreateFragment(Fragment fragment, int containerId, GoogleMapOptions options) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        EnhancedMapFragment enhancedMapFragment = (EnhancedMapFragment) fragmentManager.findFragmentById(containerId);

        // A new fragment is made on every call, so any fragment already in the container is
        // replaced rather than reused.
        EnhancedMapFragment freshMapFragment = EnhancedMapFragment.newInstance(options);
        freshMapFragment.setCallback(this);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (enhancedMapFragment == null) {
            transaction.add(containerId, freshMapFragment);
        } else {
            transaction.replace(containerId, freshMapFragment);
        }
        transaction.commit();
        // Running pending transactions synchronously means the returned fragment is already
        // attached when initMap returns.
        fragmentManager.executePendingTransactions();

        return freshMapFragment;
    }

    @Override
    public void onViewCreated(EnhancedMapFragment fragment) {
        // Uses whatever callback is stored at this moment, so a callback cleared by
        // unregisterListeners before the view exists is passed as null.
        onMapAndViewReadyListener = new OnMapAndViewReadyListener(fragment, callback);
    }

    public void unregisterListeners() {
        if (onMapAndViewReadyListener != null) onMapAndViewReadyListener.unregisterListeners();
        callback = null;
    }
}
