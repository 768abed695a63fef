/*
 * Shows a bottom sheet list of SKU rows, either for editing take and return price and quantity,
 * or, in scan mode, for building up counts from barcodes sent by a connected Bluetooth scanner.
 * Callers pass rows through setSourceData before the dialog is shown, because onCreate hands that
 * list to the adapter. In scan mode each scanner packet triggers a server lookup, and the result
 * is merged into the list before the header summary is recomputed. Confirming sends all rows as
 * sale and return orders, reports per-row errors, notifies the listener and closes the dialog.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.ScreenUtils;
import com.feasycom.controler.FscBleCentralApi;
import com.feasycom.controler.FscBleCentralApiImp;
import com.feasycom.controler.FscBleCentralCallbacksImp;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.basic.media.SoundEnum;
import com.obsalia.nahuobao.basic.media.SoundEnvironment;
import com.obsalia.nahuobao.basic.media.SoundPoolHelper;
import com.obsalia.nahuobao.component.device.DeviceActivity;
import com.obsalia.nahuobao.databinding.OrderDialogUpdateSkusBinding;
import com.obsalia.nahuobao.main.order.adapter.UpdateSkusAdapter;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.order.OrderErrorBean;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repobean.bean.param.OrderParam;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改商户拿货价/数量(拿货)；扫码列表
 */
public class UpdateSkusDialog extends BaseDialog {

    private OrderDialogUpdateSkusBinding binding;
    private UpdateSkusAdapter mSkusAdapter;

    private OnUpdateSkusListener mListener;

    private Activity activity;
    private SoundPoolHelper soundPoolHelper;
    private ShopBean shopBean;
    private FscBleCentralApi sFscBleApi = null;
    /**
     * Shop ids gathered from each successful scan lookup and sent with the update request as a
     * comma-joined string; only addScanGoods adds to it, so rows passed in through setSourceData
     * add nothing here.
     */
    private Set<Integer> shopIds = new HashSet<>();

    /**
     * Both flags start true in the constructor and drop to false in dismiss, so scanner packets
     * that arrive after closing are ignored; dismiss also takes the callbacks off the scanner.
     */
    private boolean isOpen;
    /**
     * Also works as a busy gate: addScanGoods sets it false while a barcode lookup is in flight
     * and both result callbacks set it true again, so packets arriving in between are dropped, not
     * queued.
     */
    private boolean isComplete;
    /**
     * Chooses scan mode (shop code line, bottom bar with reset and confirm) or the plain
     * take/return edit mode; the adapter is built with the same value.
     */
    private boolean isFromScan;

    public UpdateSkusDialog(Context context,  ShopBean shopBean, boolean isFromScan) {
        super(context);
        // The context must be an Activity; the cast result is used to post scanner results onto
        // the UI thread.
        activity = (Activity) context;
        this.shopBean = shopBean;
        this.isFromScan = isFromScan;
        isOpen = true;
        isComplete = true;
    }

