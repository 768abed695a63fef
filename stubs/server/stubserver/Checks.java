// Stand-in for the app's backend server, which can't be had here: checking taken goods by scanning
// their codes (list to check per customer, a scanned code, submitting counts, the check log).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Store.Line;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.nz;

final class Checks {
    private Checks() {}

    static void register(StubServer s) {
        s.route("GET", "app/order/scan/code/check/list", true, Checks::list);
        s.route("GET", "order/scan/code/check", true, Checks::list);
        s.route("GET", "app/order/scan/code/check/show", true, Checks::show);
        s.route("POST", "app/order/scan/code/check", true, Checks::submit);
        s.route("GET", "app/order/scan/code/check/log/new", true, Checks::log);
    }

    /** The caller's taken lines (waiting for settlement or settled) with pieces to check. */
    static List<Line> checkable(Req r) {
        return Store.filter(r.store.lines, l -> l.order.take_user_id == r.user.id && l.status >= 1 && l.take_num > 0);
    }

    static Map<String, Object> customerBean(Store.Customer c) {
        return m("id", c.id, "p_id", c.p_id, "name", c.name, "phone", c.phone, "addr", nz(c.addr), "arrears", c.arrears,
                "group_id", c.group_id, "agency_fee", c.agency_fee, "created_at", c.created_at);
    }

    /** Customers with goods left to check for an order type: styles and pieces still unchecked. */
    static Object list(Req r) {
        int type = r.integer("order_type", 0);
        String key = r.str("customer");
        List<Object> rows = new ArrayList<>();
        List<Line> left = Store.filter(checkable(r), l -> l.order_type == type && l.check_num < l.take_num);
        for (List<Line> g : Orders.group(left, l -> l.order.customer_id).values()) {
            Store.Customer c = r.store.customer(g.get(0).order.customer_id);
            if (key != null && !key.isEmpty() && !contains(c.name, key) && !contains(c.phone, key)) continue;
            Set<Integer> goods = new LinkedHashSet<>();
            int pieces = 0;
            for (Line l : g) { goods.add(l.sku.goods.id); pieces += l.take_num - l.check_num; }
            rows.add(m("order_type", type, "customer", customerBean(c), "num", goods.size(), "origin_num", pieces, "customer_id", c.id));
        }
        return StubServer.page(r, rows, 20);
    }

    static Object show(Req r) {
        String code = r.need("code", "请扫描货码");
        int type = r.integer("order_type", 0), customerId = r.integer("customer_id", 0);
        Line hit = null;
        for (Line l : checkable(r)) if (code.equals(l.system_code) || code.equals(l.code)) hit = l;
        if (hit == null) throw notFound("未找到货码" + code + "的待验货商品");
        if (hit.order_type != type) throw fail("该货码是" + (hit.order_type == 0 ? "拿货" : "退货") + "商品");
        if (customerId > 0 && hit.order.customer_id != customerId) throw fail("该货码不属于当前客户");
        if (hit.check_num >= hit.take_num) throw fail("货码" + code + "已验货完成");
        return scanBean(r, hit);
    }

    static Map<String, Object> scanBean(Req r, Line l) {
        Store st = r.store;
        int orderTotal = 0, orderChecked = 0, customerTotal = 0;
        for (Line o : checkable(r)) {
            if (o.order_type != l.order_type) continue;
            if (o.order == l.order) { orderTotal += o.take_num; orderChecked += o.check_num; }
            if (o.order.customer_id == l.order.customer_id) customerTotal += o.take_num;
        }
        String warehouse = "";
        for (Store.Position p : st.positions)
            for (Store.Stored g : p.goods) if (!nz(g.order_sn).isEmpty() && g.order_sn.equals(l.order.order_sn)) warehouse = p.name;
        Store.Customer c = st.customer(l.order.customer_id);
        Store.Shop shop = st.shop(l.shopId());
        Store.TakeOrder t = Store.byId(st.take_orders, l.take_order_id);
        int paytype = t == null ? 0 : t.paytype;
        long amount = (long) l.take_price * l.take_num;
        return m("is_check", l.check_num >= l.take_num ? 1 : 0, "scan_num", 0, "origin_num", l.take_num, "id", l.id,
                "p_id", r.user.company(), "item_no", l.sku.goods.item_no, "order_type", l.order_type, "system_code", l.system_code,
                "customer_id", c.id, "shop_id", shop.id, "sku_id", l.sku_id, "shops_goods_id", l.sku.goods.id,
                "market_id", st.floor(shop.market_floor_id).market_id, "market_floor_id", shop.market_floor_id,
                "take_order_id", l.take_order_id, "total_num", orderTotal, "payment_type", paytype,
                "order_id", m("id", l.order.id, "order_sn", l.order.order_sn, "order_type", l.order_type, "item_no", l.sku.goods.item_no,
                        "p_id", r.user.company(), "payment_type", String.valueOf(paytype), "phone", c.phone, "customer_name", c.name,
                        "merge_order_id", l.take_order_id, "take_amount", amount, "is_pay", t == null ? 0 : 1, "amount", amount,
                        "customer_id", c.id),
                "color", l.sku.color, "size", l.sku.size, "customer_total_origin_num", String.valueOf(customerTotal),
                "properties_name", l.sku.color + "/" + l.sku.size, "order_warehouse", warehouse, "stock_num", l.num - l.take_num,
                "num", l.num, "total_check_num", orderChecked, "take_user_id", l.order.take_user_id, "take_num", l.take_num,
                "take_price", l.take_price, "price", l.price, "platform_price", l.price,
                "shop", m("id", shop.id, "shop_code", shop.shop_code), "check_num", l.check_num, "amount", amount,
                "is_take", 1, "is_divide", 0);
    }

