/*
 * Part of the backend stand-in (see Backend): reads a multipart/form-data body into the request's
 * fields; a file part is kept as its file name.
 */
package backend;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static void parseInto(Map<String, String> params, String body, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = m.group(2) != null ? m.group(2) : part.substring(split + 4).replaceFirst("\r\n$", "");
            params.merge(m.group(1), value, (a, b) -> a + "," + b);
        }
    }
}
