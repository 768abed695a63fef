/*
 * Base fragment that builds a presenter from the subclass's class through InstanceUtil and relays
 * each fragment lifecycle callback, from attach through detach, to it. The presenter is made at
 * the start of onAttach, so it is in place for onCreate, onCreateView, onViewCreated and every
 * later callback. Every relay is null-guarded, so a presenter that cannot be built only turns
 * forwarding off. onDestroy also removes the presenter from the lifecycle and unbinds the view
 * binding.
 */
package com.obsalia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obsalia.base.presenter.BaseFragPresenter;
import com.obsalia.base.util.InstanceUtil;
import com.obsalia.base.view.BaseView;

public abstract class BaseFragment<P extends BaseFragPresenter, B extends ViewDataBinding> extends DataBindingFragment<B>
		implements BaseView {
	
	protected P mPresenter;

	/**
	 * 初始化Presenter
	 */
	protected void initPresenter() {
		mPresenter = getPresenter(InstanceUtil.INSTANCE.getInstanceClass(getClass()));
		if (mPresenter != null) {
			mPresenter.initPresenter(this);
		}
	}

	@Override
	protected final void initLifecycle() {
		if (mPresenter != null) {
			mPresenter.initLifecycle(this.getLifecycle());
		}
	}
	
	@Override
	public void onAttach(Context context) {
		// Each call assigns a newly built presenter to mPresenter, replacing whatever was there,
		// before super.onAttach runs.
		initPresenter();
		super.onAttach(context);
		if (mPresenter != null) {
			mPresenter.onAttach(context);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mPresenter != null) {
			mPresenter.onCreate(savedInstanceState);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view always comes from the superclass; the presenter is only notified and its
		// result cannot replace the view.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (mPresenter != null) {
			mPresenter.onCreateView(inflater, container, savedInstanceState);
		}
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (mPresenter != null) {
			mPresenter.onViewCreated(view, savedInstanceState);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (mPresenter != null) {
			mPresenter.onStart();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mPresenter != null) {
			mPresenter.onResume();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mPresenter != null) {
			mPresenter.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mPresenter != null) {
			mPresenter.onStop();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPresenter != null) {
			// Only the view is torn down here; the presenter stays alive until onDestroy and
			// onDetach.
			mPresenter.onDestroyView();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			mPresenter.onDestroy();
			// This is the fragment's own lifecycle, not its view lifecycle, matching the one
			// initLifecycle registered with the presenter.
			mPresenter.removeLifecycle(this.getLifecycle());
		}
		if (getMViewBinding() != null) {
			getMViewBinding().unbind();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (mPresenter != null) {
			mPresenter.onDetach();
		}
	}

	/**
	 * 判断当前activity是否存活
	 *
	 * @return true 活动 false 死亡
	 */
	@Override
	public boolean isSurvival() {
		// Relies on activityIsAlive from the superclass rather than on the fragment's own state.
		return activityIsAlive();
	}

	/**
	 * 获取实例化的Presenter
	 */
	protected P getPresenter(Class<P> clazz) {
		Object[] objects = getPresenterConstructionParams();

		P presenter = null;
		// Constructor arguments are tried only for a non-empty array; if that yields null, or none
		// are given, the no-argument construction is used.
		if (objects != null && objects.length > 0) {
			presenter = InstanceUtil.INSTANCE.getInstance(clazz, objects);
		}

		return presenter == null ? InstanceUtil.INSTANCE.getInstance(clazz) : presenter;
	}

	/**
	 * 获取Presenter构造方法入参 默认null
	 */
	protected Object[] getPresenterConstructionParams(){
		return null;
	}

}
