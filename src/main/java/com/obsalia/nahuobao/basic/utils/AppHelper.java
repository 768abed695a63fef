/*
 * Static helpers shared across screens. Money is kept as integer cents and converted to and from
 * yuan text with BigDecimal. Input is checked with regular expressions, and login state saved in
 * SPUtils and MMKV is read by permission and cleared by loginOut. Small lookups map order type,
 * pay type, voucher type and warehouse status to colors, drawables and titles. The methods keep no
 * state; the only shared fields are the date formats and deviceAddress.
 */
package com.obsalia.nahuobao.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.component.account.login.LoginActivity;
import com.obsalia.repobean.bean.user.UserPermissionBean;
import com.obsalia.repohttpapi.api.RetroFactory;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * App 的公共工具：金额（分）与文本互转、输入校验、权限、退出登录，以及按订单类型（0 拿货，1 退货）、
 * 支付方式（1 微信，2 支付宝，3 现金，4 欠款，5 银行，6 无需支付）和状态取颜色、背景、标题。
 */
public final class AppHelper {

    private AppHelper() {
    }

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DOTTED_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * The time part is literal text, so formatting any moment of a day gives that day at 00:00:00,
     * the start of a range; eDateFormat gives 23:59:59, the end.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat eDateFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59");

    /** 当前连接的扫码枪蓝牙地址 */
    public static String deviceAddress;

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /** 分转元，两位小数：3750 → "37.50"，-5 → "-0.05" */
    public static String dividePrice(int price) {
        return dividePrice(new BigDecimal(price));
    }

    /** 分（文本）转元，两位小数："3750" → "37.50"；空文本按 0 */
    public static String dividePrice(String price) {
        // trim drops surrounding spaces; any other non-numeric text makes BigDecimal throw
        // NumberFormatException, which is not caught here.
        return dividePrice(TextUtils.isEmpty(price) ? BigDecimal.ZERO : new BigDecimal(price.trim()));
    }

