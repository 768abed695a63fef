/*
 * Holds one SKU line of an order as a leaf node for a BaseNode-based tree adapter. It is
 * serializable so it can be passed around whole. Public fields are filled directly or through the
 * setters. OrderParam.OrdersBean later copies order_detail_ids, sku_id, take_price, take_num and
 * update_after_failure_reason_id from it, and OrderSettParam multiplies take_price by take_num to
 * build its totals. getReasons and getRemark remove repeated strings from the stored lists in
 * place, so each call changes the field it reads.
 */
package com.obsalia.repobean.bean.order;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dbvips.lib.tools.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class SkusBean extends BaseNode implements Serializable {
        public int shop_id;
        public int shops_goods_id;
        public String shop_name;
        public String item_no;
        public int order_type;
        public int sku_id;
        public String color;
        public String size;
        public int origin_num;
        public int take_price;
        public int take_num;
        public int take_amount;
        public List<String> remark;
        public List<Integer> order_detail_ids;
        public List<Integer> failure_reason_id;
        public List<String> failure_reason_name;
        public List<CodesBean> codes;
        public int act_num;
        public boolean isCheck;
        public List<CustomerNumBean> customer_num;
        public List<CustomerPriceBean> customer_price;
        public int min_price;
        public int max_price;
        public boolean isInPeroid;
        public int update_after_price;
        public int update_after_num;
        /**
         * OrdersBean copies this value, as a string, into its failure_reason_id; the
         * failure_reason_id list here is not used there.
         */
        public int update_after_failure_reason_id;
        public int curIndex;

        public void setMin_price(int min_price) {
            this.min_price = min_price;
        }

        public void setMax_price(int max_price) {
            this.max_price = max_price;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setTake_price(int take_price) {
            this.take_price = take_price;
        }

        public void setTake_num(int take_num) {
            this.take_num = take_num;
        }

        public void setFailure_reason_id(int failure_reason_id){
            // The argument is also passed as the list's initial capacity, so a negative id makes
            // the ArrayList constructor throw IllegalArgumentException. Any other call leaves a
            // one-element list, for example 7 gives [7].
            List<Integer> list=new ArrayList<>(failure_reason_id);
            list.add(failure_reason_id);
            this.failure_reason_id = list;
        }

        public void setUpdate_after_price(int update_after_price) {
            this.update_after_price = update_after_price;
        }

        public void setUpdate_after_num(int update_after_num) {
            this.update_after_num = update_after_num;
        }

        public void setUpdate_after_failure_reason_id(int update_after_failure_reason_id) {
            this.update_after_failure_reason_id = update_after_failure_reason_id;
        }

        public void setCurIndex(int curIndex) {
            this.curIndex = curIndex;
        }

        /**
         * Keeps the first occurrence of each string, deletes later equal ones from
         * failure_reason_name itself, and returns that same list object. A null field throws
         * NullPointerException on size().
         */
        public List<String> getReasons() {
            List<String> list = this.failure_reason_name;
            for (int i=0;i<list.size();i++){
                String item=list.get(i);
                // Entries for which StringUtils.isEmpty is true are skipped both as the value
                // being compared and as a removal candidate, so such entries are never removed.
                if (StringUtils.isEmpty(item))continue;
                for (int j=i+1;j<list.size();j++){
                    String other=list.get(j);
                    if (StringUtils.isEmpty(other))continue;
                    if (item.equals(other)){
                        // remove shifts later items left, so j steps back to test the item that
                        // moved into slot j. For example ["a","a","a"] becomes ["a"]; without j--
                        // the third "a" would be skipped and ["a","a"] would remain.
                        list.remove(j);j--;
                    }
                }
            }
            return list;
        }

        /**
         * Applies the same in-place de-duplication as getReasons to remark, for example
         * ["x","y","x"] becomes ["x","y"]. A null remark throws NullPointerException.
         */
        public List<String> getRemark() {
            List<String> list = this.remark;
            for (int i=0;i<list.size();i++){
                String item=list.get(i);
                if (StringUtils.isEmpty(item))continue;
                for (int j=i+1;j<list.size();j++){
                    String other=list.get(j);
                    if (StringUtils.isEmpty(other))continue;
                    if (item.equals(other)){
                        list.remove(j);j--;
                    }
                }
            }
            return list;
        }

        public void setInPeroid(boolean inPeroid) {
            isInPeroid = inPeroid;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        @Override
        public String toString() {
            // Prints the fields only up to isCheck; customer_num, customer_price, the price
            // bounds, the update_after values, isInPeroid and curIndex do not appear.
            return "SkusBean{" +
                    "shop_id=" + shop_id +
                    ", shops_goods_id=" + shops_goods_id +
                    ", shop_name='" + shop_name + '\'' +
                    ", item_no='" + item_no + '\'' +
                    ", order_type=" + order_type +
                    ", sku_id=" + sku_id +
                    ", color='" + color + '\'' +
                    ", size='" + size + '\'' +
                    ", origin_num=" + origin_num +
                    ", take_price=" + take_price +
                    ", take_num=" + take_num +
                    ", take_amount=" + take_amount +
                    ", remark=" + remark +
                    ", order_detail_ids=" + order_detail_ids +
                    ", failure_reason_id=" + failure_reason_id +
                    ", failure_reason_name=" + failure_reason_name +
                    ", codes=" + codes +
                    ", act_num=" + act_num +
                    ", isCheck=" + isCheck +
                    '}';
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Returns null, which gives this node no child nodes in the tree.
            return null;
        }
    }
