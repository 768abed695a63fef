/*
 * Shows one voucher's detail, fetched from the server by id or by number, and lets the user attach
 * images and a remark of at most 30 characters and save them back. Launch extras are read into
 * fields that the loader and the next action use. getDocumentsDetail stores the result in
 * needVoucherBean and hands it to setDisplayPage, which decides whether the voucher can be edited
 * and fills the views. Camera or gallery picks return through onActivityResult, are uploaded one
 * at a time and are inserted before the trailing add tile. saveVoucher then sends the shown image
 * paths, the remark and the loaded id; a screen opened by number stays read-only.
 */
package com.obsalia.nahuobao.component.paymentcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.FileUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.camera.MeOnCameraInterceptListener;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageFileCompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.GlideEngine;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.PermissionDescription;
import com.obsalia.nahuobao.component.documentupload.DocUploadActivity;
import com.obsalia.nahuobao.databinding.PayActivityDetailBinding;
import com.obsalia.repobase.rx.response.EmptyEntity;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.voucher.VoucherBean;
import com.obsalia.repobean.bean.voucher.VoucherDetailBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 付款详情
 */
public class PayDetailActivity extends IBaseDataActivity<PayActivityDetailBinding> {

    /**
     * Serializable List<VoucherBean> that performNext walks by index, so it has to arrive together
     * with KEY_VOUCHER_INDEX for the next action to work.
     */
    public final static String KEY_VOUCHER_DATA = "key_voucher_data";
    public final static String KEY_VOUCHER_ID = "key_voucher_id";           //id
    public final static String KEY_VOUCHER_TYPE = "key_voucher_type";       //单据类型
    public final static String KEY_VOUCHER_SN = "key_voucher_sn";           //单据编号
    public final static String KEY_VOUCHER_INDEX = "key_voucher_index";       //位置

    /**
     * Holds the shown images (view type 2) and, only when editing is allowed, one trailing add
     * tile (view type 3); uploadSingleImage relies on that tile being last.
     */
    private BaseRecyclerAdapter<LocalMedia> mDocumentImageAdapter;

    private List<VoucherBean> voucherData;

    /**
     * Last detail returned by getDocumentsDetail; saveVoucher takes its id ("0" before any load)
     * and showEditItemDialog passes it to the next screen.
     */
    private VoucherDetailBean needVoucherBean;

    /**
     * Kept as a field, so keys put by an earlier save stay in the map until they are overwritten.
     */
    private Map<String, String> saveParams = new HashMap<>();

    /**
     * -1 when the extra is missing; performNext replaces it with the id of the next list entry.
     */
    private int voucherId;
    private String voucherSn;
    /**
     * Position of the current voucher in voucherData; with the default -1, the first next action
     * loads index 0.
     */
    private int voucherIndex;


    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setTitle("单据详情").setLeftClickListener(view -> finish());
        titleBar.setActionTextColor(Color.rgb(255, 111, 0));
        // The label is empty text unless voucherId is positive when the bar is built, but the
        // action is added either way and still calls performNext.
        titleBar.addAction(new TitleBar.TextAction(voucherId > 0 ? "下一个" : "") {
            @Override
            public void performAction(View view) {
                performNext();
            }
        });
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initLifecycle() {
        voucherSn = getIntent().getStringExtra(KEY_VOUCHER_SN);
        voucherId = getIntent().getIntExtra(KEY_VOUCHER_ID, -1);
        voucherIndex = getIntent().getIntExtra(KEY_VOUCHER_INDEX, -1);
        // Unchecked cast of the serialized list; null when the extra was not supplied.
        voucherData = (List<VoucherBean>) getIntent().getSerializableExtra(KEY_VOUCHER_DATA);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.pay_activity_detail;
    }

    @Override
    public void initView() {
        // Five images per row.
        viewBinder().rvDocumentImg.setLayoutManager(new GridLayoutManager(getContext(), 5));
        viewBinder().rvDocumentImg.setAdapter(mDocumentImageAdapter = getDocumentImageAdapter());
        // Opening by number means read-only: the bottom bar is hidden and the remark is locked,
        // and setDisplayPage repeats this check after loading.
        if (!StringUtils.isEmpty(voucherSn)) {
            viewBinder().llBottom.setVisibility(View.GONE);
            viewBinder().etRemark.setEnabled(false);
        }
        getDocumentsDetail();
    }

