/*
 * Describes a request type in full, with its questions and reporting permissions, filled by Gson
 * and passed as a Parcelable. The parcel constructor reads id, title, organization, affiliation,
 * the two permission flags and then the question list, matching the order writeToParcel writes
 * them. Changing one side means changing the other. The affiliation string drives isForeign and
 * isUnaffiliated, and getOrganization hides a null organization behind an empty string.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obmenix.base.util.ObjectUtil;

import java.util.List;
import java.util.Objects;

public class DetailedServiceRequestType implements Parcelable {

    private String id;
    private String title;
    private List<Question> questions;
    private String organization;
    private String affiliation;

    /**
     * Both permission flags take snake_case JSON keys and are parcelled as one byte each, 1 for
     * true and 0 for false.
     */
    @SerializedName("permit_anonymous_reporting") private boolean permitAnonymousReporting;
    @SerializedName("permit_guest_reporting") private boolean permitGuestReporting;

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public DetailedServiceRequestType() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Returns an empty string instead of null when no organization is set.
     */
    public String getOrganization() {
        if (organization != null) {
            return organization;
        } else {
            return "";
        }
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is an overload, not an override of equals(Object), so it runs only when the argument's
     * static type is ServiceRequestType. It compares ids alone, which means two null ids count as
     * equal.
     */
    public boolean equals(ServiceRequestType serviceRequestType) {
        return serviceRequestType != null && Objects.equals(id, serviceRequestType.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(organization);
        dest.writeString(affiliation);
        dest.writeByte((byte) (permitAnonymousReporting ? 1 : 0));
        dest.writeByte((byte) (permitGuestReporting ? 1 : 0));
        // Written last; a null list is written as a -1 length and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(questions);
    }

    public static final Creator<DetailedServiceRequestType> CREATOR = new Creator<DetailedServiceRequestType>() {
        @Override
        public DetailedServiceRequestType createFromParcel(Parcel source) {
            return new DetailedServiceRequestType(source);
        }

        @Override
        public DetailedServiceRequestType[] newArray(int size) {
            return new DetailedServiceRequestType[size];
        }
    };

    private DetailedServiceRequestType(Parcel in) {
        id = in.readString();
        title = in.readString();
        organization = in.readString();
        affiliation = in.readString();
        permitAnonymousReporting = in.readByte() != 0;
        permitGuestReporting = in.readByte() != 0;
        questions = in.createTypedArrayList(Question.CREATOR);
    }

    /**
     * True when ObjectUtil.equals finds affiliation equal to "foreign"; isUnaffiliated makes the
     * same check against "none".
     */
    public Boolean isForeign() {
        return ObjectUtil.equals(affiliation, "foreign");
    }
    public Boolean isUnaffiliated() {
        return ObjectUtil.equals(affiliation, "none");
    }

    public boolean getPermitGuestReporting() {
        return permitGuestReporting;
    }

    public void setPermitGuestReporting(boolean permitGuestReporting) {
        this.permitGuestReporting = permitGuestReporting;
    }

    public void setPermitAnonymousReporting(boolean permitAnonymousReporting) {
        this.permitAnonymousReporting = permitAnonymousReporting;
    }
    public boolean getPermitAnonymousReporting() {
        return permitAnonymousReporting;
    }
}
