package com.obmenix.base.analytics;

import com.obmenix.base.objects.Issue;
import org.apache.commons.lang3.StringUtils;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import java9.util.function.Function;

import javax.inject.Inject;

/**
 * Sends each event to every injected Sender, in the set's iteration order. With an empty set,
 * events are silently dropped.
 */
public class CombinedEventTracker implements EventTracker  {


    private final Set<Sender> senders;

    @Inject
    public CombinedEventTracker(Set<Sender> senders) {
        this.senders = senders;
    }

    /**
     * Sends a "report_cancelled" event.
     */
    public void trackReportCancelledEvent() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_cancelled");
    }

    /**
     * Sends a "report_use_current_latlng" event.
     */
    public void trackReportGeocodedEvent() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_use_current_latlng");
    }

    /**
     * Sends a "report_use_address" event.
     */
    public void trackUserInputAddressEvent() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_use_address");
    }

    /**
     * Sends a "report_use_photo_latlng" event.
     */
    public void trackReportLatLngFromImageEvent() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_use_photo_latlng");
    }

    /** Sends a "report_select_camera_image" event. */
    public void trackReportSelectCameraImage() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_select_camera_image");
    }

    /** Sends a "report_select_gallery_image" event. */
    public void trackReportSelectGalleryImage() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_select_gallery_image");
    }

    /** Sends a "report_synopsis_add_photo" event. */
    public void trackReportSynopsisAddPhoto() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_synopsis_add_photo");
    }

    public void trackReportShareImage() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_share_image");
    }

    public void trackReportDuplicateIssueFollow() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_follow_duplicate");
    }

    /** Sends a "permission_denied_camera" event. */
    public void trackDeniedPermissionCamera() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_denied_camera");
    }

    /** Sends a "permission_denied_write_storage" event. */
    public void trackDeniedPermissionWriteStorage() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_denied_write_storage");
    }

    /** Sends a "permission_denied_fine_location" event. */
    public void trackDeniedPermissionFineLocation() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_denied_fine_location");
    }

    /** Sends a "permission_granted_camera" event. */
    public void trackGrantedPermissionCamera() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_granted_camera");
    }

    /**
     * Sends a "report_duplicate_offered" event.
     */
    public void trackReportDuplicateIssuesOffered() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("report_duplicate_offered");
    }

    /** Sends a "permission_granted_write_storage" event. */
    public void trackGrantedPermissionWriteStorage() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_granted_write_storage");
    }

    /** Sends a "permission_granted_fine_location" event. */
    public void trackGrantedPermissionFineLocation() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("permission_granted_fine_location");
    }

    /** Sends a "mobile_button_click" event. */
    public void trackMobileButtonClick() {
        sendLegacyEventToAllEndpoints("mobile_button_click");
    }

    /** Sends an "issue_detail_share_after_vote" event. */
    public void trackShareAfterVote() {
        // Legacy Analytics
        sendLegacyEventToAllEndpoints("issue_detail_share_after_vote");
    }

    /**
     * Shares the name "report_cancelled" with the no-argument legacy event; only this one carries
     * a "reason" attribute.
     */
    public void trackReportCanceledReason(ReportCancelReason reason) {
        sendToAllEndpoints("report_cancelled", e -> e.withAttribute("reason", reason.getId()));
    }

    public void trackReportGeocoded(LocationSource source) {
        sendToAllEndpoints("report_geocoded", e -> e.withAttribute("source", source.getId()));
    }

    public void trackReportImageAdded(ReportImageSource source) {
        sendToAllEndpoints("report_image_added", e -> e.withAttribute("source", source.getId()));
    }

    /**
     * Sends a "report_duplicate_issue_selected" event to all endpoints.
     * @param issue the selected duplicate issue
     */
    public void trackReportDuplicateIssueSelected(Issue issue) {
        // The key here is "issueId", while the share, view and CRM events use "issue_id".
        sendToAllEndpoints("report_duplicate_issue_selected", e -> e.withAttribute("issueId", String.valueOf(issue.getId())));
    }

    public void trackPermissionDenied(Permission permission) {
        sendToAllEndpoints("permission_denied", e -> e.withAttribute("permission", permission.getId()));
    }

    public void trackPermissionGranted(Permission permission) {
        sendToAllEndpoints("permission_granted", e -> e.withAttribute("permission", permission.getId()));
    }

    /**
     * The int is stored as a double metric, so 3 duplicates is sent as 3.0.
     */
    public void trackDuplicateIssueOffered(int numDuplicates) {
        sendToAllEndpoints("report_duplicate_issue_offerred", e -> e.withMetric("count", numDuplicates));
    }

    /**
     * Shares the name "mobile_button_click" with the no-argument legacy event. The text argument
     * is not sent.
     */
    public void trackMobileButtonClick(String organization, String buttonId, String text) {
        sendToAllEndpoints("mobile_button_click", e -> e.withAttribute("organization", organization)
                .withAttribute("button_id", buttonId));
    }

    public void trackShareIssue(Issue issue, ShareIssuePromptReason reason) {
        sendToAllEndpoints("share_issue", e -> e.withAttribute("issue_id", String.valueOf(issue.getId()))
                .withAttribute("trigger", reason.getId()));
    }

    public void trackShareOverflow(Issue issue, ShareIssuePromptReason reason) {
        sendToAllEndpoints("share_issue_overflow_selected", e -> e.withAttribute("issue_id", String.valueOf(issue.getId()))
                .withAttribute("trigger", reason.getId()));
    }

    /**
     * LOGIN and ACTION both send "_userauth.sign_in" and differ only in the "reason" attribute.
     * Any other constant matches no case and sends nothing.
     */
    public void trackAuthenticationStart(AuthenticationAttemptReason reason) {
        Function<Event, Event> withReason = e -> e.withAttribute("reason", reason.getId());
        switch (reason) {
            case SIGNUP:
                sendToAllEndpoints("_userauth.sign_up", withReason);
                break;
            case LOGIN:
            case ACTION:
                sendToAllEndpoints("_userauth.sign_in", withReason);
                break;
        }
    }

    public void trackAuthenticationFailed(String errorMessage) {
        sendToAllEndpoints("_userauth.auth_fail", e -> e.withAttribute("message", errorMessage));
    }

    public void trackPlaceViewLocationProvided(ProvidedLocationSource source) {
        sendToAllEndpoints("place_view_location_provided", e -> e.withAttribute("source", source.getId()));
    }

    public void trackLocationEdited(LocationEditMethod method) {
        sendToAllEndpoints("location_edited", e -> e.withAttribute("method", method.getId()));
    }

    /**
     * toSeconds truncates, so 1999 ms is sent as 1.0 and anything under 1000 ms as 0.0.
     */
    public void trackReportElapsedTime(long elapsedMillis) {
        sendToAllEndpoints("report_elapsed_time", e -> e.withMetric("seconds", TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)));
    }

    public void trackViewDuplicateIssue(Issue issue) {
        sendToAllEndpoints("view_duplicate_issue", e -> e.withAttribute("issue_id", String.valueOf(issue.getId())));
    }

    public void trackLinkToCrm(Issue issue) {
        sendToAllEndpoints("manage_in_crm_button_pressed", e -> e.withAttribute("issue_id", String.valueOf(issue.getId())));
    }

    @Override
    public void trackScreenViewed(String screenTitle) {
        // Null, empty and whitespace-only titles are skipped, so no sender ever gets a blank
        // screen view.
        if (!StringUtils.isBlank(screenTitle)) {
            sendToAllEndpoints(new ScreenViewEvent(screenTitle));
        }
    }

    /**
     * The same Event instance goes to every sender. The runtime type picks the method, so screen
     * views reach sendScreenView rather than sendEvent.
     */
    private void sendToAllEndpoints(Event event) {
        for (Sender s : senders) {
            if (event instanceof ScreenViewEvent) {
                s.sendScreenView((ScreenViewEvent) event);
            } else {
                s.sendEvent(event);
            }
        }
    }

    /**
     * Legacy events carry only a name, with no attributes or metrics.
     */
    private void sendLegacyEventToAllEndpoints(final String event) {
        sendToAllEndpoints(new Event(event));
    }

    /**
     * The function gets a fresh Event, and whatever it returns is what is sent. The Event builders
     * return this, so the lambdas here send that same instance.
     */
    private void sendToAllEndpoints(final String event, Function<Event, Event> withAttributes) {
        Event e = new Event(event);
        sendToAllEndpoints(withAttributes.apply(e));
    }
}
