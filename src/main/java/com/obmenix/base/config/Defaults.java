package com.obmenix.base.config;

import com.obmenix.base.R;

/**
 * Default placeholder images.
 */
public final class Defaults {

    /**
     * Not instantiable: only holds the drawable ids of the image placeholders.
     */
    private Defaults() {
    }

    /** Shown where an item has no image. */
    public static final int NO_IMAGE_RES_ID = R.drawable.no_image;
    /** Shown while an image loads. */
    public static final int IMAGE_DOWNLOADING_CARD = R.drawable.image_downloading_card;
    /** Shown when an image fails to load. */
    public static final int IMAGE_LOAD_ERROR_RES_ID = R.drawable.image_load_error;
}
