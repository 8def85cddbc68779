/*
 * Holds a string resource id and its format arguments until a Resolver turns them into text;
 * getArgs returns the same array that was passed to the constructor.
 */
package com.obmenix.base.util;

import java9.util.Optional;

public class StringRef {
    private final int resourceId;
    private final String[] args;

    public StringRef(int resourceId, String... args) {
        this.resourceId = resourceId;
        this.args = args;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Object[] getArgs() {
        return args;
    }


    public interface Resolver {
        String resolve(Optional<StringRef> stringRefMaybe, String defaultValue);

        String resolve(Optional<StringRef> stringRefMaybe);
    }
}
