// Stand-in for the app's backend server, which can't be had here: orders to take and return
// (home count, lists and their filters, scanning, counts and prices, marks, pick-up codes, the
// waiting-for-settlement list, settlement, finished orders, transactions, failure reasons, customers).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Line;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.nz;

final class Orders {
    private Orders() {}

    static void register(StubServer s) {
        s.route("GET", "take/markets/home/list", true, Orders::home);
        s.route("GET", "take/markets/list", true, Orders::takeMarkets);
        s.route("GET", "take/orders/list", true, r -> list(r, 0));
        s.route("GET", "take/orders/wait/finish/list", true, r -> list(r, 1));
        s.route("GET", "take/order/wait/take/scancode", true, Orders::scanCode);
        s.route("POST", "take/order/reset/wait/take/scancode", true, Orders::reset);
        s.route("POST", "take/orders/update/take_price", true, Orders::updatePrice);
        s.route("PUT", "take/order/pick", true, Orders::pick);
        s.route("POST", "orders/print/code", true, Orders::printCode);
        s.route("GET", "orders/failurereason/list", true, Orders::reasons);
        s.route("POST", "take/orders/create", true, Orders::create);
        s.route("POST", "take/orders/finish", true, Orders::finish);
        s.route("GET", "take/order/finished/list", true, Orders::finishedList);
        s.route("GET", "take/order/finished/count", true, Orders::finishedCount);
        s.route("GET", "take/order/finished/detail", true, Orders::finishedDetail);
        s.route("GET", "orders/detail", true, Orders::finishedDetail);
        s.route("GET", "take/user/transaction", true, Orders::transactions);
        s.route("GET", "take/user/transaction/month", true, Orders::months);
        s.route("GET", "customer/list", true, Orders::customers);
    }

    // ---- selecting lines
    /** The caller's lines in a status (0 to take, 1 waiting for settlement, 2 settled), in shop order. */
    static List<Line> mine(Req r, int status) {
        List<Line> out = Store.filter(r.store.lines, l -> l.order.take_user_id == r.user.id && l.status == status);
        out.sort(lineOrder(r.store));
        return out;
    }

    static Comparator<Line> lineOrder(Store st) {
        return Comparator.<Line>comparingInt(l -> st.marketOfShop(st.shop(l.shopId())).sort)
                .thenComparingInt(l -> st.floor(st.shop(l.shopId()).market_floor_id).sort)
                .thenComparingInt(l -> st.shop(l.shopId()).sort).thenComparingInt(Line::shopId)
                .thenComparingInt(l -> l.sku.goods.id).thenComparingInt(l -> l.order_type)
                .thenComparingInt(l -> l.sku_id).thenComparingInt(l -> l.id);
    }

    /** The list filters the app sends: order_type, search_key, is_print, is_write, is_pick, is_zero and the id lists. */
    static List<Line> applyFilters(Req r, List<Line> lines) {
        Store st = r.store;
        String type = r.str("order_type", "-1"), key = r.str("search_key");
        Set<Integer> customers = r.ids("customer_ids"), reasons = r.ids("failure_reason_ids"), markets = r.ids("market_ids"),
                floors = r.ids("floor_ids"), shops = r.ids("shop_ids");
        return Store.filter(lines, l -> {
            Store.Shop shop = st.shop(l.shopId());
            if (!"-1".equals(type) && l.order_type != StubServer.parseInt(type, "order_type")) return false;
            if (key != null && !key.isEmpty() && !(contains(l.sku.goods.item_no, key) || contains(shop.name, key)
                    || contains(shop.shop_code, key) || contains(shop.number, key) || contains(l.order.order_sn, key)
                    || contains(st.customer(l.order.customer_id).name, key) || key.equals(l.system_code))) return false;
            if (r.has("is_print") && l.is_print != r.integer("is_print", 0)) return false;
            if ("0".equals(r.str("is_write")) && l.take_num >= 0) return false;
            if ("1".equals(r.str("is_write")) && l.take_num < 0) return false;
            if ("1".equals(r.str("is_pick")) && l.failure_reason_id == 0) return false;
            if ("0".equals(r.str("is_pick")) && l.failure_reason_id != 0) return false;
            if ("0".equals(r.str("is_zero")) && l.take_num == 0) return false;
            if (!customers.isEmpty() && !customers.contains(l.order.customer_id)) return false;
            if (!reasons.isEmpty() && !reasons.contains(l.failure_reason_id)) return false;
            if (!markets.isEmpty() && !markets.contains(st.floor(shop.market_floor_id).market_id)) return false;
            if (!floors.isEmpty() && !floors.contains(shop.market_floor_id)) return false;
            return shops.isEmpty() || shops.contains(shop.id);
        });
    }

