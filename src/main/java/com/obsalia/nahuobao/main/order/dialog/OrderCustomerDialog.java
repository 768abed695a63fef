/*
 * Shows a paged customer list fetched from the HTTP repository in a dialog anchored to the bottom
 * of the screen. The user can tick several customers, and the ticked names go to a listener on
 * confirm. Typing in the search box empties the list and asks for page one filtered by the text,
 * while pull-to-refresh and load-more call getCustomerList with true or false. Ticks live in
 * customerIds and customerNames, outside the adapter, and reLoadData puts them back on each
 * fetched page by id, so choices survive searches and reloads.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.dbvips.lib.tools.PageUtil;
import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.databinding.OrderDialogCustomerListBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.customer.CustomerBean;
import com.obsalia.repobean.bean.customer.CustomerListBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class OrderCustomerDialog extends BaseDialog {

    private OrderDialogCustomerListBinding binding;
    private BaseRecyclerAdapter<CustomerBean> mAdapter;
    private OnCustomerListener mListener;
    /**
     * Current search text, null until the first edit. Each request captures it so that its answer
     * can be matched against the text still in the box.
     */
    String search_name = null;

    /**
     * Ids of ticked customers. reLoadData matches fetched rows against them to restore ticks.
     */
    private final Set<Integer> customerIds = new HashSet<>();
    /**
     * Ticked names, keyed by name. Two ticked customers with the same name make one entry, and
     * unticking either one removes that name while the other id stays.
     */
    private final Set<String> customerNames = new HashSet<>();

    /**
     * Pager for getCustomerList. A refresh resets it, a load-more advances it, a success records
     * it and a failure rolls it back.
     */
    private PageUtil mPageUtil = new PageUtil();

    public OrderCustomerDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogCustomerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and four fifths of the screen height. The setDialogSize override below also
        // pins the window to the bottom.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);

        binding.itemClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getCustomerList(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getCustomerList(false));
        binding.itemBtn1.setOnClickListener(v -> reset());
        binding.itemBtn2.setOnClickListener(v -> {
            // With no listener set, or before the adapter exists, the button does nothing and the
            // dialog stays open.
            if (null != mListener && null != mAdapter) {
                // Names are joined with a trailing comma, e.g. "A,B,". With nothing checked the
                // listener gets "". customerNames is read, so picks made before a search count too.
                StringBuilder names = new StringBuilder();//记录选中的客户名
                for (String name : customerNames) {
                    names.append(name).append(",");
                }
                mListener.onCustomers(names.toString());
                // Clearing the field fires onTextChanged, which sets search_name to "" and sends
                // another unfiltered page-one request.
                binding.item01Tx.setText("");
                dismiss();
            }
        });

        binding.item01Tx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search_name = s.toString();
                // Every change, including clearing, starts a new page-one request. The
                // captured-name check in onSuccess drops answers to earlier keystrokes.
                mAdapter.clear();
                getCustomerList(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter must exist before the first request, because onSuccess hands the page to
        // mAdapter.
        mAdapter = getAdapter();
        WidgetUtils.initRecyclerView(binding.rvCustomer);
        binding.rvCustomer.setAdapter(mAdapter);

        // The first load asks for page one with no name filter.
        getCustomerList(true);
    }

    /**
     * Sets size and bottom gravity on the window attributes, does nothing when there is no window,
     * and returns this so calls can be chained.
     */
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


    public void setCustomerListener(OnCustomerListener listener) {
        mListener = listener;
    }

    public interface OnCustomerListener {
        void onCustomers(String names);
    }

    /**
     * Unticks every loaded bean and clears both sets, so ticks on customers not in the current
     * list are dropped too. Before onCreate the adapter is null and nothing happens.
     */
    public void reset() {
        if (null != mAdapter) {
            for (CustomerBean bean : mAdapter.getData()) {
                bean.setCheck(false);
            }
            mAdapter.notifyDataSetChanged();
            customerIds.clear();
            customerNames.clear();
        }
    }

    /**
     * Only sets checks to true, never to false. For example, with customerIds {5, 9} and a page
     * holding ids 3, 5 and 7, only 5 is ticked. It runs before the page reaches the adapter, so
     * bindData already sees the flags.
     */
    private void reLoadData(List<CustomerBean> datas) {

        if (customerIds.size() > 0) {
            for (CustomerBean c : datas) {
                if (customerIds.contains(c.id)) {
                    c.setCheck(true);
                }
            }
        }
    }


    /**
     * A refresh resets the pager and always asks for page "1". A load-more advances the pager
     * before the request is sent; a success records the page, a failure rolls it back.
     */
    public void getCustomerList(boolean refresh) {

        // Raw map with string values; every parameter goes out as text.
        HashMap param = new HashMap<>();
        if (refresh) {
            mPageUtil.indexPage();
            param.put("page", "1");
        } else {
            mPageUtil.nextPage();
            param.put("page", String.valueOf(mPageUtil.getIntCurrentPage()));
        }
        if (null != search_name && !search_name.isEmpty()) {
            // With an empty or null search the request carries no name filter.
            param.put("nameandphone", search_name);
        } else {
            param.remove("nameandphone");
        }
        // Thirty rows per page.
        param.put("perpage", "30");

        // Copy of the search text this request was built for.
        String name = search_name;
        DataRepositoryManager.Companion.getInstance().getHttpRepository().getCustomerList(param, new ResponseFlowable<CustomerListBean>() {
            @Override
            public void onSuccess(CustomerListBean bean) {
                // An answer to a query that the search text has since left is dropped.
                if (null == bean || !Objects.equals(name, search_name)) return;
                reLoadData(bean.data);
                if (refresh) {
                    binding.refreshLayout.finishRefresh();
                    // Clears an earlier end-of-list state so load-more works again after a
                    // refresh.
                    binding.refreshLayout.resetNoMoreData();
                    mAdapter.refresh(bean.data);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    mAdapter.loadMore(bean.data);
                }
                // When the response's to field is 0, load-more is switched off after the rows are
                // shown.
                if (bean.to == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Stored only after a success, so rollBackPage in onError returns to the last page
                // that loaded.
                mPageUtil.recordCurrentPage();
            }

            @Override
            public void onError(ResponseThrowable e) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing. The page goes back, so the next load-more asks for it again.
                XToastUtils.toast("" + e.getMessage());
                // Both finish calls run because this handler serves refresh and load-more alike.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                mPageUtil.rollBackPage();
            }
        });
    }

    /**
     * Each row shows name and phone. Tapping the name toggles its CheckedTextView and copies the
     * new state into both sets and into the bean.
     */
    private BaseRecyclerAdapter<CustomerBean> getAdapter() {
        return new BaseRecyclerAdapter<CustomerBean>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.order_dialog_customer_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, CustomerBean item) {
                holder.text(R.id.tv_customer_name, item.name);
                holder.text(R.id.tv_customer_phone, item.phone);
                holder.checked(R.id.tv_customer_name, item.isCheck);
                holder.click(R.id.tv_customer_name, view -> {
                    CheckedTextView tv = (CheckedTextView) view;
                    tv.toggle();
                    if (tv.isChecked()) {
                        customerIds.add(item.id);
                        customerNames.add(item.name);
                    } else {
                        customerIds.remove(item.id);
                        customerNames.remove(item.name);
                    }
                    // Storing the state on the bean keeps the tick when the row is recycled and
                    // bound again.
                    item.setCheck(tv.isChecked());
                });
            }
        };
    }

    /**
     * Returns the live set, so a caller's changes alter the dialog's selection.
     */
    public Set<Integer> getCustomerIds() {
        return customerIds;
    }

    /**
     * Also the live set, and it is what the confirm button joins.
     */
    public Set<String> getCustomerNames() {
        return customerNames;
    }
}
