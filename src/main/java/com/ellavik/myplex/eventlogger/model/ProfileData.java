/*
 * Holds a user's email and MSISDN, settable by constructor or setters, and serializes whichever
 * are non-null into a JSON object.
 */
package com.ellavik.myplex.eventlogger.model;

import com.ellavik.myplex.eventlogger.core.Constant;

import org.json.JSONObject;

public class ProfileData {
    /**
     * Protected so subclasses can read and assign these directly without the setters.
     */
    protected String emailID;
    protected String msisdn;

    public ProfileData(String emailID, String msisdn) {
        this.emailID = emailID;
        this.msisdn = msisdn;
    }
    /**
     * Starts with both fields null, so toJson yields an empty object.
     */
    public ProfileData(){

    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }


    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {

            if(this.emailID!=null){
                jsonObj.put(Constant.JSON_TEXT_EMAIL,this.emailID);
            }if(this.msisdn!=null){
                jsonObj.put(Constant.JSON_TEXT_MSISDN,this.msisdn);
            }
        }catch (Exception e){

        }
        return jsonObj;
    }
}
