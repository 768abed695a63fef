/*
 * Maps this module's layout resources to their generated binding classes for the Android data
 * binding library. A layout resource id reaches getDataBinder and is turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number checks the root view's tag
 * before it constructs the matching *BindingImpl. getLayoutId runs the other way, turning a tag
 * string into a resource id through InnerLayoutIdLookup. All three tables are static and each is
 * filled once in a static initializer, so every instance shares them, and collectDependencies
 * returns two more mappers for a caller to consult as well.
 */
package com.obsalia.nahuobao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.databinding.CheckActivityBindingImpl;
import com.obsalia.nahuobao.databinding.CheckActivityCustomCaptureBindingImpl;
import com.obsalia.nahuobao.databinding.CheckActivityRecordBindingImpl;
import com.obsalia.nahuobao.databinding.CheckDialogCustomerBindingImpl;
import com.obsalia.nahuobao.databinding.CheckDialogMoreBindingImpl;
import com.obsalia.nahuobao.databinding.CheckDialogOrderWarehouseBindingImpl;
import com.obsalia.nahuobao.databinding.CheckItemBindingImpl;
import com.obsalia.nahuobao.databinding.CustomMarketViewBindingImpl;
import com.obsalia.nahuobao.databinding.CustomOrderMenuViewBindingImpl;
import com.obsalia.nahuobao.databinding.CustomTimeViewBindingImpl;
import com.obsalia.nahuobao.databinding.DeviceActivityBindingImpl;
import com.obsalia.nahuobao.databinding.DeviceActivityTemplateBindingImpl;
import com.obsalia.nahuobao.databinding.DeviceItemBindingImpl;
import com.obsalia.nahuobao.databinding.DeviceItemTemplateBindingImpl;
import com.obsalia.nahuobao.databinding.DocActivityQrcodeBindingImpl;
import com.obsalia.nahuobao.databinding.DocActivityUploadBindingImpl;
import com.obsalia.nahuobao.databinding.DocDialogCodeMoneyBindingImpl;
import com.obsalia.nahuobao.databinding.DocDialogTurnMoneyBindingImpl;
import com.obsalia.nahuobao.databinding.DocDialogTurnTipBindingImpl;
import com.obsalia.nahuobao.databinding.ErrorActivityBindingImpl;
import com.obsalia.nahuobao.databinding.ErrorActivityRecordBindingImpl;
import com.obsalia.nahuobao.databinding.ErrorDialogAddressBindingImpl;
import com.obsalia.nahuobao.databinding.ErrorDialogNameBindingImpl;
import com.obsalia.nahuobao.databinding.MainActivityBindingImpl;
import com.obsalia.nahuobao.databinding.MineFragmentBindingImpl;
import com.obsalia.nahuobao.databinding.OrderActivityDetailsBindingImpl;
import com.obsalia.nahuobao.databinding.OrderActivityDetailsInfoBindingImpl;
import com.obsalia.nahuobao.databinding.OrderActivityHistoryBindingImpl;
import com.obsalia.nahuobao.databinding.OrderActivitySettleBindingImpl;
import com.obsalia.nahuobao.databinding.OrderActivityStallDetailsBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogCustomerListBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogLabelBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogMarkBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogScreenBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogScreenFinishBindingImpl;
import com.obsalia.nahuobao.databinding.OrderDialogUpdateSkusBindingImpl;
import com.obsalia.nahuobao.databinding.OrderFragmentBindingImpl;
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBindingImpl;
import com.obsalia.nahuobao.databinding.OrderFragmentMarketBindingImpl;
import com.obsalia.nahuobao.databinding.OrderFragmentNewBindingImpl;
import com.obsalia.nahuobao.databinding.OrderFragmentStableBindingImpl;
import com.obsalia.nahuobao.databinding.PayActivityCodeBindingImpl;
import com.obsalia.nahuobao.databinding.PayActivityDetailBindingImpl;
import com.obsalia.nahuobao.databinding.PayActivityReceiveBindingImpl;
import com.obsalia.nahuobao.databinding.RevenueActivityBindingImpl;
import com.obsalia.nahuobao.databinding.RevenueMonthBindingImpl;
import com.obsalia.nahuobao.databinding.RevenueMonthItemBindingImpl;
import com.obsalia.nahuobao.databinding.StashActivityManageBindingImpl;
import com.obsalia.nahuobao.databinding.StashActivityPositionBindingImpl;
import com.obsalia.nahuobao.databinding.StashDialogScreenPositionBindingImpl;
import com.obsalia.nahuobao.databinding.StashPositionItemBindingImpl;
import com.obsalia.nahuobao.databinding.StatisticActivityBindingImpl;
import com.obsalia.nahuobao.databinding.StatisticFragmentRankBindingImpl;
import com.obsalia.nahuobao.databinding.StatisticItemRankBindingImpl;
import com.obsalia.nahuobao.databinding.UserActivityForgetBindingImpl;
import com.obsalia.nahuobao.databinding.UserActivityLoginBindingImpl;
import com.obsalia.nahuobao.databinding.UserActivityVerifyBindingImpl;
import com.obsalia.nahuobao.databinding.UserInfoActivityBindingImpl;
import com.obsalia.nahuobao.databinding.UserUpdatePasswordBindingImpl;
import com.obsalia.nahuobao.databinding.WorkFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for layouts listed in its own tables; for any other layout id both getDataBinder
 * methods return null, which leaves that layout to the mappers from collectDependencies when a
 * caller consults them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 60 with no gaps, one per layout. Zero is left out because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * ours". A new layout needs the next free number, a put in each of the two static tables and a
   * matching switch case.
   */
  private static final int LAYOUT_CHECKACTIVITY = 1;

  private static final int LAYOUT_CHECKACTIVITYCUSTOMCAPTURE = 2;

  private static final int LAYOUT_CHECKACTIVITYRECORD = 3;

  private static final int LAYOUT_CHECKDIALOGCUSTOMER = 4;

  private static final int LAYOUT_CHECKDIALOGMORE = 5;

  private static final int LAYOUT_CHECKDIALOGORDERWAREHOUSE = 6;

  private static final int LAYOUT_CHECKITEM = 7;

  private static final int LAYOUT_CUSTOMMARKETVIEW = 8;

  private static final int LAYOUT_CUSTOMORDERMENUVIEW = 9;

  private static final int LAYOUT_CUSTOMTIMEVIEW = 10;

  private static final int LAYOUT_DEVICEACTIVITY = 11;

  private static final int LAYOUT_DEVICEACTIVITYTEMPLATE = 12;

  private static final int LAYOUT_DEVICEITEM = 13;

  private static final int LAYOUT_DEVICEITEMTEMPLATE = 14;

  private static final int LAYOUT_DOCACTIVITYQRCODE = 15;

  private static final int LAYOUT_DOCACTIVITYUPLOAD = 16;

  private static final int LAYOUT_DOCDIALOGCODEMONEY = 17;

  private static final int LAYOUT_DOCDIALOGTURNMONEY = 18;

  private static final int LAYOUT_DOCDIALOGTURNTIP = 19;

  private static final int LAYOUT_ERRORACTIVITY = 20;

  private static final int LAYOUT_ERRORACTIVITYRECORD = 21;

  private static final int LAYOUT_ERRORDIALOGADDRESS = 22;

  private static final int LAYOUT_ERRORDIALOGNAME = 23;

  /**
   * The numbering follows the alphabetical order of the layout names. In the shown code no value
   * matters beyond being unique, positive and used the same way in the lookup table and in the
   * switch.
   */
  private static final int LAYOUT_MAINACTIVITY = 24;

  private static final int LAYOUT_MINEFRAGMENT = 25;

  private static final int LAYOUT_ORDERACTIVITYDETAILS = 26;

  private static final int LAYOUT_ORDERACTIVITYDETAILSINFO = 27;

  private static final int LAYOUT_ORDERACTIVITYHISTORY = 28;

  private static final int LAYOUT_ORDERACTIVITYSETTLE = 29;

  private static final int LAYOUT_ORDERACTIVITYSTALLDETAILS = 30;

  private static final int LAYOUT_ORDERDIALOGCUSTOMERLIST = 31;

  private static final int LAYOUT_ORDERDIALOGLABEL = 32;

  private static final int LAYOUT_ORDERDIALOGMARK = 33;

  private static final int LAYOUT_ORDERDIALOGSCREEN = 34;

  private static final int LAYOUT_ORDERDIALOGSCREENFINISH = 35;

  private static final int LAYOUT_ORDERDIALOGUPDATESKUS = 36;

  private static final int LAYOUT_ORDERFRAGMENT = 37;

  private static final int LAYOUT_ORDERFRAGMENTFINISH = 38;

  private static final int LAYOUT_ORDERFRAGMENTMARKET = 39;

  private static final int LAYOUT_ORDERFRAGMENTNEW = 40;

  private static final int LAYOUT_ORDERFRAGMENTSTABLE = 41;

  private static final int LAYOUT_PAYACTIVITYCODE = 42;

  private static final int LAYOUT_PAYACTIVITYDETAIL = 43;

  private static final int LAYOUT_PAYACTIVITYRECEIVE = 44;

  private static final int LAYOUT_REVENUEACTIVITY = 45;

  private static final int LAYOUT_REVENUEMONTH = 46;

  private static final int LAYOUT_REVENUEMONTHITEM = 47;

  private static final int LAYOUT_STASHACTIVITYMANAGE = 48;

  private static final int LAYOUT_STASHACTIVITYPOSITION = 49;

  private static final int LAYOUT_STASHDIALOGSCREENPOSITION = 50;

  private static final int LAYOUT_STASHPOSITIONITEM = 51;

  private static final int LAYOUT_STATISTICACTIVITY = 52;

  private static final int LAYOUT_STATISTICFRAGMENTRANK = 53;

  private static final int LAYOUT_STATISTICITEMRANK = 54;

  private static final int LAYOUT_USERACTIVITYFORGET = 55;

  private static final int LAYOUT_USERACTIVITYLOGIN = 56;

  private static final int LAYOUT_USERACTIVITYVERIFY = 57;

  private static final int LAYOUT_USERINFOACTIVITY = 58;

  private static final int LAYOUT_USERUPDATEPASSWORD = 59;

  /**
   * This is the highest constant. Its value, 60, equals the number of layouts and the initial
   * capacity given to both lookup tables; that capacity is only a sizing hint and does not cap the
   * number of entries.
   */
  private static final int LAYOUT_WORKFRAGMENT = 60;

  /**
   * Keyed by the app's R.layout resource id and valued by the local constant above. SparseIntArray
   * stores int keys without boxing them, and a lookup of an id that was never put yields the
   * default 0 rather than throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Filled once during class initialization, so it is complete before any getDataBinder call can
    // read it. A second put with the same resource id would overwrite the first; here each put
    // names a different layout, and distinct layouts have distinct resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_activity, LAYOUT_CHECKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_activity_custom_capture, LAYOUT_CHECKACTIVITYCUSTOMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_activity_record, LAYOUT_CHECKACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_dialog_customer, LAYOUT_CHECKDIALOGCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_dialog_more, LAYOUT_CHECKDIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_dialog_order_warehouse, LAYOUT_CHECKDIALOGORDERWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.check_item, LAYOUT_CHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.custom_market_view, LAYOUT_CUSTOMMARKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.custom_order_menu_view, LAYOUT_CUSTOMORDERMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.custom_time_view, LAYOUT_CUSTOMTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.device_activity, LAYOUT_DEVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.device_activity_template, LAYOUT_DEVICEACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.device_item, LAYOUT_DEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.device_item_template, LAYOUT_DEVICEITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.doc_activity_qrcode, LAYOUT_DOCACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.doc_activity_upload, LAYOUT_DOCACTIVITYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.doc_dialog_code_money, LAYOUT_DOCDIALOGCODEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.doc_dialog_turn_money, LAYOUT_DOCDIALOGTURNMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.doc_dialog_turn_tip, LAYOUT_DOCDIALOGTURNTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.error_activity, LAYOUT_ERRORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.error_activity_record, LAYOUT_ERRORACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.error_dialog_address, LAYOUT_ERRORDIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.error_dialog_name, LAYOUT_ERRORDIALOGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_activity_details, LAYOUT_ORDERACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_activity_details_info, LAYOUT_ORDERACTIVITYDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_activity_history, LAYOUT_ORDERACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_activity_settle, LAYOUT_ORDERACTIVITYSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_activity_stall_details, LAYOUT_ORDERACTIVITYSTALLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_customer_list, LAYOUT_ORDERDIALOGCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_label, LAYOUT_ORDERDIALOGLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_mark, LAYOUT_ORDERDIALOGMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_screen, LAYOUT_ORDERDIALOGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_screen_finish, LAYOUT_ORDERDIALOGSCREENFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_dialog_update_skus, LAYOUT_ORDERDIALOGUPDATESKUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_fragment_finish, LAYOUT_ORDERFRAGMENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_fragment_market, LAYOUT_ORDERFRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_fragment_new, LAYOUT_ORDERFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.order_fragment_stable, LAYOUT_ORDERFRAGMENTSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.pay_activity_code, LAYOUT_PAYACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.pay_activity_detail, LAYOUT_PAYACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.pay_activity_receive, LAYOUT_PAYACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.revenue_activity, LAYOUT_REVENUEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.revenue_month, LAYOUT_REVENUEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.revenue_month_item, LAYOUT_REVENUEMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.stash_activity_manage, LAYOUT_STASHACTIVITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.stash_activity_position, LAYOUT_STASHACTIVITYPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.stash_dialog_screen_position, LAYOUT_STASHDIALOGSCREENPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.stash_position_item, LAYOUT_STASHPOSITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.statistic_activity, LAYOUT_STATISTICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.statistic_fragment_rank, LAYOUT_STATISTICFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.statistic_item_rank, LAYOUT_STATISTICITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.user_activity_forget, LAYOUT_USERACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.user_activity_verify, LAYOUT_USERACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.user_info_activity, LAYOUT_USERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.user_update_password, LAYOUT_USERUPDATEPASSWORD);
    // The last put brings the table to 60 entries, one for each constant, so every positive value
    // the lookup can return has its own case in the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obsalia.nahuobao.R.layout.work_fragment, LAYOUT_WORKFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. For example, with layoutId
   * R.layout.main_activity the lookup gives 24, the switch reaches LAYOUT_MAINACTIVITY, and if the
   * tag equals "layout/main_activity_0" a new MainActivityBindingImpl is returned. There are three
   * possible outcomes: a binding, null for a layout this mapper does not list, or an exception for
   * a listed layout whose view is untagged or wrongly tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here instead of an exception, and the positive test on the
    // next line relies on that default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this mapper. The tag is read only inside this branch, so a
    // foreign layout whose view has no tag still returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and shared by every case below; what it holds is set
      // where the layout is inflated, not by this class.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to a binding. It fails at once
      // with a RuntimeException instead of returning null, because null already means "unknown
      // layout" to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string. A match constructs the binding, and
      // anything else throws an IllegalArgumentException that names the layout and the received
      // tag. No case falls through, since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKACTIVITY: {
          // With the literal first, equals is called on a non-null String. A tag that is not a
          // String, or that differs by any character, fails this test and goes on to the throw.
          if ("layout/check_activity_0".equals(tag)) {
            return new CheckActivityBindingImpl(component, view);
          }
          // The message appends the tag by string concatenation, so any tag object is printed
          // through its toString. For example, a view tagged "layout/check_item_0" but passed with
          // R.layout.check_activity ends here, because each case accepts only its own layout's
          // tag.
          throw new IllegalArgumentException("The tag for check_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKACTIVITYCUSTOMCAPTURE: {
          if ("layout/check_activity_custom_capture_0".equals(tag)) {
            return new CheckActivityCustomCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_activity_custom_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKACTIVITYRECORD: {
          if ("layout/check_activity_record_0".equals(tag)) {
            return new CheckActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDIALOGCUSTOMER: {
          if ("layout/check_dialog_customer_0".equals(tag)) {
            return new CheckDialogCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_dialog_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDIALOGMORE: {
          if ("layout/check_dialog_more_0".equals(tag)) {
            return new CheckDialogMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_dialog_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDIALOGORDERWAREHOUSE: {
          if ("layout/check_dialog_order_warehouse_0".equals(tag)) {
            return new CheckDialogOrderWarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_dialog_order_warehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKITEM: {
          if ("layout/check_item_0".equals(tag)) {
            return new CheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMARKETVIEW: {
          if ("layout/custom_market_view_0".equals(tag)) {
            return new CustomMarketViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_market_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMORDERMENUVIEW: {
          if ("layout/custom_order_menu_view_0".equals(tag)) {
            return new CustomOrderMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_order_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTIMEVIEW: {
          if ("layout/custom_time_view_0".equals(tag)) {
            return new CustomTimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_time_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITY: {
          if ("layout/device_activity_0".equals(tag)) {
            return new DeviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYTEMPLATE: {
          // Tags are matched whole, not by prefix, so "layout/device_activity_0" cannot satisfy
          // this case even though it begins the same way; the same holds for device_item and
          // device_item_template below.
          if ("layout/device_activity_template_0".equals(tag)) {
            return new DeviceActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEM: {
          if ("layout/device_item_0".equals(tag)) {
            return new DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMTEMPLATE: {
          if ("layout/device_item_template_0".equals(tag)) {
            return new DeviceItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCACTIVITYQRCODE: {
          if ("layout/doc_activity_qrcode_0".equals(tag)) {
            return new DocActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCACTIVITYUPLOAD: {
          if ("layout/doc_activity_upload_0".equals(tag)) {
            return new DocActivityUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_activity_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCDIALOGCODEMONEY: {
          if ("layout/doc_dialog_code_money_0".equals(tag)) {
            return new DocDialogCodeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_dialog_code_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCDIALOGTURNMONEY: {
          if ("layout/doc_dialog_turn_money_0".equals(tag)) {
            return new DocDialogTurnMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_dialog_turn_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCDIALOGTURNTIP: {
          if ("layout/doc_dialog_turn_tip_0".equals(tag)) {
            return new DocDialogTurnTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_dialog_turn_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORACTIVITY: {
          if ("layout/error_activity_0".equals(tag)) {
            return new ErrorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORACTIVITYRECORD: {
          if ("layout/error_activity_record_0".equals(tag)) {
            return new ErrorActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDIALOGADDRESS: {
          if ("layout/error_dialog_address_0".equals(tag)) {
            return new ErrorDialogAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dialog_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDIALOGNAME: {
          if ("layout/error_dialog_name_0".equals(tag)) {
            return new ErrorDialogNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dialog_name is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          // The component argument is handed unchanged to every constructor, and this mapper never
          // reads it itself.
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        // Fragment layouts are bound the same way as activity and dialog layouts; the shown code
        // chooses the class from the local constant and the tag only, never from the view's type.
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYDETAILS: {
          if ("layout/order_activity_details_0".equals(tag)) {
            return new OrderActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYDETAILSINFO: {
          if ("layout/order_activity_details_info_0".equals(tag)) {
            return new OrderActivityDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYHISTORY: {
          if ("layout/order_activity_history_0".equals(tag)) {
            return new OrderActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYSETTLE: {
          if ("layout/order_activity_settle_0".equals(tag)) {
            return new OrderActivitySettleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_settle is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYSTALLDETAILS: {
          if ("layout/order_activity_stall_details_0".equals(tag)) {
            // Every binding class receives the same (component, view) pair. The binding then works
            // on that view as passed; this method inflates nothing.
            return new OrderActivityStallDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_stall_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGCUSTOMERLIST: {
          if ("layout/order_dialog_customer_list_0".equals(tag)) {
            return new OrderDialogCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGLABEL: {
          if ("layout/order_dialog_label_0".equals(tag)) {
            return new OrderDialogLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGMARK: {
          if ("layout/order_dialog_mark_0".equals(tag)) {
            return new OrderDialogMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGSCREEN: {
          if ("layout/order_dialog_screen_0".equals(tag)) {
            return new OrderDialogScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGSCREENFINISH: {
          if ("layout/order_dialog_screen_finish_0".equals(tag)) {
            return new OrderDialogScreenFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_screen_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGUPDATESKUS: {
          if ("layout/order_dialog_update_skus_0".equals(tag)) {
            return new OrderDialogUpdateSkusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_update_skus is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENT: {
          if ("layout/order_fragment_0".equals(tag)) {
            return new OrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTFINISH: {
          if ("layout/order_fragment_finish_0".equals(tag)) {
            return new OrderFragmentFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTMARKET: {
          if ("layout/order_fragment_market_0".equals(tag)) {
            return new OrderFragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTNEW: {
          if ("layout/order_fragment_new_0".equals(tag)) {
            return new OrderFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_new is invalid. Received: " + tag);
        }
        // The order of the cases has no effect on the result, because the switch jumps straight to
        // the case whose constant equals the looked-up value.
        case  LAYOUT_ORDERFRAGMENTSTABLE: {
          if ("layout/order_fragment_stable_0".equals(tag)) {
            return new OrderFragmentStableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_stable is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYCODE: {
          if ("layout/pay_activity_code_0".equals(tag)) {
            return new PayActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYDETAIL: {
          if ("layout/pay_activity_detail_0".equals(tag)) {
            return new PayActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYRECEIVE: {
          if ("layout/pay_activity_receive_0".equals(tag)) {
            return new PayActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_REVENUEACTIVITY: {
          if ("layout/revenue_activity_0".equals(tag)) {
            return new RevenueActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revenue_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REVENUEMONTH: {
          if ("layout/revenue_month_0".equals(tag)) {
            return new RevenueMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revenue_month is invalid. Received: " + tag);
        }
        case  LAYOUT_REVENUEMONTHITEM: {
          if ("layout/revenue_month_item_0".equals(tag)) {
            return new RevenueMonthItemBindingImpl(component, view);
          }
          // The message spells out the layout file name rather than its local number, so a logged
          // failure shows which layout's root carried the wrong tag.
          throw new IllegalArgumentException("The tag for revenue_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STASHACTIVITYMANAGE: {
          if ("layout/stash_activity_manage_0".equals(tag)) {
            return new StashActivityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stash_activity_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_STASHACTIVITYPOSITION: {
          if ("layout/stash_activity_position_0".equals(tag)) {
            return new StashActivityPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stash_activity_position is invalid. Received: " + tag);
        }
        case  LAYOUT_STASHDIALOGSCREENPOSITION: {
          if ("layout/stash_dialog_screen_position_0".equals(tag)) {
            return new StashDialogScreenPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stash_dialog_screen_position is invalid. Received: " + tag);
        }
        case  LAYOUT_STASHPOSITIONITEM: {
          if ("layout/stash_position_item_0".equals(tag)) {
            return new StashPositionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stash_position_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICACTIVITY: {
          if ("layout/statistic_activity_0".equals(tag)) {
            return new StatisticActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statistic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICFRAGMENTRANK: {
          if ("layout/statistic_fragment_rank_0".equals(tag)) {
            return new StatisticFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statistic_fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICITEMRANK: {
          if ("layout/statistic_item_rank_0".equals(tag)) {
            return new StatisticItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statistic_item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFORGET: {
          if ("layout/user_activity_forget_0".equals(tag)) {
            return new UserActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVERIFY: {
          if ("layout/user_activity_verify_0".equals(tag)) {
            return new UserActivityVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOACTIVITY: {
          if ("layout/user_info_activity_0".equals(tag)) {
            return new UserInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUPDATEPASSWORD: {
          if ("layout/user_update_password_0".equals(tag)) {
            return new UserUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKFRAGMENT: {
          // This is the last case, for constant 60. A local constant with no case here would pass
          // the positive check, drop out of the switch and reach the final return null, so the
          // lookup table and the switch must be kept in step.
          if ("layout/work_fragment_0".equals(tag)) {
            return new WorkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; the caller gets null
    // rather than an exception and can try another mapper.
    return null;
  }

  /**
   * This variant takes a layout whose inflation gives several root views. It returns null for a
   * null or empty array and otherwise reads only views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check keeps views[0] below from failing on an empty array, and keeps the length read
    // from failing on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, and an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      // A listed layout whose first root has no tag throws, which is the same rule the single-view
      // method applies.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, since no multi-view binding is built in
    // this method. For the 60 layouts listed here, a binding comes only from the single-view
    // method.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through InnerLayoutIdLookup. It returns 0,
   * the same "unknown" value that the SparseIntArray yields, for a null or unlisted tag. For
   * example, "layout/revenue_month_0" gives R.layout.revenue_month, which getDataBinder then maps
   * to local constant 46.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means InnerLayoutIdLookup is not touched, so that class stays
    // uninitialized until a real tag is queried.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys is what loads that nested class and runs its
    // static block. The string table is therefore built lazily on the first non-null query,
    // separately from INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key. It is turned into 0 here, because unboxing a null
    // Integer into the int return value would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id back into its name through InnerBrLookup. Only id 0 is listed, giving
   * "_all"; SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the two further mappers below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The shared base adapters mapper comes first, then the mapper for com.obsalia.base. Order matters
    // only if callers stop at the first mapper that returns a non-null result.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh instance of each mapper is created on every call, and nothing in this class keeps
    // them.
    result.add(new com.obsalia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR id names in a nested class of their own, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", which is the only BR name this mapper can report.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept apart from INTERNAL_LAYOUT_ID_LOOKUP because it runs in the inverse direction, keyed by
   * tag string. Only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 60 entries, one per local constant. Its keys are exactly the strings the switch in
     * getDataBinder compares tags against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key must equal, character for character, the literal in the matching switch case. If
      // one changed in only one place, getLayoutId would still resolve the tag while getDataBinder
      // rejected it with an IllegalArgumentException.
      sKeys.put("layout/check_activity_0", com.obsalia.nahuobao.R.layout.check_activity);
      sKeys.put("layout/check_activity_custom_capture_0", com.obsalia.nahuobao.R.layout.check_activity_custom_capture);
      sKeys.put("layout/check_activity_record_0", com.obsalia.nahuobao.R.layout.check_activity_record);
      sKeys.put("layout/check_dialog_customer_0", com.obsalia.nahuobao.R.layout.check_dialog_customer);
      sKeys.put("layout/check_dialog_more_0", com.obsalia.nahuobao.R.layout.check_dialog_more);
      sKeys.put("layout/check_dialog_order_warehouse_0", com.obsalia.nahuobao.R.layout.check_dialog_order_warehouse);
      sKeys.put("layout/check_item_0", com.obsalia.nahuobao.R.layout.check_item);
      sKeys.put("layout/custom_market_view_0", com.obsalia.nahuobao.R.layout.custom_market_view);
      sKeys.put("layout/custom_order_menu_view_0", com.obsalia.nahuobao.R.layout.custom_order_menu_view);
      sKeys.put("layout/custom_time_view_0", com.obsalia.nahuobao.R.layout.custom_time_view);
      sKeys.put("layout/device_activity_0", com.obsalia.nahuobao.R.layout.device_activity);
      sKeys.put("layout/device_activity_template_0", com.obsalia.nahuobao.R.layout.device_activity_template);
      sKeys.put("layout/device_item_0", com.obsalia.nahuobao.R.layout.device_item);
      sKeys.put("layout/device_item_template_0", com.obsalia.nahuobao.R.layout.device_item_template);
      sKeys.put("layout/doc_activity_qrcode_0", com.obsalia.nahuobao.R.layout.doc_activity_qrcode);
      sKeys.put("layout/doc_activity_upload_0", com.obsalia.nahuobao.R.layout.doc_activity_upload);
      sKeys.put("layout/doc_dialog_code_money_0", com.obsalia.nahuobao.R.layout.doc_dialog_code_money);
      sKeys.put("layout/doc_dialog_turn_money_0", com.obsalia.nahuobao.R.layout.doc_dialog_turn_money);
      sKeys.put("layout/doc_dialog_turn_tip_0", com.obsalia.nahuobao.R.layout.doc_dialog_turn_tip);
      sKeys.put("layout/error_activity_0", com.obsalia.nahuobao.R.layout.error_activity);
      sKeys.put("layout/error_activity_record_0", com.obsalia.nahuobao.R.layout.error_activity_record);
      sKeys.put("layout/error_dialog_address_0", com.obsalia.nahuobao.R.layout.error_dialog_address);
      sKeys.put("layout/error_dialog_name_0", com.obsalia.nahuobao.R.layout.error_dialog_name);
      sKeys.put("layout/main_activity_0", com.obsalia.nahuobao.R.layout.main_activity);
      sKeys.put("layout/mine_fragment_0", com.obsalia.nahuobao.R.layout.mine_fragment);
      sKeys.put("layout/order_activity_details_0", com.obsalia.nahuobao.R.layout.order_activity_details);
      sKeys.put("layout/order_activity_details_info_0", com.obsalia.nahuobao.R.layout.order_activity_details_info);
      sKeys.put("layout/order_activity_history_0", com.obsalia.nahuobao.R.layout.order_activity_history);
      sKeys.put("layout/order_activity_settle_0", com.obsalia.nahuobao.R.layout.order_activity_settle);
      sKeys.put("layout/order_activity_stall_details_0", com.obsalia.nahuobao.R.layout.order_activity_stall_details);
      sKeys.put("layout/order_dialog_customer_list_0", com.obsalia.nahuobao.R.layout.order_dialog_customer_list);
      sKeys.put("layout/order_dialog_label_0", com.obsalia.nahuobao.R.layout.order_dialog_label);
      sKeys.put("layout/order_dialog_mark_0", com.obsalia.nahuobao.R.layout.order_dialog_mark);
      sKeys.put("layout/order_dialog_screen_0", com.obsalia.nahuobao.R.layout.order_dialog_screen);
      sKeys.put("layout/order_dialog_screen_finish_0", com.obsalia.nahuobao.R.layout.order_dialog_screen_finish);
      sKeys.put("layout/order_dialog_update_skus_0", com.obsalia.nahuobao.R.layout.order_dialog_update_skus);
      sKeys.put("layout/order_fragment_0", com.obsalia.nahuobao.R.layout.order_fragment);
      sKeys.put("layout/order_fragment_finish_0", com.obsalia.nahuobao.R.layout.order_fragment_finish);
      sKeys.put("layout/order_fragment_market_0", com.obsalia.nahuobao.R.layout.order_fragment_market);
      sKeys.put("layout/order_fragment_new_0", com.obsalia.nahuobao.R.layout.order_fragment_new);
      sKeys.put("layout/order_fragment_stable_0", com.obsalia.nahuobao.R.layout.order_fragment_stable);
      sKeys.put("layout/pay_activity_code_0", com.obsalia.nahuobao.R.layout.pay_activity_code);
      sKeys.put("layout/pay_activity_detail_0", com.obsalia.nahuobao.R.layout.pay_activity_detail);
      sKeys.put("layout/pay_activity_receive_0", com.obsalia.nahuobao.R.layout.pay_activity_receive);
      sKeys.put("layout/revenue_activity_0", com.obsalia.nahuobao.R.layout.revenue_activity);
      sKeys.put("layout/revenue_month_0", com.obsalia.nahuobao.R.layout.revenue_month);
      sKeys.put("layout/revenue_month_item_0", com.obsalia.nahuobao.R.layout.revenue_month_item);
      sKeys.put("layout/stash_activity_manage_0", com.obsalia.nahuobao.R.layout.stash_activity_manage);
      sKeys.put("layout/stash_activity_position_0", com.obsalia.nahuobao.R.layout.stash_activity_position);
      sKeys.put("layout/stash_dialog_screen_position_0", com.obsalia.nahuobao.R.layout.stash_dialog_screen_position);
      sKeys.put("layout/stash_position_item_0", com.obsalia.nahuobao.R.layout.stash_position_item);
      sKeys.put("layout/statistic_activity_0", com.obsalia.nahuobao.R.layout.statistic_activity);
      sKeys.put("layout/statistic_fragment_rank_0", com.obsalia.nahuobao.R.layout.statistic_fragment_rank);
      sKeys.put("layout/statistic_item_rank_0", com.obsalia.nahuobao.R.layout.statistic_item_rank);
      sKeys.put("layout/user_activity_forget_0", com.obsalia.nahuobao.R.layout.user_activity_forget);
      sKeys.put("layout/user_activity_login_0", com.obsalia.nahuobao.R.layout.user_activity_login);
      sKeys.put("layout/user_activity_verify_0", com.obsalia.nahuobao.R.layout.user_activity_verify);
      sKeys.put("layout/user_info_activity_0", com.obsalia.nahuobao.R.layout.user_info_activity);
      sKeys.put("layout/user_update_password_0", com.obsalia.nahuobao.R.layout.user_update_password);
      // This is the last entry. All 60 keys are distinct, so no put replaces another and each
      // layout resolves from exactly one tag.
      sKeys.put("layout/work_fragment_0", com.obsalia.nahuobao.R.layout.work_fragment);
    }
  }
}
