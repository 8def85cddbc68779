// Stand-in for the app's backend server (the "SCF" API): its in-memory data store and the small made-up data set it
// starts with (the town of Larkton: 2 organisations, 4 users, 9 issues, 3 request types, boards, notices, …).
// Everything the endpoints answer is read from and written to this store (see Routes.java).
package backend;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** The town's time zone; every time the server hands out carries its offset. */
    public static final ZoneId ZONE = ZoneId.of("America/New_York");

    // ---------------------------------------------------------------------------------------------------- model

    public static final class Organization {
        public final int id;
        public String name;
        public String defaultLocation;
        public double lat, lng;
        /** The service area: a circle around (lat, lng). */
        public double radiusKm;

        Organization(int id, String name, String defaultLocation, double lat, double lng, double radiusKm) {
            this.id = id;
            this.name = name;
            this.defaultLocation = defaultLocation;
            this.lat = lat;
            this.lng = lng;
            this.radiusKm = radiusKm;
        }

        public boolean covers(double pLat, double pLng) {
            return distanceKm(lat, lng, pLat, pLng) <= radiusKm;
        }
    }

    public static final class User {
        public final int id;
        /** The sign-in handle (what tokenFor / login_hint take). */
        public final String login;
        public String name;
        public String email;

        User(int id, String login, String name, String email) {
            this.id = id;
            this.login = login;
            this.name = name;
            this.email = email;
        }
    }

    public static final class Membership {
        public final int id;
        public final int userId;
        public final int orgId;
        public String role;
        public boolean accountAdmin;
        public boolean issueAssignable;

        Membership(int id, int userId, int orgId, String role, boolean accountAdmin, boolean issueAssignable) {
            this.id = id;
            this.userId = userId;
            this.orgId = orgId;
            this.role = role;
            this.accountAdmin = accountAdmin;
            this.issueAssignable = issueAssignable;
        }
    }

    public static final class Question {
        /** primary_key; also the key of the answer (answers[key]) and of its validation errors. */
        public final String key;
        public String text;
        /** text, textarea, number, select, multivaluelist, datetime, note, file */
        public String type;
        public boolean required;
        public boolean keptPrivate;
        public Integer maxLength;
        /** select / multivaluelist choices: key → shown name */
        public final Map<String, String> choices = new LinkedHashMap<>();

        Question(String key, String text, String type, boolean required) {
            this.key = key;
            this.text = text;
            this.type = type;
            this.required = required;
        }

        Question choice(String choiceKey, String name) {
            choices.put(choiceKey, name);
            return this;
        }

        Question maxLength(int max) {
            maxLength = max;
            return this;
        }

        Question keptPrivate() {
            keptPrivate = true;
            return this;
        }
    }

    public static final class RequestType {
        public final int id;
        public final int orgId;
        public String title;
        /** New reports of this type wait for the organisation's moderation (a new report is answered 202). */
        public boolean moderated;
        public boolean privateVisibility;
        public boolean permitAnonymous;
        public boolean permitGuest;
        public boolean blockSubmission;
        /** The catch-all category a community offers where no verified organisation serves: its id is "other". */
        public boolean community;
        public final List<Question> questions = new ArrayList<>();

        RequestType(int id, int orgId, String title) {
            this.id = id;
            this.orgId = orgId;
            this.title = title;
        }

        public Question question(String key) {
            for (Question q : questions) {
                if (q.key.equals(key)) return q;
            }
            return null;
        }
    }

    public static final class Issue {
        public final int id;
        public int requestTypeId;
        public String summary;
        public String description;
        public String address;
        public double lat, lng;
        /** Open, Acknowledged, Closed, Archived */
        public String status = "Open";
        /** null for a guest report */
        public Integer reporterId;
        public boolean anonymized;
        public boolean isPrivate;
        /** Waiting for moderation: not shown in public lists. */
        public boolean moderated;
        public OffsetDateTime createdAt, updatedAt, acknowledgedAt, closedAt, dueAt;
        public Integer assigneeId;
        public boolean assigneeInternal;
        /** question key → answer values (several for a multi-select) */
        public final Map<String, List<String>> answers = new LinkedHashMap<>();
        /** server-relative paths of the issue's photos (e.g. "transient_files/…/x.jpg") */
        public final List<String> images = new ArrayList<>();
        public final Set<Integer> voterIds = new LinkedHashSet<>();
        /** the location_details[…] the reporter's app sent */
        public final Map<String, String> locationDetails = new LinkedHashMap<>();

        Issue(int id) {
            this.id = id;
        }

        public int rating() {
            return voterIds.size();
        }
    }

    public static final class Comment {
        public final int id;
        public final int issueId;
        public final Integer userId;
        public String text;
        public boolean internal;
        public OffsetDateTime createdAt;
        public final List<String> images = new ArrayList<>();

        Comment(int id, int issueId, Integer userId, String text, boolean internal, OffsetDateTime createdAt) {
            this.id = id;
            this.issueId = issueId;
            this.userId = userId;
            this.text = text;
            this.internal = internal;
            this.createdAt = createdAt;
        }
    }

    public static final class Flag {
        public final int id;
        /** "issue" or "comment" */
        public final String target;
        public final int targetId;
        public final int userId;
        public final String message;
        public final OffsetDateTime createdAt;

        Flag(int id, String target, int targetId, int userId, String message, OffsetDateTime createdAt) {
            this.id = id;
            this.target = target;
            this.targetId = targetId;
            this.userId = userId;
            this.message = message;
            this.createdAt = createdAt;
        }
    }

    public static final class Geography {
        public final int id;
        public final int orgId;
        public String title;
        public double minLat, minLng, maxLat, maxLng;

        Geography(int id, int orgId, String title, double minLat, double minLng, double maxLat, double maxLng) {
            this.id = id;
            this.orgId = orgId;
            this.title = title;
            this.minLat = minLat;
            this.minLng = minLng;
            this.maxLat = maxLat;
            this.maxLng = maxLng;
        }

        public boolean contains(double lat, double lng) {
            return lat >= minLat && lat < maxLat && lng >= minLng && lng < maxLng;
        }
    }

    public static final class CannedMessage {
        public final int id;
        public final int orgId;
        public String title;
        public String body;

        CannedMessage(int id, int orgId, String title, String body) {
            this.id = id;
            this.orgId = orgId;
            this.title = title;
            this.body = body;
        }
    }

    public static final class Notice {
        public final int id;
        public final int orgId;
        public String subject;
        public String html;
        public OffsetDateTime publishedAt;

        Notice(int id, int orgId, String subject, String html, OffsetDateTime publishedAt) {
            this.id = id;
            this.orgId = orgId;
            this.subject = subject;
            this.html = html;
            this.publishedAt = publishedAt;
        }
    }

    /** A bulletin board: shown for points within radiusKm of (lat, lng). */
    public static final class Board {
        public final int id;
        public final int orgId;
        public String title;
        public double lat, lng, radiusKm;
        public String accentColor, backgroundColor, foregroundColor;
        public String message;
        public final List<Button> buttons = new ArrayList<>();

        Board(int id, int orgId, String title, double lat, double lng, double radiusKm) {
            this.id = id;
            this.orgId = orgId;
            this.title = title;
            this.lat = lat;
            this.lng = lng;
            this.radiusKm = radiusKm;
        }

        Board button(String label, String action, String url, String text) {
            buttons.add(new Button(label, action, url, text));
            return this;
        }
    }

    /** One list item of a board. action: url, phone, webview, new_request; url: absolute, tel:, or a server path. */
    public static final class Button {
        public final String label, action, url, text;

        Button(String label, String action, String url, String text) {
            this.label = label;
            this.action = action;
            this.url = url;
            this.text = text;
        }
    }

    public static final class TransientFile {
        public final String id;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;
        public final Integer uploaderId;

        TransientFile(String id, String filename, String contentType, byte[] bytes, Integer uploaderId) {
            this.id = id;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
            this.uploaderId = uploaderId;
        }

        /** server-relative path under which it is served */
        public String path() {
            return "transient_files/" + id + "/" + filename;
        }
    }

    public static final class PushEndpoint {
        public final String deviceToken;
        public String description;
        public String deviceId;
        public Integer userId;
        public OffsetDateTime updatedAt;

        PushEndpoint(String deviceToken) {
            this.deviceToken = deviceToken;
        }
    }

    /** A small HTML page the server serves under pages/{slug}. */
    public static final class Page {
        public final String title, body;

        Page(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------------------------------------------- state

    private final OffsetDateTime seedTime;
    private final Map<Integer, Organization> organizations = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Membership> memberships = new LinkedHashMap<>();
    private final Map<Integer, RequestType> requestTypes = new LinkedHashMap<>();
    private final Map<Integer, Issue> issues = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<Flag> flags = new ArrayList<>();
    private final Map<Integer, Geography> geographies = new LinkedHashMap<>();
    private final Map<Integer, CannedMessage> cannedMessages = new LinkedHashMap<>();
    private final Map<Integer, Notice> notices = new LinkedHashMap<>();
    private final Map<Integer, Board> boards = new LinkedHashMap<>();
    private final Map<String, TransientFile> transientFiles = new LinkedHashMap<>();
    private final Map<String, PushEndpoint> pushEndpoints = new LinkedHashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    /** token → user id; the seeded tokens plus every token oauth/authorize minted and oauth/logout has not revoked */
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** user ids, in order, of every sign_out */
    private final List<Integer> signOuts = new ArrayList<>();
    private int nextIssueId = 1001, nextCommentId = 5001, nextFlagId = 9001, nextUserId = 101;

    public Store() {
        seedTime = OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
        seed();
    }

    /** The server's clock (seconds precision, town time zone). */
    public OffsetDateTime now() {
        return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    }

    // ---------------------------------------------------------------------------------------------------- getters

    public synchronized List<Organization> organizations() { return new ArrayList<>(organizations.values()); }
    public synchronized Organization organization(int id) { return organizations.get(id); }
    public synchronized List<User> users() { return new ArrayList<>(users.values()); }
    public synchronized User user(int id) { return users.get(id); }

    /** A user by login, e-mail or full name (case-insensitive), or null. */
    public synchronized User user(String name) {
        if (name == null) return null;
        for (User u : users.values()) {
            if (u.login.equalsIgnoreCase(name) || name.equalsIgnoreCase(u.email) || name.equalsIgnoreCase(u.name)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<Membership> memberships() { return new ArrayList<>(memberships.values()); }

    public synchronized List<Membership> membershipsOf(User user) {
        List<Membership> out = new ArrayList<>();
        if (user == null) return out;
        for (Membership m : memberships.values()) {
            if (m.userId == user.id) out.add(m);
        }
        return out;
    }

    public synchronized List<Membership> membersOf(int orgId) {
        List<Membership> out = new ArrayList<>();
        for (Membership m : memberships.values()) {
            if (m.orgId == orgId) out.add(m);
        }
        return out;
    }

    public synchronized Membership membership(User user, int orgId) {
        if (user == null) return null;
        for (Membership m : memberships.values()) {
            if (m.userId == user.id && m.orgId == orgId) return m;
        }
        return null;
    }

    public boolean isStaff(User user, int orgId) {
        return membership(user, orgId) != null;
    }

    public synchronized List<RequestType> requestTypes() { return new ArrayList<>(requestTypes.values()); }
    public synchronized RequestType requestType(int id) { return requestTypes.get(id); }

    /** The community category ("other") offered at the point, or null. */
    public synchronized RequestType communityType(double lat, double lng) {
        for (RequestType rt : requestTypes.values()) {
            if (rt.community && organizations.get(rt.orgId).covers(lat, lng)) return rt;
        }
        return null;
    }

    public synchronized List<Issue> issues() { return new ArrayList<>(issues.values()); }
    public synchronized Issue issue(int id) { return issues.get(id); }

    public synchronized Organization orgOf(Issue issue) {
        RequestType rt = requestTypes.get(issue.requestTypeId);
        return rt == null ? null : organizations.get(rt.orgId);
    }

    public synchronized List<Comment> comments() { return new ArrayList<>(comments.values()); }
    public synchronized Comment comment(int id) { return comments.get(id); }

    public synchronized List<Comment> commentsOf(int issueId, boolean internal) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.issueId == issueId && c.internal == internal) out.add(c);
        }
        return out;
    }

    public synchronized List<Flag> flags() { return new ArrayList<>(flags); }
    public synchronized List<Geography> geographies() { return new ArrayList<>(geographies.values()); }
    public synchronized Geography geography(int id) { return geographies.get(id); }
    public synchronized List<CannedMessage> cannedMessages() { return new ArrayList<>(cannedMessages.values()); }
    public synchronized List<Notice> notices() { return new ArrayList<>(notices.values()); }
    public synchronized Notice notice(int id) { return notices.get(id); }
    public synchronized List<Board> boards() { return new ArrayList<>(boards.values()); }
    public synchronized List<TransientFile> transientFiles() { return new ArrayList<>(transientFiles.values()); }
    public synchronized TransientFile transientFile(String id) { return transientFiles.get(id); }
    public synchronized List<PushEndpoint> pushEndpoints() { return new ArrayList<>(pushEndpoints.values()); }
    public synchronized PushEndpoint pushEndpoint(String deviceToken) { return pushEndpoints.get(deviceToken); }
    public synchronized Page page(String slug) { return pages.get(slug); }
    public synchronized List<Integer> signOuts() { return new ArrayList<>(signOuts); }

    /** The user a bearer token belongs to, or null when the token is unknown or revoked. */
    public synchronized User userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A currently valid token of the user: the seeded one while it is valid, else a fresh one. */
    public synchronized String tokenFor(User user) {
        String seeded = seededToken(user);
        if (Integer.valueOf(user.id).equals(tokens.get(seeded))) return seeded;
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == user.id) return e.getKey();
        }
        return mintToken(user);
    }

    /** The token seeded for the user ("tok_" + login + "_seed"); valid until oauth/logout revokes it. */
    public static String seededToken(User user) {
        return "tok_" + user.login + "_seed";
    }

    // ---------------------------------------------------------------------------------------------------- changes

    synchronized String mintToken(User user) {
        String token = "tok_" + user.login + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        tokens.put(token, user.id);
        return token;
    }

    synchronized boolean revokeToken(String token) {
        return token != null && tokens.remove(token) != null;
    }

    synchronized void recordSignOut(User user) {
        signOuts.add(user.id);
        for (PushEndpoint p : pushEndpoints.values()) {
            if (Integer.valueOf(user.id).equals(p.userId)) p.userId = null;
        }
    }

    public synchronized User addUser(String login, String name, String email) {
        User u = new User(nextUserId++, login.toLowerCase(Locale.ROOT), name, email);
        users.put(u.id, u);
        tokens.put(seededToken(u), u.id);
        return u;
    }

    public synchronized Issue addIssue(int requestTypeId, Integer reporterId, String summary, String address,
                                       double lat, double lng, OffsetDateTime createdAt) {
        Issue i = new Issue(nextIssueId++);
        i.requestTypeId = requestTypeId;
        i.reporterId = reporterId;
        i.summary = summary;
        i.address = address;
        i.lat = lat;
        i.lng = lng;
        i.createdAt = createdAt;
        i.updatedAt = createdAt;
        issues.put(i.id, i);
        return i;
    }

    public synchronized Comment addComment(int issueId, Integer userId, String text, boolean internal, OffsetDateTime at) {
        Comment c = new Comment(nextCommentId++, issueId, userId, text, internal, at);
        comments.put(c.id, c);
        Issue issue = issues.get(issueId);
        if (issue != null && at.isAfter(issue.updatedAt)) issue.updatedAt = at;
        return c;
    }

    synchronized Flag addFlag(String target, int targetId, User user, String message) {
        Flag f = new Flag(nextFlagId++, target, targetId, user.id, message, now());
        flags.add(f);
        return f;
    }

    synchronized TransientFile addTransientFile(String filename, String contentType, byte[] bytes, User uploader) {
        String id = UUID.randomUUID().toString().replace("-", "");
        TransientFile f = new TransientFile(id, filename, contentType, bytes, uploader == null ? null : uploader.id);
        transientFiles.put(id, f);
        return f;
    }

    /** Registers (or re-registers) a device; true when it was new. */
    synchronized boolean registerPushEndpoint(String deviceToken, String description, String deviceId, User user) {
        PushEndpoint p = pushEndpoints.get(deviceToken);
        boolean created = p == null;
        if (created) {
            p = new PushEndpoint(deviceToken);
            pushEndpoints.put(deviceToken, p);
        }
        p.description = description;
        p.deviceId = deviceId;
        p.userId = user == null ? null : user.id;
        p.updatedAt = now();
        return created;
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    // ---------------------------------------------------------------------------------------------------- seed

    /** The centre of the made-up town (Larkton); the seeded issues lie around it. */
    public static final double TOWN_LAT = 40.2000, TOWN_LNG = -76.7000;

    private OffsetDateTime ago(long days, long hours) {
        return seedTime.minusDays(days).minusHours(hours);
    }

    private void seed() {
        Organization city = new Organization(1, "City of Larkton", "Larkton", TOWN_LAT, TOWN_LNG, 8.0);
        Organization water = new Organization(2, "Larkton Water Authority", "Larkton", 40.2100, -76.6900, 12.0);
        organizations.put(city.id, city);
        organizations.put(water.id, water);
        Organization neighbours = new Organization(3, "Hollow Creek Neighbours", "Hollow Creek", 40.6000, -77.2000, 6.0);
        organizations.put(neighbours.id, neighbours);

        User alice = addUser("alice", "Alice Morgan", "alice@example.org");   // 101, citizen
        User bob = addUser("bob", "Bob Lindqvist", "bob@example.org");       // 102, citizen
        User dana = addUser("dana", "Dana Reyes", "dana@larkton.example");    // 103, staff of both organisations
        User sam = addUser("sam", "Sam Okafor", "sam@larkton.example");       // 104, staff of the city
        memberships.put(201, new Membership(201, dana.id, city.id, "admin", true, true));
        memberships.put(202, new Membership(202, dana.id, water.id, "member", false, true));
        memberships.put(203, new Membership(203, sam.id, city.id, "member", false, true));

        RequestType pothole = new RequestType(11, city.id, "Pothole");
        pothole.permitAnonymous = true;
        pothole.permitGuest = true;
        pothole.questions.addAll(Arrays.asList(
                new Question("summary", "Summary", "text", true).maxLength(80),
                new Question("description", "Description", "textarea", false),
                new Question("pothole_size", "How big is it?", "select", true)
                        .choice("small", "Smaller than a plate")
                        .choice("medium", "About the size of a tire")
                        .choice("large", "Larger than a tire"),
                new Question("issue_image", "Photo", "file", false)));

        RequestType light = new RequestType(12, city.id, "Streetlight Out");
        light.questions.addAll(Arrays.asList(
                new Question("summary", "Summary", "text", true).maxLength(80),
                new Question("description", "Description", "textarea", false),
                new Question("safety_note", "If a pole is down or wires are exposed, call 911 first.", "note", false),
                new Question("pole_number", "Pole number (on the tag)", "number", true),
                new Question("light_state", "What is the light doing?", "select", true)
                        .choice("off", "Off at night")
                        .choice("flickering", "Flickering")
                        .choice("day_burning", "On during the day"),
                new Question("nearby", "What is nearby?", "multivaluelist", false)
                        .choice("school", "School")
                        .choice("park", "Park")
                        .choice("crosswalk", "Crosswalk")
                        .choice("bus_stop", "Bus stop"),
                new Question("noticed_at", "When did you notice it?", "datetime", false),
                new Question("contact_phone", "Phone number (only staff see it)", "text", false).maxLength(20).keptPrivate(),
                new Question("issue_image", "Photo", "file", false)));

        RequestType leak = new RequestType(13, water.id, "Water Leak");
        leak.moderated = true;
        leak.permitAnonymous = true;
        leak.permitGuest = true;
        leak.questions.addAll(Arrays.asList(
                new Question("summary", "Summary", "text", true).maxLength(80),
                new Question("description", "Description", "textarea", false),
                new Question("leak_location", "Where is the water coming from?", "select", true)
                        .choice("street", "Street")
                        .choice("sidewalk", "Sidewalk")
                        .choice("hydrant", "Hydrant")
                        .choice("yard", "Yard"),
                new Question("issue_image", "Photo", "file", false)));
        requestTypes.put(pothole.id, pothole);
        requestTypes.put(light.id, light);
        requestTypes.put(leak.id, leak);

        RequestType other = new RequestType(14, neighbours.id, "Something else");
        other.community = true;
        other.questions.addAll(Arrays.asList(
                new Question("summary", "What is the problem?", "text", true).maxLength(80),
                new Question("description", "Description", "textarea", false)));
        requestTypes.put(other.id, other);

        Issue i1 = addIssue(11, alice.id, "Deep pothole in the right lane", "12 Mill St, Larkton", 40.2021, -76.6987, ago(2, 0));
        i1.description = "Cars swerve into the other lane to avoid it.";
        answer(i1, "pothole_size", "large");
        i1.images.add("images/issues/1001.png");
        i1.voterIds.addAll(Arrays.asList(bob.id, dana.id, sam.id));

        Issue i2 = addIssue(12, alice.id, "Streetlight out at the corner", "Oak Ave & 3rd St, Larkton", 40.1985, -76.7032, ago(10, 0));
        i2.status = "Acknowledged";
        i2.acknowledgedAt = ago(8, 0);
        i2.assigneeId = sam.id;
        i2.dueAt = seedTime.plusDays(5);
        answer(i2, "pole_number", "4471");
        answer(i2, "light_state", "off");
        answer(i2, "nearby", "school", "crosswalk");
        answer(i2, "contact_phone", "555-0142");
        i2.voterIds.add(bob.id);

        Issue i3 = addIssue(11, bob.id, "Pothole by the bridge", "44 River Rd, Larkton", 40.1940, -76.7105, ago(30, 0));
        i3.status = "Closed";
        i3.acknowledgedAt = ago(28, 0);
        i3.closedAt = ago(20, 0);
        answer(i3, "pothole_size", "medium");
        i3.voterIds.add(alice.id);

        Issue i4 = addIssue(13, bob.id, "Hydrant leaking onto the sidewalk", "Elm St & 5th St, Larkton", 40.2050, -76.6950, ago(1, 0));
        answer(i4, "leak_location", "hydrant");
        i4.voterIds.add(alice.id);

        Issue i5 = addIssue(12, alice.id, "Path lights flickering", "Larkton Park path, Larkton", 40.2062, -76.7044, ago(5, 0));
        answer(i5, "pole_number", "12");
        answer(i5, "light_state", "flickering");
        answer(i5, "nearby", "park");
        i5.voterIds.addAll(Arrays.asList(bob.id, sam.id));

        Issue i6 = addIssue(11, alice.id, "Old pothole on the quarry road", "Quarry Ln, Larkton", 40.1968, -76.6921, ago(90, 0));
        i6.status = "Archived";
        i6.closedAt = ago(80, 0);
        answer(i6, "pothole_size", "small");

        Issue i7 = addIssue(13, dana.id, "Water bubbling up in the parking lot", "Town Hall parking lot, Larkton", 40.2008, -76.7011, ago(15, 0));
        i7.status = "Acknowledged";
        i7.acknowledgedAt = ago(14, 0);
        i7.assigneeId = dana.id;
        i7.assigneeInternal = true;
        i7.dueAt = seedTime.minusDays(1);
        answer(i7, "leak_location", "street");

        Issue i8 = addIssue(11, alice.id, "Pothole on the ridge road", "Ridge Rd mile 3, Larkton", 40.2480, -76.6400, ago(3, 0));
        answer(i8, "pothole_size", "medium");

        Issue i9 = addIssue(12, alice.id, "Light on all day behind the church", "Behind 8 Church St, Larkton", 40.1995, -76.6978, ago(0, 6));
        i9.isPrivate = true;
        answer(i9, "pole_number", "88");
        answer(i9, "light_state", "day_burning");

        addComment(i1.id, bob.id, "Nearly lost a tire here this morning.", false, ago(1, 18));
        addComment(i1.id, dana.id, "Thanks, a crew is scheduled for Thursday.", false, ago(1, 0));
        addComment(i2.id, alice.id, "Still dark tonight.", false, ago(7, 0));
        addComment(i2.id, sam.id, "Replacement bulb ordered.", true, ago(7, 0).plusHours(2));
        addComment(i3.id, dana.id, "Filled and rolled.", false, ago(20, 0)).images.add("images/comments/filled.png");
        addComment(i3.id, alice.id, "Thanks, looks great!", false, ago(19, 0));
        addComment(i5.id, alice.id, "The whole path is dark after 8pm.", false, ago(4, 0));
        addComment(i4.id, alice.id, "Water is pooling on the sidewalk.", false, ago(0, 20));
        addComment(i7.id, alice.id, "Saw it too.", false, ago(13, 0));
        addComment(i8.id, alice.id, "It is getting bigger.", false, ago(2, 0));
        addComment(i7.id, dana.id, "Waiting for the valve crew.", true, ago(13, 0).plusHours(3));

        geographies.put(301, new Geography(301, city.id, "North Ward", 40.2000, -76.8000, 40.2800, -76.6000));
        geographies.put(302, new Geography(302, city.id, "South Ward", 40.1200, -76.8000, 40.2000, -76.6000));
        geographies.put(303, new Geography(303, city.id, "Downtown", 40.1950, -76.7080, 40.2050, -76.6920));
        geographies.put(311, new Geography(311, water.id, "Service Zone A", 40.1000, -76.8500, 40.3200, -76.6900));
        geographies.put(312, new Geography(312, water.id, "Service Zone B", 40.1000, -76.6900, 40.3200, -76.5300));

        cannedMessages.put(401, new CannedMessage(401, city.id, "Thanks",
                "Thank you for your report. We have passed it to the right team."));
        cannedMessages.put(402, new CannedMessage(402, city.id, "Scheduled",
                "A crew has been scheduled to look at this."));
        cannedMessages.put(403, new CannedMessage(403, city.id, "Duplicate",
                "This has already been reported; please follow the original request."));
        cannedMessages.put(411, new CannedMessage(411, water.id, "Received",
                "The Water Authority has received your report."));
        cannedMessages.put(412, new CannedMessage(412, water.id, "Crew out",
                "A crew is on the way."));

        notices.put(701, new Notice(701, city.id, "Leaf pickup starts Monday",
                "<h1>Leaf pickup</h1><p>Leaf pickup starts Monday in the North Ward and moves south during the week."
                        + " Please rake leaves to the curb, not into the street.</p>", ago(1, 0)));
        notices.put(702, new Notice(702, city.id, "Road work on Mill St",
                "<h1>Road work</h1><p>Mill St is closed between 1st and 3rd St from Tuesday to Friday.</p>", ago(4, 0)));
        notices.put(703, new Notice(703, water.id, "Boil water advisory lifted",
                "<h1>Advisory lifted</h1><p>Tap water in Service Zone B is safe to drink again.</p>", ago(9, 0)));

        Board townBoard = new Board(801, city.id, "Larkton Town Board", TOWN_LAT, TOWN_LNG, 8.0);
        townBoard.accentColor = "#1565C0";
        townBoard.backgroundColor = "#FFFFFF";
        townBoard.foregroundColor = "#212121";
        townBoard.message = "Leaf pickup starts Monday in the North Ward.";
        townBoard.button("Recycling guide", "url", "pages/recycling", "Recycling guide")
                .button("Call Town Hall", "phone", "tel:+15550100100", "Call Town Hall")
                .button("Town events", "webview", "pages/events", "Town events")
                .button("Report an issue", "new_request", null, "Report an issue");
        Board waterBoard = new Board(802, water.id, "Larkton Water Authority", 40.2100, -76.6900, 12.0);
        waterBoard.accentColor = "#00838F";
        waterBoard.backgroundColor = "#F1F8F9";
        waterBoard.foregroundColor = "#263238";
        waterBoard.message = "Hydrant flushing this week: water may look cloudy.";
        waterBoard.button("Outage map", "webview", "pages/outages", "Outage map")
                .button("Emergency line", "phone", "tel:+15550100200", "Emergency line")
                .button("Water quality report", "url", "pages/water-quality", "Water quality report")
                .button("Report a leak", "new_request", null, "Report a leak");
        boards.put(townBoard.id, townBoard);
        boards.put(waterBoard.id, waterBoard);

        pages.put("recycling", new Page("Recycling guide", "<p>Blue bins: paper, cans and bottles. Pickup every other Wednesday.</p>"));
        pages.put("events", new Page("Town events", "<ul><li>Farmers market, Saturdays 8-12</li><li>Town meeting, first Monday</li></ul>"));
        pages.put("outages", new Page("Outage map", "<p>No outages right now.</p>"));
        pages.put("water-quality", new Page("Water quality report", "<p>All samples met the standards this year.</p>"));
        pages.put("moderation", new Page("About moderated content", "<p>Some reports are reviewed by staff before they are published.</p>"));
        pages.put("partner-2", new Page("County road services", "<p>County roads are looked after by the county.</p>"));
        pages.put("partner-3", new Page("State highway services", "<p>State highways are looked after by the state.</p>"));
        pages.put("introduce-us", new Page("Introduce us to your town", "<p>Tell your town about this app.</p>"));
        pages.put("other-services", new Page("Other services", "<p>Other local services and their contacts.</p>"));
        pages.put("terms", new Page("Terms of use", "<p>Be kind; report real problems.</p>"));
        pages.put("privacy", new Page("Privacy policy", "<p>We keep your reports and your e-mail address.</p>"));
    }

    private static void answer(Issue issue, String key, String... values) {
        issue.answers.put(key, new ArrayList<>(Arrays.asList(values)));
    }
}
