/*
 * Builds the home screen. onCreateView inflates the layout, binds every view to a public field,
 * and then fills the icon grids through one of two branches, chosen by comparing c.R with c.S. The
 * first branch shows fixed lists of listview_data icons and hides the search box. The second
 * branch takes its menus from the lists in c, rebuilding them through MenuConfig when any of them
 * is null. It hides each section whose list is empty and merges all of its items into a searchable
 * grid. Both branches then build the fund-request list, show amounts from SessionGlobals, observe
 * two LiveData sources and start a banner pager that a self-reposting runnable advances every two
 * seconds until onDestroyView removes it.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.NamedValue;
import com.norvalia.MenuConfig;
import com.norvalia.MultiTextWatcher;
import com.ecommerce.modulelib.LiveDataObserver;
import com.ecommerce.modulelib.SpanLayoutManager;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.FieldHelpers;
import com.norvalia.SessionGlobals;
import com.google.mlkit.vision.common.internal.c;
import com.dradazo.BaseActivity;
import com.dradazo.Beans.listview_data;
import com.dradazo.HomePage;
import com.dradazo.LayoutIds;
import com.dradazo.ViewIds;
import com.dradazo.adapter.AdapterComplaint;
import com.dradazo.adapter.AdapterHomeIcon;
import com.dradazo.adapter.AdapterHomeTopIcon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Views and lists are public fields filled in onCreateView. The listener and observer objects
 * built below receive the whole fragment through `this`.
 */
public class HomeFragment extends Fragment {

    public RecyclerView rv_last_ten_trn, aepsRecyclerView, home_recycler, home_recycler_top, travel_recycler_view;
    public RecyclerView home_recycler_one;
    public RecyclerView rv_fund_request;
    public RecyclerView searchRecycler;
    public TextView tv_emptyview;
    /**
     * Final list refilled from c.f_2 in the second branch. It is the data behind the grid in
     * cv_money_trans and one of the five parts of the search list.
     */
    public final ArrayList alhome = new ArrayList<>();
    public TextView recharge, utility, mt, footerText, memtxt, topuptxt;
    public EditText et_search;
    public LinearLayout scrollLayout;
    public AdapterHomeTopIcon searchAdapter;
    /**
     * Static, so all instances share one list. The second branch replaces it with a fresh list on
     * each onCreateView, holding NamedValue items with count and name set.
     */
    public static ArrayList aepsdata_list = new ArrayList<NamedValue>();

    public RelativeLayout rltxt_travel;
    public TextView tv_refresh, tvGreeting, tvOutstanding, tvCommission;
    public LinearLayout ll_refresh,ll_redeem,ll_top_req;
    public CardView cv_travel, cv_fund, cv_recharge, cv_utility, cv_money_trans, cv_aeps;

    /**
     * Entries for the fund-request grid. Because the field outlives the view, it is cleared before
     * each refill.
     */
    public final ArrayList<listview_data> myList = new ArrayList<listview_data>();

    public ArrayList<listview_data> topupData;
    public ArrayList<listview_data> aepsData;

    public ArrayList<listview_data> homeIconDataOne;

    public ImageView ivDiscount;

    public ViewPager2 viewPager;
    public ReportListAdapter myPagerAdapter;

    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * it. The first post, every repost and the removal in onDestroyView must all go through this
     * same instance.
     */
    public final Handler handler = new Handler();
    /**
     * Index last requested from the pager. The runnable increments it and wraps it back to the
     * first page.
     */
    public int currentPage = 0;

    /**
     * Merged source for the search grid. onCreateView replaces it with an empty list before the
     * second branch appends to it.
     */
    public ArrayList allItems = new ArrayList<>();



    /**
     * Advances the banner pager one page, wrapping to page 0, then reposts itself 2000 ms later,
     * so once started it runs until onDestroyView removes it. With six images and currentPage at
     * 5, the increment gives 6, which is not below the count of 6, so currentPage becomes 0.
     */
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            currentPage++;
            if (currentPage >= myPagerAdapter.getItemCount()) {
                currentPage = 0;
            }

            // After the last image the index goes back to the first one.
            viewPager.setCurrentItem(currentPage, true);