    public UpdateSkusDialog(Context context) {
        // Edit mode with an empty ShopBean; shopBean is only read in scan mode.
        this(context, new ShopBean(), false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isOpen = false;
        isComplete = false;
        if (sFscBleApi != null) sFscBleApi.setCallbacks(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogUpdateSkusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置布局弹框宽高
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);

        binding.itemClose.setOnClickListener(v -> dismiss());
        // Callbacks are attached only if the scanner is already connected when the dialog is
        // created; otherwise no packets reach this dialog unless onResumeScan is called again.
        onResumeScan();
        // Binds the prompt sound and tip text that showErrorTips plays for rejected or failed
        // scans.
        SoundEnvironment.setSoundId(SoundEnum.PLEASE_KEEP_FACE_IN, R.raw.audio);
        SoundEnvironment.setTipsId(SoundEnum.PLEASE_KEEP_FACE_IN, R.string.item_empty);
        mSkusAdapter = new UpdateSkusAdapter(isFromScan);
        // The adapter calls back whenever a row is edited, so the header totals stay in step with
        // the rows.
        mSkusAdapter.setUpdateSkusCallback(() -> calcShopsCount());
        WidgetUtils.initRecyclerView(binding.rvUpdateList, 10);
        binding.rvUpdateList.setAdapter(mSkusAdapter);
        // data is whatever setSourceData stored before onCreate ran; the list is passed to the
        // adapter as is.
        mSkusAdapter.refresh(data);

        // The empty-state view is only ever hidden, here and after a scan, never shown again.
        if (mSkusAdapter.getData().size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        }
        if (isFromScan) {
            binding.itemTitle.setText("已扫商品列表");
            // Shows the shop code in parentheses, or empty parentheses when it is blank;
            // calcShopsCount later overwrites this text with the shop and quantity summary.
            binding.itemShopCode.setText(String.format("(%s)", !TextUtils.isEmpty(shopBean.shop_code) ? shopBean.shop_code : ""));
            binding.itemShopCode.setVisibility(View.VISIBLE);
            binding.itemBottomLayout.setVisibility(View.VISIBLE);
            binding.itemBtn2.setVisibility(View.GONE);
            binding.itemBtn3.setOnClickListener(view -> {
                new CustomDialog.Builder(getContext())
                        .title("重置")
                        .content("是否重置当前档口标签\n\n为“未扫”状态")
                        .positiveText("确定")
                        .negativeText("取消")
                        .setCancel(false)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .onPositive((dialog, which) -> {
                            // Only the reset request runs; the local rows and header counts are
                            // left unchanged.
                            resetScanCode();
                            dialog.dismiss();
                        })
                        .show();
            });
            // Scan mode confirms through itemBtn1 because itemBtn2 is hidden; edit mode uses
            // itemBtn2 instead.
            binding.itemBtn1.setOnClickListener(v -> updatePriceAndNum());
        } else {
            binding.itemTitle.setText("拿货/退货");
            binding.itemShopCode.setVisibility(View.GONE);
            binding.itemBottomLayout.setVisibility(View.GONE);
            binding.itemBtn2.setVisibility(View.VISIBLE);
            binding.itemBtn2.setOnClickListener(v -> updatePriceAndNum());
        }
    }

    /**
     * Copies each row's edited price and quantity into its take fields, splits rows into sale and
     * return orders and sends them in one update request, whose result goes to handleSuccess.
     */
    private void updatePriceAndNum() {
        if (null == mSkusAdapter) return;
        OrderParam orderParam = new OrderParam();
        List<OrderParam.OrdersBean> sale_orders = new ArrayList<>();
        List<OrderParam.OrdersBean> return_orders = new ArrayList<>();
        for (SkusBean bean : mSkusAdapter.getData()) {
            bean.setTake_price(bean.update_after_price);
            bean.setTake_num(bean.update_after_num);
            // Scan mode sends no failure reason: every row's reason id becomes -1 before its
            // request entry is built.
            if (isFromScan)
                bean.setUpdate_after_failure_reason_id(-1);
            OrderParam.OrdersBean newData = new OrderParam.OrdersBean(bean);
            // order_type 0 marks a take row; any other value is sent as a return.
            if (bean.order_type == 0) {
                // 拿货
                for (OrderLabel label : mSkusAdapter.getMarkTakeArr()) {
                    if (label.id == bean.update_after_failure_reason_id) {
                        List<String> failure_reason_name = new ArrayList<>();
                        failure_reason_name.add(label.name);
                        bean.failure_reason_name = failure_reason_name;
                        break;
                    }
                }
                sale_orders.add(newData);
            } else {
                // 退货
                for (OrderLabel label : mSkusAdapter.getMarkReturnArr()) {
                    if (label.id == bean.update_after_failure_reason_id) {
                        List<String> failure_reason_name = new ArrayList<>();
                        failure_reason_name.add(label.name);
                        bean.failure_reason_name = failure_reason_name;
                        break;
                    }
                }
                return_orders.add(newData);
            }
        }
        // Each order list is attached only when non-empty, so a request can carry only sales, only
        // returns, or neither.
        if (sale_orders.size() > 0)
            orderParam.setSale_orders(sale_orders);
        if (return_orders.size() > 0)
            orderParam.setReturn_orders(return_orders);
        if (shopIds.size() > 0)
            orderParam.setShop_id(Arrays.toString(shopIds.toArray()).replace("[", "").replace("]", "").replace(" ", ""));
        DataRepositoryManager.Companion.getInstance().getHttpRepository().updateOrderPrice(orderParam, new ResponseFlowable<OrderErrorBean>() {
            @Override
            public void onSuccess(OrderErrorBean data) {
                handleSuccess(data);
            }

            @Override
            public void onError(@NonNull ResponseThrowable error) {
                // Failures only toast, so the dialog stays open and the user can confirm again.
                XToastUtils.toast(error.getMessage() + "");
            }
        });
    }

    /**
     * Toasts either success or every error message from both error lists, one per line, then
     * notifies the listener and closes the dialog even when errors were reported. A null response
     * returns early and leaves the dialog open.
     */
    private void handleSuccess(OrderErrorBean data) {
        if (null == data)
            return;
        if (data.take_error.size() == 0 && data.return_error.size() == 0)
            XToastUtils.toast("修改成功");
        else {
            StringBuilder sb = new StringBuilder();
            if (data.take_error.size() > 0) {
                for (OrderErrorBean.ErrorBean error : data.take_error) {
                    sb.append(error.error_msg).append("\n");
                }
            }
            if (data.return_error.size() > 0) {
                for (OrderErrorBean.ErrorBean error : data.return_error) {
                    sb.append(error.error_msg).append("\n");
                }
            }
            XToastUtils.toast(sb.toString());
        }
        if (mListener != null) {
            // Scan mode hands back take and return orders merged into one list and their details
            // into another, skipping null lists; edit mode only signals confirmation.
            if (isFromScan) {
                List<SkusBean> orders = new ArrayList<>();
                List<SkusBean> details = new ArrayList<>();
                if (data.take_order != null)
                    orders.addAll(data.take_order);
                if (data.return_order != null)
                    orders.addAll(data.return_order);
                if (data.take_details != null)
                    details.addAll(data.take_details);
                if (data.return_details != null)
                    details.addAll(data.return_details);
                mListener.onSkusDialog2(orders, details);
            } else
                mListener.onSkusConfirm();
        }
        dismiss();
    }

    /**
     * Public so the host can attach the callbacks again after the scanner connects; callbacks are
     * set only while the scanner reports a connection.
     */
    public void onResumeScan() {
        sFscBleApi = FscBleCentralApiImp.getInstance(getContext());
        if (sFscBleApi.isConnected()) sFscBleApi.setCallbacks(fscBleCallbacks);
    }

    private final FscBleCentralCallbacksImp fscBleCallbacks = new FscBleCentralCallbacksImp() {
        // 扫码枪传来的条码，在上一次请求完成后才处理
        @Override
        public void packetReceived(final BluetoothGatt gatt, final BluetoothDevice device, final BluetoothGattService service, final BluetoothGattCharacteristic characteristic, final String uuidStr, final String deviceNameStr, final byte[] packetBuffer, final String bytesToStrings) {
            if (!isOpen) return;
            if (isComplete) {
                // The uuidStr argument is what is used as the barcode, trimmed of surrounding
                // whitespace; work moves to the UI thread because it touches the adapter and
                // views.
                activity.runOnUiThread(() -> addScanGoods(uuidStr.trim()));
            }
        }

        @Override
        public void blePeripheralDisonnected(BluetoothGatt gatt, BluetoothDevice device) {

        }
    };

    /**
     * Looks up one barcode on the server and merges the returned row into the list, where a row
     * matches an existing one only when both sku_id and order_type are equal.
     */
    private void addScanGoods(String barcode) {
        isComplete = false;
        DataRepositoryManager.Companion.getInstance().getHttpRepository().takeScanCode(barcode, new ResponseFlowable<SkusBean>() {
            @Override
            public void onSuccess(SkusBean data) {
                isComplete = true;
                // isComplete is restored before the null check, so an empty response does not
                // block later scans.
                if (null == data) return;
                // The shop id is recorded before the quantity limit is checked, so a scan rejected
                // for exceeding the ordered count still adds its shop.
                shopIds.add(data.shop_id);
                SkusBean existing = null;
                int index = -1;
                for (int i = 0; i < mSkusAdapter.getData().size(); i++) {
                    SkusBean bean = mSkusAdapter.getData().get(i);
                    if (bean.sku_id == data.sku_id && bean.order_type == data.order_type) {
                        index = i;
                        existing = bean;
                        break;
                    }
                }

                if (null == existing) {
                    // A new row starts at its server take_num plus this scan, e.g. take_num 2
                    // shows 3, and is inserted at the top.
                    data.setUpdate_after_num(data.take_num + 1);
                    data.setUpdate_after_price(data.take_price);
                    mSkusAdapter.add(0, data);
                    binding.rvUpdateList.scrollToPosition(0);
                } else if (existing.update_after_num < existing.origin_num) {
                    existing.setUpdate_after_num(existing.update_after_num + 1);
                    existing.setUpdate_after_price(existing.update_after_price);
                    mSkusAdapter.notifyItemChanged(index);
                    binding.rvUpdateList.scrollToPosition(index);
                } else {
                    XToastUtils.toast("拿货/退货数量不能超过下单数" + data.origin_num);
                    showErrorTips();
                }

                if (mSkusAdapter.getData().size() > 0) {
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // Runs after every successful lookup, including rejected ones.
                calcShopsCount();
            }

            @Override
            public void onError(@NonNull ResponseThrowable error) {
                isComplete = true;
                XToastUtils.toast(error.getMessage() + "");
                showErrorTips();
            }
        });
    }

    /**
     * Builds the header from all rows: the count of distinct shops, and current/ordered totals for
     * takes (order_type 0 or below) and returns (above 0), each part omitted when both of its
     * totals are zero. E.g. two rows of one shop at 3/5 and 1/2 give "（档口：1个  拿货数：4/7）".
     */
    private void calcShopsCount() {
        Set<Integer> shops = new HashSet<>();
        int take_num = 0, take_origin_num = 0, return_num = 0, return_origin_num = 0;
        for (SkusBean bean : mSkusAdapter.getData()) {
            shops.add(bean.shop_id);
            if (bean.order_type > 0) {
                return_num += bean.update_after_num;
                return_origin_num += bean.origin_num;
            } else {
                take_num += bean.update_after_num;
                take_origin_num += bean.origin_num;
            }
        }
        String take = "";
        if (take_num > 0 || take_origin_num > 0)
            take = String.format("  拿货数：%s/%s", take_num, take_origin_num);
        String return_text = "";
        if (return_num > 0 || return_origin_num > 0)
            return_text = String.format("  退货数：%s/%s", return_num, return_origin_num);
        binding.itemShopCode.setText(String.format("（档口：%s个%s%s）", shops.size(), take, return_text));
    }

    /**
     * Asks the server to reset the listed shops and order details to the unscanned state, sending
     * both as comma-joined strings; nothing is sent when the list is empty or no row has detail
     * ids.
     */
    private void resetScanCode() {
        if (null == mSkusAdapter) return;
        List<String> shop_ids = new ArrayList<>();
        List<Integer> order_detail_ids = new ArrayList<>();
        for (SkusBean bean : mSkusAdapter.getData()) {
            shop_ids.add(String.valueOf(bean.shop_id));
            order_detail_ids.addAll(bean.order_detail_ids);
        }
        // This local string shadows the shopIds field and repeats a shop once per row, unlike the
        // set sent with updates.
        String shopIds = Arrays.toString(shop_ids.toArray()).replace("[", "").replace("]", "").replace(" ", "");
        String detailIds = Arrays.toString(order_detail_ids.toArray()).replace("[", "").replace("]", "").replace(" ", "");
        if (shopIds.isEmpty() || order_detail_ids.isEmpty()) return;
        DataRepositoryManager.Companion.getInstance().getHttpRepository().resetScanCode(shopIds, detailIds, new ResponseFlowable<OrderErrorBean>() {
            @Override
            public void onSuccess(OrderErrorBean data) {
                XToastUtils.toast("重置成功");
            }

            @Override
            public void onError(@NonNull ResponseThrowable error) {
                XToastUtils.toast(error.getMessage() + "");
            }
        });
    }

    /**
     * Returns true when the scanner is connected; otherwise shows a prompt that can open
     * DeviceActivity and returns false at once, without waiting for the user's choice.
     */
    public static boolean checkFscBleState(Context context) {
        if (!FscBleCentralApiImp.getInstance(context).isConnected()) {
            new CustomDialog.Builder(context)
                    .title("注意")
                    .content("当前外接扫码枪未连接，\n是否前往连接")
                    .positiveText("确定")
                    .negativeText("取消")
                    .setCancel(false)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .onPositive((dialog, which) -> {
                        ActivityUtils.startActivity(DeviceActivity.class);
                        dialog.dismiss();
                    })
                    .show();
            return false;
        } else
            return true;
    }

    private void showErrorTips() {
        // A new SoundPoolHelper is created on each error and replaces the previous one in the
        // field; it plays the sound bound in onCreate.
        soundPoolHelper = new SoundPoolHelper(getContext());
        soundPoolHelper.playSound(SoundEnum.PLEASE_KEEP_FACE_IN);
    }

    private List<SkusBean> data = null;
    public void setSourceData(List<SkusBean> list) {
        data = list;
    }

    /**
     * Also anchors the window to the bottom of the screen; onCreate calls it with full width and
     * four fifths of the screen height, and nothing changes when there is no window.
     */
    @Override
    public BaseDialog setDialogSize(int width, int height) {
        android.view.Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }
        return this;
    }

    public void setUpdateSkusListener(OnUpdateSkusListener listener) {
        this.mListener = listener;
    }

    /**
     * onSkusConfirm follows an edit-mode update; onSkusDialog2 follows a scan-mode update and
     * receives the merged orders and details from the response.
     */
    public interface OnUpdateSkusListener {

        void onSkusConfirm();

        void onSkusDialog2(List<SkusBean> takeData, List<SkusBean> replenishData);
    }
}
