/*
 * Describes a remote integration by its remote id, title, status and system name. Gson fills it
 * from JSON, with remote_id mapped by annotation. It implements Parcelable so it can be passed
 * between Android components. The parcel constructor and writeToParcel must keep one field order,
 * and getIntegrationText formats the title and remote id into a localized string reference.
 */
package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obmenix.base.R;
import com.obmenix.base.util.StringRef;

import java.util.Objects;

public class RemoteIntegration implements Parcelable {

    public String title;
    private String status;
    @SerializedName("remote_id")
    public String remoteId;
    @SerializedName("system")
    public String system;

    public RemoteIntegration() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: remoteId, title, status,
     * system. Changing one order without the other would swap values between fields.
     */
    protected RemoteIntegration(Parcel in) {
        remoteId = in.readString();
        title = in.readString();
        status = in.readString();
        system = in.readString();
    }

    public static final Creator<RemoteIntegration> CREATOR = new Creator<RemoteIntegration>() {
        @Override
        public RemoteIntegration createFromParcel(Parcel in) {
            return new RemoteIntegration(in);
        }

        @Override
        public RemoteIntegration[] newArray(int size) {
            return new RemoteIntegration[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteId);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeString(system);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSystem() {
        return system;
    }

    /**
     * Passes the title and then remoteId as format arguments to the string resource.
     */
    public StringRef getIntegrationText() {
        return new StringRef(R.string.dtl_iissue_id, getTitle(), getRemoteId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteIntegration that = (RemoteIntegration) o;
        return Objects.equals(remoteId, that.remoteId) && Objects.equals(title, that.title) && Objects.equals(status, that.status) && Objects.equals(system, that.system);
    }

    @Override
    public int hashCode() {
        return Objects.hash(remoteId, title, status, system);
    }
}
