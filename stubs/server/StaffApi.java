// Part of the backend stand-in (see StubServer): the staff directory of the current company
// (app/emp/...), from the org tree "orgs" and the "staff" list of seed-staff.json. A staff entry
// with a loginId is that user: name, contact data, position and avatar come from the user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StaffApi {

    private static final String[] USER_FIELDS = {"name", "sex", "birth", "phone", "email", "workEmail",
            "position", "headImgUrl"};

    private StaffApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-staff.json");

        // deptId empty: the company's root org (with its head count) and all its people;
        // else the department's sub-departments (with their head counts) and its own people
        s.route("GET", "app/emp/list", req -> {
            String company = Json.str(req.user, "companyOrgId");
            String deptId = req.param("deptId");
            JsonArray orgs = new JsonArray();
            JsonArray people = new JsonArray();
            if (deptId == null || deptId.isEmpty()) {
                JsonObject root = st.find("orgs", "orgId", company);
                if (root != null) {
                    orgs.add(org(st, root));
                    for (JsonObject o : st.where("orgs", "companyId", company)) {
                        addPeople(st, o, people);
                    }
                }
            } else {
                JsonObject dept = st.find("orgs", "orgId", deptId);
                if (dept == null || !company.equals(Json.str(dept, "companyId"))) {
                    return Json.fail("404", req.say("部门不存在", "No such department"));
                }
                for (JsonObject child : st.where("orgs", "parentId", deptId)) {
                    orgs.add(org(st, child));
                }
                addPeople(st, dept, people);
            }
            JsonObject data = new JsonObject();
            data.add("orgList", orgs);
            data.add("peopleList", people);
            return Json.ok(data);
        });
        s.route("GET", "app/emp/detail", req -> {
            JsonObject staff = st.find("staff", "id", req.param("id"));
            JsonObject dept = staff == null ? null : st.find("orgs", "orgId", Json.str(staff, "orgId"));
            if (dept == null || !Json.str(req.user, "companyOrgId").equals(Json.str(dept, "companyId"))) {
                return Json.fail("404", req.say("员工不存在", "No such employee"));
            }
            JsonObject p = person(st, staff);
            String sex = Json.str(p, "sex");
            JsonObject data = new JsonObject();
            data.addProperty("headUrl", Json.str(p, "headImgUrl"));
            data.addProperty("name", Json.str(p, "name"));
            data.addProperty("sexStr", "1".equals(sex) ? req.say("男", "Male") : "2".equals(sex) ? req.say("女", "Female") : "");
            for (String key : new String[]{"birth", "phone", "email", "workEmail", "position"}) {
                data.addProperty(key, Json.str(p, key));
            }
            data.addProperty("dept", Json.str(dept, "orgName"));
            return Json.ok(data);
        });
    }

    /** An org of the list: id, name and the head count of it and its sub-departments. */
    private static JsonObject org(Store st, JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("orgId", o.get("orgId"));
        out.addProperty("orgName", Json.str(o, "orgName"));
        out.addProperty("count", String.valueOf(count(st, Json.str(o, "orgId"))));
        return out;
    }

    private static int count(Store st, String orgId) {
        int n = st.where("staff", "orgId", orgId).size();
        for (JsonObject child : st.where("orgs", "parentId", orgId)) {
            n += count(st, Json.str(child, "orgId"));
        }
        return n;
    }

    /** Adds the people placed directly in that org. */
    private static void addPeople(Store st, JsonObject org, JsonArray into) {
        for (JsonObject staff : st.where("staff", "orgId", Json.str(org, "orgId"))) {
            JsonObject p = person(st, staff);
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(staff, "id"));
            row.addProperty("name", Json.str(p, "name"));
            row.addProperty("dept", Json.str(org, "orgName"));
            row.addProperty("position", Json.str(p, "position"));
            row.addProperty("headImgUrl", Json.str(p, "headImgUrl"));
            into.add(row);
        }
    }

    /** The staff entry, with the fields of its user when it is one. */
    private static JsonObject person(Store st, JsonObject staff) {
        JsonObject user = st.find("users", "loginId", Json.str(staff, "loginId"));
        if (user == null) {
            return staff;
        }
        JsonObject p = staff.deepCopy();
        for (String key : USER_FIELDS) {
            p.addProperty(key, Json.str(user, key));
        }
        return p;
    }
}
