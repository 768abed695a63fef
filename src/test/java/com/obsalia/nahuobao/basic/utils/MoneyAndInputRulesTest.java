package com.obsalia.nahuobao.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money and input rules that the jobs rest on: fen to and from yuan, phone and password, money input. */
@RunWith(RobolectricTestRunner.class)
public class MoneyAndInputRulesTest {

    @Test
    public void dividePriceTurnsFenIntoYuan() {
        assertEquals("37.50", AppHelper.dividePrice(3750));
        assertEquals("-0.05", AppHelper.dividePrice(-5));
        assertEquals("0.00", AppHelper.dividePrice(0));
        assertEquals("1.25", AppHelper.dividePrice("125"));
        assertEquals("0.00", AppHelper.dividePrice(""));
    }

    @Test
    public void multiplyPriceTurnsYuanIntoFen() {
        assertEquals(1234, AppHelper.multiplyPrice("12.34"));
        assertEquals(1200, AppHelper.multiplyPrice("12."));
        assertEquals(50, AppHelper.multiplyPrice(".5"));
        assertEquals(1, AppHelper.multiplyPrice("0.005"));
        assertEquals(0, AppHelper.multiplyPrice(""));
        assertEquals(0, AppHelper.multiplyPrice("abc"));
        assertEquals(0, AppHelper.multiplyPrice("99999999"));
    }

    @Test
    public void regularChecksPhonesAndPasswords() {
        assertTrue(AppHelper.regular(1, "13800000001"));
        assertFalse(AppHelper.regular(1, "12800000001"));
        assertFalse(AppHelper.regular(1, "1380000000"));
        assertFalse(AppHelper.regular(1, ""));
        assertTrue(AppHelper.regular(2, "abc123"));
        assertTrue(AppHelper.regular(2, "a1234567890123456789"));
        assertFalse(AppHelper.regular(2, "a12345678901234567890"));
        assertFalse(AppHelper.regular(2, "ab12"));
        assertFalse(AppHelper.regular(2, "abcdef"));
        assertFalse(AppHelper.regular(2, "123456"));
        assertFalse(AppHelper.regular(2, "abc 123"));
    }

    private static String type(String keys) {
        SpannableStringBuilder box = new SpannableStringBuilder();
        box.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (char key : keys.toCharArray()) {
            box.append(key);
        }
        return box.toString();
    }

    @Test
    public void cashierInputFilterKeepsTwoDecimals() {
        assertEquals("12.34", type("12.345"));
        assertEquals("0.", type("."));
        assertEquals("0.5", type(".5"));
        assertEquals("0", type("01"));
        assertEquals("1.2", type("1.2."));
        assertEquals("12", type("1a2"));
        SpannableStringBuilder box = new SpannableStringBuilder("12.34");
        box.setFilters(new InputFilter[]{new CashierInputFilter()});
        box.delete(4, 5);
        assertEquals("12.3", box.toString());
    }
}
