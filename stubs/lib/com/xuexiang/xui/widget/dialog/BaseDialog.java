// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the base of the app's dialogs, an
// AppCompatDialog without a title, optionally with a layout set at construction, whose size setDialogSize sets.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int layoutId) {
        this(context);
        setContentView(layoutId);
    }

    private boolean mCancelable = true;

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    /** Whether back and an outside touch close the dialog (Kotlin callers write isCancelable = false). */
    public boolean isCancelable() {
        return mCancelable;
    }

    /** Width and height in px, or the LayoutParams MATCH_PARENT / WRAP_CONTENT constants. */
    public BaseDialog setDialogSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
        return this;
    }
}