    private static String dividePrice(BigDecimal price) {
        // Dividing a whole number of cents by 100 at scale 2 is always exact. HALF_UP only matters
        // for fractional text, e.g. "3750.5" → 37.505 → "37.51". toPlainString keeps the result
        // out of exponent form.
        return price.divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 元（文本）转分："12.34" → 1234，"12.5" → 1250，第三位小数四舍五入；空文本或不是数字时为 0 */
    public static int multiplyPrice(String price) {
        try {
            // Example: "12.345" → 1234.5 → 1235, and "-0.005" → -0.5 → -1, since HALF_UP rounds
            // halves away from zero. intValueExact throws when the cents exceed the int range.
            return new BigDecimal(price.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 校验输入
     * @param type 1 手机号（1 开头的 11 位，第二位 3-9），2 密码（6-20 位，字母和数字都要有）
     */
    public static boolean regular(int type, String text) {
        // null text fails every type, and an unknown type also gives false.
        if (text == null) return false;
        switch (type) {
            case 1:
                return text.matches("^1[3-9]\\d{9}$");
            case 2:
                // The two lookaheads require at least one letter and one digit anywhere; the
                // character class then allows only ASCII letters and digits. For example "abc123"
                // passes, while "abcdef" and "abc 123" fail.
                return text.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$");
            default:
                return false;
        }
    }

    /** 登录后缓存在 "user_permission" 的权限里是否有 key */
    public static boolean permission(String key) {
        UserPermissionBean bean = MMKV.defaultMMKV().decodeParcelable("user_permission", UserPermissionBean.class);
        // A missing cache (not logged in, or after loginOut) or a null list both count as no
        // permission.
        return bean != null && bean.permissions != null && bean.permissions.contains(key);
    }

    /** 退出登录：清除登录保存的 token、资料和权限，清空页面栈打开登录页（记住的账号密码保留） */
    public static void loginOut(Context context) {
        SPUtils.getInstance().remove("user_token");
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("user_profile", (Parcelable) null);
        mmkv.encode("user_permission", (Parcelable) null);
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK. Together they close
        // every activity in the task, so back can't return to a logged-in screen. NEW_TASK also
        // lets a non-activity context start the login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** 订单类型的文字颜色资源：拿货橙色，退货蓝色 */
    public static int getTextRes(int orderType) {
        // Any type other than 0 is treated as a return.
        return orderType == 0 ? R.color.color_ff6f00 : R.color.color_5f97f1;
    }

    /** 金额的文字颜色：应付（≥0）橙色，应退（<0）蓝色 */
    public static int getTextResWithAmount(int amount) {
        // Returns a packed color value, not a resource id as getTextRes does; an amount of zero
        // counts as payable.
        return amount >= 0 ? Color.rgb(0xFF, 0x6F, 0x00) : Color.rgb(0x5F, 0x97, 0xF1);
    }

    /** 拿货/退货输入框的背景 */
    public static int getBackgroundRes(int orderType) {
        return orderType == 0 ? R.drawable.basic_border_01 : R.drawable.basic_border_02;
    }

    /** 拿货/退货规格标签的背景 */
    public static int getSkuBackgroundRes(int orderType) {
        return orderType == 0 ? R.drawable.basic_background_01 : R.drawable.basic_background_02;
    }

    /** 拿货/退货核对（按钮）的背景，与核对页的拿货、退货标签一致 */
    public static int getCheckBackgroundRes(int orderType) {
        return orderType == 0 ? R.drawable.basic_background_09 : R.drawable.basic_background_10;
    }

    /** 拿货/退货减号按钮的背景 */
    public static int getBackgroundReduce(int orderType) {
        return orderType == 0 ? R.mipmap.ic_orange_reduce : R.mipmap.ic_green_reduce;
    }

    /** 收支流水的单据标题 */
    public static String titleOrderType(int voucherType) {
        switch (voucherType) {
            case 1:
                return "拿货结算";
            case 2:
                return "退货结算";
            case 3:
                return "余额充值";
            case 4:
                return "余额扣除";
            case 5:
                return "拿货单修改";
            case 6:
                return "退货单修改";
            default:
                return "";
        }
    }

    /** 已完成订单的标题 */
    public static String titleFinishedOrderType(int orderType) {
        switch (orderType) {
            case 0:
                return "拿货结算";
            case 1:
                return "退货结算";
            default:
                return "";
        }
    }

    /** 支付方式的图标，未知方式为 0 */
    public static int getPayImage(int payType) {
        switch (payType) {
            case 1:
                return R.mipmap.cust_wechat;
            case 2:
                return R.mipmap.cust_alipay;
            case 3:
                return R.mipmap.cust_cash;
            case 4:
                return R.mipmap.cust_owe;
            case 5:
                return R.mipmap.cust_bank;
            case 6:
                return R.mipmap.ic_nopay;
            default:
                return 0;
        }
    }

    /** 支付方式名称（R.array.basic_pay_type_values 的各项）对应的支付类型，未知名称为 0 */
    public static int getPayType(String name) {
        if (name == null) return 0;
        // Matching is exact, so surrounding spaces or different wording give 0.
        switch (name) {
            case "微信":
                return 1;
            case "支付宝":
                return 2;
            case "现金":
                return 3;
            case "欠款":
                return 4;
            case "银行":
                return 5;
            case "无需支付":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * 仓位状态文字
     * @param type   仓库类型：1 拿货仓，2 退货仓，3 存货仓
     * @param status 2 空仓，3 已存货，4 未配齐，5 已配齐，6 已超时
     */
    public static String getStatusContent(int type, int status) {
        switch (status) {
            case 2:
                return "空仓";
            case 3:
                return "已存货";
            case 4:
                return "未配齐";
            case 5:
                return "已配齐";
            case 6:
                // Only status 6 depends on the warehouse type: a return warehouse shows 2 days and
                // a stock warehouse 30 days, while a pick-up warehouse or any other type gets the
                // plain label.
                return type == 2 ? "存放超时(2天)" : type == 3 ? "存放超时(30天)" : "已超时";
            default:
                return "";
        }
    }

    /** 订单页类型标签对应的 order_type：全部 "-1"，待拿件 "0"，待退件 "1" */
    public static String getRadioType(RadioGroup group) {
        int id = group.getCheckedRadioButtonId();
        // rb_tab01 and no selection (id -1) both fall through to "-1".
        if (id == R.id.rb_tab02) return "0";
        if (id == R.id.rb_tab03) return "1";
        return "-1";
    }

    /** 以 "," 连接，null 为 "" */
    public static String listToString(List<String> list) {
        // Elements are joined as given, e.g. [a, b] → "a,b", and an empty list gives "".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** 图片地址转成网络地址：http(s) 地址不变，相对路径接在服务器根地址后 */
    public static String convertWeb(String url) {
        // null and empty urls are returned unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) return url;
        // One leading slash is dropped, so "/img/a.png" becomes the root url followed by
        // "img/a.png".
        return RetroFactory.INSTANCE.getServiceRootUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** 打开拨号界面 */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE permission
        // is needed; a null phone gives an empty number. NEW_TASK lets a non-activity context
        // start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 大图显示 position 位置的图片 */
    public static void showPreviewPicture(Context context, List<LocalMedia> data, int position) {
        // A null list or an out-of-range position is ignored instead of throwing.
        if (data == null || position < 0 || position >= data.size()) return;
        PictureDialog dialog = new PictureDialog(context);
        dialog.setPic_url(data.get(position).getPath());
        dialog.showDialog();
    }

    /** 把 resId 设为文字右边的图标 */
    public static void setRightDrawable(Context context, TextView textView, int resId) {
        // 0 leaves the left, top and bottom drawables empty; the right drawable is drawn at its
        // intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }
}
