/*
 * Stand-in for the base server's service and training institutions (part of the backend stand-in,
 * see Backend): the institutions of institutions.json by district and type, paged; their article
 * pages; the list of training institutions.
 */
package backend;

import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Institutions {

    private final Map<String, Object> seed;

    Institutions(Backend backend) throws IOException {
        seed = Backend.JSON.readValue(Backend.class.getResourceAsStream("/institutions.json"),
                new TypeReference<Map<String, Object>>() { });
        backend.route("POST", "/msi/local/getAddress\\.action", this::byDistrict);
        backend.route("GET", "/msi/article/([^/]+)\\.action", this::article);
        backend.route("POST", "/job/searchtraining\\.action", call -> Backend.Reply.json(seed.get("trainings")));
    }

    /** A district code matches itself; a city code (ending in 00) matches each of its districts. */
    private static boolean inDistrict(String code, String wanted) {
        return wanted.endsWith("00") ? code.startsWith(wanted.substring(0, 4)) : code.equals(wanted);
    }

    @SuppressWarnings("unchecked")
    private Backend.Reply byDistrict(Backend.Call call) throws IOException {
        Map<String, Object> q = call.json();
        List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> i : (List<Map<String, Object>>) seed.get("institutions")) {
            if (inDistrict((String) i.get("cityId"), String.valueOf(q.get("cityId"))) && i.get("orgType").equals(q.get("orgType"))) {
                hits.add(i);
            }
        }
        Map<String, Object> page = Business.page(hits, ((Number) q.get("pageNo")).intValue(), ((Number) q.get("pageSize")).intValue());
        page.put("totalCount", page.remove("recordCount"));
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("institutionTypeInfo", ((Map<String, Object>) seed.get("types")).get(q.get("orgType")));
        reply.put("lbsInfo", page);
        return Backend.Reply.json(reply);
    }

    @SuppressWarnings("unchecked")
    private Backend.Reply article(Backend.Call call) throws IOException {
        String html = ((Map<String, String>) seed.get("articles")).get(call.group(1));
        if (html == null) {
            return Backend.Reply.error(404, "没有该文章");
        }
        return new Backend.Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
