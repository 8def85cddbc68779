package com.obmenix.base.dagger.common.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation for metrics instances
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalMetrics {
}
