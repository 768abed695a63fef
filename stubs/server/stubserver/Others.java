// Stand-in for the app's backend server, which can't be had here: warehouse statistics and
// positions, data statistics, print templates and the generated pictures under static/.
package stubserver;

import stubserver.Store.Line;
import stubserver.StubServer.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.contains;
import static stubserver.StubServer.m;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.nz;

final class Others {
    private Others() {}

    static void register(StubServer s) {
        s.route("GET", "warehouse/statis", true, Others::warehouseStats);
        s.route("GET", "warehouse/num/list", true, Others::positions);
        s.route("GET", "app/data/statistic/list", true, Others::statistics);
        s.route("GET", "printtemplate/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Template t : r.store.print_templates)
                rows.add(m("id", t.id, "name", t.name, "details", t.details, "img", t.img));
            return StubServer.page(r, rows, 50);
        });
        s.route("GET", "static/{kind}/{file}", false, Others::picture);
    }

    // ---- warehouse: take (type 1), return (2) and failed-return (3) positions
    /** Position state as the app's filter names it: 2 empty, 3 stored, 4 incomplete, 5 complete, 6 stored too long. */
    static int itemStatus(Store.Position p) {
        if (p.goods.isEmpty()) return 2;
        LocalDateTime limit = LocalDateTime.now().minusDays(p.type == 3 ? 30 : 2);
        boolean complete = true;
        for (Store.Stored g : p.goods) {
            if (LocalDateTime.parse(g.stored_at, Store.TIME).isBefore(limit)) return 6;
            complete &= g.complete;
        }
        return p.type == 1 ? (complete ? 5 : 4) : 3;
    }

    static Object warehouseStats(Req r) {
        Map<String, Object> out = m();
        String[] names = {"take", "return", "save"};
        for (int type = 1; type <= 3; type++) {
            int goodsNum = 0, has = 0, empty = 0, send = 0, timeout = 0, back = 0, total = 0;
            Set<String> skus = new HashSet<>();
            Set<Integer> tiers = new HashSet<>();
            for (Store.Position p : r.store.positions) {
                if (p.type != type) continue;
                total++;
                tiers.add(p.tier_id);
                int st = itemStatus(p);
                if (st == 2) empty++; else has++;
                if (st == 5) send++;
                if (st == 6) timeout++;
                for (Store.Stored g : p.goods) {
                    goodsNum += g.num;
                    skus.add(g.item_no + "/" + g.color + "/" + g.size);
                    if (!nz(g.back_order_sn).isEmpty()) back += g.num;
                }
            }
            Map<String, Object> row = m("goods_num", goodsNum, "sku_nums", skus.size(), "send_count", send, "has_count", has,
                    "null_count", empty, "use_count", has, "num_count", total, "time_out_count", timeout, "tier_count", tiers.size());
            if (type == 3) row.put("back_goods_count", back);
            out.put(names[type - 1], row);
        }
        return out;
    }

    static Object positions(Req r) {
        Store st = r.store;
        int type = r.integer("type", 0);
        Set<Integer> customers = r.ids("customer_ids"), states = r.ids("num_status_all");
        String shop = r.str("door_shop_name"), tier = r.str("tier_name"), num = r.str("num_name"), order = r.str("order_sn"),
                back = r.str("back_order_sn"), either = r.str("num_name_item_no");
        List<Object> rows = new ArrayList<>();
        for (Store.Position p : st.positions) {
            Store.Tier t = Store.byId(st.tiers, p.tier_id);
            int status = itemStatus(p);
            if (type > 0 && p.type != type) continue;
            if (!states.isEmpty() && !states.contains(status) && !(states.contains(3) && status != 2)) continue;
            if (tier != null && !tier.isEmpty() && !contains(t.name, tier)) continue;
            if (num != null && !num.isEmpty() && !contains(p.name, num) && !String.valueOf(p.num_name).equals(num)) continue;
            if (!matchesGoods(st, p, customers, shop, order, back)) continue;
            if (either != null && !either.isEmpty() && !contains(p.name, either)
                    && p.goods.stream().noneMatch(g -> contains(g.item_no, either))) continue;
            int pieces = 0;
            String oldest = null;
            List<Object> goods = new ArrayList<>();
            for (Store.Stored g : p.goods) {
                pieces += g.num;
                if (oldest == null || g.stored_at.compareTo(oldest) < 0) oldest = g.stored_at;
                Store.Customer c = st.customer(g.customer_id);
                goods.add(m("item_no", g.item_no, "color", g.color, "size", g.size, "num", g.num, "order_sn", nz(g.order_sn),
                        "back_order_sn", nz(g.back_order_sn), "customer_name", c == null ? "" : c.name,
                        "shop_name", st.shop(g.shop_id).name, "stored_at", g.stored_at));
            }
            rows.add(m("id", p.id, "p_id", 0, "name", p.name, "space_id", 1, "type", p.type,
                    "longest_storage_time", p.type == 3 ? 30 : 2, "save_time", oldest, "status", 1, "item_status", status,
                    "tier_sort", t.sort, "num_name", p.num_name, "tier_child_sort", 0, "del_uid", 0, "item_id", 0, "num", pieces,
                    "tier_child_id", 0, "send_third_status", 0,
                    "tier_id", m("id", t.id, "p_id", 0, "name", t.name, "space_id", 1, "sort", t.sort, "type", t.type, "status", 1, "del_uid", 0),
                    "tier_childs", new ArrayList<>(), "warehouse_goods", goods));
        }
        return StubServer.page(r, rows, 20);
    }

    private static boolean matchesGoods(Store st, Store.Position p, Set<Integer> customers, String shop, String order, String back) {
        boolean any = !customers.isEmpty() || !nz(shop).isEmpty() || !nz(order).isEmpty() || !nz(back).isEmpty();
        if (!any) return true;
        for (Store.Stored g : p.goods) {
            if (!customers.isEmpty() && !customers.contains(g.customer_id)) continue;
            if (!nz(shop).isEmpty() && !contains(st.shop(g.shop_id).name, shop)) continue;
            if (!nz(order).isEmpty() && !contains(g.order_sn, order)) continue;
            if (!nz(back).isEmpty() && !contains(g.back_order_sn, back)) continue;
            return true;
        }
        return false;
    }

    // ---- data statistics over the caller's settlements in a time range
    static Object statistics(Req r) {
        Store st = r.store;
        int type = r.integer("order_type", 0);
        String start = r.str("start_time"), end = r.str("end_time"), name = r.str("show_mame"), by = r.str("order_by", "num");
        List<Store.TakeOrder> orders = Store.filter(st.take_orders, t -> t.user_id == r.user.id && StubServer.inRange(t.pay_time, start, end));
        List<Line> lines = new ArrayList<>();
        long wechat = 0, alipay = 0, cash = 0, bookkeeping = 0, bank = 0;
        for (Store.TakeOrder t : orders) {
            for (int id : t.line_ids) lines.add(st.line(id));
            long payable = t.amount - t.discount_amount;
            switch (t.paytype) {
                case 1: wechat += payable; break;
                case 2: alipay += payable; break;
                case 3: cash += payable; break;
                case 4: bookkeeping += payable; break;
                case 5: bank += payable; break;
                default: break;
            }
        }
        List<Map<String, Object>> shops = new ArrayList<>();
        for (List<Line> g : Orders.group(Store.filter(lines, l -> l.order_type == type), Line::shopId).values()) {
            Store.Shop shop = st.shop(g.get(0).shopId());
            if (name != null && !name.isEmpty() && !contains(shop.name, name) && !contains(shop.shop_code, name)) continue;
            shops.add(sums(g, m("shop_id", m("name", shop.name, "shop_code", shop.shop_code, "id", shop.id))));
        }
        String key = "amount".equals(by) || "stock_num".equals(by) ? by : "num";
        shops.sort(Comparator.comparingLong((Map<String, Object> x) -> ((Number) x.get(key)).longValue()).reversed());
        List<Object> users = new ArrayList<>();
        for (int t = 0; t <= 1; t++) {
            int ty = t;
            users.add(sums(Store.filter(lines, l -> l.order_type == ty), m("order_type", ty)));
        }
        return m("payment", m("wechat", String.valueOf(wechat), "bookkeeping", String.valueOf(bookkeeping), "bank", String.valueOf(bank),
                "alipay", String.valueOf(alipay), "cash", String.valueOf(cash)),
                "shop", StubServer.page(r, shops, 50), "take_user", users);
    }

    /** Amount, pieces, shortfall and number of settlements over lines, added to a row. */
    private static Map<String, Object> sums(List<Line> ls, Map<String, Object> row) {
        long amount = 0;
        int num = 0, stock = 0;
        Set<Integer> orders = new LinkedHashSet<>();
        for (Line l : ls) {
            amount += (long) l.take_price * l.take_num;
            num += l.take_num;
            stock += l.num - l.take_num;
            orders.add(l.take_order_id);
        }
        row.put("amount", amount);
        row.put("num", num);
        row.put("stock_num", stock);
        row.put("order_id", orders.size());
        return row;
    }

    // ---- pictures the data links to
    static Object picture(Req r) {
        Store st = r.store;
        String kind = r.var("kind"), file = r.var("file");
        if (!file.endsWith(".png")) throw notFound("图片不存在");
        int id = StubServer.parseInt(file.substring(0, file.length() - 4), "id");
        byte[] png = null;
        switch (kind) {
            case "goods": {
                Store.Goods g = Store.byId(st.goods, id);
                if (g != null) png = Images.card(g.item_no, 300, 300);
                break;
            }
            case "template": {
                Store.Template t = Store.byId(st.print_templates, id);
                if (t != null) png = Images.card("T" + id + " " + t.name.replaceAll("[^0-9A-Za-z]", " ").trim(), 400, 300);
                break;
            }
            case "doc": {
                Store.Document d = Store.byId(st.documents, id);
                if (d != null) png = Images.card(d.document_sn, 300, 400);
                break;
            }
            case "account": {
                Store.Account a = Store.byId(st.shop_accounts, id);
                if (a != null) png = Images.code(a.ali_account_number);
                break;
            }
            case "refund": {
                Store.User u = st.user(id);
                if (u != null && !nz(u.refund_account).isEmpty()) png = Images.code(u.refund_account);
                break;
            }
            default: break;
        }
        if (png == null) throw notFound("图片不存在");
        return new StubServer.Raw(png, "image/png");
    }
}
