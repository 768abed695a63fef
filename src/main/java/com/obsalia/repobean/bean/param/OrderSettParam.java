/*
 * Extends the order request with settlement totals that build up as the sale and return lists are
 * set, and derives net amounts and display strings from them. Amounts are integers that
 * dividePrice shows with two decimals after dividing by 100. The list setters must run before the
 * getters, because the getters only read the totals.
 */
package com.obsalia.repobean.bean.param;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public  class OrderSettParam extends OrderParam{


        public int paytype = 0;//支付方式
        public int take_goods = 0;
        public int take_num = 0;
        public int take_amount = 0;
        public int return_goods = 0;
        public int return_num = 0;
        public int return_amount = 0;
        public int discount_amount = 0;
        public int total_amount = 0;
        public String remarks;
        public int amount = 0;


        public int getTotalAmount() {
            // Also stores the result in total_amount; for example take 2800, return 300 and
            // discount 100 give 2400.
            total_amount = take_amount - return_amount - discount_amount;
            return total_amount;
        }

        public int getAmount() {
            // Also stores the result in amount, leaving the discount out; take 2800 and return 300
            // give 2500.
            amount = take_amount - return_amount;
            return amount;
        }

        public String getTakeDis() {
            // With sale orders of 1250×2 and 300×1 this reads 2款 3件 ¥28.00.
            return String.format("%s款 %s件 ¥%s", take_goods, take_num, dividePrice(take_amount));
        }

        public String getReturnDis() {
            return String.format("%s款 %s件 ¥%s", return_goods, return_num, dividePrice(return_amount));

        }


        @Override
        public void setSale_orders(List<OrdersBean> sale_orders) {
            super.setSale_orders(sale_orders);
            // Totals are added to and never reset, so each call stacks its list on top of earlier
            // ones. A null list throws NullPointerException after super has already stored it.
            for (OrdersBean sale_order : sale_orders) {
                take_goods++;
                take_num = take_num + Integer.parseInt(sale_order.take_num);
                // Each entry counts once toward take_goods; a price of 1250 with quantity 2 adds 2
                // to take_num and 2500 to take_amount.
                take_amount = take_amount + Integer.parseInt(sale_order.take_price) * Integer.parseInt(sale_order.take_num);
            }
        }

        @Override
        public void setReturn_orders(List<OrdersBean> return_orders) {
            super.setReturn_orders(return_orders);
            for (OrdersBean return_order : return_orders) {
                return_goods++;
                return_num = return_num + Integer.parseInt(return_order.take_num);
                return_amount = return_amount + Integer.parseInt(return_order.take_price) * Integer.parseInt(return_order.take_num);
            }
        }

        public static String dividePrice(int mprice) {
            BigDecimal price = new BigDecimal(mprice);
            BigDecimal bigDecimal = new BigDecimal(100);
            // Dividing an integer by 100 at scale 2 is always exact, so the rounding mode never
            // takes effect; 2800 gives "28.00" and -150 gives "-1.50".
            return price.divide(bigDecimal, 2, RoundingMode.HALF_DOWN).toString();
        }
    }
