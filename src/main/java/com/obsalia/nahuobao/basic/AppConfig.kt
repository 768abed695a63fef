/*
 * Gathers the app's string and number constants in nested objects, so callers write
 * AppConfig.SP.TOKEN without creating an AppConfig. SP holds stored-preference keys, and
 * SplashActivity reads TOKEN from it. Param holds parameter keys, Request holds request codes,
 * Permission holds permission identifiers and Input holds length limits.
 */
package com.obsalia.nahuobao.basic

class AppConfig {
    object SP {
        const val PASSWORD = "user_password"
        const val ACCOUNT = "user_account"
        const val PROFILE = "user_profile"
        const val TOKEN = "user_token"
        const val UREADME = "user_readme"
        const val USER_PERMISSION = "user_permission"
        const val MARKET_ID = "market_id"
        const val FLOOR_ID = "floor_id"
        const val EXEMPTION_PRICE = "exemption_price"
        const val TAKE_LABEL = "take_label"
        const val RETURN_LABEL = "return_label"
        const val LAST_CONNECT_DEVICE = "last_connect_device"
        const val TEMPLATE = "template"
    }


    object Param {

        const val KEY_WAREHOUSE_TYPE = "key_warehouse_type"
        const val KEY_PAGE_TITLE = "key_page_title"// 页面标题
        const val OBJECT_STABLE = "object_stable"
        const val ORDER_ID = "order_id"
    }

    /**
     * All six codes are distinct: 16, 8, 9, 7, 111 and 112 in decimal. Because of this, a returned
     * result can be matched to the request that produced it.
     */
    object Request {
        const val RC_UPLOAD_SINGLE_IMAGE = 0x10
        const val RC_UPLOAD_MULTIPLE_IMAGE = 0x08
        const val RC_UPLOAD_SINGLE_CAMERA = 0x09
        const val RC_UPLOAD_TAKE_CAMERA = 0x07
        const val SCAN_CODE = 0x6f
        const val SCAN_CHENCK = 0x70
    }


    /**
     * Dot-separated string identifiers. They must match, character for character, whatever
     * permission strings they are compared against.
     */
    object Permission {
        const val ENABLE_BALANCE = "enable.balance"
        const val CHECK_ORDER_VIEW = "check.order.view"
        const val DOCUMENTS_DEBT = "documents.debt"
        const val DOCUMENTS_GETQRCODE = "documents.getqrcode"
        const val DOCUMENTS_TRANSFER = "documents.transfer"
        const val SHOP_INFO_CHANGE = "shop.info.change"
        const val QRCODE_VIEW = "qrcode.view"
        const val TAKE_ORDER_VIEW = "take.order.view"
        const val TAKE_ORDER_EDIT = "take.order.edit"
        const val QRCODE_EDIT = "qrcode.edit"
    }


    /**
     * Each name ends in its own value. For example, maxCount150 is 150.
     */
    object Input {
        const val maxCount30 = 30
        const val maxCount100 = 100
        const val maxCount150 = 150
        const val maxCount200 = 200
    }

}
