/*
 * Every route first resolves the calling member through request.member() and then reads or changes
 * the shared JSON lists only while holding the server's monitor, so two requests never interleave
 * their edits. Handlers check the order state codes before acting: PAID allows address changes and
 * cancels, and DELIVERED allows returns and exchanges. Cancels (cancelMulti) and claims (claim)
 * both raise the same per-line chgOdrQty counter, and neither lets it pass odrQty. Each writes a
 * change record whose products carry odrPrdSn and a cancelQty, and changed() later matches those
 * against the order's lines to build the list and detail views. On addresses, fill() makes a
 * member's first address the default and clears the other defaults when a new default is set.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): what a member does with an order after
 * payment. Over the orders MarketEndpoints keeps (shopOrders: an order's state and its lines) it
 * serves the reorder into the cart, the order detail with its amounts and delivery address (which
 * may change until the order ships), the cancel of a paid order with the store's reasons
 * (shopOrdersCancelReasons), giving back the points it used, and the return or exchange of a delivered one (shopOrdersClaimReasons),
 * each kept in shopOrdersChanges with what its detail shows; over the member's delivery addresses (shopAddresses) it adds, changes
 * and deletes them, with the delivery messages to pick (shopOrdersDeliveryMessages).
 */
public final class MarketOrderEndpoints {

    static final String PAID = "01";
    static final String DELIVERED = "04";
    static final String CANCELLED = "06";

    private MarketOrderEndpoints() {
    }

