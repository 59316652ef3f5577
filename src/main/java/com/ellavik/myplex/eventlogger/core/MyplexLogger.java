/*
 * Public front for the event core. The constructor builds one EventCore for the given Context, and
 * each method forwards its arguments to the matching EventCore call. The null check on eventCore
 * wraps every call, although the constructor assigns it.
 */
package com.ellavik.myplex.eventlogger.core;

import android.content.Context;

import com.ellavik.myplex.eventlogger.model.Media;

import java.util.HashMap;

public class MyplexLogger {

    private EventCore eventCore;


    public MyplexLogger(Context context) {
        eventCore = new EventCore(context);
    }


    /**
     * Stored super properties are merged into every later logError, and on a shared key the call's
     * own properties win.
     */
    public void setSuperProperty(String property, String value) {
        if (eventCore != null) {
            eventCore.saveSuperProperty(property, value);

        }
    }

    public void removeSuperProperty(String property) {
        if (eventCore != null) {
            eventCore.removeSuperProperty(property);
        }
    }


    /**
     * Saves the id that later events carry as distinct_id.
     */
    public void identify(String distinct_id) {
        if (eventCore != null) {
            eventCore.setDistinctID(distinct_id);
        }
    }


    public void setEmailAddress(String emailAddress) {

        if (eventCore != null) {

            eventCore.setEmailID(emailAddress);
        }
    }

    public void setMobileNumber(String mobileNumber) {
        if (eventCore != null) {

            eventCore.setMSISDN(mobileNumber);
        }
    }


    public void logError(Constant.ERROR_CATEGORY errorCategory,
                         String errorType, Media media, com.ellavik.myplex.eventlogger.model.Error error, HashMap<String, String> properties) {

        if (eventCore != null) {
            eventCore.logError(errorCategory, errorType, media, error, properties);

        }

    }

    public void setHostURL(String url) {
        if (eventCore != null) {
            eventCore.setHostURL(url);
        }
    }


}
