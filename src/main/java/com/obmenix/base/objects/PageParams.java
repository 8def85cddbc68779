package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of a feed page, handed to a fragment in its arguments under "page_params".
 */
public class PageParams implements Parcelable {

    public PageParams() {
    }

    /**
     * PageParams carries no fields, so nothing is read here and writeToParcel writes nothing. Both
     * must change together when a field is added.
     */
    protected PageParams(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