    @Override
    public void initListener() {
        viewBinder().tvCancel.setOnClickListener(view -> finish());
        viewBinder().tvEdit.setOnClickListener(view -> showEditItemDialog());
        viewBinder().tvSave.setOnClickListener(view -> saveVoucher());
    }

    private void getDocumentsDetail() {
        // Either argument may be its default (-1 or null), depending on which extra the caller
        // set; the detail is stored before rendering so save and edit use the same data.
        httpRepository().documentsDetailById(voucherId, voucherSn, new ResponseFlowable<VoucherDetailBean>(loadingDialog()) {
            @Override
            public void onSuccess(VoucherDetailBean data) {
                needVoucherBean = data;
                setDisplayPage(data);
            }

            @Override
            public void onError(ResponseThrowable error) {
                showErrorToast(error);
            }
        });
    }

    private void setDisplayPage(VoucherDetailBean bean) {
        viewBinder().tvVoucherSn.setText(String.format("单据编号：%s", bean.document_sn));
        // Market, floor and shop joined with backslashes.
        viewBinder().tvVoucherShop.setText(String.format("%s\\%s\\%s", bean.getMarketName(), bean.getFloorName(), bean.shop_name));
        viewBinder().tvVoucherPrice.setText(String.format("拿货金额：%s元", AppHelper.dividePrice(bean.delivery_amount)));
        // These rows and the bottom bar show only for document_type 1; the bar's visibility is set
        // again below from canEdit.
        viewBinder().rlItem01.setVisibility(bean.document_type == 1 ? View.VISIBLE : View.GONE);
        viewBinder().rlItem02.setVisibility(bean.document_type == 1 ? View.VISIBLE : View.GONE);
        viewBinder().rlItem03.setVisibility(bean.document_type == 1 ? View.VISIBLE : View.GONE);
        viewBinder().llBottom.setVisibility(bean.document_type == 1 ? View.VISIBLE : View.GONE);

        // Editing is allowed when the voucher is flagged abnormal, or when it is not yet paid
        // (status other than 10, which is paid), has no association, no images and no remarks;
        // type 2 vouchers and vouchers opened by number are always read-only.
        boolean canEdit = (bean.is_abnormal == 0 && (bean.payment_status == 10 || bean.association_status != 0 || !StringUtils.isEmpty(bean.documents_imgs) || !StringUtils.isEmpty(bean.remarks))) ? false : true;
        // These overrides run after the formula, so a type 2 voucher with is_abnormal 1 still ends
        // read-only.
        if (bean.document_type == 2) {
            canEdit = false;
        }
        if (!StringUtils.isEmpty(voucherSn)) {
            canEdit = false;
        }
        // This overrides the document_type check above, so only canEdit decides the bar.
        viewBinder().llBottom.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        viewBinder().etRemark.setEnabled(canEdit);

        // Cleared first so that a reload, for example after performNext, does not stack images
        // from the previous voucher.
        mDocumentImageAdapter.clear();
        // Comma-separated server paths; for an editable voucher, "a.jpg,b.jpg" gives three items:
        // two images, then the add tile.
        String[] imgs = StringUtils.isEmpty(bean.documents_imgs) ? new String[0] : bean.documents_imgs.split(",");
        if (!StringUtils.isEmpty(bean.documents_imgs) && imgs.length > 0) {
            for (String path : imgs) {
                LocalMedia localMedia = new LocalMedia(2);
                localMedia.setPath(AppHelper.convertWeb(path));
                mDocumentImageAdapter.add(localMedia);
            }
        }
        // The add tile goes last; new uploads are inserted just before it.
        if (canEdit) {
            mDocumentImageAdapter.add(new LocalMedia(3));
        }
        // Registered before setText, so the loaded remark is counted and cut to 30 characters.
        createTextChangedListener(viewBinder().etRemark, viewBinder().tvRemarkCount);

        if (!StringUtils.isEmpty(bean.remarks)) {
            viewBinder().etRemark.setText(bean.remarks);
            viewBinder().etRemark.setSelection(bean.remarks.length());
        } else {
            viewBinder().etRemark.setText("");
        }
        viewBinder().etRemark.setFocusable(true);
        viewBinder().etRemark.setFocusableInTouchMode(true);
        viewBinder().etRemark.requestFocus();

        //审批节点信息
        if (bean.document_approva != null && bean.document_approva.size() > 0) {
            viewBinder().tvFirstRemark.setText(bean.document_approva.get(0).approval_remarks);
            viewBinder().tvFirstMark.setText(bean.document_approva.get(0).getMark());
        }
        if (bean.document_approva != null && bean.document_approva.size() > 1) {
            viewBinder().tvAgainRemark.setText(bean.document_approva.get(1).approval_remarks);
            viewBinder().tvAgainMark.setText(bean.document_approva.get(1).getMark());
        }

        //查看关联的单据信息
        viewBinder().llDocumentLayout.removeAllViews();
        if (!StringUtils.isEmpty(bean.association_document_sn)) {
            String[] arrays = bean.association_document_sn.split(",");
            for (String associatedSn : arrays) {
                View inflate = View.inflate(getContext(), R.layout.textitem, null);
                AppCompatCheckedTextView textView = inflate.findViewById(R.id.tv_voucher_sn);
                // Numbers starting with "DJT" show unchecked, and all others show checked.
                if (associatedSn.startsWith("DJT")) {
                    textView.setChecked(false);
                } else {
                    textView.setChecked(true);
                }

                // Opens another detail screen by number only, so that screen is read-only and its
                // next label is empty (voucherId -1).
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), PayDetailActivity.class);
                    intent.putExtra(PayDetailActivity.KEY_VOUCHER_SN, associatedSn);
                    startActivity(intent);
                });

                textView.setText(associatedSn);
                viewBinder().llDocumentLayout.addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            viewBinder().llDocumentLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinder().llDocumentLayout.setVisibility(View.GONE);
        }
    }

    private void performNext() {
        // Example: index 2 in a list of 3 gives nextIndex 3, past the last index 2, so a toast
        // shows and nothing reloads.
        int nextIndex = voucherIndex + 1;
        if (nextIndex <= voucherData.size() - 1) {
            VoucherBean voucherBean = voucherData.get(nextIndex);
            // A null entry leaves the index and id unchanged, so pressing next again retries the
            // same position.
            if (voucherBean != null) {
                voucherIndex = nextIndex;
                voucherId = voucherBean.id;
                getDocumentsDetail();
            }
        } else {
            showToast("到底了！！！");
        }
    }

    private BaseRecyclerAdapter<LocalMedia> getDocumentImageAdapter() {
        return new BaseRecyclerAdapter<LocalMedia>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.pay_item_document_image;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, LocalMedia item) {
                // Type 2 items show the image with preview and delete; any other type renders as
                // the add tile, which opens the picker sheet.
                if (item.getShowViewType() == 2) {
                    Glide.with(getContext()).load(item.getPath()).into(holder.getImageView(R.id.iv_image));
                    holder.click(R.id.iv_image, view -> AppHelper.showPreviewPicture(getContext(), getData(), position));
                    holder.visible(R.id.iv_delete, View.VISIBLE);
                } else {
                    holder.image(R.id.iv_image, R.mipmap.ic_voucher_add);
                    holder.click(R.id.iv_image, view -> showPicBottomSheetList());
                    holder.visible(R.id.iv_delete, View.GONE);
                }
                // Removes by the bound position; notifyDataSetChanged then rebinds every row,
                // which keeps the captured positions in step with the list.
                holder.click(R.id.iv_delete, view -> {
                    getData().remove(position);
                    refreshDocumentImageLayout();
                });
            }
        };
    }

    //编辑数据
    private void showEditItemDialog() {
        List<MaterialSimpleListItem> items = new ArrayList<>();
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content("付款")
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content("收款")
                .build());
        // Index 0 opens DocUploadActivity and index 1 PayReceiveActivity; the bundle carries the
        // detail under "key_voucher_bean" only after it has loaded.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items).setOnItemClickListener((dialog, index, item) -> {
            Bundle bundle = new Bundle();
            if (needVoucherBean != null) {
                bundle.putParcelable("key_voucher_bean", needVoucherBean);
            }
            if (index == 0) {
                ActivityUtils.startActivity(bundle, DocUploadActivity.class);
            } else if (index == 1) {
                ActivityUtils.startActivity(bundle, PayReceiveActivity.class);
            }
        });
        new MaterialDialog.Builder(getContext()).adapter(adapter, null).show();
    }

    private void saveVoucher() {
        // Only display items (type 2) are collected, so the add tile is skipped; with only the
        // tile present, an empty list is joined.
        if (mDocumentImageAdapter.getItemCount() > 0) {
            List<String> data = new ArrayList<>();
            for (LocalMedia localMedia : mDocumentImageAdapter.getData()) {
                if (localMedia.getShowViewType() == 2) {
                    data.add(localMedia.getPath());
                }
            }
            saveParams.put("documents_imgs", AppHelper.listToString(data));
        }
        // The remark is at most 30 characters because of the watcher.
        saveParams.put("remarks", viewBinder().etRemark.getText().toString());
        saveParams.put("id", needVoucherBean != null ? String.valueOf(needVoucherBean.id) : "0");
        httpRepository().documentSave(saveParams, new ResponseFlowable<EmptyEntity>(loadingDialog()) {
            @Override
            public void onSuccess(EmptyEntity data) {
                showToast("保存成功");
            }

            @Override
            public void onError(ResponseThrowable error) {
                showErrorToast(error);
            }
        });
    }

    private void showPicBottomSheetList() {
        new BottomSheet.BottomListSheetBuilder(getActivity())
                .addItem("拍照")
                .addItem("从手机相册选择")
                .addItem("取消")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        // Codes 7 and 8 tell camera and gallery results apart in onActivityResult.
                        requestPermissionWithCamera(7);
                    } else if (position == 1) {
                        requestPermissionWithGallery(8);
                    }
                })
                .build().show();
    }

    private void requestPermissionWithCamera(int actionId) {
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .description(new PermissionDescription())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Captures one image and compresses it before returning.
                        PictureSelector.create(getActivity())
                                .openCamera(SelectMimeType.ofImage())
                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResultActivity(actionId);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission is denied, the user is sent to the permission settings
                        // page for the listed permissions.
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    }
                });
    }

    private void requestPermissionWithGallery(int actionId) {
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                .description(new PermissionDescription())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(10)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .isDisplayCamera(false)
                                .forResult(actionId);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(getContext(), permissions);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed pick uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case 8: {
                    // The gallery (8) can return several images, and each one is uploaded
                    // separately.
                    for (LocalMedia localMedia : PictureSelector.obtainSelectorList(data)) {
                        uploadSingleImage(localMedia, requestCode);
                    }
                    break;
                }
                default: {
                    // Any other code, such as the camera's 7, uploads only the first returned
                    // item.
                    uploadSingleImage(PictureSelector.obtainSelectorList(data).get(0), requestCode);
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadSingleImage(LocalMedia item, int actionId) {
        // Uses the compressed file when compression ran and the original path otherwise; a null
        // file is skipped without any message.
        File file = FileUtils.getFileByPath(item.isCompressed() ? item.getCompressPath() : item.getRealPath());
        if (file != null) {
            // Sent as the multipart field "file" with type image/jpeg.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            httpRepository().uploadImage(body, new ResponseFlowable<Map<String, String>>(loadingDialog()) {
                @Override
                public void onSuccess(Map<String, String> data) {
                    // A missing map or an empty "url" leaves the grid unchanged.
                    if (data == null) return;
                    String url = data.get("url");
                    if (StringUtils.isEmpty(url)) return;

                    // The picked item itself becomes a display item pointing at the web URL.
                    item.setShowViewType(2);
                    item.setPath(AppHelper.convertWeb(url));

                    // Example: [image, add] has size 2, so position 1 puts the new image before
                    // the tile, giving [image, new, add].
                    final int position = mDocumentImageAdapter.getData().size() - 1;
                    mDocumentImageAdapter.getData().add(position, item);
                    refreshDocumentImageLayout();
                }

                @Override
                public void onError(ResponseThrowable error) {
                    showErrorToast(error);
                }
            });
        }
    }

    private void refreshDocumentImageLayout() {
        // A full rebind, which the positions captured in bindData depend on.
        mDocumentImageAdapter.notifyDataSetChanged();
    }

    private void createTextChangedListener(EditText editText, TextView textView) {
        //设置EditText的显示最大字数
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // Example: a paste that makes the length 35 runs delete(30, 35), leaving 30; the
                // deletion fires the watcher again, which then only sets the counter to "30/30".
                if (len - 30 > 0) {
                    editable.delete(30, len);
                }
                textView.setText(String.format("%s/%s", editable.length(), 30));
            }
        });
    }
}