    /** Adds the scanned counts to the lines (all or none) and writes a check log record. */
    static Object submit(Req r) {
        JsonObject j = Orders.body(r);
        Map<Line, Integer> add = new LinkedHashMap<>();
        List<Line> mine = checkable(r);
        for (JsonObject row : Orders.rows(j, "scan_code")) {
            int id = Orders.rowInt(row, "order_detail_id", 0), n = Orders.rowInt(row, "check_num", 0);
            Line l = r.store.line(id);
            if (l == null || l.order.take_user_id != r.user.id) throw notFound("订单明细" + id + "不存在");
            if (!mine.contains(l)) throw fail("货码" + l.system_code + "的商品还未拿货，不能验货");
            if (n < 0) throw bad("验货数量错误");
            if (n > 0) add.merge(l, n, Integer::sum);
        }
        if (add.isEmpty()) throw bad("请先扫码");
        for (Map.Entry<Line, Integer> e : add.entrySet()) {
            Line l = e.getKey();
            if (l.check_num + e.getValue() > l.take_num)
                throw fail(String.format("货码(%s)最多验 %d 件", l.system_code, l.take_num - l.check_num));
        }
        add.forEach((l, n) -> l.check_num += n);
        List<Map<String, Object>> detail = new ArrayList<>();
        List<Line> lines = new ArrayList<>(add.keySet());
        for (List<Line> g : Orders.group(lines, l -> l.order.customer_id + ":" + l.order_type).values()) {
            Line f = g.get(0);
            // Each level counts the styles (goods, 款) and the pieces (件) checked this time, as the list counts them.
            int checked = 0;
            Set<Integer> styles = new LinkedHashSet<>();
            List<Object> orders = new ArrayList<>();
            for (List<Line> og : Orders.group(g, l -> l.order.id).values()) {
                int c = 0;
                Set<Integer> num = new LinkedHashSet<>();
                for (Line l : og) { c += add.get(l); num.add(l.sku.goods.id); }
                orders.add(m("check_num", c, "num", num.size(), "order_sn", og.get(0).order.order_sn));
                checked += c;
                styles.addAll(num);
            }
            detail.add(m("name", r.store.customer(f.order.customer_id).name, "order_type", f.order_type,
                    "total_check_num", checked, "total_num", styles.size(), "order_sn", orders));
        }
        Store.CheckLog log = new Store.CheckLog();
        log.id = Store.nextId(r.store.checkLogs);
        log.user_id = r.user.id;
        log.created_at = Store.now();
        log.detail = detail;
        r.store.checkLogs.add(log);
        return m();
    }

    static Object log(Req r) {
        String key = r.str("customer");
        List<Store.CheckLog> logs = Store.filter(r.store.checkLogs, x -> x.user_id == r.user.id && (key == null || key.isEmpty()
                || x.detail.stream().anyMatch(d -> contains((String) d.get("name"), key))));
        logs.sort(Comparator.comparingInt((Store.CheckLog x) -> x.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.CheckLog x : logs) rows.add(m("id", x.id, "created_at", x.created_at, "detail", x.detail));
        return StubServer.page(r, rows, 10);
    }
}
