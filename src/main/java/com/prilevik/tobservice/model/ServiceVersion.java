/*
 * Describes a service build as four strings and passes it as a JSON message. content serializes
 * them with Gson under the TAG_* keys, and the nested parser reads them back the same way.
 */
package com.prilevik.tobservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

@MessageEntity(
        name = ServiceVersion.NAME,
        parser = ServiceVersion.ServiceVersionParser.class
)
public final class ServiceVersion implements JsonMessage {
    public static final String NAME = "ServiceVersion";

    static public final String TAG_VERSION_CODE = "versionCode";
    static public final String TAG_VERSION_NAME = "versionName";
    static public final String TAG_RELEASE_TIME = "releaseTime";
    static public final String TAG_LAST_COMMIT = "lastCommitId";

    @SerializedName(TAG_VERSION_CODE)
    public String versonCode;
    @SerializedName(TAG_VERSION_NAME)
    public String versonName;
    @SerializedName(TAG_RELEASE_TIME)
    public String releaseTime;
    @SerializedName(TAG_LAST_COMMIT)
    public String lastCommitID;
    /**
     * Gson uses this no-arg constructor when parsing. Fields absent from the JSON stay null.
     */
    public ServiceVersion(){}
    public ServiceVersion(String versionCode, String versionName, String releaseTime, String lastCommitID) {
        this.versonCode = versionCode;
        this.versonName = versionName;
        this.releaseTime = releaseTime;
        this.lastCommitID = lastCommitID;
    }

    @Override
    public JsonObject content() {
        Gson gson = new Gson();
        // Gson skips null fields by default, so unset values are left out of the object rather
        // than written as JSON null.
        return gson.toJsonTree(this).getAsJsonObject();
    }

    public static class ServiceVersionParser implements IParser<ServiceVersion> {
        @Override
        public ServiceVersion parseContent(JsonObject content) {
            Gson gson = new Gson();
            return gson.fromJson(content, ServiceVersion.class);
        }
    }
}
