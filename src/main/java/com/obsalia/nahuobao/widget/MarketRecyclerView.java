/*
 * Shows three linked columns (markets, the floors of one market, the doors of one floor) and keeps
 * a check flag and a highlight flag on every bean. The columns are linked through binding: when a
 * highlighted market row is bound, it resets its floors so the first is highlighted and loads them
 * into the floor column. A highlighted floor row loads its shops into the door column the same
 * way. Row taps move the highlight within a column, and checkbox taps push the new value down to
 * the children before simulating a row tap. The id getters walk the whole market tree and return
 * empty sets until init has run.
 */
package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.databinding.CustomMarketViewBinding;
import com.obsalia.repobean.bean.market.DoorBean;
import com.obsalia.repobean.bean.market.FloorBean;
import com.obsalia.repobean.bean.market.MarketBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarketRecyclerView extends FrameLayout {


    private RecyclerView mRvPrimary;
    private RecyclerView mRvSecondary;
    private RecyclerView mRvDoor;

    private BaseRecyclerAdapter<MarketBean> mPrimaryAdapter;
    private BaseRecyclerAdapter<FloorBean> mSecondaryAdapter;
    private BaseRecyclerAdapter<DoorBean> mDoorAdapter;

    private LinearLayoutManager mPrimaryLayoutManager;
    private LinearLayoutManager mSecondaryLayoutManager;
    private LinearLayoutManager mDoorLayoutManager;

    private CustomMarketViewBinding binding;

    /**
     * Each getter clears and refills its own set instead of making a new one, so a set returned
     * earlier changes on the next call to the same getter and is emptied by clear().
     */
    private final Set<Integer> marketIds = new HashSet<>();
    private final Set<Integer> floorIds = new HashSet<>();
    private final Set<Integer> doorIds = new HashSet<>();


    public MarketRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated without a parent, so its root's XML layout params are not
        // applied; addView then attaches it with this FrameLayout's default params.
        binding = CustomMarketViewBinding.inflate(LayoutInflater.from(context));
        mRvPrimary=binding.rvPrimary;
        mRvSecondary = binding.rvSecondary;
        mRvDoor= binding.rvDoor;
        addView(binding.getRoot());
    }



    /**
     * Only the market adapter receives the list; the floor and door adapters start empty and are
     * filled from inside bindData. The market adapter's bindData uses mSecondaryAdapter, which is
     * assigned further down, but binding only happens in a later layout pass, after all three
     * adapters exist.
     */
    public void init(List<MarketBean> marketList) {

        mPrimaryLayoutManager = new LinearLayoutManager(getContext());
        mSecondaryLayoutManager = new LinearLayoutManager(getContext());
        mDoorLayoutManager = new LinearLayoutManager(getContext());

        mPrimaryAdapter = new BaseRecyclerAdapter<MarketBean>(marketList) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, MarketBean item) {
                // A highlighted market resets its floors' highlight so only index 0 is set, e.g.
                // floors A, B, C become true, false, false. It then shows them in the floor
                // column. This runs on every rebind of the row, so after any market tap or clear()
                // the floor highlight returns to the first floor.
                if (item.isBackground) {
                    for (int i = 0; i < item.getFloors().size(); i++) {
                        item.getFloors().get(i).setBackground(i == 0);
                    }
                    mSecondaryAdapter.refresh(item.getFloors());
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_08);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_07);
                }
                // The listener captures the position at bind time. This stays correct because
                // every selection change calls notifyDataSetChanged, which rebinds all rows.
                holder.itemView.setOnClickListener(v -> {
                    selectMarketItem(position);
                });
                holder.checked(R.id.tv_market_check, item.isCheck);
                // The box is toggled by hand and the new state is stored. It is then cascaded to
                // all floors and shops of this market. The row click that follows makes this
                // market the highlighted one, and the rebind it triggers refreshes the floor
                // column so the cascaded checks become visible.
                holder.click(R.id.tv_market_check, v -> {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    checkedTextView.toggle();
                    item.setCheck(checkedTextView.isChecked());
                    checkMarket(item, item.isCheck);
                    holder.itemView.performClick();
                });
                holder.text(R.id.tv_market_name, item.getName());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.custom_market_item;
            }
        };
        mRvPrimary.setLayoutManager(mPrimaryLayoutManager);
        mRvPrimary.setAdapter(mPrimaryAdapter);

        mSecondaryAdapter = new BaseRecyclerAdapter<FloorBean>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, FloorBean item) {
                // A highlighted floor loads its shops into the door column. Door highlight flags
                // are not reset here, so each door keeps whatever highlight it last had.
                if (item.isBackground) {
                    mDoorAdapter.refresh(item.getShops());
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_08);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_07);
                }
                holder.itemView.setOnClickListener(v -> {
                    selectFloorItem(position);
                });

                holder.checked(R.id.tv_market_check, item.isCheck);
                // This has the same flow as the market checkbox but cascades only to this floor's
                // shops; the parent market's check flag is not changed.
                holder.click(R.id.tv_market_check, v -> {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    checkedTextView.toggle();
                    item.setCheck(checkedTextView.isChecked());
                    checkFloor(item, item.isCheck);
                    holder.itemView.performClick();
                });
                holder.text(R.id.tv_market_name, item.getName());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.custom_market_item;
            }
        };
        mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
        mRvSecondary.setAdapter(mSecondaryAdapter);

        mDoorAdapter = new BaseRecyclerAdapter<DoorBean>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, DoorBean item) {
                if (item.isBackground) {
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_08);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.basic_border_07);
                }
                holder.itemView.setOnClickListener(v -> {
                    selectDoorItem(position);
                });
                holder.checked(R.id.tv_market_check, item.isCheck);
                // A door checkbox only updates its own bean. It does not tap the row, so the door
                // highlight does not move.
                holder.click(R.id.tv_market_check, v -> {
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    checkedTextView.toggle();
                    item.setCheck(checkedTextView.isChecked());
                });
                holder.text(R.id.tv_market_name, item.getName());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.custom_market_item;
            }
        };
        mRvDoor.setLayoutManager(mDoorLayoutManager);
        mRvDoor.setAdapter(mDoorAdapter);
    }

    /**
     * Exactly one row ends up highlighted; tapping position 2 of 4 sets the flags to false, false,
     * true, false. The full rebind then reaches the highlighted row's bindData, which reloads the
     * next column.
     */
    private void selectMarketItem(int position) {
        for (int i = 0; i < mPrimaryAdapter.getData().size(); i++) {
            mPrimaryAdapter.getItem(i).setBackground(i == position);
        }
        mPrimaryAdapter.notifyDataSetChanged();
    }

    private void selectFloorItem(int position) {
        for (int i = 0; i < mSecondaryAdapter.getData().size(); i++) {
            mSecondaryAdapter.getItem(i).setBackground(i == position);
        }
        mSecondaryAdapter.notifyDataSetChanged();
    }

    private void selectDoorItem(int position) {
        for (int i = 0; i < mDoorAdapter.getData().size(); i++) {
            mDoorAdapter.getItem(i).setBackground(i == position);
        }
        mDoorAdapter.notifyDataSetChanged();
    }

    public Set<Integer> getMarketIds() {
        marketIds.clear();
        if (mPrimaryAdapter != null) {
            for (MarketBean marketBean : mPrimaryAdapter.getData()) {
                if (marketBean.isCheck) {
                    marketIds.add(marketBean.id);
                }
            }
        }
        return marketIds;
    }

    /**
     * Reads floors from the market tree rather than from the floor column, so checked floors of
     * markets not currently shown are included. Floors with equal ids count once.
     */
    public Set<Integer> getFloorIds() {
        floorIds.clear();
        if (mPrimaryAdapter != null) {
            for (MarketBean marketBean : mPrimaryAdapter.getData()) {
                final List<FloorBean> floors = marketBean.getFloors();
                for (FloorBean floorBean : floors) {
                    if (floorBean.isCheck) {
                        floorIds.add(floorBean.id);
                    }
                }
            }
        }
        return floorIds;
    }

    public Set<Integer> getDoorIds() {
        doorIds.clear();
        if (mPrimaryAdapter != null) {
            for (MarketBean marketBean : mPrimaryAdapter.getData()) {
                final List<FloorBean> floors = marketBean.getFloors();
                for (FloorBean floorBean : floors) {
                    // Floors without a shop list are skipped.
                    if (floorBean.getShops() != null) {
                        for (DoorBean doorBean : floorBean.getShops()) {
                            if (doorBean.isCheck) {
                                doorIds.add(doorBean.id);
                            }
                        }
                    }
                }
            }
        }
        return doorIds;
    }

    /**
     * Writes the state to every floor and every shop below the market. Setting the market's own
     * flag is left to the caller.
     */
    private void checkMarket(MarketBean marketBean, boolean isCheck) {
        if (marketBean.getFloors() != null) {
            for (FloorBean floors : marketBean.getFloors()) {
                floors.setCheck(isCheck);
                if (floors.getShops() != null) {
                    for (DoorBean shops : floors.getShops()) {
                        shops.setCheck(isCheck);
                    }
                }
            }
        }
    }

    private void checkFloor(FloorBean floorBean, boolean isCheck) {
        if (floorBean.getShops() != null) {
            for (DoorBean shops : floorBean.getShops()) {
                shops.setCheck(isCheck);
            }
        }
    }

    /**
     * Unchecks every market with all its floors and shops, and the items each column's adapter
     * currently holds, and rebinds them so the boxes redraw. Then empties the cached id sets.
     */
    public void clear(){
        if (mPrimaryAdapter != null) {
            for (MarketBean marketBean : mPrimaryAdapter.getData()) {
                marketBean.setCheck(false);
                checkMarket(marketBean, false);
            }
            // Rebinding the highlighted market row also resets its floor highlight to the first
            // floor and reloads the floor column.
            mPrimaryAdapter.notifyDataSetChanged();
        }
        if(mSecondaryAdapter != null){
            for (FloorBean floorBean : mSecondaryAdapter.getData()) {
                floorBean.setCheck(false);
            }
            mSecondaryAdapter.notifyDataSetChanged();
        }
        if (mDoorAdapter != null) {
            for (DoorBean doorBean : mDoorAdapter.getData()) {
                doorBean.setCheck(false);
            }
            mDoorAdapter.notifyDataSetChanged();
        }
        marketIds.clear();
        floorIds.clear();
        doorIds.clear();
    }

}
