/*
 * A bottom-anchored filter dialog for warehouse positions. The constructor's type decides which
 * input rows are hidden and which status tags are offered. onCreate runs a fixed order: it
 * inflates the binding, sizes the window, builds the tag adapter and its tags, then wires the
 * buttons. Tag selections are collected into tagIds, and customer ids come from a lazily created
 * OrderCustomerDialog. Confirm passes these, with the text fields, to
 * OnScreenListener.onScreenConfirm. Reset calls onScreenReset, and both buttons dismiss.
 */
package com.obsalia.nahuobao.component.stash;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.listener.IBaseListener;
import com.obsalia.nahuobao.databinding.StashDialogScreenPositionBinding;
import com.obsalia.nahuobao.main.order.dialog.OrderCustomerDialog;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**.
 * Description: 搜索
 */
public class StashPositionDialog extends BaseDialog implements IBaseListener {

    /**
     * Rebuilt from the whole selection on every change and passed to onScreenConfirm as this same
     * instance, not a copy; it persists across shows of the same dialog.
     */
    private final Set<Integer> tagIds = new HashSet<>();
    private BaseTagAdapter<OrderLabel, TextView> mTagAdapter;
    private OnScreenListener mListener;
    private StashDialogScreenPositionBinding binding;
    /**
     * Only 1, 2 and 3 are handled in updateBindView; any other value shows every field and offers
     * no tags.
     */
    private int mWarehouseType = 0;    // 仓库类型
    private OrderCustomerDialog mOrderCustomerDialog;

    public StashPositionDialog(Context context, int type) {
        super(context);
        // Stored before onCreate runs, since updateBindView reads it while the dialog is first
        // built.
        this.mWarehouseType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step uses binding, so the inflate must stay first.
        binding = StashDialogScreenPositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initParam();
        initData();
        initViewObservable();
    }

    @Override
    public void initParam() {
        // Full width by four fifths of screen height; multiplication comes first, so a 2000 px
        // screen gives 8000 / 5 = 1600.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);
    }

    @Override
    public void initData() {
        // The adapter must exist before updateBindView adds tags to it.
        mTagAdapter = getTagAdapter();
        binding.ftgFailurereason.setAdapter(mTagAdapter);
        binding.ftgFailurereason.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        binding.ftgFailurereason.setOnTagSelectListener((parent, position, selectedList) -> {
            // Clearing then refilling mirrors the current selection; for type 1, selecting
            // positions 0 and 2 gives ids {2, 4}.
            tagIds.clear();
            for (int i : selectedList) {
                tagIds.add(mTagAdapter.getItem(i).id);
            }
        });
        updateBindView();
    }

    @Override
    public void initViewObservable() {
        // 关闭
        binding.itemClose.setOnClickListener(v -> dismiss());


        // 客户
        binding.item01Tx.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Created on the first tap and then reused, so earlier customer picks survive reopening;
        // its callback writes the chosen text into item01Tx.
        binding.item01Tx.setOnClickListener(v -> {
            if (mOrderCustomerDialog == null) {
                mOrderCustomerDialog = new OrderCustomerDialog(getContext());
                mOrderCustomerDialog.setCustomerListener(s -> binding.item01Tx.setText(s));
            }
            mOrderCustomerDialog.show();
        });

        // 确认
        binding.itemBtn2.setOnClickListener(v -> {
            // Without a listener, confirm only dismisses.
            if (mListener != null) {
                Set<Integer> customer = new HashSet<>();

                // If the customer dialog was never opened, an empty customer set is sent, as
                // happens when types 2 and 3 hide that row.
                if (mOrderCustomerDialog != null) {
                    customer.addAll(mOrderCustomerDialog.getCustomerIds());
                }

                String houseName = binding.etHouse02.getText().toString();  // 仓库名称
                String tierName = binding.etTierName.getText().toString(); // 货架名称
                String numName = binding.etNumName.getText().toString();   // 仓位名称
                String orderSn = binding.etOrderSn05.getText().toString(); // 订单编号
                // Fields hidden by updateBindView are still read and sent with whatever text they
                // hold.
                String backSn = binding.etBackSn06.getText().toString();
                // 回调点击事件
                UILog.d("客户--" + customer);
                UILog.d("货架名称--" + tierName);
                UILog.d("仓位名称--" + numName);
                UILog.d("订单编号--" + orderSn);
                mListener.onScreenConfirm(customer, tagIds, houseName, tierName, numName, orderSn, backSn);
            }
            dismiss();
        });

        // 重置
        binding.itemBtn1.setOnClickListener(v -> {
            // Reset only notifies the listener; the selected tags, tagIds and field texts are left
            // as they were.
            if (mListener != null) {
                mListener.onScreenReset();
            }
            dismiss();
        });
    }