    /** The caller's lines by id; each must exist and be in one of the statuses. */
    static List<Line> ownLines(Req r, Collection<Integer> ids, String wrongStatus, int... statuses) {
        List<Line> out = new ArrayList<>();
        for (int id : ids) {
            Line l = r.store.line(id);
            if (l == null || l.order.take_user_id != r.user.id) throw notFound("订单明细" + id + "不存在");
            boolean ok = false;
            for (int s : statuses) ok |= l.status == s;
            if (!ok) throw fail(wrongStatus);
            out.add(l);
        }
        return out;
    }

    static <K, T> Map<K, List<T>> group(List<T> list, Function<T, K> key) {
        Map<K, List<T>> out = new LinkedHashMap<>();
        for (T t : list) out.computeIfAbsent(key.apply(t), k -> new ArrayList<>()).add(t);
        return out;
    }

    // ---- the order tree: shops, their goods (per order type), their SKUs
    /** Counts over lines: goods (styles), pieces, ordered pieces, shortfall and amounts, for takes and returns. */
    static final class Totals {
        final Set<Integer> takeGoods = new LinkedHashSet<>(), returnGoods = new LinkedHashSet<>();
        int takeNum, takeOrigin, takeLoss, returnNum, returnOrigin, returnLoss;
        long takeAmount, returnAmount;
        Totals(List<Line> ls) {
            for (Line l : ls) {
                int n = l.effective(), loss = l.take_num >= 0 ? l.num - l.take_num : 0;
                if (l.order_type == 0) {
                    takeGoods.add(l.sku.goods.id); takeNum += n; takeOrigin += l.num; takeLoss += loss;
                    takeAmount += (long) l.take_price * n;
                } else {
                    returnGoods.add(l.sku.goods.id); returnNum += n; returnOrigin += l.num; returnLoss += loss;
                    returnAmount += (long) l.take_price * n;
                }
            }
        }
        Map<String, Object> map() {
            return m("take_loss_num", takeLoss, "take_num", takeNum, "take_goods", takeGoods.size(), "take_origin_num", takeOrigin,
                    "return_loss_num", returnLoss, "return_num", returnNum, "return_goods", returnGoods.size(),
                    "return_origin_num", returnOrigin, "take_amount", takeAmount, "return_amount", returnAmount);
        }
    }

    static List<Object> shopTree(Store st, List<Line> lines) {
        List<Line> sorted = new ArrayList<>(lines);
        sorted.sort(lineOrder(st));
        List<Object> out = new ArrayList<>();
        for (List<Line> ls : group(sorted, Line::shopId).values()) {
            Store.Shop shop = st.shop(ls.get(0).shopId());
            List<Object> goods = new ArrayList<>();
            for (List<Line> gl : group(ls, l -> l.sku.goods.id + ":" + l.order_type).values()) {
                Store.Goods g = gl.get(0).sku.goods;
                List<Object> skus = new ArrayList<>();
                for (List<Line> sl : group(gl, l -> l.sku_id).values()) skus.add(skuBean(st, sl));
                goods.add(m("id", g.id, "shops_goods_id", g.id, "pic_url", g.pic, "item_no", g.item_no,
                        "order_type", gl.get(0).order_type, "shop_id", shop.id, "skus", skus));
            }
            Totals t = new Totals(ls);
            out.add(m("shop_id", shop.id, "shop_name", shop.name, "shop_code", shop.shop_code,
                    "take_goods", t.takeGoods.size(), "take_num", t.takeNum, "take_amount", t.takeAmount,
                    "return_goods", t.returnGoods.size(), "return_num", t.returnNum, "return_amount", t.returnAmount,
                    "start_time", shop.start_time, "end_time", shop.end_time, "phone", shop.phone, "orders", goods));
        }
        return out;
    }

