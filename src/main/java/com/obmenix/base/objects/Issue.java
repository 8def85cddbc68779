/*
 * Holds one issue, with JSON key names set through Gson @SerializedName, sent between Android
 * components through Parcel, and compared in RecyclerView lists through DIFF_CALLBACK. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Timestamps arrive as ISO-8601 strings and are parsed on first use into
 * device-time-zone ZonedDateTime values, which are cached in transient fields. getIssueType looks
 * at which CRM URLs are non-null, and that choice decides which CRM and organization URLs the
 * getters return. The comment URLs decide which CommentType values are offered.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.obmenix.base.R;
import com.obmenix.base.api.objects.InternalComment;
import com.obmenix.base.api.objects.Question;
import com.obmenix.base.api.objects.RemoteIntegration;
import com.obmenix.base.api.objects.ServiceRequest;
import com.obmenix.base.api.objects.TransitionOptions;
import com.obmenix.base.util.BooleanUtil;
import com.obmenix.base.util.DateUtil;
import com.obmenix.base.util.ParcelUtil;
import com.obmenix.base.util.StringRef;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java9.util.Optional;

import org.threeten.bp.ZonedDateTime;

@SuppressWarnings("unused,RedundantSuppression, UseBulkOperation") public class Issue implements Parcelable {

  private int id;
  private String summary;
  private String type;
  private String description;
  @SerializedName("created_at") private String createdAt;
  private double lat;
  private double lng;
  /**
   * Starts at 0 for issues built with the no-argument constructor; the Parcel constructor
   * overwrites it with the value read from the parcel.
   */
  private int rating = 0;
  private String address;
  private String status;
  @SerializedName("comments_count") private int commentsCount;
  private String localImagePath;
  @SerializedName("category_icon") private String categoryIcon;
  @SerializedName("updated_at") private String updatedAt;
  @SerializedName("created_at_epoch") private long createdAtEpoch;
  private List<Question> questions;
  @SerializedName("transitions")
  private TransitionOptions transitionOptions = new TransitionOptions();
  private User reporter;
  /**
   * Keyed by "image_full" and "image_small", which getPhotoLargeUrl and getPhotoSmallUrl read. The
   * Parcel constructor fills this existing map in place with readMap, which only works because the
   * initializer has already created it.
   */
  private Map<String, String> media = new ArrayMap<>();
  @SerializedName("actions")
  private CommentActions commentActions = new CommentActions();
  @SerializedName("comments") public List<CommentV2> comments = new ArrayList<>();
  @SerializedName("internal_comments")
  private List<InternalComment> internalComments = new ArrayList<>();
  @SerializedName("active_service_request")
  private ServiceRequest serviceRequest = new ServiceRequest();
  /**
   * The transient ZonedDateTime fields are caches filled on first call to their getters. Gson
   * skips transient fields by default, and the Parcel code does not write them, so each copy
   * parses its own values again.
   */
  private transient ZonedDateTime localDueAt;

  private transient ZonedDateTime localSlaExpiresAt;

  private transient ZonedDateTime localUpdatedAt;
  private transient ZonedDateTime localCreatedAt;
  @SerializedName("acknowledged_at")
  private String acknowledgedAt;
  private transient ZonedDateTime localAcknowledgedAt;
  @SerializedName("closed_at")
  private String closedAt;
  private transient ZonedDateTime localClosedAt;

  /**
   * Merges the current status with every transition code through a HashSet, so duplicates collapse
   * and the order is not defined. For example, status "open" with transitions ["open", "closed"]
   * gives two entries. A null status is kept as a null entry.
   */
  public List<String> statusListForIssue() {
    Set<String> statusSet = new HashSet<>();
    statusSet.add(this.getStatus());
    statusSet.addAll(this.getTransitions());
    return new ArrayList<>(statusSet);
  }

  public enum IssueType {
    PUBLIC,
    ORG_PARTIAL,
    ORG_FULL
  }

  public Issue() {
  }

  /**
   * Each read here must match the write at the same position in writeToParcel, including its type
   * (int, String, double, long, byte, list, Parcelable). Adding, removing or reordering a field in
   * one method without the other shifts every later read.
   */
  protected Issue(Parcel in) {
    this.id = in.readInt();
    this.summary = in.readString();
    this.type = in.readString();
    this.description = in.readString();
    this.createdAt = in.readString();
    this.lat = in.readDouble();
    this.lng = in.readDouble();
    this.rating = in.readInt();
    this.address = in.readString();
    this.status = in.readString();
    this.commentsCount = in.readInt();
    this.userRelationships = ParcelUtil.readBooleanMap(in);
    this.crmIssueUrl = in.readString();
    this.orgCrmIssueUrl = in.readString();
    this.internalCommentsUrl = in.readString();
    this.issueUrl = in.readString();
    this.orgIssueUrl = in.readString();
    this.photoLargeUrl = in.readString();
    this.localImagePath = in.readString();
    this.photoSmallUrl = in.readString();
    this.categoryIcon = in.readString();
    this.updatedAt = in.readString();
    this.createdAtEpoch = in.readLong();
    // readTypedList fills a list it is given rather than returning one, so a fresh list is created
    // first; the same pattern is used for remoteIntegrations, comments and internalComments.
    this.questions = new ArrayList<>();
    in.readTypedList(questions, Question.CREATOR);
    this.reporter = in.readParcelable(User.class.getClassLoader());
    this.commentActions = in.readParcelable(CommentActions.class.getClassLoader());
    this.remoteIntegrations = new ArrayList<>();
    in.readTypedList(remoteIntegrations, RemoteIntegration.CREATOR);
    in.readMap(media, Map.class.getClassLoader());
    this.transitionOptions = in.readParcelable(TransitionOptions.class.getClassLoader());
    this.comments = new ArrayList<>();
    in.readTypedList(comments, CommentV2.CREATOR);
    this.internalComments = new ArrayList<>();
    in.readTypedList(internalComments, InternalComment.CREATOR);
    this.assignee = in.readParcelable(User.class.getClassLoader());
    this.acknowledgedAt = in.readString();
    this.closedAt = in.readString();
    this.serviceRequest = in.readParcelable(ServiceRequest.class.getClassLoader());
    this.requestCategory = in.readParcelable(ServiceRequestType.class.getClassLoader());
    this.assignmentUrl = in.readString();
    // Reads back the byte that writeToParcel takes from getPrivateIssue, so a null isPrivateIssue
    // comes back as false.
    this.isPrivateIssue = in.readByte() != 0;
  }

  /**
   * Rebuilds an Issue from a Parcel by delegating to the protected Parcel constructor, and makes
   * arrays for Parcelable arrays.
   */
  public static final Creator<Issue> CREATOR = new Creator<Issue>() {
    @Override
    public Issue createFromParcel(Parcel in) {
      return new Issue(in);
    }

    @Override
    public Issue[] newArray(int size) {
      return new Issue[size];
    }
  };

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * Parses updatedAt once and keeps the result. A null result is not cached, so the parse runs
   * again on the next call. The same pattern is used for the creation, due, SLA, acknowledged and
   * closed getters.
   */
  public ZonedDateTime localUpdatedAt() {
    if (localUpdatedAt == null) {
      localUpdatedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(updatedAt);
    }
    return localUpdatedAt;
  }

  public ZonedDateTime localCreatedAt() {
    if (localCreatedAt == null) {
      localCreatedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(createdAt);
    }
    return localCreatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public LatLng latLng() {
    return new LatLng(lat, lng);
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Looks up the "voted" key in the relationship map. getUserRelationships creates an empty map
   * when none is set, so an issue with no relationships reads as whatever BooleanUtil.isTrue gives
   * for a missing key.
   */
  public boolean isVotedBefore() {
    return BooleanUtil.isTrue(getUserRelationships().get("voted"));
  }

  public void setVotedBefore(boolean votedBefore) {
    getUserRelationships().put("voted", votedBefore);
  }

  public boolean isFollowing() {
    return BooleanUtil.isTrue(getUserRelationships().get("following"));
  }

  public void setFollowing(boolean following) {
    getUserRelationships().put("following", following);
  }

  /**
   * Reads from the media map, not from the photoLargeUrl field that setPhotoLargeUrl and the
   * Parcel code use.
   */
  public String getPhotoLargeUrl() {
    return media.get("image_full");
  }

  public String getPhotoSmallUrl() {
    return media.get("image_small");
  }

  public List<Question> getQuestions() {
    return questions;
  }

  public void setQuestions(List<Question> questions) {
    this.questions = questions;
  }

  public User getReporter() {
    return reporter;
  }

  public void setReporter(User reporter) {
    this.reporter = reporter;
  }

  /**
   * Boxed so that a missing JSON key stays null; getPrivateIssue turns null into false for callers
   * and for the Parcel byte.
   */
  @SerializedName("is_private")
  private Boolean isPrivateIssue;

  private Boolean privateVisibility;

  public Boolean getPrivateVisibility() {
    return privateVisibility;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(summary);
    dest.writeString(type);
    dest.writeString(description);
    dest.writeString(getCreatedAt());
    dest.writeDouble(lat);
    dest.writeDouble(lng);
    dest.writeInt(rating);
    dest.writeString(address);
    dest.writeString(status);
    dest.writeInt(commentsCount);
    // getUserRelationships replaces a null map with a new empty one before writing, so
    // writeBooleanMap always receives a map.
    ParcelUtil.writeBooleanMap(dest, getUserRelationships());
    dest.writeString(crmIssueUrl);
    dest.writeString(orgCrmIssueUrl);
    dest.writeString(internalCommentsUrl);
    dest.writeString(issueUrl);
    dest.writeString(orgIssueUrl);
    dest.writeString(photoLargeUrl);
    dest.writeString(localImagePath);
    dest.writeString(photoSmallUrl);
    dest.writeString(categoryIcon);
    dest.writeString(updatedAt);
    dest.writeLong(createdAtEpoch);
    dest.writeTypedList(questions);
    dest.writeParcelable(reporter, flags);
    dest.writeParcelable(commentActions, flags);
    dest.writeTypedList(remoteIntegrations);
    dest.writeMap(media);
    dest.writeParcelable(transitionOptions, flags);
    dest.writeTypedList(comments);
    dest.writeTypedList(internalComments);
    dest.writeParcelable(assignee, flags);
    dest.writeString(acknowledgedAt);
    dest.writeString(closedAt);
    dest.writeParcelable(serviceRequest, flags);
    dest.writeParcelable(requestCategory, flags);
    dest.writeString(assignmentUrl);
    // Writes 1 for a private issue and 0 otherwise; a null isPrivateIssue counts as 0 through
    // getPrivateIssue.
    dest.writeByte((byte) (getPrivateIssue() ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Lists only the scalar fields and the photo URL fields; lists, maps, users and the other URLs
   * are left out.
   */
  @Override
  public String toString() {
    return "Issue [id=" + id + ", summary=" + summary + ", type=" + type + ", description=" + description + ", createdAt=" + createdAt + ", lat="
        + lat + ", lng=" + lng + ", rating=" + rating + ", address=" + address + ", status=" + status + ", commentsCount=" + commentsCount
        + ", photoLargeUrl=" + photoLargeUrl + ", photoSmallUrl=" + photoSmallUrl + ", localImagePath=" + localImagePath + ", createdAtEpoch="
        + createdAtEpoch + "]";
  }

  public String getCategoryIcon() {
    return categoryIcon;
  }

  /**
   * Returns a new empty list when transitionOptions is null, so statusListForIssue can call addAll
   * without a null check.
   */
  public List<String> getTransitions() {
    if (transitionOptions != null) {
      return transitionOptions.codes();
    }
    return new ArrayList<>();
  }

  public Optional<CommentActions> getCommentActions() {
    return Optional.ofNullable(commentActions);
  }

  /**
   * Always present: wraps a string resource with the id as its argument, e.g. id 42 gives the
   * argument "42".
   */
  public Optional<StringRef> getPrimaryIssue() {
    return Optional.of(new StringRef(R.string.dtl_issue_id, String.valueOf(getId())));
  }

  /**
   * Unwraps getPrimaryRemoteIntegrations to the first integration, or null when there is none.
   */
  public RemoteIntegration getIntegrationDescription() {
    return getPrimaryRemoteIntegrations().orElse(null);
  }

  public String getIssueUrl() {
    return issueUrl;
  }

  public void setIssueUrl(String issueUrl) {
    this.issueUrl = issueUrl;
  }

  /**
   * Takes element 0 of the integrations list. The result is empty when the list is null, the list
   * is empty, or its first element is null.
   */
  public Optional<RemoteIntegration> getPrimaryRemoteIntegrations() {
    if (remoteIntegrations != null && !remoteIntegrations.isEmpty()) {
      return Optional.ofNullable(remoteIntegrations.get(0));
    }
    return Optional.empty();
  }

  /**
   * Returns "" when commentActions is null or its public comment URL is null, because Optional.map
   * yields an empty Optional for a null result. availableCommentTypes relies on this "" to decide
   * whether PUBLIC is offered.
   */
  public String getCommentUrl() {
    return getCommentActions().map(CommentActions::getPublicCommentUrl).orElse("");
  }

  /**
   * Empty when there are no comment actions or they carry no vote URL; getRevokeVoteUrl below
   * follows the same rule.
   */
  public Optional<String> getVoteUrl() {
    return getCommentActions().map(CommentActions::getVoteUrl);
  }

  public Optional<String> getRevokeVoteUrl() {
    return getCommentActions().map(CommentActions::getRevokeVoteUrl);
  }

  public Map<String, String> getMedia() {
    return media;
  }

  public long getCreatedAtEpoch() {
    return createdAtEpoch;
  }

  /**
   * Creates and stores an empty HashMap on first access when none is set, so the vote and follow
   * setters can always put into the map.
   */
  public Map<String, Boolean> getUserRelationships() {
    if (userRelationships == null) {
      this.userRelationships = new HashMap<>();
    }
    return userRelationships;
  }

  public TransitionOptions getTransitionOptions() {
    return transitionOptions;
  }

  public void setUserRelationships(Map<String, Boolean> userRelationships) {
    this.userRelationships = userRelationships;
  }

  public void setMedia(Map<String, String> media) {
    this.media = media;
  }

  /**
   * For ORG_FULL issues the URL comes from orgCrmIssueUrl, otherwise from crmIssueUrl.
   * StringUtils.defaultString turns null into "", so a PUBLIC issue, where both are null, gets "".
   */
  public String getCrmIssueUrl() {
    if (getIssueType() == IssueType.ORG_FULL) {
      return StringUtils.defaultString(orgCrmIssueUrl);
    } else {
      return StringUtils.defaultString(crmIssueUrl);
    }

  }

  public void setCommentActions(CommentActions commentActions) {
    this.commentActions = commentActions;
  }

  public void setTransitionOptions(TransitionOptions transitionOptions) {
    this.transitionOptions = transitionOptions;
  }

  public void setCreatedAtEpoch(long createdAtEpoch) {
    this.createdAtEpoch = createdAtEpoch;
  }

  public void setCategoryIcon(String categoryIcon) {
    this.categoryIcon = categoryIcon;
  }

  public void setPhotoSmallUrl(String photoSmallUrl) {
    this.photoSmallUrl = photoSmallUrl;
  }

  public void setCrmIssueUrl(String crmIssueUrl) {
    this.crmIssueUrl = crmIssueUrl;
  }

  public void setPhotoLargeUrl(String photoLargeUrl) {
    this.photoLargeUrl = photoLargeUrl;
  }

  public <E> void setRemoteIntegrations(List<RemoteIntegration> remoteIntegrations) {
    this.remoteIntegrations = remoteIntegrations;
  }

  public List<CommentV2> getComments() {
    return comments;
  }

  public void setComments(List<CommentV2> comments) {
    this.comments = comments;
  }

  public List<InternalComment> getInternalComments() {
    return internalComments;
  }

  public String getInternalCommentsUrl() {
    return StringUtils.defaultString(internalCommentsUrl);
  }

  public String getAssignmentUrl() {
    return StringUtils.defaultString(assignmentUrl);
  }

  public void setAssignmentUrl(String assignmentUrl) {
    this.assignmentUrl = assignmentUrl;
  }

  /**
   * True only when assignmentUrl is non-null and non-empty, since getAssignmentUrl maps null to
   * "".
   */
  public boolean isAssigneeWritable() {
    return !getAssignmentUrl().isEmpty();
  }

  /**
   * For ORG_FULL the plain issueUrl is returned, otherwise orgIssueUrl. Either way null becomes
   * "".
   */
  public String getOrgIssueUrl() {
    if (getIssueType() == IssueType.ORG_FULL) {
      return StringUtils.defaultString(issueUrl);
    } else {
      return StringUtils.defaultString(orgIssueUrl);
    }
  }

  public void setOrgIssueUrl(String orgIssueUrl) {
    this.orgIssueUrl = orgIssueUrl;
  }

  /**
   * Order matters: crmIssueUrl is checked first, so an issue that has both CRM URLs is
   * ORG_PARTIAL, only orgCrmIssueUrl gives ORG_FULL, and neither gives PUBLIC.
   */
  public IssueType getIssueType() {
    if (crmIssueUrl != null) {
      return IssueType.ORG_PARTIAL;
    }
    if (orgCrmIssueUrl != null) {
      return IssueType.ORG_FULL;
    }
    return IssueType.PUBLIC;
  }

  public void setInternalCommentsUrl(String internalCommentsUrl) {
    this.internalCommentsUrl = internalCommentsUrl;
  }

  public void setInternalComments(List<InternalComment> internalComments) {
    this.internalComments = internalComments;
  }

  public ServiceRequestType getRequestCategory() {
    return requestCategory;
  }

  /**
   * Reads the due date from serviceRequest, so it needs a non-null service request; the cache is
   * filled on first call like the other date getters.
   */
  public ZonedDateTime getDueAt() {
    if (localDueAt == null) {
      localDueAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(serviceRequest.getDue_at());
    }
    return localDueAt;
  }

  public ZonedDateTime getSlaExpiresAt() {
    if (localSlaExpiresAt == null) {
      localSlaExpiresAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(serviceRequest.getSla_expires_at());
    }
    return localSlaExpiresAt;
  }

  public ZonedDateTime getAcknowledgedAt() {
    if (localAcknowledgedAt == null) {
      localAcknowledgedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(acknowledgedAt);
    }
    return localAcknowledgedAt;
  }

  public void setAcknowledgedAt(String acknowledgedAt) {
    this.acknowledgedAt = acknowledgedAt;
  }

  public ZonedDateTime getClosedAt() {
    if (localClosedAt == null) {
      localClosedAt = DateUtil.parseIso8601TimestampAndConvertToDeviceTimeZone(closedAt);
    }
    return localClosedAt;
  }

  public void setClosedAt(String closedAt) {
    this.closedAt = closedAt;
  }

  public User getAssignee() {
    return assignee;
  }

  public void setAssignee(User assignee) {
    this.assignee = assignee;
  }

  public ServiceRequest getServiceRequest() {
    return serviceRequest;
  }

  public void setServiceRequest(ServiceRequest serviceRequest) {
    this.serviceRequest = serviceRequest;
  }

  /**
   * Returns false for a null field, so callers and writeToParcel never unbox a null.
   */
  public Boolean getPrivateIssue() {
    return isPrivateIssue == null ? false : isPrivateIssue;
  }

  public void setPrivateIssue(Boolean privateIssue) {
    isPrivateIssue = privateIssue;
  }

  /**
   * Builds the list in a fixed order: INTERNAL when an internal comments URL exists, then PUBLIC
   * when a public comment URL exists, and NONE only when neither was added. The list therefore
   * always has at least one element, and UNDECIDED is never in it.
   */
  public List<CommentType> availableCommentTypes() {
    List<CommentType> types = new ArrayList<>();
    if (!getInternalCommentsUrl().isEmpty()) {
      types.add(CommentType.INTERNAL);
    }
    if (!getCommentUrl().isEmpty()) {
      types.add(CommentType.PUBLIC);
    }
    if (types.isEmpty()) {
      types.add(CommentType.NONE);
    }
    return types;
  }

  public void setOrgCrmIssueUrl(String orgCrmIssueUrl) {
    this.orgCrmIssueUrl = orgCrmIssueUrl;
  }

  /**
   * Takes the first available type, which is INTERNAL whenever the internal comments URL is
   * non-empty. get(0) cannot fail because availableCommentTypes never returns an empty list.
   */
  public CommentType getDefaultCommentType() {
    return availableCommentTypes().get(0);
  }

  /**
   * Keeps oldType if it is still offered, otherwise falls back to the default. For example, PUBLIC
   * with no public URL but an internal URL gives INTERNAL, and UNDECIDED always falls back.
   */
  public CommentType newCommentType(CommentType oldType) {
    List<CommentType> commentTypes = availableCommentTypes();
    if (commentTypes.contains(oldType)) {
      return oldType;
    }
    return getDefaultCommentType();
  }

  /**
   * JSON-mapped fields declared after the methods. They are read and written by the Parcel code
   * above like the fields at the top.
   */
  @SerializedName("current_user_relationship") private Map<String, Boolean> userRelationships;
  @SerializedName("public_filename") private String photoLargeUrl;
  @SerializedName("small_public_filename") private String photoSmallUrl;
  @SerializedName("crm_issue_url") private String crmIssueUrl;
  @SerializedName("crm_url") private String orgCrmIssueUrl;
  @SerializedName("url") private String issueUrl;
  @SerializedName("organization_issue_url") private String orgIssueUrl;
  @SerializedName("internal_comments_url") private String internalCommentsUrl;
  @SerializedName("assignment_url") private String assignmentUrl;
  @SerializedName("integrations") public List<RemoteIntegration> remoteIntegrations;
  @SerializedName("assignee") private User assignee;
  @SerializedName("request_type") public ServiceRequestType requestCategory;

  public enum CommentType {
    INTERNAL,
    PUBLIC,
    NONE,
    UNDECIDED
  }

  /**
   * Uses getClass, so an instance of a subclass never equals a plain Issue. Double.compare treats
   * NaN as equal to itself and keeps 0.0 and -0.0 apart. The cached transient date fields take
   * part in the comparison as well.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Issue issue = (Issue) o;
    return id == issue.id && Double.compare(issue.lat, lat) == 0 && Double.compare(issue.lng, lng) == 0 && rating == issue.rating && commentsCount == issue.commentsCount && createdAtEpoch == issue.createdAtEpoch && Objects.equals(summary, issue.summary) && Objects.equals(type, issue.type) && Objects.equals(description, issue.description) && Objects.equals(address, issue.address) && Objects.equals(status, issue.status) && Objects.equals(localImagePath, issue.localImagePath) && Objects.equals(questions, issue.questions) && Objects.equals(reporter, issue.reporter) && Objects.equals(media, issue.media) && Objects.equals(remoteIntegrations, issue.remoteIntegrations) && Objects.equals(updatedAt, issue.updatedAt) && Objects.equals(createdAt, issue.createdAt) && Objects.equals(photoLargeUrl, issue.photoLargeUrl) && Objects.equals(crmIssueUrl, issue.crmIssueUrl) && Objects.equals(orgCrmIssueUrl, issue.orgCrmIssueUrl) && Objects.equals(photoSmallUrl, issue.photoSmallUrl) && Objects.equals(categoryIcon, issue.categoryIcon) && Objects.equals(privateVisibility, issue.privateVisibility) && Objects.equals(isPrivateIssue, issue.isPrivateIssue) && Objects.equals(userRelationships, issue.userRelationships) && Objects.equals(transitionOptions, issue.transitionOptions) && Objects.equals(commentActions, issue.commentActions) && Objects.equals(comments, issue.comments) && Objects.equals(orgIssueUrl, issue.orgIssueUrl) && Objects.equals(internalCommentsUrl, issue.internalCommentsUrl) && Objects.equals(assignmentUrl, issue.assignmentUrl) && Objects.equals(internalComments, issue.internalComments) && Objects.equals(serviceRequest, issue.serviceRequest) && Objects.equals(localDueAt, issue.localDueAt) && Objects.equals(localSlaExpiresAt, issue.localSlaExpiresAt) && Objects.equals(assignee, issue.assignee) && Objects.equals(acknowledgedAt, issue.acknowledgedAt) && Objects.equals(closedAt, issue.closedAt) && Objects.equals(requestCategory, issue.requestCategory);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, summary, type, description, lat, lng, rating, address, status, localImagePath, questions, reporter, media, remoteIntegrations, updatedAt, createdAt, commentsCount, photoLargeUrl, crmIssueUrl, photoSmallUrl, categoryIcon, createdAtEpoch, privateVisibility, userRelationships, transitionOptions, commentActions, comments, orgIssueUrl, internalCommentsUrl, assignmentUrl, internalComments, serviceRequest, localDueAt, localSlaExpiresAt, assignee, acknowledgedAt, closedAt, requestCategory, isPrivateIssue);
  }

  /**
   * Items count as the same issue when their ids match, and their contents count as unchanged only
   * when equals holds, so any change in a compared field makes the list redraw that row.
   */
  public static DiffUtil.ItemCallback<Issue> DIFF_CALLBACK = new DiffUtil.ItemCallback<Issue>() {
    @Override
    public boolean areItemsTheSame(Issue oldItem, Issue newItem) {
      return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Issue oldItem, Issue newItem) {
      return oldItem.equals(newItem);
    }
  };
}
