// Stand-in for the app's back-end: the AEPS / utility sub-app (NPWAPI/AppService.asmx): menu rights, news, service types and services, session close.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The sub-app's requests carry the session and access key the main app got (GenerateAccessKey) in
 * the SOAP header; the access key names the member. Service types and services are split by OU:
 * 0 (or absent) the utility bill services, 1 the other utility services.
 */
public final class NpModule {

    /** A service type (SERTYPEID, SERTYPENAME) of one OU. */
    public static final class ServiceType {
        public String id, name;
        public int ou;
    }

    /** A service (NPWA_GetServiceList row); enabled false answers UB 0, which the app hides. */
    public static final class Service {
        public String id, operatorId, mode = "1", name, type, code, remark = "";
        public boolean enabled = true;
    }

    public static final class Data {
        /** The sub-app's menu ids (MRIGHTS: home tiles 1xx/5xx/901, reports 91x/92x) each member may use; members not listed get defaultRights. */
        public final Map<State.Member, String> rights = new LinkedHashMap<>();
        public String defaultRights = "101,111,121,131,141,151,171,901,911,917,912,920,921";
        public final List<String> news = new ArrayList<>();
        public final List<ServiceType> types = new ArrayList<>();
        public final List<Service> services = new ArrayList<>();
        /** Members whose session the app closed. */
        public final List<State.Member> closed = new ArrayList<>();

        Data() {
            news.add("Electricity bill payments are now instant");
            type("1", "Electricity", 0);
            type("2", "Water", 0);
            type("3", "Gas", 0);
            type("21", "Insurance", 1);
            type("22", "Loan Repayment", 1);
            service("1001", "Maharashtra State Electricity", "1", "MSEB", true);
            service("1002", "Tata Power Mumbai", "1", "TPML", true);
            service("1003", "BEST Undertaking", "1", "BEST", false);
            service("1011", "Delhi Jal Board", "2", "DJB", true);
            service("1021", "Mahanagar Gas", "3", "MGL", true);
            service("2101", "LIC of India", "21", "LICI", true);
            service("2201", "Bajaj Finance", "22", "BAJF", true);
        }

        public ServiceType type(String id, String name, int ou) {
            ServiceType t = new ServiceType();
            t.id = id;
            t.name = name;
            t.ou = ou;
            types.add(t);
            return t;
        }

        public Service service(String id, String name, String type, String code, boolean enabled) {
            Service v = new Service();
            v.id = id;
            v.operatorId = "OP" + id;
            v.name = name;
            v.type = type;
            v.code = code;
            v.enabled = enabled;
            services.add(v);
            return v;
        }

        int ouOf(String type) {
            for (ServiceType t : types) if (t.id.equals(type)) return t.ou;
            return -1;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private NpModule() {
    }

    static void register() {
        Backend.on("NPWA_GetAppMenu", "NPWAGAM", NpModule::appMenu);
        Backend.on("NPWA_GetNewsList", "NPWAGNL", NpModule::newsList);
        Backend.on("NPWA_GetServiceTypeList", "NPWAGSTL", NpModule::serviceTypes);
        Backend.on("NPWA_GetServiceList", "NPWAGSL", NpModule::serviceList);
        Backend.on("NPWA_SessionClose", "NPWASC", NpModule::sessionClose);
    }

    /** What the sub-app's requests recorded in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    /** The member whose access key the request's header carries. */
    static State.Member member(Request r, State s) {
        String key = r.header.get("AccessKey");
        State.Member m = key == null ? null : Home.of(s).accessKeys.get(key);
        if (m == null) throw new Backend.Fail("1", "Invalid access key");
        return m;
    }

    static int ou(Request r) {
        return "1".equals(r.get("OU")) ? 1 : 0;
    }

    /** MRIGHTS: the comma-separated menu ids the member may use. */
    static Object appMenu(Request r, State s) {
        State.Member m = member(r, s);
        Data d = of(s);
        String rights = d.rights.containsKey(m) ? d.rights.get(m) : d.defaultRights;
        Map<String, Object> out = Backend.reply("0", "Success");
        out.put("MRIGHTS", rights);
        return out;
    }

    /** STMSG: [{NEWS}]. */
    static Object newsList(Request r, State s) {
        member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String n : of(s).news) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NEWS", n);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No news");
        return Backend.reply("0", rows);
    }

    /** OU: STMSG [{SERTYPEID, SERTYPENAME}] of that OU. */
    static Object serviceTypes(Request r, State s) {
        member(r, s);
        int ou = ou(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceType t : of(s).types) {
            if (t.ou != ou) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SERTYPEID", t.id);
            row.put("SERTYPENAME", t.name);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No service type found");
        return Backend.reply("0", rows);
    }

    /** OU: STMSG [{SERID, OPRID, SERMODE, SERNAME, SERTYPE, SERCODE, REM, UB}] of every type of that OU. */
    static Object serviceList(Request r, State s) {
        member(r, s);
        int ou = ou(r);
        Data d = of(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Service v : d.services) {
            if (d.ouOf(v.type) != ou) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SERID", v.id);
            row.put("OPRID", v.operatorId);
            row.put("SERMODE", v.mode);
            row.put("SERNAME", v.name);
            row.put("SERTYPE", v.type);
            row.put("SERCODE", v.code);
            row.put("REM", v.remark);
            row.put("UB", v.enabled ? 1 : 0);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No service found");
        return Backend.reply("0", rows);
    }

    /** Ends the member's sub-app session: the access key is used up. */
    static Object sessionClose(Request r, State s) {
        State.Member m = member(r, s);
        Home.of(s).accessKeys.remove(r.header.get("AccessKey"));
        of(s).closed.add(m);
        return Backend.reply("0", "Session closed successfully");
    }
}
