/*
 * Checks, under Robolectric, the Parcelable side of the PBS enums and of three models. roundTrip
 * writes a value into a fresh Parcel and reads it back through a creator. read feeds a creator a
 * single raw int that no value wrote, to see what comes back for codes that may have no constant.
 * Both helpers rewind to position 0 before reading, because after writing a Parcel's position sits
 * at the end of its data.
 */
package com.prilevik.tobservice.enums;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.PicoCastMediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnumParcelTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without this rewind the creator would start reading past the written data instead of at
        // its first field.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // The result is read out before recycling, because a Parcel handed back to the pool must
        // not be read again.
        parcel.recycle();
        return back;
    }

    /**
     * Only one int is written, so this fits only creators that read their constant from a single
     * int code.
     */
    private static <T> T read(int written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(written);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void everyConstantComesBackFromAParcel() throws Exception {
        // Only these 20 classes are checked; an enum left off this list gets no round trip. Each
        // one must be Parcelable and have a public static CREATOR field, or the cast or getField
        // makes the test fail.
        for (Class<?> type : List.of(PBS_ControllerKeyEnum.class, PBS_ControllerPairTimeEnum.class,
                PBS_CustomizeSettingsTabEnum.class, PBS_DeviceControlEnum.class, PBS_HomeEventEnum.class,
                PBS_HomeFunctionEnum.class, PBS_PICOCastOptionOrStatusEnum.class, PBS_PICOCastOptionValueEnum.class,
                PBS_PICOCastUrlTypeEnum.class, PBS_PackageControlEnum.class, PBS_PowerOnOffLogoEnum.class,
                PBS_ScreenOffDelayTimeEnum.class, PBS_ScreencastAudioOutputEnum.class, PBS_SleepDelayTimeEnum.class,
                PBS_StartVRSettingsEnum.class, PBS_SwitchEnum.class, PBS_SystemInfoEnum.class,
                PBS_SystemFunctionSwitchEnum.class, PBS_USBConfigModeEnum.class, PBS_VideoPlayMode.class)) {
            // The CREATOR field is static, so get takes null in place of an instance.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            for (Object constant : type.getEnumConstants()) {
                // For enums, equals is identity, so the creator must return the very same
                // constant, not just one with the same code.
                assertEquals(constant, roundTrip((Parcelable) constant, creator));
            }
        }
    }

    @Test
    public void unknownCodesReadAsTheDefault() {
        // Each creator is expected to turn these raw ints into the listed constant instead of
        // returning null or throwing.
        assertEquals(PBS_ScreenOffDelayTimeEnum.THREE, read(5, PBS_ScreenOffDelayTimeEnum.CREATOR));
        assertEquals(PBS_SleepDelayTimeEnum.FIFTEEN, read(0, PBS_SleepDelayTimeEnum.CREATOR));
        assertEquals(PBS_ControllerPairTimeEnum.FIFTEEN, read(7, PBS_ControllerPairTimeEnum.CREATOR));
        assertEquals(PBS_ScreencastAudioOutputEnum.AUDIO_SINK_TARGET, read(0, PBS_ScreencastAudioOutputEnum.CREATOR));
        // The creator and getFromIndex must map 0 the same way, both giving AUDIO_SINK_TARGET,
        // while 2 gives AUDIO_TARGET.
        assertEquals(PBS_ScreencastAudioOutputEnum.AUDIO_SINK_TARGET, PBS_ScreencastAudioOutputEnum.getFromIndex(0));
        assertEquals(PBS_ScreencastAudioOutputEnum.AUDIO_TARGET, PBS_ScreencastAudioOutputEnum.getFromIndex(2));
    }

    @Test
    public void picoCastValuesAreLookedUpWithinTheirGroup() {
        // The number 4 gives a different constant from the resolution and bitrate lookups, so a
        // lookup depends on the group as well as the number. A number with no match in its group,
        // such as 0 for resolution or 7 for state, is expected to give STATUS_VALUE_ERROR.
        assertEquals(PBS_PICOCastOptionValueEnum.OPTION_VALUE_RESOLUTION_HIGH_2K, PBS_PICOCastOptionValueEnum.findOptionResolution(4));
        assertEquals(PBS_PICOCastOptionValueEnum.OPTION_VALUE_BITRATE_HIGH, PBS_PICOCastOptionValueEnum.findOptionBitrate(4));
        assertEquals(PBS_PICOCastOptionValueEnum.OPTION_VALUE_AUDIO_OFF, PBS_PICOCastOptionValueEnum.findOptionAudio(0));
        assertEquals(PBS_PICOCastOptionValueEnum.STATUS_VALUE_STATE_STOPPED, PBS_PICOCastOptionValueEnum.findState(0));
        assertEquals(PBS_PICOCastOptionValueEnum.STATUS_VALUE_ERROR, PBS_PICOCastOptionValueEnum.findOptionResolution(0));
        assertEquals(PBS_PICOCastOptionValueEnum.STATUS_VALUE_ERROR, PBS_PICOCastOptionValueEnum.findState(7));
        // The isOption checks test group membership: a bitrate constant is not counted as a
        // resolution.
        assertTrue(PBS_PICOCastOptionValueEnum.isOptionBitrate(PBS_PICOCastOptionValueEnum.OPTION_VALUE_BITRATE_LOW));
        assertFalse(PBS_PICOCastOptionValueEnum.isOptionResolution(PBS_PICOCastOptionValueEnum.OPTION_VALUE_BITRATE_HIGH));
        assertTrue(PBS_PICOCastOptionValueEnum.isOptionAudio(PBS_PICOCastOptionValueEnum.OPTION_VALUE_AUDIO_ON));
    }

    @Test
    public void modelsComeBackFromAParcel() {
        PBS_WifiDisplayModel display = new PBS_WifiDisplayModel();
        display.deviceAddress = "02:00:00:00:00:01";
        display.deviceName = "Screen";
        PBS_WifiDisplayModel displayBack = roundTrip(display, PBS_WifiDisplayModel.CREATOR);
        assertEquals("02:00:00:00:00:01", displayBack.deviceAddress);
        assertEquals("Screen", displayBack.deviceName);
        // deviceAlias was never set, so the writer and reader must carry a null String through
        // unchanged.
        assertNull(displayBack.deviceAlias);

        MarkerInfo marker = new MarkerInfo();
        marker.posY = 1.25;
        marker.iMarkerId = 3;
        marker.dTimestamp = 9.5;
        MarkerInfo markerBack = roundTrip(marker, MarkerInfo.CREATOR);
        // A delta of 0 works here because 1.25 and 9.5 are exact binary fractions (5/4 and 19/2),
        // so no rounding can creep in.
        assertEquals(1.25, markerBack.posY, 0);
        assertEquals(3, markerBack.iMarkerId);
        assertEquals(9.5, markerBack.dTimestamp, 0);
        // A null reserve must come back as null, not as an empty array.
        assertNull(markerBack.reserve);
        marker.reserve = new int[]{1, 2};
        // The same marker is reused with reserve now set, so this round trip covers the non-null
        // array path.
        assertArrayEquals(new int[]{1, 2}, roundTrip(marker, MarkerInfo.CREATOR).reserve);

        // A freshly built PicoCastMediaFormat has bitrate -1, and that value must survive the
        // parcel.
        assertEquals(-1, roundTrip(new PicoCastMediaFormat(), PicoCastMediaFormat.CREATOR).bitrate);
    }
}
