/*
 * Lists payment documents in a two-column grid with pull-to-refresh and paged load-more. The list
 * can be narrowed by status tabs, a shop-name search box and a collapsible screen panel holding
 * date range, creator, market and floor, and document type. Every fetch goes through
 * getDocumentss, which rebuilds most keys of the shared searchParams map from the current view
 * state and the fields sTime, eTime and documentType, then requests one page and reloads the
 * counts shown on the status tabs. Status keys are written only by the tab listeners, so a status
 * filter stays in force across fetches until another tab is tapped. initView loads the first page,
 * plus the market and staff lists that fill the panel's pickers.
 */
package com.obsalia.nahuobao.component.paymentcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;

import com.dbvips.lib.tools.PageUtil;
import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.dbvips.lib.tools.utils.TimeUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.basic.dialog.MyTimeDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.component.documentupload.DocQrcodeActivity;
import com.obsalia.nahuobao.component.documentupload.DocUploadActivity;
import com.obsalia.nahuobao.databinding.PayActivityCodeBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.PageModel;
import com.obsalia.repobean.bean.market.MarketBean;
import com.obsalia.repobean.bean.staff.StaffBean;
import com.obsalia.repobean.bean.voucher.VoucherBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinnerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayCodeActivity extends IBaseDataActivity<PayActivityCodeBinding> {
    private PageUtil mPageUtil = new PageUtil();
    /**
     * Request parameters shared by every fetch. Status keys are set by the tab listeners, and
     * date, name, market, floor, type and page keys are set or removed in getDocumentss; keys that
     * are removed are left out of the request.
     */
    private Map<String, String> searchParams = new HashMap<>();
    private BaseRecyclerAdapter<VoucherBean> mDoorAdapter;
    /**
     * 0 means no type filter, and getDocumentss sends document_type only when this is above 0.
     * Tapping a type chip only changes this field, so the choice applies on the next fetch, for
     * example after tvConfirm.
     */
    private int documentType = 0;
    /**
     * Request-format start and end of the date filter, filled by setTimeChooser. Both must be
     * non-empty for getDocumentss to send a date range; an empty pair removes it.
     */
    private String sTime = "";
    private String eTime = "";

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setTitle("所有单据").setLeftClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // The adapter is built before the grid is set up, so it is non-null for the first fetch's
        // callbacks.
        mDoorAdapter = getDoorAdapter();
        WidgetUtils.initGridRecyclerView(viewBinder().rvDoor, 2, 20, 0);
        viewBinder().rvDoor.setAdapter(mDoorAdapter);
        // true resets paging to the first page, so the first load replaces rather than appends.
        getDocumentss(true);
        // Loads market and staff data for the screen panel independently of the document list.
        getStaffList();
    }

    @Override
    public void initListener() {
        // Each entry button checks its own permission key before opening its screen; without the
        // permission only a toast is shown.
        viewBinder().btnOpenCode.setOnClickListener(v -> {
            if (AppHelper.permission("qrcode.view")) {
                ActivityUtils.startActivity(PayReceiveActivity.class);
            } else {
                showToast("该账号没有操作权限");
            }
        });
        viewBinder().btnOpenCreate.setOnClickListener(v -> {
            if (AppHelper.permission("qrcode.edit")) {
                ActivityUtils.startActivity(DocUploadActivity.class);
            } else {
                showToast("该账号没有操作权限");
            }
        });
        // Refresh restarts from the first page; load-more asks for the next one.
        viewBinder().refreshLayout.setOnRefreshListener(refreshLayout -> getDocumentss(true));
        viewBinder().refreshLayout.setOnLoadMoreListener(refreshLayout -> getDocumentss(false));
        viewBinder().etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getDocumentss(true);
            }
            // Returning false leaves the default handling of the editor action in place after the
            // search has started.
            return false;
        });
        viewBinder().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the search box is emptied, the list refetches at once, and shop_name is
                // dropped because the text is empty.
                if (StringUtils.isEmpty(s)) {
                    getDocumentss(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tab 00 only clears the status keys in resetStatusStyle and adds none, so it lists
        // documents of every status.
        viewBinder().ctvCheck00.setOnClickListener(v -> {
            resetStatusStyle(viewBinder().ctvCheck00);
            getDocumentss(true);
        });
        // resetStatusStyle removes all four status keys first, so at most one status filter is
        // ever in searchParams.
        viewBinder().ctvCheck01.setOnClickListener(v -> {
            resetStatusStyle(viewBinder().ctvCheck01);
            searchParams.put("is_ti_be_uploaded", "1");
            getDocumentss(true);
        });
        viewBinder().ctvCheck02.setOnClickListener(v -> {
            resetStatusStyle(viewBinder().ctvCheck02);
            searchParams.put("payment_status", "99");
            getDocumentss(true);
        });
        viewBinder().ctvCheck03.setOnClickListener(v -> {
            resetStatusStyle(viewBinder().ctvCheck03);
            searchParams.put("is_abnormal", "1");
            getDocumentss(true);
        });
        viewBinder().ctvCheck04.setOnClickListener(v -> {
            resetStatusStyle(viewBinder().ctvCheck04);
            searchParams.put("association_status", "2");
            getDocumentss(true);
        });
        // Toggles the screen panel; getDocumentss hides it again on every fetch.
        viewBinder().tvScreen.setOnClickListener(v -> viewBinder().llScreen.setVisibility(viewBinder().llScreen.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        viewBinder().tvToday.setOnClickListener(v -> {
            resetDateStyle(viewBinder().tvToday);
            toDayData();
        });
        viewBinder().tvYesterday.setOnClickListener(v -> {
            resetDateStyle(viewBinder().tvYesterday);
            yesterDayData();
        });
        viewBinder().tvBeforeday.setOnClickListener(v -> {
            resetDateStyle(viewBinder().tvBeforeday);
            beforeDayData();
        });
        viewBinder().tvWeek.setOnClickListener(v -> {
            resetDateStyle(viewBinder().tvWeek);
            sevenDayData();
        });
        viewBinder().tvMonth.setOnClickListener(v -> {
            resetDateStyle(viewBinder().tvMonth);
            thirtyDayData();
        });
        // The type chips mirror the date presets: one chip is checked and the field is set, with
        // no fetch until confirm.
        viewBinder().tvType0.setOnClickListener(v -> {
            resetTypeStyle(viewBinder().tvType0);
            documentType = 0;
        });
        viewBinder().tvType1.setOnClickListener(v -> {
            resetTypeStyle(viewBinder().tvType1);
            documentType = 1;
        });
        viewBinder().tvType2.setOnClickListener(v -> {
            resetTypeStyle(viewBinder().tvType2);
            documentType = 2;
        });
        viewBinder().tvSelectDate.setOnClickListener(v -> new MyTimeDialog(getContext())
                .setWheelTimeListener((startDate, endDate) -> {
                    // A custom range unchecks every date preset, because it matches none of them.
                    this.resetDateStyle(null);
                    this.setTimeChooser(startDate, endDate);
                }).show());
        viewBinder().ivClearDate.setOnClickListener(v -> {
            // No date filter is left, so no date preset stays checked.
            this.resetDateStyle(null);
            viewBinder().tvSelectDate.setText("");
            sTime = "";
            eTime = "";
        });
        // reset clears the panel filters and refetches.
        viewBinder().tvReset.setOnClickListener(v -> reset());
        viewBinder().tvConfirm.setOnClickListener(v -> getDocumentss(true));
    }

    /**
     * Shared by refresh, load-more, search, tabs, confirm and reset. It sets the page, closes the
     * panel, syncs searchParams to the current inputs, then issues two requests: the page of
     * documents and the status counts.
     */
    private void getDocumentss(boolean isRefresh) {
        if (isRefresh) {
            // The page counter is updated before the request so that the page key below carries
            // the new value.
            mPageUtil.indexPage();
        } else {
            mPageUtil.nextPage();
        }
        viewBinder().llScreen.setVisibility(View.GONE);
        // Clears a previous no-more-data state so load-more works again for the new query.
        viewBinder().refreshLayout.resetNoMoreData();
        // A half-filled range is treated as no range; both keys are removed together.
        if (!StringUtils.isEmpty(sTime) && !StringUtils.isEmpty(eTime)) {
            searchParams.put("start_time", sTime);
            searchParams.put("end_time", eTime);
        } else {
            searchParams.remove("start_time");
            searchParams.remove("end_time");
        }
        // Concatenating with "" turns the Editable into a String.
        String shopName = viewBinder().etSearch.getText() + "";
        if (!StringUtils.isEmpty(shopName)) {
            searchParams.put("shop_name", shopName);
        } else {
            searchParams.remove("shop_name");
        }
        String dainaName = viewBinder().etCreateIdentity.getText() + "";
        if (!StringUtils.isEmpty(dainaName)) {
            searchParams.put("daina_name", dainaName);
        } else {
            searchParams.remove("daina_name");
        }
        // The market picker supplies both the joined ids for the request and the names shown as a
        // summary under the panel; with no market chosen the summary is hidden.
        String marketStrIds = viewBinder().rvFloor.getMarketStrIds();
        if (!StringUtils.isEmpty(marketStrIds)) {
            viewBinder().tvScreenResult.setText(viewBinder().rvFloor.getMarketStrNames());
            viewBinder().tvScreenResult.setVisibility(View.VISIBLE);
            searchParams.put("market_id", marketStrIds);
        } else {
            viewBinder().tvScreenResult.setVisibility(View.GONE);
            searchParams.remove("market_id");
        }
        String floorStrIds = viewBinder().rvFloor.getFloorStrIds();
        if (!StringUtils.isEmpty(floorStrIds)) {
            searchParams.put("market_floor_id", floorStrIds);
        } else {
            searchParams.remove("market_floor_id");
        }
        if (documentType > 0) {
            searchParams.put("document_type", String.valueOf(documentType));
        } else {
            searchParams.remove("document_type");
        }
        // Written last so each request carries the page chosen at the top of this method.
        searchParams.put("page", String.valueOf(mPageUtil.getIntCurrentPage()));
        httpRepository().documentss(searchParams, new ResponseFlowable<PageModel<List<VoucherBean>>>(loadingDialog()) {
            @Override
            public void onSuccess(PageModel<List<VoucherBean>> data) {
                if (null != data) {
                    // A refresh replaces the adapter data and a load-more appends. A null body
                    // skips both branches, and the refresh or load indicator is not finished
                    // there.
                    if (isRefresh) {
                        viewBinder().refreshLayout.finishRefresh();
                        viewBinder().refreshLayout.resetNoMoreData();
                        mDoorAdapter.refresh(data.data);
                    } else {
                        viewBinder().refreshLayout.finishLoadMore();
                        mDoorAdapter.loadMore(data.data);
                    }
                    // A to of 0 from the server is taken as no further pages, which disables
                    // load-more until the next resetNoMoreData.
                    if (data.to == 0) {
                        viewBinder().refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The page is recorded only after data arrives; on error the page is rolled
                    // back instead, so a failed load-more can be retried with the same page
                    // number.
                    mPageUtil.recordCurrentPage();
                }
            }

            @Override
            public void onError(ResponseThrowable error) {
                // Both indicators are finished because this callback does not know which one
                // started the request.
                viewBinder().refreshLayout.finishRefresh();
                viewBinder().refreshLayout.finishLoadMore();
                mPageUtil.rollBackPage();
            }
        });
        // Runs on every fetch, so the tab counts follow the latest data. Errors are ignored and
        // the previous labels stay.
        httpRepository().documentCount(new ResponseFlowable<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> count) {
                // Each label renders its count from the map in red through Html.fromHtml, for
                // example a supplement_num of 3 gives the text followed by a red (3).
                String text01 = "待补充" + "<font color=\"#FF2222\">(" + count.get("supplement_num") + ")</font>";
                String text02 = "待付款" + "<font color=\"#FF2222\">(" + count.get("penfing_approbal_num") + ")</font>";
                String text03 = "异常单据" + "<font color=\"#FF2222\">(" + count.get("abnormal_num") + ")</font>";
                String text04 = "完成单据" + "<font color=\"#FF2222\">(" + count.get("finish_num") + ")</font>";
                viewBinder().ctvCheck01.setText(Html.fromHtml(text01));
                viewBinder().ctvCheck02.setText(Html.fromHtml(text02));
                viewBinder().ctvCheck03.setText(Html.fromHtml(text03));
                viewBinder().ctvCheck04.setText(Html.fromHtml(text04));
            }

            @Override
            public void onError(ResponseThrowable error) {

            }
        });
    }

    /**
     * Builds the grid adapter. Each cell shows the mark, shop and market and colours its text by
     * document_type. The QR button appears only for vouchers whose isPaymentStatus is true.
     */
    private BaseRecyclerAdapter<VoucherBean> getDoorAdapter() {
        return new BaseRecyclerAdapter<VoucherBean>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.pay_item_market_floor_door;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, VoucherBean item) {
                holder.text(R.id.tv_left_tag, item.getMark());
                holder.text(R.id.tv_shop_name, item.shop_name);
                holder.text(R.id.tv_market_name, item.getMarketName());
                holder.visible(R.id.btn_shop_code, item.isPaymentStatus() ? View.VISIBLE : View.GONE);
                // document_type 1 gets the colour color_101010, and every other type gets
                // color_5f97f1.
                holder.textColorId(R.id.tv_market_name, item.document_type == 1 ? R.color.color_101010 : R.color.color_5f97f1);
                holder.textColorId(R.id.tv_shop_name, item.document_type == 1 ? R.color.color_101010 : R.color.color_5f97f1);
                holder.textColorId(R.id.btn_shop_detail, item.document_type != 1 ? R.color.color_5f97f1 : R.color.color_101010);
                holder.click(R.id.btn_shop_code, v -> showShopQrcodeDialog(item));
                holder.click(R.id.btn_shop_detail, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_voucher_id", item.id);
                    bundle.putInt("key_voucher_index", position);
                    // Passes the whole loaded list with the tapped id and position, so the detail
                    // screen receives every voucher loaded so far and the index of the one tapped.
                    bundle.putParcelableArrayList("key_voucher_data", (ArrayList) getData());
                    ActivityUtils.startActivity(bundle, PayDetailActivity.class, 0, 0);
                });
            }
        };
    }

    private void showShopQrcodeDialog(VoucherBean item) {
        // Mirrors the button's visibility rule, so nothing opens for a voucher that isn't in
        // payment status even if the click arrives.
        if (!item.isPaymentStatus()) {
            return;
        }
        if (AppHelper.permission("qrcode.view")) {
            Intent intent = new Intent(getActivity(), DocQrcodeActivity.class);
            // Hands over the shop name and the voucher's redirect_uri, which DocQrcodeActivity
            // reads under these keys.
            intent.putExtra("key_shop", item.shop_name);
            intent.putExtra("key_Url", item.redirect_uri);
            ActivityUtils.startActivity(intent, 0, 0);
        } else {
            showToast("该账号没有操作权限");
        }
    }

    /**
     * Makes the status tabs act as a single choice. It clears all four status keys and unchecks
     * all five tabs, and the caller then adds the key for the chosen tab. A null view leaves every
     * tab unchecked.
     */
    private void resetStatusStyle(CheckedTextView view) {
        searchParams.remove("is_ti_be_uploaded");
        searchParams.remove("payment_status");
        searchParams.remove("is_abnormal");
        searchParams.remove("association_status");
        viewBinder().ctvCheck00.setChecked(false);
        viewBinder().ctvCheck01.setChecked(false);
        viewBinder().ctvCheck02.setChecked(false);
        viewBinder().ctvCheck03.setChecked(false);
        viewBinder().ctvCheck04.setChecked(false);
        if (view != null) {
            view.setChecked(true);
        }
    }

    /**
     * Single-choice helper for the five date presets; null unchecks all of them, as used after a
     * custom range or a clear.
     */
    private void resetDateStyle(CheckedTextView view) {
        viewBinder().tvToday.setChecked(false);
        viewBinder().tvYesterday.setChecked(false);
        viewBinder().tvBeforeday.setChecked(false);
        viewBinder().tvWeek.setChecked(false);
        viewBinder().tvMonth.setChecked(false);
        if (view != null) {
            view.setChecked(true);
        }
    }

    private void resetTypeStyle(CheckedTextView view) {
        viewBinder().tvType0.setChecked(false);
        viewBinder().tvType1.setChecked(false);
        viewBinder().tvType2.setChecked(false);
        if (view != null) {
            view.setChecked(true);
        }
    }

    /**
     * Clears the date range, creator, market and floor, and type, then refetches. The status tab
     * and the shop-name search are left as they are, so those filters remain.
     */
    private void reset() {
        sTime = "";
        eTime = "";
        documentType = 0;
        searchParams.remove("start_time");
        searchParams.remove("end_time");
        searchParams.remove("daina_name");
        viewBinder().tvSelectDate.setText("");
        // Clearing the creator text is enough, because getDocumentss removes daina_name when the
        // field is empty.
        viewBinder().etCreateIdentity.setText("");
        viewBinder().llScreen.setVisibility(View.GONE);
        viewBinder().rvFloor.clear();
        this.resetDateStyle(null);
        this.resetTypeStyle(null);
        // The refetch also closes the panel and rebuilds searchParams from the now-empty inputs.
        getDocumentss(true);
    }

    /**
     * Both requests feed the screen panel: markets initialise the market and floor picker, and
     * staff fill the creator drop-down. Failures are ignored and leave the pickers empty.
     */
    private void getStaffList() {
        httpRepository().marketss(new ResponseFlowable<List<MarketBean>>() {

            @Override
            public void onSuccess(List<MarketBean> data) {
                viewBinder().rvFloor.init(data);
            }

            @Override
            public void onError(ResponseThrowable error) {

            }
        });
        httpRepository().getStaffList(new ResponseFlowable<List<StaffBean>>() {

            @Override
            public void onSuccess(List<StaffBean> data) {
                // Uses the creator field's own text size so the drop-down entries match the typed
                // text.
                viewBinder().etCreateIdentity.setAdapter(new EditSpinnerAdapter<>(data)
                        .setTextColor(ResUtils.getColor(getContext(), R.color.color_101010))
                        .setTextSize(viewBinder().etCreateIdentity.getEditText().getTextSize()));
            }

            @Override
            public void onError(ResponseThrowable error) {

            }
        });
    }

    /**
     * The label uses DOTTED_DATE_FORMAT, joined as "start,end". The request values use AppHelper.sDateFormat
     * for the start and eDateFormat for the end.
     */
    private void setTimeChooser(Date startDate, Date endDate) {
        viewBinder().tvSelectDate.setText(String.format("%s,%s",
                TimeUtils.date2String(startDate, AppHelper.DOTTED_DATE_FORMAT),
                TimeUtils.date2String(endDate, AppHelper.DOTTED_DATE_FORMAT)));
        sTime = TimeUtils.date2String(startDate, AppHelper.sDateFormat);
        eTime = TimeUtils.date2String(endDate, AppHelper.eDateFormat);
    }

    private void toDayData() {
        // The time is now. Start and end are the same date.
        Date nowTime = new Date(System.currentTimeMillis());
        this.setTimeChooser(nowTime, nowTime);
    }

    public void yesterDayData() {
        // 86400000 ms is one day, so this picks the same clock time yesterday and uses it as both
        // start and end.
        Date yesterday = new Date(System.currentTimeMillis() - 86400000);
        this.setTimeChooser(yesterday, yesterday);
    }

    public void beforeDayData() {
        // 86400000 * 2 = 172800000 fits in an int, so no long suffix is needed here.
        Date dayBeforeYesterday = new Date(System.currentTimeMillis() - 86400000 * 2);
        this.setTimeChooser(dayBeforeYesterday, dayBeforeYesterday);
    }

    public void sevenDayData() {
        Date nowTime = new Date(System.currentTimeMillis());
        // 604700000 ms is seven days (604800000) minus 100000 ms. The end is the current time.
        Date startTime = new Date(System.currentTimeMillis() - 604700000L);
        this.setTimeChooser(startTime, nowTime);
    }

    public void thirtyDayData() {
        Date nowTime = new Date(System.currentTimeMillis());
        // 2591900000 ms is thirty days (2592000000) minus 100000 ms. This exceeds the int range,
        // so it needs the long suffix. As in sevenDayData, the end here is the current time.
        Date startTime = new Date(System.currentTimeMillis() - 2591900000L);
        this.setTimeChooser(startTime, nowTime);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout returned here holds every view reached through viewBinder() above.
        return R.layout.pay_activity_code;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }
}