    /** One SKU row over the lines of several customers: counts, price, marks, remarks, codes and each customer's count and price. */
    static Map<String, Object> skuBean(Store st, List<Line> ls) {
        Line f = ls.get(0);
        Store.Goods g = f.sku.goods;
        Store.Shop shop = st.shop(g.shop_id);
        int origin = 0, taken = 0;
        boolean written = false;
        List<String> remarks = new ArrayList<>(), reasonNames = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        Set<Integer> reasonIds = new LinkedHashSet<>();
        List<Object> codes = new ArrayList<>();
        Map<Integer, Integer> perCustomer = new LinkedHashMap<>(), prices = new LinkedHashMap<>();
        for (Line l : ls) {
            Store.Customer c = st.customer(l.order.customer_id);
            origin += l.num;
            taken += Math.max(0, l.take_num);
            written |= l.take_num >= 0;
            remarks.add(nz(l.remark));
            ids.add(l.id);
            if (l.failure_reason_id > 0 && reasonIds.add(l.failure_reason_id)) reasonNames.add(st.reason(l.failure_reason_id).name);
            codes.add(m("origin_num", l.num, "customer_name", c.name, "take_user_name", st.user(l.order.take_user_id).realname,
                    "code", l.code, "remark", nz(l.remark)));
            perCustomer.merge(c.id, l.num, Integer::sum);
            prices.put(c.id, l.price);
        }
        List<Object> customerNum = new ArrayList<>(), customerPrice = new ArrayList<>();
        int min = 0, max = 0;
        for (Map.Entry<Integer, Integer> e : perCustomer.entrySet())
            customerNum.add(m("customer_name", st.customer(e.getKey()).name, "num", e.getValue()));
        for (Map.Entry<Integer, Integer> e : prices.entrySet()) {
            customerPrice.add(m("customer_id", e.getKey(), "customer_name", st.customer(e.getKey()).name, "price", e.getValue()));
            if (e.getValue() > 0) {
                min = min == 0 ? e.getValue() : Math.min(min, e.getValue());
                max = Math.max(max, e.getValue());
            }
        }
        int takeNum = written ? taken : -1;
        return m("shop_id", shop.id, "shops_goods_id", g.id, "shop_name", shop.name, "item_no", g.item_no,
                "order_type", f.order_type, "sku_id", f.sku_id, "color", f.sku.color, "size", f.sku.size,
                "origin_num", origin, "take_price", f.take_price, "take_num", takeNum,
                "take_amount", (long) f.take_price * Math.max(0, takeNum), "remark", remarks, "order_detail_ids", ids,
                "failure_reason_id", new ArrayList<>(reasonIds), "failure_reason_name", reasonNames, "codes", codes,
                "act_num", origin, "customer_num", customerNum, "customer_price", customerPrice,
                "min_price", min, "max_price", max);
    }

    // ---- lists
    static Object home(Req r) {
        Store st = r.store;
        List<Line> ls = mine(r, 0);
        int take = 0, ret = 0;
        List<Object> markets = new ArrayList<>();
        for (List<Line> ml : group(ls, l -> st.marketOfShop(st.shop(l.shopId())).id).values()) {
            Store.Market mk = st.marketOfShop(st.shop(ml.get(0).shopId()));
            List<Object> floors = new ArrayList<>();
            int mt = 0, mr = 0;
            for (List<Line> fl : group(ml, l -> st.shop(l.shopId()).market_floor_id).values()) {
                Store.Floor f = st.floor(st.shop(fl.get(0).shopId()).market_floor_id);
                List<Object> shops = new ArrayList<>();
                int ft = 0, fr = 0;
                for (List<Line> sl : group(fl, Line::shopId).values()) {
                    Store.Shop sh = st.shop(sl.get(0).shopId());
                    int t = 0, rt = 0;
                    for (Line l : sl) if (l.order_type == 0) t += l.num; else rt += l.num;
                    shops.add(m("id", sh.id, "market_id", mk.id, "market_floor_id", f.id, "name", sh.name, "number", sh.number,
                            "take_num", String.valueOf(t), "return_num", String.valueOf(rt)));
                    ft += t; fr += rt;
                }
                floors.add(m("id", f.id, "market_id", mk.id, "name", f.floor, "take_num", ft, "return_num", fr, "shops", shops));
                mt += ft; mr += fr;
            }
            markets.add(m("id", mk.id, "name", mk.name, "take_num", mt, "return_num", mr, "floor", floors));
            take += mt; ret += mr;
        }
        Map<String, Object> out = StubServer.page(r, markets, Math.max(1, markets.size()));
        out.put("take_num", take);
        out.put("return_num", ret);
        out.put("toto_num", take + ret);
        return out;
    }

