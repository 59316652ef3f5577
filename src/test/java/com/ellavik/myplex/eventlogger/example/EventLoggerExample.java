/*
 * Shows a host app's calls in order. It gets the shared logger, points it at the receiver URL from
 * the host.url system property, and sets profile data, identity and a super property. It then logs
 * one detailed playback error and one bare API error. The test has no asserts and passes as long
 * as nothing throws; the events are checked in the receiver's printed output.
 */
package com.ellavik.myplex.eventlogger.example;

import com.ellavik.myplex.eventlogger.MyplexEvent;
import com.ellavik.myplex.eventlogger.core.Constant;
import com.ellavik.myplex.eventlogger.model.Error;
import com.ellavik.myplex.eventlogger.model.Media;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A host app's use of the logger, with Robolectric as the Android host. Run it as the README says,
 * with stubs/EventReceiver.java listening at -Dhost.url.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerExample {

    @Test
    public void logTwoErrors() {
        MyplexEvent logger = MyplexEvent.getInstance(RuntimeEnvironment.getApplication());
        logger.setHostURL(System.getProperty("host.url"));
        logger.setEmailAddress("viewer@example.com");
        logger.setMobileNumber("+15550100");
        logger.identify("viewer-1");
        logger.setSuperProperty("plan", "gold");

        HashMap<String, String> properties = new HashMap<>();
        properties.put(Constant.CONTENT_PARTNER_NAME, "example partner");
        properties.put(Constant.CONTENT_ID, "movie-42");
        logger.logError(Constant.ERROR_CATEGORY.PLAYBACK, Constant.PLAYBACK_ERROR_DRM_FAILED,
                new Media("dash", "widevine", "https://cdn.example.com/movie-42.mpd", "true"),
                new Error("license request refused", "403", "drm", null), properties);

        // EventLoggerTest expects an event logged with null media, error and properties to leave
        // out those three keys.
        logger.logError(Constant.ERROR_CATEGORY.API, Constant.API_ERROR_INVALID_SESSION, null, null, null);
    }
}
