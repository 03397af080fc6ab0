// Stand-in for the HTTP client library that NetworkUtils calls: a GET of one address.
package unnamed;

public class GetRequest {
    final String uri;

    public GetRequest(String uri) {
        this.uri = uri;
    }
}
