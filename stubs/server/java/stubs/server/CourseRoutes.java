package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The course module's browsing paths on the replacement server: course lists (all, per type, by
 * name), a course's detail and purchase detail, its chapter list, the promotions (activities) and
 * each user's collection. A priced course is bought only when the user paid an order for it
 * (PayRoutes); detail and chapters of a priced course not bought are refused. Failure codes
 * 3801-3805 (the app shows its own text for each).
 */
public class CourseRoutes implements Routes {
    private final FpServer server;
    private final JsonObject seed;
    /** The promotions shown on the home banner, in order. */
    public final List<JsonObject> activities = new ArrayList<>();
    /** user -> collected course ids, in collection order. */
    private final Map<String, Set<String>> collections = new HashMap<>();
    /** course -> collections added (or removed) since the seed's count. */
    private final Map<String, Integer> collectDelta = new HashMap<>();

    CourseRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("course");
        for (JsonElement a : seed.getAsJsonArray("activities")) {
            activities.add(a.getAsJsonObject());
        }
        JsonObject seeded = seed.getAsJsonObject("collections");
        for (String user : seeded.keySet()) {
            for (JsonElement id : seeded.getAsJsonArray(user)) {
                collected(user).add(id.getAsString());
            }
        }
    }

    @Override
    public synchronized Object handle(Req req) throws ApiError {
        if (!req.path.startsWith("ccs/app/course/v1/") && !req.path.startsWith("ccs/app/activity/v1/")
                && !req.path.startsWith("ccs/app/collection/v1/")) {
            return NEXT;
        }
        String id;
        if (req.is("POST", "ccs/app/course/v1/list")) {
            return courseList(req.requireUser(), req);
        } else if ((id = req.after("GET", "ccs/app/course/v1/course/")) != null) {
            String user = req.requireUser();
            JsonObject course = boughtCourse(user, id);
            JsonObject out = row(user, course);
            out.addProperty("courseInfo", course.get("courseInfo").getAsString());
            out.addProperty("chapterCount", chapters(id).size());
            out.addProperty("courseProcess", server.routes(LearnRoutes.class).courseProcess(user, id));
            return out;
        } else if ((id = req.after("GET", "ccs/app/course/v1/payDetail/")) != null) {
            String user = req.requireUser();
            JsonObject out = row(user, course(id));
            out.addProperty("courseInfo", course(id).get("courseInfo").getAsString());
            return out;
        } else if (req.is("POST", "ccs/app/course/v1/chapter/list")) {
            String user = req.requireUser();
            boughtCourse(user, req.str("courseId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chapter : chapters(req.str("courseId"))) {
                rows.add(server.routes(LearnRoutes.class).withViews(user, chapter));
            }
            return page(rows, req);
        } else if (req.is("POST", "ccs/app/activity/v1/list")) {
            String user = req.requireUser();
            JsonArray out = new JsonArray();
            for (JsonObject a : activities) {
                JsonObject bean = new JsonObject();
                bean.add("id", a.get("id"));
                bean.add("bannerUrl", a.get("bannerUrl"));
                bean.add("courseId", a.get("courseId"));
                bean.addProperty("payStatus", payStatus(user, a.get("courseId").getAsString()));
                out.add(bean);
            }
            return out;
        } else if ((id = req.after("POST", "ccs/app/activity/v1/detail/")) != null) {
            String user = req.requireUser();
            for (JsonObject a : activities) {
                if (a.get("id").getAsString().equals(id)) {
                    JsonObject out = a.deepCopy();
                    String courseId = a.get("courseId").getAsString();
                    out.add("price", course(courseId).get("price"));
                    out.addProperty("payStatus", payStatus(user, courseId));
                    return out;
                }
            }
            throw new ApiError("3805", "活动不存在");
        } else if (req.is("POST", "ccs/app/collection/v1/list")) {
            String user = req.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (String courseId : collected(user)) {
                rows.add(row(user, course(courseId)));
            }
            return page(rows, req);
        } else if ((id = req.after("POST", "ccs/app/collection/v1/add/")) != null) {
            course(id);
            if (!collected(req.requireUser()).add(id)) {
                throw new ApiError("3803", "已收藏");
            }
            collectDelta.merge(id, 1, Integer::sum);
            return null;
        } else if ((id = req.after("POST", "ccs/app/collection/v1/cancel/")) != null) {
            if (!collected(req.requireUser()).remove(id)) {
                throw new ApiError("3804", "未收藏");
            }
            collectDelta.merge(id, -1, Integer::sum);
            return null;
        }
        return NEXT;
    }

    /** Whether the user may study the priced course: paid through an order. */
    public boolean isBought(String user, String courseId) {
        return server.routes(PayRoutes.class).isBought(user, courseId);
    }

    public Set<String> collected(String user) {
        return collections.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }

    /** The online courses of the request's type (all for none or 0) whose name holds searchName. */
    private JsonObject courseList(String user, Req req) {
        int type = req.num("courseType", 0);
        String key = req.str("searchName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("launchStatus").getAsInt() == 1 && (type <= 0 || c.get("courseType").getAsInt() == type)
                    && (key == null || c.get("courseName").getAsString().contains(key))) {
                rows.add(row(user, c));
            }
        }
        return page(rows, req);
    }

    /** One page (1-based pageNo, pageSize) of the rows with the total page count. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, req.num("pageSize", 20));
        int page = Math.max(1, req.num("pageNo", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("rows", out);
        result.addProperty("total", rows.size());
        result.addProperty("totalPage", (rows.size() + size - 1) / size);
        result.addProperty("pageNo", page);
        return result;
    }

    /** A course as the lists show it, for this user. */
    private JsonObject row(String user, JsonObject c) {
        JsonObject out = c.deepCopy();
        String id = c.get("id").getAsString();
        out.addProperty("courseTypeName", typeName(c.get("courseType").getAsInt()));
        out.addProperty("isCollect", collected(user).contains(id));
        out.addProperty("collectCount", c.get("collectCount").getAsInt() + collectDelta.getOrDefault(id, 0));
        out.addProperty("payStatus", payStatus(user, id));
        return out;
    }

    private int payStatus(String user, String courseId) {
        return isBought(user, courseId) ? 1 : 2;
    }

    private String typeName(int code) {
        for (JsonElement t : seed.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("code").getAsInt() == code) {
                return t.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The seed course with this id, or null. */
    JsonObject find(String courseId) {
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(courseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject course(String courseId) throws ApiError {
        JsonObject course = find(courseId);
        if (course == null) {
            throw new ApiError("3801", "课程不存在");
        }
        return course;
    }

    /** The course, refused when it is priced and the user has not bought it. */
    private JsonObject boughtCourse(String user, String courseId) throws ApiError {
        JsonObject course = course(courseId);
        if (course.get("price").getAsDouble() > 0 && !isBought(user, courseId)) {
            throw new ApiError("3802", "请先购买课程");
        }
        return course;
    }

    private List<JsonObject> chapters(String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
