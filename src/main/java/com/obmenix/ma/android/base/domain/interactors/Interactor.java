/*
 * Generic interactor contract: set a typed callback, then destroy when done.
 */
package com.obmenix.ma.android.base.domain.interactors;

public interface Interactor<T> {

	void setCallback(T callback);

	void destroy();
}
