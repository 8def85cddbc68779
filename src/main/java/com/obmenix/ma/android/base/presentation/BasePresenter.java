package com.obmenix.ma.android.base.presentation;

/**
 * Base class of the presenters: the lifecycle callbacks do nothing unless a presenter overrides them.
 */
public abstract class BasePresenter<V> implements Presenter<V> {

    /**
     * Only setView is abstract; the other callbacks may stay empty in a subclass.
     */
    @Override
    public abstract void setView(V view);

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }
}
