/*
 * Declares the analytics calls made during issue reporting, permission prompts, sign-in,
 * duplicate-issue handling, sharing and button clicks. Several calls take one of the nested enums,
 * each of which pairs its constants with a string id read through getId. The nested Sender
 * interface receives finished Event and ScreenViewEvent objects, and FirebaseEventSender and
 * LogcatEventSender both implement it.
 */
package com.obmenix.base.analytics;

import com.obmenix.base.objects.Issue;

public interface EventTracker {
    void trackReportGeocoded(LocationSource source);

    void trackReportImageAdded(ReportImageSource source);

    void trackReportLatLngFromImageEvent();

    void trackUserInputAddressEvent();

    void trackReportGeocodedEvent();

    void trackScreenViewed(String screenName);

    void trackReportSelectCameraImage();

    void trackReportSelectGalleryImage();

    void trackReportShareImage();

    void trackReportSynopsisAddPhoto();

    /**
     * These six per-permission calls overlap with trackPermissionGranted and
     * trackPermissionDenied, which take the Permission enum instead of being split by method name.
     */
    void trackGrantedPermissionWriteStorage();

    void trackDeniedPermissionWriteStorage();

    void trackGrantedPermissionFineLocation();

    void trackDeniedPermissionFineLocation();

    void trackGrantedPermissionCamera();

    void trackDeniedPermissionCamera();

    void trackAuthenticationStart(AuthenticationAttemptReason reason);

    void trackAuthenticationFailed(String reason);

    void trackLocationEdited(LocationEditMethod method);

    void trackPlaceViewLocationProvided(ProvidedLocationSource source);

    void trackReportElapsedTime(long elapsedMillis);

    void trackReportCancelledEvent();

    /**
     * Takes a ReportCancelReason, so a cancelled report is told apart as DUPLICATE or CANCEL,
     * unlike trackReportCancelledEvent, which carries no reason.
     */
    void trackReportCanceledReason(ReportCancelReason reason);

    void trackReportDuplicateIssuesOffered();

    void trackReportDuplicateIssueFollow();

    void trackReportDuplicateIssueSelected(Issue selectedIssue);

    /**
     * Takes only the number of duplicates offered, while trackReportDuplicateIssueSelected and
     * trackViewDuplicateIssue pass the Issue itself.
     */
    void trackDuplicateIssueOffered(int count);

    void trackViewDuplicateIssue(Issue issue);

    void trackShareIssue(Issue issue, ShareIssuePromptReason reason);

    void trackLinkToCrm(Issue issue);

    void trackShareAfterVote();

    void trackPermissionGranted(Permission permission);

    void trackPermissionDenied(Permission permission);

    // use this only for standard clicks for buttons, any button which follows the default sfcf_<ACTION>_<LOCATION>
    // standard
    void trackMobileButtonClick();

    // use this only if you have a non-standard button, or need to track a click which does no follow the default
    // sfcf_<ACTION>_<LOCATION> standard
    void trackMobileButtonClick(String buttonLabel, String screenText, String screenName);

    void trackShareOverflow(Issue issue, ShareIssuePromptReason reason);

    /**
     * Unlike the other enums here, its ids repeat the constant names in upper case, so
     * MAP_INTERACTION maps to MAP_INTERACTION.
     */
    enum LocationEditMethod {
        PHOTOS("PHOTOS"),
        GPS("GPS"),
        TEXT("TEXT"),
        MAP_INTERACTION("MAP_INTERACTION");

        String id;

        public String getId() {
            return id;
        }

        LocationEditMethod(String id) {
            this.id = id;
        }
    }

    enum ProvidedLocationSource {
        GPS("gps"),
        PICKER("picker"),
        CONFIG("config");

        String id;

        public String getId() {
            return id;
        }

        ProvidedLocationSource(String id) {
            this.id = id;
        }
    }

    enum AuthenticationAttemptReason {
        SIGNUP("singup"),
        LOGIN("login"),
        ACTION("action");

        String id;

        public String getId() {
            return id;
        }

        AuthenticationAttemptReason(String id) {
            this.id = id;
        }
    }

    enum ShareIssuePromptReason {
        FEED("feed"),
        DETAIL("detail"),
        VOTE("vote"),
        REPORT("report");

        String id;

        public String getId() {
            return id;
        }

        ShareIssuePromptReason(String id) {
            this.id = id;
        }

    }

    /**
     * The only enum here whose id field is final; getId returns the lower-case id, so STORAGE
     * gives storage.
     */
    enum Permission {
        CAMERA("camera"),
        STORAGE("storage"),
        LOCATION("location");

        private final String id;

        public String getId() {
            return id;
        }

        Permission(final String id) {
            this.id = id;
        }
    }

    enum ReportImageSource {
        CAMERA("camera"),
        GALLERY("gallery"),
        INTENT("intent");

        String id;

        public String getId() {
            return id;
        }

        ReportImageSource(String id) {
            this.id = id;
        }
    }

    /**
     * Passed to trackReportGeocoded to say where a report's location came from, with the ids gps,
     * map, address and image.
     */
    enum LocationSource {
        GPS("gps"),
        MAP("map"),
        ADDRESS("address"),
        IMAGE("image");

        String id;

        public String getId() {
            return id;
        }

        LocationSource(String id) {
            this.id = id;
        }
    }

    enum ReportCancelReason {
        DUPLICATE("duplicate"),
        CANCEL("cancel");

        String id;

        public String getId() {
            return id;
        }

        ReportCancelReason(String id) {
            this.id = id;
        }
    }

    /**
     * sendScreenView takes the ScreenViewEvent subtype, so screen views reach a sender through
     * their own call rather than through sendEvent.
     */
    interface Sender {
        void sendEvent(final Event event);

        void sendScreenView(final ScreenViewEvent event);
    }
}
