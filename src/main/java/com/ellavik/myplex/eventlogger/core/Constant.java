/*
 * Holds the shared names used to build and tag logged events: the three error categories, the JSON
 * keys for an event's base fields and its device, media, error, profile and properties sections,
 * the category and type text sent with each error, ready-made error-type names, and fixed platform
 * and SDK version values. EventCore maps each ERROR_CATEGORY to its category text and places the
 * section objects under the parent keys. The fields are public static but not final, so any code
 * can reassign them at run time and change what later events contain.
 */
package com.ellavik.myplex.eventlogger.core;

public class Constant {


    /**
     * EventCore.getCategoryName turns each value into its category text: API to "api", PLAYBACK to
     * "playback", PARTNER_SDK to "partner sdk".
     */
    public static enum ERROR_CATEGORY {
        API,
        PLAYBACK,
        PARTNER_SDK;
    };



    //======================================Base Json fields================================
    public static String JSON_TEXT_SERVICE  ="service";
    /**
     * EventCore.logError sets the name from its errorType argument, the category from the mapped
     * ERROR_CATEGORY, and the type from ERROR_TYPE.
     */
    public static String JSON_TEXT_NAME  ="name";
    public static String JSON_TEXT_CATEGORY  ="category";
    public static String JSON_TEXT_TYPE  ="type";
    /**
     * Same text as PrefUtils.PREF_DISTINCT_ID, but that constant is the storage key, while this
     * one is the key in the JSON that is sent.
     */
    public static String JSON_TEXT_DISTINCT_ID  ="distinct_id";
    public static String JSON_TEXT_TS  ="ts";
    public static String JSON_TEXT_SDK_VERSION  ="sdk_version";
    public static String JSON_TEXT_NETWORK  ="network";
    public static String JSON_TEXT_PLATFORM  ="platform";
    public static String JSON_TEXT_APP_VERSION  ="app_version";
    public static String JSON_TEXT_USER_AGENT  ="user_agent";
    /**
     * Same text as CONTENT_PARTNER_NAME further down, just as JSON_TEXT_CONTENT_ID matches
     * CONTENT_ID.
     */
    public static String JSON_TEXT_CONTENT_PARTNER_NAME = "content_partner_name";

    public static String JSON_TEXT_CONTENT_ID  ="content_id";
    public static String JSON_TEXT_OS  ="os";
    public static String JSON_TEXT_VERSION  ="version";

    //======================================Device Json fields================================
    public static String JSON_TEXT_MAKE  ="make";
    public static String JSON_TEXT_MODEL  ="model";
    public static String JSON_TEXT_DEVICE_ID  ="device_id";

    //======================================Meida Json fields================================

    public static String JSON_TEXT_FORMAT  ="format";
    public static String JSON_TEXT_URL  ="url";
    public static String JSON_TEXT_DRM_TYPE  ="drm_type";

    //======================================Error Json fields================================
    public static String JSON_TEXT_DRM_ENABLED = "drmEnabled";
    public static String JSON_TEXT_MESSAGE  ="message";
    public static String JSON_TEXT_CODE  ="code";
    public static String JSON_TEXT_SOURCE  ="source";
    public static String JSON_TEXT_STACKTRACE  ="stacktrace";


    //======================================Profile Json fields================================
    public static String JSON_TEXT_EMAIL  ="email";
    public static String JSON_TEXT_MSISDN  ="msisdn";

    //======================================Json parent fields================================
    public static String JSON_TEXT_DEVICE  ="device";
    /**
     * EventCore.formatErrorJson puts each non-null section under one of these parent keys and
     * leaves out any section that is null.
     */
    public static String JSON_TEXT_MEDIA  ="media";
    public static String JSON_TEXT_ERROR  ="error";
    public static String JSON_TEXT_PROFILE_DATA  ="profileData";
    public static String JSON_TEXT_PROPERTIES  ="properties";

    //======================================PLAYBACK ERROR================================
    public static String PLAYBACK_ERROR_PLAYING  ="playback error failed";
    /**
     * Ready-made errorType values for logError; a caller may pass any text, and it goes out as the
     * event name.
     */
    public static String PLAYBACK_ERROR_FETCHING  ="fetching url error";
    public static String PLAYBACK_ERROR_NO_URL  ="no url error";
    public static String PLAYBACK_ERROR_DRM_FAILED  = "drm failed error";

    //======================================GENERIC CATEGORY NAMES================================
    public static String PLAYBACK_CATEGORY  ="playback";
    /**
     * Has a space in it, unlike the other category names.
     */
    public static String PARTNERSDK_CATEGORY  ="partner sdk";

    //======================================GENERIC TYPE NAMES================================
    public static String ERROR_TYPE  ="error";

    //======================================GENERIC PROPERTIES NAMES================================
    public static String CONTENT_PARTNER_NAME ="content_partner_name";
    public static String CONTENT_ID ="content_id";
    //======================================API ERROR================================
    public static String API_ERROR_INVALID_SESSION  ="invalid session";
    /**
     * Ready-made errorType values for API errors, used the same way as the playback ones.
     */
    public static String API_ERROR_MAX_DEVICES  ="max devices";
    public static String API_ERROR_NOT_FOUND = "method not found";

    //======================================GENERIC CATEGORY NAMES================================
    public static String API_CATEGORY  ="api";


    //======================================CONSTANT VALUES================================
    public static String PLATFORM  ="android";
    /**
     * loadBase copies this and PLATFORM into every event.
     */
    public static String SDK_VERSION  ="1.2";

}
