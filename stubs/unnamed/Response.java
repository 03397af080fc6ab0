// Stand-in for the HTTP client library that NetworkUtils calls: a response whose entity is its body.
package unnamed;

import java.io.InputStream;

public class Response {
    private final InputStream entity;

    Response(InputStream entity) {
        this.entity = entity;
    }

    public InputStream getEntity() {
        return entity;
    }
}
