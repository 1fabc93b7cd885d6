package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): a member's orders after payment. Over the
 * store's orders (shopOrders: each order with its sellers and their ordered products, each product
 * with its own state code) it serves the order history, the reorder into the cart, and the order
 * detail. What a product may do next (cancel, exchange, return, confirm, review) follows from the
 * states of the order's products.
 */
public final class MarketOrderEndpoints {

    private MarketOrderEndpoints() {
    }

    public static void register(ApiServer server) {
        // One page of the member's orders, newest first; a state code keeps the orders with a product in that state.
        server.route("GET", "secured/my/get/order/list/v2", (request, out) -> {
            JsonObject member = request.member();
            String state = request.params.getOrDefault("caOrdPrdStCd", "");
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject order : orders(server, member)) {
                    if (state.isEmpty() || products(order).stream().anyMatch(p -> state.equals(p.get("caOrdPrdStCd").getAsString()))) {
                        found.add(listed(order));
                    }
                }
                found.sort(Comparator.comparing((JsonObject o) -> o.get("odrAcpDttm").getAsString()).reversed());
                result.addProperty("orderTotalCnt", found.size());
                result.add("orderList", MarketEndpoints.page(found, Integer.parseInt(request.params.getOrDefault("pageNo", "1"))));
                result.add("ordPrdStCdList", server.list("shopOrdersStates").deepCopy());
            }
            out.add("response", result);
        });

        // The ordered product goes into the cart again, as many as were ordered.
        server.route("POST", "secured/my/order/reOrderMulti", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject ordered = product(order(server, member, request.text("odrNo")), request.text("prdSn"));
                JsonObject product = MarketEndpoints.product(server, request.text("prdSn"));
                if (product.get("invnQty").getAsInt() < ordered.get("odrQty").getAsInt() || "Y".equals(product.get("endYn").getAsString())) {
                    throw new ApiException("BQR_SHOP_0012", "재고가 부족한 상품입니다.");
                }
                int next = 1;
                for (JsonElement e : server.list("shopCart")) {
                    next = Math.max(next, e.getAsJsonObject().get("cartPrdSn").getAsInt() + 1);
                }
                JsonObject line = new JsonObject();
                line.addProperty("cartPrdSn", next);
                line.add("mbrNo", member.get("mbrNo"));
                line.add("prdSn", product.get("prdSn"));
                line.addProperty("optnPrdNo", Integer.parseInt(request.text("optnPrdNo")));
                line.add("prdQty", ordered.get("odrQty"));
                server.list("shopCart").add(line);
            }
            out.add("response", new JsonObject());
        });

        // The order with its amounts, payer and delivery address; the address may change until it ships.
        server.route("GET", "secured/my/get/order/detail/v2", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject detail = listed(order(server, member, request.params.get("odrNo")));
                detail.addProperty("chgExchDlvInfoYn", "Y".equals(detail.get("canclPsbYnx").getAsString()) ? "Y" : "N");
                detail.addProperty("odrBsenTotalCnt", detail.getAsJsonArray("mgntBsenList").size());
                out.add("response", detail);
            }
        });

        server.route("POST", "secured/my/order/chgDlvInfo", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject order = order(server, member, request.text("odrNo"));
                if (!"Y".equals(listed(order).get("canclPsbYnx").getAsString())) {
                    throw new ApiException("BQR_SHOP_0040", "배송이 시작되어 배송지를 바꿀 수 없습니다.");
                }
                for (String key : new String[] {"dlvCustNm", "dlvCustHpno", "dladZc", "dladMnad", "dladDtad", "dlvMsgCd", "dlvMsgCts"}) {
                    order.addProperty(key, request.text(key));
                }
            }
            out.add("response", new JsonObject());
        });
        // The order's products that may be confirmed: shipping or delivered.
        server.route("GET", "secured/my/get/order/completeView", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                JsonArray products = new JsonArray();
                for (JsonObject p : products(order(server, member, request.params.get("odrNo")))) {
                    if (CONFIRMABLE.contains(p.get("caOrdPrdStCd").getAsString())) {
                        products.add(p.deepCopy());
                    }
                }
                result.add("orderProductList", products);
            }
            out.add("response", result);
        });

        // Confirms the chosen products; each must still be confirmable.
        server.route("POST", "secured/my/update/order/complete/v2", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement e : request.body.getAsJsonArray("orderProductList")) {
                    JsonObject line = e.getAsJsonObject();
                    for (JsonObject p : products(order(server, member, line.get("odrNo").getAsString()))) {
                        if (p.get("odrPrdSn").getAsString().equals(line.get("odrPrdSn").getAsString())) {
                            chosen.add(p);
                        }
                    }
                }
                if (chosen.isEmpty() || chosen.stream().anyMatch(p -> !CONFIRMABLE.contains(p.get("caOrdPrdStCd").getAsString()))) {
                    throw new ApiException("BQR_SHOP_0050", "구매확정할 수 없는 상품입니다.");
                }
                chosen.forEach(p -> state(p, "05"));
            }
            out.add("response", new JsonObject());
        });
        // The order's products that may still be cancelled (paid, not shipped), with the cancel reasons.
        server.route("GET", "secured/my/order/cancelViewMulti", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result;
            synchronized (server) {
                result = listed(order(server, member, request.params.get("odrNo")));
                JsonArray products = new JsonArray();
                for (JsonObject p : products(order(server, member, request.params.get("odrNo")))) {
                    if ("02".equals(p.get("caOrdPrdStCd").getAsString())) {
                        products.add(p.deepCopy());
                    }
                }
                result.add("orderProductList", products);
                result.add("odrPrdChgRsnCdList", server.list("shopOrdersCancelReasons").deepCopy());
                result.addProperty("useRefundInfoYn", "N");
            }
            out.add("response", result);
        });

        // Cancels the chosen quantities; a product cancelled in full goes to the cancelled state.
        server.route("POST", "secured/my/order/cancelMulti", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                JsonObject order = order(server, member, request.text("odrNo"));
                for (JsonElement e : request.body.getAsJsonArray("orderCancelProducts")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject p = product(order, line.get("prdSn").getAsString());
                    int qty = line.get("cancelQty").getAsInt();
                    int cancelled = p.has("chgOdrQty") ? p.get("chgOdrQty").getAsInt() : 0;
                    if (!"02".equals(p.get("caOrdPrdStCd").getAsString()) || qty < 1 || cancelled + qty > p.get("odrQty").getAsInt()) {
                        throw new ApiException("BQR_SHOP_0060", "취소할 수 없는 상품입니다.");
                    }
                    p.addProperty("chgOdrQty", cancelled + qty);
                    if (cancelled + qty == p.get("odrQty").getAsInt()) {
                        state(p, "1000");
                    }
                }
                JsonObject change = new JsonObject();
                change.addProperty("odrChgNo", "C" + request.text("odrNo") + server.list("shopOrdersChanges").size());
                change.add("mbrNo", member.get("mbrNo"));
                change.addProperty("odrNo", request.text("odrNo"));
                change.addProperty("caOrdPrdChgTpCd", "1000");
                change.addProperty("cancelCd", request.text("cancelCd"));
                change.add("products", request.body.get("orderCancelProducts"));
                server.list("shopOrdersChanges").add(change);
                result.addProperty("saveResult", true);
                result.add("ordChgNo", change.get("odrChgNo"));
            }
            out.add("response", result);
        });
        // The member's delivery addresses (shopAddresses), the default one first.
        server.route("GET", "secured/member/getMemberDlplList", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = addresses(server, member);
                found.sort(Comparator.comparing((JsonObject a) -> !"Y".equals(a.get("bscsDlplYn").getAsString())));
                JsonArray list = new JsonArray();
                for (JsonObject a : found) {
                    JsonObject copy = a.deepCopy();
                    copy.remove("mbrNo");
                    list.add(copy);
                }
                result.add("dlplList", list);
            }
            out.add("response", result);
        });

        // A new address (at most five); a default address, or the first one, becomes the only default.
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

    static final List<String> CONFIRMABLE = List.of("03", "04");

    /** Sets a product's state code and its name from the state list. */
    static void state(JsonObject product, String code) {
        product.addProperty("caOrdPrdStCd", code);
        product.addProperty("caOrdPrdStNm", STATE_NAMES.getOrDefault(code, code));
    }

    static final java.util.Map<String, String> STATE_NAMES = java.util.Map.of("02", "결제완료", "03", "배송중", "04", "배송완료", "05", "구매확정", "1000", "취소완료");

    /** The member's orders, as stored. */
    static List<JsonObject> orders(ApiServer server, JsonObject member) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("shopOrders")) {
            if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonObject order(ApiServer server, JsonObject member, String odrNo) throws ApiException {
        for (JsonObject order : orders(server, member)) {
            if (order.get("odrNo").getAsString().equals(odrNo)) {
                return order;
            }
        }
        throw new ApiException(ApiServer.NO_DATA, "주문 내역이 없습니다.");
    }

    /** The order's products across its sellers, as stored. */
    static List<JsonObject> products(JsonObject order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement seller : order.getAsJsonArray("mgntBsenList")) {
            for (JsonElement p : seller.getAsJsonObject().getAsJsonArray("orderProductList")) {
                found.add(p.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonObject product(JsonObject order, String prdSn) throws ApiException {
        for (JsonObject p : products(order)) {
            if (p.get("prdSn").getAsString().equals(prdSn)) {
                return p;
            }
        }
        throw new ApiException(ApiServer.NO_DATA, "주문한 상품이 없습니다.");
    }

    /**
     * A copy of the order with what may be done next: cancel while every product is paid and not
     * shipped, exchange or return once all are delivered (shown greyed while shipping), confirm
     * while shipping or delivered, a review once confirmed.
     */
    static JsonObject listed(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("mbrNo");
        List<String> states = new ArrayList<>();
        products(order).forEach(p -> states.add(p.get("caOrdPrdStCd").getAsString()));
        boolean paid = states.stream().allMatch("02"::equals);
        boolean shipping = states.contains("03");
        boolean delivered = states.stream().allMatch("04"::equals);
        copy.addProperty("canclPsbYnx", paid ? "Y" : "X");
        copy.addProperty("exchPsbYnx", delivered ? "Y" : shipping ? "N" : "X");
        copy.addProperty("rtnPsbYnx", delivered ? "Y" : shipping ? "N" : "X");
        copy.addProperty("dcnPsbYnx", delivered || shipping ? "Y" : "X");
        copy.addProperty("revwPsbYnx", states.contains("05") ? "Y" : "X");
        copy.addProperty("guidTxtTp", shipping ? "01" : states.contains("05") ? "02" : "");
        copy.addProperty("mgntBsenTotalCnt", order.getAsJsonArray("mgntBsenList").size());
        return copy;
    }
}
