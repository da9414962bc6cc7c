// Stand-in for the shop server: the merchant API (MMerchant, MGoods, MOrder, Article, Upgrade) over HTTP with live state.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data file layout (every value a string):
 * <pre>
 * merchants   [{merchant_id, account, password, status, shop_name, head_pic, shop_address, score, order_mess,
 *               activity_mess, mess_title, mess_create_time, config_title, config_create_time, lng, lat, city_name,
 *               is_need_delivery, balance, curve_balance, approve?: {account, type_id, shop_pic, shop_name, license,
 *               identity_front, identity_back, identity_hand}}]
 * types       [{type_id, merchant_type_name}]
 * goods_types [{g_t_id, merchant_id, g_t_name}]
 * goods       [{g_id, merchant_id, g_t_id, goods_name, goods_price, goods_picture, goods_detail, unit, status}]
 * orders      [{order_id, merchant_id, order_sn, nickname, head_pic, goods_price, delivery_price, order_price,
 *               consignee, mobile, address, delivery_time, remark, is_need_delivery, delivery_id, delivery_name,
 *               delivery_mobile, create_time, status, prev_status (status before a cancel request, when status is 6),
 *               goods_list: [{goods_name, number, goods_price}]}]
 * payments    [{merchant_id, title, content, money, symbol, create_time}]
 * messages    [{merchant_id, title, content, create_time}]
 * activities  [{merchant_id, title, content, create_time}]
 * article     {content}            (Article/entering)
 * upgrade     {version_code, version_name, content, url}
 * </pre>
 * Times are Unix milliseconds. New ids count up from the largest id in the data.
 */
public class ShopServer {

    private static final Pattern API_PATH = Pattern.compile(".*/Api/(\\w+/\\w+)$");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final String[] APPROVE_FILES = {"shop_pic", "shop_name", "license", "identity_front", "identity_back", "identity_hand"};
    private static final int PAGE_SIZE = 10;

    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Random random = new Random();
    private long uploadCount;

