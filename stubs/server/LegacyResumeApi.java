// Part of the backend stand-in (see StubServer): the older API's profile and online résumé
// (legacyProfiles, workHistories, projectExperiences, educations in seed-legacy.json): the
// résumé, its three kinds of entries, the job intention, the personal information, the bank
// card, and the card-BIN lookup that the app calls by an absolute URL (answered from the cardBins
// table).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LegacyResumeApi {

    /** Résumé entries: path, list in the store, and the fields the app sends and reads. */
    private static final String[][] ENTRIES = {
            {"lhUserBg", "workHistories", "comName", "position", "startTime", "endTime", "toNow"},
            {"lhUserExpProject", "projectExperiences", "projectName", "projectComment", "projectIndustry",
                    "projectIndustryDesc", "station", "stationDuty", "startTime", "endTime", "toNow"},
            {"lhUserEducation", "educations", "schoolName", "major", "education", "startTime", "endTime", "toNow"}};
    /** Profile fields that user/updateInfo and user/addBankCard take as they are. */
    private static final String[] INFO_FIELDS = {"truename", "sex", "birthday", "startWorkDate", "email", "position",
            "projectStatus", "bankAccount", "bankName", "subBranch", "useDefaultImage"};
    /** Profile fields that user/updateExpect takes as they are. */
    private static final String[] EXPECT_FIELDS = {"summary", "onboardDate", "projectStatus", "salaryMin", "salaryMax",
            "salaryNegotiation", "workNature"};

    private LegacyResumeApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET", "resume/self", req -> {
            JsonObject profile = profile(st, req);
            JsonObject result = new JsonObject();
            for (String field : new String[]{"image", "truename", "sex", "birthday", "startWorkDate", "summary"}) {
                result.addProperty(field, Json.str(profile, field));
            }
            for (String[] entry : ENTRIES) {
                JsonArray list = new JsonArray();
                for (JsonObject o : st.where(entry[1], "userId", LegacyApi.uid(req))) {
                    JsonObject item = o.deepCopy();
                    item.remove("userId");
                    if ("educations".equals(entry[1])) {
                        item.addProperty("eduCode", Json.str(st.find("legacyDictionary", "id", Json.str(o, "education")), "eduCode"));
                    }
                    list.add(item);
                }
                result.add(entry[0] + "List", list);
            }
            return Json.result(result);
        });
        for (String[] entry : ENTRIES) {
            s.route("POST", entry[0], req -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", st.nextId());
                o.addProperty("userId", LegacyApi.uid(req));
                String refused = fill(req, entry, o);
                if (refused == null) {
                    st.list(entry[1]).add(o);
                }
                return refused != null ? refused : Json.result(null);
            });
            s.route("PUT", entry[0] + "/{id}", req -> {
                JsonObject o = entry(st, req, entry);
                String refused = o == null ? refuseEntry(req) : fill(req, entry, o);
                return refused != null ? refused : Json.result(null);
            });
            s.route("DELETE", entry[0] + "/{id}", req -> {
                JsonObject o = entry(st, req, entry);
                if (o == null) {
                    return refuseEntry(req);
                }
                st.list(entry[1]).remove(o);
                return Json.result(null);
            });
        }

        // the job intention, or only the summary (fields left out are kept)
        s.route("PUT", "user/updateExpect", req -> {
            String refused = refuseUser(req);
            if (refused != null) {
                return refused;
            }
            JsonObject body = req.body();
            JsonObject profile = profile(st, req);
            copy(body, profile, EXPECT_FIELDS);
            if (body.has("expectPositon")) {
                profile.addProperty("position", Json.str(body, "expectPositon"));
            }
            if (body.has("industry")) {
                setIndustry(st, profile, Json.str(body, "industry"));
            }
            return Json.result(profile);
        });
        s.route("PUT", "user/updateInfo", req -> {
            String refused = refuseUser(req);
            if (refused != null) {
                return refused;
            }
            JsonObject body = req.body();
            JsonObject profile = profile(st, req);
            copy(body, profile, INFO_FIELDS);
            if (body.has("industry")) {
                setIndustry(st, profile, Json.str(body, "industry"));
            }
            if (!Json.str(body, "imageData").isEmpty()) {
                profile.addProperty("image", LegacyApi.saveImage(st, Json.str(body, "imageData"), "head.jpg"));
            }
            return Json.result(profile);
        });
        s.route("PUT", "user/addBankCard", req -> {
            String refused = refuseUser(req);
            if (refused != null) {
                return refused;
            }
            JsonObject body = req.body();
            if (!Json.str(body, "bankAccount").matches("\\d{12,19}") || Json.str(body, "subBranch").isEmpty()) {
                return Json.fail("4010", req.say("请填写完整的银行卡信息", "Please fill in the whole card"));
            }
            JsonObject profile = profile(st, req);
            copy(body, profile, new String[]{"bankAccount", "bankName", "subBranch"});
            return Json.result(profile);
        });

        // the card-BIN lookup: validated when the number has 16-19 digits and a known BIN
        s.openRoute("GET", "validateAndCacheCardInfo.json", req -> {
            String cardNo = req.param("cardNo") == null ? "" : req.param("cardNo");
            JsonObject answer = new JsonObject();
            answer.addProperty("validated", false);
            for (JsonElement e : st.list("cardBins")) {
                if (cardNo.matches("\\d{16,19}") && cardNo.startsWith(Json.str(e.getAsJsonObject(), "bin"))) {
                    answer.addProperty("validated", true);
                    answer.addProperty("bank", Json.str(e.getAsJsonObject(), "bank"));
                }
            }
            return answer;
        });
    }

    /** The user's profile of the older API, made from the account when it has none yet. */
    private static JsonObject profile(Store st, Req req) {
        JsonObject profile = st.find("legacyProfiles", "userId", LegacyApi.uid(req));
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userId", LegacyApi.uid(req));
            profile.addProperty("truename", Json.str(req.user, "name"));
            profile.addProperty("sex", "2".equals(Json.str(req.user, "sex")) ? "1" : "0");
            String birth = Json.str(req.user, "birth");
            profile.addProperty("birthday", birth.length() >= 7 ? birth.substring(0, 7) : birth);
            profile.addProperty("email", Json.str(req.user, "email"));
            st.list("legacyProfiles").add(profile);
        }
        return profile;
    }

    /** The answer when the body's id is not the logged-in user, else null. */
    private static String refuseUser(Req req) {
        if (!LegacyApi.uid(req).equals(Json.str(req.body(), "id"))) {
            return Json.fail("4008", req.say("只能修改自己的信息", "You can only change your own information"));
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String[] fields) {
        for (String field : fields) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.addProperty(field, Json.str(from, field));
            }
        }
    }

    /** Industry ids ("11,21") and their names joined the same way. */
    private static void setIndustry(Store st, JsonObject profile, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            for (JsonElement group : st.list("industryGroups")) {
                for (JsonElement industry : group.getAsJsonObject().getAsJsonArray("industrys")) {
                    if (id.equals(Json.str(industry.getAsJsonObject(), "id"))) {
                        names.append(names.length() == 0 ? "" : ",").append(Json.str(industry.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        profile.addProperty("industry", ids);
        profile.addProperty("industryDesc", names.toString());
    }

    /** The user's résumé entry of the path id, else null. */
    private static JsonObject entry(Store st, Req req, String[] entry) {
        JsonObject o = st.find(entry[1], "id", req.pathParams.get("id"));
        return o != null && LegacyApi.uid(req).equals(Json.str(o, "userId")) ? o : null;
    }

    private static String refuseEntry(Req req) {
        return Json.fail("4009", req.say("没有该记录", "No such entry"));
    }

    /** Copies the entry's fields from the body into o; an empty one refuses (o unchanged then). */
    private static String fill(Req req, String[] entry, JsonObject o) {
        JsonObject body = req.body();
        for (int i = 2; i < entry.length; i++) {
            if (Json.str(body, entry[i]).isEmpty()) {
                return Json.fail("4011", req.say("请填写完整", "Please fill in every field"));
            }
        }
        for (int i = 2; i < entry.length; i++) {
            o.addProperty(entry[i], Json.str(body, entry[i]));
        }
        return null;
    }
}