    @Override
    public BaseDialog setDialogSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams winAttr = window.getAttributes();
            winAttr.width = width;
            winAttr.height = height;
            winAttr.gravity = Gravity.BOTTOM;        //设置底部显示
            window.setAttributes(winAttr);
        }
        return this;
    }

    private void updateBindView() {
        List<OrderLabel> labelList = new ArrayList<>();

        // Type 1 hides house and return-number rows, type 2 hides customer and return-number rows,
        // and type 3 hides customer and order-number rows. Tags 2 and 3 are common to all three
        // types.
        if (mWarehouseType == 1) {
            binding.tvTitle02.setVisibility(View.GONE);
            binding.etHouse02.setVisibility(View.GONE);
            binding.tvTitle06.setVisibility(View.GONE);
            binding.etBackSn06.setVisibility(View.GONE);

            labelList.add(new OrderLabel(2, "空仓"));
            labelList.add(new OrderLabel(3, "已存货"));
            labelList.add(new OrderLabel(4, "未配齐"));
            labelList.add(new OrderLabel(5, "已配齐"));
            labelList.add(new OrderLabel(6, "已超时"));
            mTagAdapter.addTags(labelList);
        } else if (mWarehouseType == 2) {
            binding.tvTitle01.setVisibility(View.GONE);
            binding.item01Tx.setVisibility(View.GONE);
            binding.tvTitle06.setVisibility(View.GONE);
            binding.etBackSn06.setVisibility(View.GONE);

            labelList.add(new OrderLabel(2, "空仓"));
            labelList.add(new OrderLabel(3, "已存货"));
            labelList.add(new OrderLabel(6, "存放超时(2天)"));
            mTagAdapter.addTags(labelList);
        } else if (mWarehouseType == 3) {
            binding.tvTitle01.setVisibility(View.GONE);
            binding.item01Tx.setVisibility(View.GONE);
            binding.tvTitle05.setVisibility(View.GONE);
            binding.etOrderSn05.setVisibility(View.GONE);

            labelList.add(new OrderLabel(2, "空仓"));
            labelList.add(new OrderLabel(3, "已存货"));
            labelList.add(new OrderLabel(6, "存放超时(30天)"));
            mTagAdapter.addTags(labelList);
        }
    }

    /**
     * Each tag is inflated from order_item_tag, and its tv_tag shows the label's name.
     */
    private BaseTagAdapter<OrderLabel, TextView> getTagAdapter() {
        return new BaseTagAdapter<OrderLabel, TextView>(getContext()) {
            @Override
            protected TextView newViewHolder(View view) {
                return view.findViewById(R.id.tv_tag);
            }

            @Override
            protected void convert(TextView viewHolder, OrderLabel label, int position) {
                viewHolder.setText(label.name);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_tag;
            }
        };
    }


    /**
     * Should be set before the user taps confirm or reset, or those taps only dismiss.
     */
    public void setScreenListener(OnScreenListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks receive ids, not labels: customer ids from OrderCustomerDialog and status ids from
     * the OrderLabel entries chosen in updateBindView.
     */
    public interface OnScreenListener {
        /**.
         * 点击“重置”
         */
        void onScreenReset();

        /**. 搜索
         */
        void onScreenConfirm(Set<Integer> customer, Set<Integer> tagIds, String houseName, String tierName, String numName, String orderSn, String backSn);
    }

}
