// Stand-in for the app's backend server, which can't be had here: payment documents (debt, transfer
// and scan-to-pay uploads, refund documents, lists, counts, details, supplements), the refund code,
// uploaded images and the page a scan-to-pay link opens.
package stubserver;

import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.nz;

final class Documents {
    private Documents() {}

    static final int WAIT_APPROVAL = 1, WAIT_PAYMENT = 4, PAID = 10;

    static void register(StubServer s) {
        s.route("POST", "documents/upload", true, Documents::upload);
        s.route("POST", "refund/documents/upload", true, Documents::uploadRefund);
        s.route("GET", "documents/list", true, Documents::list);
        s.route("GET", "documents/app/index/count", true, Documents::count);
        s.route("GET", "alipay/documents/show", true, Documents::show);
        s.route("PUT", "documents/app/supplement", true, Documents::supplement);
        s.route("GET", "user/pid/refund/qrcode/show", true, Documents::refundCode);
        s.route("POST", "images/user", true, Documents::uploadImage);
        s.route("GET", "uploads/{name}", false, Documents::uploaded);
        s.route("GET", "pay/{sn}", false, Documents::payPage);
    }

    /**
     * Derived states: linked numbers that don't exist make a document abnormal; association_status is 2
     * (finished) once it is paid and has pictures, 1 while it links other documents, else 0.
     */
    static void refreshStatus(Store st, Store.Document d) {
        boolean linked = false, missing = false;
        for (String sn : nz(d.association_document_sn).split(",")) {
            if (sn.trim().isEmpty()) continue;
            if (bySn(st, sn.trim()) != null) linked = true; else missing = true;
        }
        if (missing) d.is_abnormal = 1;
        d.association_status = d.payment_status == PAID && !nz(d.documents_imgs).isEmpty() ? 2 : linked ? 1 : 0;
    }

    static Store.Document bySn(Store st, String sn) {
        for (Store.Document d : st.documents) if (d.document_sn.equals(sn)) return d;
        return null;
    }

    static String newSn(Store st, String prefix) {
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int n = 1;
        while (bySn(st, prefix + day + String.format("%04d", n)) != null) n++;
        return prefix + day + String.format("%04d", n);
    }

    static String redirectUri(Store st, Store.Document d) {
        return d.form_of_payment == 3 && d.payment_status < PAID ? st.abs("pay/" + d.document_sn) : "";
    }

    /** Market, floor and shop of a new document: the picked shop decides, else the typed names are looked up. */
    static Store.Document place(Req r, String marketName, String floorName, String shopName) {
        Store st = r.store;
        Store.Document d = new Store.Document();
        d.market_name = marketName;
        d.market_floor_name = floorName;
        d.shop_name = shopName;
        Store.Shop shop = null;
        if (r.has("shop_id")) {
            shop = st.shop(r.integer("shop_id", 0));
            if (shop == null) throw notFound("档口不存在");
        } else {
            for (Store.Shop s : st.shops) {
                Store.Floor f = st.floor(s.market_floor_id);
                if (s.name.equals(shopName) && f.floor.equals(floorName) && st.market(f.market_id).name.equals(marketName)) shop = s;
            }
        }
        if (shop != null) {
            d.shop_id = shop.id;
            d.market_floor_id = shop.market_floor_id;
            d.market_id = st.floor(shop.market_floor_id).market_id;
        } else {
            for (Store.Market mk : st.markets) if (mk.name.equals(marketName)) d.market_id = mk.id;
            for (Store.Floor f : st.floors) if (f.market_id == d.market_id && f.floor.equals(floorName)) d.market_floor_id = f.id;
        }
        d.id = Store.nextId(st.documents);
        d.p_id = r.user.company();
        d.user_id = r.user.id;
        d.created_at = d.updated_at = Store.now();
        d.association_document_sn = r.str("association_document_sn", "");
        d.documents_imgs = r.str("documents_imgs", "");
        d.remarks = r.str("remarks", "");
        return d;
    }

