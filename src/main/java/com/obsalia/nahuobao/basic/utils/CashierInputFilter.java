/*
 * Checks the text that an edit would produce against MONEY, and then accepts, rejects or rewrites
 * that edit.
 */
package com.obsalia.nahuobao.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位，整数部分不能以 0 开头（"0" 本身除外）。
 * 空框里先输入小数点时补成 "0."；删除总是允许。
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) return null;
        String input = source.subSequence(start, end).toString();
        // Builds the text as it would read after the edit. "1.2" followed by "5" gives "1.25",
        // which is accepted with null. "0" followed by "5" gives "05", which is rejected by
        // returning "".
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) return null;
        if (".".equals(result)) return "0.";
        return "";
    }
}
