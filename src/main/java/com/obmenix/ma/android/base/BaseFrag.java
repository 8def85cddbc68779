/*
 * Shared base for the app's fragments. Injected fields supply an Otto event bus, analytics and a
 * string resolver. Subclasses register the objects from getEventReceivers on the bus through the
 * subscribe and unsubscribe helpers. onAttach casts the host context to the interaction listener
 * and builds the snackbar helper that the rating callbacks use. onResume reports the screen to
 * Firebase Analytics and to the event tracker each time the fragment resumes.
 */
package com.obmenix.ma.android.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

import javax.inject.Inject;

public abstract class BaseFrag extends Fragment implements ObmeNixRatingHandler.ActionsListener, HasAnalyticsName {

    /**
     * Enum representing the state of a BaseFrag
     */
    public enum FragState {
        ACTIVE,
        BUSY,
        ERROR
    }

    /**
     * Interface to be implemented to handle UI transitions
     */
    public interface OnFragmentInteractionListener {
        void setTitle(String titleText);

        void disableUpAction();

        void enableUpAction();
    }

    /**
     * Extends the basic listener with action bar, styling, authentication, registration and
     * back-button hooks that a hosting context can implement.
     */
    public interface OnObmeNixListener extends OnFragmentInteractionListener {
        void hideActionBar();

        void showActionBar();

        void setDefaultStyle();

        void setPlaceStyle(BoardStyleScheme style);

        void dispatchAuthButtonClicked();

        DisplayService getDisplayService();

        void startRegistration();

        void setCustomBackAction(Runnable customBackAction);

        void clearCustomBackAction();
    }

    protected SnackbarUtil snackbarUtil;
    protected OnFragmentInteractionListener onFragmentInteractionListener;
    @Inject
    Bus bus;
    @Inject
    protected EventTracker eventTracker;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    protected StringRefResolver resolver;
    private Context applicationContext;
    protected ViewGroup rootFrag;

    public BaseFrag() {

    }

    public MyApplication application() {
        return (MyApplication) getContext().getApplicationContext();
    }

    protected void subscribeToEventBus() {
        for (Object objectToRegister : getEventReceivers()) {
            try {
                // An exception from registering one receiver is swallowed, so the loop still goes
                // on to register the rest.
                bus.register(objectToRegister);
            } catch (Exception ignored) {
            }

        }
    }

    protected void unSubscribeFromEventBus() {
        for (Object objectToRegisterOrUnregister : getEventReceivers()) {
            try {
                // Failures are ignored for each receiver, so calling this twice, or without a
                // prior subscribe, does not throw.
                bus.unregister(objectToRegisterOrUnregister);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Both bus helpers call this, so the same receivers are unregistered as were registered only
     * if an override returns the same objects each time.
     */
    protected List<Object> getEventReceivers() {
        List<Object> objectsToRegister = new ArrayList<>();
        objectsToRegister.add(this);
        return objectsToRegister;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.snackbarUtil = new SnackbarUtil(getActivity(), R.id.snackbarlocation, android.R.id.content);
        // This cast throws ClassCastException when the host context does not implement
        // OnFragmentInteractionListener.
        this.onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Firebase gets the fragment's simple class name as both screen name and class. The event
        // tracker gets getCanonicalStringName, which is empty unless a subclass overrides it.
        firebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
        eventTracker.trackScreenViewed(getCanonicalStringName());
    }

    @Override
    public void onDontBotherMeAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogNegative), 0);
    }

    @Override
    public void onRatingAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive), 0);
    }

    /**
     * Returns an app-level context that will be valid as long as the app's process is active.
     */
    public Context getAppContext() {
        // The context is cached on the first call, which must happen while the fragment is
        // attached, because getActivity returns null otherwise.
        if (applicationContext == null) {
            this.setAppContext(getActivity().getApplicationContext());
        }
        return applicationContext;
    }

    private void setAppContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setRootFrag(ViewGroup rootFrag) {
        this.rootFrag = rootFrag;
    }

    protected ViewGroup getRootFrag() {
        return rootFrag;
    }

    public View getErrorView() {
        // Returns null until setRootFrag has supplied a root, and also when the root has no
        // R.id.err_include descendant.
        if (getRootFrag() != null) {
            return getRootFrag().findViewById(R.id.err_include);
        }
        else {
            return null;
        }
    }

    /**
     * Helper so that the eventBus instance doesn't have to be accessible;
     */
    protected void postEvent(Object event) {
        bus.post(event);
    }

    @Override
    public String getCanonicalStringName() {
        return "";
    }

    /**
     * Resolves an optional string reference through the injected resolver. The overload below
     * passes orElse to the resolver unchanged.
     */
    public String t(Optional<StringRef> ref) {
        return resolver.resolve(ref);
    }

    public String t(Optional<StringRef> ref, String orElse) {
        return resolver.resolve(ref, orElse);
    }



}
