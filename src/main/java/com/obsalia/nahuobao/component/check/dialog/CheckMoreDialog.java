/*
 * Shows a list of customers in a dialog, where each row sums that customer's orders into a total
 * quantity, a scanned quantity and the remainder. The adapter is built in onCreate, which Android
 * runs on the first show. setDateSourceAndShow shows the dialog only for a non-empty list, and
 * otherwise shows a toast. It then refreshes the adapter only if it exists. A click listener can
 * only be attached once the adapter exists, so it must be set after the dialog has been shown at
 * least once.
 */
package com.obsalia.nahuobao.component.check.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.CheckDialogMoreBinding;
import com.obsalia.repobean.bean.checkScan.ScanCodeParam;
import com.obsalia.repobean.bean.checkScan.ScanOrderParam;
import com.obsalia.repobean.bean.checkScan.ScanUserParam;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.List;

public class CheckMoreDialog extends BaseDialog {
    private CheckDialogMoreBinding binding;
    /**
     * Stays null until onCreate calls getAdapter, so calls that go through it before the first
     * show do nothing.
     */
    private BaseRecyclerAdapter<ScanUserParam> mAdapter;

    public CheckMoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckDialogMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WidgetUtils.initRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(getAdapter());
    }

    private BaseRecyclerAdapter<ScanUserParam> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<ScanUserParam>() {
                @Override
                protected void bindData(@NonNull RecyclerViewHolder holder, int position, ScanUserParam item) {
                    // Example: orders A (total_num 10, total_check_num 3, code scan_num 2 and 1)
                    // and B (total_num 5, total_check_num 0, no codes) give total 15, scanned
                    // 3+2+1 = 6 and remaining 9.
                    int total = 0;
                    int scan = 0;
                    // An empty order list, or orders with no codes, add nothing, so such a row
                    // shows 0, 0, 0.
                    for (ScanOrderParam orderParam : item.order) {
                        total += orderParam.total_num;
                        scan += orderParam.total_check_num;
                        for (ScanCodeParam codeParam : orderParam.codes) {
                            scan += codeParam.scan_num;
                        }
                    }

                    holder.text(R.id.tv_customer_name, String.format("%s", item.customer_name));
                    holder.text(R.id.tv_01, String.format("%s", total));
                    holder.text(R.id.tv_02, String.format("%s", scan));
                    holder.text(R.id.tv_03, String.format("%s", total - scan));
                }

                @Override
                protected int getItemLayoutId(int viewType) {
                    return R.layout.check_item_customer2;
                }
            };
        }
        return mAdapter;
    }

    public void setDateSourceAndShow(List<ScanUserParam> source) {
        if (source.size() > 0) {
            // On the first show this triggers onCreate, which creates mAdapter, so the refresh
            // below can then run.
            super.show();
        } else
            XToastUtils.toast("暂无数据");
        // If the list is empty and the dialog was never shown, there is no adapter and the data is
        // dropped. If the dialog was shown before, the rows are cleared with the empty list.
        if (mAdapter != null)
            mAdapter.refresh(source);
    }

    /**
     * Silently ignored before the first show, because the adapter is not created yet.
     */
    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<ScanUserParam> listener) {
        if (mAdapter != null)
            mAdapter.setOnItemClickListener(listener);
    }
}
