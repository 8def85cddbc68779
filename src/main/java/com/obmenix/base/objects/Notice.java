/*
 * Models a published notice, filled by Gson and passed as a Parcelable. The publication time stays
 * a string until localCreatedAt parses and caches it, and createdAtDate formats that value for
 * display. DIFF_CALLBACK lets RecyclerView's DiffUtil match rows by id and compare their contents
 * through equals.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.obmenix.base.util.DateUtil;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.FormatStyle;

public class Notice implements Parcelable {
    @SerializedName("published_at")
    private String publishedAt;
    private int id;
    @SerializedName("html_url")
    private String htmlUrl;
    private ZonedDateTime localPublishedAt;
    @SerializedName("organization_logo_url")
    private String organizationLogoUrl;
    @SerializedName("sender")
    private String sender;
    @SerializedName("subject")
    private String subject;

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getOrganizationLogoUrl() {
        return organizationLogoUrl;
    }

    public String getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them. The cached localPublishedAt is
     * left out of the parcel and rebuilt on demand.
     */
    protected Notice(Parcel in) {
        publishedAt = in.readString();
        id = in.readInt();
        htmlUrl = in.readString();
        organizationLogoUrl = in.readString();
        sender = in.readString();
        subject = in.readString();
    }

    public Notice() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publishedAt);
        dest.writeInt(id);
        dest.writeString(htmlUrl);
        dest.writeString(organizationLogoUrl);
        dest.writeString(sender);
        dest.writeString(subject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Works from publishedAt: it returns null when that string is missing, otherwise it parses it
     * once and returns the cached value on later calls.
     */
    public ZonedDateTime localCreatedAt() {
        if (publishedAt == null) {
            return null;
        }
        if (localPublishedAt == null) {
            localPublishedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(publishedAt);
        }
        return localPublishedAt;
    }
    /**
     * Returns an empty string when there is no publication time; otherwise it returns the
     * device-local value formatted by DateUtil.localDate in the given FormatStyle.
     */
    public String createdAtDate(FormatStyle style) {
        ZonedDateTime localCreatedAt = localCreatedAt();
        if (localCreatedAt == null) {
            return "";
        }
        return DateUtil.localDate(localCreatedAt, style);
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * Delegates to Object.equals, so two notices are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    public static DiffUtil.ItemCallback<Notice> DIFF_CALLBACK = new DiffUtil.ItemCallback<Notice>() {
        @Override
        public boolean areItemsTheSame(Notice oldItem, Notice newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Notice oldItem, Notice newItem) {
            return oldItem.equals(newItem);
        }
    };
}
