// Stand-in for the app's backend server: the JSON it answers with — users, memberships, organisations, issues (the
// public view, and the organisation view staff get), comments, request types with questions, notices, bulletin
// boards (JSON:API), pagination — in the field names the app's Gson/Moshi classes read. Every absolute URL is built
// from the server's own base URL.
package backend;

import backend.Store.Board;
import backend.Store.Button;
import backend.Store.Comment;
import backend.Store.Issue;
import backend.Store.Membership;
import backend.Store.Notice;
import backend.Store.Organization;
import backend.Store.Question;
import backend.Store.RequestType;
import backend.Store.User;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Views {

    private final Store store;
    private final String base;

    Views(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    String url(String path) {
        if (path == null) return null;
        if (path.contains("://") || path.startsWith("tel:") || path.startsWith("mailto:")) return path;
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The server-relative path of one of the server's own URLs, or null when it is not one. */
    String pathOf(String absolute) {
        return absolute != null && absolute.startsWith(base) ? absolute.substring(base.length()) : null;
    }

    static String time(OffsetDateTime t) {
        return t == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t);
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> point(double lat, double lng) {
        return obj("type", "Point", "coordinates", Arrays.asList(lng, lat));
    }

    // ------------------------------------------------------------------------------------------------ users

    Map<String, Object> avatar(User u) {
        String a = url("images/avatars/" + u.login + ".png");
        return obj("full", a, "square_100x100", a);
    }

    int civicPoints(User u) {
        return 10 * reported(u).size() + 5 * commentsBy(u).size() + votedCount(u);
    }

    String wittyTitle(User u) {
        int p = civicPoints(u);
        return p >= 100 ? "Town Champion" : p >= 40 ? "Neighbourhood Watch" : p >= 10 ? "Good Neighbour" : "Newcomer";
    }

    /** A user as issues and comments show them. */
    Map<String, Object> userShort(User u) {
        if (u == null) return null;
        return obj("id", u.id, "name", u.name, "avatar", avatar(u), "civic_points", civicPoints(u), "witty_title", wittyTitle(u));
    }

    /** The signed-in user's profile, with counts, permissions and memberships. */
    Map<String, Object> userFull(User u) {
        List<Issue> reported = reported(u);
        int closed = 0;
        for (Issue i : reported) {
            if ("Closed".equals(i.status) || "Archived".equals(i.status)) closed++;
        }
        List<Object> ms = new ArrayList<>();
        for (Membership m : store.membershipsOf(u)) ms.add(membership(m));
        Map<String, Object> m = userShort(u);
        m.put("email", u.email);
        m.put("permissions", obj("can_acknowledge", !store.membershipsOf(u).isEmpty()));
        m.put("reported_issue_count", reported.size());
        m.put("comments_count", commentsBy(u).size());
        m.put("voted_issue_count", votedCount(u));
        m.put("closed_issue_count", closed);
        m.put("following_issue_count", followedCount(u));
        m.put("memberships", ms);
        m.put("links", obj("edit_profile_url", url("account/edit")));
        return m;
    }

    Map<String, Object> membership(Membership m) {
        User u = store.user(m.userId);
        return obj("id", m.id, "role", m.role, "status", "active", "handle", u.login,
                "account_admin", m.accountAdmin, "access_limited", false,
                "is_issue_assignable", m.issueAssignable, "is_work_order_assignable", false,
                "scoped_request_type_ids", new ArrayList<>(), "scoped_zone_ids", new ArrayList<>(),
                "user", userShort(u), "organization", organization(store.organization(m.orgId)));
    }

    Map<String, Object> organization(Organization o) {
        String orgBase = "api/v2/organizations/" + o.id + "/";
        return obj("id", o.id, "name", o.name,
                "issues_url", url(orgBase + "issues"),
                "memberships_url", url(orgBase + "memberships"),
                "geographies_url", url(orgBase + "geographies"),
                "canned_messages_url", url(orgBase + "canned_messages"),
                "location_point", point(o.lat, o.lng),
                "default_location", o.defaultLocation,
                "default_location_point", point(o.lat, o.lng),
                "logo_url", url("images/orgs/" + o.id + ".png"));
    }

    List<Issue> reported(User u) {
        List<Issue> out = new ArrayList<>();
        for (Issue i : store.issues()) {
            if (i.reporterId != null && i.reporterId == u.id) out.add(i);
        }
        return out;
    }

    List<Comment> commentsBy(User u) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : store.comments()) {
            if (!c.internal && c.userId != null && c.userId == u.id) out.add(c);
        }
        return out;
    }

    int votedCount(User u) {
        int n = 0;
        for (Issue i : store.issues()) {
            if (i.voterIds.contains(u.id)) n++;
        }
        return n;
    }

    int followedCount(User u) {
        int n = 0;
        for (Issue i : store.issues()) {
            if (follows(i, u)) n++;
        }
        return n;
    }

    boolean follows(Issue i, User u) {
        if (u == null) return false;
        if (i.reporterId != null && i.reporterId == u.id) return true;
        if (i.voterIds.contains(u.id)) return true;
        for (Comment c : store.commentsOf(i.id, false)) {
            if (c.userId != null && c.userId == u.id) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------------ issues

    /** Whether the viewer may see the issue at all. */
    boolean visible(Issue i, User viewer) {
        Organization org = store.orgOf(i);
        boolean staff = org != null && store.isStaff(viewer, org.id);
        boolean reporter = viewer != null && i.reporterId != null && i.reporterId == viewer.id;
        if (staff || reporter) return true;
        return !i.moderated && !i.isPrivate;
    }

    /** The status changes the viewer may make: staff any valid one, the reporter close/re-open. */
    List<String> transitions(Issue i, User viewer) {
        List<String> out = new ArrayList<>();
        if (viewer == null) return out;
        Organization org = store.orgOf(i);
        boolean staff = org != null && store.isStaff(viewer, org.id);
        boolean reporter = i.reporterId != null && i.reporterId == viewer.id;
        String s = i.status;
        if (staff && "Open".equals(s)) out.add("acknowledge");
        if ((staff || reporter) && ("Open".equals(s) || "Acknowledged".equals(s))) out.add("close");
        if (staff && ("Acknowledged".equals(s) || "Closed".equals(s) || "Archived".equals(s))) out.add("open");
        if (reporter && !staff && "Closed".equals(s)) out.add("open");
        return out;
    }

    String orgIssuePath(Issue i) {
        Organization org = store.orgOf(i);
        return "api/v2/organizations/" + org.id + "/issues/" + i.id;
    }

    Map<String, Object> requestTypeShort(RequestType rt, Double lat, Double lng) {
        Organization org = store.organization(rt.orgId);
        String dup = "api/v2/request_types/" + rt.id + "/potential_duplicate_issues";
        if (lat != null && lng != null) dup += "?lat=" + lat + "&lng=" + lng;
        return obj("id", id(rt), "title", rt.title, "organization", org.name,
                "url", url("api/v2/request_types/" + rt.id),
                "potential_duplicate_issues_url", url(dup),
                "private_visibility", rt.privateVisibility,
                "block_submission", rt.blockSubmission,
                "icon_url", url("images/request_types/" + rt.id + ".png"));
    }

    /** A request type's id as the app sees it: "other" for a community's catch-all category. */
    static String id(RequestType rt) {
        return rt.community ? "other" : String.valueOf(rt.id);
    }

    Map<String, Object> requestTypeDetailed(RequestType rt) {
        Organization org = store.organization(rt.orgId);
        List<Object> qs = new ArrayList<>();
        for (Question q : rt.questions) qs.add(question(q));
        return obj("id", id(rt), "title", rt.title, "organization", org.name, "affiliation", "primary",
                "permit_anonymous_reporting", rt.permitAnonymous, "permit_guest_reporting", rt.permitGuest,
                "questions", qs);
    }

    Map<String, Object> question(Question q) {
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, String> c : q.choices.entrySet()) values.add(obj("key", c.getKey(), "name", c.getValue()));
        return obj("primary_key", q.key, "question", q.text, "question_type", q.type,
                "response_required", q.required, "answer_kept_private", q.keptPrivate,
                "max_length", q.maxLength, "select_values", values);
    }

    /** The answered questions, as shown on the issue (private answers only in the organisation view). */
    List<Object> questions(Issue i, RequestType rt, boolean orgView) {
        List<Object> out = new ArrayList<>();
        if (rt == null) return out;
        for (Question q : rt.questions) {
            if (q.key.equals("summary") || q.key.equals("description") || q.type.equals("file") || q.type.equals("note")) continue;
            if (q.keptPrivate && !orgView) continue;
            List<String> values = i.answers.get(q.key);
            if (values == null || values.isEmpty()) continue;
            List<String> shown = new ArrayList<>();
            for (String v : values) shown.add(q.choices.getOrDefault(v, v));
            out.add(obj("question", q.text, "answer", String.join(", ", shown)));
        }
        return out;
    }

    Map<String, Object> media(List<String> images) {
        if (images.isEmpty()) return new LinkedHashMap<>();
        String first = url(images.get(0));
        return obj("image_full", first, "image_small", first, "image_square_100x100", first);
    }

    /**
     * An issue. The public view (issue lists and details) gives staff of the issue's organisation the crm and organisation-issue
     * links (so the app upgrades it to the organisation's issue); the organisation view has everything staff work with.
     */
    Map<String, Object> issue(Issue i, User viewer, boolean orgView, boolean details) {
        RequestType rt = store.requestType(i.requestTypeId);
        Organization org = store.orgOf(i);
        boolean staff = org != null && store.isStaff(viewer, org.id);
        boolean reporter = viewer != null && i.reporterId != null && i.reporterId == viewer.id;
        String publicPath = "api/v2/issues/" + i.id;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("type", "Issue");
        m.put("summary", i.summary);
        m.put("description", i.description == null ? "" : i.description);
        m.put("status", i.status);
        m.put("lat", i.lat);
        m.put("lng", i.lng);
        m.put("address", i.address);
        m.put("created_at", time(i.createdAt));
        m.put("updated_at", time(i.updatedAt));
        m.put("created_at_epoch", i.createdAt.toEpochSecond());
        if (i.acknowledgedAt != null) m.put("acknowledged_at", time(i.acknowledgedAt));
        if (i.closedAt != null) m.put("closed_at", time(i.closedAt));
        m.put("rating", i.rating());
        m.put("comments_count", store.commentsOf(i.id, false).size());
        m.put("is_private", i.isPrivate);
        m.put("private_visibility", i.isPrivate);
        if (rt != null) {
            m.put("request_type", requestTypeShort(rt, i.lat, i.lng));
            m.put("category_icon", url("images/request_types/" + rt.id + ".png"));
        }
        if (i.anonymized && !orgView && !reporter) {
            m.put("reporter", obj("id", 0, "name", "Anonymous", "avatar", new LinkedHashMap<>()));
        } else if (i.reporterId == null) {
            m.put("reporter", obj("id", 0, "name", "Guest", "avatar", new LinkedHashMap<>()));
        } else {
            m.put("reporter", userShort(store.user(i.reporterId)));
        }
        Map<String, Object> media = media(i.images);
        m.put("media", media);
        if (media.containsKey("image_full")) {
            m.put("public_filename", media.get("image_full"));
            m.put("small_public_filename", media.get("image_small"));
        }
        m.put("questions", questions(i, rt, orgView));
        Map<String, Object> transitions = new LinkedHashMap<>();
        for (String t : transitions(i, viewer)) transitions.put(t + "_url", url(publicPath + "/" + t));
        m.put("transitions", transitions);
        boolean voted = viewer != null && i.voterIds.contains(viewer.id);
        m.put("actions", obj("public_comment_url", url(publicPath + "/comments"),
                "vote_url", voted ? null : url(publicPath + "/vote"),
                "revoke_vote_url", voted ? url(publicPath + "/vote") : null));
        if (viewer != null) m.put("current_user_relationship", obj("voted", voted, "following", follows(i, viewer)));
        if (i.assigneeId != null && (orgView || !i.assigneeInternal)) m.put("assignee", userShort(store.user(i.assigneeId)));
        Map<String, Object> sr = obj("sla_expires_at", slaExpiresAt(i), "due_at", time(i.dueAt));
        if (orgView) {
            String orgPath = orgIssuePath(i);
            sr.put("due_at_url", url(orgPath + "/due_at"));
            sr.put("assignees_url", url(orgPath + "/assignees"));
            m.put("url", url(orgPath));
            m.put("crm_url", url("crm/issues/" + i.id));
            m.put("internal_comments_url", url(orgPath + "/internal_comments"));
            m.put("assignment_url", url(orgPath + "/assignment"));
            m.put("integrations", Arrays.asList(obj("title", org.name + " work orders", "remote_id", "WO-" + i.id,
                    "status", i.status.toLowerCase(Locale.ROOT), "system", "workorders")));
        } else {
            m.put("url", url(publicPath));
            m.put("integrations", new ArrayList<>());
            if (staff) {
                m.put("crm_issue_url", url("crm/issues/" + i.id));
                m.put("organization_issue_url", url(orgIssuePath(i)));
            }
        }
        m.put("active_service_request", sr);
        if (details) {
            m.put("comments", list(store.commentsOf(i.id, false), this::comment));
            if (orgView) m.put("internal_comments", list(store.commentsOf(i.id, true), this::comment));
        }
        return m;
    }

    /** Service level: open issues are due for a first answer 7 days after they came in. */
    String slaExpiresAt(Issue i) {
        return "Open".equals(i.status) ? time(i.createdAt.plusDays(7)) : null;
    }

    Map<String, Object> comment(Comment c) {
        Map<String, Object> m = obj("id", c.id, "comment", c.text, "created_at", time(c.createdAt),
                "updated_at", time(c.createdAt), "commenter", userShort(c.userId == null ? null : store.user(c.userId)),
                "media", media(c.images), "issue_url", url("api/v2/issues/" + c.issueId),
                "flag_url", url("api/v2/comments/" + c.id + "/flag"), "is_internal", c.internal);
        if (c.internal) m.put("body", c.text);
        return m;
    }

    Map<String, Object> notice(Notice n) {
        Organization org = store.organization(n.orgId);
        return obj("id", n.id, "subject", n.subject, "sender", org.name, "published_at", time(n.publishedAt),
                "html_url", url("notices/" + n.id + ".html"), "organization_logo_url", url("images/orgs/" + org.id + ".png"));
    }

    // ------------------------------------------------------------------------------------------------ boards

    /** A bulletin board as a JSON:API resource object of type "bulletin_boards". */
    Map<String, Object> board(Board b) {
        int open = 0, fixed = 0;
        for (Issue i : store.issues()) {
            Organization org = store.orgOf(i);
            if (org == null || org.id != b.orgId || i.moderated) continue;
            if ("Closed".equals(i.status) || "Archived".equals(i.status)) fixed++;
            else open++;
        }
        List<Object> sections = new ArrayList<>();
        sections.add(obj("style", "banner", "items", Arrays.asList(obj("action", "none",
                "image_url", url("images/boards/" + b.id + "-banner.png"),
                "image_description", b.title, "v1_image_background_color", b.backgroundColor))));
        if (b.message != null) {
            sections.add(obj("style", "message", "items", Arrays.asList(obj("action", "none", "message_body", b.message))));
        }
        sections.add(obj("style", "stat", "heading", "This year", "items", Arrays.asList(
                obj("action", "none", "message_label", String.valueOf(open), "message_body", "Open requests"),
                obj("action", "none", "message_label", String.valueOf(fixed), "message_body", "Requests closed"))));
        List<Object> items = new ArrayList<>();
        for (Button btn : b.buttons) {
            items.add(obj("action", btn.action, "action_url", url(btn.url), "action_text", btn.text,
                    "message_label", btn.label, "icon_url", url("images/icons/" + btn.action + ".png")));
        }
        sections.add(obj("style", "list", "heading", "Services", "items", items));
        Map<String, Object> attributes = obj("title", b.title, "locale", "en", "sections", sections,
                "style", obj("background_color", b.backgroundColor, "foreground_color", b.foregroundColor,
                        "accent_color", b.accentColor));
        return obj("type", "bulletin_boards", "id", String.valueOf(b.id), "attributes", attributes);
    }

    // ------------------------------------------------------------------------------------------------ paging

    static <T> List<Object> list(List<T> items, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(view.apply(t));
        return out;
    }

    /** One page of a list, with the "metadata" {"pagination": …} the app reads. */
    final class Paged<T> {
        final List<T> items;
        final Map<String, Object> metadata;

        Paged(List<T> all, Http.Req req, int defaultPerPage) {
            int perPage = Math.max(1, Math.min(100, req.qInt("per_page", defaultPerPage)));
            int pages = (all.size() + perPage - 1) / perPage;
            int page = Math.max(1, req.qInt("page", 1));
            int from = Math.min(all.size(), (page - 1) * perPage);
            items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("entries", all.size());
            p.put("page", page);
            p.put("per_page", perPage);
            p.put("pages", pages);
            p.put("next_page", page < pages ? page + 1 : null);
            p.put("next_page_url", page < pages ? pageUrl(req, page + 1) : null);
            p.put("previous_page", page > 1 ? page - 1 : null);
            p.put("previous_page_url", page > 1 ? pageUrl(req, page - 1) : null);
            metadata = obj("pagination", p);
        }

        private String pageUrl(Http.Req req, int page) {
            StringBuilder sb = new StringBuilder(url(req.path));
            char sep = '?';
            for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
                String k = e.getKey();
                if (k.equals("page") || k.startsWith("device_")) continue;
                for (String v : e.getValue()) {
                    sb.append(sep).append(Http.encode(k)).append('=').append(Http.encode(v));
                    sep = '&';
                }
            }
            return sb.append(sep).append("page=").append(page).toString();
        }

        Map<String, Object> body(String key, Function<T, Object> view) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(key, list(items, view));
            m.put("metadata", metadata);
            return m;
        }
    }
}
