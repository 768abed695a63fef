// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a password field with an eye icon
// at its end that shows or hides the password.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class PasswordEditText extends AppCompatEditText {
    private final Drawable mToggleIcon;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mToggleIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        if (mToggleIcon != null) {
            int size = (int) (getTextSize() * 1.2f);
            mToggleIcon.setBounds(0, 0, size, size);
        }
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], mToggleIcon, d[3]);
        applyVisibility();
    }

    private void applyVisibility() {
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (mVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (mToggleIcon != null) mToggleIcon.setAlpha(mVisible ? 255 : 120);
        if (selection >= 0) setSelection(Math.min(selection, length()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mToggleIcon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mToggleIcon.getBounds().width()) {
            mVisible = !mVisible;
            applyVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
