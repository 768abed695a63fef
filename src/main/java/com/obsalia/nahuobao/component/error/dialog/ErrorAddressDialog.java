/*
 * Bottom dialog for picking a market, then a floor, then optionally a door, and returning the
 * chosen ids and names to a listener. onCreate builds the view and the wheel picker, then
 * getMarketsList fetches every page of markets before addData turns them into the three parallel
 * lists the wheels show. The wheel callback stores the three selected indexes in fields, and the
 * submit button reads the lists at those indexes. A listener must be set with setMarketListener
 * before the user submits, or submitting does nothing.
 */
package com.obsalia.nahuobao.component.error.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.basic.dialog.MyWheelOptions;
import com.obsalia.nahuobao.databinding.ErrorDialogAddressBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.PageModel;
import com.obsalia.repobean.bean.market.DoorBean;
import com.obsalia.repobean.bean.market.FloorBean;
import com.obsalia.repobean.bean.market.MarketBean;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class ErrorAddressDialog extends BaseDialog {

    private ErrorDialogAddressBinding binding;
    private OnMarketListener mListener;
    private MyWheelOptions wheelOptions;
    MiniLoadingDialog mLoadingDialog;
    /**
     * When level is 3 the door wheel is visible and addData gives the picker the door lists; any
     * other value hides that wheel and passes no third list.
     */
    private int level = 3;
    /**
     * The three lists run in parallel: options2Items.get(i) holds the floors of
     * options1Items.get(i), and options3Items.get(i).get(j) holds the doors of floor j of that
     * market.
     */
    private List<MarketBean> options1Items = new ArrayList<>();//一级
    private List<List<FloorBean>> options2Items = new ArrayList<>();//二级
    private List<List<List<DoorBean>>> options3Items = new ArrayList<>();//三级

    /**
     * Indexes last reported by the wheel listener; they stay 0 until the user scrolls a wheel.
     */
    private int options1;//当前位置
    private int options2;//当前位置
    private int options3;//当前位置

    public ErrorAddressDialog(@NonNull Context context, int level) {
        super(context);
        this.level = level;//市场，市场-楼层，市场-楼层-门牌号
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ErrorDialogAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and two fifths of the screen height, e.g. a 2000 pixel screen gives an 800
        // pixel tall dialog, anchored to the bottom by the setDialogSize override below.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()*2/5);

        binding.options3.setVisibility(level==3?View.VISIBLE:View.GONE);

        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            // With no markets loaded there is nothing to confirm.
            if (mListener!=null && options1Items.size()>0){
                // A level with nothing to read keeps id 0 and name "", so the listener always gets
                // two arrays of length 3.
                int ids[] = new int[3];
                String names[] = new String[3];for (int i=0;i<names.length;i++)names[i]="";
                // If the lists are out of step, a get can throw. The catch keeps whatever was
                // filled before the failure, and the listener still runs.
                try {
                    if (options1Items.size()>0){
                        ids[0] = options1Items.get(options1).id;
                        names[0] = options1Items.get(options1).getName();
                    }
                    if (options2Items.get(options1).size()>0){
                        ids[1] = options2Items.get(options1).get(options2).id;
                        names[1] = options2Items.get(options1).get(options2).getName();
                    }
                    // The door step runs only for level 3, and only when the selected market has
                    // floors and the selected floor has doors.
                    if (level==3&&options3Items.get(options1).size()>0&&options3Items.get(options1).get(options2).size() >0){
                        ids[2] = options3Items.get(options1).get(options2).get(options3).id;
                        names[2] = options3Items.get(options1).get(options2).get(options3).getName();
                    }
                }catch (Exception e){
                    UILog.d("出错了！！！");
                }
                UILog.d("onOptionsSelectChanged=>"+ids[0]+"--"+ids[1]+"--"+ids[2]);

                mListener.onMarketConfirm(ids, names);
                dismiss();
            }
        });
        initPickerView();
        getMarketsList();
    }

    private void initPickerView() {

        wheelOptions = new MyWheelOptions(binding.optionsPicker);
        // The listener is set before addData calls setPicker, so the index fields follow every
        // wheel move from the start.
        wheelOptions.setOptionsSelectChangeListener((options1, option2, options3) -> {
            this.options1 = options1;
            this.options2 = option2;
            this.options3 = options3;
        });


        wheelOptions.setTextContentSize(18);
        wheelOptions.setLabels("", "", "");
        wheelOptions.setCyclic(false, false, false);
        //set divider color
        wheelOptions.setDividerColor(0xffd5d5d5);
        //divider type
        wheelOptions.setDividerType(WheelView.DividerType.FILL);
        //line spacing multiplier
        wheelOptions.setLineSpacingMultiplier(1.6f);
        //set text color
        wheelOptions.setTextColorOut(0xffa8a8a8);
        wheelOptions.setTextColorCenter(0xff2a2a2a);

        //center label
        wheelOptions.isCenterLabel(false);

    }

    /**
     * Page counter; it is raised before each request, so the first request asks for page 1.
     */
    private int marketPage = 0;
    /**
     * Collects markets across all pages and is handed to addData once the last page has arrived.
     */
    List<MarketBean> listData = new ArrayList<>();
    /**
     * Requests one page and, while last_page is greater than the page just fetched, calls itself
     * for the next one; e.g. with last_page 3 it fetches pages 1, 2 and 3, then builds the picker
     * from all of them and hides the loading dialog.
     */
    public void getMarketsList(){
        marketPage ++;
        mLoadingDialog().show();

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(marketPage));
        DataRepositoryManager.Companion.getInstance().getHttpRepository().marketsListPageSize(map, new ResponseFlowable<PageModel<List<MarketBean>>>() {

            @Override
            public void onSuccess(PageModel<List<MarketBean>> data) {
                if (data!=null){
                    if (data.data!=null&&data.data.size()>0) listData.addAll(data.data);
                    if (data.last_page>marketPage) getMarketsList();
                    else {
                        addData(listData);
                        // The field is already set here because getMarketsList called
                        // mLoadingDialog() before sending the request.
                        mLoadingDialog.dismiss();
                    }
                }
            }
            @Override
            public void onError(ResponseThrowable throwable) {
                XToastUtils.toast(throwable.getMessage()+"");
                mLoadingDialog.dismiss();
            }
        });
    }
    /**
     * Appends the markets, then walks every entry of options1Items, copying each market's floors
     * and each floor's shops into new lists. With null data it adds one empty floor list and one
     * list holding a single empty door list, while options1Items stays empty, so submit still does
     * nothing.
     */
    void addData(List<MarketBean> data){
        if (data!=null){
            options1Items.addAll(data);
            for (MarketBean marketBean:options1Items) {
                List<FloorBean> floors = new ArrayList<>(marketBean.getFloors());
                this.options2Items.add(floors);

                List<List<DoorBean>> lists = new ArrayList<>();
                for (FloorBean floorBean:marketBean.getFloors()){
                    lists.add(new ArrayList<>(floorBean.getShops()));
                }
                this.options3Items.add(lists);
            }
        }else{
            List<FloorBean> floors = new ArrayList<>();
            this.options2Items.add(floors);

            List<List<DoorBean>> lists = new ArrayList<>();
            lists.add(new ArrayList<>());
            this.options3Items.add(lists);
        }
        if (level==3){
            wheelOptions.setPicker(options1Items, options2Items, options3Items);
        }else{
            wheelOptions.setPicker(options1Items, options2Items, null);
        }
    }


    @Override
    public BaseDialog setDialogSize(int width, int height) {
        // Besides setting width and height, pins the window to the bottom of the screen; if there
        // is no window yet, nothing changes and the dialog is returned as is.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = height;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        return this;
    }
    /**
     * Creates the loading dialog on first use and reuses that instance afterwards.
     */
    public MiniLoadingDialog mLoadingDialog() {
        if (mLoadingDialog == null)
            mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        return mLoadingDialog;
    }

    public void setMarketListener(OnMarketListener marketListener) {
        this.mListener = marketListener;
    }

    /**
     * Both arrays have length 3 and are ordered market, floor, door.
     */
    public interface OnMarketListener {
        void onMarketConfirm(int ids[], String names[]);
    }

}
