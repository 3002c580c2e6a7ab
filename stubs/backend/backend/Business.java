/*
 * Stand-in for the base server's personal queries (part of the backend stand-in, see Backend):
 * POST /business/buscode.do answers, for the person behind the token cookie, the records of
 * business.json under the request's code, filtered by date range (sd/ed, yyyyMM or yyyyMMdd),
 * insurance type (itype) or year, newest first, one page (cpage, pagesize) at a time. A person it
 * has no records of is answered with a failure and its message.
 */
package backend;

import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Business {

    /** The date field of each paged code's records. */
    private static final Map<String, String> DATE = new HashMap<String, String>();

    static {
        DATE.put("A00004", "aae208");
        DATE.put("A00005", "aae003");
        DATE.put("A00006", "ake010");
        DATE.put("A00007", "aae036");
        DATE.put("A00008", "aae208");
        DATE.put("A00009", "aae208");
        DATE.put("A00010", "aae001");
    }

    private final Passport passport;
    public final Map<String, Map<String, List<Map<String, Object>>>> records;
    /** Lost-card reports, by person. */
    public final Map<String, List<Long>> lostCards = new HashMap<String, List<Long>>();

    Business(Backend backend, Passport passport) throws IOException {
        this.passport = passport;
        records = Backend.JSON.readValue(Backend.class.getResourceAsStream("/business.json"),
                new TypeReference<Map<String, Map<String, List<Map<String, Object>>>>>() { });
        backend.route("POST", "/business/buscode\\.do", this::query);
    }

    private Backend.Reply query(Backend.Call call) throws IOException {
        Map<String, Object> account = passport.accountOf(call);
        if (account == null) {
            return Backend.Reply.error(403, "token invalid");
        }
        Map<String, Object> q = call.json();
        String code = (String) q.get("code");
        String person = (String) account.get("publicid");
        if ("A00011".equals(code)) {
            if (!lostCards.containsKey(person)) {
                lostCards.put(person, new ArrayList<Long>());
            }
            lostCards.get(person).add(System.currentTimeMillis());
            return Backend.Reply.json(Collections.emptyList());
        }
        Map<String, List<Map<String, Object>>> own = records.get(person);
        if (own == null) {
            return Backend.Reply.error(404, "未查询到该人员的社保信息");
        }
        List<Map<String, Object>> all = own.containsKey(code) ? own.get(code) : new ArrayList<Map<String, Object>>();
        final String date = DATE.get(code);
        if (date == null) {
            return Backend.Reply.json(all);
        }
        List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : all) {
            String d = (String) r.get(date);
            if (within(d, (String) q.get("sd"), 1) && within(d, (String) q.get("ed"), -1)
                    && matches(r.get("aae140"), q.get("itype")) && matches(r.get("aae001"), q.get("year"))) {
                hits.add(r);
            }
        }
        Collections.sort(hits, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get(date)).compareTo((String) a.get(date));
            }
        });
        return Backend.Reply.json(page(hits, number(q.get("cpage")), number(q.get("pagesize"))));
    }

    /** Whether the date is on the bound's side (1: not before it, -1: not after it), compared to the bound's length. */
    private static boolean within(String d, String bound, int side) {
        if (bound == null || bound.isEmpty()) {
            return true;
        }
        String cut = d.length() > bound.length() ? d.substring(0, bound.length()) : d;
        return Integer.signum(cut.compareTo(bound.substring(0, Math.min(bound.length(), cut.length())))) * side >= 0;
    }

    private static boolean matches(Object value, Object wanted) {
        return wanted == null || "".equals(wanted) || wanted.equals(value);
    }

    private static int number(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    /** Page cpage (from 1; 0 counts as 1) of size pagesize (0: all). */
    static Map<String, Object> page(List<?> hits, int cpage, int pagesize) {
        int size = pagesize > 0 ? pagesize : Math.max(hits.size(), 1);
        int from = Math.min(hits.size(), (Math.max(cpage, 1) - 1) * size);
        int to = Math.min(hits.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("recordCount", hits.size());
        page.put("lastPage", to >= hits.size());
        page.put("list", hits.subList(from, to));
        return page;
    }
}
