/*
 * Provides a two-pane picker of markets and their floors. The left list shows MarketBean items,
 * the right list shows the floors of whichever market has isBackground set, and checkboxes on
 * either side mark beans as selected. init must be called with the market data before either list
 * shows anything. The getters then walk that data to return the checked ids or names as
 * comma-joined strings, and clear unchecks everything. All selection state lives in the beans'
 * isCheck and isBackground flags, so it survives rebinding and is shared with whoever holds the
 * list.
 */
package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.CustomMarketViewBinding;
import com.obsalia.repobean.bean.market.FloorBean;
import com.obsalia.repobean.bean.market.MarketBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FloorRecyclerView extends FrameLayout {

    private RecyclerView mRvPrimary;
    private RecyclerView mRvSecondary;

    private LinearLayoutManager mPrimaryLayoutManager;
    private LinearLayoutManager mSecondaryLayoutManager;

    private BaseRecyclerAdapter<MarketBean> mPrimaryAdapter;
    private BaseRecyclerAdapter<FloorBean> mSecondaryAdapter;
    /**
     * Scratch sets reused by the id getters; each id appears once and the output follows the set's
     * iteration order, not list order.
     */
    private final Set<Integer> marketIds = new HashSet<>();
    private final Set<Integer> floorIds = new HashSet<>();
    private CustomMarketViewBinding binding;

    public FloorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attr) {
        // Inflated without a parent and then added as this frame's child; the binding's door list
        // is hidden so only the market and floor lists show.
        binding = CustomMarketViewBinding.inflate(LayoutInflater.from(context));
        mRvPrimary = binding.rvPrimary;
        mRvSecondary = binding.rvSecondary;
        binding.rvDoor.setVisibility(View.GONE);
        addView(binding.getRoot());
    }

    public void init(List<MarketBean> data) {
        mPrimaryLayoutManager = new LinearLayoutManager(getContext());
        mSecondaryLayoutManager = new LinearLayoutManager(getContext());

        mPrimaryAdapter = new BaseRecyclerAdapter<MarketBean>(data) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.custom_market_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, MarketBean item) {
                // 选中的市场刷新右侧楼层列表
                if (item.isBackground) {
                    mSecondaryAdapter.refresh(item.getFloors());
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_08);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_07);
                }
                holder.itemView.setOnClickListener(v -> {
                    selectMarketItem(position);
                });
                holder.checked(R.id.tv_market_check, item.isCheck);
                // Checking a market sets all its floors to the same state, then clicks the row so
                // this market is highlighted and its floors are shown with the new marks.
                holder.click(R.id.tv_market_check, v -> {
                    CheckedTextView tv_market_check = (CheckedTextView) v;
                    tv_market_check.toggle();
                    item.setCheck(tv_market_check.isChecked());
                    checkMarket(item, item.isCheck);
                    holder.itemView.performClick();
                });
                holder.text(R.id.tv_market_name, item.getName());
            }
        };

        mRvPrimary.setLayoutManager(mPrimaryLayoutManager);
        mRvPrimary.setAdapter(mPrimaryAdapter);

        mSecondaryAdapter = new BaseRecyclerAdapter<FloorBean>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.custom_market_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, FloorBean item) {
                holder.checked(R.id.tv_market_check, item.isCheck);
                // Floor checks change only the floor bean; the parent market's check is left as it
                // is.
                holder.click(R.id.tv_market_check, v -> {
                    CheckedTextView tv_market_check = (CheckedTextView) v;
                    tv_market_check.toggle();
                    item.setCheck(tv_market_check.isChecked());
                });
                holder.text(R.id.tv_market_name, item.getName());
            }
        };
        mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
        mRvSecondary.setAdapter(mSecondaryAdapter);
    }

    /**
     * Exactly one market ends up highlighted; the full rebind then refreshes the floor list from
     * that market's binding.
     */
    private void selectMarketItem(int currentPosition) {
        for (int pos = 0; pos < mPrimaryAdapter.getData().size(); pos++) {
            if (pos == currentPosition) {
                mPrimaryAdapter.getItem(pos).setBackground(true);
            } else {
                mPrimaryAdapter.getItem(pos).setBackground(false);
            }
        }
        mPrimaryAdapter.notifyDataSetChanged();
    }

    /**
     * Arrays.toString gives e.g. "[3, 7]"; stripping brackets and spaces leaves "3,7", and no
     * checks or no init give an empty string.
     */
    public String getMarketStrIds() {
        marketIds.clear();
        if (mPrimaryAdapter != null) {
            for (MarketBean datum : mPrimaryAdapter.getData()) {
                if (datum.isCheck) {
                    marketIds.add(datum.id);
                }
            }
        }
        return Arrays.toString(marketIds.toArray())
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
    }

    /**
     * Walks every market's floors, not just the shown ones, so floors checked under other markets
     * are included.
     */
    public String getFloorStrIds() {
        floorIds.clear();
        if (mPrimaryAdapter != null) {
            for (MarketBean datum : mPrimaryAdapter.getData()) {
                for (FloorBean floorDatum : datum.getFloors()) {
                    if (floorDatum.isCheck) {
                        floorIds.add(floorDatum.id);
                    }
                }
            }
        }
        return Arrays.toString(floorIds.toArray())
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
    }

    public String getMarketStrNames() {
        Set<String> marketNames = new HashSet<>();
        if (mPrimaryAdapter != null) {
            for (MarketBean datum : mPrimaryAdapter.getData()) {
                if (datum.isCheck) {
                    marketNames.add(datum.getName());
                }
            }
        }
        // Stripping spaces also removes spaces inside names, e.g. "East Hall" becomes "EastHall".
        return Arrays.toString(marketNames.toArray())
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
    }

    private void checkMarket(MarketBean data, boolean isCheck) {
        if (data.getFloors() != null) {
            for (FloorBean datum : data.getFloors()) {
                datum.setCheck(isCheck);
            }
        }
    }

    /**
     * Unchecks the market data and the floor list now shown, then rebinds both lists; which market
     * is highlighted is left as it is.
     */
    public void clear() {
        if (mPrimaryAdapter != null) {
            for (MarketBean datum : mPrimaryAdapter.getData()) {
                datum.setCheck(false);
                for (FloorBean floorDatum : datum.getFloors()) {
                    floorDatum.setCheck(false);
                }
            }
            mPrimaryAdapter.notifyDataSetChanged();
        }
        if (mSecondaryAdapter != null) {
            for (FloorBean datum : mSecondaryAdapter.getData()) {
                datum.setCheck(false);
            }
            mSecondaryAdapter.notifyDataSetChanged();
        }
        marketIds.clear();
        floorIds.clear();
    }

}
