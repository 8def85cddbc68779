// Stand-in for the app's backend server: the HTTP side of it — reading a request MockWebServer recorded (query,
// url-encoded form, multipart form with files, bearer token) and building the answers (JSON, HTML, images, redirects,
// error bodies in the server's {"errors": {field: [messages]}} form).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Http {

    private Http() {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A 1x1 PNG, served for every image URL the server hands out. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** One uploaded file of a multipart body. */
    static final class FilePart {
        final String name, filename, contentType;
        final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A request as the routes see it. */
    static final class Req {
        final String method;
        /** the path without query, percent-decoded, starting with "/" */
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        /** the fields of a url-encoded or multipart body */
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();
        /** the bearer token of the Authorization header, or null */
        final String token;
        final RecordedRequest recorded;

        Req(RecordedRequest rr) {
            recorded = rr;
            method = rr.getMethod() == null ? "" : rr.getMethod().toUpperCase(Locale.ROOT);
            String target = rr.getPath() == null ? "/" : rr.getPath();
            int q = target.indexOf('?');
            path = decode(q < 0 ? target : target.substring(0, q), false);
            if (q >= 0) parsePairs(target.substring(q + 1), query, false);
            String auth = rr.getHeader("Authorization");
            String t = null;
            if (auth != null) {
                String a = auth.trim();
                t = a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
            }
            token = t == null || t.isEmpty() ? null : t;
            byte[] body = rr.getBody() == null ? new byte[0] : rr.getBody().clone().readByteArray();
            String type = rr.getHeader("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), fields, true);
            } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(type, body);
            }
        }

        String q(String name) {
            return first(query, name);
        }

        String f(String name) {
            return first(fields, name);
        }

        /** every non-blank value of a body field */
        List<String> fAll(String name) {
            List<String> out = new ArrayList<>();
            for (String v : fields.getOrDefault(name, Collections.emptyList())) {
                if (v != null && !v.trim().isEmpty()) out.add(v.trim());
            }
            return out;
        }

        Double qDouble(String name) {
            return toDouble(q(name));
        }

        int qInt(String name, int def) {
            String v = q(name);
            try {
                return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static String first(Map<String, List<String>> map, String name) {
            List<String> values = map.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        private void parseMultipart(String contentType, byte[] body) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                String s = p.trim();
                if (s.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = unquote(s.substring(9));
                }
            }
            if (boundary == null) return;
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start = skipLineEnd(body, start);
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                else if (end >= 1 && body[end - 1] == '\n') end -= 1;
                readPart(body, start, end);
                pos = next;
            }
        }

        private void readPart(byte[] body, int start, int end) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int contentStart;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) return;
                contentStart = headerEnd + 2;
            } else {
                contentStart = headerEnd + 4;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, partType = null;
            for (String line : headers.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = param(value, "name");
                    filename = param(value, "filename");
                } else if (key.equals("content-type")) {
                    partType = value;
                }
            }
            if (name == null) return;
            byte[] content = new byte[Math.max(0, end - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            if (filename != null) {
                files.add(new FilePart(name, filename, partType, content));
            } else {
                fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
        }

        private static String param(String disposition, String key) {
            for (String p : disposition.split(";")) {
                String s = p.trim();
                int eq = s.indexOf('=');
                if (eq > 0 && s.substring(0, eq).trim().equalsIgnoreCase(key)) {
                    return unquote(s.substring(eq + 1).trim());
                }
            }
            return null;
        }
    }

    // ------------------------------------------------------------------------------------------------- parsing

    static void parsePairs(String s, Map<String, List<String>> into, boolean plusIsSpace) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), plusIsSpace);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Percent-decodes; a "+" is a space only in form bodies (the app's query values keep "+" of time offsets). */
    static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return s;
        }
    }

    static Double toDouble(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer toInt(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------------------------------------- answers

    /** Thrown by a route to answer with an error. */
    static final class Fail extends RuntimeException {
        final MockResponse response;

        Fail(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    static MockResponse base(int code) {
        return new MockResponse().setResponseCode(code).setHeader("Cache-Control", "no-store");
    }

    static MockResponse json(int code, Object body) {
        return base(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    static MockResponse jsonApi(int code, Object body) {
        return base(code).setHeader("Content-Type", "application/vnd.api+json").setBody(GSON.toJson(body));
    }

    static MockResponse noContent() {
        return base(204);
    }

    static MockResponse html(int code, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return base(code).setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    static MockResponse bytes(String contentType, byte[] bytes) {
        return base(200).setHeader("Content-Type", contentType == null ? "application/octet-stream" : contentType)
                .setBody(new Buffer().write(bytes));
    }

    static MockResponse redirect(String location) {
        return base(302).setHeader("Location", location).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<a href=\"" + escape(location) + "\">Continue</a>");
    }

    /** {"errors": {field: [messages]}} */
    static Map<String, Object> errors(Map<String, List<String>> errors) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errors", errors);
        return m;
    }

    static Fail fail(int code, String field, String message) {
        Map<String, List<String>> e = new LinkedHashMap<>();
        e.put(field, new ArrayList<>(Collections.singletonList(message)));
        return new Fail(json(code, errors(e)));
    }

    static Fail unauthorized() {
        return fail(401, "base", "You need to sign in or sign up before continuing.");
    }

    static Fail forbidden() {
        return fail(403, "base", "You are not allowed to do this.");
    }

    static Fail notFound() {
        return fail(404, "base", "Not found.");
    }

    static Fail unprocessable(Map<String, List<String>> errors) {
        return new Fail(json(422, errors(errors)));
    }

    static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
