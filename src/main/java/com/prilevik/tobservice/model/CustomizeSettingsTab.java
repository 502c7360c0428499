/*
 * Settings tabs as a JSON message. Each constant serializes to an object holding its integer code
 * under the data-value key. The nested parser maps such an object back to a constant by that code.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

import java.util.Arrays;

@MessageEntity(
        name = CustomizeSettingsTab.NAME,
        parser = CustomizeSettingsTab.CustomizeSettingsTabParser.class
)
public enum  CustomizeSettingsTab implements JsonMessage {
    CUSTOMIZE_SETTINGS_TAB_WLAN(0),
    CUSTOMIZE_SETTINGS_TAB_CONTROLLER(1),
    CUSTOMIZE_SETTINGS_TAB_BLUETOOTH(2),
    CUSTOMIZE_SETTINGS_TAB_DISPLAY(3),
    CUSTOMIZE_SETTINGS_TAB_LAB(4),
    CUSTOMIZE_SETTINGS_TAB_GENERAL_LOCKSCREEN(5),
    CUSTOMIZE_SETTINGS_TAB_GENERAL_FACTORY_RESET(6);

    public static final String NAME = "CustomizeSettingsTab";
    public int v;

    CustomizeSettingsTab(int v) {
        this.v = v;
    }

    @Override
    public JsonObject content() {
        JsonObject value = new JsonObject();
        value.addProperty(MessageConstant.Data.DATA_VALUE, v);
        return value;
    }

    public static class CustomizeSettingsTabParser implements IParser<CustomizeSettingsTab> {
        @Override
        public CustomizeSettingsTab parseContent(JsonObject content) {
            if (content == null) {
                return null;
            }
            // -1 matches no constant. A missing key or a non-integer value leaves it there,
            // because the exception is printed, not thrown.
            int v = -1;
            try {
                v = content.get(MessageConstant.Data.DATA_VALUE).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int myV = v;
            // Linear search by code, for example: a content with code 4 gives
            // CUSTOMIZE_SETTINGS_TAB_LAB. Code 9, or the -1 left by a failed read, gives the WLAN
            // tab, the same result as code 0.
            return Arrays.stream(values()).filter(item -> item.v == myV).findFirst().orElse(CUSTOMIZE_SETTINGS_TAB_WLAN);
        }
    }
}