    /** POST documents/upload: type 1 debt, 2 transfer, 3 scan-to-pay (answers with the pay link in redirect_uri). */
    static Object upload(Req r) {
        int type = r.integer("type", 0);
        if (type < 1 || type > 3) throw bad("单据类型错误");
        String market = r.need("market_name", "请输入拿货市场"), floor = r.need("market_floor_name", "请输入楼层");
        String shop = r.need("shop_name", "请输入拿货档口名称");
        long amount = r.lng("delivery_amount", -1);
        if (amount < 0) throw bad("请输入本次拿货单金额");
        if (amount < 10) throw fail("请输入金额不能小于0.1元");
        if (type == 2 && !r.has("ali_account_number")) throw bad("请输入收款账号");
        Store.Document d = place(r, market, floor, shop);
        d.document_sn = newSn(r.store, "DJ");
        d.document_type = 1;
        d.form_of_payment = type;
        d.delivery_amount = amount;
        d.is_examine_approve = r.integer("is_examine_approve", 0);
        if (type == 2) {
            d.ali_account_number = r.str("ali_account_number");
            d.ali_account_name = r.str("ali_account_name", "");
            d.ali_qr_code_url = r.str("ali_qr_code_url", "");
        }
        boolean approval = type == 3 ? d.is_examine_approve == 1 : amount > r.user.exemption_amount;
        d.payment_status = approval ? WAIT_APPROVAL : WAIT_PAYMENT;
        r.store.documents.add(d);
        refreshStatus(r.store, d);
        String msg = approval ? "单据已提交，等待审批" : type == 1 ? "欠款单据已提交" : type == 2 ? "转款单据已提交" : "请档口扫码付款";
        Map<String, Object> out = m("id", String.valueOf(d.id), "document_sn", d.document_sn, "msg", msg);
        if (type == 3) out.put("redirect_uri", redirectUri(r.store, d));
        return out;
    }

    /** POST refund/documents/upload: a refund document (DJT number) linked to the documents it refunds. */
    static Object uploadRefund(Req r) {
        String shop = r.need("shop_name", "请输入档口名称");
        long amount = r.lng("delivery_amount", 0);
        if (amount <= 0) throw bad("请输入退款金额");
        Store.Document d = place(r, r.str("market_name", ""), r.str("market_floor_name", ""), shop);
        d.document_sn = newSn(r.store, "DJT");
        d.document_type = 2;
        d.delivery_amount = amount;
        d.payment_status = WAIT_PAYMENT;
        r.store.documents.add(d);
        refreshStatus(r.store, d);
        return m("id", String.valueOf(d.id), "document_sn", d.document_sn, "msg", "单据创建成功");
    }

    static List<Store.Document> mine(Req r) {
        return Store.filter(r.store.documents, d -> d.p_id == r.user.company());
    }

