package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ecommerce.modulelib.CartActivity;
import com.ecommerce.modulelib.CheckoutBottomSheet;
import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.ProductListActivity;
import com.ecommerce.modulelib.ProductListFragment;
import com.ecommerce.modulelib.EcommAdapter.ProductViewHolder;
import com.example.commonutils.StringResourceIds;
import com.norvalia.PaymentSelectionBottomSheet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The e-commerce module (catalogue, cart, checkout, orders) and the gift cards, from the home tiles. */
@RunWith(AppTestRunner.class)
public class ShopTest {

  @Before
  public void emptyCart() {
    // The app keeps its cart in a static list, which outlives a test in the same process.
    ProductListActivity.cartItems.clear();
    backend.Backend.start();
    backend.Backend.reset();
  }

  /** Lets the tap guard (one click a second) pass the next click. */
  static void later() {
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
  }

  /** The e-commerce home opened from its tile, with its categories loaded. */
  static EcommHomePage shop(HomePage home) {
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.ecommerce).performClick();
    EcommHomePage shop = TestSupport.open(EcommHomePage.class, TestSupport.next(home));
    TestSupport.until(() -> shop.viewPager.getAdapter() != null);
    return shop;
  }

  /** The product rows of the category page shown, once its products arrived. */
  /** The cart opened with one Fast Charger in it: 549 + 18 % GST + 40 shipping. */
  static CartActivity cartWithACharger(EcommHomePage shop) {
    View row = products(shop).get(1);
    ((ProductViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).addToCartButton.performClick();
    TestSupport.until(() -> ProductListActivity.cartItems.size() == 1);
    ShadowChoreographer.setPaused(true);
    CartActivity cart = TestSupport.open(CartActivity.class, new Intent(shop, CartActivity.class));
    TestSupport.until(() -> cart.binding.tvTotalAmount.getText().toString().equals("\u20b9687.82"));
    return cart;
  }

  static List<View> products(EcommHomePage shop) {
    ProductListFragment page = (ProductListFragment) shop.fragmentMap.get(shop.viewPager.getCurrentItem());
    TestSupport.until(() -> page.adapter != null);
    return HomeTest.tiles(page.productRecycler);
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void browsesCategoriesAndTheirProducts() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    EcommHomePage shop = shop(home);
    assertEquals(3, shop.tabLayout.getTabCount());
    assertEquals("Mobile accessories", shop.tabLayout.getTabAt(0).getText().toString());
    assertEquals("Home appliances", shop.tabLayout.getTabAt(1).getText().toString());
    List<View> rows = products(shop);
    assertEquals(2, rows.size());
    assertEquals("Power Bank 10000mAh", text(rows.get(0), com.ecommerce.modulelib.ViewIdConstants.product_name));
    assertEquals("\u20b9999.00", text(rows.get(0), com.ecommerce.modulelib.ViewIdConstants.tv_dealer_price));
    assertEquals("33% OFF", text(rows.get(0), com.ecommerce.modulelib.ViewIdConstants.tv_discount_badge));

    shop.viewPager.setCurrentItem(1);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    rows = products(shop);
    assertEquals("Electric Kettle 1.5L", text(rows.get(0), com.ecommerce.modulelib.ViewIdConstants.product_name));
    assertEquals("Steam Iron", text(rows.get(1), com.ecommerce.modulelib.ViewIdConstants.product_name));
  }

  @Test
  public void rechargeStatusMenuAsksForTheLastRecharges() {
    EcommHomePage shop = shop(HomeTest.home("RT1001", "Retail123"));
    int before = HomeTest.requests("GetLastRecharge");
    shadowOf(shop).clickMenuItem(com.example.commonutils.ActionIds.action_recharge_status);
    TestSupport.until(() -> HomeTest.requests("GetLastRecharge") > before);
  }

  @Test
  public void addsToCartChecksOutAndPaysFromTheWallet() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    double before = m.balance;
    EcommHomePage shop = shop(home);
    View row = products(shop).get(0);
    ProductViewHolder holder = (ProductViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
    holder.addToCartButton.performClick();
    TestSupport.until(() -> ProductListActivity.cartItems.size() == 1);
    assertEquals(1, backend.Shop.of(backend.Backend.state()).cart(m).size());

    shop.cartLayout.performClick();
    // The cart's coupon label pulses for ever; with frames running the looper would never be idle.
    ShadowChoreographer.setPaused(true);
    CartActivity cart = TestSupport.open(CartActivity.class, TestSupport.next(shop));
    TestSupport.gpsFix(cart);
    // The screen's first fix, now through the stand-in location client.
    cart.startLocationUpdates();
    TestSupport.until(() -> cart.binding.tvTotalAmount.getText().toString().equals("\u20b91228.82"));
    assertEquals("1", cart.binding.cartItemCount.getText().toString());

    later();
    cart.binding.checkoutButton.performClick();
    TestSupport.until(() -> cart.getSupportFragmentManager().findFragmentByTag("CheckoutBottomSheet") != null);
    CheckoutBottomSheet sheet = (CheckoutBottomSheet) cart.getSupportFragmentManager().findFragmentByTag("CheckoutBottomSheet");
    ShadowLooper.idleMainLooper();
    sheet.customerName.setText("Mohan Lal");
    sheet.customerMobile.setText("9812345678");
    sheet.customerEmail.setText("mohan@mail.example");
    sheet.customerAddress.setText("4 Station Road, Jaipur");
    later();
    sheet.copyHomeText.performClick();
    assertEquals("4 Station Road, Jaipur", sheet.shippingAddress.getText());
    later();
    sheet.checkoutButton.performClick();
    cart.getSupportFragmentManager().executePendingTransactions();
    PaymentSelectionBottomSheet pay = (PaymentSelectionBottomSheet) cart.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet");
    assertNotNull(pay);
    pay.walletCard.performClick();
    pay.confirmButton.performClick();
    TestSupport.awaitDialog("placed successfully");

    assertEquals(before - 1228.82, m.balance, 0.001);
    List<backend.Shop.Order> orders = backend.Shop.of(backend.Backend.state()).orders;
    backend.Shop.Order order = orders.get(orders.size() - 1);
    assertEquals("Mohan Lal", order.customerName);
    assertEquals("4 Station Road, Jaipur", order.shippingAddress);
    assertTrue(backend.Shop.of(backend.Backend.state()).cart(m).isEmpty());
  }

  /** Every row of a list, laid out large enough (either way) for all rows to be bound. */
  static List<View> rows(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 20000, 20000);
    List<View> out = new java.util.ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(list.findViewHolderForAdapterPosition(i).itemView);
    return out;
  }

  /** The row at position of a list whose rows fill its width, once scrolled to. */
  static View rows(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** An order the member placed earlier, waiting as Pending. */
  static backend.Shop.Order placed(backend.State.Member m) {
    backend.Shop.Data shop = backend.Shop.of(backend.Backend.state());
    backend.Shop.Line line = new backend.Shop.Line();
    line.product = shop.product(201);
    line.qty = 2;
    backend.Shop.Order o = new backend.Shop.Order();
    o.orderId = "ORD" + (90000 + shop.orders.size());
    o.member = m;
    o.lines.add(line);
    o.summary = new backend.Shop.Summary();
    o.summary.shipping = 160;
    o.summary.total = 2281.44;
    o.shippingAddress = "12 Market Road";
    shop.orders.add(o);
    backend.Backend.state().debit(m, o.summary.total, "Order " + o.orderId);
    return o;
  }

  @Test
  public void orderStatusListsTheOrderAndCancelsItWithARefund() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    backend.Shop.Order order = placed(m);
    double before = m.balance;

    // The reports adapter opens the input screen for this title (no report list names it).
    com.ecommerce.modulelib.EcommReportInput input = TestSupport.open(com.ecommerce.modulelib.EcommReportInput.class,
        new Intent(home, com.ecommerce.modulelib.EcommReportInput.class));
    input.submitButton.performClick();
    TestSupport.awaitDialog("Please Enter Any One from OrderId or Order Date");
    input.orderIdField.setText(order.orderId);
    input.submitButton.performClick();
    com.ecommerce.modulelib.EcommReport report = TestSupport.open(com.ecommerce.modulelib.EcommReport.class, TestSupport.next(input));
    TestSupport.until(() -> report.reportAdapter != null && report.reportAdapter.getItemCount() == 1);
    View row = HomeTest.tiles(report.reportList).get(0);
    assertEquals("ORD. ID: " + order.orderId, text(row, com.ecommerce.modulelib.ViewIdConstants.orderID));
    assertEquals("Pending", text(row, com.ecommerce.modulelib.ViewIdConstants.prodStatus));
    assertTrue(text(row, com.ecommerce.modulelib.ViewIdConstants.productName).contains("Electric Kettle 1.5L"));

    row.findViewById(com.ecommerce.modulelib.ViewIdConstants.btnCancel).performClick();
    ShadowLooper.idleMainLooper();
    android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    android.widget.RadioGroup reasons = sheet.findViewById(com.ecommerce.modulelib.ViewIdConstants.radioGroupReasons);
    reasons.getChildAt(0).performClick();
    sheet.findViewById(com.ecommerce.modulelib.ViewIdConstants.btnConfirm).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(TestSupport.dialogText().contains("Reason : Ordered by mistake"));
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("cancelled");
    assertEquals("Refunded", order.status);
    assertEquals("Ordered by mistake", order.remark);
    assertEquals(before + 2281.44, m.balance, 0.001);
  }

  @Test
  public void couponIsCheckedBeforeItLowersTheTotal() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    EcommHomePage shop = shop(home);
    CartActivity cart = cartWithACharger(shop);
    cart.binding.etCoupon.setText("FREE100");
    later();
    cart.binding.btnApply.performClick();
    TestSupport.awaitDialog("Invalid coupon code");
    assertEquals("\u20b9687.82", cart.binding.tvTotalAmount.getText().toString());
    assertEquals(View.VISIBLE, cart.binding.btnApply.getVisibility());
    assertEquals(1, backend.Shop.of(backend.Backend.state()).cart(m).size());

    cart.binding.etCoupon.setText("SAVE50");
    later();
    cart.binding.btnApply.performClick();
    TestSupport.until(() -> cart.binding.tvTotalAmount.getText().toString().equals("\u20b9637.82"));
    assertEquals("Coupon SAVE50 applied \u2014 \u20b950.00 discount \ud83c\udf89", cart.binding.tvCouponMsg.getText().toString());
    assertEquals(View.VISIBLE, cart.binding.btnReset.getVisibility());
  }

  @Test
  public void plusOnACartRowRefreshesTheTotal() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    EcommHomePage shop = shop(home);
    CartActivity cart = cartWithACharger(shop);
    later();
    HomeTest.tiles(cart.binding.rvCart).get(0).findViewById(com.ecommerce.modulelib.ViewIdConstants.btn_increase_quantity).performClick();
    // Two Fast Chargers: 2 x 549 + 18 % GST + 2 x 40 shipping.
    TestSupport.until(() -> cart.binding.tvTotalAmount.getText().toString().equals("\u20b91375.64"));
    assertEquals(2, backend.Shop.of(backend.Backend.state()).cart(m).get(0).qty);
  }

  /** Offline, + on a product or a cart row sends nothing, so the cart keeps the quantity the server has. */
  @Test
  public void plusWhileOfflineLeavesTheCartAsItWas() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    EcommHomePage shop = shop(home);
    CartActivity cart = cartWithACharger(shop);
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) shop.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    for (android.net.NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(n).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
    later();
    View row = products(shop).get(1);
    ((ProductViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).increaseButton.performClick();
    later();
    HomeTest.tiles(cart.binding.rvCart).get(0).findViewById(com.ecommerce.modulelib.ViewIdConstants.btn_increase_quantity).performClick();
    assertEquals(1, ProductListActivity.cartItems.get(0).getQuantity());
  }

  /** A photo in the app's cache, as the gallery would hand it over. */
  static android.net.Uri photo(android.app.Activity a) throws java.io.IOException {
    java.io.File file = new java.io.File(a.getCacheDir(), "received.jpg");
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(android.graphics.Color.GRAY);
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
      bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    }
    return android.net.Uri.fromFile(file);
  }

  @Test
  public void returnOfADeliveredOrderSendsThePickedPicture() throws java.io.IOException {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.Shop.Order order = placed(backend.Backend.state().byLogin("RT1001"));
    order.status = "Delivered";
    com.ecommerce.modulelib.EcommReport report = TestSupport.open(com.ecommerce.modulelib.EcommReport.class,
        new Intent(home, com.ecommerce.modulelib.EcommReport.class).putExtra("orderID", order.orderId).putExtra("orderDate", ""));
    TestSupport.until(() -> report.reportAdapter != null && report.reportAdapter.getItemCount() == 1);
    HomeTest.tiles(report.reportList).get(0).findViewById(com.ecommerce.modulelib.ViewIdConstants.btnReturn).performClick();
    ShadowLooper.idleMainLooper();
    com.ecommerce.modulelib.utils.ReturnOrderDialog sheet = report.progressHelper;
    View confirm = sheet.findViewById(com.ecommerce.modulelib.ViewIdConstants.btnConfirm);
    confirm.performClick();
    assertEquals("Please select reason for the return product", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    ((android.widget.RadioGroup) sheet.findViewById(com.ecommerce.modulelib.ViewIdConstants.radioGroupReasonsRT)).getChildAt(0).performClick();
    confirm.performClick();
    assertEquals("Please upload received product image", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

    // The gallery and the cropper are played by the results they hand back.
    sheet.findViewById(com.ecommerce.modulelib.ViewIdConstants.ivImage).performClick();
    shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, picker.getAction());
    android.net.Uri photo = photo(report);
    shadowOf(report).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(photo));
    Intent crop = shadowOf(report).getNextStartedActivityForResult().intent;
    android.graphics.Rect whole = new android.graphics.Rect(0, 0, 600, 400);
    shadowOf(report).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
        new com.canhub.cropper.CropImage.ActivityResult(photo, photo, null, new float[] {0, 0, 600, 0, 600, 400, 0, 400}, whole, 0, whole, 1)));
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, sheet.uploadedImage.getVisibility());
    confirm.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(TestSupport.dialogText().contains("Electric Kettle 1.5L   \u00d7 2\nReason : "));
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Return request for order " + order.orderId + " registered");
    assertEquals("Under Queue", order.status);
    assertTrue(order.returnImage.length() > 1000);
  }

  /** The gift-card screen opened from its tile, once the brands arrived. */
  static com.dradazo.giftCard.AllVoucherActivity giftCards(HomePage home) {
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.gift_card).performClick();
    com.dradazo.giftCard.AllVoucherActivity cards = TestSupport.open(com.dradazo.giftCard.AllVoucherActivity.class, TestSupport.next(home));
    TestSupport.until(() -> cards.voucherAdapter != null);
    return cards;
  }

  @Test
  public void buysAGiftCardFromTheWallet() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    double before = m.balance;
    com.dradazo.giftCard.AllVoucherActivity cards = giftCards(home);
    assertEquals(java.util.Arrays.asList("All", "Shopping", "Food", "Travel"), cards.categoryAdapter.items);
    List<View> grid = rows(cards.voucherRecycler);
    assertEquals(4, grid.size());
    // The chips fill the strip's width each; the third one is scrolled to and tapped.
    cards.categoryRecycler.scrollToPosition(2);
    View food = rows(cards.categoryRecycler, 2);
    assertEquals("Food", ((TextView) food.findViewById(ViewIds.tvCategory)).getText().toString());
    food.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, rows(cards.voucherRecycler).size());
    assertEquals("Swiggy Money Voucher", text(rows(cards.voucherRecycler).get(0), ViewIds.tvVoucherName));
    cards.filterVouchers("All");
    grid = rows(cards.voucherRecycler);
    View flipkart = grid.get(1);
    assertEquals("Flipkart Gift Card", text(flipkart, ViewIds.tvVoucherName));
    assertEquals("Flat 3% Off", text(flipkart, ViewIds.tvDiscount));

    shadowOf(cards).clearNextStartedActivities();
    flipkart.performClick();
    com.dradazo.giftCard.VoucherDetailsActivity details = TestSupport.open(com.dradazo.giftCard.VoucherDetailsActivity.class,
        TestSupport.next(cards));
    TestSupport.until(() -> details.denominationLayout.getChildCount() == 6);
    details.denominationLayout.findViewWithTag("500").performClick();
    assertEquals("\u20b9485.0", details.payableAmountView.getText().toString());
    details.nameInput.setText("Mohan Lal");
    details.mobileInput.setText("9812345678");
    details.emailInput.setText("mohan@mail.example");
    details.purchaseButton.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(TestSupport.dialogText().contains("Payable Amount : \u20b9485.0"));
    TestSupport.clickInDialog("Yes");
    details.getSupportFragmentManager().executePendingTransactions();
    PaymentSelectionBottomSheet pay = (PaymentSelectionBottomSheet) details.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet");
    assertNotNull(pay);
    pay.walletCard.performClick();
    pay.confirmButton.performClick();
    TestSupport.awaitDialog("Flipkart Gift Card of Rs 500.00 purchased");

    assertEquals(before - 485, m.balance, 0.001);
    List<backend.Shop.Voucher> bought = backend.Shop.of(backend.Backend.state()).vouchers;
    backend.Shop.Voucher v = bought.get(bought.size() - 1);
    assertEquals("FLK", v.brand.code);
    assertEquals("9812345678", v.customerMobile);
    assertTrue(backend.Backend.state().lastSms("9812345678").contains(v.redeemCode));

    // A second card with too little left in the wallet is refused and nothing is debited.
    m.balance = 100;
    try {
      later();
      details.purchaseButton.performClick();
      ShadowLooper.idleMainLooper();
      TestSupport.clickInDialog("Yes");
      details.getSupportFragmentManager().executePendingTransactions();
      pay = (PaymentSelectionBottomSheet) details.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet");
      pay.walletCard.performClick();
      pay.confirmButton.performClick();
      TestSupport.awaitDialog("Insufficient balance");
      assertEquals(100, m.balance, 0.001);
      assertEquals(v, bought.get(bought.size() - 1));
    } finally {
      m.balance = before - 485;
    }
  }

  @Test
  public void giftCardReportListsThePurchasesOfTheDay() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    backend.Shop.Data shop = backend.Shop.of(backend.Backend.state());
    backend.Shop.Voucher v = new backend.Shop.Voucher();
    v.member = m;
    v.brand = shop.brand("SWG");
    v.trnId = backend.Backend.state().newTrnNo();
    v.txnId = "GC1234567890";
    v.cardNo = "4000123412341234";
    v.redeemCode = "RC55667788";
    v.customerName = "Sita Devi";
    v.customerMobile = "9811111111";
    v.customerEmail = "sita@mail.example";
    v.amount = 200;
    v.discount = 3;
    shop.vouchers.add(v);

    // The reports adapter opens this screen for its title (no report list names it).
    com.dradazo.giftCard.GiftCardReports reports = TestSupport.open(com.dradazo.giftCard.GiftCardReports.class,
        new Intent(home, com.dradazo.giftCard.GiftCardReports.class));
    int sent = HomeTest.requests("GPGC_TransactionReport");
    reports.mobileInput.setText("98111");
    reports.submitButton.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Invalid Mobile No.", reports.mobileInput.errorView.getText().toString());
    assertEquals(sent, HomeTest.requests("GPGC_TransactionReport"));
    later();
    reports.mobileInput.setText("9811111111");
    reports.submitButton.performClick();
    TestSupport.until(() -> reports.reportRecycler.getAdapter() != null && reports.reportRecycler.getAdapter().getItemCount() == 1);
    View row = HomeTest.tiles(reports.reportRecycler).get(0);
    assertEquals("Swiggy Money Voucher", text(row, ViewIds.tvBrandName));
    assertEquals("XXXX XXXX XXXX 1234", text(row, ViewIds.tvCardNo));
    assertEquals("RC55667788", text(row, ViewIds.tvRedeemCode));
  }

  @Test
  public void cartRowShowsTheCategoryAndTheDescriptionApart() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    CartActivity cart = cartWithACharger(shop(home));
    View row = HomeTest.tiles(cart.binding.rvCart).get(0);
    assertEquals("USB-C wall charger", text(row, com.ecommerce.modulelib.ViewIdConstants.tv_product_description));
    assertEquals("MOBILE ACCESSORIES", text(row, com.ecommerce.modulelib.ViewIdConstants.tv_category));
  }

  @Test
  public void giftCardDetailsLoadWhenTheReplyHoldsOneBrand() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    // With one brand left, the details reply holds a single GG, which reads as an object, not a list.
    backend.Shop.of(backend.Backend.state()).brands.removeIf(b -> !b.code.equals("FLK"));
    com.dradazo.giftCard.AllVoucherActivity cards = giftCards(home);
    shadowOf(cards).clearNextStartedActivities();
    rows(cards.voucherRecycler).get(0).performClick();
    com.dradazo.giftCard.VoucherDetailsActivity details = TestSupport.open(com.dradazo.giftCard.VoucherDetailsActivity.class,
        TestSupport.next(cards));
    TestSupport.until(() -> details.denominationLayout.getChildCount() == 6);
    assertEquals("Flipkart Gift Card", details.voucherNameView.getText().toString());
  }

  @Test
  public void rangedGiftCardWithNoAmountAsksForOne() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    com.dradazo.giftCard.AllVoucherActivity cards = giftCards(home);
    shadowOf(cards).clearNextStartedActivities();
    View amazon = rows(cards.voucherRecycler).get(0);
    assertEquals("Amazon Pay Gift Card", text(amazon, ViewIds.tvVoucherName));
    amazon.performClick();
    com.dradazo.giftCard.VoucherDetailsActivity details = TestSupport.open(com.dradazo.giftCard.VoucherDetailsActivity.class,
        TestSupport.next(cards));
    TestSupport.until(() -> details.strAmtRangeYesNo.equals("1"));
    details.purchaseButton.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Please select voucher amount", details.amountInput.errorView.getText().toString());
  }
}
