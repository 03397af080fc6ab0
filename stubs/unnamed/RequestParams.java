// Stand-in for the HTTP client library that NetworkUtils calls (no registry serves it): the
// request settings.
package unnamed;

public interface RequestParams {
    void setParameter(String name, Object value);

    void setBoolean(String name, boolean value);
}
