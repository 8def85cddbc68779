/*
 * Holds the three action links attached to a comment. Gson fills them from JSON keys through
 * SerializedName, and the object travels between Android components as a Parcelable. The parcel
 * constructor must read the strings in exactly the order writeToParcel writes them, so the two
 * change together. equals and hashCode cover all three links.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.StringUtils;

import java.util.Objects;

public class CommentActions implements Parcelable {
    @SerializedName("public_comment_url")
    public String publicCommentUrl;
    @SerializedName("revoke_vote_url")
    public String revokeVoteUrl;
    @SerializedName("vote_url")
    public String voteUrl;

    public CommentActions() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side would
     * swap links after a round trip.
     */
    private CommentActions(Parcel in) {
        publicCommentUrl = in.readString();
        revokeVoteUrl = in.readString();
        voteUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publicCommentUrl);
        dest.writeString(revokeVoteUrl);
        dest.writeString(voteUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Never returns null: a missing link becomes an empty string, while the other two getters pass
     * null through.
     */
    public String getPublicCommentUrl() {
        return StringUtils.defaultString(publicCommentUrl);
    }

    public String getRevokeVoteUrl() {
        return revokeVoteUrl;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentActions that = (CommentActions) o;
        return Objects.equals(publicCommentUrl, that.publicCommentUrl) &&
                Objects.equals(revokeVoteUrl, that.revokeVoteUrl) &&
                Objects.equals(voteUrl, that.voteUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicCommentUrl, revokeVoteUrl, voteUrl);
    }

    public static final Creator<CommentActions> CREATOR = new Creator<CommentActions>() {
        @Override
        public CommentActions createFromParcel(Parcel in) {
            return new CommentActions(in);
        }

        @Override
        public CommentActions[] newArray(int size) {
            return new CommentActions[size];
        }
    };
}
