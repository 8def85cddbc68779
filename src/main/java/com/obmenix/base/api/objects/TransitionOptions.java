/*
 * Holds the URLs for moving an item to the open, closed or acknowledged state. Gson reads them
 * from JSON, and the class passes between Android components as a Parcelable. codes lists which
 * transitions are available, based on whether each URL is non-blank. Parceling writes and reads
 * the three URLs in one fixed order, open, close, acknowledge, which both sides must keep.
 */
package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public class TransitionOptions implements Parcelable {
    @SerializedName("open_url")
    public String openUrl;
    @SerializedName("close_url")
    public String closeUrl;
    @SerializedName("acknowledge_url")
    public String acknowledgeUrl;

    public TransitionOptions() {}

    protected TransitionOptions(Parcel in) {
        openUrl = in.readString();
        closeUrl = in.readString();
        acknowledgeUrl = in.readString();
    }

    public static final Creator<TransitionOptions> CREATOR = new Creator<TransitionOptions>() {
        @Override
        public TransitionOptions createFromParcel(Parcel in) {
            return new TransitionOptions(in);
        }

        @Override
        public TransitionOptions[] newArray(int size) {
            return new TransitionOptions[size];
        }
    };

    /**
     * Emits codes in the fixed order Open, Acknowledged, Closed. StringUtils.isNotBlank treats
     * null, empty and whitespace-only URLs as absent. For example, openUrl "a", closeUrl "b" and
     * acknowledgeUrl " " give [Open, Closed].
     */
    public ArrayList<String> codes() {
        ArrayList<String> codes = new ArrayList<>();
        if (StringUtils.isNotBlank(openUrl)) {
            codes.add("Open");
        }
        if (StringUtils.isNotBlank(acknowledgeUrl)) {
            codes.add("Acknowledged");
        }
        if (StringUtils.isNotBlank(closeUrl)) {
            codes.add("Closed");
        }
        return codes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openUrl);
        dest.writeString(closeUrl);
        dest.writeString(acknowledgeUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransitionOptions that = (TransitionOptions) o;
        return Objects.equals(openUrl, that.openUrl) && Objects.equals(closeUrl, that.closeUrl) && Objects.equals(acknowledgeUrl, that.acknowledgeUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(openUrl, closeUrl, acknowledgeUrl);
    }
}
