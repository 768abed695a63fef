/*
 * Base activity that builds a presenter by reflection from the subclass's class through
 * InstanceUtil and relays each activity lifecycle callback to it. The presenter is created at the
 * start of onCreate, and every relay is null-guarded, so a presenter that cannot be built only
 * turns forwarding off. onDestroy also removes the presenter from the lifecycle and unbinds the
 * view binding.
 */
package com.obsalia.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.obsalia.base.presenter.BaseActPresenter;
import com.obsalia.base.util.InstanceUtil;
import com.obsalia.base.view.BaseView;

/**
 * 抽象activity，MVP方式，需要业务自己实现
 */
public abstract class BaseActivity<P extends BaseActPresenter, B extends ViewDataBinding> extends DataBindingActivity<B>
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
	public void onCreate(Bundle savedInstanceState) {
		initPresenter();
		// The presenter is built before super.onCreate so it already exists for any overridden
		// hook the superclass calls during creation.
		super.onCreate(savedInstanceState);
		if (mPresenter != null) {
			mPresenter.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mPresenter != null) {
			mPresenter.onStart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mPresenter != null) {
			mPresenter.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mPresenter != null) {
			mPresenter.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mPresenter != null) {
			mPresenter.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			mPresenter.onDestroy();
			// Uses the same activity lifecycle that initLifecycle handed to the presenter.
			mPresenter.removeLifecycle(this.getLifecycle());
		}
		if (getMViewBinding() != null) {
			getMViewBinding().unbind();
		}
	}

	/**
	 * 判断当前Activity 是否存活
	 */
	@Override
	public boolean isSurvival() {
		// isDestroyed becomes true once onDestroy has been reached, so callers can check this
		// before touching views.
		return !isDestroyed();
	}

	/**
	 * 获取实例化的Presenter
	 */
	protected P getPresenter(Class<P> clazz) {
		Object[] objects = getPresenterConstructionParams();

		P presenter = null;
		// Constructor arguments are tried only for a non-empty array; if that yields null, or no
		// arguments are given, the no-argument construction is used instead.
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
