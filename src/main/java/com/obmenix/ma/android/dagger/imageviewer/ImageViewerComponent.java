/*
 * Dagger subcomponent under the PerFragment scope whose inject method fills the injected fields of
 * an ImageViewerFrag from ImageViewerModule and its parent's bindings.
 */
package com.obmenix.ma.android.dagger.imageviewer;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag;

import dagger.Subcomponent;

@Subcomponent(modules = ImageViewerModule.class)
@PerFragment
public interface ImageViewerComponent {
    void inject(ImageViewerFrag imageViewerFrag);
}
