// Stand-in for the app's backend server, which can't be had here: markets, floors and shops (lists
// with their search keys, payee accounts, business hours, goods) and shop error correction.
package stubserver;

import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.nz;

final class Shops {
    private Shops() {}

    static void register(StubServer s) {
        s.route("GET", "markets/list", true, Shops::markets);
        s.route("GET", "markets/floor/list", true, Shops::floors);
        s.route("GET", "shop/list", true, Shops::shops);
        s.route("GET", "shop/account/number/show", true, Shops::accounts);
        s.route("PUT", "shop/update/time", true, Shops::updateTime);
        s.route("GET", "shop/good/list", true, Shops::goods);
        s.route("GET", "app/shop/error/correction/get", true, Shops::correctionGet);
        s.route("POST", "app/shop/error/correction/post", true, Shops::correctionPost);
        s.route("GET", "app/shop/error/correction/list", true, Shops::correctionList);
    }

    static List<Store.Floor> floorsOf(Store st, int marketId) {
        List<Store.Floor> out = Store.filter(st.floors, f -> f.market_id == marketId);
        out.sort(Comparator.comparingInt((Store.Floor f) -> f.sort).thenComparingInt(f -> f.id));
        return out;
    }
    static List<Store.Shop> shopsOf(Store st, int floorId) {
        List<Store.Shop> out = Store.filter(st.shops, s -> s.market_floor_id == floorId);
        out.sort(Comparator.comparingInt((Store.Shop s) -> s.sort).thenComparingInt(s -> s.id));
        return out;
    }

    static Map<String, Object> floorBean(Store st, Store.Floor f, boolean withShops) {
        Map<String, Object> out = m("id", f.id, "market_id", f.market_id, "name", f.floor, "floor", f.floor);
        if (withShops) {
            List<Object> shops = new ArrayList<>();
            for (Store.Shop s : shopsOf(st, f.id)) shops.add(m("id", s.id, "name", s.name, "number", s.number));
            out.put("shops", shops);
        }
        return out;
    }

    /** markets/list: with only_market=1 a plain list of markets and floors; otherwise a page of markets, floors and shops. */
    static Object markets(Req r) {
        Store st = r.store;
        String name = r.str("name");
        boolean plain = "1".equals(r.str("only_market"));
        List<Store.Market> ms = Store.filter(st.markets, mk -> name == null || name.isEmpty() || contains(mk.name, name) || contains(mk.key_word, name));
        ms.sort(Comparator.comparingInt((Store.Market mk) -> mk.sort).thenComparingInt(mk -> mk.id));
        List<Object> rows = new ArrayList<>();
        for (Store.Market mk : ms) {
            List<Object> floors = new ArrayList<>();
            for (Store.Floor f : floorsOf(st, mk.id)) floors.add(floorBean(st, f, !plain));
            rows.add(m("id", mk.id, "name", mk.name, "market_floor", floors));
        }
        return plain ? rows : StubServer.page(r, rows, 20);
    }

    static Object floors(Req r) {
        Store.Market mk = r.store.market(r.integer("market_id", 0));
        if (mk == null) throw notFound("市场不存在");
        List<Object> rows = new ArrayList<>();
        for (Store.Floor f : floorsOf(r.store, mk.id)) rows.add(floorBean(r.store, f, true));
        return StubServer.page(r, rows, 50);
    }

    /** A shop with its market and floor objects, the shape of both shop.ShopBean and market.Door2Bean. */
    static Map<String, Object> shopBean(Store st, Store.Shop s) {
        Store.Floor f = st.floor(s.market_floor_id);
        Store.Market mk = st.market(f.market_id);
        return m("id", s.id, "p_id", 0, "shop_third_id", 0, "update_user", 0, "name", s.name, "show", 1,
                "created_at", s.created_at, "updated_at", s.updated_at, "number_key_word", s.number, "phone", nz(s.phone),
                "market_floor_id", m("id", f.id, "p_id", 0, "market_id", mk.id, "sort", f.sort, "floor", f.floor,
                        "key_word", f.key_word, "show", 1),
                "market_id", m("id", mk.id, "p_id", mk.p_id, "sort", mk.sort, "name", mk.name, "addr", mk.addr,
                        "key_word", mk.key_word, "show", 1),
                "relation_id", "", "sort", s.sort, "shop_code", s.shop_code, "number", s.number);
    }

    /** shop/list by market, floor, name or number (nameornumber), paged. */
    static Object shops(Req r) {
        Store st = r.store;
        Set<Integer> markets = r.ids("market_id"), floors = r.ids("market_floor_id");
        String either = r.str("nameornumber"), name = r.str("name"), number = r.str("number");
        List<Store.Shop> ss = Store.filter(st.shops, s -> {
            Store.Floor f = st.floor(s.market_floor_id);
            if (!markets.isEmpty() && !markets.contains(f.market_id)) return false;
            if (!floors.isEmpty() && !floors.contains(f.id)) return false;
            if (either != null && !either.isEmpty() && !contains(s.name, either) && !contains(s.number, either)) return false;
            if (name != null && !name.isEmpty() && !contains(s.name, name)) return false;
            return number == null || number.isEmpty() || contains(s.number, number);
        });
        ss.sort(Comparator.comparingInt((Store.Shop s) -> st.marketOfShop(s).sort)
                .thenComparingInt(s -> st.floor(s.market_floor_id).sort).thenComparingInt(s -> s.sort).thenComparingInt(s -> s.id));
        List<Object> rows = new ArrayList<>();
        for (Store.Shop s : ss) rows.add(shopBean(st, s));
        return StubServer.page(r, rows, 20);
    }

