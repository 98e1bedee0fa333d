/*
 * Exercises HTTPCallback against a local JDK HttpServer. A reply with code 1 must pass info and
 * msg to onSuccess, another code must become a failure that toasts its msg, and a path with no
 * handler must be reported with the network message. setUp points Config.API_URL at the server's
 * chosen port. post() sends through API.buildRequest and idles the main looper until a callback
 * sets done. data, message and done are written by the callbacks and read by the assertions.
 */
package com.valnorix.myapplibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixralin.life.http.API;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.ixralin.life.utils.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HTTPCallbackTest {
    /**
     * The activity the default callback in post(String) is built with, an RxAppCompatActivity.
     */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * Lets the typed test build a callback on an RxFragmentActivity, a different lifecycle
     * provider from Host.
     */
    public static class PlainHost extends RxFragmentActivity {
    }

    /**
     * Target type for the typed callback: the info object {"u_id":7} must map onto u_id.
     */
    public static class User {
        private int u_id;

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }
    }

    private HttpServer server;
    private RxAppCompatActivity activity;
    private Object data;
    private String message;
    private boolean done;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/api/ok", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"u_id\":7}}");
        reply("/api/refused", "{\"code\":2,\"msg\":\"密码错误\",\"info\":\"\"}");
        server.start();
        // The base ends in /api/, so post("ok") must reach the /api/ok context registered above.
        Config.API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void reply(String path, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count rather than the character count, because
            // the bodies contain Chinese text.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private void post(String path) throws InterruptedException {
        // This callback also hands failures to super.onFailure. The two failure tests read the
        // toast after it has run.
        post(path, new HTTPCallback<Object>(activity) {
            @Override
            public void onSuccess(Object d, String m) {
                data = d;
                message = m;
                done = true;
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                message = e.getMessage();
                done = true;
            }
        });
    }

    private void post(String path, HTTPCallback<?> callback) throws InterruptedException {
        API.buildRequest(API.getParams(), path).execute(callback);
        // Polls at most 500 times at 10 ms each, about five seconds, idling the main looper each
        // round so that callbacks posted to it run. If done never becomes true, the loop simply
        // ends and the assertions fail.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeOneHandsTheInfoToOnSuccess() throws Exception {
        post("ok");
        assertEquals("成功", message);
        // For an Object callback, the string form of info must equal the raw JSON text of the info
        // object.
        assertEquals("{\"u_id\":7}", String.valueOf(data));
    }

    @Test
    public void aTypedCallbackOnAnyLifecycleProviderGetsItsOwnType() throws Exception {
        post("ok", new HTTPCallback<User>(Robolectric.buildActivity(PlainHost.class).setup().get()) {
            @Override
            public void onSuccess(User d, String m) {
                data = d.getU_id();
                message = m;
                done = true;
            }

            @Override
            public void onFailure(Throwable e) {
                message = e.getMessage();
                done = true;
            }
        });
        assertEquals("成功", message);
        // Here info is converted to User, so getU_id gives 7, which is boxed into data.
        assertEquals(7, data);
    }

    @Test
    public void anotherCodeIsAFailureShownWithItsMessage() throws Exception {
        post("refused");
        // For code 2, onSuccess is never reached, so data stays null while msg becomes the failure
        // message.
        assertNull(data);
        assertEquals("密码错误", message);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTransportErrorIsReportedAsNoNetwork() throws Exception {
        // No context handles missing, so HttpServer answers 404, and that failure must be reported
        // with the network message.
        post("missing");
        assertEquals("网络连接断开，请检查网络连接", message);
        assertEquals("网络连接断开，请检查网络连接", ShadowToast.getTextOfLatestToast());
    }
}
