/*
 * A page of pick-up counts grouped first by market, then by floor, then by stall, with take and
 * return counts at each level. Floors and stalls also keep a private selection flag behind isCheck
 * and setCheck, which starts false.
 */
package com.obsalia.repobean.bean.order;

import com.obsalia.repobean.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 拿货单
 */
public class OrdersListBeanNew extends PageBean {


    public int take_num;
    public int return_num;
    public int toto_num;

    public List<MarketBean> data;

    public static class MarketBean implements Serializable {

        public int id;//市场id
        public String name;//市场名称
        public int take_num;//拿货件数
        public int return_num;//退货件数
        public List<FloorBean> floor;

        public static class FloorBean implements Serializable {
            public int id;//市场楼层id
            public int market_id;//市场id
            public String name;//楼层名称
            public int take_num;//拿货件数
            public int return_num;//退货件数
            /**
             * Here ShopBean means the nested FloorBean.ShopBean, not the order package's ShopBean,
             * because a member class shadows a same-package class of the same name.
             */
            public List<ShopBean> shops;

            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class ShopBean implements Serializable {
                public int id;
                public int market_id;//市场id
                public int market_floor_id;//楼层id
                public String name;//档口名称
                public String number;//档口编号
                /**
                 * Text here, while the floor and market counts are ints, so stall counts must be
                 * parsed before they can be summed.
                 */
                public String take_num;//拿货件数
                public String return_num;//退货件数

                private boolean check;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

            }
        }
    }
}
