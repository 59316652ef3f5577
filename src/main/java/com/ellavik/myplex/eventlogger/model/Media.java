/*
 * Describes a media item by format, DRM type, URL and a DRM-enable flag, and serializes the
 * non-null values into a JSON object keyed by Constant names.
 */
package com.ellavik.myplex.eventlogger.model;

import com.ellavik.myplex.eventlogger.core.Constant;

import org.json.JSONObject;

public class Media {
    private String format;
    private String drmType;
    private String url;
    /**
     * Stored as a String, so the JSON output carries the flag as text, such as "true", not as a
     * JSON boolean.
     */
    private String drmEnable;

    public Media(String format, String drmType, String url, String drmEnable) {
        this.format = format;
        this.drmType = drmType;
        this.url = url;
        this.drmEnable = drmEnable;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDrmEnable(String drmEnable) {
        this.drmEnable = drmEnable;
    }


    /**
     * Fields can be replaced after construction, and each call reflects their current values; a
     * null field is left out.
     */
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {

            if(this.format!=null){
                jsonObj.put(Constant.JSON_TEXT_FORMAT,this.format);
            }
            if(this.drmType!=null){
                jsonObj.put(Constant.JSON_TEXT_DRM_TYPE,this.drmType);
            }
            if (this.url!=null){
                jsonObj.put(Constant.JSON_TEXT_URL,this.url);
            }
            if(this.drmEnable!=null){
                jsonObj.put(Constant.JSON_TEXT_DRM_ENABLED,this.drmEnable);
            }
        }catch (Exception e){

        }
        return jsonObj;
    }
}
