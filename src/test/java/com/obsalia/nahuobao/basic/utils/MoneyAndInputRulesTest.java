/*
 * Pins down helpers and small base-layer behaviour under Robolectric. It covers AppHelper's fen
 * and yuan conversions and its phone and password checks, CashierInputFilter as keys arrive one by
 * one, and MyHourMinuteDialog's result when its wheels are left alone. It also covers range
 * removal and data swaps in TBaseRvAdapter and TBasePagerAdapter, and InstanceUtil picking a
 * constructor by argument type. Each test builds its own objects, so none depends on another's
 * state.
 */
package com.obsalia.nahuobao.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DataSetObserver;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.obsalia.base.adapter.TAdapterItem;
import com.obsalia.base.adapter.TBasePagerAdapter;
import com.obsalia.base.adapter.TBaseRvAdapter;
import com.obsalia.base.util.InstanceUtil;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.MyHourMinuteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The money and input rules that the jobs rest on: fen to and from yuan, phone and password, money input, the
 * time picker's preset times, removing a range from the base list adapters, and the base layer building an
 * instance from constructor arguments (as it builds presenters).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyAndInputRulesTest {

    @Test
    public void dividePriceTurnsFenIntoYuan() {
        // Worked case: 3750 fen is 3750 / 100 = 37.50 yuan; a negative keeps its sign with two
        // decimals (-5 gives -0.05), and the String overload reads an empty string as 0.
        assertEquals("37.50", AppHelper.dividePrice(3750));
        assertEquals("-0.05", AppHelper.dividePrice(-5));
        assertEquals("0.00", AppHelper.dividePrice(0));
        assertEquals("1.25", AppHelper.dividePrice("125"));
        assertEquals("0.00", AppHelper.dividePrice(""));
    }

    @Test
    public void multiplyPriceTurnsYuanIntoFen() {
        // These cases set rounding and failure: 0.005 yuan becomes 1 fen, so half a fen rounds to
        // one. Text that does not parse gives 0. So does 99999999 yuan, whose 9,999,999,900 fen
        // lie past int's limit of 2,147,483,647.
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
        // Mode 1 is the phone rule: ten digits or a 12 prefix are refused. Mode 2 is the password
        // rule: 6 to 20 characters with both a letter and a digit and no space, so 20 characters
        // pass and 21 fail.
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

    /**
     * Appends one char at a time so the filter judges each keystroke as its own insertion, as
     * typing would deliver it, rather than the whole string at once.
     */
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
        // Traced cases: a third decimal is dropped, a leading dot gains a 0, a digit after a lone
        // leading 0 is refused, a second dot is ignored and a letter is skipped.
        assertEquals("12.34", type("12.345"));
        assertEquals("0.", type("."));
        assertEquals("0.5", type(".5"));
        assertEquals("0", type("01"));
        assertEquals("1.2", type("1.2."));
        assertEquals("12", type("1a2"));
        // Deletions pass through the filter too; removing index 4 (the last digit) of 12.34 must
        // be let through, leaving 12.3.
        SpannableStringBuilder box = new SpannableStringBuilder("12.34");
        box.setFilters(new InputFilter[]{new CashierInputFilter()});
        box.delete(4, 5);
        assertEquals("12.3", box.toString());
    }

    @Test
    public void untouchedTimeWheelsGiveTheirPresetTimes() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // Calendar.set leaves the current milliseconds in place, so the expected values are
        // start.getTime() and end.getTime() themselves, not rebuilt dates.
        start.set(2026, Calendar.JANUARY, 5, 8, 30, 0);
        Calendar end = Calendar.getInstance();
        end.set(2026, Calendar.JANUARY, 5, 18, 0, 0);
        AtomicReference<List<Date>> picked = new AtomicReference<>();
        MyHourMinuteDialog dialog = new MyHourMinuteDialog(activity).setStartDate(start).setEndDate(end)
                .setWheelTimeListener((from, to) -> picked.set(Arrays.asList(from, to)));
        dialog.show();
        // Submitting without turning either wheel must hand back the preset start and end times
        // unchanged, in that order.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals(Arrays.asList(start.getTime(), end.getTime()), picked.get());
    }

    @Test
    public void adaptersRemoveARangeThatEndsAtTheLastItem() {
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        // removeSubList takes a start index and a count: from index 3, two items (d and e) go, a
        // range that ends at the last item. Both adapters change the same rows list, as the
        // assertions on rows show.
        new TBaseRvAdapter<String>(rows) {
            @Override public TAdapterItem<String, ? extends ViewDataBinding> onCreateItem(int viewType) { return null; }
        }.removeSubList(3, 2);
        assertEquals(Arrays.asList("a", "b", "c"), rows);
        TBasePagerAdapter<String> pages = new TBasePagerAdapter<String>(rows) {
            @Override public TAdapterItem<String, ? extends ViewDataBinding> onCreateItem(int viewType) { return null; }
        };
        // On a, b and c, starting at index 1 with a count of 2 removes b and c, leaving a.
        pages.removeSubList(1, 2);
        assertEquals(Arrays.asList("a"), rows);

        // setData must notify registered observers exactly once; a count of 1 shows a single
        // change event for the swap.
        AtomicInteger changes = new AtomicInteger();
        pages.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() { changes.incrementAndGet(); }
        });
        pages.setData(new ArrayList<>(Arrays.asList("x", "y")));
        assertEquals(1, changes.get());
    }

    @Test
    public void instancesBuiltFromArgumentsOfDifferentTypesEachGetTheirConstructor() {
        // Both arguments are anonymous classes, whose simple names are empty.
        InstanceUtil.INSTANCE.getInstance(TreeMap.class, new Object[] {new HashMap<String, String>() { }});
        // The map call runs first, so this call comes after one with a different argument type; a
        // non-null comparator shows the TreeMap(Comparator) constructor was chosen rather than the
        // map one.
        TreeMap<?, ?> sorted = InstanceUtil.INSTANCE.getInstance(TreeMap.class, new Object[] {new Comparator<String>() {
            @Override public int compare(String a, String b) { return b.compareTo(a); }
        }});
        assertTrue(sorted.comparator() != null);
    }
}
