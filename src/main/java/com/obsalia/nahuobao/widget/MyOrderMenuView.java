/*
 * Shows a tab bar that switches between two lists of order labels, one for taking goods and one
 * for returning. Taps on the labels and on two buttons are forwarded to a MenuListener. Both lists
 * are filled once, at construction, from JSON arrays stored in the default MMKV under "take_label"
 * and "return_label". The constructor's order matters: initView creates the binding,
 * initRecyclerView builds the adapters, and initListener attaches handlers to those adapters, so
 * reversing the last two would dereference null adapters. Tabs exist only after initTabState is
 * called.
 */
package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.CustomOrderMenuViewBinding;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.obsalia.repobean.gson.GsonFactory;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class MyOrderMenuView extends FrameLayout {

    private CustomOrderMenuViewBinding binding;

    private Context mContext;
    /**
     * Both come from getAdapter, so they share a row layout and binding and differ only in their
     * data and the callback their clicks reach.
     */
    private BaseRecyclerAdapter<OrderLabel> mTakeAdapter, mReturnAdapter;

    /**
     * Stays null until setOnMenuListener is called; every handler checks for null, so taps before
     * that are ignored.
     */
    private MenuListener mListener;

    public interface MenuListener {

        void onShowView();

        void onHideView();

        void onTakeLabel(int id);

        void onReturnLabel(int id);

        void onTakeReturn();



    }

    public MyOrderMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        initRecyclerView();
        initListener();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        binding = CustomOrderMenuViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    private void initRecyclerView() {
        mTakeAdapter = getAdapter();
        mReturnAdapter = getAdapter();

        // An absent key yields the empty default, so parsing is skipped and that adapter stays
        // empty. Gson returns null for a stored JSON null, which the null checks below cover.
        final MMKV mmkv = MMKV.defaultMMKV();
        String takeTags = mmkv.getString("take_label", "");
        String returnTags = mmkv.getString("return_label", "");
        if (!TextUtils.isEmpty(takeTags)) {
            List<OrderLabel> takeLabel = GsonFactory.getGson().fromJson(takeTags, new TypeToken<List<OrderLabel>>() {
            }.getType());
            if (takeLabel != null) {
                // Items are added straight into the adapter's backing list before the adapter is
                // attached to its RecyclerView, so no change notification is needed.
                mTakeAdapter.getData().addAll(takeLabel);
            }
        }
        if (!TextUtils.isEmpty(returnTags)) {
            List<OrderLabel> returnLabel = GsonFactory.getGson().fromJson(returnTags, new TypeToken<List<OrderLabel>>() {
            }.getType());
            if (returnLabel != null) {
                mReturnAdapter.getData().addAll(returnLabel);
            }
        }
        WidgetUtils.initRecyclerView(binding.rvTakeLabel, 0);
        WidgetUtils.initRecyclerView(binding.rvReturnLabel, 0);

        binding.rvTakeLabel.setAdapter(mTakeAdapter);
        binding.rvReturnLabel.setAdapter(mReturnAdapter);
    }

    private void initListener() {
        binding.tvPackUp.setOnClickListener(v->{
            if (mListener != null) {
                mListener.onHideView();
            }
        });
        binding.tvHasTakeReturn.setOnClickListener(v->{
            if (mListener != null) {
                mListener.onTakeReturn();
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the take list and position 1 shows the return list. This
                // matches the tab order that initTabState builds when both tabs exist.
                final int position = tab.getPosition();
                if (position == 0) {
                    binding.rvTakeLabel.setVisibility(VISIBLE);
                    binding.rvReturnLabel.setVisibility(GONE);
                } else if (position == 1) {
                    binding.rvTakeLabel.setVisibility(GONE);
                    binding.rvReturnLabel.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only the label's id is passed on, not its row position.
        mTakeAdapter.setOnItemClickListener((itemView,item,position)->{
            if(mListener != null) {
                mListener.onTakeLabel(item.id);
            }
        });
        mReturnAdapter.setOnItemClickListener((itemView,item,position)->{
            if(mListener != null) {
                mListener.onReturnLabel(item.id);
            }
        });

    }

    /**
     * Clears the tabs and rebuilds them, with the take tab first when both flags are set. If
     * neither flag is set, no tab is added and the lists keep their current visibility.
     */
    public void initTabState(boolean isTake, boolean isReturn){
        binding.tabLayout.removeAllTabs();
        if(isTake && isReturn){
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("拿货"));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("退货"));

            binding.rvTakeLabel.setVisibility(VISIBLE);
            binding.rvReturnLabel.setVisibility(GONE);
        }else {
            if(isTake) {
                // Adding the first tab to an empty TabLayout selects it and fires onTabSelected
                // with position 0, which shows the take list; the visibility lines after each
                // addTab run after that callback.
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("拿货"));
                binding.rvTakeLabel.setVisibility(VISIBLE);
                binding.rvReturnLabel.setVisibility(GONE);
            }
            if(isReturn) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("退货"));
                // This runs after the auto-selection callback has shown the take list for position
                // 0. It is what makes a lone return tab show the return list.
                binding.rvTakeLabel.setVisibility(GONE);
                binding.rvReturnLabel.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Each call builds a new adapter with its own empty list; a row shows only the label's name.
     */
    private BaseRecyclerAdapter<OrderLabel> getAdapter() {
        return new BaseRecyclerAdapter<OrderLabel>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, OrderLabel item) {
                holder.text(R.id.tv_tag, item.name);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.order_item_text3;
            }
        };

    }

    /**
     * Returns 0 before initTabState is called, and afterwards 0, 1 or 2 depending on the flags of
     * the last call.
     */
    public int getTabCount(){
        return binding.tabLayout.getTabCount();
    }

    public void setOnMenuListener(MenuListener listener) {
        mListener = listener;
    }

}