    /** Markets, floors and shops that hold the caller's orders in a state (is_take 0 to take, 1 waiting, 2 settled). */
    static Object takeMarkets(Req r) {
        Store st = r.store;
        int status = r.integer("is_take", 0);
        int type = r.integer("order_type", -1);
        List<Line> ls = Store.filter(mine(r, status), l -> type < 0 || l.order_type == type);
        List<Object> out = new ArrayList<>();
        for (List<Line> ml : group(ls, l -> st.marketOfShop(st.shop(l.shopId())).id).values()) {
            Store.Market mk = st.marketOfShop(st.shop(ml.get(0).shopId()));
            List<Object> floors = new ArrayList<>();
            for (List<Line> fl : group(ml, l -> st.shop(l.shopId()).market_floor_id).values()) {
                Store.Floor f = st.floor(st.shop(fl.get(0).shopId()).market_floor_id);
                List<Object> shops = new ArrayList<>();
                for (List<Line> sl : group(fl, Line::shopId).values()) {
                    Store.Shop sh = st.shop(sl.get(0).shopId());
                    shops.add(m("id", sh.id, "name", sh.name, "number", sh.number));
                }
                floors.add(m("id", f.id, "name", f.floor, "floor", f.floor, "shop", shops));
            }
            out.add(m("id", mk.id, "name", mk.name, "market_floor", floors));
        }
        return out;
    }

    static Object list(Req r, int status) {
        List<Line> ls = applyFilters(r, mine(r, status));
        Map<String, Object> out = StubServer.page(r, shopTree(r.store, ls), 10);
        out.putAll(new Totals(ls).map());
        return out;
    }

    // ---- scanning
    static Object scanCode(Req r) {
        String code = r.need("system_code", "请扫描商品码");
        Line hit = null;
        for (Line l : mine(r, 0)) if (code.equals(l.system_code)) hit = l;
        if (hit == null) {
            for (Line l : r.store.lines)
                if (code.equals(l.system_code) && l.order.take_user_id == r.user.id) throw fail("商品码" + code + "的商品已拿货，无需再扫");
            throw notFound("未找到商品码" + code + "对应的待拿商品");
        }
        Line h = hit;
        List<Line> same = Store.filter(mine(r, 0), l -> l.shopId() == h.shopId() && l.sku_id == h.sku_id && l.order_type == h.order_type);
        Map<String, Object> sku = skuBean(r.store, same);
        int taken = Math.max(0, (Integer) sku.get("take_num"));
        sku.put("take_num", taken);
        sku.put("take_amount", (long) h.take_price * taken);
        return sku;
    }

