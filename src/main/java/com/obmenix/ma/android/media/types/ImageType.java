/*
 * Two string labels that tell a local image path apart from a remote image URL.
 */
package com.obmenix.ma.android.media.types;

public class ImageType {
    public static final String LOCAL_IMAGE_PATH = "LOCAL_IMAGE";
    public static final String REMOTE_IMAGE_URL = "REMOTE_IMAGE_URL";
}
