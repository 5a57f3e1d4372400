// Stand-in for the app's backend: the routing table of RetrofitService's POST paths and their handlers.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each path answers JSON in the shapes the presenters and screens read: "code" "101" on success,
 * "102" with a "message" on a refusal, "202" when a path needs a login and the token is missing
 * or unknown. Records are {@link State} tables; their keys are the JSON keys.
 */
final class Api {

    interface Handler {
        JSONObject on(Req r);
    }

    /** One request: its form fields and the member its token names. */
    static final class Req {
        final Map<String, String> form;
        final JSONObject member;

        Req(Map<String, String> form, JSONObject member) {
            this.form = form;
            this.member = member;
        }

        String s(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return !s(name).isEmpty();
        }

        int i(String name, int dflt) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        String memberId() {
            return member.getString("id");
        }
    }

    /** Keys whose values are paths on this server (pictures, links, the update's download): relative ones are answered as its URLs. */
    private static final List<String> PICTURE_KEYS = Arrays.asList("pictures", "pic_path", "img_path", "iconPath",
            "icon_path", "logo", "url", "imgUrl", "agentIconPath", "idCardPic", "brandPic", "picPath", "picList", "img", "download");

    private final State st;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(State state) {
        this.st = state;
        routes();
    }

    /** The answer for a path, or null when no such path. */
    JSONObject call(String path, Map<String, String> form, String token) {
        Handler h = routes.get(path);
        if (h == null && path.startsWith("dictionary/list/")) {
            h = routes.get("dictionary/list/");
        }
        if (h == null) {
            return null;
        }
        synchronized (st) {
            JSONObject member = st.memberByToken(token);
            if (member == null && (path.contains("auth/") || NEED_LOGIN.contains(path))) {
                return fail("202", "您的登录已过期，请重新登录");
            }
            JSONObject answer = h.on(new Req(form, member));
            return (JSONObject) urls(answer, null);
        }
    }

    private static final List<String> NEED_LOGIN = Arrays.asList("browseLog/findPage", "ifLocked");

