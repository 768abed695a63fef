// Stand-in for the app's backend server, which can't be had here: the in-memory store, seeded from
// /stubserver/data.json on every start, with the entity classes and the lookups the handlers share.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Everything the server knows. Handlers run one at a time on it (StubServer locks the store). */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Ent { int id; }

    static class Permission extends Ent { String name, title; List<String> apis = new ArrayList<>(); }
    static class Role extends Ent { String name; List<Integer> permission_ids = new ArrayList<>(); }
    static class User extends Ent {
        int p_id, type, account_type, roles_id, status, print_template_id, child_account_limit, remaining, exemption_amount;
        long balance;
        String username, password, realname, start_time, end_time, addr, service_package_id, refund_account, created_at, updated_at;
        List<Integer> floor_ids = new ArrayList<>();
        /** The company a user works for: the owner's id (an owner has p_id 0). */
        int company() { return p_id == 0 ? id : p_id; }
    }
    static class Market extends Ent { int p_id, sort; String name, addr, key_word; }
    static class Floor extends Ent { int market_id, sort; String floor, key_word; }
    static class Shop extends Ent {
        int market_floor_id, sort;
        String name, number, shop_code, phone, start_time, end_time, created_at, updated_at;
    }
    static class Account extends Ent { int shop_id; String ali_account_number, ali_account_name, ali_qr_code_url; }
    static class Customer extends Ent {
        int p_id, group_id, agency_fee, sale_num, return_num;
        long arrears;
        String name, phone, addr, lasttrade_at, created_at, updated_at;
    }
    static class Reason extends Ent { int order_type; String name; }
    static class Template extends Ent { String name, details, img; }
    static class Sku extends Ent { String color, size; int price; transient Goods goods; }
    static class Goods extends Ent { int shop_id; String item_no, pic; List<Sku> skus = new ArrayList<>(); }
    static class Order extends Ent { int customer_id, take_user_id; String order_sn, remark, created_at; List<Line> lines = new ArrayList<>(); }
    /** One line of a customer's order: a SKU to take (order_type 0) or to return (1) at a shop. */
    static class Line extends Ent {
        int sku_id, order_type, num, price, take_price, take_num = -1, failure_reason_id, is_print, status, take_order_id, check_num;
        String remark, system_code, code;
        transient Order order;
        transient Sku sku;
        int shopId() { return sku.goods.shop_id; }
        /** Pieces counted as taken: the written count, or the ordered count while nothing is written. */
        int effective() { return take_num >= 0 ? take_num : num; }
    }
    /** A settlement (finished take order). */
    static class TakeOrder extends Ent {
        int user_id, paytype, order_type, take_goods, take_num, return_goods, return_num;
        long take_amount, return_amount, amount, discount_amount, act_amount, old_total_amount, total_amount;
        String remark, pay_time;
        List<Integer> line_ids = new ArrayList<>();
    }
    static class Txn extends Ent {
        int p_id, staff_user_id, paytype, vouchertype, voucherid, take_num, return_num;
        long total_amount, old_total_amount, new_amount;
        String remarks, created_at;
    }
    static class Approval extends Ent { String approval_remarks, mark; }
    static class Document extends Ent {
        int p_id, user_id, document_type, form_of_payment, payment_status, association_status, is_abnormal, is_examine_approve,
            market_id, market_floor_id, shop_id;
        long delivery_amount;
        String document_sn, shop_name, market_name, market_floor_name, documents_imgs, remarks, association_document_sn,
            ali_account_number, ali_account_name, ali_qr_code_url, created_at, updated_at;
        List<Approval> approvals = new ArrayList<>();
    }
    static class Tier extends Ent { String name; int type, sort; }
    static class Stored { int customer_id, shop_id, num; String item_no, color, size, order_sn, back_order_sn, stored_at; boolean complete; }
    static class Position extends Ent { String name; int num_name, tier_id, type; List<Stored> goods = new ArrayList<>(); }
    static class Correction extends Ent { int user_id, shop_id; Map<String, String> old_parameter, new_parameter; String created_at; }
    static class CheckLog extends Ent { int user_id; String created_at; List<Map<String, Object>> detail; }
    static class Upload { final byte[] bytes; final String type; Upload(byte[] b, String t) { bytes = b; type = t; } }
    static class Session { int userId; LocalDateTime expires; }
    static class Captcha { String code; LocalDateTime expires; }
    static class Sms { String no, phone, code, purpose; LocalDateTime expires, sentAt; boolean used; }

    // Seeded from data.json
    List<Permission> permissions = new ArrayList<>();
    List<Role> roles = new ArrayList<>();
    List<User> users = new ArrayList<>();
    Map<String, Object> source_domain = new LinkedHashMap<>();
    Map<String, Map<String, String>> services = new LinkedHashMap<>();
    List<Market> markets = new ArrayList<>();
    List<Floor> floors = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Account> shop_accounts = new ArrayList<>();
    List<Customer> customers = new ArrayList<>();
    List<Reason> failure_reasons = new ArrayList<>();
    List<Template> print_templates = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<TakeOrder> take_orders = new ArrayList<>();
    List<Tier> tiers = new ArrayList<>();
    List<Position> positions = new ArrayList<>();
    List<Document> documents = new ArrayList<>();

    // Built at load or at run time
    transient String baseUrl;
    transient List<Line> lines = new ArrayList<>();
    transient List<Txn> transactions = new ArrayList<>();
    transient List<Correction> corrections = new ArrayList<>();
    transient List<CheckLog> checkLogs = new ArrayList<>();
    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<String, Captcha> captchas = new HashMap<>();
    transient Map<String, Sms> sms = new HashMap<>();
    transient Map<String, String> lastSmsCode = new HashMap<>();
    transient Map<String, Upload> uploads = new HashMap<>();

    /** A fresh store from the data file, with ${BASE}, ${TODAY} and ${DAY-N} filled in. */
    static Store load(String baseUrl) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/data.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDate today = LocalDate.now();
        text = text.replace("${BASE}", baseUrl).replace("${TODAY}", today.toString());
        Matcher m = Pattern.compile("\\$\\{DAY-(\\d+)}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, today.minusDays(Integer.parseInt(m.group(1))).toString());
        m.appendTail(sb);
        Store s = new Gson().fromJson(sb.toString(), Store.class);
        s.init(baseUrl);
        return s;
    }

    private void init(String baseUrl) {
        this.baseUrl = baseUrl;
        lines = new ArrayList<>();
        transactions = new ArrayList<>();
        corrections = new ArrayList<>();
        checkLogs = new ArrayList<>();
        sessions = new HashMap<>();
        captchas = new HashMap<>();
        sms = new HashMap<>();
        lastSmsCode = new HashMap<>();
        uploads = new HashMap<>();
        for (Goods g : goods) for (Sku k : g.skus) k.goods = g;
        for (Order o : orders) {
            for (Line l : o.lines) {
                l.order = o;
                l.sku = sku(l.sku_id);
                if (l.sku == null) throw new IllegalStateException("line " + l.id + ": unknown sku " + l.sku_id);
                if (l.take_price == 0) l.take_price = l.sku.price;
                lines.add(l);
            }
        }
        // Seeded settlements: totals come from their lines, and each gets its transaction, as a live one does.
        for (TakeOrder t : take_orders) {
            List<Line> ls = filter(lines, l -> l.take_order_id == t.id);
            User u = user(t.user_id);
            t.old_total_amount = u.balance;
            Orders.settle(this, t, ls, u, t.pay_time);
        }
        for (Document d : documents) {
            if (d.documents_imgs == null) d.documents_imgs = "";
            if (d.remarks == null) d.remarks = "";
            Documents.refreshStatus(this, d);
        }
    }

    // ---- lookups
    static <T extends Ent> T byId(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }
    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }
    static int nextId(List<? extends Ent> list) {
        int max = 0;
        for (Ent e : list) max = Math.max(max, e.id);
        return max + 1;
    }
    User user(int id) { return byId(users, id); }
    Shop shop(int id) { return byId(shops, id); }
    Floor floor(int id) { return byId(floors, id); }
    Market market(int id) { return byId(markets, id); }
    Customer customer(int id) { return byId(customers, id); }
    Line line(int id) { return byId(lines, id); }
    Reason reason(int id) { return byId(failure_reasons, id); }
    Sku sku(int id) {
        for (Goods g : goods) for (Sku k : g.skus) if (k.id == id) return k;
        return null;
    }
    User userByPhone(String phone) {
        for (User u : users) if (u.username.equals(phone)) return u;
        return null;
    }
    Market marketOfShop(Shop s) { return market(floor(s.market_floor_id).market_id); }
    List<Permission> permissionsOf(User u) {
        Role r = byId(roles, u.roles_id);
        List<Permission> out = new ArrayList<>();
        if (r != null) for (Permission p : permissions) if (r.permission_ids.contains(p.id)) out.add(p);
        return out;
    }

    static String now() { return LocalDateTime.now().format(TIME); }
    String abs(String path) { return baseUrl + path; }
}
