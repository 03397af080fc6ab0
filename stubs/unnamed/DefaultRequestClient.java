// Stand-in for the HTTP client library that NetworkUtils calls, handing on to HttpURLConnection.
// Setting: when the JVM property stubs.server (e.g. http://127.0.0.1:8000) is set, every request
// goes to that server instead, path and query kept.
package unnamed;

import java.io.IOException;
import java.net.URL;

public class DefaultRequestClient implements RequestClient {
    // HttpURLConnection already speaks HTTP/1.1 and sends no 100-continue on a GET, as the
    // settings ask.
    public DefaultRequestClient(RequestParams params) {
    }

    @Override
    public Response execute(GetRequest request) throws IOException {
        URL url = new URL(request.uri);
        String server = System.getProperty("stubs.server");
        if (server != null) {
            url = new URL(server + url.getFile());
        }
        // A status of 400 or more throws here, as no body is read then.
        return new Response(url.openConnection().getInputStream());
    }
}