    // ---- envelope, paging, copies ----

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", "101");
        o.put("message", "成功");
        return o;
    }

    static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    static JSONObject fail(String message) {
        return fail("102", message);
    }

    static JSONObject fail(String code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        return o;
    }

    /** The page of a list that pageNum (from 1) and pageSize (default 10) name. */
    static JSONArray page(List<JSONObject> list, Req r) {
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageNum", 1)) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static JSONObject copy(JSONObject o, JSONObject more) {
        JSONObject c = copy(o);
        c.putAll(more);
        return c;
    }

    static JSONObject copy(JSONObject o, String... extra) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            c.put(extra[i], extra[i + 1]);
        }
        return c;
    }

    private Object urls(Object v, String key) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            JSONObject c = new JSONObject(true);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                c.put(e.getKey(), urls(e.getValue(), e.getKey()));
            }
            return c;
        }
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object x : (Collection<?>) v) {
                a.add(urls(x, key));
            }
            return a;
        }
        if (v instanceof String && PICTURE_KEYS.contains(key)) {
            return url((String) v);
        }
        return v;
    }

    private String url(String p) {
        if (p.isEmpty() || p.startsWith("http")) {
            return p;
        }
        return st.baseUrl + p.replaceAll("^/+", "");
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JSONArray list(String csv) {
        JSONArray a = new JSONArray();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                a.add(p.trim());
            }
        }
        return a;
    }

    private static String mask(String mobile) {
        return mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private JSONArray dict(String name) {
        JSONArray a = st.dicts.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    private JSONObject add(String table, JSONObject r) {
        st.table(table).add(r);
        return r;
    }

    private void on(Handler h, String... paths) {
        for (String p : paths) {
            routes.put(p, h);
        }
    }

    // ---- the routing table ----

    private void routes() {
        // account
        on(this::sendSms, "sendsms");
        on(this::login, "login");
        on(r -> ok("memberInfo", memberInfo(r.member)), "member/auth/memberInfo");
        on(this::selectMemberInfo, "member/auth/selectMemberInfo");
        on(this::updateMemberInfo, "member/auth/updateMemberInfo");
        on(r -> "1".equals(r.member.getString("locked")) ? fail("账号已被锁定，请联系客服") : ok(), "ifLocked");
        on(r -> ok("pushStatus", r.member.getString("pushStatus")), "member/auth/checkPushStatus");
        // cities, home, information, upgrade
        on(r -> ok("data", st.table("cities")), "show/getOpenedCitiesList");
        on(this::changeCity, "show/changeCity");
        on(this::showInfo, "show/showInfo");
        on(r -> ok("informationList", page(st.all("information", "cityId", r.s("cityId")), r)), "information/list");
        on(r -> ok("data", st.dicts.getJSONObject("upgrade")), "show/getUpgradeVersionInfo");
        // projects
        on(this::projectList, "project/list");
        on(this::projectFilter, "project/filter");
        on(this::projectDetail, "project/detail");
        on(this::projectOnMap, "project/projectOnMap");
        on(this::favorite, "project/auth/favorite");
        on(this::cancelFavorite, "project/auth/cancelFavorite");
        on(this::favoriteList, "member/auth/favoriteList");
        on(this::browseLog, "browseLog/findPage");
        on(this::projectReleased, "project/auth/projectReleased");
        on(r -> ok("myPush", page(st.all("releases", "memberId", r.memberId()), r)), "project/auth/myPush");
        // brands
        on(this::brandList, "brand/list");
        on(r -> copy(ok(), st.dicts.getJSONObject("brandFilter")), "brand/filter");
        on(this::brandDetail, "brand/detail");
        on(this::brandReleasedPage, "brand/brandReleasedPage");
        on(this::brandReleased, "brand/auth/brandReleased");
        on(this::createContact, "brand/auth/createContact");
        on(this::createContactError, "brand/auth/createContactError");
        on(this::getBrandContact, "brand/auth/getBrandContact");
        on(this::showContactError, "brand/auth/showContactError");
        // customers and deals
        on(this::addCustomer, "customer/auth/add");
        on(this::customerList, "customer/auth/list");
        on(this::customerDetail, "customer/auth/detail");
        on(this::projectReported, "project/auth/projectReported");
        on(this::orderTracks, "customer/auth/projectOrderTrackList");
        on(this::myProjects, "projectManager/auth/projectList");
        on(this::orderStatusCount, "projectManager/auth/orderStatusCount");
        on(this::orderList, "projectManager/auth/orderList");
        on(this::orderDetail, "projectManager/auth/orderDetail");
        on(this::approve, "projectManager/auth/approve");
        on(this::picManage, "projectManager/auth/picManage");
        on(this::addPic, "projectManager/auth/addPic");
        on(this::addDescr, "projectManager/auth/addDescr");
        on(this::signDetail, "projectManager/findSignDetail", "project/findManyUser");
        on(r -> ok("data", dict("business")), "dictionary/getBusinessList");
        on(r -> ok("data", dict("stopReasons")), "dictionary/list/");
        // balance and bank cards
        on(r -> ok("bankList", dict("banks")), "bank/auth/getBankList");
        on(this::validateCardNo, "bank/auth/validateCardNo");
        on(r -> ok("bankList", cards(r)), "bank/auth/bindBankCardList");
        on(this::bindBankCard, "bank/auth/bindBankCard");
        on(this::unbindBankCard, "bank/auth/unbindBankCard");
        on(this::encashmentList, "bank/auth/getEncashmentList");
        on(this::encashment, "bank/auth/encashment");
        on(this::billDetail, "bank/auth/selectBillDetail");
        // teams
        on(this::createTeam, "team/auth/createTeam");
        on(this::joinTeam, "team/auth/joinTeam");
        on(this::disband, "team/auth/disband");
        on(this::teamLevel, "team/auth/selectTeamLevel");
        on(this::teamRelation, "team/auth/teamRelation");
        // push messages
        on(r -> ok("selectPushList", st.all("pushes", "memberId", r.memberId())), "member/auth/selectPushList");
        on(this::updatePushStatus, "member/auth/updatePushStatus");
        on(this::delPush, "member/auth/delPush");
        // member purchases and payments
        on(this::memberOrders, "member/auth/selectOrderList");
        on(this::payAmount, "aliPay/auth/getPayAmount");
        on(this::pay, "aliPay/auth/appPay");
        on(r -> weChat(pay(r)), "weChat/auth/appWeChatPay");
    }

    // ---- account ----

    private JSONObject sendSms(Req r) {
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        st.issueSms(r.s("mobile"));
        return ok();
    }

    private JSONObject login(Req r) {
        String mobile = r.s("mobile");
        String why = st.checkSms(mobile, r.s("validCode"));
        if (why != null) {
            return fail(why);
        }
        JSONObject m = st.memberByMobile(mobile);
        if (m == null) {
            m = copy(st.dicts.getJSONObject("newMember"), "id", st.newId(), "mobile", mobile, "userName", mask(mobile),
                    "createTime", State.now(), "referrerId", r.s("referrerId"));
            add("members", m);
        }
        m.put("provinceId", r.has("provinceId") ? r.s("provinceId") : m.getString("provinceId"));
        m.put("cityId", r.has("cityId") ? r.s("cityId") : m.getString("cityId"));
        m.put("updateTime", State.now());
        JSONObject o = ok("access-token", st.issueToken(m.getString("id")));
        o.put("loginFlag", true);
        o.put("memberInfo", memberInfo(m));
        return o;
    }

    private JSONObject memberInfo(JSONObject m) {
        JSONObject team = teamOf(m);
        return copy(m, "referrerCount", String.valueOf(st.all("members", "referrerId", m.getString("id")).size()),
                "teamAccount", team == null ? "0.00" : team.getString("team_account"));
    }

    private JSONObject selectMemberInfo(Req r) {
        JSONObject m = r.member;
        JSONObject l = new JSONObject(true);
        l.put("user_name", m.getString("userName"));
        l.put("icon_path", m.getString("iconPath"));
        l.put("goods_id", m.getString("memberLevel"));
        l.put("end_time", m.getString("memberEndTime"));
        l.put("view_count", m.getString("viewCount"));
        return ok("list", l);
    }

    /** Personal edits (type 1) or authentication, of a person or a company (type 2). */
    private JSONObject updateMemberInfo(Req r) {
        JSONObject m = r.member;
        String type = r.s("type");
        if ("2".equals(type) && (!r.has("name") || !r.has("idCardNo") || !r.has("idCardPic"))) {
            return fail("请完整填写认证信息");
        }
        for (String[] k : new String[][]{{"name", "userName"}, {"sex", "sex"}, {"iconPath", "iconPath"},
                {"company", "company"}, {"position", "position"}, {"idCardNo", "idCardNo"}, {"idCardPic", "idCardPic"}}) {
            if (r.has(k[0])) {
                m.put(k[1], r.s(k[0]));
            }
        }
        if ("2".equals(type) && "0".equals(m.getString("flag"))) {
            m.put("flag", "1");
        }
        m.put("updateTime", State.now());
        return ok();
    }

    // ---- cities, home ----

    private JSONObject changeCity(Req r) {
        JSONObject c = null;
        for (JSONObject x : st.table("cities")) {
            String n = x.getString("city_name");
            if (!r.s("cityName").isEmpty() && (n.startsWith(r.s("cityName")) || r.s("cityName").startsWith(n))) {
                c = x;
            }
        }
        JSONObject o = ok("status", c == null ? "false" : "true");
        if (c != null) {
            o.put("cityId", c.getString("city_id"));
            o.put("cityName", c.getString("city_name"));
            o.put("provinceId", c.getString("province_id"));
        }
        return o;
    }

    private JSONObject showInfo(Req r) {
        String city = r.s("cityId");
        JSONObject d = new JSONObject(true);
        d.put("bannerList", st.dicts.getJSONArray("banners"));
        List<JSONObject> info = st.all("information", "cityId", city);
        d.put("infoList", info.subList(0, Math.min(3, info.size())));
        JSONObject n = new JSONObject(true);
        n.put("projects", String.valueOf(st.all("projects", "cityId", city).size()));
        n.put("brands", String.valueOf(st.table("brands").size()));
        n.put("agents", String.valueOf(st.table("members").size()));
        n.put("companys", String.valueOf(st.all("members", "memberType", "2").size()));
        d.put("numberList", n);
        d.put("selectProject1", homeRows(projectsOf(city, "1")));
        d.put("selectProject2", homeRows(projectsOf(city, "2")));
        return ok("data", d);
    }

    /** Home's project rows also carry the keys they read (HomeRxJxEntity): name, picture and price per ㎡. */
    private static List<JSONObject> homeRows(List<JSONObject> projects) {
        for (JSONObject p : projects) {
            BigDecimal area = num(p.getString("acreage"));
            // a sale price in 万 is for the whole: per ㎡ it is price * 10000 / acreage
            boolean whole = "万".equals(p.getString("price_u")) && area.signum() > 0;
            p.put("name", p.getString("project_name"));
            p.put("img", p.getString("pictures"));
            p.put("jg", !whole ? p.getString("price")
                    : num(p.getString("price")).multiply(BigDecimal.valueOf(10000)).divide(area, 0, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        return projects;
    }

    // ---- projects ----

    private List<JSONObject> projectsOf(String city, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.table("projects")) {
            if ((city.isEmpty() || city.equals(p.getString("cityId"))) && (type.isEmpty() || type.equals(p.getString("projectType")))) {
                out.add(listItem(p));
            }
        }
        return out;
    }

    private JSONObject listItem(JSONObject p) {
        JSONObject c = copy(p, "favorite_count", String.valueOf(st.all("favorites", "projectId", p.getString("projectId")).size()));
        c.remove("pics");
        c.remove("floors");
        c.remove("licenses");
        return c;
    }

    private JSONObject projectList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        String[] acreage = r.s("acreageRangeValue").split("-");
        for (JSONObject p : projectsOf(r.s("cityId"), r.s("projectType"))) {
            BigDecimal price = num(p.getString("price"));
            BigDecimal area = num(p.getString("acreage"));
            if ((r.has("projectName") && !p.getString("project_name").contains(r.s("projectName")))
                    || (r.has("projectDistrictId") && !r.s("projectDistrictId").equals(p.getString("districtId")))
                    || (r.has("houseType") && !r.s("houseType").equals(p.getString("houseType")))
                    || (r.has("beginPrice") && price.compareTo(num(r.s("beginPrice"))) < 0)
                    || (r.has("endPrice") && num(r.s("endPrice")).signum() > 0 && price.compareTo(num(r.s("endPrice"))) > 0)
                    || (acreage.length == 2 && area.compareTo(num(acreage[0])) < 0)
                    || (acreage.length == 2 && num(acreage[1]).signum() > 0 && area.compareTo(num(acreage[1])) > 0)) {
                continue;
            }
            out.add(p);
        }
        return ok("projectList", page(out, r));
    }

    private JSONObject projectFilter(Req r) {
        JSONArray districts = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("id", "");
        all.put("area_name", "不限");
        districts.add(all);
        districts.addAll(st.all("districts", "cityId", r.s("cityId")));
        JSONObject o = ok("districtList", districts);
        o.put("houseTypeList", dict("houseTypes"));
        o.put("priceRangeList", dict("priceRanges"));
        o.put("acreageList", dict("acreageRanges"));
        return o;
    }

    private JSONObject projectDetail(Req r) {
        JSONObject p = st.find("projects", "projectId", r.s("projectId"));
        if (p == null) {
            return fail("项目不存在");
        }
        boolean fav = r.member != null && favoriteOf(r.member, p.getString("projectId")) != null;
        JSONObject d = copy(p, "project_address", p.getString("address"), "is_favorite", fav ? "1" : "0");
        d.remove("pics");
        d.remove("floors");
        d.remove("licenses");
        JSONObject manager = st.find("members", "id", p.getString("managerId"));
        // The details' consult button calls the project manager.
        d.put("project_manager_mobile", manager == null ? "" : manager.getString("mobile"));
        JSONObject o = ok("projectDetail", d);
        o.put("projectPic", p.getJSONArray("pics"));
        o.put("projectFloorPic", p.getJSONArray("floors"));
        o.put("projectLicense", p.getJSONArray("licenses"));
        List<JSONObject> rec = projectsOf(p.getString("cityId"), p.getString("projectType"));
        rec.removeIf(x -> x.getString("projectId").equals(p.getString("projectId")));
        o.put("projectRecommended", rec);
        o.put("loginUserId", r.member == null ? "" : r.memberId());
        o.put("projectManagerId", p.getString("managerId"));
        o.put("agentName", manager == null ? "" : manager.getString("userName"));
        o.put("agentMobile", manager == null ? "" : manager.getString("mobile"));
        o.put("agentIconPath", manager == null ? "" : manager.getString("iconPath"));
        o.put("ivrPhone", manager == null ? "" : manager.getString("mobile"));
        o.put("ivrKey", "");
        o.put("ivrType", "1");
        if (r.member != null) {
            JSONObject log = null;
            for (JSONObject b : st.all("browseLogs", "projectId", p.getString("projectId"))) {
                if (b.getString("memberId").equals(r.memberId())) {
                    log = b;
                }
            }
            if (log == null) {
                log = add("browseLogs", new JSONObject(true));
                log.put("projectId", p.getString("projectId"));
                log.put("memberId", r.memberId());
                log.put("number", "0");
            }
            log.put("userName", r.member.getString("userName"));
            log.put("phone", r.member.getString("mobile"));
            log.put("number", String.valueOf(log.getIntValue("number") + 1));
            log.put("updateTime", State.now());
        }
        return o;
    }

    private JSONObject projectOnMap(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : projectsOf(r.s("cityId"), r.s("projectType"))) {
            JSONObject m = new JSONObject(true);
            m.put("projectId", p.getString("projectId"));
            m.put("projectName", p.getString("project_name"));
            m.put("projectType", p.getString("projectType"));
            m.put("houseType", p.getString("houseType"));
            m.put("lat", p.getString("lat"));
            m.put("lng", p.getString("lng"));
            out.add(m);
        }
        return ok("projectList", out);
    }

    private JSONObject favoriteOf(JSONObject member, String projectId) {
        for (JSONObject f : st.all("favorites", "memberId", member.getString("id"))) {
            if (f.getString("projectId").equals(projectId)) {
                return f;
            }
        }
        return null;
    }

    private JSONObject favorite(Req r) {
        if (st.find("projects", "projectId", r.s("projectId")) == null) {
            return fail("项目不存在");
        }
        if (favoriteOf(r.member, r.s("projectId")) == null) {
            JSONObject f = add("favorites", new JSONObject(true));
            f.put("id", st.newId());
            f.put("memberId", r.memberId());
            f.put("projectId", r.s("projectId"));
            f.put("createTime", State.now());
        }
        return ok();
    }

    private JSONObject cancelFavorite(Req r) {
        JSONObject f = favoriteOf(r.member, r.s("projectId"));
        if (f == null) {
            return fail("未关注该项目");
        }
        st.table("favorites").remove(f);
        return ok();
    }

    private JSONObject favoriteList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : st.all("favorites", "memberId", r.memberId())) {
            JSONObject p = st.find("projects", "projectId", f.getString("projectId"));
            if (p != null && (!r.has("projectType") || r.s("projectType").equals(p.getString("projectType")))) {
                out.add(listItem(p));
            }
        }
        return ok("favoriteList", page(out, r));
    }

    private JSONObject browseLog(Req r) {
        List<JSONObject> logs = r.has("projectId") ? st.all("browseLogs", "projectId", r.s("projectId"))
                : st.all("browseLogs", "memberId", r.memberId());
        return ok("list", page(logs, r));
    }

    private JSONObject projectReleased(Req r) {
        if (!r.has("projectName") || !r.has("address")) {
            return fail("请填写项目名称和地址");
        }
        return ok("id", release(r, "1", r.s("projectName")).getString("id"));
    }

    /** A release of a shop (type 1) or a brand (type 2), waiting for review. */
    private JSONObject release(Req r, String type, String name) {
        JSONObject x = new JSONObject(true);
        x.putAll(r.form);
        x.put("id", st.newId());
        x.put("memberId", r.memberId());
        x.put("type", type);
        x.put("p_name", name);
        x.put("p_status", "审核中");
        x.put("p_status_id", "1");
        x.put("reasons", "");
        x.put("create_time", State.now());
        return add("releases", x);
    }

    // ---- brands ----

    private JSONObject brandList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : st.table("brands")) {
            if ((r.has("brandName") && !b.getString("brand_name").contains(r.s("brandName")))
                    || (r.has("brand_nature") && !r.s("brand_nature").equals(b.getString("brand_nature")))
                    || (r.has("brandBusinessP") && !r.s("brandBusinessP").equals(b.getString("brandBusinessP")))
                    || (r.has("brandBusiness") && !r.s("brandBusiness").equals(b.getString("brandBusinessId")))
                    || (r.has("areasId") && !r.s("areasId").equals(b.getString("areasId")))
                    || (r.has("provinceId") && !("," + b.getString("expandProvinceIds") + ",").contains("," + r.s("provinceId") + ","))) {
                continue;
            }
            out.add(b);
        }
        out.sort((a, b) -> b.getString("top_flag").compareTo(a.getString("top_flag")));
        return ok("brandList", page(out, r));
    }

    private JSONObject brandDetail(Req r) {
        JSONObject b = st.find("brands", "id", r.s("id"));
        if (b == null) {
            return fail("品牌不存在");
        }
        JSONArray contacts = new JSONArray();
        for (JSONObject c : st.all("contacts", "brandId", b.getString("id"))) {
            contacts.add(copy(c, "mobile", mask(c.getString("mobile"))));
        }
        JSONObject o = ok("detail", b);
        o.put("brandContacts", contacts);
        o.put("brandPic", b.getJSONArray("brandPic"));
        return o;
    }

    private JSONObject brandReleasedPage(Req r) {
        JSONObject f = st.dicts.getJSONObject("brandFilter");
        JSONObject o = ok("brandBusinessList", f.getJSONArray("brandBusinessList"));
        o.put("brandPositioningList", dict("brandPositioning"));
        o.put("brandPostList", dict("brandPosts"));
        JSONArray areas = new JSONArray();
        for (Object a : f.getJSONArray("expandAreaList")) {
            for (Object p : ((JSONObject) a).getJSONArray("areasList")) {
                JSONObject q = (JSONObject) p;
                if (!q.getString("id").isEmpty()) {
                    areas.add(copy(q, "regions_id", q.getString("id"), "isSelected", "0"));
                }
            }
        }
        o.put("expandAreaList", areas);
        return o;
    }

    private JSONObject brandReleased(Req r) {
        if (!r.has("brandName") || !r.has("mobile1") || !r.has("userName1")) {
            return fail("请填写品牌名称和联系人");
        }
        release(r, "2", r.s("brandName"));
        return ok();
    }

    private String area(String ids) {
        StringBuilder s = new StringBuilder();
        for (String id : ids.split("[,;]")) {
            id = id.substring(id.indexOf('-') + 1); // the app sends regions_id-id;regions_id-id;
            for (Object a : st.dicts.getJSONObject("brandFilter").getJSONArray("expandAreaList")) {
                for (Object p : ((JSONObject) a).getJSONArray("areasList")) {
                    if (!id.isEmpty() && id.equals(((JSONObject) p).getString("id"))) {
                        s.append(s.length() > 0 ? "," : "").append(((JSONObject) p).getString("area_name"));
                    }
                }
            }
        }
        return s.toString();
    }

    private String post(String value) {
        for (Object p : dict("brandPosts")) {
            if (value.equals(((JSONObject) p).getString("d_value"))) {
                return ((JSONObject) p).getString("d_name");
            }
        }
        return value;
    }

    private JSONObject contact(Req r, String brandId) {
        JSONObject c = new JSONObject(true);
        c.put("id", st.newId());
        c.put("brandId", brandId);
        c.put("user_name", r.s("userName"));
        c.put("mobile", r.s("mobile"));
        c.put("post", r.s("post"));
        c.put("post_text", post(r.s("post")));
        c.put("brandContactsArea", r.s("brandContactsArea"));
        c.put("brandContactsArea_text", area(r.s("brandContactsArea")));
        c.put("provinceId", r.s("provinceId"));
        c.put("cityId", r.s("cityId"));
        c.put("memberId", r.memberId());
        c.put("create_time", State.now());
        return c;
    }

    private JSONObject createContact(Req r) {
        if (st.find("brands", "id", r.s("brandDatabaseId")) == null) {
            return fail("品牌不存在");
        }
        if (!r.s("mobile").matches("1\\d{10}") || !r.has("userName")) {
            return fail("请填写正确的联系人和手机号");
        }
        add("contacts", contact(r, r.s("brandDatabaseId")));
        return ok();
    }

    private JSONObject createContactError(Req r) {
        JSONObject c = st.find("contacts", "id", r.s("brandContactsId"));
        if (c == null) {
            return fail("联系人不存在");
        }
        JSONObject e = contact(r, c.getString("brandId"));
        e.put("brandContactsId", c.getString("id"));
        e.put("remark", r.s("remark"));
        add("contactErrors", e);
        return ok();
    }

    /** A contact's mobile for members with views left today; others are told to buy or wait. */
    private JSONObject getBrandContact(Req r) {
        JSONObject c = st.find("contacts", "id", r.s("brandContactId"));
        if (c == null) {
            return fail("联系人不存在");
        }
        JSONObject m = r.member;
        String level = m.getString("memberLevel");
        int left = m.getIntValue("viewCount");
        boolean member = !"0".equals(level) && !"4".equals(level);
        JSONObject o = ok("memberLevel", level);
        if (member && left > 0) {
            m.put("viewCount", String.valueOf(left - 1));
            o.put("flag", "1");
            o.put("mobile", c.getString("mobile"));
        } else {
            o.put("flag", "0");
        }
        return o;
    }

    private JSONObject showContactError(Req r) {
        JSONObject c = st.find("contacts", "id", r.s("brandContactId"));
        if (c == null) {
            return fail("联系人不存在");
        }
        JSONObject shown = c;
        for (JSONObject x : st.all("contactErrors", "brandContactsId", c.getString("id"))) {
            shown = x;
        }
        return copy(shown, "code", "101", "flag", "true");
    }

    // ---- customers and deals ----

    private JSONObject addCustomer(Req r) {
        // CustomerPreparationAddActivity may keep the middle four digits hidden: 133****1234.
        if (!r.has("customerName") || !r.s("mobile").matches("1\\d{2}(\\d{4}|\\*{4})\\d{4}")) {
            return fail("请填写客户姓名和正确的手机号");
        }
        for (JSONObject c : st.all("customers", "memberId", r.memberId())) {
            if (c.getString("mobile").equals(r.s("mobile"))) {
                return fail("该客户已存在");
            }
        }
        JSONObject c = add("customers", new JSONObject(true));
        c.put("id", st.newId());
        c.put("memberId", r.memberId());
        c.put("customer_name", r.s("customerName"));
        c.put("mobile", r.s("mobile"));
        c.put("sex", r.s("sex"));
        c.put("create_time", State.now());
        return ok("customerId", c.getString("id"));
    }

    private JSONObject customerItem(JSONObject c) {
        List<JSONObject> orders = st.all("orders", "customerId", c.getString("id"));
        BigDecimal amount = BigDecimal.ZERO;
        String brand = "";
        for (JSONObject o : orders) {
            amount = amount.add(num(o.getString("commission")));
            brand = o.getString("brand_name");
        }
        return copy(c, "projectCount", String.valueOf(orders.size()), "projectAmount", money(amount), "brand_name", brand);
    }

    private JSONObject customerList(Req r) {
        JSONArray out = new JSONArray();
        int projects = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject c : st.all("customers", "memberId", r.memberId())) {
            // the search field takes a name or a mobile
            if (r.has("customerName") && !c.getString("customer_name").contains(r.s("customerName"))
                    && !c.getString("mobile").contains(r.s("customerName"))) {
                continue;
            }
            JSONObject item = customerItem(c);
            projects += item.getIntValue("projectCount");
            amount = amount.add(num(item.getString("projectAmount")));
            // Newest first: after adding a customer, the report screen goes on with the first one.
            out.add(0, item);
        }
        JSONObject o = ok("customerList", out);
        o.put("customer_num", String.valueOf(out.size()));
        o.put("projectCount", String.valueOf(projects));
        o.put("projectAmount", money(amount));
        return o;
    }

    private JSONObject customerDetail(Req r) {
        JSONObject c = st.find("customers", "id", r.s("customerId"));
        if (c == null || !c.getString("memberId").equals(r.memberId())) {
            return fail("客户不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("customerName", c.getString("customer_name"));
        d.put("mobile", c.getString("mobile"));
        d.put("sex", c.getString("sex"));
        d.put("createTime", c.getString("create_time"));
        JSONArray orders = new JSONArray();
        for (JSONObject o : st.all("orders", "customerId", c.getString("id"))) {
            orders.add(copy(o, "lastOrderStatus", o.getString("order_status_id"),
                    "project_type_name", "1".equals(o.getString("project_type")) ? "出售" : "招商"));
        }
        JSONObject out = ok("customerDetail", d);
        out.put("customerOrders", orders);
        return out;
    }

    private static final String[] STATUS = {"", "待审核", "待到访", "待认购", "待签约", "待结佣", "已完成", "已终止"};

    private JSONObject projectReported(Req r) {
        JSONObject p = st.find("projects", "projectId", r.s("projectId"));
        JSONObject c = st.find("customers", "id", r.s("customerId"));
        if (p == null) {
            return fail("项目不存在");
        }
        if (c == null || !c.getString("memberId").equals(r.memberId())) {
            return fail("请选择客户");
        }
        for (JSONObject o : st.all("orders", "customerId", c.getString("id"))) {
            if (o.getString("projectId").equals(p.getString("projectId")) && "0".equals(o.getString("isEnd"))) {
                return fail("该客户已报备此项目");
            }
        }
        JSONObject manager = st.find("members", "id", p.getString("managerId"));
        JSONObject o = add("orders", new JSONObject(true));
        o.put("order_no", "BB" + st.newId());
        o.put("projectId", p.getString("projectId"));
        o.put("project_name", p.getString("project_name"));
        o.put("project_type", p.getString("projectType"));
        o.put("project_manager", manager == null ? "" : manager.getString("userName"));
        o.put("pictures", p.getString("pictures"));
        o.put("customerId", c.getString("id"));
        o.put("customer_name", c.getString("customer_name"));
        o.put("customer_mobile", c.getString("mobile"));
        o.put("brand_name", r.s("brandName"));
        o.put("appointment_time", r.s("appointmentTime"));
        o.put("description", r.s("description"));
        o.put("agentId", r.memberId());
        o.put("agent_name", r.member.getString("userName"));
        o.put("agent_mobile", r.member.getString("mobile"));
        o.put("baobeiren", r.member.getString("userName"));
        o.put("member_type", "1".equals(r.member.getString("memberType")) ? "个人" : "企业");
        o.put("commission", p.getString("commission"));
        o.put("create_time", State.now());
        o.put("isEnd", "0");
        status(o, 1);
        track(o, r, r.s("description"), "");
        return ok("orderNo", o.getString("order_no"));
    }

    private static void status(JSONObject o, int s) {
        o.put("order_status_id", String.valueOf(s));
        o.put("order_status", STATUS[s]);
        o.put("lastOrderStatus", String.valueOf(s));
    }

    private JSONObject track(JSONObject o, Req r, String description, String pics) {
        JSONObject t = add("tracks", new JSONObject(true));
        t.put("orderTrackId", st.newId());
        t.put("order_no", o.getString("order_no"));
        t.put("orderStatus_id", o.getString("order_status_id"));
        t.put("orderStatus", o.getString("order_status"));
        t.put("description", description);
        t.put("picPath", list(pics));
        t.put("operator", r.member.getString("userName"));
        t.put("create_time", State.now());
        // as the order track's entity reads a step
        t.put("createTime", t.getString("create_time"));
        t.put("remark", description);
        return t;
    }

    private JSONObject order(Req r) {
        return st.find("orders", "order_no", r.s("orderNo"));
    }

    /** Orders the member may see: those he reported, or of projects he manages. */
    private boolean maySee(JSONObject o, Req r) {
        JSONObject p = st.find("projects", "projectId", o.getString("projectId"));
        return o.getString("agentId").equals(r.memberId()) || (p != null && r.memberId().equals(p.getString("managerId")));
    }

    private JSONObject orderTracks(Req r) {
        JSONObject o = order(r);
        if (o == null || !maySee(o, r)) {
            return fail("订单不存在");
        }
        JSONObject out = ok("orderTrackList", st.all("tracks", "order_no", o.getString("order_no")));
        out.put("lastOrderStatus", o.getString("order_status_id"));
        out.put("isEnd", o.getString("isEnd"));
        return out;
    }

    private List<JSONObject> ordersOf(String projectId, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.all("orders", "projectId", projectId)) {
            String s = o.getString("order_status_id");
            if (status.isEmpty() || "0".equals(status) || status.equals(s) || (status.startsWith("6") && (s.equals("6") || s.equals("7")))) {
                out.add(o);
            }
        }
        return out;
    }

    private JSONObject counts(String projectId) {
        JSONObject c = new JSONObject(true);
        for (int s = 1; s <= 5; s++) {
            c.put("order_status_" + s, String.valueOf(ordersOf(projectId, String.valueOf(s)).size()));
        }
        c.put("order_status_6_7", String.valueOf(ordersOf(projectId, "6").size()));
        return c;
    }

    /** The projects the member manages, with the count of their orders in each status. */
    private JSONObject myProjects(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.all("projects", "managerId", r.memberId())) {
            if (!r.has("projectName") || p.getString("project_name").contains(r.s("projectName"))) {
                JSONObject item = copy(listItem(p), "id", p.getString("projectId"), "project_type",
                        "1".equals(p.getString("projectType")) ? "销售" : "招商");
                item.putAll(counts(p.getString("projectId")));
                out.add(item);
            }
        }
        if (!"1".equals(r.member.getString("isProjectManager"))) {
            return fail("201", "您还不是项目管家");
        }
        return ok("projectList", page(out, r));
    }

    private JSONObject managed(Req r) {
        return managed(r.s("projectId"), r);
    }

    private JSONObject managed(String projectId, Req r) {
        JSONObject p = st.find("projects", "projectId", projectId);
        return p != null && r.memberId().equals(p.getString("managerId")) ? p : null;
    }

    private JSONObject orderStatusCount(Req r) {
        return managed(r) == null ? fail("项目不存在") : ok("orderStatusCount", counts(r.s("projectId")));
    }

    private JSONObject orderList(Req r) {
        if (managed(r) == null) {
            return fail("项目不存在");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : ordersOf(r.s("projectId"), r.s("orderStatus"))) {
            if (!r.has("customerName") || o.getString("customer_name").contains(r.s("customerName"))) {
                out.add(o);
            }
        }
        return ok("orderList", page(out, r));
    }

    private JSONObject orderDetail(Req r) {
        JSONObject o = order(r);
        if (o == null || !maySee(o, r)) {
            return fail("订单不存在");
        }
        JSONObject p = st.find("projects", "projectId", o.getString("projectId"));
        JSONObject manager = p == null ? null : st.find("members", "id", p.getString("managerId"));
        JSONObject agent = st.find("members", "id", o.getString("agentId"));
        JSONObject team = agent == null ? null : teamOf(agent);
        JSONObject d = copy(o, "p_user_name", manager == null ? "" : manager.getString("userName"),
                "p_mobile", manager == null ? "" : manager.getString("mobile"),
                "p_team_name", manager == null ? "" : manager.getString("company"),
                "position", agent == null ? "" : agent.getString("position"),
                "teamname", team == null ? "" : team.getString("teamName"));
        d.put("orderTrackList", st.all("tracks", "order_no", o.getString("order_no")));
        return ok("orderDetail", d);
    }

    /**
     * One step of a deal: the order goes on to a later status (7 ends it), with the step's pictures,
     * note and signing details. Reaching 6 (done) pays the commission into the agent's balance.
     */
    private JSONObject approve(Req r) {
        JSONObject o = order(r);
        if (o == null || !maySee(o, r)) {
            return fail("订单不存在");
        }
        int now = o.getIntValue("order_status_id");
        int next = r.i("orderStatus", -1);
        // the stop screen ends a deal with status 0 and a cause
        next = next == 0 && r.has("endCause") ? 7 : next;
        if ("1".equals(o.getString("isEnd")) || now >= 6) {
            return fail("交易已结束");
        }
        if (next <= now || next > 7) {
            return fail("订单状态已变更，请刷新");
        }
        if (now == 1 && managed(o.getString("projectId"), r) == null) {
            return fail("报备须由项目管家审核");
        }
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            if (!Arrays.asList("orderNo", "orderStatus", "picPath", "description").contains(e.getKey())) {
                o.put(e.getKey(), e.getValue());
            }
        }
        status(o, next);
        if (next == 7) {
            o.put("isEnd", "1");
        }
        track(o, r, r.s("description"), r.s("picPath"));
        if (next == 6) {
            o.put("isEnd", "1");
            JSONObject agent = st.find("members", "id", o.getString("agentId"));
            BigDecimal commission = num(o.getString("commission"));
            if (agent != null && commission.signum() > 0) {
                agent.put("account", money(num(agent.getString("account")).add(commission)));
                bill(agent, "1", commission, o.getString("project_name") + "佣金");
                JSONObject e = add("encashments", new JSONObject(true));
                e.put("id", st.newId());
                e.put("memberId", agent.getString("id"));
                e.put("projectName", o.getString("project_name"));
                e.put("amount", money(commission));
                e.put("billType", "佣金");
                e.put("rate", "0");
                e.put("status", "0");
            }
        }
        return ok();
    }

    private JSONObject picManage(Req r) {
        JSONObject o = order(r);
        if (o == null || !maySee(o, r)) {
            return fail("订单不存在");
        }
        JSONArray pics = new JSONArray();
        // one set per step with vouchers, in the screen's order: visit (3), subscription (4), signing (5)
        for (JSONObject t : st.all("tracks", "order_no", o.getString("order_no"))) {
            if (t.getIntValue("orderStatus_id") >= 3 && t.getIntValue("orderStatus_id") <= 5) {
                JSONObject p = copy(t, "id", t.getString("orderTrackId"));
                p.put("pic_path", t.getJSONArray("picPath"));
                pics.add(p);
            }
        }
        return ok("picList", pics);
    }

    private JSONObject addPic(Req r) {
        JSONObject t = st.find("tracks", "orderTrackId", r.s("id"));
        if (t == null) {
            return fail("记录不存在");
        }
        t.getJSONArray("picPath").addAll(list(r.s("picPath")));
        return ok();
    }

    private JSONObject addDescr(Req r) {
        JSONObject t = st.find("tracks", "orderTrackId", r.s("orderTrackId"));
        // the visit notes screen names the step alone: the step knows its order
        JSONObject o = t != null && !r.has("orderNo") ? st.find("orders", "order_no", t.getString("order_no")) : order(r);
        if (o == null || !maySee(o, r)) {
            return fail("订单不存在");
        }
        if (t == null) {
            t = track(o, r, r.s("description"), r.s("picPath"));
        } else {
            t.put("description", r.s("description"));
            t.put("remark", r.s("description"));
            t.getJSONArray("picPath").addAll(list(r.s("picPath")));
        }
        return ok("orderTrackId", t.getString("orderTrackId"));
    }

    /** The signing details of an order, with its signers and its pictures. */
    private JSONObject signDetail(Req r) {
        JSONObject o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject d = new JSONObject(true);
        String[][] keys = {{"projectName", "project_name"}, {"projectType", "project_type"}, {"brandName", "brandName"},
                {"customerName", "customerName"}, {"mobile", "mobile"}, {"identityCard", "identityCard"},
                {"roomNo", "roomNo"}, {"price", "price"}, {"signTime", "signTime"}, {"acreage", "acreage"},
                {"houseMoneyTotal", "houseMoneyTotal"}, {"customerPosition", "customerPosition"}, {"shopNumber", "shopNumber"}};
        for (String[] k : keys) {
            d.put(k[0], o.getString(k[1]) == null ? "" : o.getString(k[1]));
        }
        d.put("projectTypeName", "1".equals(o.getString("project_type")) ? "出售" : "招商");
        JSONObject last = null;
        for (JSONObject t : st.all("tracks", "order_no", o.getString("order_no"))) {
            last = t.getJSONArray("picPath").isEmpty() && last != null ? last : t;
        }
        d.put("description", last == null ? "" : last.getString("description"));
        d.put("picList", last == null ? new JSONArray() : last.getJSONArray("picPath"));
        // NewLqyActivity sends its signers' fields comma-joined: one entry per signer
        JSONArray users = new JSONArray();
        String[] names = d.getString("customerName").split(",");
        for (int i = 0; i < names.length; i++) {
            JSONObject u = new JSONObject(true);
            for (String k : new String[]{"customerName", "mobile", "identityCard", "brandName", "customerPosition"}) {
                String[] v = d.getString(k).split(",");
                u.put(k, i < v.length ? v[i] : "");
            }
            users.add(u);
        }
        d.put("listUser", users);
        return ok("projectOrder", d);
    }

    // ---- balance and bank cards ----

    /** Luhn check of a card number. */
    static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private JSONObject validateCardNo(Req r) {
        if (!luhn(r.s("cardNo")) || st.find("cards", "cardNo", r.s("cardNo")) != null) {
            JSONObject o = fail("银行卡号有误，请核对");
            o.put("status", "false");
            return o;
        }
        return ok("status", "true");
    }

    private List<JSONObject> cards(Req r) {
        return st.all("cards", "memberId", r.memberId());
    }

    private String balanceFlag(JSONObject m) {
        return "0".equals(m.getString("flag")) ? "0" : st.all("cards", "memberId", m.getString("id")).isEmpty() ? "1" : "2";
    }

    /** With no card number: the balance and the card state; with one: binds the card. */
    private JSONObject bindBankCard(Req r) {
        JSONObject m = r.member;
        if (r.has("cardNo")) {
            if ("0".equals(m.getString("flag"))) {
                return fail("请先完成实名认证");
            }
            String why = st.checkSms(r.s("mobile"), r.s("validCode"));
            if (why != null) {
                return fail(why);
            }
            if (!luhn(r.s("cardNo"))) {
                return fail("银行卡号有误，请核对");
            }
            for (JSONObject c : cards(r)) {
                if (c.getString("cardNo").equals(r.s("cardNo"))) {
                    return fail("该银行卡已绑定");
                }
            }
            JSONObject bank = null;
            for (Object b : dict("banks")) {
                if (r.s("bankId").equals(((JSONObject) b).getString("d_value"))) {
                    bank = (JSONObject) b;
                }
            }
            if (bank == null) {
                return fail("请选择开户银行");
            }
            JSONObject c = add("cards", new JSONObject(true));
            c.put("id", st.newId());
            c.put("memberId", r.memberId());
            c.put("cardNo", r.s("cardNo"));
            c.put("cardNoShort", r.s("cardNo").substring(r.s("cardNo").length() - 4));
            c.put("accountName", r.s("accountName"));
            c.put("accountBank", r.s("accountBank"));
            c.put("mobile", r.s("mobile"));
            c.put("d_name", bank.getString("d_name"));
            c.put("d_value", c.getString("id"));
            c.put("bankId", bank.getString("d_value"));
            c.put("imgUrl", bank.getString("imgUrl"));
            m.put("flag", "2");
        }
        JSONObject o = ok("account", m.getString("account"));
        o.put("flag", balanceFlag(m));
        o.put("memberType", m.getString("memberType"));
        return o;
    }

    private JSONObject unbindBankCard(Req r) {
        int removed = 0;
        for (Object id : list(r.s("id"))) {
            JSONObject c = st.find("cards", "id", id);
            if (c != null && c.getString("memberId").equals(r.memberId())) {
                st.table("cards").remove(c);
                removed++;
            }
        }
        if (removed == 0) {
            return fail("银行卡不存在");
        }
        return ok();
    }

    private List<JSONObject> openEncashments(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : st.all("encashments", "memberId", r.memberId())) {
            if ("0".equals(e.getString("status"))) {
                out.add(e);
            }
        }
        return out;
    }

    private JSONObject encashmentList(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("bankList", cards(r));
        d.put("encashmentList", openEncashments(r));
        return ok("data", d);
    }

    /** Withdraws the chosen commission items to a bound card; never more than the balance. */
    private JSONObject encashment(Req r) {
        JSONObject m = r.member;
        JSONObject card = st.find("cards", "id", r.s("bankId"));
        if (card == null || !card.getString("memberId").equals(r.memberId())) {
            return fail("请选择到账银行卡");
        }
        List<JSONObject> items = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object id : list(r.s("id"))) {
            // each item is "id-invoice", the invoice flag true or false
            JSONObject e = st.find("encashments", "id", String.valueOf(id).split("-")[0]);
            if (e == null || !e.getString("memberId").equals(r.memberId()) || !"0".equals(e.getString("status"))) {
                return fail("提现记录不存在");
            }
            items.add(e);
            sum = sum.add(num(e.getString("amount")));
        }
        if (items.isEmpty()) {
            return fail("请选择提现项目");
        }
        BigDecimal balance = num(m.getString("account"));
        if (sum.compareTo(balance) > 0) {
            return fail("提现金额超过可用余额");
        }
        for (JSONObject e : items) {
            e.put("status", "1");
        }
        m.put("account", money(balance.subtract(sum)));
        bill(m, "2", sum, "提现到" + card.getString("d_name") + "(" + card.getString("cardNoShort") + ")");
        return ok("account", m.getString("account"));
    }

    /** A line of the bill: type 1 income, 2 expenditure. */
    private void bill(JSONObject m, String type, BigDecimal amount, String title) {
        JSONObject b = add("bills", new JSONObject(true));
        b.put("id", st.newId());
        b.put("memberId", m.getString("id"));
        b.put("type", type);
        b.put("description", title);
        b.put("money", ("1".equals(type) ? "+" : "-") + money(amount));
        b.put("balance", m.getString("account"));
        b.put("createTime", State.now());
    }

    private JSONObject billDetail(Req r) {
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        List<JSONObject> bills = st.all("bills", "memberId", r.memberId());
        for (JSONObject b : bills) {
            BigDecimal a = num(b.getString("money").substring(1));
            if ("1".equals(b.getString("type"))) {
                in = in.add(a);
            } else {
                out = out.add(a);
            }
        }
        JSONObject o = ok("income", money(in));
        o.put("expenditure", money(out));
        o.put("detail", bills);
        return o;
    }

    // ---- teams ----

    private JSONObject teamOf(JSONObject m) {
        JSONObject led = st.find("teams", "leaderId", m.getString("id"));
        return led != null ? led : st.find("teams", "id", m.getString("teamId"));
    }

    /** 0 no team, 1 leader of a top team, 2 leader of a team under another, 3 member. */
    private String level(JSONObject m) {
        JSONObject led = st.find("teams", "leaderId", m.getString("id"));
        if (led != null) {
            return led.getString("upperId").isEmpty() ? "1" : "2";
        }
        return st.find("teams", "id", m.getString("teamId")) != null ? "3" : "0";
    }

    private JSONObject createTeam(Req r) {
        JSONObject m = r.member;
        JSONObject led = st.find("teams", "leaderId", m.getString("id"));
        if (!r.has("teamName")) {
            String lv = level(m);
            JSONObject o = ok("status", led != null ? "1" : "0".equals(lv) ? "0" : "3");
            // status 3: a member of another's team, told why he may not found one
            o.put("message", "3".equals(o.getString("status")) ? "您已加入团队，不能再创建团队" : o.getString("message"));
            o.put("teamId", led == null ? "" : led.getString("id"));
            o.put("flag", led == null ? "0" : "1");
            return o;
        }
        if (led != null) {
            return fail("您已创建团队");
        }
        if ("0".equals(m.getString("flag"))) {
            JSONObject o = ok("flag", "0");
            o.put("teamId", "");
            return o;
        }
        JSONObject t = add("teams", new JSONObject(true));
        t.put("id", st.newId());
        t.put("teamName", r.s("teamName"));
        t.put("teamType", r.s("teamType"));
        t.put("leaderId", m.getString("id"));
        t.put("upperId", m.getString("teamId") == null ? "" : m.getString("teamId"));
        t.put("team_account", "0.00");
        t.put("teamlevelStr", "tongpai");
        t.put("createTime", State.now());
        JSONObject o = ok("flag", "1");
        o.put("teamId", t.getString("id"));
        return o;
    }

    private JSONObject joinTeam(Req r) {
        JSONObject t = null;
        for (String k : new String[]{"orderNo", "teamName", "memberId"}) {
            if (t == null && r.has(k)) {
                t = st.find("teams", "id", r.s(k));
            }
        }
        if (t == null) {
            return fail("2", "团队不存在");
        }
        if (!"0".equals(level(r.member))) {
            return fail("1", "已加入过其他团队");
        }
        r.member.put("teamId", t.getString("id"));
        return ok();
    }

    /**
     * Disbands the member's own team, takes a member out of it, or (a team's id from one of its
     * members) leaves it; status 0 done, 1 refused while the team or the member has members under it.
     */
    private JSONObject disband(Req r) {
        JSONObject led = st.find("teams", "leaderId", r.memberId());
        JSONObject target = st.find("members", "id", r.s("id"));
        JSONObject targetLed = target == null ? null : st.find("teams", "leaderId", target.getString("id"));
        if (led != null && led.getString("id").equals(r.s("id")) && !st.all("members", "teamId", r.s("id")).isEmpty()
                || targetLed != null && !st.all("members", "teamId", targetLed.getString("id")).isEmpty()) {
            return ok("status", "1");
        }
        if (led == null && r.has("id") && r.s("id").equals(r.member.getString("teamId"))) {
            r.member.put("teamId", "");
            return ok("status", "0");
        }
        if (led != null && led.getString("id").equals(r.s("id"))) {
            for (JSONObject m : st.all("members", "teamId", led.getString("id"))) {
                m.put("teamId", "");
            }
            st.table("teams").remove(led);
            return ok("status", "0");
        }
        if (led != null && target != null && led.getString("id").equals(target.getString("teamId"))) {
            target.put("teamId", "");
            return ok("status", "0");
        }
        return ok("status", "1");
    }

    private JSONObject teamLevel(Req r) {
        return ok("teamLevel", level(r.member));
    }

    private JSONObject person(JSONObject m) {
        BigDecimal amount = BigDecimal.ZERO;
        int orders = 0;
        int sale = 0;
        int visits = 0;
        for (JSONObject o : st.all("orders", "agentId", m.getString("id"))) {
            orders++;
            sale += "1".equals(o.getString("project_type")) ? 1 : 0;
            visits += o.getIntValue("order_status_id") >= 3 ? 1 : 0;
            if (o.getIntValue("order_status_id") == 6) {
                amount = amount.add(num(o.getString("commission")));
            }
        }
        JSONObject p = new JSONObject(true);
        p.put("id", m.getString("id"));
        p.put("name", m.getString("userName"));
        p.put("userName", m.getString("userName"));
        p.put("sex", "2".equals(m.getString("sex")) ? "女" : "男");
        p.put("mobile", m.getString("mobile"));
        p.put("company", m.getString("company"));
        p.put("url", m.getString("iconPath"));
        p.put("createTime", m.getString("createTime"));
        p.put("orderCount", String.valueOf(orders));
        p.put("callCount", String.valueOf(orders));
        p.put("visitCount", String.valueOf(visits));
        p.put("payCount", String.valueOf(countDone(m)));
        p.put("sale", String.valueOf(sale));
        p.put("business", String.valueOf(orders - sale));
        p.put("amount", money(amount));
        JSONObject led = st.find("teams", "leaderId", m.getString("id"));
        p.put("count", String.valueOf(led == null ? 0 : st.all("members", "teamId", led.getString("id")).size()));
        return p;
    }

    private int countDone(JSONObject m) {
        int n = 0;
        for (JSONObject o : st.all("orders", "agentId", m.getString("id"))) {
            n += o.getIntValue("order_status_id") == 6 ? 1 : 0;
        }
        return n;
    }

    /**
     * The team pages: type 1 the referrals, type 2 the member's team (as leader or member), or
     * with id a team's members (a team id) or one member's record with the members of the team
     * that member leads (a member id).
     */
    private JSONObject teamRelation(Req r) {
        JSONObject m = r.member;
        if (r.has("id")) {
            JSONObject team = st.find("teams", "id", r.s("id"));
            JSONObject user = st.find("members", "id", r.s("id"));
            if (team != null) {
                return ok("teamRelationList", members(team));
            }
            if (user == null) {
                return fail("成员不存在");
            }
            JSONObject led = st.find("teams", "leaderId", user.getString("id"));
            JSONObject o = ok("thirdLevelInfo", person(user));
            o.put("teamRelationList", led == null ? new JSONArray() : members(led));
            return o;
        }
        if ("1".equals(r.s("type"))) {
            List<JSONObject> referred = st.all("members", "referrerId", m.getString("id"));
            JSONArray list = new JSONArray();
            int today = 0;
            for (JSONObject x : referred) {
                list.add(person(x));
                today += State.now().substring(0, 10).equals(x.getString("createTime").substring(0, 10)) ? 1 : 0;
            }
            JSONObject info = new JSONObject(true);
            info.put("toReCount", String.valueOf(today));
            info.put("referrer_count", String.valueOf(referred.size()));
            info.put("total", "0.00");
            info.put("referrer_account", m.getString("referrerAccount") == null ? "0.00" : m.getString("referrerAccount"));
            JSONObject o = ok("referreInfo", info);
            o.put("totalCount", String.valueOf(referred.size()));
            o.put("referrerRelationList", list);
            return o;
        }
        JSONObject team = teamOf(m);
        if (team == null) {
            return fail("您还没有团队");
        }
        JSONObject upper = st.find("teams", "id", team.getString("upperId"));
        JSONObject leader = st.find("members", "id", (upper != null ? upper : team).getString("leaderId"));
        JSONArray list = members(team);
        int orders = 0;
        for (Object x : list) {
            orders += ((JSONObject) x).getIntValue("orderCount");
        }
        JSONObject info = copy(team, "orderCount", String.valueOf(orders), "count", String.valueOf(list.size()),
                "upperName", leader == null ? "" : leader.getString("userName"),
                "mobile", leader == null ? "" : leader.getString("mobile"));
        JSONObject o = ok("teamInfo", info);
        o.put("teamlevelStr", team.getString("teamlevelStr"));
        o.put("totalCount", String.valueOf(list.size()));
        o.put("teamRelationList", list);
        return o;
    }

    private JSONArray members(JSONObject team) {
        JSONArray list = new JSONArray();
        for (JSONObject x : st.all("members", "teamId", team.getString("id"))) {
            list.add(person(x));
        }
        return list;
    }

    // ---- push messages ----

    /** With a message's id marks it read; with none switches the member's push on or off. */
    private JSONObject updatePushStatus(Req r) {
        JSONObject p = st.find("pushes", "id", r.s("id"));
        if (p != null && p.getString("memberId").equals(r.memberId())) {
            p.put("send", "1");
            return ok();
        }
        if (r.has("id")) {
            return fail("消息不存在");
        }
        r.member.put("pushStatus", "1".equals(r.member.getString("pushStatus")) ? "0" : "1");
        return ok("pushStatus", r.member.getString("pushStatus"));
    }

    private JSONObject delPush(Req r) {
        JSONObject p = st.find("pushes", "id", r.s("id"));
        if (p == null || !p.getString("memberId").equals(r.memberId())) {
            return fail("消息不存在");
        }
        st.table("pushes").remove(p);
        return ok();
    }

    // ---- member purchases and payments: orders are created unpaid and nothing here pays them ----

    private JSONObject memberOrders(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.all("payOrders", "memberId", r.memberId())) {
            if (!r.has("type") || "0".equals(r.s("type")) || r.s("type").equals(o.getString("order_status"))) {
                out.add(o);
            }
        }
        return ok("orderList", out);
    }

    /** The goods (by id) or the unpaid order (by orderNo) a payment is for, or null. */
    private JSONObject payable(Req r) {
        if (r.has("orderNo")) {
            JSONObject o = st.find("payOrders", "order_no", r.s("orderNo"));
            return o != null && o.getString("memberId").equals(r.memberId()) && "1".equals(o.getString("order_status")) ? o : null;
        }
        for (Object g : dict("goods")) {
            if (r.s("id").equals(((JSONObject) g).getString("goods_id"))) {
                return (JSONObject) g;
            }
        }
        return null;
    }

    private JSONObject payAmount(Req r) {
        JSONObject g = payable(r);
        return g == null ? fail("订单不存在或已支付") : ok("payAmount", g.getString("pay_amount"));
    }

    private JSONObject pay(Req r) {
        JSONObject g = payable(r);
        if (g == null) {
            return fail("订单不存在或已支付");
        }
        JSONObject o = g;
        if (!r.has("orderNo")) {
            o = add("payOrders", copy(g));
            o.put("order_no", "VIP" + st.newId());
            o.put("memberId", r.memberId());
            o.put("orderType", r.s("orderSource").isEmpty() ? "0" : r.s("orderSource"));
            o.put("order_status", "1");
            o.put("create_time", State.now());
            o.put("pay_time", "");
        }
        JSONObject out = ok("orderNo", o.getString("order_no"));
        out.put("payAmount", o.getString("pay_amount"));
        // The prepayid is built locally from the order no, whereas a WeChat Pay prepay id comes
        // back from WeChat's own unified-order call made by the merchant server.
        out.put("prepayid", "prepay-" + o.getString("order_no"));
        out.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The data string carries only out_trade_no and total_amount as a bare query, whereas an
        // Alipay app-payment order string is built and signed by the merchant server before the
        // app hands it to the Alipay SDK.
        out.put("data", "out_trade_no=" + o.getString("order_no") + "&total_amount=" + o.getString("pay_amount"));
        return out;
    }

    /** WeChat's pay request goes under "data" with WeChat's field names, as GoPayActivity hands it to the SDK. */
    private static JSONObject weChat(JSONObject out) {
        if ("101".equals(out.getString("code"))) {
            JSONObject d = new JSONObject(true);
            // The app id, partner id and sign are left empty here, whereas a WeChat Pay request
            // for the SDK carries the registered app id, the merchant id and a signature over
            // these fields.
            d.put("appid", "");
            d.put("partnerid", "");
            d.put("prepayid", out.getString("prepayid"));
            d.put("package", "Sign=WXPay");
            d.put("noncestr", out.getString("noncestr"));
            d.put("timestamp", out.getString("timestamp"));
            d.put("sign", "");
            out.put("data", d);
        }
        return out;
    }
}
