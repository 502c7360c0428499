/*
 * Shared constants: single-bit flags for initial setup steps, and a string prefix for copy-file
 * paths.
 */
package com.prilevik.tobservice.model;

public class BaseConstants {
    /**
     * Each flag has its own bit (1, 2, 4, 8, 16, 32), so several can be ORed into one int mask and
     * each tested with AND.
     */
    static public final int INIT_SETTING_HANDLE_CONNECTION_TEACHING = 1 << 0;
    static public final int INIT_SETTING_TRIGGER_KEY_TEACHING = 1 << 1;
    static public final int INIT_SETTING_SELECT_LANGUAGE = 1 << 2;
    static public final int INIT_SETTING_SELECT_COUNTRY = 1 << 3;
    static public final int INIT_SETTING_WIFI_SETTING = 1 << 4;
    static public final int INIT_SETTING_QUICK_SETTING = 1 << 5;

    static public final String COPY_FILE_UDISK_HEADER = "udisk://";
}
