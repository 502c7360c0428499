/*
 * Holds the keys, codes and method names shared by both ends of the bundle messaging. A bundle
 * carries a method string under METHOD, a TYPE of request or response, and a DATA string. Method
 * lists the method strings, and the key classes name the bundle entries used by particular
 * methods. unSupportedBundle builds a ready response that marks a method as unsupported.
 */
package com.prilevik.tobservice.message;

import android.os.Bundle;

import com.google.gson.JsonObject;

public final class MessageConstant {

    /**
     * Read by BundleUtils.method; DATA holds the JSON array string that zipJson writes and
     * BundleUtils.data parses.
     */
    public static final String METHOD = "method";
    public static final String DATA = "data";
    /**
     * Used both as a bundle int key and as a field name inside the unsupported JSON.
     */
    public static final String ERROR = "error";
    public static final String TYPE = "type";
    /**
     * Key under which BundleUtils.simpleValue reads a single plain value.
     */
    public static final String VALUE_TAG = "value";
    public static final String RESULT_CODE_TAG = "key_result_code";
    public static final String CALLING_PACKAGE_KEY = "calling_package";
    public static final String EXTENSION_BIT_KEY = "extension_bit";

    public static final int ERROR_CODE_UNSUPPORTED = -1;

    /**
     * Built once in the static block and only read afterwards; each unSupportedBundle call
     * serializes it anew.
     */
    private static JsonObject unsupportJson = new JsonObject();
    static {
        unsupportJson.addProperty(ERROR, ERROR_CODE_UNSUPPORTED);
        unsupportJson.addProperty("errorMsg", "unsupported message , check method in both side");
    }
    public static Bundle unSupportedBundle(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(METHOD, method);
        // Marked as a response, and carries the error code twice: as a bundle int and inside the
        // JSON.
        bundle.putInt(TYPE, Type.TYPE_RESPONSE);
        bundle.putInt(ERROR, ERROR_CODE_UNSUPPORTED);
        // DATA here holds a JSON object, not an array, so BundleUtils.data gives null for this
        // bundle and findIn finds nothing in it.
        bundle.putString(DATA, unsupportJson.toString());
        return bundle;
    }

    public static class Type {
        /**
         * Values written under TYPE by BundleUtils.asRequest and asResponse.
         */
        public static final int TYPE_REQUEST = 0x01;
        public static final int TYPE_RESPONSE = 0x02;
    }

    public static class Data {
        /**
         * The fields of each entry in DATA, written by JsonMessage.asJson and read by
         * BundleUtils.findIn; DATA_VALUE is the field that a model's content holds its value in.
         */
        public static final String DATA_NAME = "name";
        public static final String DATA_CONTENT = "content";
        public static final String DATA_VALUE = "value";
    }

    public static class Method {

        public static final String SCHEMA = "method://";
        /** ----------------------- 复制文件 start ------------------------- */
        public static final String METHOD_COPY_FILE = SCHEMA + "copy_file";

        /** ----------------------- 大空间记忆 start ------------------------- */
        public static final String METHOD_MAP_IS_EFFECT = SCHEMA + "map_is_effect";
        /** 导入地图数据 */
        public static final String METHOD_IMPORT_MAP = SCHEMA + "import_map";

        /** ----------------------- 直接打开透视设置界面 & 清除IPD缓存 start ------------------------- */
        public static final String METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING = SCHEMA + "goto_see_through_floor_setting";
        public static final String METHOD_CLEAR_IPD_CATCH = SCHEMA + "clear_ipd_catch";

        /**
         * ----------------------- 获取Service版本 start -------------------------
         * **/
        public static final String METHOD_GET_SERVICE_VERSION = SCHEMA + "get_service_version";

        public static final String METHOD_GET_CUSTOMIZED_TAB = SCHEMA + "get_customized_tab";
        public static final String METHOD_SET_CUSTOMIZED_TAB = SCHEMA + "set_customized_tab";

        /**
         * ----------------------- PicoCast 设置media format start -------------------------
         */
        public static final String METHOD_PICO_CAST_SET_MEDIA_FORMAT = SCHEMA + "pico_cast_set_media_format";

        /**
         * ----------------------- 申请系统权限 start -------------------------
         */
        public static final String METHOD_REQUEST_PERMISSION = SCHEMA + "request_system_permission";

        /**
         * ----------------------- 设置marker info回调 start -------------------------
         */
        public static final String METHOD_SET_MARKER_INFO_CALLBACK = SCHEMA + "set_marker_info_callback";

        /**
         * ----------------------- 直接设置IPD -------------------------
         */
        public static final String METHOD_SET_IPD = SCHEMA + "set_ipd";
    }

    /**
     * Bundle keys for the copy-file method: the source path, the destination path and a callback
     * entry.
     */
    public static class CopyFileKey {
        public static final String KEY_SRC_PATH = "src_path";
        public static final String KEY_DST_PATH = "dst_path";

        /** 回调 */
        public static final String KEY_CALL_BACK = "callback";
    }

    public static class LargeSpace {
        /**
         * Bundle key for a map path.
         */
        public static final String KEY_MAP_PATH = "map_path";
    }

    public static class PicoCastKey {
        public static final String KEY_MEDIA_FORMAT = "media_format";
    }

    public static class SetMarkerCallbackKey {
        /**
         * Bundle keys for the marker-info callback method: the callback entry and the marker info
         * data.
         */
        public static final String KEY_MARKER_INFO_BUNDLE_CALLBACK = "markerInfoBundleCallback";

        /** MarkerInfo数据 */
        public static final String KEY_BUNDLE_MARKER_INFO = "marker_info";
    }
}
