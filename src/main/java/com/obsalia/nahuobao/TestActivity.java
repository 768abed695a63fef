/*
 * Activity whose onCreate runs a long series of independent steps. It logs, converts a string set
 * to JSON and builds payment and order beans. It starts ForgetActivity, reads a stored profile,
 * shows a two-button dialog, fills a recycler list and wires radio listeners. It then starts
 * MainActivity or LoginActivity depending on a saved token and sets a launcher icon on a text
 * view. Helper methods map page-type codes to titles and pair the icons and titles arrays into
 * maps.
 */
package com.obsalia.nahuobao;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.SPUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.component.account.forget.ForgetActivity;
import com.obsalia.nahuobao.component.account.login.LoginActivity;
import com.obsalia.nahuobao.main.MainActivity;
import com.obsalia.repobean.bean.order.PaymentBean;
import com.obsalia.repobean.bean.param.OrderParam;
import com.obsalia.repobean.bean.user.ProfileBean;
import com.obsalia.repobean.gson.GsonFactory;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestActivity extends AppCompatActivity {

	private static final String TAG = TestActivity.class.getCanonicalName();
	/**
	 * Shared by all instances for the whole process; with its initial value true, onCreate builds
	 * data as "1".
	 */
	private static boolean isReApp = true;

	private Set<String> set = new HashSet<>();
	private BaseRecyclerAdapter<String> mAdapter;//RecyclerView适配器
	private FragmentAdapter<Fragment> adapter;


	/**
	 * icons and titles must keep the same length, because getWorkData indexes titles with the loop
	 * counter over icons.
	 */
	private int[] icons = {
		0, 1};
	private String[] titles = {"", ""};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		String data = isReApp ? "1" : "2";
		Log.e(TAG, "测试日志" + data);
		// set is a fresh empty HashSet at this point, so hasNext is false and the loop body never
		// runs.
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()){
			iterator.remove();
		}

		Map<String, String> params = new HashMap<>();
		params.put("title", "");

		adapter = new FragmentAdapter<>(getSupportFragmentManager());

		// The posted Runnable has an empty body, so nothing happens after the 2000 ms delay; the
		// Handler uses the main looper because onCreate runs on that thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 2000);

		Set<String> stringSet = new HashSet<>();
		stringSet.add("地址1");
		stringSet.add("地址2");
		stringSet.add("地址3");
		// HashSet iteration order, not insertion order, decides the order in which the three
		// strings reach toJson.
		String string = GsonFactory.getGson().toJson(stringSet);
		List<PaymentBean> payments = new ArrayList<>();
		payments.add(new PaymentBean("微信支付", 0, 0, false));
		payments.add(new PaymentBean("支付宝", 0, 0, false));
		payments.add(new PaymentBean("现金支付", 0, 0, false));
		payments.add(new PaymentBean("银行卡", 0, 0, false));
		payments.add(new PaymentBean("无需支付", 0, 0, false));

		for(PaymentBean paymentBean : payments){
			Log.d("" ,""+paymentBean.toString());
		}


		// Logs the same five entries a second time, this time by index.
		for(int i=0;i<payments.size();i++){

			Log.d("" ,""+payments.get(i).toString());
		}

		// Logs the numbers 0 through 99, one line each, with an empty tag.
		for(int i=0;i< 100;i++){
			Log.d("" ,""+i);
		}

		OrderParam orderParam = new OrderParam();
		List<OrderParam.OrdersBean> sale_list = new ArrayList<>();
		sale_list.add(new OrderParam.OrdersBean());
		orderParam.setSale_orders(sale_list);
		List<OrderParam.OrdersBean> return_list = new ArrayList<>();
		return_list.add(new OrderParam.OrdersBean());
		orderParam.setReturn_orders(return_list);

		Bundle mBundle = new Bundle();
		mBundle.putBoolean("isShow",false);
		// The bundle carries isShow false to ForgetActivity; the next two reads return false, the
		// intent extra falling back to its default when absent.
		ActivityUtils.startActivity(ForgetActivity.class , mBundle);
		mBundle.getBoolean("isShow");
		getIntent().getBooleanExtra("isShow" , false);

		ProfileBean sProfileBean = MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean.class);
		// String concatenation prints ":null" when no profile was decoded.
		Log.d("" ,":"+sProfileBean);
		SPUtils.getInstance().put("" , "");

		// Both button handlers toast the which value and dismiss the dialog themselves.
		CustomDialog.Builder build = new CustomDialog.Builder(TestActivity.this);
		build
			.title("我是标题")
			.content("我是内容")
			.positiveText("确定了")
			.negativeText("取消了")
			.onPositive((dialog, which) -> {
				XToastUtils.toast("" + which);
				dialog.dismiss();
			})
			.onNegative((dialog, which) -> {
				XToastUtils.toast("" + which);
				dialog.dismiss();
			})
			.setCancel(true)
			.single()
			.show();

		// On the first onCreate mAdapter is null, so getAdapter builds it here, and add appends
		// one empty-string item.
		mAdapter = getAdapter();
		//添加item
		mAdapter.add("");
		mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<String>() {
			@Override
			public void onItemClick(View view, String item, int position) {
				XToastUtils.toast("");
				XToastUtils.toast("");
			}
		});
		mAdapter.setOnItemLongClickListener(new RecyclerViewHolder.OnItemLongClickListener<String>() {
			@Override
			public void onItemLongClick(View view, String item, int position) {
				XToastUtils.toast("");
				XToastUtils.toast("");

			}
		});
		RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
		//初始化RecyclerView
		WidgetUtils.initRecyclerView(mRecyclerView);
		//设置适配器
		mRecyclerView.setAdapter(mAdapter);

		//Toast
		XToastUtils.success("1");
		XToastUtils.success("2");
		RadioGroup orderTypeGroup = findViewById(R.id.rg_order_type);
		RadioButton tab01 = findViewById(R.id.rb_tab01);
		RadioButton tab02 = findViewById(R.id.rb_tab02);
		RadioButton tab03 = findViewById(R.id.rb_tab03);

		// Both listeners are empty, so changing the checked tab has no effect beyond the widgets'
		// own state.
		orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
			}
		});

		tab01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});



		// Starting another activity does not stop this method, so the rest of the view setup below
		// still runs.
		getToken();

		TextView mActivityRuleView = findViewById(R.id.tv_screen);

		Drawable off = getDrawable(R.mipmap.ic_launcher);
		// setCompoundDrawables draws nothing without bounds, so the drawable is given its minimum
		// size first.
		off.setBounds(0, 0, off.getMinimumWidth(), off.getMinimumHeight());
		mActivityRuleView.setCompoundDrawables(off, null, null, null);
	}


	/**
	 * Starts MainActivity when the stored user_token is non-empty according to
	 * StringUtils.isEmpty, otherwise LoginActivity.
	 */
	private void getToken() {
		String uToken = SPUtils.getInstance().getString("user_token");
		if (!StringUtils.isEmpty(uToken)) {
			ActivityUtils.startActivity(MainActivity.class);
		} else {
			ActivityUtils.startActivity(LoginActivity.class);
		}
	}


	/**
	 * Builds the adapter once and returns the cached one afterward; each item inflates
	 * test_activity and bindData leaves it untouched.
	 */
	private BaseRecyclerAdapter<String> getAdapter() {
		if (mAdapter == null) {
			mAdapter = new BaseRecyclerAdapter<String>() {

				@Override
				protected int getItemLayoutId(int viewType) {
					return R.layout.test_activity;
				}

				@Override
				protected void bindData(RecyclerViewHolder holder, int position, String item) {

				}
			};

		}
		return mAdapter;
	}


	/**
	 * Example: "2" returns "退货仓", while an unlisted code such as "4" reaches "标题". A null type
	 * throws NullPointerException in the string switch.
	 */
	private String getPageTitle(String type) {
		switch (type) {
			case "1":
				return "拿货仓";
			case "2":
				return "退货仓";
			case "3":
				return "退货失败仓";
		}
		return "标题";
	}


	/**
	 * With icons {0, 1} and titles {"", ""}, this returns two maps: {icon=0, title=""} and
	 * {icon=1, title=""}.
	 */
	private List<Map<String, Object>> getWorkData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < icons.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("icon", icons[i]);
			map.put("title", titles[i]);
			list.add(map);
		}
		return list;
	}
}
