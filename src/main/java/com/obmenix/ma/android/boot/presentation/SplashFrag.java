/*
 * Fragment that shows the splash layout. When attached it injects itself through a splash
 * subcomponent, then it inflates frag_splash as its root view.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;

public class SplashFrag extends BaseFrag {

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the members are filled before the base class's
        // attach code runs.
        application().getApplicationComponent()
                .plus(new SplashFragmentModule())
                .inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_splash, container, false);
        return rootFrag;
    }

    public static SplashFrag newInstance() {
        return new SplashFrag();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