    static Object list(Req r) {
        Store st = r.store;
        Set<Integer> markets = r.ids("market_id"), floors = r.ids("market_floor_id");
        String shop = r.str("shop_name"), creator = r.str("daina_name"), start = r.str("start_time"), end = r.str("end_time");
        List<Store.Document> ds = Store.filter(mine(r), d -> {
            if ("1".equals(r.str("is_ti_be_uploaded")) && !d.documents_imgs.isEmpty()) return false;
            if (r.has("payment_status")) {
                int ps = r.integer("payment_status", 0);
                if (ps == 99 ? d.payment_status >= PAID : d.payment_status != ps) return false;
            }
            if (r.has("is_abnormal") && d.is_abnormal != r.integer("is_abnormal", 0)) return false;
            if (r.has("association_status") && d.association_status != r.integer("association_status", 0)) return false;
            if (r.has("document_type") && d.document_type != r.integer("document_type", 0)) return false;
            if (shop != null && !shop.isEmpty() && !contains(d.shop_name, shop)) return false;
            if (creator != null && !creator.isEmpty() && !contains(st.user(d.user_id).realname, creator)) return false;
            if (!markets.isEmpty() && !markets.contains(d.market_id)) return false;
            if (!floors.isEmpty() && !floors.contains(d.market_floor_id)) return false;
            return StubServer.inRange(d.created_at, start, end);
        });
        ds.sort(Comparator.comparing((Store.Document d) -> d.created_at).thenComparingInt(d -> d.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Document d : ds)
            rows.add(m("id", d.id, "p_id", d.p_id, "shop_name", d.shop_name, "document_type", d.document_type,
                    "payment_status", d.payment_status, "form_of_payment", d.form_of_payment, "mark", d.remarks,
                    "market_floor_id", floorObj(st, d), "market_id", marketObj(st, d), "redirect_uri", redirectUri(st, d)));
        return StubServer.page(r, rows, 10);
    }

    static Map<String, Object> marketObj(Store st, Store.Document d) {
        Store.Market mk = st.market(d.market_id);
        return m("id", d.market_id, "name", mk != null ? mk.name : nz(d.market_name));
    }
    static Map<String, Object> floorObj(Store st, Store.Document d) {
        Store.Floor f = st.floor(d.market_floor_id);
        return m("id", d.market_floor_id, "floor", f != null ? f.floor : nz(d.market_floor_name));
    }

    /** The status tabs' counts: to supplement, waiting (for approval or payment), abnormal, finished. */
    static Object count(Req r) {
        int supplement = 0, waiting = 0, abnormal = 0, finished = 0;
        for (Store.Document d : mine(r)) {
            if (d.documents_imgs.isEmpty()) supplement++;
            if (d.payment_status < PAID) waiting++;
            if (d.is_abnormal == 1) abnormal++;
            if (d.association_status == 2) finished++;
        }
        return m("supplement_num", String.valueOf(supplement), "penfing_approbal_num", String.valueOf(waiting),
                "abnormal_num", String.valueOf(abnormal), "finish_num", String.valueOf(finished));
    }

    static Store.Document find(Req r, String idKey, String snKey) {
        if (!r.has(idKey) && !r.has(snKey)) throw bad("请选择单据");
        for (Store.Document d : mine(r))
            if (r.has(idKey) ? d.id == r.integer(idKey, 0) : d.document_sn.equals(r.str(snKey))) return d;
        throw notFound("单据不存在");
    }

    static Object show(Req r) {
        Store.Document d = find(r, "id", "document_sn");
        List<Object> approvals = new ArrayList<>();
        for (Store.Approval a : d.approvals) approvals.add(m("id", a.id, "approval_remarks", a.approval_remarks, "mark", a.mark));
        return m("id", d.id, "p_id", d.p_id, "shop_name", d.shop_name, "delivery_amount", d.delivery_amount,
                "documents_imgs", d.documents_imgs, "remarks", d.remarks, "document_sn", d.document_sn,
                "document_type", d.document_type, "market_id", marketObj(r.store, d), "market_floor_id", floorObj(r.store, d),
                "document_approva", approvals, "association_document_sn", nz(d.association_document_sn),
                "association_status", d.association_status, "is_abnormal", d.is_abnormal,
                "form_of_payment", d.form_of_payment, "payment_status", d.payment_status);
    }

    /** PUT documents/app/supplement: pictures and remarks, while the document may still be edited (as the app decides too). */
    static Object supplement(Req r) {
        Store.Document d = find(r, "id", "document_sn");
        boolean editable = d.document_type != 2 && (d.is_abnormal == 1 || (d.payment_status != PAID && d.association_status == 0
                && d.documents_imgs.isEmpty() && d.remarks.isEmpty()));
        if (!editable) throw fail("该单据不可修改");
        if (r.params.containsKey("documents_imgs")) d.documents_imgs = r.str("documents_imgs");
        if (r.params.containsKey("remarks")) d.remarks = r.str("remarks");
        d.updated_at = Store.now();
        refreshStatus(r.store, d);
        return m();
    }

    static Object refundCode(Req r) {
        if (nz(r.user.refund_account).isEmpty()) throw fail("未设置退款收款账号");
        return m("ali_refund_qr_code", r.store.abs("static/refund/" + r.user.id + ".png"), "ali_account", r.user.refund_account);
    }

    /** POST images/user (multipart "file"): keeps the picture and answers with the URL it is served at. */
    static Object uploadImage(Req r) {
        StubServer.Part p = r.parts.get("file");
        if (p == null && !r.parts.isEmpty()) p = r.parts.values().iterator().next();
        if (p == null || p.bytes.length == 0) throw bad("请选择图片");
        if (p.bytes.length > 10 * 1024 * 1024) throw fail("图片不能超过10M");
        String type = Images.sniff(p.bytes);
        if (type == null) throw fail("仅支持上传图片");
        String name = Accounts.hex(8) + "." + type.substring(6).replace("jpeg", "jpg");
        r.store.uploads.put(name, new Store.Upload(p.bytes, type));
        return m("url", r.store.abs("uploads/" + name), "path", "uploads/" + name, "image_type", r.str("image_type", ""));
    }

    static Object uploaded(Req r) {
        Store.Upload u = r.store.uploads.get(r.var("name"));
        if (u == null) throw notFound("图片不存在");
        return new StubServer.Raw(u.bytes, u.type);
    }

    /** What a scan-to-pay link opens: pays the document when it waits for payment. */
    static Object payPage(Req r) {
        Store.Document d = bySn(r.store, r.var("sn"));
        if (d == null) throw notFound("单据不存在");
        String text;
        if (d.form_of_payment != 3) text = "该单据不支持扫码付款";
        else if (d.payment_status == PAID) text = "该单据已付款";
        else if (d.payment_status == WAIT_APPROVAL) text = "单据待审批，暂不能付款";
        else {
            d.payment_status = PAID;
            d.updated_at = Store.now();
            refreshStatus(r.store, d);
            text = "付款成功：¥" + Orders.yuan(d.delivery_amount);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.document_sn + "</title></head><body><h2>"
                + d.shop_name + "</h2><p>单据编号：" + d.document_sn + "</p><p>" + text + "</p></body></html>";
        return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
