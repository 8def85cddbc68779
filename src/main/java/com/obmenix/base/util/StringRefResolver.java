/*
 * Resolves an optional StringRef to text with Context.getString, passing the stored arguments as
 * format arguments.
 */
package com.obmenix.base.util;

import android.content.Context;

import java9.util.Optional;

import javax.inject.Inject;

/**
 * Resolves StringRefs to strings using the given context.
 */
public class StringRefResolver implements StringRef.Resolver {
    private final Context context;

    @Inject
    public StringRefResolver(Context context) {
        this.context = context;
    }

    @Override
    public String resolve(final Optional<StringRef> stringRefMaybe, final String defaultValue) {
        // An empty Optional skips the lookup and yields defaultValue; the one-argument overload
        // passes an empty string.
        return stringRefMaybe.map(stringRef -> context.getString(stringRef.getResourceId(), stringRef.getArgs())).orElse(defaultValue);
    }

    @Override
    public String resolve(final Optional<StringRef> stringRefMaybe) {
        return resolve(stringRefMaybe, "");
    }
}
