// Stand-in for the HTTP client library that NetworkUtils calls: request settings kept by name.
package unnamed;

import java.util.HashMap;

public class BasicRequestParams extends HashMap<String, Object> implements RequestParams {
    @Override
    public void setParameter(String name, Object value) {
        put(name, value);
    }

    @Override
    public void setBoolean(String name, boolean value) {
        put(name, value);
    }
}
