// Part of the backend stand-in (see StubServer): entry registration after an accepted offer
// (app/my/emp/...): the form of each offer (entryForms, by empId, seeded in seed-entry.json), its
// uploaded pictures, the submit, and the drop-down dictionaries (app/my/common/manage/dropDown).
package server;

import com.example.inossem.publicExperts.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class EntryApi {

    /** The text fields of the form (EntryBean), as the app sends and reads them. */
    private static final String[] FIELDS = {"firstName", "lastName", "sex", "birth", "phone", "email",
            "country", "address", "nation", "birthCity", "marryState", "hasChild", "cardType", "cardNum",
            "politicalOutlook", "payType", "bankCardNum", "bankName", "bankFirstName", "bankFirstCity",
            "accountName", "bankBranchCode", "bankOrFinancialInstitutionNo", "bankCountry", "accountCode",
            "bankAddress"};
    /** The lists of the form and the fields of their rows. */
    private static final String[][] LISTS = {
            {"emergency", "name", "phone", "relation"},
            {"education", "school", "major", "startTime", "endTime", "degree", "degreeStr"},
            {"train", "course", "descri", "startTime", "endTime"},
            {"work", "job", "company", "startTime", "endTime"}};
    /** Picture types "1".."6" and the names the detail answers them under. */
    private static final String[] IMAGES = {"idCardImgName", "idCardOhterSideImgName", "educationImgName",
            "degreeImgName", "salaryCardImgName", "leaveImgName"};

    private EntryApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-entry.json");

        s.route("GET", "app/my/common/manage/dropDown", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject item : st.where("dictionaries", "key", req.param("key"))) {
                JsonObject o = new JsonObject();
                o.addProperty("value", Json.str(item, "value"));
                o.addProperty("label", label(req, item));
                data.add(o);
            }
            return Json.ok(data);
        });
        s.route("GET", "app/my/emp/detail/info", req -> {
            JsonObject emp = st.find("entryForms", "empId", req.param("id"));
            String refused = refuse(req, emp);
            return refused != null ? refused : Json.ok(detail(st, req, emp));
        });
        s.route("PUT", "app/my/emp/update", req -> {
            JsonObject body = req.body();
            JsonObject emp = st.find("entryForms", "empId", Json.str(body, "id"));
            String refused = refuse(req, emp);
            if (refused != null) {
                return refused;
            }
            for (String field : FIELDS) {
                emp.addProperty(field, Json.str(body, field));
            }
            for (String[] list : LISTS) {
                JsonArray rows = new JsonArray();
                if (body.has(list[0]) && body.get(list[0]).isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray(list[0])) {
                        JsonObject row = new JsonObject();
                        String id = Json.str(e.getAsJsonObject(), "id");
                        row.addProperty("id", id.isEmpty() ? st.nextId() : id);
                        for (int i = 1; i < list.length; i++) {
                            row.addProperty(list[i], Json.str(e.getAsJsonObject(), list[i]));
                        }
                        rows.add(row);
                    }
                }
                emp.add(list[0], rows);
            }
            return Json.ok(req.say("保存成功", "Saved"), null);
        });
        s.route("POST", "app/my/emp/upload", req -> {
            JsonObject emp = st.find("entryForms", "empId", req.param("empId"));
            String refused = refuse(req, emp);
            if (refused != null) {
                return refused;
            }
            String type = req.param("type");
            int index = type == null || !type.matches("[1-6]") ? -1 : Integer.parseInt(type) - 1;
            if (index < 0 || req.parts.get("file") == null) {
                return Json.fail("1007", req.say("请选择要上传的图片", "Please choose a picture to upload"));
            }
            String name = st.saveFile(req.parts.get("file").get(0));
            emp.getAsJsonObject("images").addProperty(type, name);
            return Json.ok(req.say("上传成功", "Uploaded"), req.fileUrl(name));
        });
        s.route("GET", "app/my/emp/submit", req -> {
            JsonObject emp = st.find("entryForms", "empId", req.param("empId"));
            String refused = refuse(req, emp);
            if (refused != null) {
                return refused;
            }
            JsonObject images = emp.getAsJsonObject("images");
            // the ID card needs both sides at company 1; elsewhere the passport page alone
            if (!images.has("1") || ("1".equals(Json.str(emp, "companyId")) && !images.has("2"))) {
                return Json.fail("1006", req.say("请上传证件照片", "Please upload the ID pictures"));
            }
            emp.addProperty("status", "1");
            emp.addProperty("submitTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            return Json.ok(req.say("提交成功", "Submitted"), null);
        });
    }

    /** The answer when the request may not touch that form, else null. */
    private static String refuse(Req req, JsonObject emp) {
        if (emp == null || !Json.str(emp, "userId").equals(Json.str(req.user, "loginId"))) {
            return Json.fail("1005", req.say("没有该入职信息", "No such entry registration"));
        }
        if ("1".equals(Json.str(emp, "status"))) {
            return Json.fail(Constant.ALREADY_ENTRY, req.say("您已完成入职登记", "You have already registered"));
        }
        return null;
    }

    private static JsonObject detail(Store st, Req req, JsonObject emp) {
        JsonObject data = new JsonObject();
        for (String field : FIELDS) {
            data.addProperty(field, Json.str(emp, field));
        }
        String sex = Json.str(emp, "sex");
        data.addProperty("sexStr", "1".equals(sex) ? req.say("男", "Male") : "2".equals(sex) ? req.say("女", "Female") : "");
        String marry = Json.str(emp, "marryState");
        data.addProperty("marryStateStr", "0".equals(marry) ? req.say("未婚", "Single")
                : "1".equals(marry) ? req.say("已婚", "Married") : "2".equals(marry) ? req.say("离异", "Divorced") : "");
        String child = Json.str(emp, "hasChild");
        data.addProperty("hasChildStr", "0".equals(child) ? req.say("无", "No")
                : "1".equals(child) ? req.say("有", "Yes") : "");
        data.addProperty("politicalOutlookStr", label(st, req, "rnj_employee_zzmm", Json.str(emp, "politicalOutlook")));
        data.addProperty("countryStr", label(st, req, "rnj_employee_country", Json.str(emp, "country")));
        data.addProperty("cardTypeStr", label(st, req, "rnj_employee_card", Json.str(emp, "cardType")));
        data.addProperty("bankCountryStr", label(st, req, "foreign_country", Json.str(emp, "bankCountry")));
        JsonObject images = emp.getAsJsonObject("images");
        for (int i = 0; i < IMAGES.length; i++) {
            String name = Json.str(images, String.valueOf(i + 1));
            data.addProperty(IMAGES[i], name.isEmpty() ? "" : req.fileUrl(name));
        }
        for (String[] list : LISTS) {
            JsonArray rows = emp.has(list[0]) ? emp.getAsJsonArray(list[0]).deepCopy() : new JsonArray();
            if ("education".equals(list[0])) {
                for (JsonElement e : rows) {
                    String degree = label(st, req, req.english() ? "rnj_degree_en" : "rnj_degree", Json.str(e.getAsJsonObject(), "degree"));
                    if (!degree.isEmpty()) {
                        e.getAsJsonObject().addProperty("degreeStr", degree);
                    }
                }
            }
            data.add(list[0], rows);
        }
        return data;
    }

    /** A dictionary entry's label in the language asked for (labelEn when it has one). */
    private static String label(Req req, JsonObject item) {
        String english = Json.str(item, "labelEn");
        return req.english() && !english.isEmpty() ? english : Json.str(item, "label");
    }

    /** The label of a dictionary value, "" when it has none. */
    private static String label(Store st, Req req, String key, String value) {
        for (JsonObject item : st.where("dictionaries", "key", key)) {
            if (Json.str(item, "value").equals(value)) {
                return label(req, item);
            }
        }
        return "";
    }
}
