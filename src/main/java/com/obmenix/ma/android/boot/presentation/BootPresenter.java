/*
 * Presenter for the boot screen. It passes configuration completion straight through to the
 * injected interactor and ignores any view given to it.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import io.reactivex.Completable;

import javax.inject.Inject;

@PerActivity
public class BootPresenter extends BasePresenter<BootView> {

    private BootApplicationInteractor bootApplicationInteractor;


    @Inject
    public BootPresenter() {
    }


    @Inject
    public void setBootApplicationInteractor(BootApplicationInteractor bootApplicationInteractor) {
        this.bootApplicationInteractor = bootApplicationInteractor;
    }

    public Completable configurationComplete() {
        return bootApplicationInteractor.configurationComplete();
    }




    @Override
    public void setView(BootView view) {
    }
}
