/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: shows HTML (text with
 * <font color>, entities ...) in a TextView through android.text.Html.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public final class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Ties the text to a page; the text is set at once, so nothing outlives it. */
    public RichText bind(Object tag) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
