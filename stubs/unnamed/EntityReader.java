// Stand-in for the HTTP client library that NetworkUtils calls: reads a whole body as text.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class EntityReader {
    public static String readString(InputStream entity, String charset) throws IOException {
        try (InputStream in = entity) {
            return new String(in.readAllBytes(), charset);
        }
    }
}
