/*
 * Part of the backend stand-in (see Backend): reads a multipart/form-data body into the request's
 * fields; a file part is kept as its file name, its bytes in the request's files.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /** body: the request's bytes as ISO-8859-1 characters, one a byte. */
    static void parseInto(Backend.Request request, String body, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            byte[] content = part.substring(split + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) request.files.put(m.group(2), content);
            String value = m.group(2) != null ? m.group(2) : new String(content, StandardCharsets.UTF_8);
            request.params.merge(m.group(1), value, (a, b) -> a + "," + b);
        }
    }
}
