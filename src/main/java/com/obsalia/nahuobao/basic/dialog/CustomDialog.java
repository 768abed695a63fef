/*
 * A confirm-style dialog whose title, message, button labels, button backgrounds and callbacks are
 * gathered on the nested Builder and applied to the inflated views once, in the constructor.
 * build() or show() passes the Builder to the constructor, which keeps it, so show(), dismiss()
 * and onClick() read the callbacks from it when each event happens. A button click is only
 * forwarded to its SingleButtonCallback with a DialogAction. Nothing here dismisses on click, so a
 * callback that wants the dialog closed must call dismiss() itself.
 */
package com.obsalia.nahuobao.basic.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.dialog.BaseDialog;

public class CustomDialog extends BaseDialog implements View.OnClickListener {


    private TextView titleTv,contentTv,positiveTv,negativeTv;

    /**
     * Kept by reference, so callbacks set on the Builder after build() still take effect, while
     * text and background changes made after build() are not shown.
     */
    final Builder builder;

    public CustomDialog(Builder builder) {
        super(builder.context,R.layout.basic_dialog_custom);
        this.builder = builder;
        // Builder.cancel defaults to true, so a touch outside the window closes the dialog unless
        // setCancel(false) was called.
        setCanceledOnTouchOutside(builder.cancel);
        titleTv = findViewById(R.id.tv_title);
        // An empty or null title leaves the layout's own text, whereas content is always set, so a
        // null content shows an empty view.
        if (titleTv != null && !StringUtils.isEmpty(builder.title)) {
            titleTv.setText(builder.title);
        }
        contentTv = findViewById(R.id.tv_content);
        if (contentTv != null) {
            contentTv.setText(builder.content);
        }
        positiveTv = findViewById(R.id.tv_bottom_right);
        if (positiveTv!=null) {
            positiveTv.setText(builder.positiveText);
            positiveTv.setOnClickListener(this);
            // The value goes to setBackgroundResource, so it must be a resource id; the default 0
            // keeps the layout's background.
            if (builder.positiveBgColor > 0) {
                positiveTv.setBackgroundResource(builder.positiveBgColor);
            }
        }
        negativeTv = findViewById(R.id.tv_bottom_left);
        if (negativeTv!=null) {
            negativeTv.setText(builder.negativeText);
            negativeTv.setOnClickListener(this);

            if (builder.negativeBgColor > 0) {
                negativeTv.setBackgroundResource(builder.negativeBgColor);
            }
        }
        // single() shows only the right-hand button with a fixed background, replacing any
        // positiveBgColor applied above; multiple(), the default, shows both.
        if(builder.bottomButtonState){
            positiveTv.setVisibility(View.VISIBLE);
            positiveTv.setBackgroundResource(R.drawable.basic_background_06);
            negativeTv.setVisibility(View.GONE);
        }else{
            positiveTv.setVisibility(View.VISIBLE);
            negativeTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void show() {

        super.show();

        // onStart fires only after the base show() has returned.
        if(builder.onChangeCallback!=null)builder.onChangeCallback.onStart();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // onClose fires after the base dismiss, for every call that goes through this method.
        if(builder.onChangeCallback!=null)builder.onChangeCallback.onClose();
    }


    @Override
    public void onClick(View v) {

        // Dispatch is by view id, so the right button always maps to POSITIVE and the left to
        // NEGATIVE whatever their labels; with no callback set, the click does nothing.
        int id = v.getId();
        if(id == R.id.tv_bottom_right){
            if(builder.onPositiveCallback!=null)builder.onPositiveCallback.onClick(CustomDialog.this, DialogAction.POSITIVE);
        }else if(id == R.id.tv_bottom_left){
            if(builder.onNegativeCallback!=null)builder.onNegativeCallback.onClick(CustomDialog.this, DialogAction.NEGATIVE);
        }
    }


    /**
     * Each setter returns this for chaining, and build() hands the whole object to the dialog
     * constructor.
     */
    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;

        protected int positiveBgColor;
        protected CharSequence negativeText;

        protected int negativeBgColor;

        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleChangeCallback onChangeCallback;

        protected boolean cancel = true;

        protected boolean bottomButtonState = false;

        public Builder(@NonNull Context context) {
            this.context = context;
        }


        public Builder title(@StringRes int titleRes) {
            title(context.getText(titleRes));
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }


        public Builder content(@StringRes int contentRes) {
            content(context.getText(contentRes));
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }


        public Builder onChange(SingleChangeCallback onChangeCallback) {
            this.onChangeCallback = onChangeCallback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback onPositiveCallback) {
            this.onPositiveCallback = onPositiveCallback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback onNegativeCallback) {
            this.onNegativeCallback = onNegativeCallback;
            return this;
        }


        public Builder positiveText(@StringRes int positiveTextRes) {

            // Resource id 0 counts as "not set" and leaves earlier text untouched, e.g.
            // positiveText("OK").positiveText(0) keeps "OK".
            if(positiveTextRes == 0){
                return this;
            }

            positiveText(context.getText(positiveTextRes));
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveBgColor(int positiveBgColor) {
            this.positiveBgColor = positiveBgColor;
            return this;
        }


        public Builder negativeText(@StringRes int negativeTextRes) {

            // Same 0 check as the positive text; here the CharSequence overload's return value is
            // passed straight through.
            if(negativeTextRes == 0){
                return this;
            }

            return negativeText(context.getText(negativeTextRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeBgColor(int negativeBgColor) {
            this.negativeBgColor = negativeBgColor;
            return this;
        }


        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder single(){
            this.bottomButtonState = true;
            return this;
        }

        public Builder multiple(){
            this.bottomButtonState = false;
            return this;
        }


        /**
         * Each call makes a new dialog that shares this Builder, so later callback changes reach
         * every dialog built from it.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }

        public CustomDialog show() {
            CustomDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public interface SingleButtonCallback {

        void onClick(@NonNull CustomDialog dialog, @NonNull DialogAction which);
    }

    /**
     * onStart runs after show() and onClose after dismiss().
     */
    public interface SingleChangeCallback {

        void onStart();

        void onClose();
    }
}
