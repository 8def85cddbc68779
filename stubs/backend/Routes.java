// Stand-in for the app's backend server: the MockWebServer Dispatcher that answers every endpoint the app calls
// (oauth/authorize and oauth/logout among them) and the pages/images its URLs point at. Each answer is
// computed from the request and the Store; changes (votes, comments, status, due dates, assignments, new issues,
// uploads, flags, push endpoints, tokens) are written to the Store.
package backend;

import backend.Http.Fail;
import backend.Http.FilePart;
import backend.Http.Req;
import backend.Store.Board;
import backend.Store.CannedMessage;
import backend.Store.Comment;
import backend.Store.Geography;
import backend.Store.Issue;
import backend.Store.Membership;
import backend.Store.Notice;
import backend.Store.Organization;
import backend.Store.Page;
import backend.Store.Question;
import backend.Store.RequestType;
import backend.Store.TransientFile;
import backend.Store.User;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Routes extends Dispatcher {

    /** Issues farther than this from the lat/lng of an issue list are not listed. */
    static final double LIST_RADIUS_KM = 20.0;
    /** Open issues of the same request type this close to a new report are its potential duplicates. */
    static final double DUPLICATE_RADIUS_KM = 0.5;
    static final int ISSUES_PER_PAGE = 20, PROFILE_PER_PAGE = 5, CANNED_PER_PAGE = 2, ORG_LIST_PER_PAGE = 20,
            NOTICES_PER_PAGE = 20;

    private interface Handler {
        MockResponse handle(Req req, String[] groups);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private final Store store;
    private final Views views;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    Routes(Store store, String base) {
        this.store = store;
        this.base = base;
        this.views = new Views(store, base);
        // discovery, configuration, strings, push, sign-out (scf/v1)
        on("GET", "/scf/v1/?", this::discovery);
        on("GET", "/scf/v1/mobile_app_config", this::mobileAppConfig);
        on("GET", "/scf/v1/strings/mobile", this::remoteStrings);
        on("POST", "/scf/v1/user_push_endpoint", this::pushEndpoint);
        on("POST", "/scf/v1/user_lifecycle/sign_out", this::signOut);
        // OAuth
        on("GET", "/oauth/authorize", this::authorize);
        on("GET", "/oauth/logout", this::logout);
        // api v2
        on("GET", "/api/v2/?", this::apiV2Discovery);
        on("GET", "/api/v2/profile", this::profile);
        on("GET", "/api/v2/profile/notices", this::myNotices);
        on("GET", "/api/v2/profile/issues", this::myIssues);
        on("GET", "/api/v2/profile/comments", this::myComments);
        on("GET", "/api/v2/issues", r -> issueList(r, null));
        on("POST", "/api/v2/issues", this::createIssue);
        on("GET", "/api/v2/issues/new(?:\\.json)?", this::requestTypes);
        on("GET", "/api/v2/issues/(\\d+)", this::issueDetails);
        on("POST", "/api/v2/issues/(\\d+)/vote", (r, g) -> vote(r, g, true));
        on("DELETE", "/api/v2/issues/(\\d+)/vote", (r, g) -> vote(r, g, false));
        on("POST", "/api/v2/issues/(\\d+)/flag", this::flagIssue);
        on("GET", "/api/v2/issues/(\\d+)/comments", this::commentsOfIssue);
        on("POST", "/api/v2/issues/(\\d+)/comments", this::comment);
        on("POST", "/api/v2/issues/(\\d+)/(acknowledge|open|close)", this::changeStatus);
        on("POST", "/api/v2/comments/(\\d+)/flag", this::flagComment);
        on("GET", "/api/v2/request_types/(\\d+)", this::requestType);
        on("GET", "/api/v2/request_types/(\\d+)/potential_duplicate_issues", this::duplicates);
        on("POST", "/api/v2/transient_files", this::upload);
        // organisation URLs (handed out in organisations and organisation issues)
        on("GET", "/api/v2/organizations/(\\d+)/issues", (r, g) -> issueList(r, staffOrg(r, g[0])));
        on("GET", "/api/v2/organizations/(\\d+)/issues/(\\d+)", this::orgIssue);
        on("POST", "/api/v2/organizations/(\\d+)/issues/(\\d+)/internal_comments", this::internalComment);
        on("PATCH", "/api/v2/organizations/(\\d+)/issues/(\\d+)/due_at", this::dueAt);
        on("GET", "/api/v2/organizations/(\\d+)/issues/(\\d+)/assignees", this::assignees);
        on("PUT", "/api/v2/organizations/(\\d+)/issues/(\\d+)/assignment", this::assign);
        on("GET", "/api/v2/organizations/(\\d+)/canned_messages", this::cannedMessages);
        on("GET", "/api/v2/organizations/(\\d+)/memberships", this::members);
        on("GET", "/api/v2/organizations/(\\d+)/geographies", this::geographies);
        // api v3
        on("GET", "/api/v3/bulletin_boards", this::bulletinBoards);
        // pages, files and images the handed-out URLs point at
        on("GET", "/notices/(\\d+)\\.html", this::noticeBody);
        on("GET", "/pages/([a-z0-9-]+)", this::page);
        on("GET", "/issues/(\\d+)", this::issuePage);
        on("GET", "/crm/issues/(\\d+)", this::crmPage);
        on("GET", "/account/edit", this::accountPage);
        on("GET", "/transient_files/([0-9a-f]+)/[^/]+", this::transientFile);
        on("GET", "/images/.+", (r, g) -> Http.bytes("image/png", Http.PNG));
    }

    private void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private void on(String method, String regex, java.util.function.Function<Req, MockResponse> handler) {
        routes.add(new Route(method, regex, (r, g) -> handler.apply(r)));
    }

    /** "METHOD path?query" of every request, in order. */
    List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        Req req = new Req(recorded);
        log.add(req.method + " " + recorded.getPath());
        synchronized (store) {
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(req.method)) continue;
                String[] groups = new String[m.groupCount()];
                for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
                try {
                    return route.handler.handle(req, groups);
                } catch (Fail f) {
                    return f.response;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return Http.fail(500, "base", "Internal error: " + e).response;
                }
            }
            return pathKnown ? Http.fail(405, "base", "Method not allowed.").response : Http.notFound().response;
        }
    }

    // ================================================================================================ auth helpers

    /** The signed-in user, or null when the request carries no token; a token the server doesn't know is a 401. */
    private User viewer(Req r) {
        if (r.token == null) return null;
        User u = store.userForToken(r.token);
        if (u == null) throw Http.unauthorized();
        return u;
    }

    /** Same as viewer(), but an unknown token counts as signed out (for public reads). */
    private User viewerOrGuest(Req r) {
        return r.token == null ? null : store.userForToken(r.token);
    }

    private User requireUser(Req r) {
        User u = viewer(r);
        if (u == null) throw Http.unauthorized();
        return u;
    }

    private Organization org(String id) {
        Organization o = store.organization(Integer.parseInt(id));
        if (o == null) throw Http.notFound();
        return o;
    }

    /** The organisation, when the signed-in user is one of its staff (401 signed out, 403 not a member). */
    private Organization staffOrg(Req r, String orgId) {
        User u = requireUser(r);
        Organization o = org(orgId);
        if (!store.isStaff(u, o.id)) throw Http.forbidden();
        return o;
    }

    private Issue issue(String id, User viewer) {
        Issue i = store.issue(Integer.parseInt(id));
        if (i == null || !views.visible(i, viewer)) throw Http.notFound();
        return i;
    }

    /** An issue of the organisation, for its staff. */
    private Issue staffIssue(Req r, String[] g) {
        Organization o = staffOrg(r, g[0]);
        Issue i = store.issue(Integer.parseInt(g[1]));
        if (i == null || store.orgOf(i) == null || store.orgOf(i).id != o.id) throw Http.notFound();
        return i;
    }

    private static Map<String, List<String>> errorMap() {
        return new LinkedHashMap<>();
    }

    private static void addError(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
    }

    // ================================================================================================ scf/v1

    private MockResponse discovery(Req r) {
        return Http.json(200, Views.obj("links", Views.obj(
                "mobile_app_config", views.url("scf/v1/mobile_app_config"),
                "strings_mobile_url", views.url("scf/v1/strings/mobile"),
                "api_v2_discovery_url", views.url("api/v2"))));
    }

    private MockResponse mobileAppConfig(Req r) {
        Organization city = store.organization(1);
        Map<String, Object> options = Views.obj(
                "help_html", "<h2>Reporting a problem</h2><p>Tap <b>Report</b>, put the pin where the problem is, "
                        + "pick a category, add a photo and send it. " + Http.escape(city.name) + " staff answer in the app.</p>",
                "is_place_search_enabled", true, "place_search_enabled", true,
                "is_ratings_prompt", true, "ratings_prompt", true,
                "outside_zones_notice", true, "show_onboarding", false,
                "terms_of_use_url", views.url("pages/terms"),
                "privacy_policy_url", views.url("pages/privacy"));
        return Http.json(200, Views.obj("uuid", "larkton-app-config", "version", "7",
                "organization", views.organization(city), "options", options,
                "features", Views.obj("notices_enabled", true)));
    }

    private MockResponse remoteStrings(Req r) {
        Map<String, Object> translations = Views.obj(
                "no_verified_service_providers", "Not what you are looking for?",
                "no_verified_service_providers_body", "Some problems are looked after by other services.",
                "ptn_1_title", "Tell your neighbours",
                "ptn_1_body", "Report it to the community that looks after this place.",
                "ptn_1_label1", "Report it here",
                "ptn_1_label2", "Not now",
                "ptn_2_title", "County roads",
                "ptn_2_body", "Roads outside town limits are looked after by the county.",
                "ptn_2_label1", "County road services",
                "ptn_2_label2", "State highway services",
                "ptn_3_title", "Utilities",
                "ptn_3_body", "Power and gas problems go to your utility.",
                "ptn_3_label1", "Power company",
                "ptn_3_label2", "Gas company",
                "no_request_title", "No categories here yet",
                "no_request_body", "Your town does not take reports in this app yet.",
                "no_request_label1", "Introduce us to your town",
                "no_request_label2", "Other services");
        Map<String, Object> settings = Views.obj(
                "moderated_issue_url", views.url("pages/moderation"),
                "ptn_2_visibility", "visible",
                "ptn_2_url1", views.url("pages/partner-2"),
                "ptn_2_url2", views.url("pages/partner-3"),
                "ptn_3_visibility", "gone",
                "no_request_visibility", "visible",
                "no_request_url1", views.url("pages/introduce-us"),
                "no_request_url2", views.url("pages/other-services"));
        return Http.json(200, Views.obj("locale", "en", "translations", translations, "settings", settings));
    }

    private MockResponse pushEndpoint(Req r) {
        User u = viewerOrGuest(r);
        String deviceToken = r.f("device_token");
        if (deviceToken == null || deviceToken.trim().isEmpty()) {
            throw Http.fail(422, "device_token", "can't be blank");
        }
        boolean created = store.registerPushEndpoint(deviceToken.trim(), r.f("device_description"), r.q("device_id"), u);
        return Http.base(created ? 201 : 200);
    }

    private MockResponse signOut(Req r) {
        store.recordSignOut(requireUser(r));
        return Http.noContent();
    }

    // ================================================================================================ OAuth

    private MockResponse authorize(Req r) {
        // Any redirect_uri is taken as given. It is not matched against a URI registered for
        // client_id, as an OAuth authorization server does before redirecting.
        String redirect = r.q("redirect_uri");
        if (redirect == null || redirect.trim().isEmpty()) {
            return Http.html(400, "Sign-in error", "<p>redirect_uri is missing.</p>");
        }
        String state = r.q("state") == null ? "" : r.q("state");
        String stateParam = "&state=" + Http.encode(state);
        if (!"token".equals(r.q("response_type"))) {
            return Http.redirect(redirect + "#error=unsupported_response_type" + stateParam);
        }
        if (r.q("client_id") == null || r.q("client_id").trim().isEmpty()) {
            return Http.redirect(redirect + "#error=invalid_client" + stateParam);
        }
        // A user is signed in by login_hint alone, or else the first user without memberships,
        // with no password or consent page. An OAuth authorization server authenticates the user
        // before it redirects back with a token.
        String hint = r.q("login_hint");
        User user;
        if (hint == null || hint.trim().isEmpty()) {
            user = firstCitizen();
        } else {
            user = store.user(hint.trim());
            if (user == null && "register".equals(r.q("scf_login")) && hint.trim().matches("[A-Za-z0-9._-]+")) {
                String login = hint.trim().toLowerCase(Locale.ROOT);
                user = store.addUser(login, Character.toUpperCase(login.charAt(0)) + login.substring(1), login + "@example.org");
            }
            if (user == null) return Http.redirect(redirect + "#error=access_denied" + stateParam);
        }
        String token = store.mintToken(user);
        return Http.redirect(redirect + "#access_token=" + token + "&token_type=Bearer" + stateParam);
    }

    private User firstCitizen() {
        for (User u : store.users()) {
            if (store.membershipsOf(u).isEmpty()) return u;
        }
        return store.users().get(0);
    }

    private MockResponse logout(Req r) {
        store.revokeToken(r.token);
        return Http.noContent();
    }

    // ================================================================================================ profile

    private MockResponse apiV2Discovery(Req r) {
        return Http.json(200, Views.obj("links", Views.obj(
                "profile_url", views.url("api/v2/profile"),
                "issues_url", views.url("api/v2/issues"),
                "request_types_url", views.url("api/v2/issues/new.json"),
                "transient_files_url", views.url("api/v2/transient_files"),
                "bulletin_boards_url", views.url("api/v3/bulletin_boards"))));
    }

    private MockResponse profile(Req r) {
        return Http.json(200, views.userFull(requireUser(r)));
    }

    private MockResponse myNotices(Req r) {
        requireUser(r);
        List<Notice> all = store.notices();
        all.sort(Comparator.comparing((Notice n) -> n.publishedAt).reversed());
        return Http.json(200, views.new Paged<>(all, r, NOTICES_PER_PAGE).body("notices", views::notice));
    }

    private MockResponse myIssues(Req r) {
        User u = requireUser(r);
        List<Issue> mine = views.reported(u);
        mine.sort(Comparator.comparing((Issue i) -> i.createdAt).reversed());
        boolean details = "true".equals(r.q("details"));
        return Http.json(200, views.new Paged<>(mine, r, PROFILE_PER_PAGE).body("issues", i -> views.issue(i, u, false, details)));
    }

    private MockResponse myComments(Req r) {
        User u = requireUser(r);
        List<Comment> mine = views.commentsBy(u);
        mine.sort(Comparator.comparing((Comment c) -> c.createdAt).reversed());
        return Http.json(200, views.new Paged<>(mine, r, PROFILE_PER_PAGE).body("comments", views::comment));
    }

    // ================================================================================================ issue lists

    /** The issue lists: public issues (org == null) and the organisation's issues (organisation view). */
    private MockResponse issueList(Req r, Organization org) {
        User viewer = org == null ? viewerOrGuest(r) : requireUser(r);
        Double lat = r.qDouble("lat"), lng = r.qDouble("lng");
        Double minLat = r.qDouble("min_lat"), minLng = r.qDouble("min_lng"), maxLat = r.qDouble("max_lat"), maxLng = r.qDouble("max_lng");
        boolean bounds = minLat != null && minLng != null && maxLat != null && maxLng != null;
        if (bounds && (lat == null || lng == null)) {
            lat = (minLat + maxLat) / 2;
            lng = (minLng + maxLng) / 2;
        }
        List<Issue> out = new ArrayList<>();
        for (Issue i : store.issues()) {
            if (org != null) {
                Organization io = store.orgOf(i);
                if (io == null || io.id != org.id) continue;
            } else if (i.moderated || !views.visible(i, viewer)) {
                continue;
            }
            if (bounds) {
                if (i.lat < minLat || i.lat > maxLat || i.lng < minLng || i.lng > maxLng) continue;
            } else if (lat != null && lng != null && Store.distanceKm(lat, lng, i.lat, i.lng) > LIST_RADIUS_KM) {
                continue;
            }
            if (matchesFilter(i, r)) out.add(i);
        }
        sort(out, r.q("sort"), lat, lng);
        boolean details = "true".equals(r.q("details"));
        boolean orgView = org != null;
        return Http.json(200, views.new Paged<>(out, r, ISSUES_PER_PAGE)
                .body("issues", i -> views.issue(i, viewer, orgView, details)));
    }

    /** The filter query of IssueFilter.get(): status, assigned, request_types, geographies, dates, search. */
    private boolean matchesFilter(Issue i, Req r) {
        List<String> statuses = csv(r.q("status"));
        if (statuses.isEmpty()) {
            if ("Archived".equals(i.status)) return false;
        } else if (!statuses.contains(i.status.toLowerCase(Locale.ROOT))) {
            return false;
        }
        List<String> assigned = csv(r.q("assigned"));
        if (!assigned.isEmpty()) {
            String who = i.assigneeId == null ? "unassigned" : String.valueOf(i.assigneeId);
            if (!assigned.contains(who)) return false;
        }
        List<String> types = csv(r.q("request_types"));
        if (!types.isEmpty() && !types.contains(String.valueOf(i.requestTypeId))) return false;
        List<String> geos = csv(r.q("geographies"));
        if (!geos.isEmpty()) {
            boolean inside = false;
            for (String g : geos) {
                Integer id = Http.toInt(g);
                Geography geo = id == null ? null : store.geography(id);
                if (geo != null && geo.contains(i.lat, i.lng)) inside = true;
            }
            if (!inside) return false;
        }
        if (!inRange(i.createdAt, r.q("after"), r.q("before"))) return false;
        if (!inRange(i.dueAt, r.q("due_at_after"), r.q("due_at_before"))) return false;
        if (!inRange(i.closedAt, r.q("closed_at_after"), r.q("closed_at_before"))) return false;
        String search = r.q("search");
        if (search != null && !search.trim().isEmpty()) {
            String s = search.trim().toLowerCase(Locale.ROOT);
            String text = (i.id + " " + i.summary + " " + i.description + " " + i.address).toLowerCase(Locale.ROOT);
            for (Comment c : store.commentsOf(i.id, false)) text += " " + c.text.toLowerCase(Locale.ROOT);
            for (String word : s.split("\\s+")) {
                if (!text.contains(word)) return false;
            }
        }
        return true;
    }

    private static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim().toLowerCase(Locale.ROOT));
        }
        return out;
    }

    /** after ≤ t < before; a blank bound is open; a set bound excludes issues without the time. */
    private static boolean inRange(OffsetDateTime t, String after, String before) {
        OffsetDateTime a = parseTime(after), b = parseTime(before);
        if (a == null && b == null) return true;
        if (t == null) return false;
        return (a == null || !t.isBefore(a)) && (b == null || t.isBefore(b));
    }

    /** An ISO-8601 time (a "+" of the offset may have arrived as a space) or a plain date (start of day). */
    static OffsetDateTime parseTime(String v) {
        if (v == null || v.trim().isEmpty()) return null;
        String s = v.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(s);
        } catch (Exception e) {
            try {
                return LocalDate.parse(s.length() >= 10 ? s.substring(0, 10) : s).atStartOfDay(Store.ZONE).toOffsetDateTime();
            } catch (Exception e2) {
                return null;
            }
        }
    }

    private static void sort(List<Issue> issues, String sort, Double lat, Double lng) {
        Comparator<Issue> newest = Comparator.comparing((Issue i) -> i.createdAt).reversed();
        if ("distance".equals(sort) && lat != null && lng != null) {
            double la = lat, ln = lng;
            issues.sort(Comparator.comparingDouble((Issue i) -> Store.distanceKm(la, ln, i.lat, i.lng)).thenComparing(newest));
        } else if ("rating".equals(sort)) {
            issues.sort(Comparator.comparingInt(Issue::rating).reversed().thenComparing(newest));
        } else {
            issues.sort(newest);
        }
    }

    // ================================================================================================ one issue

    private MockResponse issueDetails(Req r, String[] g) {
        User viewer = viewerOrGuest(r);
        Issue i = issue(g[0], viewer);
        return Http.json(200, views.issue(i, viewer, false, true));
    }

    private MockResponse orgIssue(Req r, String[] g) {
        Issue i = staffIssue(r, g);
        return Http.json(200, views.issue(i, store.userForToken(r.token), true, true));
    }

    private MockResponse vote(Req r, String[] g, boolean vote) {
        User u = requireUser(r);
        Issue i = issue(g[0], u);
        boolean voted = i.voterIds.contains(u.id);
        if (vote && voted) throw Http.fail(422, "base", "You have already voted for this issue.");
        if (!vote && !voted) throw Http.fail(422, "base", "You have not voted for this issue.");
        if (vote) i.voterIds.add(u.id);
        else i.voterIds.remove(u.id);
        return Http.json(200, Views.obj("id", i.id, "rating", i.rating(), "voted", vote));
    }

    private MockResponse flagIssue(Req r, String[] g) {
        User u = requireUser(r);
        Issue i = issue(g[0], u);
        String message = r.f("message");
        if (message == null || message.trim().isEmpty()) throw Http.fail(422, "message", "can't be blank");
        store.addFlag("issue", i.id, u, message.trim());
        return Http.json(201, Views.obj("id", i.id, "flagged", true));
    }

    private MockResponse flagComment(Req r, String[] g) {
        User u = requireUser(r);
        Comment c = store.comment(Integer.parseInt(g[0]));
        if (c == null) throw Http.notFound();
        Issue i = issue(String.valueOf(c.issueId), u);
        if (c.internal && !store.isStaff(u, store.orgOf(i).id)) throw Http.notFound();
        String message = r.f("message");
        if (message == null || message.trim().isEmpty()) throw Http.fail(422, "message", "can't be blank");
        store.addFlag("comment", c.id, u, message.trim());
        return Http.json(201, Views.obj("id", c.id, "flagged", true));
    }

    private MockResponse commentsOfIssue(Req r, String[] g) {
        User viewer = viewerOrGuest(r);
        Issue i = issue(g[0], viewer);
        return Http.json(200, Views.obj("comments", Views.list(store.commentsOf(i.id, false), views::comment)));
    }

    /** The photos of a comment form: image, image1, image2, … holding URLs of uploaded files. */
    private List<String> commentImages(Req r, Map<String, List<String>> errors) {
        List<String> out = new ArrayList<>();
        for (int n = 0; n < 10; n++) {
            String key = "image" + (n == 0 ? "" : String.valueOf(n));
            for (String v : r.fAll(key)) {
                String path = uploadedPath(v);
                if (path == null) addError(errors, key, "is not a file uploaded to this server");
                else out.add(path);
            }
        }
        return out;
    }

    /** The server path of a transient file URL this server handed out, or null. */
    private String uploadedPath(String url) {
        String path = views.pathOf(url);
        if (path == null || !path.startsWith("transient_files/")) return null;
        String[] parts = path.split("/");
        return parts.length == 3 && store.transientFile(parts[1]) != null ? path : null;
    }

    private MockResponse comment(Req r, String[] g) {
        User u = requireUser(r);
        Issue i = issue(g[0], u);
        Map<String, List<String>> errors = errorMap();
        List<String> images = commentImages(r, errors);
        String text = r.f("comment") == null ? "" : r.f("comment").trim();
        if (text.isEmpty() && images.isEmpty()) addError(errors, "comment", "can't be blank");
        if (!errors.isEmpty()) throw Http.unprocessable(errors);
        Comment c = store.addComment(i.id, u.id, text, false, store.now());
        c.images.addAll(images);
        return Http.json(201, views.comment(c));
    }

    private MockResponse internalComment(Req r, String[] g) {
        Issue i = staffIssue(r, g);
        User u = store.userForToken(r.token);
        Map<String, List<String>> errors = errorMap();
        List<String> images = commentImages(r, errors);
        String text = r.f("body") == null ? "" : r.f("body").trim();
        if (text.isEmpty() && images.isEmpty()) addError(errors, "body", "can't be blank");
        if (!errors.isEmpty()) throw Http.unprocessable(errors);
        Comment c = store.addComment(i.id, u.id, text, true, store.now());
        c.images.addAll(images);
        return Http.json(201, views.comment(c));
    }

    private MockResponse changeStatus(Req r, String[] g) {
        User u = requireUser(r);
        Issue i = issue(g[0], u);
        String action = g[1];
        Organization org = store.orgOf(i);
        boolean staff = org != null && store.isStaff(u, org.id);
        boolean reporter = i.reporterId != null && i.reporterId == u.id;
        if (!staff && !reporter) throw Http.forbidden();
        if (!views.transitions(i, u).contains(action)) {
            throw Http.fail(422, "base", "Cannot " + action + " an issue that is " + i.status.toLowerCase(Locale.ROOT) + ".");
        }
        Map<String, List<String>> errors = errorMap();
        List<String> images = commentImages(r, errors);
        if (!errors.isEmpty()) throw Http.unprocessable(errors);
        OffsetDateTime now = store.now();
        switch (action) {
            case "acknowledge":
                i.status = "Acknowledged";
                i.acknowledgedAt = now;
                break;
            case "close":
                i.status = "Closed";
                i.closedAt = now;
                break;
            default:
                i.status = "Open";
                i.closedAt = null;
                break;
        }
        i.updatedAt = now;
        String text = r.f("comment") == null ? "" : r.f("comment").trim();
        if (!text.isEmpty() || !images.isEmpty()) {
            store.addComment(i.id, u.id, text, false, now).images.addAll(images);
        }
        return Http.json(200, views.issue(i, u, false, true));
    }

    private MockResponse dueAt(Req r, String[] g) {
        Issue i = staffIssue(r, g);
        String v = r.f("due_at");
        if (v == null || v.trim().isEmpty()) {
            i.dueAt = null;
        } else {
            OffsetDateTime t = parseTime(v);
            if (t == null) throw Http.fail(422, "due_at", "is not a valid date");
            i.dueAt = t;
        }
        i.updatedAt = store.now();
        return Http.noContent();
    }

    private MockResponse assignees(Req r, String[] g) {
        Issue i = staffIssue(r, g);
        List<Object> out = new ArrayList<>();
        for (Membership m : store.membersOf(store.orgOf(i).id)) {
            if (m.issueAssignable) out.add(views.membership(m));
        }
        return Http.json(200, Views.obj("memberships", out));
    }

    private MockResponse assign(Req r, String[] g) {
        Issue i = staffIssue(r, g);
        String who = r.f("assignee_id");
        boolean internal = "true".equalsIgnoreCase(r.f("internal"));
        if (who == null || who.trim().isEmpty()) throw Http.fail(422, "assignee_id", "can't be blank");
        if ("unassigned".equals(who.trim())) {
            i.assigneeId = null;
            i.assigneeInternal = false;
        } else {
            Integer userId = Http.toInt(who);
            Membership m = null;
            for (Membership c : store.membersOf(store.orgOf(i).id)) {
                if (userId != null && c.userId == userId && c.issueAssignable) m = c;
            }
            if (m == null) throw Http.fail(422, "assignee_id", "is not an assignable member of " + store.orgOf(i).name);
            i.assigneeId = m.userId;
            i.assigneeInternal = internal;
        }
        i.updatedAt = store.now();
        return Http.noContent();
    }

    // ================================================================================================ organisation lists

    private MockResponse cannedMessages(Req r, String[] g) {
        Organization o = staffOrg(r, g[0]);
        List<CannedMessage> all = new ArrayList<>();
        for (CannedMessage c : store.cannedMessages()) {
            if (c.orgId == o.id) all.add(c);
        }
        return Http.json(200, views.new Paged<>(all, r, CANNED_PER_PAGE)
                .body("canned_messages", c -> Views.obj("id", c.id, "title", c.title, "body", c.body)));
    }

    private MockResponse members(Req r, String[] g) {
        Organization o = staffOrg(r, g[0]);
        return Http.json(200, views.new Paged<>(store.membersOf(o.id), r, ORG_LIST_PER_PAGE)
                .body("memberships", views::membership));
    }

    private MockResponse geographies(Req r, String[] g) {
        Organization o = staffOrg(r, g[0]);
        List<Geography> all = new ArrayList<>();
        for (Geography geo : store.geographies()) {
            if (geo.orgId == o.id) all.add(geo);
        }
        return Http.json(200, views.new Paged<>(all, r, ORG_LIST_PER_PAGE)
                .body("geographies", geo -> Views.obj("id", geo.id, "title", geo.title)));
    }

    // ================================================================================================ reporting

    /** The request types of the organisations whose service area holds the point (ids: only those orgs). */
    private MockResponse requestTypes(Req r) {
        Double lat = r.qDouble("lat"), lng = r.qDouble("lng");
        if (lat == null || lng == null) throw Http.fail(422, "base", "lat and lng are required");
        List<String> ids = csv(r.q("ids"));
        List<RequestType> out = new ArrayList<>();
        for (RequestType rt : store.requestTypes()) {
            Organization o = store.organization(rt.orgId);
            if (!o.covers(lat, lng)) continue;
            if (!ids.isEmpty() && !ids.contains(String.valueOf(o.id))) continue;
            out.add(rt);
        }
        return Http.json(200, views.new Paged<>(out, r, ORG_LIST_PER_PAGE)
                .body("request_types", rt -> views.requestTypeShort(rt, lat, lng)));
    }

    private RequestType knownRequestType(String id) {
        RequestType rt = store.requestType(Integer.parseInt(id));
        if (rt == null) throw Http.notFound();
        return rt;
    }

    private MockResponse requestType(Req r, String[] g) {
        return Http.json(200, views.requestTypeDetailed(knownRequestType(g[0])));
    }

    private MockResponse duplicates(Req r, String[] g) {
        RequestType rt = knownRequestType(g[0]);
        User viewer = viewerOrGuest(r);
        Double lat = r.qDouble("lat"), lng = r.qDouble("lng");
        List<Issue> out = new ArrayList<>();
        if (lat != null && lng != null) {
            for (Issue i : store.issues()) {
                if (i.requestTypeId != rt.id || i.moderated || !views.visible(i, viewer)) continue;
                if (!"Open".equals(i.status) && !"Acknowledged".equals(i.status)) continue;
                if (Store.distanceKm(lat, lng, i.lat, i.lng) <= DUPLICATE_RADIUS_KM) out.add(i);
            }
            sort(out, "distance", lat, lng);
        }
        boolean details = "true".equals(r.q("details"));
        return Http.json(200, views.new Paged<>(out, r, ISSUES_PER_PAGE).body("issues", i -> views.issue(i, viewer, false, details)));
    }

    private MockResponse upload(Req r) {
        User u = viewerOrGuest(r);
        FilePart file = null;
        for (FilePart f : r.files) {
            if (f.name.equals("file")) file = f;
        }
        if (file == null || file.bytes.length == 0) throw Http.fail(422, "file", "can't be blank");
        String name = file.filename.replace('\\', '/');
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "upload";
        TransientFile t = store.addTransientFile(name, file.contentType, file.bytes, u);
        return Http.json(201, Views.obj("location", views.url(t.path()), "filename", t.filename));
    }

    /**
     * A new report. Signed in, or a guest with a reCAPTCHA answer where the request type permits guests (else 401). Checks
     * the request type, the location (inside the organisation's area), every required answer and each answer's type
     * (422 {"errors": {question key: [...]}}); 202 when the organisation moderates the request type, else 201 with
     * the new issue.
     */
    private MockResponse createIssue(Req r) {
        User u = viewer(r);
        Integer typeId = Http.toInt(r.f("request_type_id"));
        Double lat = Http.toDouble(r.f("lat")), lng = Http.toDouble(r.f("lng"));
        RequestType rt = typeId != null ? store.requestType(typeId)
                : "other".equals(r.f("request_type_id")) && lat != null && lng != null ? store.communityType(lat, lng) : null;
        String captcha = r.f("g-recaptcha-response");
        boolean guest = u == null;
        if (guest && (captcha == null || captcha.trim().isEmpty() || (rt != null && !rt.permitGuest))) {
            throw Http.unauthorized();
        }
        Map<String, List<String>> errors = errorMap();
        if (rt == null) throw Http.fail(422, "request_type_id", "is not a known request type");
        Organization org = store.organization(rt.orgId);
        if (lat == null || lng == null) addError(errors, "base", "Location can't be blank");
        else if (!org.covers(lat, lng)) addError(errors, "base", "Location is outside the service area of " + org.name);
        if (rt.blockSubmission) addError(errors, "base", rt.title + " does not take new reports");
        boolean anonymize = "true".equalsIgnoreCase(r.f("anonymize_reporter"));
        if (anonymize && !rt.permitAnonymous) addError(errors, "anonymize_reporter", "is not allowed for " + rt.title);
        Map<String, List<String>> answers = new LinkedHashMap<>();
        List<String> images = new ArrayList<>();
        for (Question q : rt.questions) {
            if (q.type.equals("note")) continue;
            if (q.type.equals("file")) {
                for (int n = 0; n < 10; n++) {
                    String key = q.key + (n == 0 ? "" : String.valueOf(n));
                    for (String v : r.fAll("answers[" + key + "]")) {
                        String path = uploadedPath(v);
                        if (path == null) addError(errors, key, "is not a file uploaded to this server");
                        else images.add(path);
                    }
                }
                continue;
            }
            List<String> values = r.fAll("answers[" + q.key + "]");
            if (values.isEmpty()) values = r.fAll("answers[" + q.key + "][]");
            if (values.isEmpty()) {
                if (q.required) addError(errors, q.key, "can't be blank");
                continue;
            }
            String problem = check(q, values);
            if (problem != null) addError(errors, q.key, problem);
            else answers.put(q.key, values);
        }
        if (!errors.isEmpty()) throw Http.unprocessable(errors);

        String address = r.f("address");
        if (address == null || address.trim().isEmpty()) address = r.f("location_details[address]");
        String summary = answers.containsKey("summary") ? answers.remove("summary").get(0) : rt.title;
        Issue i = store.addIssue(rt.id, guest ? null : u.id, summary, address == null ? "" : address.trim(), lat, lng, store.now());
        if (answers.containsKey("description")) i.description = String.join("\n", answers.remove("description"));
        i.answers.putAll(answers);
        i.images.addAll(images);
        i.anonymized = anonymize;
        i.isPrivate = rt.privateVisibility;
        i.moderated = rt.moderated;
        for (Map.Entry<String, List<String>> e : r.fields.entrySet()) {
            Matcher m = Pattern.compile("location_details\\[(.+)]").matcher(e.getKey());
            if (m.matches() && !e.getValue().isEmpty()) i.locationDetails.put(m.group(1), e.getValue().get(0));
        }
        if (i.moderated) {
            return Http.json(202, Views.obj("id", i.id, "moderated", true,
                    "message", org.name + " reviews " + rt.title + " reports before they are published."));
        }
        return Http.json(201, views.issue(i, u, false, true));
    }

    /** The problem with an answer of the question's type, or null. */
    private static String check(Question q, List<String> values) {
        if (!q.type.equals("multivaluelist") && values.size() > 1) return "takes one answer";
        for (String v : values) {
            switch (q.type) {
                case "number":
                    try {
                        new BigDecimal(v);
                    } catch (NumberFormatException e) {
                        return "is not a number";
                    }
                    break;
                case "select":
                case "multivaluelist":
                    if (!q.choices.containsKey(v)) return "is not included in the list";
                    break;
                case "datetime":
                    if (parseTime(v) == null) return "is not a valid date";
                    break;
                default:
                    if (q.maxLength != null && v.length() > q.maxLength) {
                        return "is too long (maximum is " + q.maxLength + " characters)";
                    }
            }
        }
        return null;
    }

    // ================================================================================================ api v3

    /** The boards whose area holds filter[point] ("lat, lng"), nearest first, as a JSON:API document. */
    private MockResponse bulletinBoards(Req r) {
        String point = r.q("filter[point]");
        String[] parts = point == null ? new String[0] : point.split(",");
        Double lat = parts.length == 2 ? Http.toDouble(parts[0]) : null;
        Double lng = parts.length == 2 ? Http.toDouble(parts[1]) : null;
        if (lat == null || lng == null) {
            return Http.jsonApi(400, Views.obj("errors", Collections.singletonList(
                    Views.obj("status", "400", "title", "filter[point] must be \"lat, lng\""))));
        }
        List<Board> out = new ArrayList<>();
        for (Board b : store.boards()) {
            if (Store.distanceKm(lat, lng, b.lat, b.lng) <= b.radiusKm) out.add(b);
        }
        double la = lat, ln = lng;
        out.sort(Comparator.comparingDouble((Board b) -> Store.distanceKm(la, ln, b.lat, b.lng)));
        return Http.jsonApi(200, Views.obj("data", Views.list(out, views::board)));
    }

    // ================================================================================================ pages and files

    private MockResponse noticeBody(Req r, String[] g) {
        Notice n = store.notice(Integer.parseInt(g[0]));
        if (n == null) return Http.html(404, "Not found", "<p>No such notice.</p>");
        Organization o = store.organization(n.orgId);
        return Http.html(200, n.subject, "<p><i>" + Http.escape(o.name) + ", " + Views.time(n.publishedAt) + "</i></p>" + n.html);
    }

    private MockResponse page(Req r, String[] g) {
        Page p = store.page(g[0]);
        return p == null ? Http.html(404, "Not found", "<p>No such page.</p>") : Http.html(200, p.title, p.body);
    }

    private MockResponse issuePage(Req r, String[] g) {
        Issue i = store.issue(Integer.parseInt(g[0]));
        if (i == null || !views.visible(i, null)) return Http.html(404, "Not found", "<p>No such issue.</p>");
        return Http.html(200, i.summary, "<p>" + Http.escape(i.address) + "</p><p>Status: " + i.status + "</p>"
                + "<p>" + Http.escape(i.description) + "</p>");
    }

    private MockResponse crmPage(Req r, String[] g) {
        Issue i = store.issue(Integer.parseInt(g[0]));
        if (i == null) return Http.html(404, "Not found", "<p>No such issue.</p>");
        Organization o = store.orgOf(i);
        return Http.html(200, o.name + " work order WO-" + i.id, "<p>" + Http.escape(i.summary) + "</p><p>Status: "
                + i.status + "</p><p>Assignee: " + (i.assigneeId == null ? "nobody" : Http.escape(store.user(i.assigneeId).name)) + "</p>");
    }

    private MockResponse accountPage(Req r) {
        User u = viewerOrGuest(r);
        String who = u == null ? "<p>Sign in to manage your account.</p>"
                : "<p>" + Http.escape(u.name) + " &lt;" + Http.escape(u.email) + "&gt;</p>";
        return Http.html(200, "Manage account", who + "<p>variant: " + Http.escape(r.q("variant")) + "</p>");
    }

    private MockResponse transientFile(Req r, String[] g) {
        TransientFile t = store.transientFile(g[0]);
        return t == null ? Http.notFound().response : Http.bytes(t.contentType, t.bytes);
    }
}
