/*
 * Keeps an ordered list of image URIs, capped at MAX_NUMBER_PIC_UPLOAD, with the index of the
 * image being viewed, and can be passed through a Parcel. Each method that shrinks the list calls
 * setImageIndex again so the index is clamped against the new size. receiveImages adds a batch
 * through addImagePath and reports discarded images and the first addition through a Callback.
 */
package com.obmenix.ma.android.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obmenix.ma.android.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCollection implements Parcelable, MultiImageModel {

    private List<Uri> imagePaths = new ArrayList<>();
    private int imageIndex;

    public ImageCollection() {
    }

    protected ImageCollection(Parcel in) {
        imagePaths = in.createTypedArrayList(Uri.CREATOR);
        imageIndex = in.readInt();
    }

    @Override
    public boolean addImagePath(Uri emptyPicturePath) {
        // Rejects the Uri.EMPTY instance and any URI once the cap is reached; duplicates are
        // accepted.
        return emptyPicturePath != Uri.EMPTY && canAddPic() && imagePaths.add(emptyPicturePath);
    }

    @Override
    public boolean removeImagePath(Uri pictureFile) {
        boolean success = imagePaths.remove(pictureFile);
        // Re-clamps the index, since a removal can leave it past the new end.
        setImageIndex(imageIndex);
        return success;
    }

    @Override
    public void removeLastImage() {
        if (!imagePaths.isEmpty()) imagePaths.remove(imagePaths.size() - 1);
        setImageIndex(imageIndex);
    }

    @Override
    public List<Uri> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void setImageIndex(int imageIndex) {
        this.imageIndex = MathUtils.clamp(imageIndex, 0, imagePaths.size() - 1);
    }

    @Override
    public int getImageIndex() {
        return imageIndex;
    }

    @Override
    public void receiveImages(List<Uri> uris, Callback callback) {
        int originalLength = getImagePaths().size();
        int receivedLength = uris.size();

        // Example: with 3 stored, 4 received and a cap of 5, two are added and two discarded, so
        // onImageNumberExceeded(2) fires and the index moves to 3, the first new image.
        for (Uri uri : uris) addImagePath(uri);

        int numOfAddedPics = getImagePaths().size() - originalLength;
        // Rejected Uri.EMPTY entries count as discarded too.
        int numOfDiscardedPics = receivedLength - numOfAddedPics;

        if (numOfDiscardedPics > 0) callback.onImageNumberExceeded(numOfDiscardedPics);

        if (numOfAddedPics > 0) {
            setImageIndex(originalLength);
            if (originalLength == 0) callback.onFirstImageAdded();
        }
    }

    public void clear() {
        // The index is set before clearing, so the clamp is bounded by the old size.
        setImageIndex(0);
        imagePaths.clear();
    }

    public boolean isEmpty() {
        return imagePaths.isEmpty();
    }

    public int size() {
        return imagePaths.size();
    }

    public Uri getCurrentImagePath() {
        // The list must be non-empty; List.get throws otherwise.
        return imagePaths.get(imageIndex);
    }

    public void removeCurrentImagePath() {
        if (isEmpty()) return;
        imagePaths.remove(imageIndex);
        // A zero shift re-clamps the index, so removing the last entry moves the view to the new
        // last one.
        shiftImageViewed(0);
    }

    /** Shift the image index by a specified amount, clamped to the valid range. */
    public void shiftImageViewed(int indexChange) {
        setImageIndex(imageIndex + indexChange);
    }

    @Override
    public boolean canAddPic() {
        return getImagePaths().size() < MAX_NUMBER_PIC_UPLOAD;
    }

    public static final Creator<ImageCollection> CREATOR =
            new Creator<ImageCollection>() {
                @Override
                public ImageCollection createFromParcel(Parcel in) {
                    return new ImageCollection(in);
                }

                @Override
                public ImageCollection[] newArray(int size) {
                    return new ImageCollection[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them: list, then index.
        dest.writeTypedList(imagePaths);
        dest.writeInt(imageIndex);
    }
}