    static JsonObject body(Req r) {
        if (r.json == null) throw bad("请求数据格式错误");
        return r.json;
    }
    static String js(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
    static List<JsonObject> rows(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static Map<String, Object> errorBean(List<Object> takeOrder, List<Object> takeError, List<Object> takeDetails,
                                         List<Object> returnOrder, List<Object> returnError, List<Object> returnDetails) {
        return m("take_order", takeOrder, "take_error", takeError, "take_details", takeDetails,
                "return_order", returnOrder, "return_error", returnError, "return_details", returnDetails);
    }

    /** POST reset/wait/take/scancode: the given lines go back to "not counted". */
    static Object reset(Req r) {
        JsonObject j = body(r);
        Set<Integer> shops = StubServer.idSet(js(j, "shop_id"), "shop_id"), ids = StubServer.idSet(js(j, "order_detail_ids"), "order_detail_ids");
        if (ids.isEmpty()) throw bad("请选择要重置的商品");
        List<Line> ls = ownLines(r, ids, "商品已拿货，不能重置", 0);
        for (Line l : ls) if (!shops.isEmpty() && !shops.contains(l.shopId())) throw fail("商品不属于所选档口");
        for (Line l : ls) l.take_num = -1;
        List<Object> take = new ArrayList<>(), ret = new ArrayList<>();
        for (List<Line> g : group(ls, l -> l.shopId() + ":" + l.sku_id + ":" + l.order_type).values())
            (g.get(0).order_type == 0 ? take : ret).add(skuBean(r.store, g));
        return errorBean(take, new ArrayList<>(), new ArrayList<>(), ret, new ArrayList<>(), new ArrayList<>());
    }

    // ---- counts, prices and marks
    static String label(Store st, List<Line> ls) {
        Line f = ls.get(0);
        return st.shop(f.shopId()).name + " " + f.sku.goods.item_no + " " + f.sku.color + "/" + f.sku.size + " ";
    }
    static String yuan(long fen) { return String.format("%.2f", fen / 100.0); }
    static int rowInt(JsonObject row, String key, int def) {
        String v = js(row, key);
        return v == null || v.trim().isEmpty() ? def : StubServer.parseInt(v, key);
    }

    /** Checks one row of an OrderParam against its lines; returns the error message, or null when it is within its limits. */
    static String checkRow(Store st, List<Line> ls, JsonObject row, boolean sale) {
        if (ls.isEmpty()) return "商品明细为空";
        for (Line l : ls) if (l.order_type != (sale ? 0 : 1)) return label(st, ls) + (sale ? "不是拿货商品" : "不是退货商品");
        int origin = 0, maxPrice = 0;
        for (Line l : ls) { origin += l.num; maxPrice = Math.max(maxPrice, l.price); }
        int num = rowInt(row, "take_num", -1), price = rowInt(row, "take_price", -1), reason = rowInt(row, "failure_reason_id", -1);
        if (num > origin) return label(st, ls) + (sale ? "拿货" : "退货") + "数量不能超过下单数" + origin;
        if (js(row, "take_price") != null && price < 0) return label(st, ls) + "单价不能小于0";
        if (num > 0 && price == 0) return label(st, ls) + "单价不能为0";
        if (sale && maxPrice > 0 && price > maxPrice) return label(st, ls) + "拿货价不能高于结算价¥" + yuan(maxPrice);
        if (reason > 0) {
            Store.Reason rs = st.reason(reason);
            if (rs == null || rs.order_type != (sale ? 0 : 1)) return label(st, ls) + "标记不存在";
        }
        return null;
    }

    /** Applies a checked row: the count is spread over the lines in order (a negative count leaves it), then price and mark (0 clears unless keepMark, negative leaves). */
    static void applyRow(List<Line> ls, JsonObject row, boolean keepMark) {
        int num = rowInt(row, "take_num", -1), price = rowInt(row, "take_price", -1), reason = rowInt(row, "failure_reason_id", -1);
        if (keepMark && reason == 0) reason = -1;
        if (num >= 0) {
            int left = num;
            for (Line l : ls) { l.take_num = Math.min(l.num, left); left -= l.take_num; }
        }
        for (Line l : ls) {
            if (price >= 0) l.take_price = price;
            if (reason >= 0) l.failure_reason_id = reason;
        }
    }

    /** One row of an OrderParam body (sale_orders or return_orders) with the lines it names. */
    record Row(JsonObject json, List<Line> lines, boolean sale) {}

    /** Resolves the rows of an OrderParam body, sale rows first. */
    static List<Row> paramRows(Req r, JsonObject j, String wrongStatus, int... statuses) {
        List<Row> out = new ArrayList<>();
        for (String key : new String[]{"sale_orders", "return_orders"}) {
            for (JsonObject row : rows(j, key)) {
                Set<Integer> ids = StubServer.idSet(js(row, "order_detail_ids"), "order_detail_ids");
                out.add(new Row(row, ownLines(r, ids, wrongStatus, statuses), key.startsWith("sale")));
            }
        }
        if (out.isEmpty()) throw bad("请勾选商品");
        return out;
    }

    /** POST update/take_price: sets counts, prices and marks; rows past their limits are left out and reported. */
    static Object updatePrice(Req r) {
        JsonObject j = body(r);
        Set<Integer> shops = StubServer.idSet(js(j, "shop_id"), "shop_id");
        List<Object> takeOrder = new ArrayList<>(), takeError = new ArrayList<>(), takeDetails = new ArrayList<>();
        List<Object> returnOrder = new ArrayList<>(), returnError = new ArrayList<>(), returnDetails = new ArrayList<>();
        for (Row row : paramRows(r, j, "订单已结算，不能修改", 0, 1)) {
            JsonObject jr = row.json();
            List<Line> ls = row.lines();
            boolean sale = row.sale();
            String err = checkRow(r.store, ls, jr, sale);
            if (err == null && !shops.isEmpty() && !shops.contains(ls.get(0).shopId())) err = label(r.store, ls) + "不属于已扫档口";
            if (err != null) {
                (sale ? takeError : returnError).add(m("order_detail_ids", nz(js(jr, "order_detail_ids")), "error_msg", err));
                continue;
            }
            applyRow(ls, jr, false);
            Map<String, Object> sku = skuBean(r.store, ls);
            int taken = (Integer) sku.get("take_num"), origin = (Integer) sku.get("origin_num");
            if (taken < origin) (sale ? takeOrder : returnOrder).add(sku);
            if (taken > 0) (sale ? takeDetails : returnDetails).add(sku);
        }
        return errorBean(takeOrder, takeError, takeDetails, returnOrder, returnError, returnDetails);
    }

    /** PUT take/order/pick: stores take marks (sale_pick) and return marks (return_pick) on the lines. */
    static Object pick(Req r) {
        JsonObject j = body(r);
        Map<List<Line>, Integer> todo = new LinkedHashMap<>();
        for (String key : new String[]{"sale_pick", "return_pick"}) {
            int type = key.startsWith("sale") ? 0 : 1;
            for (JsonObject row : rows(j, key)) {
                List<Line> ls = ownLines(r, StubServer.idSet(js(row, "order_detail_ids"), "order_detail_ids"), "订单已结算，不能标记", 0, 1);
                Store.Reason rs = r.store.reason(rowInt(row, "failure_reason_id", 0));
                if (rs == null || rs.order_type != type) throw fail(type == 0 ? "请选择拿货标记" : "请选择退货标记");
                for (Line l : ls) if (l.order_type != type) throw fail(label(r.store, ls) + (type == 0 ? "不是拿货商品" : "不是退货商品"));
                todo.put(ls, rs.id);
            }
        }
        if (todo.isEmpty()) throw bad("设置标记商品不存在");
        todo.forEach((ls, id) -> ls.forEach(l -> l.failure_reason_id = id));
        return m();
    }

    /** POST orders/print/code: the pick-up label data of the given lines, which count as printed from then on. */
    static Object printCode(Req r) {
        Set<Integer> ids = r.ids("order_detail_ids");
        if (ids.isEmpty()) throw bad("请勾选商品");
        Store st = r.store;
        List<Object> out = new ArrayList<>();
        for (Line l : ownLines(r, ids, "", 0, 1, 2)) {
            Store.Shop shop = st.shop(l.shopId());
            Store.Floor f = st.floor(shop.market_floor_id);
            out.add(m("id", l.id, "order_type", l.order_type, "item_no", l.sku.goods.item_no,
                    "customer_name", st.customer(l.order.customer_id).name, "code", l.code,
                    "user_name", st.user(l.order.take_user_id).realname, "origin_num", String.valueOf(l.num),
                    "shop_code", st.market(f.market_id).name + " " + f.floor + " " + shop.number,
                    "properties_name", l.sku.color + "/" + l.sku.size, "system_code", l.system_code, "remark", nz(l.remark)));
            l.is_print = 1;
        }
        return out;
    }

    static Object reasons(Req r) {
        int type = r.integer("order_type", -1);
        List<Object> out = new ArrayList<>();
        for (Store.Reason x : r.store.failure_reasons)
            if (type < 0 || x.order_type == type) out.add(m("id", x.id, "order_type", x.order_type, "name", x.name));
        return out;
    }

    // ---- taken, waiting for settlement, settled
    /** Checks every row and applies them all, or fails with the rows' messages and changes nothing. */
    static List<Line> applyAll(Req r, JsonObject j, String wrongStatus, int... statuses) {
        List<Row> rows = paramRows(r, j, wrongStatus, statuses);
        List<String> errors = new ArrayList<>();
        for (Row row : rows) {
            String err = checkRow(r.store, row.lines(), row.json(), row.sale());
            if (err != null) errors.add(err);
        }
        if (!errors.isEmpty()) throw fail(String.join("\n", errors));
        List<Line> all = new ArrayList<>();
        for (Row row : rows) {
            applyRow(row.lines(), row.json(), true);
            all.addAll(row.lines());
        }
        for (Line l : all) if (l.take_num < 0) l.take_num = l.num;
        return all;
    }

    /** POST take/orders/create: the lines are taken and wait for settlement. */
    static Object create(Req r) {
        for (Line l : applyAll(r, body(r), "订单已处理，请刷新后重试", 0)) l.status = 1;
        return m();
    }

    /** POST take/orders/finish: settles the lines with a pay type, discount and remarks. */
    static Object finish(Req r) {
        JsonObject j = body(r);
        int paytype = rowInt(j, "paytype", 0);
        long discount = rowInt(j, "discount_amount", 0);
        if (paytype < 1 || paytype > 6) throw fail("请选择支付方式");
        if (discount < 0) throw fail("档口优惠不能小于0");
        if (discount > 100000000) throw fail("档口优惠不可超过百万");
        List<Line> ls = applyAll(r, j, "订单已结算，请刷新后重试", 0, 1);
        Store.TakeOrder t = new Store.TakeOrder();
        t.id = Store.nextId(r.store.take_orders);
        t.user_id = r.user.id;
        t.paytype = paytype;
        t.discount_amount = discount;
        t.remark = nz(js(j, "remarks"));
        t.pay_time = Store.now();
        t.old_total_amount = r.user.balance;
        settle(r.store, t, ls, r.user, t.pay_time);
        r.store.take_orders.add(t);
        return m();
    }

    /** Books a settlement: its totals, the lines as settled, the user's balance (pay type 4 is on account) and a transaction. */
    static void settle(Store st, Store.TakeOrder t, List<Line> ls, Store.User u, String time) {
        Totals tot = new Totals(ls);
        t.take_goods = tot.takeGoods.size();
        t.take_num = tot.takeNum;
        t.take_amount = tot.takeAmount;
        t.return_goods = tot.returnGoods.size();
        t.return_num = tot.returnNum;
        t.return_amount = tot.returnAmount;
        t.amount = tot.takeAmount - tot.returnAmount;
        long payable = t.amount - t.discount_amount;
        t.act_amount = t.paytype == 4 || t.paytype == 6 ? 0 : payable;
        if (t.paytype == 4) u.balance -= payable;
        t.total_amount = u.balance;
        t.order_type = tot.takeGoods.isEmpty() ? 1 : 0;
        t.line_ids.clear();
        for (Line l : ls) {
            if (l.take_num < 0) l.take_num = l.num;
            l.status = 2;
            l.take_order_id = t.id;
            t.line_ids.add(l.id);
        }
        Store.Txn x = new Store.Txn();
        x.id = Store.nextId(st.transactions);
        x.p_id = u.company();
        x.staff_user_id = u.id;
        x.total_amount = t.total_amount;
        x.old_total_amount = t.old_total_amount;
        x.new_amount = payable;
        x.paytype = t.paytype;
        x.remarks = t.remark;
        x.take_num = t.take_num;
        x.return_num = t.return_num;
        x.vouchertype = t.order_type == 0 ? 1 : 2;
        x.voucherid = t.id;
        x.created_at = time;
        st.transactions.add(x);
    }

    static List<Store.TakeOrder> finished(Req r) {
        Store st = r.store;
        String key = r.str("search_key"), start = r.str("starttime"), end = r.str("endtime");
        int type = r.integer("order_type", -1);
        Set<Integer> pay = r.ids("paytype"), markets = r.ids("market_ids"), floors = r.ids("floor_ids"), shops = r.ids("shop_ids");
        List<Store.TakeOrder> out = Store.filter(st.take_orders, t -> {
            if (t.user_id != r.user.id) return false;
            if (type == 0 && t.take_goods == 0 || type == 1 && t.return_goods == 0) return false;
            if (!pay.isEmpty() && !pay.contains(t.paytype)) return false;
            if (!StubServer.inRange(t.pay_time, start, end)) return false;
            boolean anyPlace = markets.isEmpty() && floors.isEmpty() && shops.isEmpty(), noKey = key == null || key.isEmpty();
            boolean place = anyPlace, found = noKey || String.valueOf(t.id).equals(key) || contains(t.remark, key);
            for (int id : t.line_ids) {
                Line l = st.line(id);
                Store.Shop shop = st.shop(l.shopId());
                Store.Floor f = st.floor(shop.market_floor_id);
                if (!anyPlace && (markets.isEmpty() || markets.contains(f.market_id)) && (floors.isEmpty() || floors.contains(f.id))
                        && (shops.isEmpty() || shops.contains(shop.id))) place = true;
                if (!noKey && (contains(shop.name, key) || contains(l.sku.goods.item_no, key) || contains(l.order.order_sn, key)
                        || contains(st.customer(l.order.customer_id).name, key))) found = true;
            }
            return place && found;
        });
        out.sort(Comparator.comparing((Store.TakeOrder t) -> t.pay_time).thenComparingInt(t -> t.id).reversed());
        return out;
    }

    static Object finishedList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.TakeOrder t : finished(r)) {
            List<String> shopNames = new ArrayList<>();
            for (int id : t.line_ids) shopNames.add(r.store.shop(r.store.line(id).shopId()).name);
            rows.add(m("id", t.id, "order_type", t.order_type, "take_goods", t.take_goods, "take_num", t.take_num,
                    "return_goods", t.return_goods, "return_num", t.return_num, "amount", t.amount, "act_amount", t.act_amount,
                    "discount_amount", t.discount_amount, "take_amount", t.take_amount, "return_amount", t.return_amount,
                    "paytype", t.paytype, "pay_time", t.pay_time, "remark", t.remark, "shop_name", shopNames));
        }
        return StubServer.page(r, rows, 10);
    }

