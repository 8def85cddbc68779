package com.obmenix.ma.android.objects.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image to show in the image viewer: where it comes from ({@link #getType()}, one of
 * {@link com.obmenix.ma.android.media.types.ImageType}), its path or URL, and the captions shown with it.
 */
public class ImageParcel implements Parcelable {

    private String type;
    private String uriPath;
    private String title;
    private String subtitle;

    public ImageParcel() {
    }

    protected ImageParcel(Parcel in) {
        type = in.readString();
        uriPath = in.readString();
        title = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<ImageParcel> CREATOR = new Creator<ImageParcel>() {
        @Override
        public ImageParcel createFromParcel(Parcel in) {
            return new ImageParcel(in);
        }

        @Override
        public ImageParcel[] newArray(int size) {
            return new ImageParcel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uriPath);
        dest.writeString(title);
        dest.writeString(subtitle);
    }
}
