package com.obmenix.base.dagger.common.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for global attributes
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalAttributes {
}
