/*
 * Bottom dialog that searches shops by the typed name and hands the chosen one to a listener. Each
 * non-empty edit of the input calls getShopList, which asks the repository for the first five
 * matches and fills the recycler adapter only if the input still holds the text that was searched.
 * Tapping a row's select button clears the input and the list, calls the listener given to the
 * constructor, and closes the dialog.
 */
package com.obsalia.nahuobao.component.error.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.databinding.ErrorDialogNameBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.shop.ShopBean;
import com.obsalia.repobean.bean.shop.ShopListBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.HashMap;

@SuppressWarnings("all")
public class ErrorNameDialog extends BaseDialog {

    private ErrorDialogNameBinding binding;
    /**
     * Receives the shop chosen in selectShop.
     */
    private OnClickSelectListener selectShopListener;
    private BaseRecyclerAdapter<ShopBean> mAdapter;

    public ErrorNameDialog(Context context, OnClickSelectListener selectShopListener) {
        super(context);
        this.selectShopListener = selectShopListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ErrorDialogNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and three fifths of the screen height; the product comes before the integer
        // division, so a 2000 pixel screen gives 1200.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()*3/5);

        binding.ivClose.setOnClickListener(v -> dismiss());

        WidgetUtils.initRecyclerView(binding.recyclerView);
        // The adapter is created here, before any search can run, because the callbacks in
        // getShopList use the mAdapter field directly.
        binding.recyclerView.setAdapter(getAdapter());

        binding.etNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change sends its own request, and only the response for the
                // current text is shown. Clearing the text shows the empty hint but leaves the old
                // rows in the adapter.
                if (!TextUtils.isEmpty(s)){
                    binding.tvEmpty.setVisibility(View.GONE);
                    getShopList(s.toString());
                }else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Builds the adapter once; each row shows the shop name and shop code, and its select button
     * passes that row's item to selectShop.
     */
    private BaseRecyclerAdapter<ShopBean> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<ShopBean>() {
                @Override
                protected void bindData(@NonNull RecyclerViewHolder holder, int position, ShopBean item) {
                    holder.text(R.id.tv_shop_name, item.name);
                    holder.text(R.id.tv_address, item.shop_code);

                    holder.click(R.id.btn_select, v -> selectShop(item));
                }
                @Override
                protected int getItemLayoutId(int viewType) {
                    return R.layout.error_item_name;
                }
            };
        }
        return mAdapter;
    }
    /**
     * Clearing the text first fires the watcher's empty branch, which shows the hint and hides the
     * spinner; the rows are then removed before the listener runs.
     */
    private void selectShop(ShopBean shopBean){
        binding.etNameInput.setText("");
        binding.tvEmpty.setVisibility(View.VISIBLE);
        mAdapter.clear();
        selectShopListener.onClickSelectShop(shopBean);
        dismiss();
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

    /**
     * Returns at once for an empty name; otherwise it shows the spinner and asks for page 1 with 5
     * results per page, filtered by name.
     */
    public void getShopList(String name){
        if (name.length()==0)return;
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String,String> map = new HashMap<>();
        map.put("name", name);
        map.put("page", "1");
        map.put("perpage","5");
        DataRepositoryManager.Companion.getInstance().getHttpRepository().shopList(map,new ResponseFlowable<ShopListBean>() {
            @Override
            public void onSuccess(ShopListBean data) {
                // A response for an earlier text is dropped, spinner and all.
                if (!name.equals(binding.etNameInput.getText().toString())) return;
                mAdapter.refresh(data.data);
                binding.progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onError(ResponseThrowable throwable) {
                // Errors for stale text are dropped too, so an old failure neither toasts nor
                // hides the spinner of a newer search.
                if (!name.equals(binding.etNameInput.getText().toString())) return;
                XToastUtils.toast(throwable.getMessage()+"");
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    public interface OnClickSelectListener{
        void onClickSelectShop(ShopBean bean);
    }

}
