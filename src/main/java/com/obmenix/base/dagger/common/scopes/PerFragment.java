/*
 * Declares another runtime-retained, documented javax.inject scope annotation, used to mark
 * injected bindings as scoped.
 */
package com.obmenix.base.dagger.common.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerFragment {
}
