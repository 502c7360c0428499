/*
 * Two-state JSON message. Each constant serializes its code (1 for ON, 0 for OFF) under the
 * data-value key, and the parser turns a content object back into a constant.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

@MessageEntity(
        name = Switch.NAME,
        parser = Switch.SwitchParser.class
)
public enum Switch implements JsonMessage {
    ON(1),
    OFF(0);

    public static final String NAME = "Switch";
    private int v;

    Switch(int v) {
        this.v = v;
    }

    public Boolean isOn() {
        return v == 1;
    }

    @Override
    public JsonObject content() {
        JsonObject value = new JsonObject();
        value.addProperty(MessageConstant.Data.DATA_VALUE, v);
        return value;
    }

    public static class SwitchParser implements IParser<Switch> {
        @Override
        public Switch parseContent(JsonObject content) {
            // A null content gives null rather than OFF.
            if (content == null) {
                return null;
            }
            int v = -1;
            try {
                v = content.get(MessageConstant.Data.DATA_VALUE).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only exactly 1 maps to ON. 0, any other integer such as 2, or a missing or
            // unreadable value left at -1 all give OFF.
            return v == 1 ? ON : OFF;
        }
    }
}
