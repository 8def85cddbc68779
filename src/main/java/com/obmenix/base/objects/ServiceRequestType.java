/*
 * Holds a request type's summary data, built directly through the seven-argument constructor or
 * rebuilt from a Parcel. The two Boolean fields are three-valued, and the parcel code packs each
 * one into a single byte so that null survives a round trip. isBlockSubmission turns its tri-state
 * into a plain boolean and treats null as false.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ServiceRequestType implements Parcelable {
    private String title;
    /**
     * Final and assigned only by the constructors, so there is no setId and the id stays fixed
     * once built.
     */
    private final String id;
    private Boolean privateVisibility;
    private String organization;
    private String url;
    private Boolean blockSubmission;

    private String potentialDuplicateIssuesUrl;

    /**
     * Stores each argument as given; every parameter may be null, including the two Booleans.
     */
    public ServiceRequestType(String title, String id, Boolean privateVisibility, String organization, String url, String potentialDuplicateIssuesUrl, Boolean blockSubmission) {
        this.title = title;
        this.id = id;
        this.privateVisibility = privateVisibility;
        this.organization = organization;
        this.url = url;
        this.potentialDuplicateIssuesUrl = potentialDuplicateIssuesUrl;
        this.blockSubmission = blockSubmission;
    }

    protected ServiceRequestType(Parcel in) {
        title = in.readString();
        id = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and any other value gives false.
        // For example, a written 2 reads back as false.
        byte tmpPrivateVisibility = in.readByte();
        privateVisibility = tmpPrivateVisibility == 0 ? null : tmpPrivateVisibility == 1;
        organization = in.readString();
        url = in.readString();
        potentialDuplicateIssuesUrl = in.readString();
        byte tmpBlockSubmission = in.readByte();
        blockSubmission = tmpBlockSubmission == 0 ? null : tmpBlockSubmission == 1;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getPrivateVisibility() {
        return privateVisibility;
    }

    public void setPrivateVisibility(Boolean privateVisibility) {
        this.privateVisibility = privateVisibility;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    public String getPotentialDuplicateIssuesUrl() {
        return potentialDuplicateIssuesUrl;
    }

    public void setPotentialDuplicateIssuesUrl(String potentialDuplicateIssuesUrl) {
        this.potentialDuplicateIssuesUrl = potentialDuplicateIssuesUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(id);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. The parcel
        // constructor depends on this mapping and on the field order here.
        dest.writeByte((byte) (privateVisibility == null ? 0 : privateVisibility ? 1 : 2));
        dest.writeString(organization);
        dest.writeString(url);
        dest.writeString(potentialDuplicateIssuesUrl);
        dest.writeByte((byte) (blockSubmission == null ? 0 : blockSubmission ? 1 : 2));
    }

    /**
     * blockSubmission is not compared, so two types that differ only in it are equal; hashCode
     * leaves it out too, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceRequestType that = (ServiceRequestType) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(id, that.id) &&
                Objects.equals(privateVisibility, that.privateVisibility) &&
                Objects.equals(organization, that.organization) &&
                Objects.equals(url, that.url) &&
                Objects.equals(potentialDuplicateIssuesUrl, that.potentialDuplicateIssuesUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, id, privateVisibility, organization, url, potentialDuplicateIssuesUrl);
    }

    public static final Creator<ServiceRequestType> CREATOR = new Creator<ServiceRequestType>() {
        @Override
        public ServiceRequestType createFromParcel(Parcel in) {
            return new ServiceRequestType(in);
        }

        @Override
        public ServiceRequestType[] newArray(int size) {
            return new ServiceRequestType[size];
        }
    };

    /**
     * A null blockSubmission counts as false, so this never unboxes null.
     */
    public boolean isBlockSubmission() {
        return blockSubmission != null && blockSubmission;
    }
}
