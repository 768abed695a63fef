// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a clickable text button whose look
// (background, colours) comes from the layout.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ButtonView extends AppCompatTextView {

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        if (getGravity() == (Gravity.TOP | Gravity.START)) setGravity(Gravity.CENTER);
    }
}
