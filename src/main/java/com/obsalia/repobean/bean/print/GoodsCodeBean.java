/*
 * Describes one goods code entry for printing, with a selection flag toggled through setCheck.
 * testPrintBean produces a separate sample instance filled with fixed values. toString prints most
 * fields for logging.
 */
package com.obsalia.repobean.bean.print;

import java.io.Serializable;

public  class GoodsCodeBean implements Serializable {


        public int id;
        public int order_type;
        public String item_no;
        public String customer_name;
        public String code;
        public String user_name;
        public String origin_num;
        public String shop_code;
        public String properties_name;
        public String system_code;
        public String remark;
        public boolean isCheck;

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Builds and returns a new instance without changing this one. In the result, id and
         * system_code keep their defaults of 0 and null, and isCheck stays false.
         */
        public GoodsCodeBean testPrintBean(){
            GoodsCodeBean bean=new GoodsCodeBean();
            bean.order_type=0;
            bean.item_no="1080";
            bean.user_name="张三";
            // origin_num is a string, so the count is concatenated into "8".
            bean.origin_num = 8+"";
            bean.remark="记得不要拿错红色";
            bean.code="9126004184363";
            bean.shop_code="示例 1楼A区 A101-A";
            bean.properties_name="黑色/L";
            bean.customer_name="测试号";
            return bean;
        }

        @Override
        public String toString() {
            // remark is left out of this output.
            return "GoodsCodeBean{" +
                    "id=" + id +
                    ", order_type=" + order_type +
                    ", item_no='" + item_no + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", code='" + code + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", origin_num='" + origin_num + '\'' +
                    ", shop_code='" + shop_code + '\'' +
                    ", properties_name='" + properties_name + '\'' +
                    ", system_code='" + system_code + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
