package com.prilevik.tobservice.resultcode;

/**
 * Result codes are plain ints shared by several feature groups, so a value such as 101 only has
 * meaning together with the call that returned it; never compare a code without knowing which
 * operation produced it.
 */
public class ResultCode {
    public static final int SUCCESS_CODE = 0;//调用成功
    public static final int FAIL_CODE = 1;//调用失败

    /** WIFI.**/
    public static final int NO_AUTHORITY = 2;//无权限
    public static final int WIFI_CONNECT_PASSWORD_ERROR = 3;//WiFi 密码错误
    public static final int WIFI_CONNECT_UNKNOWN_ERROR = 4;//未知错误
    public static final int WIFI_SSID_EMPTY = 5;//SSID 为空

    /** 拷贝文件. **/
    public static final int COPY_FILE_UDISK_NOT_CONNECT = 101;//U 盘未连接
    /**
     * Copy-file codes 101 to 106 reuse the same numbers as silent install, silent uninstall,
     * import map and delete package codes.
     */
    public static final int COPY_FILE_SRC_FILE_NOT_EXIST = 102;//源文件不存在
    public static final int COPY_FILE_TARGET_DEVICE_MEMORY_SPACE_INADEQUATE = 103;//目标设备内存空间不够
    public static final int COPY_FILE_FAILED = 104;//拷贝文件失败
    public static final int COPY_FILE_ARGUMENT_IS_NULL = 105;//参数为空
    public static final int COPY_FILE_NO_FILE_IN_SRC_FOLDER = 106;//源文件夹中没有文件

    //静默安装
    public static final int SILENT_INSTALL_INVALID_PARAMETER_APK_PATH = 101;//参数为空
    /**
     * Here 102 means the APK file is missing, while the same value means an invalid package name
     * for silent uninstall.
     */
    public static final int SILENT_INSTALL_APK_FILE_NOT_EXISTS = 102;//文件不存在
    public static final int SILENT_INSTALL_FAILURE_BLOCKED = 103;//权限不足
    public static final int SILENT_INSTALL_FAILURE_ABORTED = 104;//用户操作终止
    public static final int SILENT_INSTALL_FAILURE_INVALID = 105;//无效的 APK
    public static final int SILENT_INSTALL_FAILURE_CONFLICT = 106;//apk 与已安装的 apk 存在冲突
    public static final int SILENT_INSTALL_FAILURE_STORAGE = 107;//ROM 空间不足
    public static final int SILENT_INSTALL_FAILURE_INCOMPATIBLE = 108;//不兼容已安装的 apk，不能覆盖安装

    //设置待机时间
    public static final int SCREEN_OFF_DELAY_TIME_GREAT_THAN_SYSTEM_SLEEP_TIME = 10;//设置自动关屏时间大于系统待机时间

    //设置物理按键功能
    public static final int POWER_LONG_PRESS_TIME_GREAT_THAN_5000 = 11;//长按时间大于 5000

    //静默卸载
    public static final int SILENT_UNINSTALL_APP_NOT_INSTALL = 101;//应用未安装
    /**
     * Uninstall numbering differs from install: here 102 is an invalid package name, not a missing
     * file.
     */
    public static final int SILENT_UNINSTALL_INVALID_PARAMETER_PACKAGENAME = 102;//无效的包名参数
    public static final int SILENT_UNINSTALL_FAILED_INTERNAL_ERROR = 103;//内部错误

    /**
     * 接口废弃
     */
    public static final int INTERFACE_DEPRECATED = -1;//接口废弃

    /**
     * 机器不支持此功能
     */
    public static final int DEVICE_NOT_SUPPORT = -2;//设备不支持

    /**
     *  Import map.
     */
    public static final int IMPORT_MAP_FILE_NOT_EXIST = 101;
    public static final int IMPORT_MAP_UNZIP_ERROR = 102;
    public static final int IMPORT_MAP_FILE_ERROR = 103;//文件不完整
    public static final int IMPORT_MAP_VST_CLOSED = 104;
    /**
     * No import-map code uses 105; the values jump from 104 to 106.
     */
    public static final int IMPORT_MAP_GET_MAP_INFO_ERROR = 106;
    public static final int IMPORT_MAP_PATH_EMPTY = 107;

    /**
     * ota ipd version
     */
    public static final int OTA_PACKAGE_VERSION_LOW = 21;//OTA package 版本过低
    public static final int LANGUAGE_NOT_SUPPORTED = 22;//语言不支持
    public static final int IPD_VALUE_OUT_OF_BOUNDS = 23;//IPD 值超出范围

    /**
     * DELETE PACKAGE
     */

    public static final int DELETE_FAILED_DEVICE_POLICY_MANAGER = 104;//无法删除当前活动设备策略管理器
    public static final int DELETE_FAILED_USER_RESTRICTED = 105;//用户不允许更改此包用户
    public static final int DELETE_FAILED_OWNER_BLOCKED = 106;//当前活动管理员设备所有者更新无法删除
    public static final int DELETE_FAILED_ABORTED = 107;//删除被中止。
    public static final int DELETE_FAILED_USED_SHARED_LIBRARY = 108;//被一个或多个应用作为共享库使用。
}
