/*
 * Builds each error event and sends it. The constructor reads the saved host URL, fills the base
 * fields (app version, time, distinct id, network, platform, SDK version, user agent, service
 * name), and fills the device fields from Build. Later setters store identity values through
 * PrefUtils and refresh the cached objects. logError merges the saved super properties with the
 * call's properties, reloads the base fields, tags category, type and name, joins base and
 * sections into one JSONObject, and posts it to the host URL through MyplexEventAPI. The section
 * objects are instance fields shared across calls.
 */
package com.ellavik.myplex.eventlogger.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ellavik.myplex.eventlogger.BuildConfig;
import com.ellavik.myplex.eventlogger.model.Base;
import com.ellavik.myplex.eventlogger.model.Device;
import com.ellavik.myplex.eventlogger.model.Media;
import com.ellavik.myplex.eventlogger.model.ProfileData;
import com.ellavik.myplex.eventlogger.model.Properties;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventCore {
    private PrefUtils mPrefUtils;
    private Context mContext;
    /**
     * Reused from event to event; loadBase overwrites its fields without touching category, type
     * or name, so logError sets those again on each call.
     */
    private Base mBase;
    private Device mDevice;
    /**
     * Null until setEmailID or setMSISDN runs on this instance, so events sent before that have no
     * profileData, even if an email or number was saved in an earlier run.
     */
    private ProfileData mProfileData;
    private Media mMedia;
    private Properties mProperties;
    private com.ellavik.myplex.eventlogger.model.Error mError;

    private MyplexEventAPI myplexEventAPI;
    /**
     * Restored from preferences at construction, so a URL set in an earlier run is reused; null if
     * none was ever saved.
     */
    private String hostURL;

    /**
     * Package-private and built by MyplexLogger. mPrefUtils is created first because the host URL
     * read and loadBase both depend on it.
     */
    EventCore(Context context) {
        this.mContext = context;
        mPrefUtils = new PrefUtils(context);
        myplexEventAPI = new MyplexEventAPI();
        hostURL = mPrefUtils.getSavedString(PrefUtils.PREF_HOST_URL);
        loadBase();
        loadDevice();
    }

    public void loadBase() {
        if (mBase == null) {
            mBase = new Base();
        }

        String version = "";

        try {
            PackageInfo pInfo = mContext
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            // Used when the app's own package name cannot be resolved.
            version = "na";
        }
        mBase.setApp_version(version);
        // ts is taken here, and logError calls loadBase, so each event carries its own time.
        mBase.setTimestamp(String.valueOf(System.currentTimeMillis()));
        // Null if identify has never been called, because getSavedString defaults to null.
        mBase.setDistinctId(mPrefUtils.getSavedString(PrefUtils.PREF_DISTINCT_ID));
        mBase.setNetwork(Utils.getNetworkClass(mContext));
        mBase.setPlatform(Constant.PLATFORM);
        mBase.setSdkVersion(Constant.SDK_VERSION);
        mBase.setUserAgent(Utils.getUserAgent());
        mBase.setService(Utils.getApplicationName(mContext));

    }

    public void loadDevice() {
        if (mDevice == null) {
            mDevice = new Device();
        }
        mDevice.setMake(Build.MANUFACTURER);
        mDevice.setModel(Build.MODEL);
        mDevice.setOs(Build.VERSION.RELEASE);
        mDevice.setVersion(String.valueOf(Build.VERSION.SDK_INT));
    }

    public void loadProfileData() {
        if (mProfileData == null) {
            mProfileData = new ProfileData();
        }
        if(mPrefUtils != null){
            mProfileData.setEmailID(mPrefUtils.getSavedString(PrefUtils.PREF_EMAIL_ID));
            mProfileData.setMsisdn(mPrefUtils.getSavedString(PrefUtils.PREF_MSISDN));

        }
    }


    /**
     * Reads the stored map, adds or overwrites the key, and writes the whole map back; for
     * example, stored {a=1} plus (b, 2) saves {a=1, b=2}. logError reads the map again when it
     * builds each event.
     */
    public void saveSuperProperty(String key, String value) {
        if (mPrefUtils == null) {
            return;
        }
        Map<String, String> temp = mPrefUtils.loadMap();
        if (temp == null) {
            temp = new HashMap<String, String>();
        }
        temp.put(key, value);
        mPrefUtils.saveMap(temp);
        loadBase();

    }

    /**
     * Nothing is removed when no map loads. A key that is not present still causes the unchanged
     * map to be rewritten.
     */
    public void removeSuperProperty(String key) {
        if (mPrefUtils == null) {
            return;
        }
        Map<String, String> temp = mPrefUtils.loadMap();
        if (temp == null) {
            return;
        }
        temp.remove(key);
        mPrefUtils.saveMap(temp);
    }

    public void setDistinctID(String distinctID) {
        if (mPrefUtils == null) {
            return;
        }
        mPrefUtils.saveString(PrefUtils.PREF_DISTINCT_ID, distinctID);
        // The constructor always creates mBase, so in practice every call refreshes the base
        // fields.
        if (mBase != null) {
            loadBase();
        }
    }

    public void setEmailID(String emailID) {
        if (mPrefUtils == null) {
            return;
        }
        mPrefUtils.saveString(PrefUtils.PREF_EMAIL_ID, emailID);
        loadProfileData();

    }


    public void setMSISDN(String msisdn) {

        if (mPrefUtils == null) {
            return;
        }

        mPrefUtils.saveString(PrefUtils.PREF_MSISDN, msisdn);
        loadProfileData();
    }

    public void logError(Constant.ERROR_CATEGORY errorCategory, String errorType,
                  Media media, com.ellavik.myplex.eventlogger.model.Error error, HashMap<String, String> properties) {
        this.mMedia = media;
        // The saved super properties go with every event; on a shared key the call's value wins.
        // With neither, the previous event's properties are cleared so they are not sent again.
        // Media and error are replaced the same way, null included.
        Map<String, String> superProperties = mPrefUtils.loadMap();
        if (properties == null && superProperties.isEmpty()) {
            this.mProperties = null;
        } else {
            // The copy comes first and the overlay second: saved {a=1, b=2} with the call's {b=9}
            // gives {a=1, b=9}.
            HashMap<String, String> merged = new HashMap<String, String>(superProperties);
            if (properties != null) {
                merged.putAll(properties);
            }
            this.mProperties = new Properties(merged);
        }
        this.mError = error;

        loadBase();
        // These three tags are set after loadBase because loadBase leaves them as they were.
        mBase.setCategory(getCategoryName(errorCategory));
        mBase.setType(Constant.ERROR_TYPE);
        mBase.setName(errorType);

        JSONObject jsonObject = formatErrorJson();

        try {
            // Any exception from the post is caught and printed, so a failed send does not reach
            // the caller.
            myplexEventAPI.post(hostURL, jsonObject.toString());
        } catch (Exception e) {
            System.out.println("Exception "+e);
        }

        // The event holds the user's email and mobile number, so only a debug build prints it.
        if (BuildConfig.DEBUG) {
            System.out.println("############### Json /n" + jsonObject.toString());
        }
    }

    public void setHostURL(String URL) {

        if (mPrefUtils == null) {
            return;
        }
        // The field is updated as well as stored, so the next logError in this run uses the new
        // URL at once.
        this.hostURL = URL;
        mPrefUtils.saveString(PrefUtils.PREF_HOST_URL, URL);
    }

    /**
     * Starts from the base JSON and adds properties, profileData, media, error and device in that
     * order, each only when non-null. An exception while adding stops the remaining additions, but
     * the partly built object is still returned.
     */
    private JSONObject formatErrorJson() {

        if (mBase == null) {
            return null;
        }
        JSONObject jsonObject = mBase.toJson();

        try {
            if (mProperties != null) {
                jsonObject.put(Constant.JSON_TEXT_PROPERTIES,
                        mProperties.toJson());
            }

            if (mProfileData != null) {
                jsonObject.put(Constant.JSON_TEXT_PROFILE_DATA,
                        mProfileData.toJson());
            }
            if (mMedia != null) {
                jsonObject.put(Constant.JSON_TEXT_MEDIA, mMedia.toJson());
            }
            if (mError != null) {
                jsonObject.put(Constant.JSON_TEXT_ERROR, mError.toJson());
            }
            if (mDevice != null) {
                jsonObject.put(Constant.JSON_TEXT_DEVICE, mDevice.toJson());
            }
        } catch (Exception e) {

        }
        return jsonObject;
    }

    /**
     * Gives each ERROR_CATEGORY its Constant text. All three values have a case, so the empty
     * default is returned only for a value that has no case.
     */
    public String getCategoryName(Constant.ERROR_CATEGORY errorCategory) {
        String result = "";

        switch (errorCategory) {
            case PARTNER_SDK: {
                result = Constant.PARTNERSDK_CATEGORY;
                break;
            }
            case API: {
                result = Constant.API_CATEGORY;
                break;
            }
            case PLAYBACK: {
                result = Constant.PLAYBACK_CATEGORY;
                break;
            }
        }

        return result;
    }


}
