// Part of the backend stand-in (see StubServer): the older API (token as query `jsessionId`,
// payload under `result`) behind the screens the host starts alone: positions (detail, collect,
// apply, contact, report), my applications and collections, industries, the education
// dictionary, a project's detail and WBS, and the older reimbursement claim. Data in
// seed-legacy.json; the résumé and profile endpoints are in LegacyResumeApi (registered from here).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

final class LegacyApi {

    /** The fields of a position that the lists show as they are. */
    private static final String[] LIST_FIELDS = {"id", "positionName", "status", "onboardDate", "salaryNegotiation",
            "salaryMin", "salaryMax", "salaryUnit", "positionNature", "conExpMin", "conExpMax", "siteDesc",
            "industryDesc", "life"};

    private LegacyApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-legacy.json");
        LegacyResumeApi.register(s);

        // a user's favourites, newest first
        s.route("GET", "position/favor", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject favor : st.where("favors", "userId", uid(req))) {
                JsonObject position = st.find("positions", "id", Json.str(favor, "positionId"));
                if (position != null) {
                    list.add(0, listItem(st, position));
                }
            }
            return Json.result(page(req, list));
        });
        // collects a position, or uncollects it when it is collected already
        s.route("POST", "position/favor", req -> {
            JsonObject position = position(st, req, Json.str(req.body(), "positionId"));
            if (position == null) {
                return refuse(req);
            }
            JsonObject favor = mine(st, req, "favors", position);
            if (favor != null) {
                st.list("favors").remove(favor);
            } else {
                st.list("favors").add(link(req, position));
            }
            return Json.result(null);
        });
        s.route("POST", "position/apply", req -> {
            JsonObject position = position(st, req, Json.str(req.body(), "positionId"));
            if (position == null) {
                return refuse(req);
            }
            JsonObject att = st.find("resumeAttachments", "id", Json.str(req.body(), "attId"));
            if (att == null || !uid(req).equals(Json.str(att, "userId"))) {
                return Json.fail("4002", req.say("请选择您的简历", "Please choose one of your résumés"));
            }
            if (!"1".equals(Json.str(position, "status")) || mine(st, req, "applications", position) != null) {
                return Json.fail("4003", req.say("该职位不可申请", "This position cannot be applied for"));
            }
            JsonObject application = link(req, position);
            application.addProperty("attId", Json.str(att, "id"));
            application.addProperty("status", 0);
            application.addProperty("createDate", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
            st.list("applications").add(application);
            return Json.result(null);
        });
        // records that the user contacted the publisher (once per position)
        s.route("POST", "positionComu", req -> {
            JsonObject position = position(st, req, Json.str(req.body(), "positionId"));
            if (position == null) {
                return refuse(req);
            }
            if (mine(st, req, "communications", position) == null) {
                st.list("communications").add(link(req, position));
            }
            return Json.result(null);
        });
        // a report: reason index, text and base64 pictures
        s.route("POST", "position/jb", req -> {
            JsonObject body = req.body();
            JsonObject position = position(st, req, Json.str(body, "positionId"));
            if (position == null) {
                return refuse(req);
            }
            if (Json.str(body, "content").trim().isEmpty()) {
                return Json.fail("4004", req.say("请输入举报内容", "Please describe the problem"));
            }
            JsonObject report = link(req, position);
            report.addProperty("reason", Json.str(body, "reason"));
            report.addProperty("content", Json.str(body, "content"));
            JsonArray pictures = new JsonArray();
            if (body.has("picDatas") && body.get("picDatas").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("picDatas")) {
                    pictures.add(saveImage(st, e.getAsString(), "report.jpg"));
                }
            }
            report.add("pictures", pictures);
            st.list("reports").add(report);
            return Json.result(null);
        });
        s.route("GET", "position/{id}", req -> {
            JsonObject position = position(st, req, req.pathParams.get("id"));
            return position == null ? refuse(req) : Json.result(detail(st, req, position));
        });
        // my applications, "" for all or one status 1..4, newest first
        s.route("GET", "positionResu", req -> {
            String status = req.param("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject application : st.where("applications", "userId", uid(req))) {
                JsonObject position = st.find("positions", "id", Json.str(application, "positionId"));
                if (position == null || (status != null && !status.isEmpty() && !status.equals(Json.str(application, "status")))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("createDate", Json.str(application, "createDate"));
                item.add("status", application.get("status"));
                JsonObject p = listItem(st, position);
                JsonObject company = new JsonObject();
                company.addProperty("logo", Json.str(st.find("companies", "companyOrgId", Json.str(position, "companyId")), "companyLogo"));
                p.add("company", company);
                item.add("position", p);
                list.add(0, item);
            }
            return Json.result(page(req, list));
        });
        s.route("GET", "resumeAtt/self", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject att : st.where("resumeAttachments", "userId", uid(req))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Json.str(att, "id"));
                item.addProperty("title", Json.str(att, "title"));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return Json.result(result);
        });
        s.route("GET", "industryGroup", req -> Json.result(st.list("industryGroups")));
        // dictionary/pid=13220: the entries under that parent
        s.route("GET", "dictionary/{id}", req -> {
            String pid = req.pathParams.get("id").replace("pid=", "");
            JsonArray result = new JsonArray();
            for (JsonObject item : st.where("legacyDictionary", "pid", pid)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.str(item, "id"));
                o.addProperty("eduCode", Json.str(item, "eduCode"));
                result.add(o);
            }
            return Json.result(result);
        });
        s.route("GET", "projectInfo/{id}/wbs", req -> {
            JsonObject project = myProject(st, req);
            return project == null ? refuseProject(req) : Json.result(project.getAsJsonArray("wbsList"));
        });
        s.route("GET", "projectInfo/{id}", req -> {
            JsonObject project = myProject(st, req);
            return project == null ? refuseProject(req) : Json.result(projectDetail(st, project));
        });

        s.route("GET", "reimburse/getNo", req -> {
            JsonObject result = new JsonObject();
            result.addProperty("no", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + st.nextId());
            return Json.result(result);
        });
        // a new claim, or the user's claim of that id saved again; status "0" submitted, "4" draft
        s.route("POST", "reimburse/save", req -> {
            JsonObject body = req.body();
            JsonObject claim = st.find("reimburses", "id", Json.str(body, "id"));
            if (claim != null && !uid(req).equals(Json.str(claim, "userId"))) {
                return Json.fail("4005", req.say("没有该报销单", "No such claim"));
            }
            String projectId = body.has("project") ? Json.str(body.getAsJsonObject("project"), "id") : "";
            JsonObject project = st.find("projects", "projectId", projectId);
            if (project == null) {
                return Json.fail("4006", req.say("请选择项目", "Please choose a project"));
            }
            if (claim == null) {
                claim = new JsonObject();
                claim.addProperty("id", st.nextId());
                claim.addProperty("userId", uid(req));
                st.list("reimburses").add(claim);
            }
            JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : items) {
                String amount = Json.str(e.getAsJsonObject(), "amount");
                sum = sum.add(amount.isEmpty() ? BigDecimal.ZERO : new BigDecimal(amount));
            }
            claim.addProperty("no", Json.str(body, "no"));
            claim.addProperty("status", Json.str(body, "status"));
            claim.addProperty("approveMail", Json.str(project, "chargerMail"));
            claim.addProperty("sum", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject p = new JsonObject();
            p.addProperty("id", projectId);
            p.addProperty("projectName", Json.str(project, "projectInternalName"));
            claim.add("project", p);
            claim.add("items", items);
            return Json.result(null);
        });
        s.route("GET", "reimburse/{id}", req -> {
            JsonObject claim = st.find("reimburses", "id", req.pathParams.get("id"));
            if (claim == null || !uid(req).equals(Json.str(claim, "userId"))) {
                return Json.fail("4005", req.say("没有该报销单", "No such claim"));
            }
            return Json.result(claim);
        });
    }

    static String uid(Req req) {
        return Json.str(req.user, "loginId");
    }

    /** The position of that id, else null (see refuse). */
    private static JsonObject position(Store st, Req req, String id) {
        return st.find("positions", "id", id);
    }

    private static String refuse(Req req) {
        return Json.fail("4001", req.say("该职位不存在", "No such position"));
    }

    /** The user's entry of that list (favors, applications, communications) for the position. */
    private static JsonObject mine(Store st, Req req, String list, JsonObject position) {
        for (JsonObject o : st.where(list, "userId", uid(req))) {
            if (Json.str(o, "positionId").equals(Json.str(position, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject link(Req req, JsonObject position) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid(req));
        o.addProperty("positionId", Json.str(position, "id"));
        return o;
    }

    /** {count, list} of page pageNo (from 1) of pageSize rows. */
    static JsonObject page(Req req, List<JsonObject> all) {
        int pageNo = Math.max(1, Integer.parseInt(req.param("pageNo") == null ? "1" : req.param("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "20" : req.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        result.add("list", list);
        return result;
    }

    private static JsonObject listItem(Store st, JsonObject position) {
        JsonObject item = new JsonObject();
        for (String field : LIST_FIELDS) {
            item.add(field, position.get(field));
        }
        item.addProperty("companyName", Json.str(st.find("companies", "companyOrgId", Json.str(position, "companyId")), "companyName"));
        return item;
    }

    private static JsonObject detail(Store st, Req req, JsonObject position) {
        JsonObject result = listItem(st, position);
        result.addProperty("positionDesc", Json.str(position, "positionDesc"));
        result.addProperty("isFavor", mine(st, req, "favors", position) != null);
        result.addProperty("isComu", mine(st, req, "communications", position) != null);
        boolean applied = mine(st, req, "applications", position) != null;
        result.addProperty("isResu", applied);
        result.addProperty("canApply", !applied && "1".equals(Json.str(position, "status")));
        JsonObject publisher = st.find("users", "loginId", Json.str(position, "createBy"));
        JsonObject createBy = new JsonObject();
        createBy.addProperty("id", Json.str(publisher, "loginId"));
        createBy.addProperty("truename", Json.str(publisher, "name"));
        createBy.addProperty("image", Json.str(publisher, "headImgUrl"));
        createBy.addProperty("accid", Json.str(publisher, "rosterAccountId"));
        createBy.addProperty("position", Json.str(publisher, "position"));
        result.add("createBy", createBy);
        JsonObject project = st.find("projects", "projectId", Json.str(position, "projectId"));
        JsonObject proj = new JsonObject();
        proj.addProperty("projectName", Json.str(project, "projectInternalName"));
        proj.addProperty("impMethodDesc", Json.str(position, "impMethodDesc"));
        result.add("proj", proj);
        JsonObject company = st.find("companies", "companyOrgId", Json.str(position, "companyId"));
        JsonObject c = new JsonObject();
        c.addProperty("id", Json.str(company, "companyOrgId"));
        c.addProperty("name", Json.str(company, "companyName"));
        c.addProperty("address", Json.str(company, "companyAddress"));
        c.addProperty("logo", Json.str(company, "companyLogo"));
        result.add("company", c);
        return result;
    }

    /** The project of the path id when the user is (or was) a member of it, else null. */
    private static JsonObject myProject(Store st, Req req) {
        JsonObject project = st.find("projects", "projectId", req.pathParams.get("id"));
        if (project != null) {
            for (JsonElement m : project.getAsJsonArray("members")) {
                if (uid(req).equals(Json.str(m.getAsJsonObject(), "userId"))) {
                    return project;
                }
            }
        }
        return null;
    }

    private static String refuseProject(Req req) {
        return Json.fail("4007", req.say("没有该项目", "No such project"));
    }

    /** The project with the experience, nature and term of its position, and its company. */
    private static JsonObject projectDetail(Store st, JsonObject project) {
        JsonObject position = st.find("positions", "projectId", Json.str(project, "projectId"));
        JsonObject result = new JsonObject();
        result.addProperty("realProjectName", Json.str(project, "projectInternalName"));
        result.addProperty("conExpMin", Json.str(position, "conExpMin"));
        result.addProperty("conExpMax", Json.str(position, "conExpMax"));
        result.addProperty("positionNature", position == null ? 0 : position.get("positionNature").getAsInt());
        result.addProperty("life", Json.str(position, "life"));
        result.addProperty("projectAddressDesc", Json.str(project, "projectAddress"));
        result.addProperty("industryDesc", Json.str(project, "projectIndustryName"));
        JsonObject company = st.find("companies", "companyOrgId", Json.str(project, "companyId"));
        JsonObject c = new JsonObject();
        c.addProperty("logo", Json.str(company, "companyLogo"));
        c.addProperty("name", Json.str(company, "companyName"));
        c.addProperty("address", Json.str(company, "companyAddress"));
        result.add("company", c);
        return result;
    }

    /** Stores a base64 picture as an uploaded file and returns its name. */
    static String saveImage(Store st, String base64, String fileName) {
        Req.Part part = new Req.Part();
        part.fileName = fileName;
        part.type = "image/jpeg";
        part.bytes = Base64.getMimeDecoder().decode(base64);
        return st.saveFile(part);
    }
}
