/*
 * Exposes view ID resources from this package's generated R class as public static int fields
 * named after each ID, so code can pass them to view lookups such as findViewById without naming
 * R. The class has no behavior. Each field is set from its R counterpart during class
 * initialization, which runs on the first access to any field, and every later read returns that
 * stored value. An Android view ID can appear in several layouts of a module, so a lookup must run
 * against a root view that actually contains the view.
 */
package com.ecommerce.modulelib;

/**
 * The class is abstract and has only static fields, so callers use the class name rather than an
 * instance. The fields are not final, which makes them runtime values rather than compile-time
 * constants. They cannot appear as switch case labels or annotation arguments, and an assignment
 * anywhere would change what every later reader sees.
 */
public abstract class ViewIdConstants {
    /**
     * A new entry needs an android:id of the same name in some layout of this module. Without one,
     * R.id has no such field and the line fails to compile. A duplicate field name here also fails
     * to compile.
     */
    public static int addressContainer = R.id.addressContainer;
    public static int android_coordinator_layout = R.id.android_coordinator_layout;
    public static int app_bar = R.id.app_bar;
    public static int btnApply = R.id.btnApply;
    public static int btnBuy = R.id.btnBuy;
    public static int btnCancel = R.id.btnCancel;
    public static int btnClose = R.id.btnClose;
    public static int btnConfirm = R.id.btnConfirm;
    public static int btnReset = R.id.btnReset;
    public static int btnReturn = R.id.btnReturn;
    public static int btnSavedAddress = R.id.btnSavedAddress;
    public static int btnSubmit = R.id.btnSubmit;
    public static int btn_add_to_cart = R.id.btn_add_to_cart;
    public static int btn_decrease_quantity = R.id.btn_decrease_quantity;
    public static int btn_increase_quantity = R.id.btn_increase_quantity;
    public static int btn_remove = R.id.btn_remove;
    public static int btn_retry = R.id.btn_retry;
    public static int btn_sort = R.id.btn_sort;
    public static int cart_content_layout = R.id.cart_content_layout;
    public static int cart_item_count = R.id.cart_item_count;
    public static int checkout_button = R.id.checkout_button;
    public static int chip_group_categories = R.id.chip_group_categories;
    public static int continue_shopping = R.id.continue_shopping;
    public static int custRadio = R.id.custRadio;
    public static int cust_address = R.id.cust_address;
    public static int cust_email = R.id.cust_email;
    public static int cust_mob_no = R.id.cust_mob_no;
    public static int cust_name = R.id.cust_name;
    public static int cvCashback = R.id.cvCashback;
    public static int cvTrendingBadge = R.id.cvTrendingBadge;
    public static int dialogSingleImage = R.id.dialogSingleImage;
    public static int dialogViewPager = R.id.dialogViewPager;
    public static int discount_badge = R.id.discount_badge;
    public static int discount_container = R.id.discount_container;
    public static int discount_text_container = R.id.discount_text_container;
    public static int ecomm_report_list = R.id.ecomm_report_list;
    public static int empty_cart_layout = R.id.empty_cart_layout;
    public static int etCoupon = R.id.etCoupon;
    public static int etOtherReason = R.id.etOtherReason;
    public static int etOtherReasonRT = R.id.etOtherReasonRT;
    public static int et_search = R.id.et_search;
    public static int features_card = R.id.features_card;
    public static int features_container = R.id.features_container;
    public static int frameWebView = R.id.frameWebView;
    public static int free_shipping_badge = R.id.free_shipping_badge;
    public static int horizontalScrollView = R.id.horizontalScrollView;
    public static int imageContainer = R.id.imageContainer;
    /**
     * image_container and imageContainer are two distinct IDs whose names differ only in style.
     * Passing the wrong one gives a lookup that finds no view in the layout at hand.
     */
    public static int image_container = R.id.image_container;
    public static int image_view = R.id.image_view;
    public static int ivArrow = R.id.ivArrow;
    public static int ivImage = R.id.ivImage;
    public static int ivLocation = R.id.ivLocation;
    public static int ivUploadedImage = R.id.ivUploadedImage;
    public static int ivVoice = R.id.ivVoice;
    public static int iv_product_image = R.id.iv_product_image;
    public static int iv_shipping_icon = R.id.iv_shipping_icon;
    public static int iv_suggested_product_image = R.id.iv_suggested_product_image;
    public static int llCartQty = R.id.llCartQty;
    public static int llCouponView = R.id.llCouponView;
    public static int llProgressScreen = R.id.llProgressScreen;
    public static int main_content = R.id.main_content;
    /**
     * orderDate and order_date are separate resources with separate values, not aliases, and so
     * are orderID and order_id below. The field used must match the id written in the layout being
     * inflated.
     */
    public static int orderDate = R.id.orderDate;
    public static int orderID = R.id.orderID;
    public static int order_date = R.id.order_date;
    public static int order_id = R.id.order_id;
    public static int pageIndicator = R.id.pageIndicator;
    public static int password = R.id.password;
    public static int payment_summary_layout = R.id.payment_summary_layout;
    public static int prodDiscount = R.id.prodDiscount;
    public static int prodStatus = R.id.prodStatus;
    public static int productMRP = R.id.productMRP;
    public static int productName = R.id.productName;
    public static int productQuantity = R.id.productQuantity;
    public static int product_charge = R.id.product_charge;
    public static int product_discount = R.id.product_discount;
    public static int product_img = R.id.product_img;
    /**
     * product_name is distinct from productName above, and tv_product_name and sel_prod_name
     * further down are distinct again. Each maps to its own R.id value.
     */
    public static int product_name = R.id.product_name;
    public static int product_price = R.id.product_price;
    public static int progress_bar = R.id.progress_bar;
    public static int quantity = R.id.quantity;
    public static int radioGroupReasons = R.id.radioGroupReasons;
    /**
     * The RT-suffixed IDs, radioGroupReasonsRT and the rb entries ending in RT, are separate from
     * their unsuffixed counterparts. A checked-ID comparison must therefore use the set that
     * belongs to the group being read. For example, a test against rbOther does not match when
     * rbOtherRT is the checked button, because the two fields hold different R.id values.
     */
    public static int radioGroupReasonsRT = R.id.radioGroupReasonsRT;
    public static int rbChangedMind = R.id.rbChangedMind;
    public static int rbChangedMindRT = R.id.rbChangedMindRT;
    /**
     * Unlike most of the reason buttons, rbDeliveryDelay has no RT-suffixed entry in this class.
     */
    public static int rbDeliveryDelay = R.id.rbDeliveryDelay;
    public static int rbFoundAlternative = R.id.rbFoundAlternative;
    public static int rbFoundAlternativeRT = R.id.rbFoundAlternativeRT;
    public static int rbOther = R.id.rbOther;
    public static int rbOtherRT = R.id.rbOtherRT;
    public static int rbPriceIssue = R.id.rbPriceIssue;
    public static int rbPriceIssueRT = R.id.rbPriceIssueRT;
    public static int rbWrongOrder = R.id.rbWrongOrder;
    public static int rbWrongOrderRT = R.id.rbWrongOrderRT;
    public static int report_layout = R.id.report_layout;
    public static int retailerRadio = R.id.retailerRadio;
    public static int rlViewPager = R.id.rlViewPager;
    public static int rvAddress = R.id.rvAddress;
    public static int rvProdList = R.id.rvProdList;
    public static int rv_cart = R.id.rv_cart;
    public static int rv_products = R.id.rv_products;
    public static int rv_suggested_products = R.id.rv_suggested_products;
    public static int sel_prod_name = R.id.sel_prod_name;
    public static int sel_prod_price = R.id.sel_prod_price;
    public static int shipCharge = R.id.shipCharge;
    public static int shipping_address = R.id.shipping_address;
    public static int suggested_products_section = R.id.suggested_products_section;
    public static int totalAmount = R.id.totalAmount;
    public static int tvAddress = R.id.tvAddress;
    public static int tvCashback = R.id.tvCashback;
    public static int tvCopyHome = R.id.tvCopyHome;
    public static int tvCouponDiscount = R.id.tvCouponDiscount;
    public static int tvCouponLabel = R.id.tvCouponLabel;
    public static int tvCouponMsg = R.id.tvCouponMsg;
    public static int tvCourierName = R.id.tvCourierName;
    public static int tvLastUpdated = R.id.tvLastUpdated;
    public static int tvStockAlert = R.id.tvStockAlert;
    public static int tvTrackingID = R.id.tvTrackingID;
    public static int tvTrackingLink = R.id.tvTrackingLink;
    public static int tvTrending = R.id.tvTrending;
    public static int tv_category = R.id.tv_category;
    public static int tv_dealer_price = R.id.tv_dealer_price;
    public static int tv_descriptions = R.id.tv_descriptions;
    public static int tv_discount = R.id.tv_discount;
    public static int tv_discount_badge = R.id.tv_discount_badge;
    public static int tv_discount_percentage = R.id.tv_discount_percentage;
    public static int tv_discount_saved = R.id.tv_discount_saved;
    public static int tv_empty_trn = R.id.tv_empty_trn;
    public static int tv_error = R.id.tv_error;
    public static int tv_gst = R.id.tv_gst;
    public static int tv_original_price = R.id.tv_original_price;
    public static int tv_product_description = R.id.tv_product_description;
    public static int tv_product_name = R.id.tv_product_name;
    public static int tv_product_price = R.id.tv_product_price;
    public static int tv_product_total = R.id.tv_product_total;
    public static int tv_quantity = R.id.tv_quantity;
    public static int tv_result_count = R.id.tv_result_count;
    public static int tv_save_lbl = R.id.tv_save_lbl;
    public static int tv_savings_amount = R.id.tv_savings_amount;
    public static int tv_shipping_charge = R.id.tv_shipping_charge;
    public static int tv_stock_status = R.id.tv_stock_status;
    public static int tv_suggested_discount = R.id.tv_suggested_discount;
    public static int tv_suggested_original_price = R.id.tv_suggested_original_price;
    public static int tv_suggested_price = R.id.tv_suggested_price;
    public static int tv_suggested_product_name = R.id.tv_suggested_product_name;
    public static int tv_total_amount = R.id.tv_total_amount;
    public static int txtImageCounter = R.id.txtImageCounter;
    public static int upload_layout = R.id.upload_layout;
    public static int videoView = R.id.videoView;
    public static int viewAnimation = R.id.viewAnimation;
    /**
     * viewPager, dialogViewPager and rlViewPager are three separate IDs, so the view a lookup
     * finds depends on which of them the caller passes.
     */
    public static int viewPager = R.id.viewPager;
    /**
     * Entries are sorted by ASCII code, with capitals before underscore before lowercase, as
     * btnSubmit before btn_add_to_cart shows. Keeping new entries in that order places
     * near-duplicate names side by side, where they are easier to tell apart.
     */
    public static int viewpagertab = R.id.viewpagertab;
    
}
