// Stand-in for the app's back-end: e-commerce (categories, products, cart, coupon, orders, cancel and return) and gift cards (brands, details, purchase, report).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import javax.imageio.ImageIO;

/**
 * The shop's catalogue, each member's cart, the orders a purchase creates and the gift cards bought,
 * kept per {@link State} (Backend.reset() drops them with the rest). A purchase is paid from the
 * member's wallet ({@link State#debit}), a cancelled order is refunded, and the reports list what
 * was bought.
 */
public final class Shop {

    /** GST the shop adds to the dealer price, in percent. */
    static final double GST = 18;

    public static final class Category {
        public int id;
        public String name;
    }

    public static final class Product {
        public int id, stock;
        public Category category;
        public String name, description, thumbnail;
        public double mrp, dealerPrice, shipping;
        public boolean trending;
        /** The product's image colour (ECOM_GetProductImage draws a small square of it). */
        public Color colour;
    }

    /** A coupon: a flat amount off a cart whose total reaches minimum. */
    public static final class Coupon {
        public String code;
        public double amount, minimum;
    }

    public static final class Line {
        public Product product;
        public int qty;
    }

    /** What a cart costs (PAYSUM). */
    public static final class Summary {
        public double mrp, discount, gst, shipping, coupon, total;
        public Coupon applied;
    }

    public static final class Order {
        public String orderId, status = "Pending", remark = "", returnImage = "";
        public Date date = new Date();
        public State.Member member;
        public final List<Line> lines = new ArrayList<>();
        public Summary summary;
        public String orderFor, customerName, customerMobile, customerEmail, address, shippingAddress;
    }

    /** A gift-card brand (GetGiftCard GG row). */
    public static final class Brand {
        public int id;
        public String code, name, category, discount, imageUrl, denominations, range, description;
        /** True: any amount within range; false: one of the denominations. */
        public boolean ranged;
    }

    /** A gift card bought (GPGCTransaction), listed by GPGC_TransactionReport. */
    public static final class Voucher {
        public String trnId, txnId, cardNo, redeemCode, status = "Success", customerName, customerMobile, customerEmail;
        public Date date = new Date();
        public State.Member member;
        public Brand brand;
        public double amount, discount, paid;
    }

    public static final class Data {
        public final List<Category> categories = new ArrayList<>();
        public final List<Product> products = new ArrayList<>();
        public final Map<String, Coupon> coupons = new LinkedHashMap<>();
        public final Map<State.Member, List<Line>> carts = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Brand> brands = new ArrayList<>();
        public final List<Voucher> vouchers = new ArrayList<>();
        int nextOrder = 70000;

        Data() {
            Category mobile = category(1, "MOBILE ACCESSORIES");
            Category home = category(2, "HOME APPLIANCES");
            Category office = category(3, "STATIONERY");
            product(101, mobile, "Power Bank 10000mAh", "Slim power bank with two USB ports", 1499, 999, 50, 20, true, Color.BLUE);
            product(102, mobile, "Fast Charger 20W", "USB-C wall charger", 799, 549, 40, 30, false, Color.DARK_GRAY);
            product(201, home, "Electric Kettle 1.5L", "Stainless steel kettle with auto cut-off", 1299, 899, 80, 10, true, Color.RED);
            product(202, home, "Steam Iron", "1200 W steam iron", 1599, 1099, 80, 5, false, Color.ORANGE);
            product(301, office, "Notebook Pack of 6", "Ruled notebooks, 200 pages each", 360, 300, 30, 100, false, Color.GREEN);
            Coupon c = new Coupon();
            c.code = "SAVE50";
            c.amount = 50;
            c.minimum = 500;
            coupons.put(c.code, c);
            brand(1, "AMZ", "Amazon Pay Gift Card", "Shopping", "2", "500,1000,2000", "100-10000", true);
            brand(2, "FLK", "Flipkart Gift Card", "Shopping", "3", "250,500,1000", "", false);
            brand(3, "SWG", "Swiggy Money Voucher", "Food", "1.5", "100,200,500", "", false);
            brand(4, "MMT", "MakeMyTrip Holiday Card", "Travel", "4", "1000,5000", "1000-25000", true);
        }

