/*
 * Exercises the bundle message protocol under Robolectric. BundleUtils packs JsonObjects into a
 * Bundle and finds them again by their entity name. Each model names its own JSON. Parsers map
 * content they don't know to a fallback constant. simpleValue reads the VALUE_TAG entry as the
 * requested type. Request, response and unsupported bundles carry their type and error marks.
 */
package com.prilevik.tobservice.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.model.CustomizeSettingsTab;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.Switch;
import com.prilevik.tobservice.model.SystemPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageProtocolTest {

    @Test
    public void zippedMessagesAreFoundByTheirEntityName() {
        // Two IPDModel entities go in under the same name, 60 and then 64, so the lookup for that
        // name has to choose between them.
        Bundle bundle = BundleUtils.zipJson(
                new ServiceVersion("7", "1.7", "2023/08/29", "abc").asJson(),
                new IPDModel(60f).asJson(),
                new IPDModel(64f).asJson(),
                SystemPermission.SYS_OPS_PERMISSION_WRITE_SETTINGS.asJson());
        ServiceVersion version = BundleUtils.findIn(bundle, ServiceVersion.class);
        assertEquals("7", version.versonCode);
        assertEquals("abc", version.lastCommitID);
        // 64 is expected, so for a duplicated name the lookup returns the later entity.
        assertEquals(64f, BundleUtils.findIn(bundle, IPDModel.class).ipd, 0f);
        assertEquals(SystemPermission.SYS_OPS_PERMISSION_WRITE_SETTINGS, BundleUtils.findIn(bundle, SystemPermission.class));
        // Switch was never zipped in, and String has no entity name (see entityName below), so
        // both lookups give null.
        assertNull(BundleUtils.findIn(bundle, Switch.class));
        assertNull(BundleUtils.findIn(bundle, String.class));
        assertNull(BundleUtils.findIn(new Bundle(), ServiceVersion.class));
        // The cast makes the null the varargs array itself rather than a single null element. The
        // expected result is a bundle without a DATA key, not an exception.
        assertFalse(BundleUtils.zipJson((JsonObject[]) null).containsKey(MessageConstant.DATA));
    }

    @Test
    public void entityNamesAndNamedJson() {
        // SystemPermission's entity name is OpsPermission, so names are not taken from the simple
        // class name.
        assertEquals("OpsPermission", BundleUtils.entityName(SystemPermission.class));
        assertEquals("", BundleUtils.entityName(String.class));
        // The named JSON has two parts: DATA_NAME holds the entity name, and DATA_CONTENT is an
        // object whose value is 1 for ON.
        JsonObject json = Switch.ON.asJson();
        assertEquals("Switch", json.get(MessageConstant.Data.DATA_NAME).getAsString());
        assertEquals(1, json.getAsJsonObject(MessageConstant.Data.DATA_CONTENT).get("value").getAsInt());
        // JsonObject::new compiles only because JsonMessage has a single abstract method. Calling
        // asJson on it is expected to give an empty object.
        JsonMessage unnamed = JsonObject::new;
        assertEquals(new JsonObject(), unnamed.asJson());
    }

    @Test
    public void parsersFallBackOnUnknownValues() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("value", 42);
        // Both an unlisted value such as 42 and a missing value field give OFF.
        assertEquals(Switch.OFF, new Switch.SwitchParser().parseContent(unknown));
        assertEquals(Switch.OFF, new Switch.SwitchParser().parseContent(new JsonObject()));
        assertEquals(SystemPermission.SYS_PERMISSION_UNDEFINED, new SystemPermission.OpsPermissionParser().parseContent(unknown));
        assertEquals(CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_WLAN,
                new CustomizeSettingsTab.CustomizeSettingsTabParser().parseContent(unknown));
        // Null content gives null rather than the fallback, so null and unknown content are
        // separate cases.
        assertNull(new Switch.SwitchParser().parseContent(null));
        // A constant's content() must parse back to that same constant.
        assertEquals(CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_LAB, new CustomizeSettingsTab.CustomizeSettingsTabParser()
                .parseContent(CustomizeSettingsTab.CUSTOMIZE_SETTINGS_TAB_LAB.content()));
    }

    @Test
    public void simpleValuesByType() {
        Bundle bundle = new Bundle();
        bundle.putLong(MessageConstant.VALUE_TAG, 5L);
        assertEquals(5L, BundleUtils.simpleValue(bundle, long.class));
        // A Bundle is not a type simpleValue reads, so the answer is null even though VALUE_TAG
        // holds a long.
        assertNull(BundleUtils.simpleValue(bundle, Bundle.class));
        // putBoolean replaces the long under the same key, so each check reads only the latest
        // value.
        bundle.putBoolean(MessageConstant.VALUE_TAG, true);
        assertEquals(true, BundleUtils.simpleValue(bundle, Boolean.class));
        bundle.putFloat(MessageConstant.VALUE_TAG, 1.5f);
        // A stored float is expected to come back as 1.5f even when a double is asked for.
        assertEquals(1.5f, BundleUtils.simpleValue(bundle, double.class));
        // With no VALUE_TAG at all, an Integer request gives 0 while a String request gives null.
        assertEquals(0, BundleUtils.simpleValue(new Bundle(), Integer.class));
        assertNull(BundleUtils.simpleValue(new Bundle(), String.class));
    }

    @Test
    public void requestsResponsesAndTheUnsupportedReply() {
        assertEquals(MessageConstant.Type.TYPE_REQUEST, BundleUtils.asRequest(new Bundle()).getInt(MessageConstant.TYPE));
        // The unsupported reply echoes the method path, marks itself as a response with
        // ERROR_CODE_UNSUPPORTED, and carries no entity data.
        Bundle reply = MessageConstant.unSupportedBundle("method://nothing");
        assertEquals("method://nothing", reply.getString(MessageConstant.METHOD));
        assertEquals(MessageConstant.Type.TYPE_RESPONSE, reply.getInt(MessageConstant.TYPE));
        assertEquals(MessageConstant.ERROR_CODE_UNSUPPORTED, reply.getInt(MessageConstant.ERROR));
        assertNull(BundleUtils.findIn(reply, ServiceVersion.class));
    }
}