    static Object finishedCount(Req r) {
        long amount = 0, discount = 0, takeAmount = 0, returnAmount = 0;
        int takeGoods = 0, takeNum = 0, returnGoods = 0, returnNum = 0;
        for (Store.TakeOrder t : finished(r)) {
            takeGoods += t.take_goods; takeNum += t.take_num; returnGoods += t.return_goods; returnNum += t.return_num;
            amount += t.amount; discount += t.discount_amount; takeAmount += t.take_amount; returnAmount += t.return_amount;
        }
        return m("take_goods", takeGoods, "take_num", takeNum, "return_goods", returnGoods, "return_num", returnNum,
                "amount", String.valueOf(amount), "discount_amount", String.valueOf(discount),
                "take_amount", String.valueOf(takeAmount), "return_amount", String.valueOf(returnAmount));
    }

    static Object finishedDetail(Req r) {
        Store.TakeOrder t = Store.byId(r.store.take_orders, r.integer("id", 0));
        if (t == null || t.user_id != r.user.id) throw notFound("订单不存在");
        List<Line> ls = new ArrayList<>();
        for (int id : t.line_ids) ls.add(r.store.line(id));
        Map<String, Object> out = new Totals(ls).map();
        out.putAll(m("id", t.id, "p_id", r.user.company(), "total_amount", String.valueOf(t.total_amount),
                "new_amount", String.valueOf(t.amount - t.discount_amount), "amount", String.valueOf(t.amount),
                "old_total_amount", String.valueOf(t.old_total_amount), "act_amount", t.act_amount,
                "discount_amount", String.valueOf(t.discount_amount), "created_at", t.pay_time, "updated_at", t.pay_time,
                "paytype", t.paytype, "remark", t.remark, "take_user_id", t.user_id,
                "customer_name", r.store.user(t.user_id).realname, "pay_time", t.pay_time,
                "details", shopTree(r.store, ls), "status", 1, "is_pay", t.paytype == 4 ? 0 : 1, "order_type", t.order_type));
        return out;
    }