        private Category category(int id, String name) {
            Category c = new Category();
            c.id = id;
            c.name = name;
            categories.add(c);
            return c;
        }

        private void product(int id, Category c, String name, String description, double mrp, double dealerPrice, double shipping,
                             int stock, boolean trending, Color colour) {
            Product p = new Product();
            p.id = id;
            p.category = c;
            p.name = name;
            p.description = description;
            p.thumbnail = "P" + id + ".png";
            p.mrp = mrp;
            p.dealerPrice = dealerPrice;
            p.shipping = shipping;
            p.stock = stock;
            p.trending = trending;
            p.colour = colour;
            products.add(p);
        }

        private void brand(int id, String code, String name, String category, String discount, String denominations, String range,
                           boolean ranged) {
            Brand b = new Brand();
            b.id = id;
            b.code = code;
            b.name = name;
            b.category = category;
            b.discount = discount;
            b.imageUrl = "https://cdn.giftcards.example/brands/" + code.toLowerCase(Locale.ROOT) + ".png";
            b.denominations = denominations;
            b.range = range;
            b.ranged = ranged;
            b.description = name + ", redeemable online";
            brands.add(b);
        }

        public Product product(int id) {
            for (Product p : products) if (p.id == id) return p;
            return null;
        }

        public Brand brand(String code) {
            for (Brand b : brands) if (b.code.equalsIgnoreCase(code)) return b;
            return null;
        }

        public Order order(State.Member m, String orderId) {
            for (Order o : orders) if (o.member == m && o.orderId.equals(orderId)) return o;
            return null;
        }

        public List<Line> cart(State.Member m) {
            List<Line> cart = carts.get(m);
            if (cart == null) {
                cart = new ArrayList<>();
                carts.put(m, cart);
            }
            return cart;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Shop() {
    }

    static void register() {
        Backend.on("ECOM_GetCategoryList", "ECGCL", Shop::categories);
        Backend.on("ECOM_GetProductList", "ECGPL", Shop::products);
        Backend.on("ECOM_GetProductImage", "ECGPI", Shop::image);
        Backend.on("ECOMN_GetProductImage", "ECNGPI", Shop::gallery);
        Backend.on("ECOMN_AddtoCart", "ECNATC", Shop::addToCart);
        Backend.on("ECOM_GetAddress", "ECGA", Shop::addresses);
        Backend.on("ECOM_ProductBuy", "ECPBUY", Shop::buy);
        Backend.on("ECOM_OrderStatus", "ECOS", Shop::orders);
        Backend.on("ECOM_OrderCancel", "ECOC", Shop::cancel);
        Backend.on("ECOM_OrderReturnReq", "ECRQ", Shop::returnOrder);
        Backend.on("GetGiftCard", "GGC", Shop::brands);
        Backend.on("GetGCDetails", "GGCD", Shop::brandDetails);
        Backend.on("GPGCTransaction", "GCTRN", Shop::buyVoucher);
        Backend.on("GPGC_TransactionReport", "GCTR", Shop::voucherReport);
    }

    /** The shop's data in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    // ---------------------------------------------------------------- e-commerce

    /** STMSG [{CATID, CATNM}]. */
    static Object categories(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category c : of(s).categories) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CATID", c.id);
            row.put("CATNM", c.name);
            list.add(row);
        }
        return Backend.reply("0", list);
    }