    public static void register(ApiServer server) {
        // The ordered product goes into the cart again, as many as were ordered.
        server.route("POST", "secured/my/order/reOrderMulti", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject ordered = line(MarketEndpoints.memberOrder(server, member, request.text("odrNo")), request.text("prdSn"), Integer.parseInt(request.text("optnPrdNo")));
                JsonObject product = MarketEndpoints.product(server, request.text("prdSn"));
                if (MarketEndpoints.stock(product, ordered.get("optnPrdNo").getAsInt()) < ordered.get("odrQty").getAsInt()) {
                    throw new ApiException("BQR_SHOP_0012", "재고가 부족한 상품입니다.");
                }
                int next = 1;
                for (JsonElement e : server.list("shopCart")) {
                    next = Math.max(next, e.getAsJsonObject().get("cartPrdSn").getAsInt() + 1);
                }
                JsonObject cartLine = new JsonObject();
                cartLine.addProperty("cartPrdSn", next);
                cartLine.add("mbrNo", member.get("mbrNo"));
                cartLine.add("prdSn", product.get("prdSn"));
                cartLine.add("optnPrdNo", ordered.get("optnPrdNo"));
                cartLine.add("prdQty", ordered.get("odrQty"));
                server.list("shopCart").add(cartLine);
            }
            out.add("response", new JsonObject());
        });

        // The order with its amounts, payer and delivery address; the address may change while it is only paid.
        server.route("GET", "secured/my/get/order/detail/v2", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject stored = MarketEndpoints.memberOrder(server, member, request.params.get("odrNo"));
                JsonObject detail = MarketEndpoints.order(server, stored);
                int total = 0;
                int delivery = 0;
                for (JsonElement g : detail.getAsJsonArray("mgntBsenList")) {
                    int sum = 0;
                    JsonObject first = null;
                    for (JsonElement p : g.getAsJsonObject().getAsJsonArray("orderProductList")) {
                        sum += p.getAsJsonObject().get("odrPrdAmt").getAsInt() * p.getAsJsonObject().get("odrQty").getAsInt();
                        first = first == null ? MarketEndpoints.product(server, p.getAsJsonObject().get("prdSn").getAsString()) : first;
                    }
                    int fee = sum < first.get("freeDlvCondAmt").getAsInt() ? first.get("bassDlcsAmt").getAsInt() : 0;
                    g.getAsJsonObject().addProperty("bscsDlcsAmt", fee);
                    total += sum;
                    delivery += fee;
                }
                int points = stored.has("totalUseBpnt") ? stored.get("totalUseBpnt").getAsInt() : 0;
                detail.addProperty("odrTotalAmt", String.valueOf(total));
                detail.addProperty("odrDlcsTotalAmt", String.valueOf(delivery));
                detail.addProperty("odrPtUsgTotalAmt", points);
                detail.addProperty("stlmTotalAmt", String.valueOf(total + delivery - points));
                detail.addProperty("expectSavePoint", total / 100);
                detail.addProperty("stlmMthNm", "01".equals(stored.get("stlmMthCd").getAsString()) ? "신용카드" : "무통장입금");
                detail.add("odrCustNm", member.get("mbrName"));
                detail.add("odrCustHpno", member.get("hpNo"));
                detail.add("odrCustEmad", member.get("emailAddr"));
                for (String key : new String[] {"odrCustNm", "odrCustHpno", "odrCustEmad", "cnsrId", "cnsrNm"}) {
                    if (stored.has(key)) {
                        detail.add(key, stored.get(key));
                    }
                }
                if (stored.has("bankNm")) {
                    // The virtual account to pay into.
                    detail.add("bnkNm", stored.get("bankNm"));
                    detail.add("acnoEncr", stored.get("acnoEncr"));
                    detail.add("depositDttm", stored.get("expireDate"));
                }
                JsonObject dlv = delivery(server, member, stored);
                dlv.keySet().forEach(key -> detail.add(key, dlv.get(key)));
                detail.addProperty("chgExchDlvInfoYn", PAID.equals(stored.get("caOrdPrdStCd").getAsString()) ? "Y" : "N");
                detail.addProperty("odrBsenTotalCnt", detail.getAsJsonArray("mgntBsenList").size());
                out.add("response", detail);
            }
        });

        server.route("POST", "secured/my/order/chgDlvInfo", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject stored = MarketEndpoints.memberOrder(server, member, request.text("odrNo"));
                if (!PAID.equals(stored.get("caOrdPrdStCd").getAsString())) {
                    throw new ApiException("BQR_SHOP_0041", "배송이 시작되어 배송지를 바꿀 수 없습니다.");
                }
                JsonObject dlv = new JsonObject();
                for (String key : new String[] {"dlvCustNm", "dlvCustHpno", "dladZc", "dladMnad", "dladDtad", "dlvMsgCd", "dlvMsgCts"}) {
                    dlv.addProperty(key, request.text(key));
                }
                stored.add("dlv", dlv);
            }
            out.add("response", new JsonObject());
        });

        // A paid order's products still to cancel, with the cancel reasons.
        server.route("GET", "secured/my/order/cancelViewMulti", (request, out) -> {
            JsonObject member = request.member();
            JsonObject view;
            synchronized (server) {
                JsonObject stored = MarketEndpoints.memberOrder(server, member, request.params.get("odrNo"));
                boolean claim = !"1000".equals(request.params.getOrDefault("caOrdPrdChgTpCd", "1000"));
                if (!(claim ? DELIVERED : PAID).equals(stored.get("caOrdPrdStCd").getAsString())) {
                    throw new ApiException("BQR_SHOP_0060", claim ? "반품/교환할 수 없는 주문입니다." : "취소할 수 없는 주문입니다.");
                }
                view = MarketEndpoints.order(server, stored);
                JsonArray products = new JsonArray();
                for (JsonElement g : view.getAsJsonArray("mgntBsenList")) {
                    for (JsonElement p : g.getAsJsonObject().getAsJsonArray("orderProductList")) {
                        JsonObject row = p.getAsJsonObject();
                        row.add("chgOdrQty", cancelled(line(stored, row.get("prdSn").getAsString(), row.get("optnPrdNo").getAsInt())));
                        products.add(row);
                    }
                }
                view.add("orderProductList", products);
                view.addProperty("stlmMthNm", "01".equals(stored.get("stlmMthCd").getAsString()) ? "신용카드" : "무통장입금");
                view.add("odrPrdChgRsnCdList", server.list(claim ? "shopOrdersClaimReasons" : "shopOrdersCancelReasons").deepCopy());
                view.addProperty("useRefundInfoYn", "N");
                if (claim) {
                    // A return or exchange: the seller's return fee per group, the member's basic address to collect from.
                    for (JsonElement g : view.getAsJsonArray("mgntBsenList")) {
                        JsonObject first = MarketEndpoints.product(server, g.getAsJsonObject().getAsJsonArray("orderProductList").get(0).getAsJsonObject().get("prdSn").getAsString());
                        g.getAsJsonObject().add("rtnDlcsAmt", first.get("bassDlcsAmt"));
                        g.getAsJsonObject().addProperty("exchDlcsAmt", first.get("bassDlcsAmt").getAsInt() * 2);
                        g.getAsJsonObject().addProperty("bscsDlcsAmt", 0);
                    }
                    for (JsonElement p : products) {
                        JsonObject product = MarketEndpoints.product(server, p.getAsJsonObject().get("prdSn").getAsString());
                        p.getAsJsonObject().add("prdSplTyCd", product.get("prdSplTyCd"));
                        // The options an exchange may pick from.
                        JsonObject options = new JsonObject();
                        options.add("prdSn", product.get("prdSn"));
                        options.add("prdSplTyCd", product.get("prdSplTyCd"));
                        JsonArray optionList = new JsonArray();
                        MarketEndpoints.options(product).forEach(o -> optionList.add(MarketEndpoints.option(product, o)));
                        options.add("optionList", optionList);
                        p.getAsJsonObject().add("optionInfo", options);
                    }
                    view.addProperty("allCheckYn", "N");
                    for (JsonObject a : addresses(server, member)) {
                        if ("Y".equals(a.get("bscsDlplYn").getAsString())) {
                            view.add("rtnDlplInfo", a.deepCopy());
                        }
                    }
                }
            }
            out.add("response", view);
        });

        // Cancels the chosen quantities, giving back the points they used as the cancel screen counts them (a
        // share of the line's points per unit, the rest with the line's last unit); once every line is
        // cancelled in full the order is cancelled.
        server.route("POST", "secured/my/order/cancelMulti", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                JsonObject stored = MarketEndpoints.memberOrder(server, member, request.text("odrNo"));
                if (!PAID.equals(stored.get("caOrdPrdStCd").getAsString())) {
                    throw new ApiException("BQR_SHOP_0060", "취소할 수 없는 주문입니다.");
                }
                int points = 0;
                for (JsonElement e : request.body.getAsJsonArray("orderCancelProducts")) {
                    JsonObject line = line(stored, e.getAsJsonObject().get("prdSn").getAsString(), e.getAsJsonObject().get("optnPrdNo").getAsInt());
                    int qty = e.getAsJsonObject().get("cancelQty").getAsInt();
                    if (qty < 1 || cancelled(line).getAsInt() + qty > line.get("odrQty").getAsInt()) {
                        throw new ApiException("BQR_SHOP_0061", "취소할 수 없는 수량입니다.");
                    }
                    int used = line.has("useBpnt") ? line.get("useBpnt").getAsInt() : 0;
                    int unit = used / 10 / line.get("odrQty").getAsInt();
                    int share = unit > 1 ? unit * 10 : 0;
                    points += share * qty + (cancelled(line).getAsInt() + qty == line.get("odrQty").getAsInt() ? (share > 0 ? used - share * line.get("odrQty").getAsInt() : used) : 0);
                    line.addProperty("chgOdrQty", cancelled(line).getAsInt() + qty);
                    e.getAsJsonObject().add("odrPrdSn", line.get("odrPrdSn"));
                }
                boolean all = true;
                for (JsonElement e : stored.getAsJsonArray("lines")) {
                    all &= cancelled(e.getAsJsonObject()).getAsInt() == e.getAsJsonObject().get("odrQty").getAsInt();
                }
                if (all) {
                    stored.addProperty("caOrdPrdStCd", CANCELLED);
                }
                RewardEndpoints.points(server, member, "10", points, "주문 취소");
                JsonObject change = new JsonObject();
                change.addProperty("odrChgNo", "C" + stored.get("odrNo").getAsString() + server.list("shopOrdersChanges").size());
                change.add("mbrNo", member.get("mbrNo"));
                change.add("odrNo", stored.get("odrNo"));
                change.addProperty("caOrdPrdChgTpCd", "1000");
                change.addProperty("ordPrdChgReqDttm", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
                change.addProperty("cancelCd", request.text("cancelCd"));
                change.add("products", request.body.get("orderCancelProducts"));
                server.list("shopOrdersChanges").add(change);
                result.addProperty("saveResult", true);
                result.add("ordChgNo", change.get("odrChgNo"));
            }
            out.add("response", result);
        });

        // A return or exchange that costs the member nothing (the seller's fault, or no fee); a fee goes through the payment request.
        server.route("POST", "secured/my/order/changeOdrPrd", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                if (request.body.get("dlcsAmt").getAsInt() > 0) {
                    throw new ApiException("BQR_SHOP_0063", "배송비를 결제해 주세요.");
                }
                result.addProperty("saveResult", true);
                result.addProperty("ordChgNo", claim(server, member, request.body));
            }
            out.add("response", result);
        });

        // One page of the member's cancels, exchanges and returns (shopOrdersChanges), newest first, optionally of one type.
        server.route("GET", "secured/my/order/changeOrderList", (request, out) -> {
            JsonObject member = request.member();
            String type = request.params.getOrDefault("selectTyCd", "");
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : server.list("shopOrdersChanges")) {
                    JsonObject change = e.getAsJsonObject();
                    if (change.get("mbrNo").equals(member.get("mbrNo")) && (type.isEmpty() || type.equals(change.get("caOrdPrdChgTpCd").getAsString()))) {
                        found.add(changed(server, member, change));
                    }
                }
                found.sort(java.util.Comparator.comparing((JsonObject c) -> c.get("ordPrdChgReqDttm").getAsString()).reversed());
                result.add("orderList", MarketEndpoints.page(found, Integer.parseInt(request.params.getOrDefault("pageNo", "1"))));
                result.addProperty("orderTotalCnt", found.size());
                result.add("ordPrdChgTpCdList", com.google.gson.JsonParser.parseString(
                        "[{\"cd\": \"1000\", \"cdNm\": \"취소\"}, {\"cd\": \"2000\", \"cdNm\": \"교환\"}, {\"cd\": \"3000\", \"cdNm\": \"반품\"}]"));
            }
            out.add("response", result);
        });

        // One change with its products and what it refunds.
        server.route("GET", "secured/my/get/order/change/detail", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject change = server.find("shopOrdersChanges", "odrChgNo", request.params.get("odrChgNo"));
                if (change == null || !change.get("mbrNo").equals(member.get("mbrNo"))) {
                    throw new ApiException(ApiServer.NO_DATA, "신청 내역이 없습니다.");
                }
                JsonObject detail = changed(server, member, change);
                int total = 0;
                for (JsonElement g : detail.getAsJsonArray("mgntBsenList")) {
                    for (JsonElement p : g.getAsJsonObject().getAsJsonArray("orderProductList")) {
                        total += p.getAsJsonObject().get("salPrc").getAsInt() * p.getAsJsonObject().get("ordPrdChgReqQty").getAsInt();
                    }
                }
                JsonObject stored = MarketEndpoints.memberOrder(server, member, change.get("odrNo").getAsString());
                if (change.has("dlplInfo")) {
                    // A return or exchange: the address, reason and fee the claim recorded.
                    boolean exchange = "2000".equals(change.get("caOrdPrdChgTpCd").getAsString());
                    detail.add("rtnDlplInfo", change.get("dlplInfo"));
                    detail.add("exchDlplInfo", change.get("dlplInfo"));
                    JsonObject reason = server.find("shopOrdersClaimReasons", "cd", change.get("cancelCd").getAsString());
                    detail.add("chgRsn", reason == null ? null : reason.get("cdNm"));
                    detail.add(exchange ? "exchDlcsTotalAmt" : "rtnDlcsTotalAmt", change.get("dlcsAmt"));
                    detail.add(exchange ? "exchReqDttm" : "rtnReqDttm", change.get("ordPrdChgReqDttm"));
                }
                detail.addProperty("odrTotalAmt", String.valueOf(total));
                detail.addProperty("odrDlcsTotalAmt", "0");
                detail.addProperty("stlmTotalAmt", String.valueOf(total));
                detail.addProperty("stlmMthNm", "01".equals(stored.get("stlmMthCd").getAsString()) ? "신용카드" : "무통장입금");
                detail.add("odrCnlDttm", change.get("ordPrdChgReqDttm"));
                detail.add("rfmnCmplDttm", change.get("ordPrdChgReqDttm"));
                out.add("response", detail);
            }
        });

        server.route("POST", "secured/member/insertMemberDlpl", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                List<JsonObject> mine = addresses(server, member);
                if (mine.size() >= 5) {
                    throw new ApiException("BQR_SHOP_0070", "배송지는 5개까지 등록할 수 있습니다.");
                }
                int next = 1;
                for (JsonElement e : server.list("shopAddresses")) {
                    next = Math.max(next, e.getAsJsonObject().get("dlplSn").getAsInt() + 1);
                }
                JsonObject address = new JsonObject();
                address.addProperty("dlplSn", String.valueOf(next));
                address.add("mbrNo", member.get("mbrNo"));
                fill(mine, address, request.body, mine.isEmpty());
                server.list("shopAddresses").add(address);
            }
            out.add("response", new JsonObject());
        });

        server.route("POST", "secured/member/updateMemberDlpl", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                fill(addresses(server, member), address(server, member, request.text("dlplSn")), request.body, false);
            }
            out.add("response", new JsonObject());
        });

        server.route("POST", "secured/member/deleteMemberDlpl", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                server.list("shopAddresses").remove(address(server, member, request.text("dlplSn")));
            }
            out.add("response", new JsonObject());
        });

        server.route("GET", "secured/shopping/get/deliveryMessage/list", (request, out) -> {
            request.member();
            synchronized (server) {
                out.add("response", server.list("shopOrdersDeliveryMessages").deepCopy());
            }
        });
    }

    /** Records a return or exchange of a delivered order (the body of changeOdrPrd or of its fee payment); answers its number. */
    static String claim(ApiServer server, JsonObject member, JsonObject body) throws ApiException {
        JsonObject stored = MarketEndpoints.memberOrder(server, member, body.get("odrNo").getAsString());
        if (!DELIVERED.equals(stored.get("caOrdPrdStCd").getAsString())) {
            throw new ApiException("BQR_SHOP_0060", "반품/교환할 수 없는 주문입니다.");
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("productList")) {
            int qty = e.getAsJsonObject().get("ordPrdChgReqQty").getAsInt();
            for (JsonElement l : stored.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                if (line.get("odrPrdSn").getAsInt() == e.getAsJsonObject().get("odrPrdSn").getAsInt()) {
                    if (qty < 1 || cancelled(line).getAsInt() + qty > line.get("odrQty").getAsInt()) {
                        throw new ApiException("BQR_SHOP_0061", "신청할 수 없는 수량입니다.");
                    }
                    line.addProperty("chgOdrQty", cancelled(line).getAsInt() + qty);
                    JsonObject product = new JsonObject();
                    product.add("prdSn", line.get("prdSn"));
                    product.add("odrPrdSn", line.get("odrPrdSn"));
                    product.addProperty("cancelQty", qty);
                    // An exchange's option to exchange into.
                    product.add("optnPrdNo", e.getAsJsonObject().get("optnPrdNo"));
                    products.add(product);
                }
            }
        }
        JsonObject change = new JsonObject();
        change.addProperty("odrChgNo", "C" + stored.get("odrNo").getAsString() + server.list("shopOrdersChanges").size());
        change.add("mbrNo", member.get("mbrNo"));
        change.add("odrNo", stored.get("odrNo"));
        change.add("caOrdPrdChgTpCd", body.get("caOrdPrdChgTpCd"));
        change.addProperty("ordPrdChgReqDttm", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        change.add("cancelCd", body.get("caOrdPrdChgRsnCd"));
        change.add("dlcsAmt", body.get("dlcsAmt"));
        change.add("products", products);
        // Where the goods are collected from (and an exchange delivered to).
        JsonObject address = new JsonObject();
        for (String key : new String[] {"dlvCustNm", "dlvCustCellTphn", "dlplZip", "dlplBscsAddr", "dlplDtlAddr", "caDlvMsgCd", "dlvRqtrTxt"}) {
            address.add(key, body.get(key));
        }
        change.add("dlplInfo", address);
        server.list("shopOrdersChanges").add(change);
        return change.get("odrChgNo").getAsString();
    }

    /** A change as the claims list reads it: its order's lines that it names (by odrPrdSn), with the change's state and quantity. */
    static JsonObject changed(ApiServer server, JsonObject member, JsonObject change) throws ApiException {
        JsonObject order = MarketEndpoints.order(server, MarketEndpoints.memberOrder(server, member, change.get("odrNo").getAsString()));
        for (String key : new String[] {"odrChgNo", "caOrdPrdChgTpCd", "ordPrdChgReqDttm"}) {
            order.add(key, change.get(key));
        }
        for (JsonElement g : order.getAsJsonArray("mgntBsenList")) {
            JsonArray kept = new JsonArray();
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("orderProductList")) {
                for (JsonElement c : change.getAsJsonArray("products")) {
                    if (c.getAsJsonObject().get("odrPrdSn").getAsInt() == p.getAsJsonObject().get("odrPrdSn").getAsInt()) {
                        p.getAsJsonObject().addProperty("chgStCd", change.get("caOrdPrdChgTpCd").getAsString());
                        p.getAsJsonObject().addProperty("chgSt", "1000".equals(change.get("caOrdPrdChgTpCd").getAsString()) ? "취소완료" : "접수");
                        p.getAsJsonObject().add("ordPrdChgReqQty", c.getAsJsonObject().get("cancelQty"));
                        kept.add(p);
                    }
                }
            }
            g.getAsJsonObject().add("orderProductList", kept);
        }
        return order;
    }

    /** The order's line of the product's option (one product may be ordered in several options). */
    static JsonObject line(JsonObject stored, String prdSn, int optnPrdNo) throws ApiException {
        for (JsonElement e : stored.getAsJsonArray("lines")) {
            if (e.getAsJsonObject().get("prdSn").getAsString().equals(prdSn) && e.getAsJsonObject().get("optnPrdNo").getAsInt() == optnPrdNo) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(ApiServer.NO_DATA, "주문한 상품이 없습니다.");
    }

    static JsonElement cancelled(JsonObject line) {
        return line.has("chgOdrQty") ? line.get("chgOdrQty") : new com.google.gson.JsonPrimitive(0);
    }

    /** Where the order goes: the address set on it, else the member's basic address. */
    static JsonObject delivery(ApiServer server, JsonObject member, JsonObject stored) {
        if (stored.has("dlv")) {
            return stored.getAsJsonObject("dlv").deepCopy();
        }
        JsonObject dlv = new JsonObject();
        for (JsonObject a : addresses(server, member)) {
            if ("Y".equals(a.get("bscsDlplYn").getAsString())) {
                dlv.add("dlvCustNm", a.get("dlvCustNm"));
                dlv.add("dlvCustHpno", a.get("dlvCustCellTphn"));
                dlv.add("dladZc", a.get("dlplZip"));
                dlv.add("dladMnad", a.get("dlplBscsAddr"));
                dlv.add("dladDtad", a.get("dlplDtlAddr"));
                dlv.add("dlvMsgCd", a.get("caDlvMsgCd"));
                dlv.add("dlvMsgCts", a.get("dlvRqtrTxt"));
            }
        }
        return dlv;
    }

    static List<JsonObject> addresses(ApiServer server, JsonObject member) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("shopAddresses")) {
            if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonObject address(ApiServer server, JsonObject member, String dlplSn) throws ApiException {
        for (JsonObject a : addresses(server, member)) {
            if (a.get("dlplSn").getAsString().equals(dlplSn)) {
                return a;
            }
        }
        throw new ApiException(ApiServer.NO_DATA, "없는 배송지입니다.");
    }

    /** Copies the form's fields into the address; a default address clears the member's other defaults. */
    static void fill(List<JsonObject> mine, JsonObject address, JsonObject form, boolean first) {
        for (String key : new String[] {"dlvCustNm", "dlvCustCellTphn", "dlplZip", "dlplBscsAddr", "dlplDtlAddr", "caDlvMsgCd", "dlvRqtrTxt"}) {
            address.add(key, form.get(key));
        }
        boolean main = first || (form.has("bscsDlplYn") && "Y".equals(form.get("bscsDlplYn").getAsString()));
        if (main) {
            mine.forEach(a -> a.addProperty("bscsDlplYn", "N"));
        }
        address.addProperty("bscsDlplYn", main ? "Y" : "N");
    }
}