            // This repost is what keeps the loop alive. Without removeCallbacks in onDestroyView,
            // it would keep calling setCurrentItem on the pager of a view that is gone.
            handler.postDelayed(this, 2000);

        }
    };


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public HomeFragment() {

    }


    /**
     * Linear search using equals over the array wrapped as a list. A null array makes
     * Arrays.asList throw NullPointerException, so SessionGlobals.services must be set before
     * onCreateView. For {"220","424"} and "424" the result is true. For "42" it is false, because
     * only whole strings match.
     */
    public static boolean containsValue(final String[] array, final String value) {
        return Arrays.asList(array).contains(value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View rootview = inflater.inflate(LayoutIds.fragment_home, container, false);
        listview_data listdata;

        // All lookups come first, because both branches below use views from this whole set; for
        // example, each branch sets the visibility of mt and rltxt_travel.
        rv_last_ten_trn = rootview.findViewById(ViewIds.rv_last_trn );
        tv_emptyview = rootview.findViewById(ViewIds.tv_empty_trn);
        ivDiscount = rootview.findViewById(ViewIds.ivDiscount);
        tvGreeting = rootview.findViewById(ViewIds.tvGreeting);
        tv_refresh = rootview.findViewById(ViewIds.tv_refresh);
        tvOutstanding = rootview.findViewById(ViewIds.tvOutstanding);
        tvCommission = rootview.findViewById(ViewIds.tvCommission);
        ll_refresh = rootview.findViewById(ViewIds.llRefresh);
        home_recycler_top = rootview.findViewById(ViewIds.home_recycler_view_top);
        home_recycler_one = rootview.findViewById(ViewIds.home_recycler_view_one);
        home_recycler = rootview.findViewById(ViewIds.home_recycler_view);
        mt       = rootview.findViewById(ViewIds.text_mt);
        recharge = rootview.findViewById(ViewIds.text_recharge);
        utility  = rootview.findViewById(ViewIds.text_utility);
        et_search = rootview.findViewById(ViewIds.et_search);
        scrollLayout = rootview.findViewById(ViewIds.llScroll);
        memtxt = rootview.findViewById(ViewIds.txtmember);
        topuptxt = rootview.findViewById(ViewIds.texttopup);
        travel_recycler_view = rootview.findViewById(ViewIds.travel_recycler_view);
        rv_fund_request = rootview.findViewById(ViewIds.rv_fund_req);
        searchRecycler = rootview.findViewById(ViewIds.rv_search);
        cv_travel = rootview.findViewById(ViewIds.cv_travels);
        aepsRecyclerView = rootview.findViewById(ViewIds.rvAeps);
        cv_aeps = rootview.findViewById(ViewIds.cvAeps);
        cv_recharge = rootview.findViewById(ViewIds.cv_recharge);
        cv_fund = rootview.findViewById(ViewIds.cv_fund);
        cv_utility = rootview.findViewById(ViewIds.cv_utility);
        cv_money_trans = rootview.findViewById(ViewIds.cv_money_trans);
        rltxt_travel = rootview.findViewById(ViewIds.rltxt_travel);
        viewPager = rootview.findViewById(ViewIds.viewPager);

        footerText = rootview.findViewById(ViewIds.home_foter);
        ll_redeem = rootview.findViewById(ViewIds.ll_redeem);
        ll_top_req = rootview.findViewById(ViewIds.ll_top_req);


        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        BaseActivity.refreshLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));

        ivDiscount.setOnClickListener(new ClickDispatcher(this, 5));

        ll_redeem.setOnClickListener(new TopupClickListener(this, 0));

        ll_top_req.setOnClickListener(new TopupClickListener(this, 1));

        ll_refresh.setOnClickListener(new TopupClickListener(this, 2));

        // Reset so that a recreated view starts with an empty search list, which the second branch
        // then fills by appending five lists.
        allItems = new ArrayList<>();

        // Both branches fill the same recycler fields with different data. This one uses fixed
        // listview_data entries with AdapterHomeIcon; the other uses lists from c with
        // AdapterHomeTopIcon.
        if (c.R < c.S) {
            cv_travel.setVisibility(View.GONE);
            rltxt_travel.setVisibility(View.GONE);
            utility.setVisibility(View.GONE);
            recharge.setVisibility(View.GONE);
            mt.setVisibility(View.VISIBLE);
            topuptxt.setVisibility(View.VISIBLE);
            memtxt.setVisibility(View.VISIBLE);


            // Three fixed entries for home_recycler_top, each pairing a CommonIds value with a
            // resource string.
            topupData = new ArrayList<>();

            listdata = new listview_data(CommonIds.registration, getResources().getString(StringResourceIds.txt_Registration));
            topupData.add(listdata);

            listdata = new listview_data(CommonIds.member_list, getResources().getString(StringResourceIds.lbl_memberlst));
            topupData.add(listdata);

            listdata = new listview_data(CommonIds.ic_outstanding, getResources().getString(StringResourceIds.moutstanding));
            topupData.add(listdata);

            AdapterHomeIcon   adapter_home_top = new AdapterHomeIcon(requireActivity(), topupData);
            home_recycler_top.setLayoutManager(new SpanLayoutManager(3, 13));
            FieldHelpers.useDefaultAnimator(home_recycler_top);
            home_recycler_top.setAdapter(adapter_home_top);


            // Six fixed entries for home_recycler_one, listed in the order they are displayed.
            homeIconDataOne = new ArrayList<>();

            listdata = new listview_data(CommonIds.topup_transfer, getResources().getString(StringResourceIds.txt_topup));
            homeIconDataOne.add(listdata);

            listdata = new listview_data(CommonIds.memberdebit, getResources().getString(StringResourceIds.txt_mdebit));
            homeIconDataOne.add(listdata);

            listdata = new listview_data(CommonIds.topup_status, getResources().getString(StringResourceIds.trnstatus));
            homeIconDataOne.add(listdata);

            listdata = new listview_data(CommonIds.voucher, getResources().getString(StringResourceIds.txt_voucher));
            homeIconDataOne.add(listdata);

            listdata = new listview_data(CommonIds.voucher_summary, getResources().getString(StringResourceIds.txt_vouchersummary));
            homeIconDataOne.add(listdata);

            listdata = new listview_data(CommonIds.topup_receive_list, getResources().getString(StringResourceIds.topuprequestlist));
            homeIconDataOne.add(listdata);

            AdapterHomeIcon adapter_home_one = new AdapterHomeIcon(requireActivity(), homeIconDataOne);
            home_recycler_one.setLayoutManager(new SpanLayoutManager(3, 14));
            FieldHelpers.useDefaultAnimator(home_recycler_one);
            home_recycler_one.setAdapter(adapter_home_one);




            // Rebuilt here, so it holds 2 entries when any balance code matches and 1 otherwise,
            // with settlement always last.
            aepsData = new ArrayList<>();
            // Add Balance appears only when SessionGlobals.services holds at least one of these six codes. Any single
            // match is enough.
            if(containsValue(SessionGlobals.services,"220") || containsValue(SessionGlobals.services,"320") ||
                    containsValue(SessionGlobals.services,"223") || containsValue(SessionGlobals.services,"323") ||
                    containsValue(SessionGlobals.services,"226") || containsValue(SessionGlobals.services,"326")

            ) {
                listdata = new listview_data(CommonIds.addmoney, getResources().getString(StringResourceIds.cmn_add_balance));
                aepsData.add(listdata);
            }

            listdata = new listview_data(CommonIds.aeps_settlement, getResources().getString(StringResourceIds.aeps_settelment));
            aepsData.add(listdata);

            AdapterHomeIcon adapter_home = new AdapterHomeIcon(requireActivity(), aepsData);
            home_recycler.setLayoutManager(new SpanLayoutManager(3, 15));
            FieldHelpers.useDefaultAnimator(home_recycler);
            home_recycler.setAdapter(adapter_home);

            // No search list is built in this branch, so allItems stays empty and searchAdapter is
            // not set here.
            et_search.setVisibility(View.GONE);
       } else {

            // Shows the search box and the travel and utility headings, and hides the member and
            // top-up headings. Each card below is then shown or hidden by whether its list has
            // items.
            et_search.setVisibility(View.VISIBLE);
           rltxt_travel.setVisibility(View.VISIBLE);
           utility.setVisibility(View.VISIBLE);
           recharge.setVisibility(View.VISIBLE);
           memtxt.setVisibility(View.GONE);
           topuptxt.setVisibility(View.GONE);
           mt.setVisibility(View.VISIBLE);

           // Build the menu lists if they have not been loaded yet
           if(c.e_2 == null || c.F == null || c.f_2 == null) {
               // The two calls run in this order. Afterwards c.e_2, c.F and c.G are read without
               // null checks, so they must be set by this point.
               MenuConfig.buildMenuData();
               MenuConfig.loadMenus();
           }

            // When c.f_2 is still null, alhome keeps whatever it already held.
            if(c.f_2 != null)
            {
                // alhome is cleared first, so each call of onCreateView copies c.f_2 once.
                alhome.clear();
                alhome.addAll(c.f_2);
            }

            // A card is shown only when its list has entries. An empty list hides the card and
            // leaves that recycler without a new adapter.
            if(!c.e_2.isEmpty()) {
                cv_recharge.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapter = new AdapterHomeTopIcon(requireActivity(), c.e_2);
                home_recycler_top.setLayoutManager(new SpanLayoutManager(3, 16));
                FieldHelpers.useDefaultAnimator(home_recycler_top);
                home_recycler_top.setAdapter(adapter);
            }
            else{
                cv_recharge.setVisibility(View.GONE);
            }

            if(!c.F.isEmpty()) {
                cv_utility.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapter = new AdapterHomeTopIcon(requireActivity(), c.F);
                home_recycler_one.setLayoutManager(new SpanLayoutManager(3, 17));
                FieldHelpers.useDefaultAnimator(home_recycler_one);
                home_recycler_one.setAdapter(adapter);
            }
            else{
                cv_utility.setVisibility(View.GONE);
            }

            if(!c.G.isEmpty()) {
                cv_travel.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapter = new AdapterHomeTopIcon(requireActivity(), c.G);
                travel_recycler_view.setLayoutManager(new SpanLayoutManager(3, 10));
                FieldHelpers.useDefaultAnimator(travel_recycler_view);
                travel_recycler_view.setAdapter(adapter);
            }
            else{
                cv_travel.setVisibility(View.GONE);
            }

            if(!alhome.isEmpty()) {
                cv_money_trans.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon homeMenuTransactionAdapter = new AdapterHomeTopIcon(requireActivity(), alhome);
                // The grid under cv_money_trans is the only one here that gets a dialog-menu
                // listener.
                homeMenuTransactionAdapter.setOnDialogMenuCLickListener(new EmptyDialogMenuListener());
                home_recycler.setLayoutManager(new SpanLayoutManager(3, 11));
                FieldHelpers.useDefaultAnimator(home_recycler);
                home_recycler.setAdapter(homeMenuTransactionAdapter);
            }
            else{
                cv_money_trans.setVisibility(View.GONE);
            }

            // Rebuilt on every call and holds at most one entry: the AEPS item, added when SessionGlobals.services
            // contains "424".
            aepsdata_list = new ArrayList<NamedValue>();

            if(containsValue(SessionGlobals.services,"424")){
                // This local aepsData shadows the field of the same name, so the field is left
                // untouched here.
                NamedValue aepsData = new NamedValue();
                aepsData.count = CommonIds.aeps;
                aepsData.name = getResources().getString(StringResourceIds.aeps);
                aepsdata_list.add(aepsData);
            }

            if (!aepsdata_list.isEmpty()) {
                cv_aeps.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapter = new AdapterHomeTopIcon(requireActivity(), aepsdata_list);
                aepsRecyclerView.setLayoutManager(new SpanLayoutManager(3, 12));
                FieldHelpers.useDefaultAnimator(aepsRecyclerView);
                aepsRecyclerView.setAdapter(adapter);
            } else {
                cv_aeps.setVisibility(View.GONE);
            }

           // Sets the order of the search list: c.e_2, c.G, c.F, then alhome and the AEPS entry.
           // All five must be non-null for addAll to succeed. With 4, 3, 5, 2 and 1 items, the
           // list holds 15.
           allItems.addAll(c.e_2);
           allItems.addAll(c.G);
           allItems.addAll(c.F);
           allItems.addAll(alhome);
           allItems.addAll(aepsdata_list);

           searchAdapter = new AdapterHomeTopIcon(requireActivity(), allItems);
           // Uses a plain GridLayoutManager with three columns, unlike the SpanLayoutManager used
           // by the section grids.
           searchRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
           FieldHelpers.useDefaultAnimator(searchRecycler);
           searchRecycler.setAdapter(searchAdapter);

            // Attached only in this branch, after searchAdapter and allItems have been set up.
            et_search.addTextChangedListener(new MultiTextWatcher(this, 9));
        }
        //region FUND
       String txn_rcv = getResources().getString(StringResourceIds.topuprcv);
        // Cleared because myList outlives the view; without this, each new view would add its
        // entries a second time.
        myList.clear();

        // Same c.R < c.S test as above. The first case adds two entries, the request and the
        // received list; otherwise only the request entry is added.
        if(c.R < c.S) {
            listdata = new listview_data(CommonIds.topup, getResources().getString(StringResourceIds.topuprequest));
            myList.add(listdata);

            listdata = new listview_data(CommonIds.topup_receive_list, txn_rcv);
            myList.add(listdata);
        }
        else{
            listdata = new listview_data(CommonIds.topup, getResources().getString(StringResourceIds.topuprequest));
            myList.add(listdata);
        }

        // The card is hidden in both cases, while rv_fund_request still gets its adapter.
        cv_fund.setVisibility(View.GONE);
        AdapterComplaint adapter_fundList = new AdapterComplaint(requireActivity(), myList);
        rv_fund_request.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        FieldHelpers.useDefaultAnimator(rv_fund_request);
        rv_fund_request.setAdapter(adapter_fundList);
        //endregion

        tv_refresh.setOnClickListener(new TopupClickListener(this, 3));
        // Outstanding and commission are read from SessionGlobals.outstanding and SessionGlobals.discount here and again in onResume, so
        // values changed while paused appear on return.
        RequestTextHelpers.appendAndShow(new StringBuilder().append(getResources().getString(StringResourceIds.rupees)).append(""), SessionGlobals.outstanding, tvOutstanding);
        RequestTextHelpers.appendAndShow(new StringBuilder().append(getResources().getString(StringResourceIds.rupees)).append(""), SessionGlobals.discount, tvCommission);
        // getGreeting() is computed once from the current hour. onResume does not call it again,
        // so the greeting stays as set at view creation.
        RequestTextHelpers.appendBothAndShow(new StringBuilder(), getGreeting(), "", tvGreeting);

        // Also bound to the view lifecycle, so it is removed when the view is destroyed.
        HomePage.balanceLiveData.observe(getViewLifecycleOwner(), new BalanceObserver(this, 0));

        // Six banner images in display order. The runnable cycles through as many pages as the
        // adapter reports.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/011.jpg");
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/012.jpg");
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/013.jpg");
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/014.jpg");
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/015.jpg");
        imageList.add("https://www.merchant-portal.example/Web/Images/Front/slider/016.jpg");



        // Set up the adapter
        myPagerAdapter = new ReportListAdapter(requireActivity(), imageList);
        // The adapter must be set before the first post, because the runnable reads
        // myPagerAdapter.getItemCount().
        viewPager.setAdapter(myPagerAdapter);

        // Auto-scroll every 2 seconds
        handler.postDelayed(runnable, 2000);

        return rootview;
    }

    /**
     * Stops the banner loop before the view goes away. removeCallbacks drops any pending post of
     * runnable on this handler.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Reprints commission and outstanding, and the balance too when BasePage.homeBalanceView is
     * not null. That view is a static field of another class, so it is checked first.
     */
    @Override
    public void onResume() {
        super.onResume();
        RequestTextHelpers.appendAndShow(new StringBuilder().append(requireActivity().getString(StringResourceIds.rupees)), SessionGlobals.discount, tvCommission);
        RequestTextHelpers.appendAndShow(new StringBuilder().append(getResources().getString(StringResourceIds.rupees)).append(""), SessionGlobals.outstanding, tvOutstanding);
        if (BasePage.homeBalanceView != null) {
            RequestTextHelpers.appendAndShow(new StringBuilder().append(requireActivity().getString(StringResourceIds.rupees)), SessionGlobals.balance, BasePage.homeBalanceView);
        }
    }

    /**
     * Picks the greeting from the 24-hour HOUR_OF_DAY in the default time zone. For example, 16:30
     * gives hour 16, which falls in 12..16, so the result is Good Afternoon; 03:00 matches no
     * range and falls through to Good Night.
     */
    private String getGreeting() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour >= 5 && hour < 12) {
            return "Good Morning";  // Between 5:00 - 11:59 AM
        } else if (hour >= 12 && hour < 17) {
            return "Good Afternoon";  // Between 12:00 - 4:59 PM
        } else if (hour >= 17 && hour < 21) {
            return "Good Evening";  // Between 5:00 - 8:59 PM
        } else {
            return "Good Night";  // Between 9:00 PM - 4:59 AM
        }
    }
}
