/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package com.obmenix.ma.android.dagger.imageviewer;

import dagger.Module;

@Module
public class ImageViewerModule {

    public ImageViewerModule() {

    }
}
