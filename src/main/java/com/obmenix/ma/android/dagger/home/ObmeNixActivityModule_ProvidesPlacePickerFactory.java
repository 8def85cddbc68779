/*
 * Supplies a PlacePickerService from the module's no-argument provider method. It adds a non-null
 * check on the way out.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesPlacePickerFactory implements Factory<PlacePickerService> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesPlacePickerFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public PlacePickerService get() {
    // Goes back to the module on every call. The factory holds no instance of its own.
    return providesPlacePicker(module);
  }

  public static ObmeNixActivityModule_ProvidesPlacePickerFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesPlacePickerFactory(module);
  }

  public static PlacePickerService providesPlacePicker(ObmeNixActivityModule instance) {
    // Throws NullPointerException if the module returns no PlacePickerService.
    return Preconditions.checkNotNullFromProvides(instance.providesPlacePicker());
  }
}
