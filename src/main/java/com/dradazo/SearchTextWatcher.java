/*
 * Reacts to text edits on several screens, with the mode deciding which activity the host is cast
 * to. Mode 0 filters the menu, mode 4 the member list, and mode 5 searches operators in the local
 * database. Mode 1 switches the chat send icon, mode 2 hides stale DTH details, and mode 3 warns
 * about disallowed password characters. Mode 6 updates the recharge button label, and any other
 * mode looks up a wallet member by a 10-character mobile number. Android calls beforeTextChanged,
 * then onTextChanged, then afterTextChanged for each edit, so for modes handled in more than one
 * callback the later callback's change is the one left standing.
 */
package com.dradazo;

import android.database.Cursor;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ChildUser;
import com.norvalia.BeansLib.NamedValue;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.RTMemberModel;
import com.dradazo.adapter.OprGridViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Text watcher shared by several screens; the mode selects the host activity and its behaviour.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * The host must be the activity type that matches the mode, or the cast in the callback throws
     * ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity host;

    public SearchTextWatcher(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }


    // No-op callbacks for the modes that do nothing on the corresponding event.
    private final void afterMenuSearch(Editable editable) {
    }

    private final void afterDthInput(Editable editable) {
    }

    private final void afterPasswordInput(Editable editable) {
    }

    private final void afterMemberSearch(Editable editable) {
    }

    private final void afterOfferAmount(Editable editable) {
    }

    private final void afterMobileSearch(Editable editable) {
    }

    private final void beforeMenuSearch(CharSequence sequence, int start, int count, int after) {
    }

    private final void beforeChatInput(CharSequence sequence, int start, int count, int after) {
    }

    private final void beforeDthInput(CharSequence sequence, int start, int count, int after) {
    }

    private final void beforePasswordInput(CharSequence sequence, int start, int count, int after) {
    }

    private final void beforeOfferAmount(CharSequence sequence, int start, int count, int after) {
    }

    private final void beforeMobileSearch(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {

            default:
                return;
            case 1:
                Chat_main_Activity chat = (Chat_main_Activity) this.host;
                // With empty text the plain send icon is shown, with any text the active one; this
                // runs after onTextChanged, so it decides the icon for mode 1.
                if (editable.length() == 0) {
                    chat.enterChatButton.setImageResource(CommonIds.ic_chat_send);
                } else {
                    chat.enterChatButton.setImageResource(CommonIds.ic_chat_send_active);
                }
                break;
            case 5:
                OperatorGrid grid = (OperatorGrid) this.host;
                // When the operator search field is cleared, the full operatorList is shown again,
                // undoing any filtered adapter that onTextChanged installed.
                if (grid.et_operator.getText().toString().equals("")) {

                    try {
                        grid.adapter = new OprGridViewAdapter(grid, AppLayoutIds.gridview_operator_row, grid.operatorList, grid.serviceCode, grid.serviceTag, false);
                        grid.recyclerView6.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(grid);
                        grid.recyclerView6.setLayoutManager(layoutManager);
                        grid.recyclerView6.setAdapter(grid.adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (this.mode) {
            // Mode 5 falls through into the empty cases and stops at their break; mode 4 is the
            // last case, so it needs no break.
            case 5:
                OperatorGrid grid = (OperatorGrid) this.host;
                grid.et_operator.setFocusable(true);
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                break;
            case 4:
                MemberList memberList = (MemberList) this.host;
                memberList.searchField.setFocusable(true);
        }

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                // Menu search trims the text and matches item names ignoring case; "Rech" matches
                // an item named "Mobile Recharge".
                String search = sequence.toString().trim();
                AllMenuActivity menuActivity = (AllMenuActivity) this.host;
                if (!sequence.toString().trim().isEmpty() && !menuActivity.allItems.isEmpty()) {
                    ArrayList<NamedValue> memberArrayList = new ArrayList<>();
                    Iterator iterator = menuActivity.allItems.iterator();

                    while (iterator.hasNext()) {
                        NamedValue item = (NamedValue) iterator.next();
                        String itemName = item.name;
                        if (itemName.toLowerCase().contains(search.toLowerCase())) {
                            memberArrayList.add(item);
                        }
                    }

                    // With matches, the search list replaces the menu view; with none, the full
                    // list is restored and the menu is shown again instead of an empty result.
                    if (!memberArrayList.isEmpty()) {
                        menuActivity.rv_search.setVisibility(View.VISIBLE);
                        menuActivity.scroll_menu.setVisibility(View.GONE);
                        menuActivity.adapterSearched.searchFilterData(memberArrayList);
                    } else {
                        menuActivity.adapterSearched.searchFilterData(menuActivity.allItems);
                        menuActivity.rv_search.setVisibility(View.GONE);
                        menuActivity.scroll_menu.setVisibility(View.VISIBLE);
                    }
                } else if (!menuActivity.allItems.isEmpty()) {
                    menuActivity.adapterSearched.searchFilterData(menuActivity.allItems);
                    menuActivity.rv_search.setVisibility(View.GONE);
                    menuActivity.scroll_menu.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                Chat_main_Activity chat = (Chat_main_Activity) this.host;
                // The plain icon set here is overwritten right after by afterTextChanged, which
                // picks the icon from the new text length.
                if (!chat.chatEditText.getText().toString().equals("")) {
                    chat.enterChatButton.setImageResource(CommonIds.ic_chat_send);
                }
                break;
            }
            case 2: {
                DTH dth = (DTH) this.host;
                // Any edit to the DTH input hides the details fetched for the earlier input.
                if (dth.fetchDetailsView.getVisibility() == View.VISIBLE) {
                    dth.fetchDetailsView.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                String text = sequence.toString();
                LoginActivity login = (LoginActivity) this.host;
                int found = 0;

                // Every character in unsafeChars is tested, and a single hit is enough to show the
                // warning, which reappears on each further edit while the character remains.
                for (char ch : login.unsafeChars) {
                    if (text.contains(Character.toString(ch))) {
                        found = 1;
                    }
                }

                if (found != 0) {
                    String message = login.getResources().getString(StringResourceIds.pwd_errormsg);
                    BasePage.showMessageDialog(CommonIds.error, login, message);
                }
                break;
            }
            case 4: {
                // Unlike the menu search, member search text is not trimmed, so a leading space
                // stops "abc" from matching.
                String search = sequence.toString();
                MemberList memberList = (MemberList) this.host;
                if (!sequence.toString().isEmpty() && !memberList.members.isEmpty()) {
                    ArrayList<ChildUser> filtered = new ArrayList<>();
                    ArrayList members = memberList.members;
                    int size = memberList.members.size();

                    for (int index = 0; index < size; ++index) {
                        ChildUser member = (ChildUser) members.get(index);
                        // A member is kept if the text appears, ignoring case, in its firm name,
                        // mobile number or member code.
                        if (member.firmName.toLowerCase().contains(search.toLowerCase()) || member.mobileNumber.toLowerCase().contains(search.toLowerCase()) || member.memberCode.toLowerCase().contains(search.toLowerCase())) {
                            filtered.add(member);
                        }
                    }

                    // Without an adapter the filtered result is dropped, because there is no list
                    // to show it in.
                    if (memberList.adapter != null) {
                        memberList.adapter.onFilterData(filtered);
                    }
                } else if (!memberList.members.isEmpty() && memberList.adapter != null) {
                    memberList.adapter.onFilterData(memberList.members);
                }
                break;
            }
            case 5: {

                String search = sequence.toString();
                int length = search.length();
                OperatorGrid grid = (OperatorGrid) this.host;
                // The database is searched only from three characters on; shorter text leaves the
                // current list as it is.
                if (grid.operatorList != null && length >= 3) {
                    List operatorList = new ArrayList();
                    Cursor c = null;

                    try {
                        grid.helper = new DatabaseHelper(grid);
                        // The search text is passed as a bound argument.
                        String query = "Select * From OperatorList Where ServiceName like ? AND ServiceType=" + grid.serviceId;

                        try {
                            // If the query throws, the cursor stays null and the loop below is
                            // skipped, so an empty adapter is installed.
                            c = grid.helper.getReadableDatabase().rawQuery(query, new String[]{"%" + search + "%"});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ArrayList<OperatorBean> operators = new ArrayList<>();
                        String plansLink = "";
                        if (c != null && c.getCount() > 0) {
                            c.moveToFirst();

                            while (true) {
                                String operatorId = c.getString(c.getColumnIndex("OperatorID"));
                                String serviceName = c.getString(c.getColumnIndex("ServiceName"));
                                String SMSCode = c.getString(c.getColumnIndex("SMSCode"));
                                String serviceID = c.getString(c.getColumnIndex("ServiceID"));
                                // PLANS_LINK is read only for the "pr" service code, matched
                                // ignoring case; otherwise each operator keeps an empty plans
                                // link.
                                if (grid.serviceCode.equalsIgnoreCase("pr")) {
                                    plansLink = c.getString(c.getColumnIndex("PLANS_LINK"));
                                }

                                OperatorBean operator = new OperatorBean();
                                operator.operatorName = serviceName;
                                operator.operatorCode = SMSCode;
                                operator.operatorId = operatorId;
                                operator.serviceId = serviceID;
                                operator.plansLink = plansLink;
                                operators.add(operator);
                                // moveToNext returns false after the last row, which ends the
                                // loop; the getCount check above keeps this from running on an
                                // empty cursor.
                                if (!c.moveToNext()) {
                                    break;
                                }
                            }
                        }

                        grid.adapter = new OprGridViewAdapter(grid, AppLayoutIds.gridview_operator_row, operators, grid.serviceCode, grid.serviceTag, false);
                        grid.recyclerView6.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(grid);
                        grid.recyclerView6.setLayoutManager(layoutManager);
                        grid.recyclerView6.setAdapter(grid.adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                        grid.helper.close();
                    }
                }
                break;
            }
            case 6: {
                ROfferRecharge offer = (ROfferRecharge) this.host;
                // The label becomes the recharge string, then " ₹ ", then the amount text; an
                // amount of "199" ends the label with " ₹ 199".
                StringBuilder builder = (new StringBuilder()).append(offer.getResources().getString(StringResourceIds.recharge)).append(" \u20b9 ").append(offer.amountView.getText().toString());
                offer.submitButton.setText(builder.toString());
                break;
            }
            default: {

                String search = sequence.toString().trim();
                W2WRTMemberList m2w = (W2WRTMemberList) this.host;
                if (m2w.searchField != null && m2w.memberAdapter != null) {
                    // Without cached members, an error asks the user to refresh, whatever the
                    // typed text.
                    if (!W2WRTMemberList.cachedMembers.isEmpty()) {
                        // The lookup runs only when the trimmed text is exactly 10 characters
                        // long; any other length hides the member list.
                        if (search.length() == 10) {
                            ArrayList<RTMemberModel> mlist = new ArrayList<>();
                            Iterator iterator = W2WRTMemberList.cachedMembers.iterator();

                            while (iterator.hasNext()) {
                                RTMemberModel model = (RTMemberModel) iterator.next();
                                String mob = model.getMOBILENO();
                                // The first member whose mobile number equals the text, ignoring
                                // case, is taken, unless the text is the user's own number, so
                                // mlist holds at most one entry.
                                if (mob.equalsIgnoreCase(search) && !com.norvalia.SessionGlobals.mobileNo.equalsIgnoreCase(search)) {
                                    mlist.add(model);
                                    break;
                                }
                            }

                            // The progress dialog opens first, and the result list is handed on
                            // one second later through the posted runnable.
                            BasePage.showProgressDialog(m2w);
                            (new Handler()).postDelayed(new androidx.core.app.c(this, mlist, 15, false), 1000L);
                        } else {
                            m2w.memberRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        String err_msg = "Members Details Not Found, Please Refresh Data";
                        BasePage.showMessageDialog(CommonIds.error, m2w, err_msg);
                    }
                }
            }
        }


    }

}
