/*
 * Lets the user pick one take label and one return label for a list of SKUs, then submits them as
 * a pick-mark request. isTake and isReturn must be set before the dialog is created. They decide
 * which sections show, whether their tag adapters exist and which fetched label lists are used.
 * onCreate fetches both label lists. onMarkConfirm sorts each SKU by order_type into take or
 * return entries carrying the chosen label id, checks them, sends the request and reports the
 * result to the listener. setData must supply the SKUs before confirm.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.databinding.OrderDialogMarkBinding;
import com.obsalia.repobase.rx.response.EmptyEntity;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repobean.bean.param.MarkParam;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderMarkDialog extends BaseDialog {
    private OrderDialogMarkBinding binding;
    private BaseTagAdapter<OrderLabel, TextView> mTakeTagAdapter;
    private BaseTagAdapter<OrderLabel, TextView> mReturnTagAdapter;
    /**
     * Chosen labels. Each is null until a tag is picked, and null again after it is deselected.
     */
    private OrderLabel takeLabel = null;
    private OrderLabel returnLabel = null;
    private OnMarkListener mListener;
    /**
     * Null until setData runs. onMarkConfirm loops over it.
     */
    private List<SkusBean> data = null;

    /**
     * Read only in onCreate, so changing them afterwards does not change the layout.
     */
    public boolean isTake = false;
    public boolean isReturn = false;

    public OrderMarkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogMarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Three fifths of the screen height, pinned to the bottom by setDialogSize.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);

        binding.itemClose.setOnClickListener(v -> {
            dismiss();
        });

        if (!isTake) {
            binding.ltTake.setVisibility(View.GONE);
        } else {
            binding.ltTake.setVisibility(View.VISIBLE);
            mTakeTagAdapter = getTagAdapter();
            binding.ftgFailurereason01.setAdapter(mTakeTagAdapter);
            binding.ftgFailurereason01.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);//设置单一选择
            binding.ftgFailurereason01.setOnTagSelectListener((parent, position, selectedList) -> {
                // In single-check mode an empty selectedList means the tapped tag was just
                // deselected, so the label is cleared. Otherwise the label at the tapped position
                // is kept.
                takeLabel = selectedList.isEmpty() ? null : mTakeTagAdapter.getItem(position);
            });
        }

        if (!isReturn) {
            binding.ltReturn.setVisibility(View.GONE);
        } else {
            binding.ltReturn.setVisibility(View.VISIBLE);
            mReturnTagAdapter = getTagAdapter();
            binding.ftgFailurereason02.setAdapter(mReturnTagAdapter);
            binding.ftgFailurereason02.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);//设置单一选择
            binding.ftgFailurereason02.setOnTagSelectListener((parent, position, selectedList) -> {
                returnLabel = selectedList.isEmpty() ? null : mReturnTagAdapter.getItem(position);
            });
        }
        binding.itemBtn2.setOnClickListener(v -> {
            onMarkConfirm();
        });

        // Both requests go out every time. Answers for a hidden section are ignored.
        getFailurereasonList();
    }

    public void setData(List<SkusBean> data) {
        this.data = data;
    }

    public void getFailurereasonList() {
        //获取拿货标签
        DataRepositoryManager.Companion.getInstance().getHttpRepository().orderFailurereasonList(0, new ResponseFlowable<List<OrderLabel>>() {
            @Override
            public void onSuccess(List<OrderLabel> data) {
                // The isTake check also keeps the code from touching mTakeTagAdapter, which stays
                // null when the section is hidden. A null or empty answer adds nothing.
                if (isTake && null != data && data.size() > 0) {
                    mTakeTagAdapter.addTags(data);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                // A null message shows as the text "null" rather than throwing.
                XToastUtils.toast("" + e.getMessage());
            }
        });

        //获取退货标签
        DataRepositoryManager.Companion.getInstance().getHttpRepository().orderFailurereasonList(1, new ResponseFlowable<List<OrderLabel>>() {
            @Override
            public void onSuccess(List<OrderLabel> data) {
                if (isReturn && null != data && data.size() > 0) {
                    mReturnTagAdapter.addTags(data);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                XToastUtils.toast("" + e.getMessage());
            }
        });
    }

    /**
     * Each tag inflates order_item_tag and shows the label name in tv_tag.
     */
    private BaseTagAdapter<OrderLabel, TextView> getTagAdapter() {
        return new BaseTagAdapter<OrderLabel, TextView>(getContext()) {
            @Override
            protected TextView newViewHolder(View view) {
                return view.findViewById(R.id.tv_tag);
            }

            @Override
            protected void convert(TextView holder, OrderLabel data, int position) {
                holder.setText(data.name);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_tag;
            }
        };
    }

    @Override
    public BaseDialog setDialogSize(int width, int height) {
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

    public void onMarkConfirm() {
        UILog.d("拿货标签--" + takeLabel);
        UILog.d("退货标签--" + returnLabel);
        MarkParam params = new MarkParam();
        List<MarkParam.PickBean> takeParams = new ArrayList<>();
        List<MarkParam.PickBean> returnParams = new ArrayList<>();
        // order_type 0 goes to take and any other value to return. A SKU is added only when its
        // group's label is chosen. For example, with types 0, 0, 1, a take label with id 4 and no
        // return label, takeParams gets two entries holding "4" and returnParams stays empty.
        for (SkusBean skusBean : data) {
            MarkParam.PickBean pickBean = new MarkParam.PickBean(skusBean.order_detail_ids);
            if (skusBean.order_type == 0) {
                if (takeLabel != null) {
                    pickBean.setFailure_reason_id(Integer.toString(takeLabel.id));
                    takeParams.add(pickBean);
                }
            } else {
                if (returnLabel != null) {
                    pickBean.setFailure_reason_id(Integer.toString(returnLabel.id));
                    returnParams.add(pickBean);
                }
            }
        }

        // Each shown section needs at least one entry. With the example above and isReturn set,
        // the return check shows a toast and stops, and the dialog stays open.
        if (isTake) {
            if (takeParams.size() == 0) {
                XToastUtils.toast("请选择拿货标记");
                return;
            }
        }
        if (isReturn) {
            if (returnParams.size() == 0) {
                XToastUtils.toast("请选择退货标记");
                return;
            }
        }
        // Covers the case where neither section is shown, or the chosen labels match no SKU.
        if (takeParams.size() + returnParams.size() == 0) {
            XToastUtils.toast("设置标记商品不存在");
            return;
        }

        // Only non-empty lists are set, so a group without entries leaves that field of the
        // request unset.
        if (takeParams.size() > 0) {
            params.setSale_pick(takeParams);
        }
        if (returnParams.size() > 0) {
            params.setReturn_pick(returnParams);
        }

        //对标记数据接口请求
        DataRepositoryManager.Companion.getInstance().getHttpRepository().pickOrdersCreate(params, new ResponseFlowable<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity data) {
                XToastUtils.toast("已标记");
                if (null != mListener) {
                    mListener.onMarkResult(true);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                XToastUtils.toast("" + e.getMessage());
                if (null != mListener) {
                    mListener.onMarkResult(false);
                }
            }
        });
        // Dismisses as soon as the request is sent. The listener is still called when the answer
        // arrives.
        dismiss();
    }


    public void setMarkListener(OnMarkListener listener) {
        mListener = listener;
    }

    public interface OnMarkListener {
        /**
         * true after a successful request, false after an error.
         */
        void onMarkResult(Boolean success);
    }
}
