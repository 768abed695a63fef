/*
 * Runs a check-scan screen: codes arrive either from a camera capture fragment or from a connected
 * Bluetooth scanner, go to the presenter's getCodeInfo, and returned results are merged into a
 * per-customer list in showCustomerInfo. Each accepted code raises a per-code scan count, capped
 * by origin_num minus the already checked count, with success or repeat sounds and a warehouse
 * dialog on overflow. The isScanning flag is shared by both input paths and is cleared while the
 * submit dialog is open, so scans are ignored until it closes. submitDialog sums the list and
 * hands submission to the presenter.
 */
package com.obsalia.nahuobao.component.check;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.feasycom.controler.FscBleCentralApi;
import com.feasycom.controler.FscBleCentralApiImp;
import com.feasycom.controler.FscBleCentralCallbacksImp;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseMulActivity;
import com.obsalia.nahuobao.basic.IBaseView;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.basic.media.SoundEnum;
import com.obsalia.nahuobao.basic.media.SoundEnvironment;
import com.obsalia.nahuobao.basic.media.SoundPoolHelper;
import com.obsalia.nahuobao.basic.qrcode.CaptureFragmentNew;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.check.dialog.CheckMoreDialog;
import com.obsalia.nahuobao.component.check.dialog.CheckOrderDialog;
import com.obsalia.nahuobao.component.check.dialog.CheckWarehouseDialog;
import com.obsalia.nahuobao.component.check.tools.CheckHelper;
import com.obsalia.nahuobao.component.device.DeviceActivity;
import com.obsalia.nahuobao.databinding.CheckActivityCustomCaptureBinding;
import com.obsalia.repobean.bean.check.CheckScanBean;
import com.obsalia.repobean.bean.checkScan.ScanCodeParam;
import com.obsalia.repobean.bean.checkScan.ScanOrderParam;
import com.obsalia.repobean.bean.checkScan.ScanUserParam;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义界面  需要关注扫描结果的接口
 */
 
