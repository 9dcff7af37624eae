// Stand-in for the UDS commerce endpoints, added to the park API stand-in with
// install(server); its base URL is the core environment's HKDL base URL:
//   GET  /uds/svc/v2/products/                            -> {"data":[<catalogue product>, ...]}
//   POST /uds/svc/prices/calculate/ {"products":[{"referenceId","signature","detail","quantity"}]}
//        -> {"data":{"priceSummary":{"originalPrice","discounts","rounding","price"},
//                    "availableItems":[...],"updatedItems":[],"unavailableItems":[...]}}
// The catalogue is what addProduct put in (product JSON as the product list gives it). A product is priced
// from it: its unit price plus the price adjustments of the items and item options its detail selects, times
// its quantity; a signature the catalogue does not hold is unavailable. It needs the guest's session in
// "x-disney-hkdl-profile-session" (else 401 {"errorCode":"AUTHENTICATION_FAILED"}).
//   POST /uds/svc/basket/ {"products":[<line>, ...]}       -> {"data":{"basketId"}}: the basket holds those lines
//   POST /uds/svc/orders/ {"basketId","firstName",...}     -> {"data":{"orderId","availableItems","unavailableItems",
//        "updatedItems","pricesCalculateResult"}}: the basket priced as above; an order (unpaid: no payment is
//        taken here) is made only when every line is available, else orderId is null. Needs the session too;
//        an unknown basket is 404 {"errorCode":"RESOURCE_NOT_FOUND"}.
//   GET  /uds/svc/voucher/?voucherCode=A,B&poiCode=P       -> {"data":[{"voucherCode","plu","eligibilities"}]}: the
//        vouchers that addVoucher put in among the codes asked for, each with its eligibilities for that POI
//        (all of them without a poiCode); unknown codes are left out. Needs the session too.
//   GET  /uds/svc/v2/orders/?productType&createdDatetimeFrom -> {"data":[{"orderId","status","itemCount","price",
//        "createdDatetime","thumbnailUrls"}]}: the orders made with that session since that time (and with a
//        product of that type). An order is PENDING until a test calls pay(orderId), then SUCCESS.
//   GET  /uds/svc/v2/orders/<orderId>/                      -> {"data":{"salesChannel","orderId","status","price",
//        "itemCount","firstName","lastName","email","orderItems":[...],"discounts","originalPrice","rounding",
//        "referenceNo","createdDatetime",...}}: one order of that session, with a line for each basket line (the
//        catalogue product's code, names, type and thumbnail, its unit and total price, and in "detail" the product's
//        terms and cancellation pages, its POI code and the items it selects with their chosen options); a line is
//        valid from the order's time until the product's "validUntil" (the order's time when the catalogue gives
//        none). Another session's or an
//        unknown order is 404 {"errorCode":"RESOURCE_NOT_FOUND"}.
//   GET  /uds/svc/my-purchase/                              -> {"data":[{"productId","productType","active","guestCount",
//        "guests":[{"vid","availablePoi":[{"poiCode"}],"usedPoi":[],"base64QrCode"}],"validDate"}]}: a purchase for each
//        line of the session's paid orders, with a guest for each of its quantity (a visual id kept from the first time
//        it is asked for, and a PNG QR code of it), the line's POI as available; it is active until the catalogue
//        product's "validUntil" (then validDate), and always without one. Needs the session too.
package parkapi;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HkdlCommerceApi {

    private final Map<String, JSONObject> catalogue = new ConcurrentHashMap<>();   // signature -> product
    private final Map<String, JSONObject> vouchers = new ConcurrentHashMap<>();    // code -> voucher
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();      // order id -> order
    private final Map<String, JSONObject> baskets = new ConcurrentHashMap<>();     // basket id -> basket request
    private final Map<String, String> visualIds = new ConcurrentHashMap<>();       // order id/line/guest -> visual id

    private HkdlCommerceApi() {
    }

    public static HkdlCommerceApi install(ParkApiStandIn server) {
        HkdlCommerceApi api = new HkdlCommerceApi();
        server.route("GET", "/uds/svc/v2/products/", api::products);
        server.route("POST", "/uds/svc/prices/calculate/", api::calculate);
        server.route("POST", "/uds/svc/basket/", api::basket);
        server.route("POST", "/uds/svc/orders/", api::order);
        server.route("GET", "/uds/svc/voucher/", api::voucher);
        server.route("GET", "/uds/svc/v2/orders/", api::orderList);
        server.route("GET", "/uds/svc/my-purchase/", api::myPurchases);
        return api;
    }

    /** A product of the catalogue, as the product list gives it (signature, unitPrice, items, ...). */
    public void addProduct(String json) throws JSONException {
        JSONObject product = new JSONObject(json);
        catalogue.put(product.getString("signature"), product);
    }

    private ParkApiStandIn.Answer products(ParkApiStandIn.Call call) throws JSONException {
        return new ParkApiStandIn.Answer(200, data(new JSONArray(catalogue.values())));
    }

    /** A voucher, as the voucher service gives it: {"voucherCode","plu","eligibilities":[{..., "poiCodes"}]}. */
    public void addVoucher(String json) throws JSONException {
        JSONObject voucher = new JSONObject(json);
        vouchers.put(voucher.getString("voucherCode"), voucher);
    }

    private ParkApiStandIn.Answer voucher(ParkApiStandIn.Call call) throws JSONException {
        if (!hasSession(call)) {
            return error(401, "AUTHENTICATION_FAILED", "no profile session");
        }
        String poiCode = call.query.get("poiCode");
        JSONArray found = new JSONArray();
        for (String code : String.valueOf(call.query.get("voucherCode")).split(",")) {
            JSONObject voucher = vouchers.get(code.trim());
            if (voucher == null) {
                continue;
            }
            JSONArray eligibilities = new JSONArray();
            JSONArray all = voucher.optJSONArray("eligibilities");
            for (int i = 0; all != null && i < all.length(); i++) {
                JSONArray pois = all.getJSONObject(i).optJSONArray("poiCodes");
                boolean forPoi = poiCode == null;
                for (int p = 0; !forPoi && pois != null && p < pois.length(); p++) {
                    forPoi = poiCode.equals(pois.optString(p));
                }
                if (forPoi) {
                    eligibilities.put(all.getJSONObject(i));
                }
            }
            found.put(new JSONObject(voucher.toString()).put("eligibilities", eligibilities));
        }
        return new ParkApiStandIn.Answer(200, data(found));
    }

    /** The guest has paid the order: it is SUCCESS from now on. */
    public void pay(String orderId) throws JSONException {
        orders.get(orderId).put("status", "SUCCESS");
    }

    private ParkApiStandIn.Answer orderList(ParkApiStandIn.Call call) throws JSONException {
        if (!hasSession(call)) {
            return error(401, "AUTHENTICATION_FAILED", "no profile session");
        }
        String session = call.headers.get("x-disney-hkdl-profile-session");
        String orderId = call.path.substring("/uds/svc/v2/orders/".length()).replace("/", "");
        if (!orderId.isEmpty()) {
            JSONObject order = orders.get(orderId);
            if (order == null || !session.equals(order.getString("session"))) {
                return error(404, "RESOURCE_NOT_FOUND", "unknown order");
            }
            JSONObject detail = new JSONObject(order.getJSONObject("detail").toString());
            for (String field : new String[] {"orderId", "status", "itemCount", "price", "createdDatetime"}) {
                detail.put(field, order.get(field));
            }
            return new ParkApiStandIn.Answer(200, data(detail));
        }
        String type = call.query.get("productType");
        String from = call.query.get("createdDatetimeFrom");
        java.time.Instant since = from == null ? java.time.Instant.EPOCH : java.time.OffsetDateTime.parse(from,
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")).toInstant();
        JSONArray found = new JSONArray();
        for (JSONObject order : orders.values()) {
            boolean ofType = type == null;
            JSONArray types = order.getJSONArray("productTypes");
            for (int i = 0; !ofType && i < types.length(); i++) {
                ofType = type.equals(types.optString(i));
            }
            if (session.equals(order.getString("session")) && ofType
                    && !java.time.Instant.parse(order.getString("createdDatetime")).isBefore(since)) {
                JSONObject listed = new JSONObject(order.toString());
                listed.remove("session");
                listed.remove("productTypes");
                listed.remove("detail");
                found.put(listed);
            }
        }
        return new ParkApiStandIn.Answer(200, data(found));
    }

    private ParkApiStandIn.Answer myPurchases(ParkApiStandIn.Call call) throws JSONException {
        if (!hasSession(call)) {
            return error(401, "AUTHENTICATION_FAILED", "no profile session");
        }
        String session = call.headers.get("x-disney-hkdl-profile-session");
        JSONArray found = new JSONArray();
        for (JSONObject order : orders.values()) {
            if (!session.equals(order.getString("session")) || !"SUCCESS".equals(order.getString("status"))) {
                continue;
            }
            JSONArray lines = order.getJSONObject("detail").getJSONArray("orderItems");
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                String validUntil = null;
                for (JSONObject product : catalogue.values()) {
                    if (product.optString("productId").equals(line.getString("productId"))) {
                        validUntil = product.optString("validUntil", null);
                    }
                }
                Object poi = line.getJSONObject("detail").get("poiCode");
                JSONArray guests = new JSONArray();
                for (int g = 0; g < line.getInt("quantity"); g++) {
                    String vid = visualIds.computeIfAbsent(order.getString("orderId") + "/" + i + "/" + g,
                            key -> String.valueOf(100_000_000_000L + (long) (Math.random() * 900_000_000_000L)));
                    guests.put(new JSONObject().put("vid", vid).put("usedPoi", new JSONArray()).put("base64QrCode", qrCode(vid))
                            .put("availablePoi", poi == JSONObject.NULL ? new JSONArray()
                                    : new JSONArray().put(new JSONObject().put("poiCode", poi))));
                }
                JSONObject purchase = new JSONObject().put("productId", line.getString("productId"))
                        .put("productType", line.getString("productType")).put("guestCount", guests.length()).put("guests", guests)
                        .put("active", validUntil == null || java.time.Instant.now().isBefore(java.time.Instant.parse(validUntil)));
                found.put(validUntil == null ? purchase : purchase.put("validDate", validUntil));
            }
        }
        return new ParkApiStandIn.Answer(200, data(found));
    }

    /** A PNG QR code (base64) holding this text. */
    private static String qrCode(String text) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private ParkApiStandIn.Answer calculate(ParkApiStandIn.Call call) throws JSONException {
        if (!hasSession(call)) {
            return error(401, "AUTHENTICATION_FAILED", "no profile session");
        }
        return new ParkApiStandIn.Answer(200, data(price(new JSONObject(call.body).optJSONArray("products"))));
    }

    private ParkApiStandIn.Answer basket(ParkApiStandIn.Call call) throws JSONException {
        String basketId = UUID.randomUUID().toString();
        baskets.put(basketId, new JSONObject(call.body));
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("basketId", basketId)));
    }

    private ParkApiStandIn.Answer order(ParkApiStandIn.Call call) throws JSONException {
        if (!hasSession(call)) {
            return error(401, "AUTHENTICATION_FAILED", "no profile session");
        }
        JSONObject request = new JSONObject(call.body);
        JSONObject basket = baskets.get(request.optString("basketId"));
        if (basket == null) {
            return error(404, "RESOURCE_NOT_FOUND", "unknown basket");
        }
        JSONArray lines = basket.optJSONArray("products");
        JSONObject prices = price(lines);
        JSONArray unavailable = prices.getJSONArray("unavailableItems");
        JSONObject order = new JSONObject().put("orderId", JSONObject.NULL)
                .put("availableItems", orderLines(prices.getJSONArray("availableItems")))
                .put("unavailableItems", orderLines(unavailable)).put("updatedItems", new JSONArray())
                .put("pricesCalculateResult", prices);
        if (unavailable.length() == 0) {
            String orderId = UUID.randomUUID().toString();
            order.put("orderId", orderId);
            JSONArray thumbnails = new JSONArray();
            JSONArray types = new JSONArray();
            int count = 0;
            for (int i = 0; i < lines.length(); i++) {
                JSONObject product = catalogue.get(lines.getJSONObject(i).optString("signature"));
                thumbnails.put(product.optString("thumbnailURL"));
                types.put(product.optString("productType"));
                count += lines.getJSONObject(i).getInt("quantity");
            }
            String created = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
            JSONObject summary = prices.getJSONObject("priceSummary");
            JSONObject detail = new JSONObject().put("salesChannel", basket.optString("salesChannel"))
                    .put("orderCode", JSONObject.NULL).put("galaxyOrderId", JSONObject.NULL)
                    .put("firstName", request.optString("firstName")).put("lastName", request.optString("lastName"))
                    .put("email", request.has("email") ? request.get("email") : JSONObject.NULL)
                    .put("orderItems", orderItems(prices.getJSONArray("availableItems"), created))
                    .put("qrCode", JSONObject.NULL).put("discounts", summary.getJSONArray("discounts"))
                    .put("originalPrice", summary.getDouble("originalPrice")).put("rounding", summary.getDouble("rounding"))
                    .put("tier", JSONObject.NULL).put("cardNumber", JSONObject.NULL)
                    .put("referenceNo", UUID.randomUUID().toString());
            orders.put(orderId, new JSONObject().put("orderId", orderId).put("status", "PENDING").put("itemCount", count)
                    .put("price", summary.getDouble("price"))
                    .put("createdDatetime", created).put("thumbnailUrls", thumbnails)
                    .put("session", call.headers.get("x-disney-hkdl-profile-session")).put("productTypes", types)
                    .put("detail", detail));
        }
        return new ParkApiStandIn.Answer(200, data(order));
    }

    /** The price calculation of basket lines ({"referenceId","signature","detail","quantity"}). */
    private JSONObject price(JSONArray requested) throws JSONException {
        JSONArray available = new JSONArray();
        JSONArray unavailable = new JSONArray();
        double total = 0;
        for (int i = 0; requested != null && i < requested.length(); i++) {
            JSONObject item = requested.getJSONObject(i);
            JSONObject product = catalogue.get(item.optString("signature"));
            if (product == null) {
                unavailable.put(item);
                continue;
            }
            double unitPrice = product.getDouble("unitPrice");
            double adjustment = 0;
            JSONArray details = item.optJSONArray("detail");
            for (int d = 0; details != null && d < details.length(); d++) {
                adjustment += adjustments(product, details.optJSONObject(d));
            }
            double price = (unitPrice + adjustment) * item.getInt("quantity");
            total += price;
            available.put(new JSONObject(item.toString()).put("price", new JSONObject()
                    .put("unitPrice", unitPrice).put("unitPriceAdjustment", adjustment)
                    .put("totalPrice", price).put("discounts", new JSONArray())));
        }
        JSONObject summary = new JSONObject().put("originalPrice", total).put("discounts", new JSONArray())
                .put("rounding", 0).put("price", total);
        return new JSONObject().put("priceSummary", summary).put("availableItems", available)
                .put("updatedItems", new JSONArray()).put("unavailableItems", unavailable);
    }

    /** The order's lines (priced basket lines) as the order detail gives them, with the catalogue's product. */
    private JSONArray orderItems(JSONArray priced, String created) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < priced.length(); i++) {
            JSONObject line = priced.getJSONObject(i);
            JSONObject product = catalogue.get(line.getString("signature"));
            JSONObject price = line.getJSONObject("price");
            JSONArray details = line.optJSONArray("detail");
            JSONObject first = details == null ? null : details.optJSONObject(0);
            JSONArray itemList = new JSONArray();
            for (int d = 0; details != null && d < details.length(); d++) {
                selectedItems(product, details.optJSONObject(d), itemList);
            }
            out.put(new JSONObject().put("id", line.optString("referenceId"))
                    .put("productCode", product.optString("productCode")).put("productId", product.optString("productId"))
                    .put("productType", product.optString("productType")).put("productSubType", product.optString("productSubType"))
                    .put("productName", product.optString("productName"))
                    .put("productDescription", product.has("productDescription") ? product.get("productDescription") : JSONObject.NULL)
                    .put("thumbnailUrl", product.optString("thumbnailURL"))
                    .put("validFrom", created).put("validUntil", product.optString("validUntil", created))
                    .put("quantity", line.getInt("quantity"))
                    .put("unitPrice", price.getDouble("unitPrice") + price.getDouble("unitPriceAdjustment"))
                    .put("totalPrice", price.getDouble("totalPrice"))
                    .put("detail", new JSONObject().put("tncURL", product.opt("tncURL")).put("cancelPolicyURL", product.opt("cancelPolicyURL"))
                            .put("poiCode", first != null && first.has("poiCode") ? first.get("poiCode") : JSONObject.NULL)
                            .put("itemList", itemList).put("discounts", price.getJSONArray("discounts"))));
        }
        return out;
    }

    /** The items of the product that one detail selects, each with the options chosen for it, by group. */
    private static void selectedItems(JSONObject product, JSONObject detail, JSONArray out) throws JSONException {
        JSONArray items = product.optJSONArray("items");
        JSONArray selected = detail == null ? null : detail.optJSONArray("selectedItems");
        JSONArray options = detail == null ? null : detail.optJSONArray("selectedItemOptions");
        for (int s = 0; selected != null && s < selected.length(); s++) {
            String itemId = selected.getJSONObject(s).optString("itemId");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (!itemId.equals(item.optString("itemId"))) {
                    continue;
                }
                JSONArray groups = new JSONArray();
                for (int o = 0; options != null && o < options.length(); o++) {
                    JSONObject chosen = options.getJSONObject(o);
                    if (!itemId.equals(chosen.optString("parentItem"))) {
                        continue;
                    }
                    JSONArray groupList = item.optJSONArray("itemOptionGroups");
                    for (int g = 0; groupList != null && g < groupList.length(); g++) {
                        JSONObject group = groupList.getJSONObject(g);
                        if (!group.optString("itemOptionGroupId").equals(chosen.optString("parentItemOptionGroup"))) {
                            continue;
                        }
                        JSONArray names = new JSONArray();
                        JSONArray ids = chosen.optJSONArray("itemOptionIds");
                        JSONArray all = group.optJSONArray("itemOptions");
                        for (int k = 0; ids != null && k < ids.length(); k++) {
                            for (int a = 0; all != null && a < all.length(); a++) {
                                if (ids.optString(k).equals(all.getJSONObject(a).optString("itemOptionId"))) {
                                    names.put(new JSONObject().put("itemOptionName", all.getJSONObject(a).optString("itemOptionName")));
                                }
                            }
                        }
                        groups.put(new JSONObject().put("itemOptionGroupName", group.optString("itemOptionGroupName"))
                                .put("itemOptionList", names));
                    }
                }
                out.put(new JSONObject().put("productType", item.optString("productType"))
                        .put("productSubType", item.optString("productSubType")).put("itemName", item.optString("itemName"))
                        .put("productCode", item.optString("signature"))
                        .put("unitPriceAdjustment", item.optDouble("unitPriceAdjustment", 0))
                        .put("isOptional", item.optBoolean("isOptional")).put("itemOptionGroupList", groups));
            }
        }
    }

    /** Basket lines as an order lists them: reference, signature, detail (empty when none) and quantity. */
    private static JSONArray orderLines(JSONArray lines) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            out.put(new JSONObject().put("referenceId", line.optString("referenceId"))
                    .put("signature", line.optString("signature"))
                    .put("detail", line.has("detail") ? line.getJSONArray("detail") : new JSONArray())
                    .put("quantity", line.getInt("quantity")));
        }
        return out;
    }

    private static boolean hasSession(ParkApiStandIn.Call call) {
        String session = call.headers.get("x-disney-hkdl-profile-session");
        return session != null && !session.isEmpty();
    }

    /** The adjustments of the items (by itemId) and item options (by itemOptionId) that one detail selects. */
    private static double adjustments(JSONObject product, JSONObject detail) throws JSONException {
        if (detail == null) {
            return 0;
        }
        double sum = 0;
        JSONArray items = product.optJSONArray("items");
        JSONArray selectedItems = detail.optJSONArray("selectedItems");
        JSONArray selectedOptions = detail.optJSONArray("selectedItemOptions");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            for (int s = 0; selectedItems != null && s < selectedItems.length(); s++) {
                JSONObject selected = selectedItems.optJSONObject(s);
                if (selected != null && selected.optString("itemId").equals(item.optString("itemId"))) {
                    sum += item.optDouble("unitPriceAdjustment", 0);
                }
            }
            for (int s = 0; selectedOptions != null && s < selectedOptions.length(); s++) {
                JSONObject selected = selectedOptions.optJSONObject(s);
                JSONArray ids = selected == null ? null : selected.optJSONArray("itemOptionIds");
                for (int o = 0; ids != null && o < ids.length(); o++) {
                    sum += optionAdjustment(item.optJSONArray("itemOptionGroups"), ids.optString(o));
                }
            }
        }
        return sum;
    }

    /** The adjustment of the option with this id among the groups (and the groups nested in their options). */
    private static double optionAdjustment(JSONArray groups, String optionId) throws JSONException {
        for (int g = 0; groups != null && g < groups.length(); g++) {
            JSONArray options = groups.getJSONObject(g).optJSONArray("itemOptions");
            for (int o = 0; options != null && o < options.length(); o++) {
                JSONObject option = options.getJSONObject(o);
                if (optionId.equals(option.optString("itemOptionId"))) {
                    return option.optDouble("unitPriceAdjustment", 0);
                }
                double nested = optionAdjustment(option.optJSONArray("itemOptionGroups"), optionId);
                if (nested != 0) {
                    return nested;
                }
            }
        }
        return 0;
    }

    private static String data(Object data) throws JSONException {
        return new JSONObject().put("conversationId", UUID.randomUUID().toString()).put("data", data).toString();
    }

    private static ParkApiStandIn.Answer error(int status, String code, String description) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("errorCode", code)
                .put("errorDescription", description).put("conversationId", UUID.randomUUID().toString()).toString());
    }
}
