/*
 * Carries the message, code, source and stack-trace text of an error and converts the non-null
 * ones into a JSON object keyed by Constant names.
 */
package com.ellavik.myplex.eventlogger.model;

import com.ellavik.myplex.eventlogger.core.Constant;

import org.json.JSONObject;

public class Error {

    private String message;
    private String code;
    private String source;
    /**
     * Spelled stacktace here and in its setter, but toJson writes it under the
     * JSON_TEXT_STACKTRACE key.
     */
    private String stacktace;

    public Error(String message, String code, String source, String stacktace) {
        this.message = message;
        this.code = code;
        this.source = source;
        this.stacktace = stacktace;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStacktace(String stacktace) {
        this.stacktace = stacktace;
    }

    /**
     * Each if starts on the closing line of the previous block but is independent of it, so every
     * non-null field is checked and written.
     */
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

        try {
            if(this.message!=null){
                jsonObj.put(Constant.JSON_TEXT_MESSAGE,this.message);
            }if(this.code!=null){
                jsonObj.put(Constant.JSON_TEXT_CODE,this.code);
            }if(this.source!=null){
                jsonObj.put(Constant.JSON_TEXT_SOURCE,this.source);
            }if(this.stacktace!=null){
                jsonObj.put(Constant.JSON_TEXT_STACKTRACE,this.stacktace);
            }
        }catch (Exception e){

        }
        return jsonObj;
    }
}
