// Stand-in for the app's backend (request side): the fields of one call as BaseImpl sends them
// (query string, form-urlencoded or multipart/form-data), and the answer shapes it reads.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Call {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** GET or POST: some URLs answer both, each as its own key. */
    final String method;

    Call(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/form-data") && boundary.find()) {
            multipart(new String(body, ISO_8859_1), boundary.group(1));
        } else if (body.length > 0) {
            form(new String(body, ISO_8859_1));
        }
    }

    /** The trimmed field, "" when absent. */
    String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field, or the error answer msg when it is absent or empty. */
    String need(String name, String msg) throws Fail {
        String value = get(name);
        if (value.isEmpty()) {
            throw new Fail(msg);
        }
        return value;
    }

    /** A page number field (1 when absent). */
    int page() throws Fail {
        try {
            int page = get("page").isEmpty() ? 1 : Integer.parseInt(get("page"));
            if (page < 1) {
                throw new Fail("页码错误");
            }
            return page;
        } catch (NumberFormatException e) {
            throw new Fail("页码错误");
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        return Json.obj("errcode", "0", "msg", msg, "data", data);
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            byte[] bytes = value.getBytes(ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, UTF_8));
            }
        }
    }

    /** An error answer: errcode "1" and the msg the screen shows. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }

        Map<String, Object> answer() {
            return Json.obj("errcode", "1", "msg", getMessage(), "data", null);
        }
    }
}
