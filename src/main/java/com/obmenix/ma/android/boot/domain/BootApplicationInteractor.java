/*
 * Exposes the Completable that BootPresenter passes on for configuration completion.
 */
package com.obmenix.ma.android.boot.domain;

import io.reactivex.Completable;

public interface BootApplicationInteractor
{

    Completable configurationComplete();

}
