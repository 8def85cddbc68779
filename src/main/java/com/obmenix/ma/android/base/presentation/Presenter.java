/*
 * Presenter contract that binds a typed view and receives lifecycle calls.
 */
package com.obmenix.ma.android.base.presentation;

/**
 * Base Presenter interface
 *
 */

public interface Presenter<T> {
    void setView(T view);

    void resume();

    void pause();

    void stop();

    void destroy();
}
