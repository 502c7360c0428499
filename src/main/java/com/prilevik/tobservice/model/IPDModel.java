/*
 * A single float as a JSON message. Gson serializes the object to a tree whose one instance field
 * is keyed by the IPD tag, and the nested parser reads such an object back with Gson.
 */
package com.prilevik.tobservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

@MessageEntity(
        name = IPDModel.NAME,
        parser = IPDModel.IPDParser.class
)
public class IPDModel implements JsonMessage {
    public static final String NAME = "IPD";

    public static final String TAG_IPD = "IPD";
    @SerializedName(TAG_IPD)
    public float ipd;

    public IPDModel(float ipd) {
        this.ipd = ipd;
    }

    @Override
    public JsonObject content() {
        Gson gson = new Gson();
        // Gson uses the @SerializedName key and skips static fields, so renaming the Java field
        // leaves the JSON key unchanged.
        return gson.toJsonTree(this).getAsJsonObject();
    }

    public static class IPDParser implements IParser<IPDModel> {
        @Override
        public IPDModel parseContent(JsonObject content) {
            Gson gson = new Gson();
            return gson.fromJson(content, IPDModel.class);
        }
    }
}
