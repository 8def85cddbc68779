/*
 * Declares one method returning a type's canonical string name for analytics.
 */
package com.obmenix.base.analytics;

public interface HasAnalyticsName {
    String getCanonicalStringName();
}
