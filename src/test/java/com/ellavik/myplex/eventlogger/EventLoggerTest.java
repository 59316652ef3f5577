/*
 * Runs the logger end to end under Robolectric against an in-process HTTP receiver. Each test
 * builds MyplexEvent instances and logs errors, then takes the posted bodies from a queue and
 * checks their JSON fields. startReceiver runs before each test to bind a fresh server and URL,
 * and stopReceiver shuts it down afterwards, so no test sees another's events. Several tests
 * create a second MyplexEvent to check that the host URL, identity and super properties set on one
 * instance reach events logged by another.
 */
package com.ellavik.myplex.eventlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ellavik.myplex.eventlogger.core.Constant;
import com.ellavik.myplex.eventlogger.model.Error;
import com.ellavik.myplex.eventlogger.model.Media;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test logs through MyplexEvent as an app does and reads what a local receiver was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    /**
     * The server's handler thread fills this queue and the test thread drains it, so it must be
     * thread-safe; each entry is one request body.
     */
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String url;
    private Context context;

    @Before
    public void startReceiver() throws IOException {
        // Port 0 asks the system for any free port, so runs do not collide; the real port is read
        // back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopReceiver() {
        server.stop(0);
    }

    private JSONObject nextEvent() throws Exception {
        // Waits up to five seconds, so an event posted after logError returns still arrives; a
        // null result means nothing came.
        String body = received.poll(5, TimeUnit.SECONDS);
        assertTrue("no event was posted", body != null);
        return new JSONObject(body);
    }

    private void logPlayback(MyplexEvent logger, HashMap<String, String> properties) {
        logger.logError(Constant.ERROR_CATEGORY.PLAYBACK, Constant.PLAYBACK_ERROR_PLAYING, null, null, properties);
    }

    @Test
    public void logErrorPostsOneEventPerCallWithItsCategoryAndParts() throws Exception {
        MyplexEvent logger = new MyplexEvent(context);
        logPlayback(logger, null); // no host URL yet: dropped, not thrown
        logger.setHostURL(url);

        HashMap<String, String> properties = new HashMap<>();
        properties.put(Constant.CONTENT_ID, "c-7");
        // Each pair holds an enum constant name and the category string the event must carry; for
        // example, PARTNER_SDK must arrive as "partner sdk".
        String[][] cases = {{"API", "api"}, {"PLAYBACK", "playback"}, {"PARTNER_SDK", "partner sdk"}};
        for (String[] c : cases) {
            logger.logError(Constant.ERROR_CATEGORY.valueOf(c[0]), "name-" + c[0],
                    new Media("hls", "widevine", "http://media/x.m3u8", "true"),
                    new Error("failed", "E1", "player", null), properties);
            JSONObject event = nextEvent();
            assertEquals(c[1], event.getString("category"));
            assertEquals("error", event.getString("type"));
            assertEquals("name-" + c[0], event.getString("name"));
            assertEquals("hls", event.getJSONObject("media").getString("format"));
            assertEquals("E1", event.getJSONObject("error").getString("code"));
            assertEquals("c-7", event.getJSONObject("properties").getString("content_id"));
            assertTrue(event.getJSONObject("device").has("version"));
        }
        // With media, error and properties all null, the event is expected to leave out those keys
        // entirely rather than send them empty.
        logPlayback(logger, null);
        JSONObject bare = nextEvent();
        assertTrue(!bare.has("media") && !bare.has("error") && !bare.has("properties"));
        // An empty queue here proves that each call posted exactly once, and that the call made
        // before setHostURL was never sent later.
        assertNull(received.poll());
    }

    @Test
    public void savedHostUrlServesANewLogger() throws Exception {
        // The URL is set on a throwaway instance, so the new instance can only find it if the URL
        // was stored beyond the first object.
        new MyplexEvent(context).setHostURL(url);
        logPlayback(new MyplexEvent(context), null);
        assertEquals("playback", nextEvent().getString("category"));
    }

    @Test
    public void emailAndMobileNumberGoUnderProfileData() throws Exception {
        MyplexEvent logger = new MyplexEvent(context);
        logger.setHostURL(url);
        logger.setEmailAddress("a@b.example");
        logger.setMobileNumber("+15550100");
        // Standard output is captured around the call to check that the profile values are not
        // printed, and it is restored in finally even if logging throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            logPlayback(logger, null);
        } finally {
            System.setOut(stdout);
        }
        assertTrue("a release build printed the profile data", !printed.toString().contains("a@b.example"));
        JSONObject profile = nextEvent().getJSONObject("profileData");
        assertEquals("a@b.example", profile.getString("email"));
        assertEquals("+15550100", profile.getString("msisdn"));
    }

    @Test
    public void identifiedIdGoesWithEachLaterEventAndOutlivesTheLogger() throws Exception {
        MyplexEvent logger = new MyplexEvent(context);
        logger.setHostURL(url);
        logger.identify("u-1");
        logPlayback(logger, null);
        assertEquals("u-1", nextEvent().getString("distinct_id"));
        logger.identify("u-2");
        logPlayback(logger, null);
        assertEquals("u-2", nextEvent().getString("distinct_id"));
        logPlayback(new MyplexEvent(context), null);
        assertEquals("u-2", nextEvent().getString("distinct_id"));
    }

    @Test
    public void eachEventCarriesItsOwnTimeAndTheSdkVersion() throws Exception {
        MyplexEvent logger = new MyplexEvent(context);
        logger.setHostURL(url);
        logPlayback(logger, null);
        // The short pause lets the clock advance, so the strictly-greater timestamp check can
        // hold.
        Thread.sleep(5);
        logPlayback(logger, null);
        JSONObject first = nextEvent();
        JSONObject second = nextEvent();
        assertTrue(Long.parseLong(second.getString("ts")) > Long.parseLong(first.getString("ts")));
        for (JSONObject event : new JSONObject[] {first, second}) {
            assertEquals("1.2", event.getString("sdk_version"));
            assertEquals("android", event.getString("platform"));
        }
    }

    @Test
    public void superPropertiesGoWithEachEventUntilRemoved() throws Exception {
        MyplexEvent logger = new MyplexEvent(context);
        logger.setHostURL(url);
        logger.setSuperProperty("plan", "gold");
        logger.setSuperProperty("lang", "en");
        HashMap<String, String> properties = new HashMap<>();
        properties.put("lang", "hi");
        // The per-call lang value collides with the lang super property, and the asserts expect
        // the per-call value "hi" to win over "en".
        logPlayback(logger, properties);
        JSONObject sent = nextEvent().getJSONObject("properties");
        assertEquals("gold", sent.getString("plan"));
        assertEquals("hi", sent.getString("lang"));

        logger.removeSuperProperty("lang");
        logPlayback(logger, null);
        sent = nextEvent().getJSONObject("properties");
        assertEquals("gold", sent.getString("plan"));
        assertTrue(!sent.has("lang"));

        // A fresh instance still sends plan, so super properties are expected to outlive the
        // instance that set them.
        logPlayback(new MyplexEvent(context), null);
        assertEquals("gold", nextEvent().getJSONObject("properties").getString("plan"));
    }
}
