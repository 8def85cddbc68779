package com.obmenix.ma.android.base.presentation;

/**
 * Interface for a Loading View
 *
 */

public interface LoadingView {

    /**
     * Progress stays visible until hideProgress is called.
     */
    void showProgress();

    void hideProgress();
}
