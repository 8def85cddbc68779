/*
 * Carries the mobile app configuration: an identifier, a version, the organization, option flags
 * and feature switches. Value equality and hashing cover all five fields through ObjectUtil, so
 * two responses are equal only when every part matches. defaultConfig builds a fallback
 * configuration from just an organization name.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.util.ObjectUtil;

public class MobileAppConfigResponse {

    private String uuid;
    private String version;
    private Organization organization;
    private Options options;
    private Features features;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Options getOptions() {
        return options;
    }

    public Features getFeatures() {
        return features;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Compares field by field, and the comparison includes features.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MobileAppConfigResponse that = (MobileAppConfigResponse) o;
        return ObjectUtil.equals(uuid, that.uuid) && ObjectUtil.equals(version, that.version) && ObjectUtil.equals(organization, that.organization) && ObjectUtil.equals(options, that.options) && ObjectUtil.equals(features, that.features);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hash(uuid, version, organization, options, features);
    }

    /**
     * Builds a fallback config that sets only the organization name and four option flags: place
     * search on, and the outside-zones notice, ratings prompt and onboarding off. uuid, version
     * and features stay null, so callers reading features from it get null.
     */
    public static MobileAppConfigResponse defaultConfig(String orgName){
        MobileAppConfigResponse response = new MobileAppConfigResponse();
        Organization organization = new Organization();
        Options options = new Options();
        options.setOutsideZonesNotice(false);
        options.setPlaceSearchEnabled(true);
        options.setRatingsPrompt(false);
        options.setShowOnboarding(false);
        organization.setName(orgName);
        response.setOrganization(organization);
        response.setOptions(options);
        return response;
    }

}
