// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: one text row of a
// MaterialSimpleListAdapter.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.content.Context;

public class MaterialSimpleListItem {
    private final CharSequence mContent;

    private MaterialSimpleListItem(CharSequence content) {
        mContent = content;
    }

    public CharSequence getContent() {
        return mContent;
    }

    public static class Builder {
        private CharSequence mContent;

        public Builder(Context context) {
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(mContent);
        }
    }
}