    /**
     * CART=0: the products of CATID (0 = all), QTY being the stock. CART=1: the member's cart, QTY
     * being the quantity in it, with PAYSUM; a CCODE is checked and applied to PAYSUM.
     */
    static Object products(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        if ("1".equals(r.get("CART"))) {
            Coupon coupon = null;
            if (!r.get("CCODE").isEmpty()) {
                coupon = coupon(d, r.get("CCODE"), d.cart(m));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Line l : d.cart(m)) rows.add(row(l.product, l.qty));
            Map<String, Object> reply = Backend.reply("0", rows);
            reply.put("PAYSUM", paySum(summary(d.cart(m), coupon)));
            return reply;
        }
        int catId = parseInt(r.get("CATID"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product p : d.products) {
            if (catId == 0 || p.category.id == catId) rows.add(row(p, p.stock));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No products found in this category");
        return Backend.reply("0", rows);
    }

    /** PAYSUM: what the cart costs. */
    private static Map<String, Object> paySum(Summary sum) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("PTOT", State.money(sum.mrp));
        pay.put("DISCTOT", State.money(sum.discount));
        pay.put("GSTTOT", State.money(sum.gst));
        pay.put("STOT", State.money(sum.shipping));
        pay.put("FINTOT", State.money(sum.total));
        pay.put("ISCA", sum.applied != null ? 1 : 0);
        pay.put("CDISCAMT", State.money(sum.coupon));
        pay.put("ISCB", 0);
        pay.put("CBAMT", "0.00");
        return pay;
    }

    private static Map<String, Object> row(Product p, int qty) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("CATID", p.category.id);
        row.put("CATNM", p.category.name);
        row.put("PROID", p.id);
        row.put("PRONM", p.name);
        row.put("DLRPRC", State.money(p.dealerPrice));
        row.put("MRP", State.money(p.mrp));
        row.put("DISC", String.valueOf(Math.round((p.mrp - p.dealerPrice) * 100 / p.mrp)));
        row.put("ISTRND", p.trending ? 1 : 0);
        row.put("QTY", String.valueOf(qty));
        row.put("PDISC", State.money(p.mrp - p.dealerPrice));
        row.put("SHPCHG", State.money(p.shipping));
        row.put("TFN", p.thumbnail);
        row.put("IFN", p.thumbnail);
        row.put("DSC", p.description);
        return row;
    }

    /** A known coupon the cart reaches; otherwise STCODE 1. */
    private static Coupon coupon(Data d, String code, List<Line> cart) {
        Coupon c = d.coupons.get(code.toUpperCase(Locale.ROOT));
        if (c == null) throw new Backend.Fail("1", "Invalid coupon code");
        if (summary(cart, null).total < c.minimum) {
            throw new Backend.Fail("1", "Coupon " + c.code + " needs a cart of at least Rs " + State.money(c.minimum));
        }
        return c;
    }

    static Summary summary(List<Line> lines, Coupon coupon) {
        Summary s = new Summary();
        double dealer = 0;
        for (Line l : lines) {
            s.mrp += l.product.mrp * l.qty;
            dealer += l.product.dealerPrice * l.qty;
            s.shipping += l.product.shipping * l.qty;
        }
        s.discount = State.round(s.mrp - dealer);
        s.gst = State.round(dealer * GST / 100);
        s.total = State.round(dealer + s.gst + s.shipping);
        if (coupon != null) {
            s.applied = coupon;
            s.coupon = coupon.amount;
            s.total = State.round(s.total - coupon.amount);
        }
        return s;
    }

    /** STMSG {TFN, TI}: the product's picture, a PNG in Base64. */
    static Object image(Request r, State s) {
        s.auth(r);
        Product p = of(s).product(parseInt(r.get("PROID")));
        if (p == null) throw new Backend.Fail("1", "Product not found");
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, p.colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new Backend.Fail("1", "Image not available");
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("TFN", p.thumbnail);
        msg.put("TI", Base64.getEncoder().encodeToString(out.toByteArray()));
        return Backend.reply("0", msg);
    }

    /** STMSG [{PROIMG}]: the product's picture files (under Admin/eComImages/); VLINK its video, none here. */
    static Object gallery(Request r, State s) {
        s.auth(r);
        Product p = of(s).product(parseInt(r.get("PROID")));
        if (p == null) throw new Backend.Fail("1", "Product not found");
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PROIMG", p.thumbnail);
        rows.add(row);
        Map<String, Object> reply = Backend.reply("0", rows);
        reply.put("VLINK", "");
        return reply;
    }

    /** PROIDS and QTYS (comma lists, same order) become the member's whole cart; PAYSUM what it now costs. */
    static Object addToCart(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        List<Line> cart = lines(d, r.get("PROIDS"), r.get("QTYS"));
        d.cart(m).clear();
        d.cart(m).addAll(cart);
        Map<String, Object> reply = Backend.reply("0", "Cart updated successfully");
        reply.put("PAYSUM", paySum(summary(cart, null)));
        return reply;
    }

