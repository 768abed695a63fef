/*
 * Tells a CustomDialog callback which bottom button was clicked.
 */
package com.obsalia.nahuobao.basic.dialog;

/**
 * @description: 对话框操作枚举
 */
public enum DialogAction {

    POSITIVE,NEGATIVE;

}