    // ---- money
    static List<Store.Txn> myTxns(Req r) {
        String month = r.str("month");
        List<Store.Txn> out = Store.filter(r.store.transactions,
                x -> x.staff_user_id == r.user.id && (month == null || month.isEmpty() || x.created_at.startsWith(month)));
        out.sort(Comparator.comparing((Store.Txn x) -> x.created_at).thenComparingInt(x -> x.id).reversed());
        return out;
    }

    static Object transactions(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Txn x : myTxns(r)) {
            rows.add(m("id", String.valueOf(x.id), "p_id", String.valueOf(x.p_id), "staff_user_id", String.valueOf(x.staff_user_id),
                    "total_amount", String.valueOf(x.total_amount), "old_total_amount", String.valueOf(x.old_total_amount),
                    "new_amount", String.valueOf(x.new_amount), "paytime", x.created_at, "paytype", x.paytype,
                    "remarks", nz(x.remarks), "take_num", String.valueOf(x.take_num), "return_num", String.valueOf(x.return_num),
                    "status", "1", "vouchertype", x.vouchertype, "voucherid", x.voucherid, "created_at", x.created_at,
                    "updated_at", x.created_at, "operatorid", String.valueOf(x.staff_user_id), "month", x.created_at.substring(0, 7)));
        }
        return StubServer.page(r, rows, 20);
    }

    /** Months with transactions, newest first: money paid out (positive amounts) and taken in (refunds). */
    static Object months(Req r) {
        List<Object> rows = new ArrayList<>();
        for (List<Store.Txn> g : group(myTxns(r), x -> x.created_at.substring(0, 7)).values()) {
            long pay = 0, income = 0;
            for (Store.Txn x : g) if (x.new_amount >= 0) pay += x.new_amount; else income -= x.new_amount;
            rows.add(m("month", g.get(0).created_at.substring(0, 7), "income_amount", String.valueOf(income),
                    "pay_amount", String.valueOf(pay), "details", new ArrayList<>()));
        }
        return StubServer.page(r, rows, 24);
    }

    static Object customers(Req r) {
        String key = r.str("nameandphone");
        List<Object> rows = new ArrayList<>();
        for (Store.Customer c : r.store.customers) {
            if (c.p_id != r.user.company()) continue;
            if (key != null && !key.isEmpty() && !contains(c.name, key) && !contains(c.phone, key)) continue;
            rows.add(m("id", c.id, "p_id", c.p_id, "name", c.name, "phone", c.phone, "addr", nz(c.addr), "arrears", c.arrears,
                    "group_id", c.group_id, "agency_fee", c.agency_fee, "lasttrade_at", lastTrade(r.store, c),
                    "sale_num", c.sale_num, "return_num", c.return_num, "created_at", c.created_at, "updated_at", c.created_at));
        }
        return StubServer.page(r, rows, 30);
    }

    static String lastTrade(Store st, Store.Customer c) {
        String last = c.lasttrade_at;
        for (Line l : st.lines)
            if (l.order.customer_id == c.id && (last == null || l.order.created_at.compareTo(last) > 0)) last = l.order.created_at;
        return last;
    }
}
