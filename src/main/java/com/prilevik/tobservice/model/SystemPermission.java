/*
 * Permission kinds with integer codes, sent as JSON messages holding the code under the data-value
 * key. Codes 0 to 999 are ops permissions and 1000 to 1999 are runtime permissions, as the two
 * static helpers test. -1 marks an undefined permission. The nested parser maps a code back to its
 * constant, defaulting to undefined.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

import java.util.Arrays;

@MessageEntity(
        name = SystemPermission.NAME,
        parser = SystemPermission.OpsPermissionParser.class
)
public enum SystemPermission implements JsonMessage {
    SYS_PERMISSION_UNDEFINED(-1),
    SYS_OPS_PERMISSION_ALERT_WINDOW(0),
    SYS_OPS_PERMISSION_USAGE_STATS(1),
    SYS_OPS_PERMISSION_INSTALL_APKS(2),
    SYS_OPS_PERMISSION_WRITE_SETTINGS(3),
    SYS_OPS_PERMISSION_CHANGE_WIFI_STATE(4),
    SYS_RUNTIME_PERMISSION_STORAGE(1000),
    SYS_RUNTIME_PERMISSION_LOCATION(1001),
    SYS_RUNTIME_PERMISSION_RECORDER(1002),
    SYS_RUNTIME_PERMISSION_CONTACTS(1003),
    SYS_RUNTIME_PERMISSION_PHONE(1004);


    public static final String NAME = "OpsPermission";
    public int code;

    SystemPermission(int code) {
        this.code = code;
    }

    @Override
    public JsonObject content() {
        JsonObject value = new JsonObject();
        value.addProperty(MessageConstant.Data.DATA_VALUE, code);
        return value;
    }

    /**
     * Code -1 fails both range checks, so SYS_PERMISSION_UNDEFINED is neither kind. A null
     * argument throws NullPointerException.
     */
    public static boolean isOpsPermission(SystemPermission permission) {
        return permission.code >= 0 && permission.code < 1000;
    }

    public static boolean isRuntimePermission(SystemPermission permission) {
        return permission.code >= 1000 && permission.code < 2000;
    }

    public static class OpsPermissionParser implements IParser<SystemPermission> {
        @Override
        public SystemPermission parseContent(JsonObject content) {
            if (content == null) {
                return null;
            }
            // An unknown code such as 5 or 1005, a missing key, or a non-integer value all end as
            // SYS_PERMISSION_UNDEFINED, since no other constant has code -1.
            int v = -1;
            try {
                v = content.get(MessageConstant.Data.DATA_VALUE).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int myV = v;
            return Arrays.stream(values()).filter(item -> item.code == myV).findFirst().orElse(SYS_PERMISSION_UNDEFINED);
        }
    }
}
