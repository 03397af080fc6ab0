// Stand-in for the HTTP client library that NetworkUtils calls: named protocol settings.
package unnamed;

public class ProtocolParams {
    public static void setVersion(RequestParams params, String version) {
        params.setParameter("http.protocol.version", version);
    }

    public static void setContentCharset(RequestParams params, String charset) {
        params.setParameter("http.protocol.content-charset", charset);
    }
}
