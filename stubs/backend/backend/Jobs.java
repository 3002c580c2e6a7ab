/*
 * Stand-in for the base server's job search (part of the backend stand-in, see Backend): the jobs and
 * employers of jobs.json, searched by keyword or employer name and by the form's code filters (each a
 * comma-joined list of codes), newest first, ten to a page; a job's detail with its employer's; the
 * employer's other jobs; and the graduates' registration reports, checked and kept in memory.
 */
package backend;

import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Jobs {

    static final int PAGE_SIZE = 10;
    /** What a row of a job list carries. */
    private static final List<String> ROW = Arrays.asList("acb210", "acb217", "aae006", "aae397", "acb242");

    private final List<Map<String, Object>> companies;
    private final List<Map<String, Object>> jobs;
    private final Passport passport;
    /** The registration reports accepted. */
    public final List<Map<String, Object>> reports = new ArrayList<Map<String, Object>>();

    Jobs(Backend backend, Passport passport) throws IOException {
        this.passport = passport;
        Map<String, List<Map<String, Object>>> seed = Backend.JSON.readValue(Backend.class.getResourceAsStream("/jobs.json"),
                new TypeReference<Map<String, List<Map<String, Object>>>>() { });
        companies = seed.get("companies");
        jobs = seed.get("jobs");
        backend.route("POST", "/job/search\\.action", this::search);
        backend.route("POST", "/job/detail\\.action", this::detail);
        backend.route("POST", "/job/companypost\\.action", this::companyPosts);
        backend.route("POST", "/job/gradreg\\.action", this::register);
    }

    /** A job with its employer's fields. */
    private Map<String, Object> full(Map<String, Object> job) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map<String, Object> c : companies) {
            if (c.get("acb200").equals(job.get("acb200"))) {
                out.putAll(c);
            }
        }
        out.putAll(job);
        return out;
    }

    private static Map<String, Object> row(Map<String, Object> job) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (String key : ROW) {
            out.put(key, job.get(key));
        }
        return out;
    }

    private static boolean contains(Object value, Object wanted) {
        return wanted == null || "".equals(wanted) || String.valueOf(value).contains((String) wanted);
    }

    private static boolean oneOf(Object value, Object codes) {
        return codes == null || "".equals(codes) || Arrays.asList(((String) codes).split(",")).contains(value);
    }

    private Backend.Reply search(Backend.Call call) throws IOException {
        Map<String, Object> q = call.json();
        List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : jobs) {
            Map<String, Object> j = full(job);
            if (contains(j.get("acb217"), q.get("keyword")) && contains(j.get("aab004"), q.get("aab004"))
                    && oneOf(j.get("aca111"), q.get("aca111")) && oneOf(j.get("aac011"), q.get("aac011"))
                    && oneOf(j.get("srange"), q.get("srange")) && oneOf(j.get("trange"), q.get("trange"))
                    && oneOf(j.get("aab301"), q.get("aab301"))) {
                hits.add(row(j));
            }
        }
        Collections.sort(hits, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("aae397")).compareTo((String) a.get("aae397"));
            }
        });
        Object pageNo = q.get("pageNo");
        return Backend.Reply.json(Business.page(hits, pageNo == null ? 1 : ((Number) pageNo).intValue(), PAGE_SIZE));
    }

    private Backend.Reply detail(Backend.Call call) throws IOException {
        Object id = call.json().get("jobid");
        for (Map<String, Object> job : jobs) {
            if (job.get("acb210").equals(id)) {
                return Backend.Reply.json(full(job));
            }
        }
        return Backend.Reply.error(404, "岗位不存在");
    }

    private Backend.Reply companyPosts(Backend.Call call) throws IOException {
        Object cmpid = call.json().get("cmpid");
        List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : jobs) {
            if (job.get("acb200").equals(cmpid)) {
                posts.add(row(full(job)));
            }
        }
        return Backend.Reply.json(posts);
    }

    /**
     * hasError 0: stored; 1: a required field is empty; 2: the birth date is not the id number's;
     * 3: the account exists; 4: the name is not all Chinese characters; 5: the id number is registered.
     */
    private Backend.Reply register(Backend.Call call) throws IOException {
        Map<String, Object> r = call.json();
        int hasError = 0;
        for (String field : Arrays.asList("account", "password", "aac003", "aac002", "aac006", "aae005", "aqb012")) {
            if (r.get(field) == null || "".equals(r.get(field))) {
                hasError = 1;
            }
        }
        String id = String.valueOf(r.get("aac002"));
        if (hasError == 0 && (id.length() != 18 || !id.substring(6, 14).equals(String.valueOf(r.get("aac006")).replace("-", "")))) {
            hasError = 2;
        } else if (hasError == 0 && (passport.byField("account", r.get("account")) != null || reported("account", r.get("account")))) {
            hasError = 3;
        } else if (hasError == 0 && !String.valueOf(r.get("aac003")).matches("[\\u4e00-\\u9fa5]+")) {
            hasError = 4;
        } else if (hasError == 0 && reported("aac002", id)) {
            hasError = 5;
        }
        if (hasError == 0) {
            reports.add(r);
        }
        return Backend.Reply.json(Collections.singletonMap("hasError", hasError));
    }

    private boolean reported(String field, Object value) {
        for (Map<String, Object> report : reports) {
            if (report.get(field).equals(value)) {
                return true;
            }
        }
        return false;
    }
}
