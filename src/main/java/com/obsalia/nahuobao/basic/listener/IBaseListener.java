package com.obsalia.nahuobao.basic.listener;

/**
 * 弹窗的初始化步骤，onCreate 里依次调用。
 */
public interface IBaseListener {

    /** 初始化参数（如弹窗大小） */
    void initParam();

    /** 初始化数据 */
    void initData();

    /** 初始化控件的监听 */
    void initViewObservable();
}
