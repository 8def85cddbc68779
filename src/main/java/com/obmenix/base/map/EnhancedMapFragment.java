package com.obmenix.base.map;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A SupportMapFragment that tells its callback when its view has been created.
 */
public class EnhancedMapFragment extends SupportMapFragment {

    private static final String ARG_MAP_OPTIONS = "MapOptions";

    public interface Callback {
        void onViewCreated(EnhancedMapFragment fragment);
    }

    /**
     * Not saved with the fragment. After re-creation it must be set again, or no notification
     * fires.
     */
    private Callback callback;

    public static EnhancedMapFragment newInstance(GoogleMapOptions options) {
        EnhancedMapFragment fragment = new EnhancedMapFragment();
        Bundle arguments = new Bundle();
        // Passed as arguments so the options survive re-creation of the fragment.
        arguments.putParcelable(ARG_MAP_OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Must be set before onViewCreated runs, or that notification is missed.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first, so the map view exists when the callback is called.
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onViewCreated(this);
        }
    }
}
