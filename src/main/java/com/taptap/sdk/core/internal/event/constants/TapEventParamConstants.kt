package com.taptap.sdk.core.internal.event.constants

/**
 * Event Params Constants
 */
object TapEventParamConstants {

    // ========================Tap Param ========================
    /**
     * case-sensitive
     * type: String
     * e.g. `tap_init`, `tap_login`, `tap_cloud_save_upload`
     */
    const val PARAM_TYPE = "type"

    /**
     * type == `tap_init`：`tap`
     * type == `tap_login`：`tap_minigame`,`facebook`,`tap`,`google`,`email`,`phone`,`anonymous`,`placeholder`
     * type == `tap_cloud_save_upload`：`success`, `fail`
     * type == `tap_cloud_save_download`：`success`, `fail`
     * type == `tap_cloud_save_sync`：`success`, `fail`
     * type 为自定义事件名:`success`, `fail`
     */
    const val PARAM_NAME = "name"

    /**
     * type==`tap_init`
     * TapTap Client Id, 开发者后台应用详情里面获取 type==`tap_init`
     */
    const val PARAM_CLIENT_ID = "client_id"

    /**
     * type==`tap_init`
     * SDK 生成的标识设备唯一标识
     */
    const val PARAM_DEVICE_ID = "device_id"

    /**
     * type==`tap_login`、`tap_cloud_save_upload` 等登录、云存档后上报用户标
     * 识
     */
    const val PARAM_USER_ID = "user_id"

    /**
     * JsonString, 自定义属性，格式：{ "master_key": "master_value" }
     */
    const val PARAM_PROPERTIES = "properties"

    // ========================Sub Params========================
    /**
     * 设备唯一标识， optional
     */
    @Deprecated("")
    const val PARAM_SUB_TAP_DID = "tap_did"

    /**
     * 设备标识1， optional
     */
    const val PARAM_SUB_DEVICE_ID1 = "device_id1"

    /**
     * 设备标识2， optional
     */
    const val PARAM_SUB_DEVICE_ID2 = "device_id2"

    /**
     * android_id
     */
    const val PARAM_SUB_ANDROID_ID = "android_id"

    /**
     * OAID， optional
     */
    const val PARAM_SUB_OAID = "oaid"

    /**
     * ODM 厂商 ID， optional
     */
    const val PARAM_SUB_DEVICE_ID5 = "device_id5"

    /**
     * 草台 ID
     */
    @Deprecated("")
    const val PARAM_SUB_CAID = "caid"

    /**
     * 国内手机版的唯一标识备用字段
     */
    const val PARAM_SUB_GID = "gid"

    /**
     * 操作系统
     * e.g. `Android 12`
     */
    const val PARAM_SUB_OS = "os"

    /**
     * 设备型号
     */
    @Deprecated("")
    const val PARAM_SUB_DEVICE_MODEL = "device_model"

    /**
     * 品牌
     */
    const val PARAM_SUB_DV = "dv"

    /**
     * 型号
     */
    const val PARAM_SUB_MD = "md"

    /**
     * app 安装唯一 id
     */
    const val PARAM_SUB_INSTALL_UUID = "install_uuid"

    /**
     * app 安装唯一 id (install uuid)
     */
    @Deprecated("")
    const val PARAM_SUB_PERSIST_UUID = "persist_uuid"

    /**
     * 屏幕宽度
     */
    const val PARAM_SUB_WIDTH = "width"

    /**
     * 屏幕高度
     */
    const val PARAM_SUB_HEIGHT = "height"

    /**
     * Android SDK Version (API LEVEL)
     */
    const val PARAM_SUB_SV = "sv"

    /**
     * 运营商
     */
    const val PARAM_SUB_PROVIDER = "provider"

    /**
     * 该游戏的版本
     */
    const val PARAM_SUB_APP_VERSION = "app_version"

    /**
     * TapTapSDK Version
     */
    const val PARAM_SUB_SDK_VERSION = "sdk_version"

    /**
     * 联网方式
     */
    const val PARAM_SUB_NETWORK_TYPE = "network_type"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_MOBILE_TYPE = "mobile_type"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_CPU = "cpu"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_RAM = "ram"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_ROM = "rom"

    /**
     * 总共的 ram
     */
    const val PARAM_SUB_TOTAL_RAM = "total_ram"

    /**
     * 总共的 rom
     */
    const val PARAM_SUB_TOTAL_ROM = "total_rom"

    /**
     * 硬件型号
     */
    const val PARAM_SUB_HARDWARE = "hardWare"

    /**
     * Local
     */
    const val PARAM_SUB_LANG_SYSTEM = "lang_system"

    /**
     * 操作系统类型
     */
    const val PARAM_SUB_OS_TYPE = "os_type"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_MOS = "mos"

    /**
     * 国内手机版权重
     */
    const val PARAM_SUB_MOSV = "mosv"

    /**
     * 国内手机版权重
     */
    @Deprecated("")
    const val PARAM_SUB_MOSS = "moss"

    /**
     * app 的商店标识，填来源的 Store 的名字
     * e.g. `Google Play`, `Apple Store`, `TapTap`, `Other`
     */
    const val PARAM_SUB_CHANNEL = "channel"

    /**
     * 登录类型
     * @see [PARAM_NAME]
     */
    @Deprecated("")
    const val PARAM_SUB_LOGIN_TYPE = "login_type"

    /**
     * 客户端请求 id
     */
    const val PARAM_SUB_T_LOG_ID = "t_log_id"

    /**
     * 用户在限定时长内未发生任何操作的一段时间周期。
     */
    const val PARAM_SUB_SESSION_UUID = "session_uuid"

    /**
     * 客户端本地事件的发生的时间
     */
    const val PARAM_SUB_TIMESTAMP = "timestamp"

    /**
     * 本地事件的序号，如果没有网络，client event 事件入库的唯一标识
     */
    const val PARAM_SUB_EVENT_INDEX = "event_index"

    /**
     * 是否 tap沙盒游戏
     */
    @Deprecated("")
    const val PARAM_SUB_TAP_SANDBOX = "tap_sandbox"

    /**
     * taptap 授权后返回的 open_id
     */
    const val PARAM_SUB_OPEN_ID = "open_id"

    /**
     * 是否自动登录
     */
    const val PARAM_SUB_IS_AUTOMATICALLY_LOG = "is_automatically_log"

    /**
     * 是否是模拟器
     */
    @Deprecated("")
    const val PARAM_SUB_EMULATOR = "emulator"

}
