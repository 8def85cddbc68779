package com.obmenix.ma.android.livedata;

import androidx.lifecycle.MutableLiveData;

import java9.util.function.Consumer;

/**
 * Wrapper for LiveData so that the object value can be mutated. Then the initial object value is
 * set, then each individual field is modified.
 */
public class MutableFieldLiveData<T> extends MutableLiveData<T> {

    /**
     * Increase the LiveData version, and notify any observers that the field has been modified.
     * "Pushes" the value to observers if the observed field is an Object.
     */
    public void setFields(Consumer<T> setFieldsConsumer) {
        // The consumer gets null if no value has been set yet.
        setFieldsConsumer.accept(getValue());
        // Setting the same instance again makes LiveData dispatch it, so observers see changes the
        // consumer made in place.
        setValue(getValue());
    }
}
