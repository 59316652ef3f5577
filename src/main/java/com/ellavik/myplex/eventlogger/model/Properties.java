/*
 * Copies each entry of a wrapped string map into a JSON object; a null map yields an empty object.
 */
package com.ellavik.myplex.eventlogger.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Properties {

    private HashMap<String,String> properties = null;

    public Properties(HashMap<String, String> properties) {
        // Keeps the caller's map itself, so later changes to it show up in the next toJson.
        this.properties = properties;
    }



    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();

            if(properties!=null){
                try {
                    for (Map.Entry<String, String> entry : properties.entrySet()) {
                        jsonObj.put(entry.getKey(), entry.getValue());
                    }
                }catch (Exception e){

                }
            }

        return jsonObj;
    }
}
