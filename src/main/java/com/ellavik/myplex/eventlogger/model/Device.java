/*
 * Holds descriptive strings for a device, set through the five-argument constructor or individual
 * setters, and serializes the non-null ones into a JSON object keyed by Constant names.
 */
package com.ellavik.myplex.eventlogger.model;

import com.ellavik.myplex.eventlogger.core.Constant;

import org.json.JSONObject;

public class Device {

    /**
     * These explicit null initializers match Java's default for fields, so os, version and make
     * behave exactly like model and deviceID.
     */
    private String os = null;
    private String version = null;
    private String make = null;
    private String model;
    private String deviceID;


    /**
     * Leaves every field null, so toJson returns an empty object until setters are called.
     */
    public Device(){

    }

    public Device(String os, String version, String make, String model, String deviceID) {
        this.os = os;
        this.version = version;
        this.make = make;
        this.model = model;
        this.deviceID = deviceID;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Each call creates a fresh object; a field left null is omitted rather than written as a JSON
     * null.
     */
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {

            if(this.os!=null){
                jsonObj.put(Constant.JSON_TEXT_OS,this.os);
            }
            if(this.version!=null){
                jsonObj.put(Constant.JSON_TEXT_VERSION,this.version);
            }
            if(this.make!=null){
                jsonObj.put(Constant.JSON_TEXT_MAKE,this.make);
            }
            if(this.model!=null){
                jsonObj.put(Constant.JSON_TEXT_MODEL,this.model);
            }
            if (this.deviceID!=null){
                jsonObj.put(Constant.JSON_TEXT_DEVICE_ID,this.deviceID);
            }

        }catch (Exception e){

        }
        return jsonObj;
    }
}
