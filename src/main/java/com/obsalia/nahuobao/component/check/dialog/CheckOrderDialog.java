/*
 * Dialog that lists one customer's orders, each row showing the order number and scanned/total
 * quantity. The list is fixed in the constructor, and onCreate uses it both for the title and as
 * the adapter's data. The close label dismisses the dialog.
 */
package com.obsalia.nahuobao.component.check.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.CheckDialogCustomerBinding;
import com.obsalia.repobean.bean.checkScan.ScanCodeParam;
import com.obsalia.repobean.bean.checkScan.ScanOrderParam;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.List;

public class CheckOrderDialog extends BaseDialog {
    private CheckDialogCustomerBinding binding;
    /**
     * The list passed at construction. Its first element supplies the title, so all entries are
     * expected to belong to one customer.
     */
    private List<ScanOrderParam> mDate;
    private BaseRecyclerAdapter<ScanOrderParam> mAdapter;

    public CheckOrderDialog(@NonNull Context context, List<ScanOrderParam> date) {
        super(context);
        mDate = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckDialogCustomerBinding.inflate(getLayoutInflater());
        binding.tvClose.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(binding.getRoot());

        // A null or empty list leaves the layout's default title.
        if (mDate != null && mDate.size() > 0)
            binding.tvDialogTitle.setText(mDate.get(0).customer_name);
        WidgetUtils.initRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(getAdapter());
    }

    private BaseRecyclerAdapter<ScanOrderParam> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<ScanOrderParam>(mDate) {
                @Override
                protected void bindData(@NonNull RecyclerViewHolder holder, int position, ScanOrderParam item) {
                    // Scanned count is the already-checked number plus each code's scan_num. For
                    // example, total_check_num 4 with codes scanning 1 and 2, and total_num 10,
                    // shows "7/10".
                    int scanNum = item.total_check_num;

                    for (ScanCodeParam codeParam : item.codes) {
                        scanNum += codeParam.scan_num;
                    }

                    holder.text(R.id.tv_customer_name, item.order_sn);
                    holder.text(R.id.tv_customer_num, String.format("%s/%s", scanNum, item.total_num));
                    // The row layout is used with fixed dark text, and resource 0 is passed for
                    // the arrow image.
                    holder.textColorId(R.id.tv_customer_name, R.color.color_333333);
                    holder.textColorId(R.id.tv_customer_num, R.color.color_333333);
                    holder.image(R.id.iv_arrow, 0);
                }

                @Override
                protected int getItemLayoutId(int viewType) {
                    return R.layout.check_item_customer;
                }
            };
        }
        return mAdapter;
    }
}
