/*
 * Collects the common fields of a logged event through setters and turns them into a flat JSON
 * object. Each field starts null and stays unset until its setter is called. toJson then writes
 * only the non-null fields, each under its key from Constant, so a caller can fill the event in
 * any order and serialize it at any point.
 */
package com.ellavik.myplex.eventlogger.model;

import com.ellavik.myplex.eventlogger.core.Constant;

import org.json.JSONObject;

public class Base {

    private String service;
    private String name;
    private String type;
    private String category;

    private String timestamp;
    private String distinctId;
    private String network;
    private String platform;
    private String app_version;
    private String userAgent;
    private String sdkVersion;

    public void setService(String service) {
        this.service = service;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Builds a new object on every call, so later setter calls do not change objects already
     * returned. A field set back to null simply drops its key from the next result.
     */
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        // Any exception thrown by put is caught and ignored, and the object is returned with
        // whatever keys were added before it.
        try {

            if(this.service!=null){
                jsonObj.put(Constant.JSON_TEXT_SERVICE,this.service);
            }
            if(this.name!=null){
                jsonObj.put(Constant.JSON_TEXT_NAME,this.name);
            }
            if(this.category!=null){
                jsonObj.put(Constant.JSON_TEXT_CATEGORY,this.category);
            }
            if (this.timestamp!=null){
                jsonObj.put(Constant.JSON_TEXT_TS,this.timestamp);
            }
            if(this.distinctId!=null){
                jsonObj.put(Constant.JSON_TEXT_DISTINCT_ID,this.distinctId);
            }
            if(this.network!=null){
                jsonObj.put(Constant.JSON_TEXT_NETWORK,this.network);
            }
            if(this.platform!=null){
                jsonObj.put(Constant.JSON_TEXT_PLATFORM,this.platform);
            }
            if(this.app_version!=null){
                jsonObj.put(Constant.JSON_TEXT_APP_VERSION,this.app_version);
            }
            if(this.userAgent!=null){
                jsonObj.put(Constant.JSON_TEXT_USER_AGENT,this.userAgent);
            }
            // type is written after userAgent rather than in declaration order, but JSONObject
            // does not promise to keep insertion order anyway.
            if(this.type!=null){
                jsonObj.put(Constant.JSON_TEXT_TYPE,this.type);
            }
            if(this.sdkVersion!=null){
                jsonObj.put(Constant.JSON_TEXT_SDK_VERSION,this.sdkVersion);
            }
        }catch (Exception e){

        }
        return jsonObj;
    }
}
