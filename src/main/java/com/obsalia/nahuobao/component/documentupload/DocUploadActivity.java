/*
 * Runs a form for submitting a purchase document. The user picks a market, a floor and a shop from
 * three server-loaded lists, enters an amount, a linked document number, a remark and photos, then
 * submits as type 1, 2 or 3 through one of three buttons, each checked against its own account
 * permission key. Selection is driven from the adapters' bind methods: binding the selected market
 * loads its floors, binding the selected floor records its id and reloads the shops, and binding
 * the selected shop copies its name into the form. Photos are uploaded one by one as soon as they
 * are picked, and their returned web URLs are later sent with the document. Request fields collect
 * in the shared uploadParams map across dialogs and are removed again after a successful submit.
 */
package com.obsalia.nahuobao.component.documentupload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dbvips.lib.tools.PageUtil;
import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.FileUtils;
import com.dbvips.lib.tools.utils.SPUtils;
import com.dbvips.lib.tools.utils.SizeUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.camera.MeOnCameraInterceptListener;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageFileCompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.GlideEngine;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.CashierInputFilter;
import com.obsalia.nahuobao.basic.utils.PermissionDescription;
import com.obsalia.nahuobao.databinding.DocActivityUploadBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.PageModel;
import com.obsalia.repobean.bean.market.Door2Bean;
import com.obsalia.repobean.bean.market.FloorBean;
import com.obsalia.repobean.bean.market.MarketBean;
import com.obsalia.repobean.bean.voucher.VoucherDetailBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DocUploadActivity extends IBaseDataActivity<DocActivityUploadBinding> {

    private BaseRecyclerAdapter<LocalMedia> mDocumentImageAdapter;
    private PageUtil mPageUtil = new PageUtil();
    private BaseRecyclerAdapter<MarketBean> mMarketAdapter;
    private BaseRecyclerAdapter<FloorBean> mFloorAdapter;
    private BaseRecyclerAdapter<Door2Bean> mDoorAdapter;
    /**
     * Query for the shop list. It holds market_floor_id when browsing by floor or nameornumber
     * when searching, plus the page number that is set on every request.
     */
    private Map<String, String> searchParams = new HashMap<>();
    /**
     * Form fields for the submit request. Dialog callbacks add their own keys before
     * uploadDocuments fills in the rest, and clearMapKey removes them all after a successful
     * submit.
     */
    private Map<String, String> uploadParams = new HashMap<>();
    /**
     * Id of the floor last bound as selected. It starts at 0 and is sent as market_floor_id only
     * while the search box is empty.
     */
    private int needFloorId = 0;
    /**
     * Created on first use and then reused, so the payee QR it holds survives between openings
     * until clearMapKey clears it. Image uploads for request codes 9 and 16 deliver to it.
     */
    private TurnMoneyDialog mTurnMoneyDialog;
    /**
     * Optional record passed in the intent. When present it pre-fills the text fields, and
     * defaultSelectFirst picks the market and floor whose names match it.
     */
    private VoucherDetailBean needVoucherBean;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setTitle("拿货付款").setLeftClickListener(v -> finish());
    }

    @Override
    public void initView() {
        //金额输入限制
        viewBinder().etPurchaseAmount.setFilters(new InputFilter[]{new CashierInputFilter()});
        //拿货单相关图片
        viewBinder().rvDocumentImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinder().rvDocumentImg.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        viewBinder().rvDocumentImg.setAdapter(mDocumentImageAdapter = getDocumentImageAdapter());
        //市场适配器
        mMarketAdapter = getMarketAdapter(96);
        // The number passed to each adapter getter is the item width in dp, applied to every tab
        // in that row.
        WidgetUtils.initRecyclerView(viewBinder().rvMarket, 0);
        viewBinder().rvMarket.setAdapter(mMarketAdapter);
        //楼层适配器
        mFloorAdapter = getFloorAdapter(65);
        WidgetUtils.initRecyclerView(viewBinder().rvFloor, 0);
        viewBinder().rvFloor.setAdapter(mFloorAdapter);
        //档口适配器
        mDoorAdapter = getDoorAdapter(131);
        WidgetUtils.initRecyclerView(viewBinder().rvDoor, 0);
        viewBinder().rvDoor.setAdapter(mDoorAdapter);

        // Read before getMarkets runs so that defaultSelectFirst can match the record's market and
        // floor names when the list arrives. It is null when the screen is opened without one.
        needVoucherBean = getIntent().getParcelableExtra("key_voucher_bean");
        viewBinder().etMarketName.setText(needVoucherBean != null ? needVoucherBean.getMarketName() : "");
        viewBinder().etFloorName.setText(needVoucherBean != null ? needVoucherBean.getFloorName() : "");
        viewBinder().etShopName.setText(needVoucherBean != null ? needVoucherBean.shop_name : "");
        viewBinder().etDocumentSn.setText(needVoucherBean != null ? needVoucherBean.document_sn : "");
        // Starts the chain: markets load, the selected market's bind fills the floors, and the
        // selected floor's bind loads the shops.
        getMarkets();
    }

    @Override
    public void initListener() {
        //欠款开单
        viewBinder().tvSubmitDebt.setOnClickListener(v -> {
            // Each submit button checks its own permission key before validating. Type 1 is
            // submitted straight away, while types 2 and 3 go through a dialog first.
            if (AppHelper.permission("documents.debt")) {
                showDebtDialog();
            } else {
                showToast("该账号没有操作权限");
            }
        });
        //转款开单
        viewBinder().tvSubmitTurn.setOnClickListener(v -> {
            if (AppHelper.permission("documents.transfer")) {
                showTurnDialog();
            } else {
                showToast("该账号没有操作权限");
            }
        });
        //扫码付小票生成
        viewBinder().tvSubmitCode.setOnClickListener(v -> {
            if (AppHelper.permission("documents.getqrcode")) {
                showCodeDialog();
            } else {
                showToast("该账号没有操作权限");
            }
        });
        //相机点击事件
        viewBinder().vUploadCamera.setOnClickListener(v -> {
            // Request code 7 means a camera photo for the document images, and 8 means gallery
            // photos for the same list. Codes 9 and 16 are used by the transfer dialog.
            requestPermissionWithCamera(7);
        });
        //图库点击事件
        viewBinder().vUploadPic.setOnClickListener(v -> {
            requestPermissionWithGallery(8);
        });
        //刷新和加载
        viewBinder().refreshLayout.setOnRefreshListener(refreshLayout -> getDoors(true));
        viewBinder().refreshLayout.setOnLoadMoreListener(refreshLayout -> getDoors(false));
        //搜索
        viewBinder().tvSearch.setOnClickListener(v -> searchLikeNameNumber());
        //搜索动作
        viewBinder().etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the search starts.
            if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                searchLikeNameNumber();
            }
            return false;
        });
        //搜索内容清空时重新搜索
        viewBinder().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the search box reruns the search, which drops nameornumber and lets
                // getDoors send the floor filter again.
                if (StringUtils.isEmpty(s)) {
                    searchLikeNameNumber();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //获取市场列表
    private void getMarkets() {
        httpRepository().marketss(new ResponseFlowable<List<MarketBean>>(loadingDialog()) {
            @Override
            public void onSuccess(List<MarketBean> t) {
                // The flags are set before refresh, so the first bind already finds a selected
                // market, which starts the floor and shop loading.
                defaultSelectFirst(t);
                mMarketAdapter.refresh(t);
            }

            @Override
            public void onError(ResponseThrowable e) {
                showErrorToast(e);
            }
        });
    }

    //获取档口列表
    private void getDoors(boolean refresh) {
        // A refresh restarts at the first page. Otherwise the page is advanced, then recorded on
        // success or rolled back on failure.
        if (refresh) {
            mPageUtil.indexPage();
        } else {
            mPageUtil.nextPage();
        }
        // Clears any earlier no-more-data state so that load-more is possible again for this
        // request.
        viewBinder().refreshLayout.resetNoMoreData();
        //是否为搜索
        String search = "" + viewBinder().etSearch.getText();
        // A search covers all floors, so the floor filter is sent only when the search box is
        // empty.
        if (StringUtils.isEmpty(search)) {
            searchParams.put("market_floor_id", String.valueOf(needFloorId));
        } else {
            searchParams.remove("market_floor_id");
        }
        searchParams.put("page", String.valueOf(mPageUtil.getIntCurrentPage()));
        httpRepository().doors(searchParams, new ResponseFlowable<PageModel<List<Door2Bean>>>(loadingDialog()) {
            @Override
            public void onSuccess(PageModel<List<Door2Bean>> t) {
                if (t != null) {
                    if (refresh) {
                        viewBinder().refreshLayout.finishRefresh();
                        viewBinder().refreshLayout.resetNoMoreData();
                        mDoorAdapter.refresh(t.data);
                    } else {
                        viewBinder().refreshLayout.finishLoadMore();
                        mDoorAdapter.loadMore(t.data);
                    }
                    //没有数据
                    if (t.to == 0) {
                        // Reached when the page's to field is 0, which is taken as no rows
                        // returned. Load-more stays off until the next reset.
                        viewBinder().refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mPageUtil.recordCurrentPage();
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                viewBinder().refreshLayout.finishRefresh();
                viewBinder().refreshLayout.finishLoadMore();
                showErrorToast(e);
                // Paired with recordCurrentPage on success: a failed request rolls the page
                // counter back, and both refresh indicators are stopped.
                mPageUtil.rollBackPage();
            }
        });
    }

    //初始化市场适配器
    private BaseRecyclerAdapter<MarketBean> getMarketAdapter(float width) {
        // Selection lives in each bean's isBackground flag. Binding a selected market has side
        // effects, so every full rebind of this adapter also replaces the floor list and the
        // market name field. The floor refresh is posted so that it runs after this bind rather
        // than during it.
        return new BaseRecyclerAdapter<MarketBean>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, MarketBean item) {
                //市场选择
                if (item.isBackground) {
                    //重置对应市场的楼层列表
                    viewBinder().rvFloor.post(() -> mFloorAdapter.refresh(item.getFloors()));
                    //重置市场名称
                    viewBinder().etMarketName.setText(item.getName());
                    //市场没有楼层时清空档口列表
                    if (item.getFloors().size() == 0) {
                        // With no floors there is no floor bind to reload the shops, so the old
                        // shop list is cleared here instead.
                        mDoorAdapter.clear();
                    }
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_07);
                } else {
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_01);
                }
                holder.text(R.id.tv_name, String.format("%s", item.getName()));
                //点击监听
                holder.click(R.id.tv_name, v -> {
                    // position is the index at bind time. The click rebuilds every flag through
                    // selectMarketItem.
                    selectMarketItem(position);
                });
                TextView tvName = holder.getTextView(R.id.tv_name);
                ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
                // The width is given in dp and converted to pixels. For example, 96 is used for
                // markets and 131 for shops.
                layoutParams.width = SizeUtils.dp2px(width);
                tvName.setLayoutParams(layoutParams);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.doc_item_market_floor_door;
            }
        };
    }

    //初始化楼层适配器
    private BaseRecyclerAdapter<FloorBean> getFloorAdapter(float width) {
        // Binding the selected floor stores its id in needFloorId and, when not searching, reloads
        // page one of the shops. Because selectFloorItem rebinds all items, tapping a floor
        // refetches the shops. While searching, the shop list is left as it is so the results
        // stay.
        return new BaseRecyclerAdapter<FloorBean>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, FloorBean item) {
                if (item.isBackground) {
                    needFloorId = item.id;
                    //重置楼层名称
                    viewBinder().etFloorName.setText(item.getName());
                    //是否为搜索
                    String search = "" + viewBinder().etSearch.getText();
                    if (StringUtils.isEmpty(search)) {
                        //档口数据刷新
                        getDoors(true);
                    }
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_07);
                } else {
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_01);
                }
                holder.text(R.id.tv_name, item.getName());
                //点击监听
                holder.click(R.id.tv_name, v -> {
                    selectFloorItem(position);
                });
                TextView tvName = holder.getTextView(R.id.tv_name);
                ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(width);
                tvName.setLayoutParams(layoutParams);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.doc_item_market_floor_door;
            }
        };
    }

    //初始化档口适配器
    private BaseRecyclerAdapter<Door2Bean> getDoorAdapter(float width) {
        // Binding the selected shop copies its name into the shop field and keeps the bean as that
        // field's tag. uploadDocuments and the transfer dialog read the tag for the shop id.
        return new BaseRecyclerAdapter<Door2Bean>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Door2Bean item) {
                if (item.isBackground) {
                    //重置档口名称
                    viewBinder().etShopName.setText(item.getName());
                    //光标移到末尾
                    viewBinder().etShopName.setSelection(item.getName().length());
                    //保存选中的档口
                    viewBinder().etShopName.setTag(item);
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_07);
                } else {
                    holder.backgroundResId(R.id.tv_name, R.drawable.basic_background_01);
                }
                holder.text(R.id.tv_name, item.getName());
                //点击监听
                holder.click(R.id.tv_name, v -> {
                    // Order matters here. The shop is flagged first, and then, while searching,
                    // reverseCheckMarketFloor moves the market and floor selection to the shop's
                    // own market and floor.
                    selectDoorItem(position);
                    //反向检测市场和楼层选择
                    reverseCheckMarketFloor(item);
                });
                TextView tvName = holder.getTextView(R.id.tv_name);
                ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(width);
                tvName.setLayoutParams(layoutParams);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.doc_item_market_floor_door;
            }
        };
    }

    //默认选中第一个市场和楼层
    private void defaultSelectFirst(List<MarketBean> list) {
        // Works in two passes. The first selects the first market and the first floor of every
        // market, so whichever market is picked later arrives with a floor already selected. When
        // a record was passed in, the second pass overrides both by name; if no name matches,
        // nothing stays selected in that list.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MarketBean marketBean = list.get(i);
                marketBean.setBackground(i == 0);
                List<FloorBean> floors = marketBean.getFloors();
                for (int k = 0; k < floors.size(); k++) {
                    floors.get(k).setBackground(k == 0);
                }
            }
            if (needVoucherBean != null) {
                for (MarketBean marketBean : list) {
                    marketBean.setBackground(TextUtils
                            .equals(needVoucherBean.getMarketName(), marketBean.getName()));
                    for (FloorBean floorBean : marketBean.getFloors()) {
                        floorBean.setBackground(TextUtils
                                .equals(needVoucherBean.getFloorName(), floorBean.getName()));
                    }
                }
            }
        }
    }

    //默认选中第一个档口
    private void defaultSelectShop(List<Door2Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            Door2Bean doorBean = list.get(i);
            doorBean.setBackground(i == 0);
        }
    }

    //市场点击事件
    private void selectMarketItem(int position) {
        // Single selection: only the tapped index keeps its flag. The whole list then rebinds,
        // which reruns the bind side effects for the selected item.
        List data = mMarketAdapter.getData();
        MarketBean marketBean;
        for (int i = 0; i < data.size(); i++) {
            marketBean = mMarketAdapter.getItem(i);
            marketBean.setBackground(i == position);
        }
        mMarketAdapter.notifyDataSetChanged();
    }

    //楼层点击事件
    private void selectFloorItem(int position) {
        // Follows the same single-selection pattern. Rebinding the tapped floor reloads the shops
        // through the floor bind.
        List data = mFloorAdapter.getData();
        FloorBean floorBean;
        for (int i = 0; i < data.size(); i++) {
            floorBean = mFloorAdapter.getItem(i);
            floorBean.setBackground(i == position);
        }
        mFloorAdapter.notifyDataSetChanged();
    }

    //档口点击事件
    private void selectDoorItem(int position) {
        // Follows the same single-selection pattern. Rebinding the tapped shop writes its name and
        // tag into the shop field.
        List data = mDoorAdapter.getData();
        Door2Bean doorBean;
        for (int i = 0; i < data.size(); i++) {
            doorBean = mDoorAdapter.getItem(i);
            doorBean.setBackground(i == position);
        }
        mDoorAdapter.notifyDataSetChanged();
    }

    //反向校验市场、楼层选择
    private void reverseCheckMarketFloor(Door2Bean doorBean) {
        //是否搜索
        String search = "" + viewBinder().etSearch.getText();
        // Only needed while searching, because the shop may then belong to any floor. When
        // browsing, the shop list already matches the selected floor.
        if (!StringUtils.isEmpty(search)) {
            int marketId = doorBean.getMarket_id().id;
            int floorId = doorBean.getMarket_floor_id().id;
            // The positions stay 0 if the shop's market or floor is not in the lists. floorPosition
            // is an index within its own market's floor list, matching the list the selected
            // market's bind puts in the floor adapter.
            int marketPosition = 0, floorPosition = 0;
            MarketBean marketBean;
            FloorBean floorBean;
            for (int i = 0; i < mMarketAdapter.getData().size(); i++) {
                marketBean = mMarketAdapter.getData().get(i);
                if (marketBean.id == marketId) {
                    marketBean.setBackground(true);
                    marketPosition = i;
                } else {
                    marketBean.setBackground(false);
                }
                for (int k = 0; k < marketBean.getFloors().size(); k++) {
                    floorBean = marketBean.getFloors().get(k);
                    if (floorBean.id == floorId) {
                        floorBean.setBackground(true);
                        floorPosition = k;
                    } else {
                        floorBean.setBackground(false);
                    }
                }
            }
            // After these notifications, the market rebind posts the selected market's floors into
            // the floor adapter. The floor bind then sets needFloorId but does not reload the
            // shops, because the search box is not empty.
            viewBinder().rvMarket.smoothScrollToPosition(marketPosition);
            viewBinder().rvFloor.smoothScrollToPosition(floorPosition);
            mMarketAdapter.notifyDataSetChanged();
            mFloorAdapter.notifyDataSetChanged();
        }
    }

    //欠款开单
    private void showDebtDialog() {
        //校验提交
        if (checkNextSubmit()) {
            // checkNextSubmit returns true when a field is missing, after it has already shown the
            // toast.
            return;
        }
        // Type 1 needs no further input and is submitted at once.
        uploadDocuments(1);
    }

    //转款开单
    private void showTurnDialog() {
        //校验提交
        if (checkNextSubmit()) {
            return;
        }
        // The dialog is kept across openings, and its listener is set again on every opening.
        if (mTurnMoneyDialog == null) {
            mTurnMoneyDialog = new TurnMoneyDialog(getContext());
        }
        mTurnMoneyDialog.show();
        String price = viewBinder().etPurchaseAmount.getText().toString();
        mTurnMoneyDialog.setPurchaseAmount(price);
        Door2Bean doorBean = (Door2Bean) viewBinder().etShopName.getTag();
        // Hands the dialog the selected shop's id, or 0 when no shop bean is stored on the shop
        // field.
        mTurnMoneyDialog.setPreloadAccountNumber(doorBean != null ? doorBean.id : 0);
        mTurnMoneyDialog.setOnTurnListener(new TurnMoneyDialog.OnTurnListener() {
            @Override
            public void onSelectCamera() {
                // Codes 9 and 16 route the uploaded image back to this dialog as the payee QR.
                requestPermissionWithCamera(9);
            }

            @Override
            public void onSelectPicture() {
                requestPermissionWithGallery(16);
            }

            @Override
            public void onTurnMethod(String preloadAccountNumber, String payeeQRCodeURL, String payeeAccountName) {
                // The payment keys go into uploadParams first; uploadDocuments(2) then fills in
                // the rest and sends them together.
                uploadParams.put("ali_account_number", preloadAccountNumber);
                uploadParams.put("ali_qr_code_url", payeeQRCodeURL);
                uploadParams.put("ali_account_name", payeeAccountName);
                uploadDocuments(2);
            }

            @Override
            public void onShowPicture(String path) {
                showPictureDialog(path);
            }
        });
    }

    //扫码付小票生成
    private void showCodeDialog() {
        //校验提交
        if (checkNextSubmit()) {
            return;
        }
        String price = viewBinder().etPurchaseAmount.getText().toString();
        // The dialog gets the entered amount and reports an is_examine_approve value, which is
        // stored before submitting as type 3.
        CodeMoneyDialog moneyDialog = new CodeMoneyDialog(getContext(), price, examineApprove -> {
            uploadParams.put("is_examine_approve", String.valueOf(examineApprove));
            uploadDocuments(3);
        });
        moneyDialog.show();
    }

    //提交拿货单
    private void uploadDocuments(int type) {
        // Each optional field follows the same rule: a non-empty value is put and an empty one
        // removes the key, so values from an earlier attempt are not resent.
        String marketName = viewBinder().etMarketName.getText().toString();//市场
        if (!StringUtils.isEmpty(marketName)) {
            uploadParams.put("market_name", marketName);
        } else {
            uploadParams.remove("market_name");
        }

        String floorName = viewBinder().etFloorName.getText().toString();//楼层
        if (!StringUtils.isEmpty(floorName)) {
            uploadParams.put("market_floor_name", floorName);
        } else {
            uploadParams.remove("market_floor_name");
        }
        //档口名称
        String shopName = viewBinder().etShopName.getText().toString();
        Door2Bean doorBean = (Door2Bean) viewBinder().etShopName.getTag();
        // shop_id is sent only when a shop bean is stored and the name is non-empty. A typed name
        // without a stored bean sends shop_name without shop_id.
        if (doorBean != null && !StringUtils.isEmpty(shopName)) {
            uploadParams.put("shop_name", shopName);
            uploadParams.put("shop_id", "" + doorBean.id);
        } else if (doorBean == null && !StringUtils.isEmpty(shopName)) {
            uploadParams.put("shop_name", shopName);
            uploadParams.remove("shop_id");
        } else {
            uploadParams.remove("shop_name");
            uploadParams.remove("shop_id");
        }


        String price = viewBinder().etPurchaseAmount.getText().toString();//价格
        if (!StringUtils.isEmpty(price)) {
            // The amount is sent as the value multiplyPrice returns for the typed text, not as the
            // typed text itself.
            uploadParams.put("delivery_amount", "" + AppHelper.multiplyPrice(price));
        } else {
            uploadParams.remove("delivery_amount");
        }

        String documentSn = viewBinder().etDocumentSn.getText().toString();//关联小票号
        if (!StringUtils.isEmpty(documentSn)) {
            uploadParams.put("association_document_sn", documentSn);
        } else {
            uploadParams.remove("association_document_sn");
        }

        // Each image's real path was replaced by its uploaded web URL in uploadSingleImage. The
        // values joined here by listToString are therefore server URLs.
        if (mDocumentImageAdapter.getItemCount() > 0) { //拿货单图片
            List<String> listImg = new ArrayList<>();
            List<LocalMedia> list = mDocumentImageAdapter.getData();
            for (LocalMedia localMedia : list) {
                listImg.add(localMedia.getRealPath());
            }
            uploadParams.put("documents_imgs", AppHelper.listToString(listImg));
        } else {
            uploadParams.remove("documents_imgs");
        }
        String remark = viewBinder().etRemark.getText().toString();//备注
        if (!StringUtils.isEmpty(remark)) {
            uploadParams.put("remarks", remark);
        } else {
            uploadParams.remove("remarks");
        }
        // type is 1, 2 or 3, depending on which button path called this method.
        uploadParams.put("type", String.valueOf(type));
        httpRepository().uploadDocuments(uploadParams, new ResponseFlowable<Map<String, String>>(loadingDialog()) {
            @Override
            public void onSuccess(Map<String, String> t) {
                if (t != null) {
                    // A redirect_uri in the reply opens the QR screen for this shop. shopName is
                    // the value that was read before sending.
                    String redirect_uri = t.get("redirect_uri");
                    if (!StringUtils.isEmpty(redirect_uri)) {
                        showShopQrcodeDialog(redirect_uri, shopName);
                    }
                    String msg = t.get("msg");
                    if (!StringUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                }
                // Runs on every successful reply, even a null map, and resets the form for the
                // next document. On error, the form and params are kept so the user can retry.
                clearMapKey();
            }

            @Override
            public void onError(ResponseThrowable e) {
                showErrorToast(e);
            }
        });
        //转款开单
        if (type == 2) {
            //获取免提示金额
            int exemptionPrice = SPUtils.getInstance().getInt("exemption_price");
            // For type 2 the tip dialog opens right after the request is started, not after its
            // reply. It opens only when the amount exceeds the exemption_price stored in SPUtils,
            // compared in the units multiplyPrice returns.
            if (AppHelper.multiplyPrice(price) > exemptionPrice) {
                TurnTipDialog turnTipDialog = new TurnTipDialog(getContext());
                turnTipDialog.show();
            }
        }
    }

    //提交开单的信息校验
    private boolean checkNextSubmit() {
        // Returns true to block submission, after showing a toast for the first problem found.
        // Checks run in the order market, floor, shop, amount, then the minimum amount.
        if (StringUtils.isEmpty(viewBinder().etMarketName.getText().toString())) {
            showToast("请输入拿货市场");
            return true;
        }
        if (StringUtils.isEmpty(viewBinder().etFloorName.getText().toString())) {
            showToast("请输入楼层");
            return true;
        }
        if (StringUtils.isEmpty(viewBinder().etShopName.getText().toString())) {
            showToast("请输入拿货档口名称");
            return true;
        }
        String price = viewBinder().etPurchaseAmount.getText().toString();
        if (StringUtils.isEmpty(price)) {
            showToast("请输入本次拿货单金额");
            return true;
        }
        // 10.0 is in the units multiplyPrice returns. The toast states the same limit as 0.1 yuan.
        if (AppHelper.multiplyPrice(price) < 10.0) {
            showToast("请输入金额不能小于0.1元");
            return true;
        }
        return false;
    }

    //相机权限
    private void requestPermissionWithCamera(int requestCode) {
        XXPermissions.with(getActivity())
                .permission(Permission.CAMERA)
                .description(new PermissionDescription())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On grant, the camera opens with a compress engine, and its result
                        // returns through onActivityResult with the same request code.
                        PictureSelector.create(getActivity())
                                .openCamera(SelectMimeType.ofImage())
                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResultActivity(requestCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial, the user is sent to the app's permission settings screen. The
                        // picker is not opened.
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    }
                });
    }

    //图库权限
    private void requestPermissionWithGallery(int requestCode) {
        XXPermissions.with(getActivity())
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.ACCESS_MEDIA_LOCATION)
                .description(new PermissionDescription())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Code 8 opens with the current document images preselected and allows up
                        // to 10. Any other code starts empty and allows 1.
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectedData(requestCode == 8 ? mDocumentImageAdapter.getData() : new ArrayList<>()) //相册回显
                                .setMaxSelectNum(requestCode == 8 ? 10 : 1) //最大选择数量
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .isDisplayCamera(false)
                                .forResult(requestCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker is ignored, so the current images stay.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 8 returns the whole gallery selection, which can include images already shown, so
        // the list is cleared and each image is uploaded again. Images reappear one by one as
        // their uploads succeed.
        if (requestCode == 8) {
            //先清空再来
            if (mDocumentImageAdapter != null) {
                mDocumentImageAdapter.clear();
            }
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            for (LocalMedia localMedia : result) {
                uploadSingleImage(localMedia, requestCode);
            }
        } else {
            // Codes 7, 9 and 16 deliver a single image, so only the first entry is uploaded. For
            // code 7 it is appended to the existing list.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            uploadSingleImage(result.get(0), requestCode);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传单张图片
    private void uploadSingleImage(LocalMedia mLocalMedia, int reqCode) {
        // The compressed copy is used when present. If no file is found, nothing is uploaded and
        // no message is shown.
        File file = FileUtils.getFileByPath(mLocalMedia.isCompressed() ? mLocalMedia.getCompressPath() : mLocalMedia.getRealPath());
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Sent as a multipart form part named file, with an image/jpeg content type.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            httpRepository().uploadImage(part, new ResponseFlowable<Map<String, String>>(loadingDialog()) {
                @Override
                public void onSuccess(Map<String, String> t) {
                    if (t == null) {
                        return;
                    }
                    String url = t.get("url");
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    // For codes 7 and 8 the real path is replaced by the web URL that
                    // uploadDocuments sends, while getPath still points at the local image. Images
                    // are added in the order their uploads finish.
                    if (reqCode == 7 || reqCode == 8) {
                        mLocalMedia.setRealPath(AppHelper.convertWeb(url));
                        mDocumentImageAdapter.getData().add(mLocalMedia);
                        refreshDocumentImageLayout();
                    } else if (reqCode == 9 || reqCode == 16) {
                        if (mTurnMoneyDialog != null) {
                            // The dialog receives both the local path, for display, and the web
                            // URL.
                            mTurnMoneyDialog.setPayeeQrcode(mLocalMedia.getPath(), AppHelper.convertWeb(url));
                        }
                    }
                }

                @Override
                public void onError(ResponseThrowable e) {
                    showErrorToast(e);
                }
            });
        }
    }

    //初始化图库适配器
    private BaseRecyclerAdapter<LocalMedia> getDocumentImageAdapter() {
        return new BaseRecyclerAdapter<LocalMedia>() {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, LocalMedia item) {
                // Loads getPath, because the real path may already hold the web URL.
                Glide.with(DocUploadActivity.this.getContext()).load(item.getPath()).into(holder.getImageView(R.id.iv_image));
                //点击监听
                holder.click(R.id.iv_delete, v -> {
                    // Removes the item at the index it had when bound, then redraws the whole list
                    // and the placeholder.
                    getData().remove(position);
                    refreshDocumentImageLayout();
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.doc_item_document_image;
            }
        };
    }

    //判断布局
    private void refreshDocumentImageLayout() {
        int itemCount = mDocumentImageAdapter.getItemCount();
        // The placeholder text shows only while the list is empty, and the list shows only while
        // it has items.
        viewBinder().tvDocumentImg.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
        viewBinder().rvDocumentImg.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
        mDocumentImageAdapter.notifyDataSetChanged();
    }

    //显示大图
    private void showPictureDialog(String path) {
        PictureDialog pictureDialog = new PictureDialog(getContext());
        pictureDialog.setOnDismissListener(dialog -> {
        });
        pictureDialog.setPic_url(path);
        pictureDialog.showDialog();
    }

    //显示开单二维码
    private void showShopQrcodeDialog(String redirect_uri, String shopName) {
        // The shop name and the returned redirect URI are passed as extras to DocQrcodeActivity.
        Intent intent = new Intent(getActivity(), DocQrcodeActivity.class);
        intent.putExtra("key_shop", shopName);
        intent.putExtra("key_Url", redirect_uri);
        ActivityUtils.startActivity(intent, 0, 0);
    }

    //搜索名称和号码
    private void searchLikeNameNumber() {
        // Updates the search term and reloads page one. getDoors then drops the floor filter while
        // the term is non-empty.
        String search = "" + viewBinder().etSearch.getText();
        if (!StringUtils.isEmpty(search)) {
            searchParams.put("nameornumber", search);
        } else {
            searchParams.remove("nameornumber");
        }
        getDoors(true);
    }

    //清除map的键值
    private void clearMapKey() {
        // Resets the shop, amount, remark and images, but leaves the market, floor and document
        // number in place for the next document.
        viewBinder().etShopName.setText("");
        viewBinder().etShopName.setTag(null);
        viewBinder().etPurchaseAmount.setText("");
        viewBinder().etRemark.setText("");
        mDocumentImageAdapter.clear();

        // Removes every key that uploadDocuments or the dialogs may add, so the next submit sends
        // only what it puts in itself.
        uploadParams.remove("type");
        uploadParams.remove("remarks");
        uploadParams.remove("delivery_amount");
        uploadParams.remove("association_document_sn");
        uploadParams.remove("market_name");
        uploadParams.remove("market_floor_name");
        uploadParams.remove("shop_name");
        uploadParams.remove("shop_id");
        uploadParams.remove("is_examine_approve");
        uploadParams.remove("ali_account_name");
        uploadParams.remove("ali_qr_code_url");
        uploadParams.remove("ali_account_number");
        uploadParams.remove("documents_imgs");
        if (mDocumentImageAdapter != null) {
            mDocumentImageAdapter.clear();
            refreshDocumentImageLayout();
        }
        if (mTurnMoneyDialog != null) {
            // Clears the transfer dialog's state so the next transfer starts empty.
            mTurnMoneyDialog.clear();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.doc_activity_upload;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }
}
