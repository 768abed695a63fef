/*
 * Groups the payload classes used as events, with each nested type being its own kind of event.
 * Refresh, ReLogin and refreshTabNum have no fields, so their type alone carries the message. The
 * others hold the value or pair passed to their constructor in public fields.
 */
package com.obsalia.repobase.event;

public class MessageEvent {
    // 刷新
    public static class Refresh {
    }

    // 重新登录
    public static class ReLogin {
    }

    // 顶部容器
    public static class Enable {
        public int verticalOffset;

        public Enable(int verticalOffset) {
            this.verticalOffset = verticalOffset;
        }
    }

    // 搜索
    public static class Search {
        public String value;

        public Search(String value) {
            this.value = value;
        }
    }

    // 类型
    public static class Type {
        public String value;

        public Type(String value) {
            this.value = value;
        }
    }

    // 已完成
    public static class Finish{
        public String order_type;

        public Finish(String order_type) {
            this.order_type = order_type;
        }
    }

    // 已终止
    public static class Stable{
        public String order_type;

        public Stable(String order_type) {
            this.order_type = order_type;
        }
    }

    // 时间
    public static class Time {
        /**
         * Start and end are kept as plain strings and are not parsed here.
         */
        public String start_time;
        public String end_time;

        public Time(String start_time, String end_time) {
            this.start_time = start_time;
            this.end_time = end_time;
        }
    }

    // 刷新标签数量
    public static class refreshTabNum {
    }
}
