// Stand-in for the HTTP client library that NetworkUtils calls: the protocol version it speaks.
package unnamed;

public class ProtocolVersions {
    public static final String HTTP_VERSION = "HTTP/1.1";
}
