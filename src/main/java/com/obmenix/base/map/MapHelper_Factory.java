/*
 * Supplies MapHelper instances to Dagger; create returns one shared factory held by a holder
 * class, while get builds a new MapHelper on each call.
 */
package com.obmenix.base.map;

import dagger.internal.Factory;

public final class MapHelper_Factory implements Factory<MapHelper> {
  @Override
  public MapHelper get() {
    return newInstance();
  }

  public static MapHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapHelper newInstance() {
    return new MapHelper();
  }

  private static final class InstanceHolder {
    private static final MapHelper_Factory INSTANCE = new MapHelper_Factory();
  }
}