    private static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private ShopServer(String dataJson, int port) throws IOException {
        // All state is this parsed JSON, kept in the file's key order; endpoints change it in
        // memory only and never write it back to the data file, so a restart returns to the file's
        // contents.
        data = JSON.parseObject(dataJson, Feature.OrderedField);
        // Bound to the loopback address only, so just processes on the same machine can reach it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ShopServer start(String dataJson, int port) {
        try {
            return new ShopServer(dataJson, port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/shop-data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        ShopServer shopServer = start(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), port);
        System.out.println("Shop server at " + shopServer.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Lets a test or tool read the last code issued for an account, since no text message is ever
     * sent.
     */
    public synchronized String sentCode(String account) {
        return lastCodes.get(account);
    }

    public JSONObject data() {
        return data;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/uploads/")) {
                Upload upload = uploads.get(path.substring("/uploads/".length()));
                if (upload == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(upload.filename);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, upload.bytes);
                }
                return;
            }
            Matcher matcher = API_PATH.matcher(path);
            if (!"POST".equals(method) || !matcher.matches()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            readBody(exchange, fields, files);
            JSONObject answer = new JSONObject(true);
            try {
                Object[] result = call(matcher.group(1), fields, files);
                if (result == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer.put("code", 1);
                answer.put("message", result[0]);
                answer.put("data", result[1]);
            } catch (Refusal refusal) {
                answer.put("code", 0);
                answer.put("message", refusal.getMessage());
                answer.put("data", "");
            }
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void readBody(HttpExchange exchange, Map<String, String> fields, Map<String, Upload> files) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (boundary.find()) {
                readMultipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1), fields, files);
            }
            return;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, byte[] delimiter, Map<String, String> fields, Map<String, Upload> files) {
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                return;
            }
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                return;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                return;
            }
            String disposition = "";
            for (String line : new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring("content-disposition:".length());
                }
            }
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2);
            byte[] content = Arrays.copyOfRange(body, contentStart, contentEnd);
            Matcher name = PART_NAME.matcher(disposition);
            Matcher filename = PART_FILENAME.matcher(disposition);
            if (name.find()) {
                if (filename.find()) {
                    files.put(name.group(1), new Upload(filename.group(1), content));
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] array, byte[] target, int from) {
        outer:
        for (int i = from; i <= array.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (array[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- endpoints: each returns {message, data}, or null when unknown ----

    private Object[] call(String endpoint, Map<String, String> f, Map<String, Upload> files) {
        switch (endpoint) {
            case "MMerchant/sendVerify":
                return sendVerify(f.get("account"), f.get("type"));
            case "MMerchant/register":
                return register(f);
            case "MMerchant/merchantLogin":
                return merchantLogin(f.get("account"), f.get("password"));
            case "MMerchant/forgetPassword":
                return forgetPassword(f.get("account"), f.get("new_password"), f.get("verify"));
            case "MMerchant/type":
                return ok("获取成功", list("types"));
            case "MMerchant/approve":
                return approve(f, files);
            case "MMerchant/merchantCenter":
                return ok("获取成功", withoutPassword(merchant(f.get("merchant_id"))));
            case "MMerchant/modifyAddress":
                return modifyAddress(f.get("merchant_id"), f.get("shop_address"));
            case "MMerchant/financialInformation":
                return financialInformation(f.get("merchant_id"));
            case "MMerchant/withdraw":
                return withdraw(f.get("merchant_id"), f.get("money"), f.get("alipay_number"));
            case "MMerchant/balancePayments":
                merchant(f.get("merchant_id"));
                return ok("获取成功", newestFirst(select("payments", "merchant_id", f.get("merchant_id"))));
            case "MMerchant/messageList":
                merchant(f.get("mer_id"));
                return ok("获取成功", page(newestFirst(select("messages", "merchant_id", f.get("mer_id"))), f.get("p")));
            case "MMerchant/activityList":
                merchant(f.get("mer_id"));
                return ok("获取成功", page(newestFirst(select("activities", "merchant_id", f.get("mer_id"))), f.get("p")));
            case "MGoods/goodsTypeList":
                return goodsTypeList(f.get("merchant_id"));
            case "MGoods/addGoodsType":
                return addGoodsType(f.get("merchant_id"), f.get("g_t_name"));
            case "MGoods/modifyGoodsType":
                return modifyGoodsType(f.get("merchant_id"), f.get("g_t_id"), f.get("g_t_name"));
            case "MGoods/deleteGoodsType":
                return deleteGoodsType(f.get("g_t_id"));
            case "MGoods/goodsList":
                return goodsList(f.get("merchant_id"), f.get("g_t_id"));
            case "MGoods/goodsFrame":
                return goodsFrame(f.get("g_id"), f.get("type"));
            case "MGoods/deleteGoods":
                list("goods").remove(goods(f.get("merchant_id"), f.get("g_id")));
                return ok("删除成功", "");
            case "MGoods/goodsDetail":
                return ok("获取成功", goods(f.get("merchant_id"), f.get("g_id")));
            case "MGoods/addGoods":
                return saveGoods(f, files, true);
            case "MGoods/modifyGoods":
                return saveGoods(f, files, false);
            case "MOrder/orderList":
                return orderList(f);
            case "MOrder/orderInfo":
                return orderInfo(f.get("order_id"));
            // Order statuses change only through these four merchant calls; there is no customer
            // side here, so any order in status 6 with a prev_status has to come from the data
            // file.
            case "MOrder/acceptOrder":
                return changeOrder(f.get("order_id"), "1", "2", "接单成功");
            case "MOrder/deliveryOrder":
                return changeOrder(f.get("order_id"), "2", "3", "配送成功");
            case "MOrder/agreeCancelOrder":
                return changeOrder(f.get("order_id"), "6", "7", "已同意取消");
            case "MOrder/refuseCancelOrder":
                return changeOrder(f.get("order_id"), "6", null, "已拒绝取消");
            case "Article/entering":
                return ok("获取成功", object("article"));
            case "Upgrade/upgrade":
                return ok("获取成功", object("upgrade"));
            default:
                return null;
        }
    }

    private Object[] sendVerify(String account, String type) {
        refuseIf(empty(account), "请输入手机号");
        boolean exists = find("merchants", "account", account) != null;
        if ("activate".equals(type)) {
            refuseIf(exists, "该账号已注册");
        } else if ("retrieve".equals(type)) {
            refuseIf(!exists, "账号不存在");
        } else {
            throw new Refusal("验证类型错误");
        }
        // The code is a random four-digit string kept in memory with no expiry until a matching
        // register or password reset uses it, and it is printed to standard output instead of
        // being delivered by SMS.
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(account + "/" + type, code);
        lastCodes.put(account, code);
        System.out.println("SMS to " + account + ": " + code);
        return ok("验证码已发送", "");
    }

    private void checkCode(String account, String type, String verify) {
        String code = codes.get(account + "/" + type);
        refuseIf(code == null || !code.equals(verify), "验证码错误");
        codes.remove(account + "/" + type);
    }

    private Object[] register(Map<String, String> f) {
        String account = f.get("account");
        refuseIf(empty(account) || empty(f.get("password")) || empty(f.get("shop_name")), "请填写完整信息");
        refuseIf(find("merchants", "account", account) != null, "该账号已注册");
        checkCode(account, "activate", f.get("verify"));
        JSONObject merchant = new JSONObject(true);
        String id = nextId("merchants", "merchant_id");
        merchant.put("merchant_id", id);
        merchant.put("account", account);
        merchant.put("password", f.get("password"));
        merchant.put("status", "6");
        merchant.put("shop_name", f.get("shop_name"));
        for (String name : new String[]{"head_pic", "shop_address", "mess_title", "mess_create_time", "config_title", "config_create_time"}) {
            merchant.put(name, "");
        }
        merchant.put("score", "0");
        merchant.put("order_mess", "0");
        merchant.put("activity_mess", "0");
        merchant.put("lng", text(f.get("lng")));
        merchant.put("lat", text(f.get("lat")));
        merchant.put("city_name", text(f.get("city_name")));
        merchant.put("is_need_delivery", "0");
        merchant.put("balance", "0.00");
        merchant.put("curve_balance", "0.00");
        list("merchants").add(merchant);
        return ok("注册成功", id);
    }

    private Object[] merchantLogin(String account, String password) {
        JSONObject merchant = find("merchants", "account", account);
        refuseIf(merchant == null, "账号不存在");
        refuseIf(!merchant.getString("password").equals(password), "密码错误");
        return ok("登录成功", withoutPassword(merchant));
    }

    private Object[] forgetPassword(String account, String newPassword, String verify) {
        JSONObject merchant = find("merchants", "account", account);
        refuseIf(merchant == null, "账号不存在");
        refuseIf(empty(newPassword), "请输入新密码");
        checkCode(account, "retrieve", verify);
        merchant.put("password", newPassword);
        return ok("密码修改成功", "");
    }

    private Object[] approve(Map<String, String> f, Map<String, Upload> files) {
        JSONObject merchant = merchant(f.get("mer_id"));
        refuseIf(empty(f.get("account")), "请填写银行卡号");
        refuseIf(find("types", "type_id", f.get("type_id")) == null, "请选择商户类型");
        JSONObject approve = new JSONObject(true);
        approve.put("account", f.get("account"));
        approve.put("type_id", f.get("type_id"));
        for (String name : APPROVE_FILES) {
            refuseIf(files.get(name) == null, "请上传完整的资质图片");
        }
        for (String name : APPROVE_FILES) {
            approve.put(name, store(files.get(name)));
        }
        merchant.put("approve", approve);
        // Submission leaves the merchant at status 3, and no endpoint here changes that status
        // afterwards, so there is no review step that approves or rejects it.
        merchant.put("status", "3");
        return ok("提交成功，请等待审核", "");
    }

    private Object[] modifyAddress(String merchantId, String address) {
        JSONObject merchant = merchant(merchantId);
        refuseIf(empty(address), "请输入门店地址");
        merchant.put("shop_address", address);
        return ok("修改成功", "");
    }

    private Object[] financialInformation(String merchantId) {
        JSONObject merchant = merchant(merchantId);
        JSONObject answer = new JSONObject(true);
        answer.put("balance", merchant.getString("balance"));
        answer.put("curve_balance", merchant.getString("curve_balance"));
        return ok("获取成功", answer);
    }

    private Object[] withdraw(String merchantId, String money, String alipayNumber) {
        JSONObject merchant = merchant(merchantId);
        BigDecimal amount = number(money, "请输入正确的金额").setScale(2, RoundingMode.HALF_UP);
        refuseIf(amount.signum() <= 0, "请输入正确的金额");
        refuseIf(empty(alipayNumber), "请输入支付宝账号");
        BigDecimal balance = new BigDecimal(merchant.getString("balance"));
        refuseIf(amount.compareTo(balance) > 0, "余额不足");
        // The withdrawal only lowers the stored balance and appends a payment row with symbol 1;
        // no transfer to the given Alipay account takes place.
        merchant.put("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONObject payment = new JSONObject(true);
        payment.put("merchant_id", merchant.getString("merchant_id"));
        payment.put("title", "提现");
        payment.put("content", "支付宝 " + alipayNumber);
        payment.put("money", amount.toPlainString());
        payment.put("symbol", "1");
        payment.put("create_time", String.valueOf(System.currentTimeMillis()));
        list("payments").add(payment);
        return ok("提现申请已提交", "");
    }

    private Object[] goodsTypeList(String merchantId) {
        merchant(merchantId);
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject type : select("goods_types", "merchant_id", merchantId)) {
            answer.add(pick(type, "g_t_id", "g_t_name"));
        }
        return ok("获取成功", answer);
    }

    private Object[] addGoodsType(String merchantId, String name) {
        merchant(merchantId);
        refuseIf(empty(name), "请输入分类名称");
        JSONObject type = new JSONObject(true);
        String id = nextId("goods_types", "g_t_id");
        type.put("g_t_id", id);
        type.put("merchant_id", merchantId);
        type.put("g_t_name", name.trim());
        list("goods_types").add(type);
        return ok("添加成功", id);
    }

    private Object[] modifyGoodsType(String merchantId, String typeId, String name) {
        JSONObject type = goodsType(merchantId, typeId);
        refuseIf(empty(name), "请输入分类名称");
        type.put("g_t_name", name.trim());
        return ok("修改成功", "");
    }

    private Object[] deleteGoodsType(String typeId) {
        JSONObject type = find("goods_types", "g_t_id", typeId);
        refuseIf(type == null, "分类不存在");
        list("goods_types").remove(type);
        list("goods").removeAll(select("goods", "g_t_id", typeId));
        return ok("删除成功", "");
    }

    private Object[] goodsList(String merchantId, String typeId) {
        goodsType(merchantId, typeId);
        return ok("获取成功", select("goods", "g_t_id", typeId));
    }

    private Object[] goodsFrame(String goodsId, String type) {
        JSONObject goods = find("goods", "g_id", goodsId);
        refuseIf(goods == null, "商品不存在");
        if ("1".equals(type)) {
            goods.put("status", "1");
            return ok("上架成功", "");
        }
        if ("2".equals(type)) {
            goods.put("status", "0");
            return ok("下架成功", "");
        }
        throw new Refusal("操作类型错误");
    }

    private Object[] saveGoods(Map<String, String> f, Map<String, Upload> files, boolean add) {
        String merchantId = f.get("merchant_id");
        JSONObject goods = add ? new JSONObject(true) : goods(merchantId, f.get("g_id"));
        goodsType(merchantId, f.get("g_t_id"));
        refuseIf(empty(f.get("goods_name")) || empty(f.get("unit")) || empty(f.get("goods_detail")), "请填写完整的商品信息");
        refuseIf(number(f.get("goods_price"), "请输入正确的价格").signum() <= 0, "请输入正确的价格");
        Upload picture = files.get("goods_picture");
        refuseIf(add && picture == null, "请上传商品图片");
        if (add) {
            goods.put("g_id", nextId("goods", "g_id"));
            goods.put("merchant_id", merchantId);
        }
        goods.put("g_t_id", f.get("g_t_id"));
        goods.put("goods_name", f.get("goods_name").trim());
        goods.put("goods_price", f.get("goods_price").trim());
        if (picture != null) {
            goods.put("goods_picture", store(picture));
        }
        goods.put("goods_detail", f.get("goods_detail").trim());
        goods.put("unit", f.get("unit").trim());
        if (add) {
            goods.put("status", "1");
            list("goods").add(goods);
            return ok("添加成功", goods.getString("g_id"));
        }
        return ok("修改成功", "");
    }

    private Object[] orderList(Map<String, String> f) {
        String merchantId = f.get("merchant_id");
        merchant(merchantId);
        String type = text(f.get("type"));
        long from = bound(f.get("create_time"));
        long to = bound(f.get("update_time"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : newestFirst(select("orders", "merchant_id", merchantId))) {
            String status = order.getString("status");
            boolean typeMatches = type.equals("0") || type.equals(status)
                    || type.equals("4") && (status.equals("4") || status.equals("5"));
            long created = Long.parseLong(order.getString("create_time"));
            if (typeMatches && (from == 0 || created >= from) && (to == 0 || created <= to)) {
                rows.add(pick(order, "order_id", "order_sn", "nickname", "head_pic", "order_price", "create_time", "status", "is_need_delivery"));
            }
        }
        return ok("获取成功", page(rows, f.get("p")));
    }

    private Object[] orderInfo(String orderId) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>(order(orderId)));
        answer.remove("merchant_id");
        answer.remove("prev_status");
        return ok("获取成功", answer);
    }

    /** Moves an order from status `from` to `to`; a null `to` restores the status before the cancel request. */
    private Object[] changeOrder(String orderId, String from, String to, String message) {
        JSONObject order = order(orderId);
        refuseIf(!from.equals(order.getString("status")), "订单状态已改变，请刷新");
        refuseIf("3".equals(to) && "1".equals(order.getString("is_need_delivery")), "该订单无需商家配送");
        if (to == null) {
            to = order.getString("prev_status");
            refuseIf(empty(to), "订单状态错误");
        }
        order.put("status", to);
        order.remove("prev_status");
        return ok(message, "");
    }

    // ---- state helpers ----

    private static void refuseIf(boolean refused, String message) {
        if (refused) {
            throw new Refusal(message);
        }
    }

    private static Object[] ok(String message, Object data) {
        return new Object[]{message, data};
    }

    private JSONArray list(String name) {
        JSONArray array = data.getJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            data.put(name, array);
        }
        return array;
    }

    private JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        return object == null ? new JSONObject() : object;
    }

    private List<JSONObject> select(String name, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (value != null && value.equals(item.getString(key))) {
                found.add(item);
            }
        }
        return found;
    }

    private JSONObject find(String name, String key, String value) {
        List<JSONObject> found = select(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject merchant(String merchantId) {
        JSONObject merchant = find("merchants", "merchant_id", merchantId);
        refuseIf(merchant == null, "商户不存在");
        return merchant;
    }

    private JSONObject goodsType(String merchantId, String typeId) {
        JSONObject type = find("goods_types", "g_t_id", typeId);
        refuseIf(type == null || !type.getString("merchant_id").equals(merchantId), "分类不存在");
        return type;
    }

    private JSONObject goods(String merchantId, String goodsId) {
        JSONObject goods = find("goods", "g_id", goodsId);
        refuseIf(goods == null || !goods.getString("merchant_id").equals(merchantId), "商品不存在");
        return goods;
    }

    private JSONObject order(String orderId) {
        JSONObject order = find("orders", "order_id", orderId);
        refuseIf(order == null, "订单不存在");
        return order;
    }

    private static JSONObject withoutPassword(JSONObject merchant) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>(merchant));
        answer.remove("password");
        return answer;
    }

    private static JSONObject pick(JSONObject item, String... keys) {
        JSONObject answer = new JSONObject(true);
        for (String key : keys) {
            answer.put(key, item.getString(key));
        }
        return answer;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> items) {
        items.sort((a, b) -> Long.compare(Long.parseLong(b.getString("create_time")), Long.parseLong(a.getString("create_time"))));
        return items;
    }

    private static List<JSONObject> page(List<JSONObject> items, String p) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(text(p).trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private static BigDecimal number(String value, String message) {
        try {
            return new BigDecimal(text(value).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(message);
        }
    }

    private static long bound(String value) {
        try {
            return empty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String nextId(String name, String key) {
        long max = counters.computeIfAbsent(name, unused -> {
            long largest = 0;
            for (int i = 0; i < list(name).size(); i++) {
                largest = Math.max(largest, bound(list(name).getJSONObject(i).getString(key)));
            }
            return largest;
        });
        counters.put(name, max + 1);
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file under a new name and returns the URL it is served at. */
    private String store(Upload upload) {
        // Uploads are kept in memory under a counter name with the lower-cased original extension
        // (for example a.JPG as the seventh upload becomes 7.jpg), served by this same server
        // under /uploads/ and lost when it stops.
        String filename = upload.filename;
        int dot = filename.lastIndexOf('.');
        String name = ++uploadCount + (dot < 0 ? "" : filename.substring(dot).toLowerCase());
        uploads.put(name, upload);
        return url() + "/uploads/" + name;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