    static Object accounts(Req r) {
        int id = r.integer("shop_id", 0);
        if (id > 0 && r.store.shop(id) == null) throw notFound("档口不存在");
        List<Object> out = new ArrayList<>();
        for (Store.Account a : r.store.shop_accounts)
            if (a.shop_id == id) out.add(m("id", a.id, "p_id", 0, "shop_id", a.shop_id, "ali_qr_code_url", a.ali_qr_code_url,
                    "ali_account_number", a.ali_account_number, "ali_account_name", a.ali_account_name));
        return out;
    }

    /** "HH:mm:ss" from "HH:mm", "HH:mm:ss" or a date and time. */
    static String clock(String s, String what) {
        Matcher mt = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*$").matcher(s == null ? "" : s.trim());
        if (!mt.find()) throw bad("请选择" + what);
        int h = Integer.parseInt(mt.group(1)), mi = Integer.parseInt(mt.group(2)), se = mt.group(3) == null ? 0 : Integer.parseInt(mt.group(3));
        if (h > 23 || mi > 59 || se > 59) throw bad(what + "格式错误");
        return String.format("%02d:%02d:%02d", h, mi, se);
    }

    static Object updateTime(Req r) {
        Store.Shop s = r.store.shop(r.integer("shop_id", 0));
        if (s == null) throw notFound("档口不存在");
        String start = clock(r.str("start_time"), "上班时间"), end = clock(r.str("end_time"), "下班时间");
        if (start.compareTo(end) >= 0) throw fail("下班时间需晚于上班时间");
        s.start_time = start;
        s.end_time = end;
        s.updated_at = Store.now();
        return m();
    }

    static Object goods(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : r.store.goods) {
            List<Object> skus = new ArrayList<>();
            for (Store.Sku k : g.skus) skus.add(m("sku_id", k.id, "color", k.color, "size", k.size, "price", k.price));
            rows.add(m("id", g.id, "shop_id", g.shop_id, "item_no", g.item_no, "pic_url", g.pic, "skus", skus));
        }
        return StubServer.page(r, rows, 20);
    }

    // ---- error correction
    /** By a scanned code (shop code, a goods code or the shop id), or by market, floor and door number (or the shop's
     *  name, which the app's location picker shows for the door: markets/list gives each door its shop's name). */
    static Object correctionGet(Req r) {
        Store st = r.store;
        Store.Shop found = null;
        if (r.has("code")) {
            String code = r.str("code");
            for (Store.Shop s : st.shops) if (code.equalsIgnoreCase(s.shop_code) || code.equals(String.valueOf(s.id))) found = s;
            for (Store.Line l : st.lines) if (found == null && (code.equals(l.system_code) || code.equals(l.code))) found = st.shop(l.shopId());
        } else {
            int floor = r.integer("market_floor_id", 0), market = r.integer("market_id", 0);
            String number = r.need("number", "请输入门牌号");
            Store.Floor f = st.floor(floor);
            for (Store.Shop s : st.shops)
                if (f != null && f.market_id == market && s.market_floor_id == floor && (number.equalsIgnoreCase(s.number) || number.equals(s.name))) found = s;
        }
        if (found == null) throw notFound("未找到该档口");
        return shopBean(st, found);
    }

    static Map<String, String> editShop(Store st, Store.Shop s) {
        Store.Floor f = st.floor(s.market_floor_id);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("market_id", String.valueOf(f.market_id));
        out.put("market_floor_id", String.valueOf(f.id));
        out.put("number", s.number);
        out.put("shop_name", s.name);
        out.put("phone", nz(s.phone));
        out.put("market_name", st.market(f.market_id).name);
        out.put("market_floor_name", f.floor);
        return out;
    }

    /** Applies a correction to the shop and keeps the old and new values as a record. */
    static Object correctionPost(Req r) {
        Store st = r.store;
        Store.Shop s = st.shop(r.integer("shop_id", 0));
        if (s == null) throw notFound("档口不存在");
        String name = r.str("new_shop_name", s.name), number = r.str("new_number", s.number), phone = r.str("new_phone", nz(s.phone));
        int floorId = r.integer("new_market_floor_id", s.market_floor_id);
        Store.Floor f = st.floor(floorId);
        if (f == null || (r.has("new_market_id") && f.market_id != r.integer("new_market_id", 0))) throw fail("所选楼层不存在");
        if (!phone.isEmpty() && !phone.matches("^1[3-9]\\d{9}$")) throw fail("请输入正确手机号");
        if (name.equals(s.name) && number.equals(s.number) && phone.equals(nz(s.phone)) && floorId == s.market_floor_id)
            throw fail("请填写纠错信息");
        for (Store.Shop o : st.shops)
            if (o != s && o.market_floor_id == floorId && o.number.equalsIgnoreCase(number)) throw fail("该楼层已有门牌号" + number + "的档口");
        Store.Correction c = new Store.Correction();
        c.id = Store.nextId(st.corrections);
        c.user_id = r.user.id;
        c.shop_id = s.id;
        c.old_parameter = editShop(st, s);
        s.name = name;
        s.number = number;
        s.phone = phone;
        s.market_floor_id = floorId;
        s.updated_at = Store.now();
        c.new_parameter = editShop(st, s);
        c.created_at = s.updated_at;
        st.corrections.add(c);
        return shopBean(st, s);
    }

    static Object correctionList(Req r) {
        List<Object> rows = new ArrayList<>();
        List<Store.Correction> cs = Store.filter(r.store.corrections, c -> c.user_id == r.user.id);
        cs.sort(Comparator.comparingInt((Store.Correction c) -> c.id).reversed());
        for (Store.Correction c : cs)
            rows.add(m("id", c.id, "p_id", r.user.company(), "old_parameter", c.old_parameter, "new_parameter", c.new_parameter,
                    "created_at", c.created_at, "updated_at", c.created_at));
        return StubServer.page(r, rows, 10);
    }
}