public class CheckScanActivityNew extends IBaseMulActivity<CheckScanMulPresenter, CheckActivityCustomCaptureBinding>
        implements IBaseView {
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult only acts on
     * results carrying this value.
     */
    public static final int REQUEST_CODE_REQUEST_PERMISSIONS = 222;
    /**
     * Extra key for the theme resource that onCreate reads and applies.
     */
    public final static String KEY_CAPTURE_THEME = "com.xuexiang.xqrcode.ui.KEY_CAPTURE_THEME";
    private CheckWarehouseDialog mCheckWarehouseDialog;
    protected BaseRecyclerAdapter<ScanUserParam> mCustomerAdapter;
    private SoundPoolHelper soundPoolHelper;
    private CustomDialog tips;
    /**
     * Launches the screen for a result with request code 112, passing the custom capture theme
     * through KEY_CAPTURE_THEME.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckScanActivityNew.class);
        intent.putExtra(KEY_CAPTURE_THEME, R.style.XQRCodeTheme_Custom);
        activity.startActivityForResult(intent, 112);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies when the layout is inflated; the
        // numeric fallback is used only if the extra is absent.
        setTheme(getIntent().getIntExtra(KEY_CAPTURE_THEME, 2131887218));
        super.onCreate(savedInstanceState);
        // Without camera permission, the capture fragment is not started here but later from
        // onRequestPermissionsResult once permission is granted; the rest is set up either way.
        boolean cameraGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_REQUEST_PERMISSIONS);
                cameraGranted = false;
            }
        }
         mCheckWarehouseDialog = new CheckWarehouseDialog(this);
         // Maps three sound slots to the success, fail and repeat clips; showErrorTips later plays
         // the first slot on an accepted scan and the third on a rejected one.
         SoundEnvironment.setSoundId(SoundEnum.PLEASE_KEEP_FACE_IN,R.raw.success);
         SoundEnvironment.setSoundId(SoundEnum.PLEASE_REMOVE_MASK,R.raw.fail);
         SoundEnvironment.setSoundId(SoundEnum.PLEASE_LOOK_AT_CAMERA,R.raw.repeat);


         // With a scanner already connected, its callbacks feed codes and the viewfinder is
         // hidden, so the camera fragment is not started at all.
         sFscBleApi = FscBleCentralApiImp.getInstance(this);
         if(sFscBleApi.isConnected()){
             sFscBleApi.setCallbacks(fscBleCallbacks);
             viewBinder().viewfinderView.setVisibility(View.GONE);
         }
         else if(cameraGranted){
             initCaptureFragment();

         }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.check_activity_custom_capture;
    }




    @Override
    public void initView() {
        // The adapter comes from the presenter, so the list shown here and the data the presenter
        // submits are the same object.
        mCustomerAdapter = mPresenter.getCustomerAdapter();
        WidgetUtils.initRecyclerView(viewBinder().rvCustomer, 0);
        viewBinder().rvCustomer.setAdapter(mCustomerAdapter);

    }

    @Override
    public void initListener() {
        // Back goes through finishPage, which asks before discarding an unsubmitted list.
        viewBinder().ivBack.setOnClickListener(v-> finishPage());
        // Uses mCustomerAdapter assigned in initView, so initView must have run before this
        // method.
        mCustomerAdapter.setOnItemClickListener((itemView, item, position) -> {
            CheckOrderDialog checkOrderDialog = new CheckOrderDialog(this,item.order);
            checkOrderDialog.show();
        });
        viewBinder().tvCustomerMore.setOnClickListener(v->{
            CheckMoreDialog moreDialog = new CheckMoreDialog(this);
            moreDialog.setDateSourceAndShow(mCustomerAdapter.getData());
            moreDialog.setOnItemClickListener((itemView, item, position) -> {
                CheckOrderDialog checkOrderDialog = new CheckOrderDialog(this,item.order);
                checkOrderDialog.show();
            });
        });
        // Scan type 0 shows the take button, any other value shows the return button; only one is
        // visible at a time.
        viewBinder().btnTakeSubmit.setVisibility(CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0?View.VISIBLE:View.GONE);
        viewBinder().btnReturnSubmit.setVisibility(CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0?View.GONE:View.VISIBLE);
        // The return button forwards to the take button's click, so both open the same
        // submitDialog.
        viewBinder().btnReturnSubmit.setOnClickListener(v-> viewBinder().btnTakeSubmit.performClick());
        viewBinder().btnTakeSubmit.setOnClickListener(v-> submitDialog());


    }
    /**
     * Blanks every detail field and closes the warehouse dialog if it is open.
     */
    protected void resetCustomerInfo(){
        viewBinder().tvCustomerName.setText("");
        viewBinder().tvShopCode.setText("");
        viewBinder().tvQty.setText("");
        viewBinder().tvItemNo.setText("");
        viewBinder().tvColor.setText("");
        viewBinder().tvSize.setText("");
        viewBinder().tvStoreWarehouse.setText("");
        if(null != mCheckWarehouseDialog && mCheckWarehouseDialog.isShowing()){
            mCheckWarehouseDialog.dismiss();
        }
    }

    /**
     * Null info changes nothing. Otherwise the details are shown, then the customer is found by
     * customer_id and the order by order_sn, and the code count is updated through
     * updateScanCodeNum.
     */
    protected void showCustomerInfo(CheckScanBean info) {
        if (null!=info) {
            // Converts the scan result into a customer row; its fields fill the details area and,
            // for a new customer, the row itself is inserted.
            ScanUserParam checkScanBean = CheckHelper.scanOrderByList(info);
            viewBinder().tvCustomerName.setText(checkScanBean.customer_name);
            viewBinder().tvShopCode.setText(checkScanBean.shop_code);
            // Shows the order type text followed by its number and the count unit.
            viewBinder().tvQty.setText(String.format("%s%s件", checkScanBean.order_type_str,checkScanBean.order_type_num));
            viewBinder().tvItemNo.setText(checkScanBean.item_no);
            viewBinder().tvColor.setText(checkScanBean.color);
            viewBinder().tvSize.setText(checkScanBean.size);
            viewBinder().tvStoreWarehouse.setText(checkScanBean.order_warehouse);
            if(null != mCheckWarehouseDialog && mCheckWarehouseDialog.isShowing()){
                mCheckWarehouseDialog.dismiss();
            }
            ScanUserParam item = null;
            for (ScanUserParam u:mCustomerAdapter.getData()
                 ) {
                if(u.customer_id== checkScanBean.customer_id){
                    item = u;
                    break;
                }
            }
            //存在此客户
            if(null!=item){
                if(item.getOrder()!=null) {
                    ScanOrderParam orderNo = null;
                    for (ScanOrderParam o : item.getOrder()
                    ) {
                        if (TextUtils.equals(o.order_sn, info.order_id.order_sn)) {
                            orderNo = o;
                            break;
                        }
                    }
                    //存在此订单
                    if (null != orderNo) {
                        // The return value is ignored here because the order is already in the
                        // list; the code is updated in place.
                        updateScanCodeNum(orderNo, info, checkScanBean.order_type_str);
                    }
                    //不存在此订单
                    else {
                        // A new order is attached only when its first code was accepted, so a
                        // rejected scan leaves no empty order behind.
                        orderNo = new ScanOrderParam(info);
                        if(updateScanCodeNum(orderNo, info, checkScanBean.order_type_str)){
                            item.getOrder().add(orderNo);
                        }

                    }
                }
                // Moves the matched customer to the front; for example with data [A, B, C] and a
                // scan for C, index 2 is removed and reinserted at 0, giving [C, A, B].
                int index = mCustomerAdapter.getData().indexOf(item);
                List<ScanUserParam> data = mCustomerAdapter.getData();
                ScanUserParam remove = data.remove(index);
                data.add(0, remove);
                mCustomerAdapter.notifyDataSetChanged();

            }

            //不存在此客户
            else{
                // A new customer row is inserted at the top only when its first code is accepted.
                ScanOrderParam order = new ScanOrderParam(info);
                if (updateScanCodeNum(order, info, checkScanBean.order_type_str)){
                    checkScanBean.setOrder(order);
                    mCustomerAdapter.getData().add(0,checkScanBean);
                    mCustomerAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Returns true and raises scan_num by one when the code still has room, otherwise false. The
     * code is matched by system_code within this order, and a new code object is added to the
     * order only if accepted.
     */
    private boolean updateScanCodeNum(ScanOrderParam orderNo,CheckScanBean info,String type){
        boolean status = false;
        boolean isNew;
        ScanCodeParam code = null;
        for (ScanCodeParam c:orderNo.codes
        ) {
            if(TextUtils.equals(c.system_code, info.system_code)){
                code  = c;
                break;
            }
        }
        //已存在
        if(null!= code){
            isNew = false;
        }
        //添加一个
        else{
            code = new ScanCodeParam(info);
            isNew = true;
        }
        // Room exists while scan_num plus check_num is below origin_num; for example origin_num 3,
        // check_num 1, scan_num 1 gives 2 < 3, accepted, scan_num becomes 2, and the next scan
        // gives 3 < 3, rejected.
        if(code.scan_num+code.check_num<info.origin_num){
            status = true;
            code.scan_num+=1;
            showErrorTips(SoundEnum.PLEASE_KEEP_FACE_IN);
            if(isNew)orderNo.codes.add(code);
        }
        else{
            status = false;
            // On rejection, a toast shows the type, code and maximum, the repeat sound plays and
            // the warehouse dialog may open.
            XToastUtils.toast(String.format("%s货码(%s)最多扫 %s 件",type,info.system_code,info.origin_num));
            showErrorTips(SoundEnum.PLEASE_LOOK_AT_CAMERA);
            showBottomRepeatDialog(info,code);
        }
        return status;
    }
    /**
     * Opens the warehouse dialog only when the scan carries an order warehouse, and refreshes it
     * with the warehouse, the checked-plus-scanned count over total_num, and the order number.
     */
    private void showBottomRepeatDialog(CheckScanBean info, ScanCodeParam code){
        if(!StringUtils.isEmpty(info.order_warehouse)){
            if(!mCheckWarehouseDialog.isShowing()){
                mCheckWarehouseDialog.show();
            }

            // Example: check_num 2 and scan_num 1 with total_num 5 displays "3/5".
            int sum_num = code.check_num + code.scan_num ;
            mCheckWarehouseDialog.bingDate(info.order_warehouse,String.format("%s/%s",sum_num,info.total_num),info.order_id.order_sn);
        }


    }



    /**
     * Totals every customer, order and code, then asks for confirmation; an empty list only shows
     * a toast and returns.
     */
    private void submitDialog(){
        int totalScanNum = 0 ;
        int totalNum = 0;
        int totalCheckNum = 0;
        for (ScanUserParam u:mCustomerAdapter.getData()
             ) {
            for (ScanOrderParam o:u.order
                 ) {
                totalNum+=o.total_num;
                // totalCheckNum starts from each order's prior check count and then also gets
                // every new scan_num, while totalScanNum gets only the new scans.
                totalCheckNum+=o.total_check_num;
                for (ScanCodeParam c:o.codes
                     ) {
                    totalCheckNum+=c.scan_num;
                    totalScanNum+=c.scan_num;
                }
            }
        }

        AtomicInteger customerNum = new AtomicInteger();
        AtomicInteger checkNum = new AtomicInteger();
        AtomicInteger noCheckNum = new AtomicInteger();
        customerNum.set(mCustomerAdapter.getItemCount());
        checkNum.set(totalScanNum);
        // Remaining equals totalNum minus totalCheckNum; for example total_num 10, total_check_num
        // 4 and codes scanned 2 and 1 give 3 checked this time and 3 remaining.
        noCheckNum.set(totalNum - totalCheckNum);
        if(customerNum.get()==0){
            XToastUtils.toast("请先扫码");
            return;
        }
        String customer_name = "";
        // With one customer, the first row's name is shown, otherwise the customer count followed
        // by the count unit; both are colored by scan type.
        customer_name = mCustomerAdapter.getData().get(0).customer_name;
        final String sb = customerNum.get() == 1 ? "<font color=\"" + (CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0 ? "#FF6F00" : "#5F97F1") + "\">" + customer_name + "</font>" : "<font color=\"" + (CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0 ? "#FF6F00" : "#5F97F1") + "\">" + customerNum + "</font>个";

        String formatCheckNum = String.format("<font color=\"" + (CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0?"#FF6F00":"#5F97F1") + "\">%s</font>", checkNum);
        String formatNoCheckNum = String.format("<font color=\"" + (CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0?"#FF6F00":"#5F97F1") + "\">%s</font>", noCheckNum);
        // The HTML font tags carry the scan-type color and are rendered by Html.fromHtml in the
        // dialog content.
        String msg = CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0 ?
                String.format("客户%s，本次共核对%s件，剩%s件<br/>未核对，是否提交",sb,formatCheckNum,formatNoCheckNum) :
                String.format("客户%s，本次共核对%s件，剩%s件<br/>未核对，是否提交",sb,formatCheckNum,formatNoCheckNum) ;
        int color = AppHelper.getCheckBackgroundRes(CheckActivity.TAB.INSTANCE.getSCANTYPE());
        new CustomDialog.Builder(CheckScanActivityNew.this)
                .title("核对结果")
                .content(Html.fromHtml(msg))
                .positiveBgColor(color)
                .positiveText("提交")
                .negativeText("不提交")
                .onNegative((_dialog, which) -> _dialog.dismiss())

                .onPositive((_dialog, which) -> {
                    _dialog.dismiss();
                    // Submission itself is left to the presenter, which owns the adapter data.
                    mPresenter.submitUserCode();
                })
                .onChange(new CustomDialog.SingleChangeCallback(){
                    @Override
                    public void onStart(){
                        // Scanning pauses while the dialog is up, so a camera or scanner read
                        // cannot change the totals being confirmed.
                        isScanning = false;
                    }
                    @Override
                    public void onClose(){
                        isScanning = true;
                    }

                }).show();


    }

    /**
     * Shared Bluetooth scanner API obtained in onCreate; onResume and onDestroy rebind or clear
     * its callbacks.
     */
    private FscBleCentralApi sFscBleApi = null;
    /**
     * Gate checked by both the camera result path and the Bluetooth packet path before a code goes
     * to the presenter.
     */
    private boolean isScanning = true;

    /**
     * Called from onCreate, after a permission grant and after a scanner disconnect; replace swaps
     * any existing fragment in the container instead of stacking another one.
     */
    protected void initCaptureFragment() {

        // Layout color follows the scan type, orange for 0 and blue otherwise.
        CaptureFragmentNew captureFragment = CaptureFragmentNew.newInstance(CheckActivity.TAB.INSTANCE.getSCANTYPE() == 0?R.layout.basic_custom_camera_orange:R.layout.basic_custom_camera_blue);

        captureFragment.setAnalyzeCallback(mPresenter.getAnalyzeCallback());
        captureFragment.setCameraInitCallBack(mPresenter.getCameraInitCallBack());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    /**
     * 处理扫描结果
     */
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
        // Logs every result, but forwards it only while isScanning is true.
        UILog.d("handleAnalyzeSuccess -> result:" + result);

        if(isScanning){
            mPresenter.getCodeInfo(result);
        }
    }

    /**
     * Returns result type 2 with empty data as RESULT_OK and closes the screen.
     */
    protected void handleAnalyzeFailed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 2);
        bundle.putString("result_data", "");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示提示信息
     */
    public static AlertDialog showNoPermissionTip(Activity activity, final DialogInterface.OnClickListener listener) {
        // Shows a permission dialog whose only button runs the given listener.
        return new AlertDialog.Builder(activity)
                .setTitle(2131820891)
                .setMessage(2131820890)
                .setPositiveButton(2131820892, listener)
                .show();
    }

    /**
     * 显示提示信息
     */
    public static AlertDialog showNoPermissionTip(Activity activity) {
        // The default button closes the calling activity.
        return showNoPermissionTip(activity, (dialog, which) -> activity.finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS) {
            // Only the first entry is checked because a single permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCaptureFragment();
            } else {
                // A denial shows the tip, and its button closes the screen.
                handleRequestPermissionDeny();
            }
        }
    }

    protected void handleRequestPermissionDeny() {
        showNoPermissionTip(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so this activity does no key
        // handling of its own here; leaving goes through the on-screen back button and finishPage.
        return false;
    }

    private void finishPage(){


        // An empty list closes at once; otherwise a non-cancelable dialog must confirm that the
        // unsubmitted results will be dropped.
        if(mCustomerAdapter.getItemCount()==0){
            finish();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.title("核查未结束")
                .content("本次核对并未结束,返回将清空\n核对结果,是否继续返回")
                .positiveText("返回")
                .negativeText("取消")
                .setCancel(false)
                .onNegative((_dialog, which) -> _dialog.dismiss())

                .onPositive((_dialog, which) -> {

                    _dialog.dismiss();
                    finish();
                }).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the user reconnects a scanner, for example from the device screen, the callbacks
        // are rebound here and the disconnect dialog is closed.
        if(null != sFscBleApi && sFscBleApi.isConnected() && null!= tips){
            sFscBleApi.setCallbacks(fscBleCallbacks);
            tips.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != sFscBleApi) {
            // Detaches callbacks from the shared scanner API so packets no longer reach this
            // destroyed activity.
            sFscBleApi.setCallbacks(null);
        }
    }

    /**
     * Plays the given sound slot through a new helper created on each call; it serves both
     * accepted and rejected scans.
     */
    protected void showErrorTips(SoundEnum soundEnum) {
        soundPoolHelper = new SoundPoolHelper(this);
        soundPoolHelper.playSound(soundEnum);
    }

    private final FscBleCentralCallbacksImp fscBleCallbacks = new FscBleCentralCallbacksImp() {
        @Override
        public void packetReceived(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristic, String address, String data, byte[] value, String exData) {
            // Scanner callbacks arrive off the main thread, so the code is posted to the UI thread
            // before isScanning is read and the presenter is called.
            CheckScanActivityNew.this.runOnUiThread(() -> {
                if(isScanning){
                    // The trimmed address argument is what gets sent to the presenter as the
                    // scanned code.
                    mPresenter.getCodeInfo(address.trim());
                }

            });
        }

        @Override
        public void blePeripheralDisonnected(BluetoothGatt gatt, BluetoothDevice device) {
            // On disconnect, a non-cancelable dialog is kept in tips so that onResume can close it
            // once the scanner reconnects.
            runOnUiThread(() -> tips = new CustomDialog.Builder(CheckScanActivityNew.this)
                    .title("注意")
                    .content("当前外接扫码枪设备断开连接，\n\n是否重新连接")
                    .positiveText("确定")
                    .negativeText("取消")
                    .setCancel(false)
                    .onNegative((_dialog, which) -> {
                        _dialog.dismiss();
                        // Declining a reconnect shows the viewfinder again and falls back to the
                        // camera fragment.
                        viewBinder().viewfinderView.setVisibility(View.VISIBLE);
                        initCaptureFragment();

                    })
                    .onPositive((_dialog, which) -> {
                        // Opening the device screen leaves this dialog up; onResume dismisses it
                        // only if the scanner is connected on return.
                        ActivityUtils.startActivity(DeviceActivity.class);
                    }).show());
        }
    };

}