    private static List<Line> lines(Data d, String ids, String qtys) {
        List<Line> lines = new ArrayList<>();
        if (ids.isEmpty()) return lines;
        String[] id = ids.split(",");
        String[] qty = qtys.split(",");
        if (id.length != qty.length) throw new Backend.Fail("1", "Invalid cart");
        for (int i = 0; i < id.length; i++) {
            Product p = d.product(parseInt(id[i].trim()));
            int q = parseInt(qty[i].trim());
            if (p == null) throw new Backend.Fail("1", "Product not found");
            if (q <= 0) throw new Backend.Fail("1", "Invalid quantity for " + p.name);
            if (q > p.stock) throw new Backend.Fail("1", "Only " + p.stock + " " + p.name + " left in stock");
            Line l = new Line();
            l.product = p;
            l.qty = q;
            lines.add(l);
        }
        return lines;
    }

    /** STMSG [{ADRS}]: the member's address and the shipping addresses of its orders. */
    static Object addresses(Request r, State s) {
        State.Member m = s.auth(r);
        List<String> seen = new ArrayList<>();
        seen.add(m.address + ", " + m.city + " - " + m.pincode);
        for (Order o : of(s).orders) {
            if (o.member == m && !seen.contains(o.shippingAddress)) seen.add(o.shippingAddress);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String a : seen) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ADRS", a);
            rows.add(row);
        }
        return Backend.reply("0", rows);
    }

    /**
     * PROID / QTY (comma lists), customer and shipping details, CCODE: the order is paid from the
     * wallet, the stock taken, the cart emptied. The order waits as Pending.
     */
    static Object buy(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        List<Line> lines = lines(d, r.get("PROID"), r.get("QTY"));
        if (lines.isEmpty()) throw new Backend.Fail("1", "Product Not Found!, Please Add And Try Again");
        if (r.get("CNAME").isEmpty()) throw new Backend.Fail("1", "Please enter customer name");
        if (!r.get("CMOB").matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid customer mobile number");
        if (r.get("CSADD").isEmpty()) throw new Backend.Fail("1", "Please enter shipping address");
        Coupon coupon = r.get("CCODE").isEmpty() ? null : coupon(d, r.get("CCODE"), lines);
        Summary sum = summary(lines, coupon);
        Order o = new Order();
        synchronized (Shop.class) {
            o.orderId = "ORD" + (++d.nextOrder);
        }
        s.debit(m, sum.total, "Order " + o.orderId);
        o.member = m;
        o.lines.addAll(lines);
        o.summary = sum;
        o.orderFor = r.get("OFOR");
        o.customerName = r.get("CNAME");
        o.customerMobile = r.get("CMOB");
        o.customerEmail = r.get("CEMAIL");
        o.address = r.get("CADD");
        o.shippingAddress = r.get("CSADD");
        for (Line l : lines) l.product.stock -= l.qty;
        d.orders.add(o);
        d.cart(m).clear();
        Map<String, Object> reply = Backend.reply("0", "Order " + o.orderId + " placed successfully. Rs " + State.money(sum.total)
                + " debited from your wallet");
        reply.put("BALANCE", State.money(m.balance));
        reply.put("DISCOUNT", State.money(m.discount));
        return reply;
    }

    /** ORDID, or else ORDDATE (d/M/yyyy): STMSG [order]. */
    static Object orders(Request r, State s) {
        State.Member m = s.auth(r);
        String orderId = r.get("ORDID");
        Date day = orderId.isEmpty() ? date(r.get("ORDDATE")) : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : of(s).orders) {
            if (o.member != m) continue;
            if (!orderId.isEmpty() ? !o.orderId.equalsIgnoreCase(orderId) : !sameDay(o.date, day)) continue;
            StringBuilder names = new StringBuilder();
            StringBuilder qtys = new StringBuilder();
            double mrp = 0, dealer = 0;
            for (Line l : o.lines) {
                if (names.length() > 0) {
                    names.append(",");
                    qtys.append(",");
                }
                names.append(l.product.name);
                qtys.append(l.qty);
                mrp += l.product.mrp * l.qty;
                dealer += l.product.dealerPrice * l.qty;
            }
            double disc = mrp - dealer;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ORDID", o.orderId);
            row.put("ORDDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(o.date));
            row.put("PRONM", names.toString());
            row.put("QTY", qtys.toString());
            row.put("MRP", State.money(mrp));
            row.put("DLRPRC", State.money(dealer));
            row.put("PDISC", State.money(disc));
            row.put("SHPCHG", State.money(o.summary.shipping));
            row.put("TOTAMT", State.money(o.summary.total));
            row.put("STATUS", o.status);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No orders found");
        return Backend.reply("0", rows);
    }

    /** OID, REM: a Pending or In Process order is cancelled and its amount refunded. */
    static Object cancel(Request r, State s) {
        State.Member m = s.auth(r);
        Order o = of(s).order(m, r.get("OID"));
        if (o == null) throw new Backend.Fail("1", "Order not found");
        if (!o.status.equalsIgnoreCase("Pending") && !o.status.equalsIgnoreCase("In Process")) {
            throw new Backend.Fail("1", "Order " + o.orderId + " is " + o.status + " and can not be cancelled");
        }
        if (r.get("REM").isEmpty()) throw new Backend.Fail("1", "Please give a reason");
        o.status = "Refunded";
        o.remark = r.get("REM");
        for (Line l : o.lines) l.product.stock += l.qty;
        s.credit(m, o.summary.total, "Refund of order " + o.orderId);
        return Backend.reply("0", "Order " + o.orderId + " cancelled. Rs " + State.money(o.summary.total) + " refunded to your wallet");
    }

    /** OID, REM, RTI (image): a delivered order is put up for return. */
    static Object returnOrder(Request r, State s) {
        State.Member m = s.auth(r);
        Order o = of(s).order(m, r.get("OID"));
        if (o == null) throw new Backend.Fail("1", "Order not found");
        if (!o.status.equalsIgnoreCase("Success") && !o.status.equalsIgnoreCase("Delivered")) {
            throw new Backend.Fail("1", "Order " + o.orderId + " is " + o.status + " and can not be returned");
        }
        if (r.get("REM").isEmpty()) throw new Backend.Fail("1", "Please give a reason");
        if (r.get("RTI").isEmpty()) throw new Backend.Fail("1", "Please upload received product image");
        o.status = "Under Queue";
        o.remark = r.get("REM");
        o.returnImage = r.get("RTI");
        return Backend.reply("0", "Return request for order " + o.orderId + " registered");
    }

    // ---------------------------------------------------------------- gift cards

    /** The brands as the gift-card service lists them: Document / byBrand / SearchGiftCard / GG. */
    static Object brands(Request r, State s) {
        s.auth(r);
        return document(of(s).brands);
    }

    /** OPCODE: the brand's card first (the app reads the first GG), then the rest of the list. */
    static Object brandDetails(Request r, State s) {
        s.auth(r);
        Data d = of(s);
        Brand b = d.brand(r.get("OPCODE"));
        if (b == null) {
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Document><ResponseFor><RES>Gift</RES></ResponseFor>"
                    + "<Status><STCD>1</STCD><DESC>Gift card not found</DESC></Status></Document>";
        }
        List<Brand> list = new ArrayList<>();
        list.add(b);
        for (Brand o : d.brands) if (o != b) list.add(o);
        return document(list);
    }

    private static String document(List<Brand> brands) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Document><ResponseFor><RES>Gift</RES></ResponseFor>"
                + "<Status><STCD>0</STCD><DESC>Success</DESC></Status><byBrand><SearchGiftCard>");
        for (Brand b : brands) {
            x.append("<GG><GCID>").append(b.id).append("</GCID><OPCODE>").append(xml(b.code)).append("</OPCODE><COSAP>")
                    .append(xml(b.name)).append("</COSAP><CATN>").append(xml(b.category)).append("</CATN><GWP>").append(b.discount)
                    .append("</GWP><IC>").append(xml(b.imageUrl)).append("</IC><GCGA>").append(b.denominations).append("</GCGA><GCRA>")
                    .append(b.range).append("</GCRA><ISRG>").append(b.ranged ? "1" : "0").append("</ISRG><GCDSC>")
                    .append(xml(b.description)).append("</GCDSC></GG>");
        }
        return x.append("</SearchGiftCard></byBrand></Document>").toString();
    }

    /**
     * OPCODE, CNAME, CMNO, CEMAIL, GCAMT: the amount less the brand's discount is paid from the
     * wallet and the card issued.
     */
    static Object buyVoucher(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        Brand b = d.brand(r.get("OPCODE"));
        if (b == null) throw new Backend.Fail("1", "Gift card not found");
        double amount = parseAmount(r.get("GCAMT"));
        if (b.ranged) {
            String[] range = b.range.split("-");
            if (amount < Double.parseDouble(range[0]) || amount > Double.parseDouble(range[1])) {
                throw new Backend.Fail("1", "Amount should be between Rs " + range[0] + " and Rs " + range[1]);
            }
        } else {
            boolean listed = false;
            for (String v : b.denominations.split(",")) listed |= Double.parseDouble(v) == amount;
            if (!listed) throw new Backend.Fail("1", "Please select one of Rs " + b.denominations);
        }
        if (r.get("CNAME").isEmpty()) throw new Backend.Fail("1", "Please provide buyer's name");
        if (!r.get("CMNO").matches("\\d{10}")) throw new Backend.Fail("1", "Please provide a valid buyer's mobile no.");
        Voucher v = new Voucher();
        v.discount = State.round(amount * Double.parseDouble(b.discount) / 100);
        v.paid = State.round(amount - v.discount);
        v.trnId = s.newTrnNo();
        s.debit(m, v.paid, "Gift card " + b.name + " " + v.trnId);
        v.member = m;
        v.brand = b;
        v.amount = amount;
        v.customerName = r.get("CNAME");
        v.customerMobile = r.get("CMNO");
        v.customerEmail = r.get("CEMAIL");
        v.txnId = "GC" + s.digits(10);
        v.cardNo = s.digits(16);
        v.redeemCode = "RC" + s.digits(8);
        d.vouchers.add(v);
        s.sms(v.customerMobile, b.name + " of Rs " + State.money(amount) + ": card " + v.cardNo + ", code " + v.redeemCode);
        Map<String, Object> reply = Backend.reply("0", b.name + " of Rs " + State.money(amount) + " purchased. Rs " + State.money(v.paid)
                + " debited, card details sent to " + v.customerMobile);
        reply.put("BALANCE", State.money(m.balance));
        return reply;
    }

    /** FDT, TDT (d/M/yyyy), STATUS (""=all, 1 success, 2 pending, 3 failure, 4 refund), CUMOBNO. */
    static Object voucherReport(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = date(r.get("FDT"));
        Date to = date(r.get("TDT"));
        String[] statuses = {"", "Success", "Pending", "Failure", "Refund"};
        String status = r.get("STATUS").isEmpty() ? "" : statuses[parseInt(r.get("STATUS")) % statuses.length];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Voucher v : of(s).vouchers) {
            if (v.member != m) continue;
            if (beforeDay(v.date, from) || beforeDay(to, v.date)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(v.status)) continue;
            if (!r.get("CUMOBNO").isEmpty() && !r.get("CUMOBNO").equals(v.customerMobile)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(v.date));
            row.put("TRNID", v.trnId);
            row.put("BNAME", v.brand.name);
            row.put("EMAIL", v.customerEmail);
            row.put("CUSTOMERMOBILE", v.customerMobile);
            row.put("CUSTONAME", v.customerName);
            row.put("AMOUNT", State.money(v.amount));
            row.put("RCODE", v.redeemCode);
            row.put("CNO", v.cardNo);
            row.put("TXNID", v.txnId);
            row.put("STATUS", v.status);
            row.put("RTDP", State.money(v.discount));
            row.put("RTTDS", "0.00");
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    // ---------------------------------------------------------------- helpers

    private static String xml(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (ParseException e) {
            throw new Backend.Fail("1", "Please select a valid date");
        }
    }

    private static boolean sameDay(Date a, Date b) {
        return !beforeDay(a, b) && !beforeDay(b, a);
    }

    /** True when a falls on an earlier day than b. */
    private static boolean beforeDay(Date a, Date b) {
        return day(a) < day(b);
    }

    private static long day(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    private static double parseAmount(String v) {
        try {
            double a = Double.parseDouble(v);
            if (a > 0) return a;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Fail("1", "Please enter a valid amount");
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
