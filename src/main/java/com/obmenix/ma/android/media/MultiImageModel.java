/*
 * Contract for a capped list of image URIs with a current index, plus a Callback that
 * receiveImages uses to report discarded images and the first image added.
 */
package com.obmenix.ma.android.media;

import android.net.Uri;

import java.util.List;

public interface MultiImageModel {
    long MAX_NUMBER_PIC_UPLOAD = 5;

    boolean addImagePath(Uri emptyPicturePath);

    boolean removeImagePath(Uri picturePath);

    void removeLastImage();

    List<Uri> getImagePaths();

    void setImageIndex(int imageIndex);

    int getImageIndex();

    void receiveImages(List<Uri> uris, Callback callback);

    boolean canAddPic();

    interface Callback {
        void onImageNumberExceeded(int numOfDiscardedPics);

        void onFirstImageAdded();
    }
}
