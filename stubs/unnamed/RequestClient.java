// Stand-in for the HTTP client library that NetworkUtils calls: the client interface.
package unnamed;

import java.io.IOException;

public interface RequestClient {
    Response execute(GetRequest request) throws IOException;
}
