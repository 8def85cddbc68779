/*
 * Models one comment on an issue: Gson fills it from JSON, with two fields mapped to snake_case
 * keys, and it travels between Android components as a Parcelable. The creation time is kept as
 * the received string and is parsed on demand into a cached device-time-zone value. Media links
 * live in a string map read through fixed keys, and that map goes into the parcel as a Bundle.
 * equals and hashCode use the same six fields and leave body, the flag and issue links and the
 * internal flag out.
 */
package com.obmenix.base.objects;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obmenix.base.util.CollectionUtil;
import com.obmenix.base.util.DateUtil;

import java.util.Map;
import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

public class CommentV2 implements Parcelable {
    private String body;
    private String flagUrl;
    /**
     * Identifier of the comment.
     */
    private int id;

    /**
     * Creation time converted to the device time zone, computed lazily from createdAt.
     */
    private ZonedDateTime localCreatedAt;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The text of the comment itself.
     */
    private String comment;
    /**
     * User object representing the commenter.
     */
    private User commenter;

    /**
     * Media attachment URLs of the comment, keyed by kind (e.g. "image_full", "image_square_100x100", "video_url").
     */
    private Map<String, String> media;

    private String issueUrl;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Package-private and false unless set, because the no-argument constructor keeps this
     * initializer; it is parcelled as a single byte, 1 for true and 0 for false.
     */
    boolean isInternal = false;

    public CommentV2() {
    }

    /**
     * Reads the ten values in the exact order writeToParcel writes them. The cached localCreatedAt
     * is not in the parcel, so a rebuilt comment parses createdAt again on first use.
     */
    protected CommentV2(Parcel in) {
        comment = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        flagUrl = in.readString();
        issueUrl = in.readString();
        commenter = in.readParcelable(User.class.getClassLoader());
        // Restores the media map from a Bundle through CollectionUtil, mirroring the toBundle call
        // in writeToParcel.
        media = CollectionUtil.fromBundle(in.readBundle());
        id = in.readInt();
        // Any non-zero byte reads as true.
        isInternal = in.readByte() != 0;
        body = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(flagUrl);
        dest.writeString(issueUrl);
        dest.writeParcelable(commenter, flags);
        dest.writeBundle(CollectionUtil.toBundle(media));
        dest.writeInt(id);
        dest.writeByte((byte) (isInternal ? 1 : 0));
        dest.writeString(body);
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

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns null when there is no createdAt; otherwise it parses the string on the first call
     * and returns the cached result on later calls.
     */
    public ZonedDateTime localCreatedAt() {
        if (createdAt == null) {
            return null;
        }
        if (localCreatedAt == null) {
            localCreatedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(createdAt);
        }
        return localCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public User getCommenter() {
        return commenter;
    }

    public void setCommenter(User commenter) {
        this.commenter = commenter;
    }

    public Map<String, String> getMedia() {
        return media;
    }

    public void setMedia(Map<String, String> media) {
        this.media = media;
    }

    /**
     * Requires media to be non-null and returns null when the map has no entry for the key; the
     * two getters below follow the same rule.
     */
    public String getImageFullUrl() {
        return media.get("image_full");
    }

    public String getImageSquareUrl() {
        return media.get("image_square_100x100");
    }

    public String getVideoUrl() {
        return media.get("video_url");
    }

    /**
     * Never returns null: with no full-size image entry it gives Uri.EMPTY, so callers test for
     * empty instead of null.
     */
    public Uri getImageFullUri() {
        String fullUrl = getImageFullUrl();
        return fullUrl != null ? Uri.parse(fullUrl) : Uri.EMPTY;
    }

    public static final Creator<CommentV2> CREATOR = new Creator<CommentV2>() {
        @Override
        public CommentV2 createFromParcel(Parcel in) {
            return new CommentV2(in);
        }

        @Override
        public CommentV2[] newArray(int size) {
            return new CommentV2[size];
        }
    };

    public String getIssueUrl() {
        return issueUrl;
    }

    public void setIssueUrl(String issueUrl) {
        this.issueUrl = issueUrl;
    }

    public boolean isInternal() {
        return isInternal;
    }

    public void setInternal(boolean internal) {
        isInternal = internal;
    }

    /**
     * Comments count as equal when id, both timestamps, text, commenter and media all match. body,
     * flagUrl, issueUrl and isInternal take no part, and hashCode uses the same six fields so
     * equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentV2 commentV2 = (CommentV2) o;
        return id == commentV2.id &&
                Objects.equals(createdAt, commentV2.createdAt) &&
                Objects.equals(updatedAt, commentV2.updatedAt) &&
                Objects.equals(comment, commentV2.comment) &&
                Objects.equals(commenter, commentV2.commenter) &&
                Objects.equals(media, commentV2.media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, comment, commenter, media);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }
}
