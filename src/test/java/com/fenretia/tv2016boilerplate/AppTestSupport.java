/*
 * serve starts an HTTPS server on loopback that answers as the feed host. idleUntil drives the
 * main looper until a condition holds. The open and shown helpers set the list type, start
 * MainActivity and read back the fragment and the rows on screen. After each test, tearDown stops
 * the server and resets Parse.
 */
package com.fenretia.tv2016boilerplate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kozangmore.sudantv.R;
import com.parse.ParseReset;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: the feed host on loopback, the main looper, the main screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private HttpsServer server;

    /**
     * Serves each path with its body as https://files.example, which the build's hosts file names
     * 127.0.0.1, with the certificate of the trust store that the build makes.
     */
    void serve(String... pathsAndBodies) throws Exception {
        // Only one server can hold port 443, so a test that calls serve again replaces the earlier
        // server.
        stopServer();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The trust store file also serves as the server's key store, so clients that trust it
        // accept this server's certificate.
        keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Arguments come in pairs, a path and then its body, and with no arguments the server
        // starts with no paths. Each body is encoded once and sent whole, with its exact length,
        // on every request.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            server.createContext(pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
    }

    private void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @After
    public void tearDown() throws Exception {
        stopServer();
        // Parse keeps static state across tests, and each test's app initializes it again.
        ParseReset.reset();
    }

    /** Runs the main looper, where background work posts its results, until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 800 rounds of 50 ms, about 40 seconds. Each round runs the
        // main-looper tasks that background threads have posted, and the final assert fails the
        // test on timeout.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static void setTvType(int tvType) {
        // commit writes synchronously, so the value is stored before the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("key_tv_type", tvType).commit();
    }

    static MainActivity openMain(int tvType) {
        setTvType(tvType);
        // The type is stored before the activity is built, so its first menu action picks the
        // matching fragment; the idle then runs the pending fragment transaction.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment shownFragment(MainActivity main) {
        // Idling first commits any transaction that a menu click has queued.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits for the shown list to hold rows, then gives each row's name and details as shown. */
    static List<String> shownRows(MainActivity main) throws InterruptedException {
        ListView list = main.findViewById(R.id.lvTVSatellite);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // populateItems lays out the list's children so that getChildAt returns rows. Each entry
        // is the name, plus a newline and the details when that line is visible.
        shadowOf(list).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView details = list.getChildAt(i).findViewById(R.id.txtDetails);
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText()
                    + (details.getVisibility() == View.VISIBLE ? "\n" + details.getText() : ""));
        }
        return rows;
    }
}
