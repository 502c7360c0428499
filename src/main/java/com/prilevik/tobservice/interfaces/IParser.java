package com.prilevik.tobservice.interfaces;

import com.google.gson.JsonObject;

/**
 * Turns the content of a named json message back into its JavaBean.
 */
public interface IParser<T extends JsonMessage> {
    /**
     * Gets only the message's content object and returns its JavaBean.
     */
    T parseContent(JsonObject content);
}
