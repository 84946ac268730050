// Stand-in for the app's back-end: balance, operators and recharges.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Recharge {

    private Recharge() {
    }

    static void register() {
        Backend.on("GetBalance", "BAL", Recharge::balance);
        Backend.on("GetServiceList", "GSL", Recharge::serviceList);
    }

    /** STMSG {BALANCE, DISCOUNT, OS} (platforminfo/c.java w(), methodName GetBalance). */
    static Object balance(Request r, State s) {
        State.Member m = s.auth(r);
        Map<String, Object> bal = new LinkedHashMap<>();
        bal.put("BALANCE", State.money(m.balance));
        bal.put("DISCOUNT", State.money(m.discount));
        bal.put("OS", State.money(m.outstanding));
        return Backend.reply("0", bal);
    }

    /** STMSG [operator] refilling the app's OperatorList table (platforminfo/c.java u()). */
    static Object serviceList(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Operator o : s.operators) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SERVICEID", o.serviceId);
            item.put("SERVICENAME", o.name);
            item.put("SMSCODE", o.smsCode);
            item.put("SERVICETYPE", o.serviceType);
            item.put("OPERATORID", o.operatorId);
            item.put("SERVICEMODE", o.serviceMode);
            item.put("LINK", o.link);
            item.put("UBSERVICES", o.ubService);
            item.put("OPRHELPLINE", o.helpline);
            list.add(item);
        }
        return Backend.reply("0", list);
    }
}
