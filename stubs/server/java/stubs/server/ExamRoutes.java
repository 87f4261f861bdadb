package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The exam module's paths on the replacement server, with their in-memory state: per user, each
 * chapter's practice round (saved answers, checked questions, time, resume position, last handed-in
 * report) and each paper attempt; per question, how often it was answered and answered wrong.
 */
public class ExamRoutes implements Routes {
    static final String PAPER_NOT_FOUND = "3601";
    static final String CHAPTER_NOT_FOUND = "3602";
    static final String QUESTION_NOT_FOUND = "3603";
    static final String RECORD_NOT_FOUND = "3605";
    static final String NO_QUESTIONS = "3611";
    private static final String Q = "ces/QuestionApp/v1/";
    private static final String P = "ces/examPaperApp/v1/";

    private final FpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> questions = new LinkedHashMap<>();
    private final Map<String, int[]> stats = new HashMap<>();
    private final Map<String, Map<String, Round>> rounds = new HashMap<>();
    private final Map<String, List<Attempt>> attempts = new HashMap<>();
    private int attemptSeq;

    /** One practice round of a chapter. */
    static class Round {
        final Map<String, String> answers = new HashMap<>();
        final Set<String> affirmed = new HashSet<>();
        int costTime;
        int questionNo = 1;
        boolean handedIn;
        Map<String, String> reportAnswers;
        int reportCostTime;
    }

    /** One attempt at a paper. */
    static class Attempt {
        String id;
        JsonObject paper;
        final Map<String, String> answers = new HashMap<>();
        int costTime;
        int questionNo = 1;
        boolean done;
        int right;
        double score;
    }

    ExamRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("exam");
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            questions.put(q.getAsJsonObject().get("id").getAsString(), q.getAsJsonObject());
        }
    }

    @Override
    public Object handle(Req req) throws ApiError {
        if (!req.path.startsWith(Q) && !req.path.startsWith(P)) {
            return NEXT;
        }
        String user = req.requireUser();
        switch (req.path) {
            case Q + "getPracticeRate":
                return practiceRate(user);
            case Q + "getCoursePracticeRateDetail":
                return courseRates(user);
            case Q + "getChapterPracticeRateDetail":
                return chapterRates(user, req.query("courseId"));
            case Q + "getPracticeStatus":
                return practiceStatus(user, req.query("chapterId"));
            case Q + "getNextChapterId":
                return nextChapterId(req.query("chapterId"));
            case Q + "getPracticeQuestions":
                return practiceQuestions(user, req.str("chapterId"), req.num("isAnalysis", 0) != 0);
            case Q + "getAnalysis":
                return analysis(user, req);
            case Q + "saveOrSubmit":
                saveOrSubmit(user, req);
                return null;
            case Q + "getLastReport":
                return lastReport(user, req.query("chapterId"));
            case P + "queryStuExamPaper":
                return papers(user, req.num("examPaperType", 0), req.num("pageNo", 1), req.num("pageSize", 10));
            case P + "querySutExamPaperDetail":
                return paperDetail(user, req.query("examPaperTemplateId"));
            case P + "start":
                return start(user, req.str("examPaperTemplateId"));
            case P + "queryExamPaperReport":
                return paperReport(user, req.query("stuExamPaperId"));
            default:
                return NEXT;
        }
    }

    // ---- chapters ----

    /** The question bank's chapter, or a course chapter (its exercises are practised here too). */
    private JsonObject chapter(String chapterId) throws ApiError {
        for (JsonElement c : seed.getAsJsonArray("chapters")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(chapterId)) {
                return c.getAsJsonObject();
            }
        }
        JsonObject courseChapter = server.routes(LearnRoutes.class).chapter(chapterId);
        if (courseChapter != null) {
            return courseChapter;
        }
        throw new ApiError(CHAPTER_NOT_FOUND, "chapter not found");
    }

    private List<JsonObject> chapterQuestions(String chapterId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (q.get("chapterId").getAsString().equals(chapterId)) {
                list.add(q);
            }
        }
        return list;
    }

    private Round round(String user, String chapterId) {
        return rounds.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(chapterId, c -> new Round());
    }

    /** {done, right, total} of a chapter's current round: checked or handed-in questions. */
    private int[] chapterProgress(String user, String chapterId) {
        Round round = round(user, chapterId);
        List<JsonObject> list = chapterQuestions(chapterId);
        int right = 0;
        for (JsonObject q : list) {
            String id = q.get("id").getAsString();
            if (round.affirmed.contains(id) && isRight(q, round.answers.get(id))) {
                right++;
            }
        }
        return new int[]{round.affirmed.size(), right, list.size()};
    }

    private JsonObject rate(int done, int right, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("accuracy", percent(right, done));
        o.addProperty("done", done);
        o.addProperty("total", total);
        return o;
    }

    private JsonArray practiceRate(String user) {
        int[] sum = new int[3];
        for (JsonElement c : seed.getAsJsonArray("chapters")) {
            int[] p = chapterProgress(user, c.getAsJsonObject().get("id").getAsString());
            for (int i = 0; i < 3; i++) {
                sum[i] += p[i];
            }
        }
        JsonArray out = new JsonArray();
        JsonObject chapters = rate(sum[0], sum[1], sum[2]);
        chapters.addProperty("examPaperType", 3);
        out.add(chapters);
        for (int type = 2; type >= 1; type--) {
            int done = 0, total = 0, right = 0, answered = 0;
            for (JsonObject paper : papersOf(type)) {
                total++;
                boolean finished = false;
                for (Attempt a : attemptsOf(user)) {
                    if (a.paper == paper && a.done) {
                        finished = true;
                        right += a.right;
                        answered += paper.getAsJsonArray("questions").size();
                    }
                }
                done += finished ? 1 : 0;
            }
            JsonObject o = rate(done, 0, total);
            o.addProperty("accuracy", percent(right, answered));
            o.addProperty("examPaperType", type);
            out.add(o);
        }
        return out;
    }

    private JsonArray courseRates(String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            int[] sum = new int[3];
            for (JsonElement c : seed.getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("courseId").equals(course.get("id"))) {
                    int[] p = chapterProgress(user, c.getAsJsonObject().get("id").getAsString());
                    for (int i = 0; i < 3; i++) {
                        sum[i] += p[i];
                    }
                }
            }
            JsonObject o = rate(sum[0], sum[1], sum[2]);
            o.add("id", course.get("id"));
            o.add("courseName", course.get("courseName"));
            out.add(o);
        }
        return out;
    }

    private JsonArray chapterRates(String user, String courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("courseId").getAsString().equals(courseId)) {
                int[] p = chapterProgress(user, c.get("id").getAsString());
                JsonObject o = rate(p[0], p[1], p[2]);
                for (String key : new String[]{"id", "courseId", "chapterName", "chapterNo"}) {
                    o.add(key, c.get(key));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** "0" while the chapter's practice is open, "1" once handed in (the report is shown). */
    private String practiceStatus(String user, String chapterId) throws ApiError {
        chapter(chapterId);
        if (chapterQuestions(chapterId).isEmpty()) {
            throw new ApiError(NO_QUESTIONS, "no questions in chapter");
        }
        return round(user, chapterId).handedIn ? "1" : "0";
    }

    /** The next chapter of the same course by chapter number, or null after the last. */
    private String nextChapterId(String chapterId) throws ApiError {
        JsonObject current = chapter(chapterId);
        JsonObject next = null;
        for (JsonElement e : seed.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            int no = c.get("chapterNo").getAsInt();
            if (c.get("courseId").equals(current.get("courseId")) && no > current.get("chapterNo").getAsInt()
                    && (next == null || no < next.get("chapterNo").getAsInt())) {
                next = c;
            }
        }
        return next == null ? null : next.get("id").getAsString();
    }

    private JsonObject practiceQuestions(String user, String chapterId, boolean review) throws ApiError {
        JsonObject chapter = chapter(chapterId);
        Round round = round(user, chapterId);
        if (!review && round.handedIn) {
            // A new round after a hand-in starts empty; the last report stays.
            Map<String, String> report = round.reportAnswers;
            int reportTime = round.reportCostTime;
            round = new Round();
            round.reportAnswers = report;
            round.reportCostTime = reportTime;
            rounds.get(user).put(chapterId, round);
        }
        Map<String, String> answers = review && round.reportAnswers != null ? round.reportAnswers : round.answers;
        JsonArray rows = new JsonArray();
        for (JsonObject q : chapterQuestions(chapterId)) {
            String id = q.get("id").getAsString();
            boolean affirmed = review || round.affirmed.contains(id);
            JsonObject row = question(q);
            row.addProperty("lastAnswer", answers.get(id));
            row.addProperty("isAffirm", affirmed ? 1 : 0);
            if (affirmed) {
                row.add("answer", q.get("answer"));
                row.add("questionAnalysis", q.get("analysis"));
            }
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("courseId", chapter.get("courseId"));
        out.add("chapterName", chapter.get("chapterName"));
        out.addProperty("total", rows.size());
        out.addProperty("costTime", String.valueOf(review ? round.reportCostTime : round.costTime));
        out.addProperty("questionNo", review ? 1 : round.questionNo);
        out.addProperty("chapterChange", false);
        out.add("rows", rows);
        return out;
    }

    /** A question as the client shows it, with the answer statistics; no correct answer. */
    private JsonObject question(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "question", "questionType", "options", "examYear"}) {
            if (q.has(key)) {
                row.add(key, q.get(key));
            }
        }
        int[] s = stats.getOrDefault(q.get("id").getAsString(), new int[2]);
        row.addProperty("times", s[0]);
        row.addProperty("errorTimes", s[1]);
        return row;
    }

    private void count(JsonObject q, String answer) {
        int[] s = stats.computeIfAbsent(q.get("id").getAsString(), k -> new int[2]);
        s[0]++;
        s[1] += isRight(q, answer) ? 0 : 1;
    }

    /** Checks one practice answer against the stored one and records it as checked. */
    private JsonObject analysis(String user, Req req) throws ApiError {
        String chapterId = req.str("chapterId");
        chapter(chapterId);
        JsonObject q = questions.get(req.str("questionId"));
        if (q == null || !q.get("chapterId").getAsString().equals(chapterId)) {
            throw new ApiError(QUESTION_NOT_FOUND, "question not found");
        }
        String answer = req.str("answer");
        Round round = round(user, chapterId);
        put(round.answers, q.get("id").getAsString(), answer);
        round.affirmed.add(q.get("id").getAsString());
        count(q, answer);
        int[] s = stats.get(q.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("stuAnswer", answer);
        out.add("answer", q.get("answer"));
        out.addProperty("times", s[0]);
        out.addProperty("errorTimes", s[1]);
        out.add("analysis", q.get("analysis"));
        out.addProperty("isRight", isRight(q, answer) ? 1 : 0);
        out.addProperty("questionNo", chapterQuestions(chapterId).indexOf(q) + 1);
        return out;
    }

    /** submitType 1 practice save, 2 practice hand-in, 3 paper save, 4 paper hand-in. */
    private void saveOrSubmit(String user, Req req) throws ApiError {
        int type = req.num("submitType", 0);
        int costTime = parse(req.str("costTime"));
        Map<String, String> answers = new HashMap<>();
        JsonArray list = req.json().has("answers") && req.json().get("answers").isJsonArray()
                ? req.json().getAsJsonArray("answers") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("questionId") && !a.get("questionId").isJsonNull()) {
                put(answers, a.get("questionId").getAsString(), a.has("answer") && !a.get("answer").isJsonNull() ? a.get("answer").getAsString() : null);
            }
        }
        if (type == 1 || type == 2) {
            String chapterId = req.str("chapterId");
            chapter(chapterId);
            Round round = round(user, chapterId);
            List<JsonObject> list2 = chapterQuestions(chapterId);
            for (JsonObject q : list2) {
                String id = q.get("id").getAsString();
                if (!round.affirmed.contains(id)) {
                    // A checked answer is final.
                    put(round.answers, id, answers.get(id));
                }
            }
            round.costTime = costTime;
            round.questionNo = Math.max(1, indexOf(list2, req.str("questionId")) + 1);
            if (type == 2) {
                for (JsonObject q : list2) {
                    if (round.affirmed.add(q.get("id").getAsString())) {
                        count(q, round.answers.get(q.get("id").getAsString()));
                    }
                }
                round.handedIn = true;
                round.reportAnswers = new HashMap<>(round.answers);
                round.reportCostTime = costTime;
            }
        } else if (type == 3 || type == 4) {
            Attempt a = attempt(user, req.str("stuExamPaperId"));
            if (a.done) {
                throw new ApiError(RECORD_NOT_FOUND, "paper already handed in");
            }
            a.answers.clear();
            a.answers.putAll(answers);
            a.costTime = costTime;
            List<String> ids = ids(a.paper);
            a.questionNo = Math.max(1, ids.indexOf(req.str("questionId")) + 1);
            if (type == 4) {
                a.done = true;
                for (String id : ids) {
                    if (isRight(questions.get(id), a.answers.get(id))) {
                        a.right++;
                        a.score += a.paper.get("questionScore").getAsDouble();
                    }
                }
            }
        }
    }

    private JsonObject lastReport(String user, String chapterId) throws ApiError {
        JsonObject chapter = chapter(chapterId);
        Round round = round(user, chapterId);
        if (round.reportAnswers == null) {
            throw new ApiError(RECORD_NOT_FOUND, "no report");
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject q : chapterQuestions(chapterId)) {
            ids.add(q.get("id").getAsString());
        }
        JsonObject out = report(ids, round.reportAnswers, round.reportCostTime);
        out.add("examPaperName", chapter.get("chapterName"));
        return out;
    }

    /** Right and wrong counts (unanswered count as wrong), accuracy and the three answer lists. */
    private JsonObject report(List<String> ids, Map<String, String> answers, int costTime) {
        JsonObject out = new JsonObject();
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
        int right = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = questions.get(ids.get(i));
            String answer = answers.get(ids.get(i));
            boolean ok = isRight(q, answer);
            right += ok ? 1 : 0;
            JsonObject item = question(q);
            item.addProperty("questionNo", i + 1);
            item.addProperty("questionType", q.get("questionType").getAsString());
            item.add("answer", q.get("answer"));
            item.addProperty("studentAnswer", answer);
            item.add("analysis", q.get("analysis"));
            item.addProperty("isRight", ok ? 1 : 0);
            item.addProperty("isExam", q.has("examYear") ? 1 : 0);
            lists[q.get("questionType").getAsInt() - 1].add(item);
        }
        out.addProperty("rightNum", right);
        out.addProperty("wrongNum", ids.size() - right);
        out.addProperty("accuracy", percent(right, ids.size()));
        out.addProperty("costTime", String.valueOf(costTime));
        out.add("singleChoiceAnswerVo", lists[0]);
        out.add("multipleChoiceAnswerVo", lists[1]);
        out.add("judgeAnswerVo", lists[2]);
        return out;
    }

    // ---- papers ----

    private List<JsonObject> papersOf(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("examPaperType").getAsInt() == type) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject paper(String templateId) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("templateId").getAsString().equals(templateId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(PAPER_NOT_FOUND, "paper not found");
    }

    private List<Attempt> attemptsOf(String user) {
        return attempts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private Attempt attempt(String user, String id) throws ApiError {
        for (Attempt a : attemptsOf(user)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new ApiError(RECORD_NOT_FOUND, "attempt not found");
    }

    /** The user's attempt in progress at the paper, else the latest handed-in one, else null. */
    private Attempt latest(String user, JsonObject paper, boolean inProgress) {
        Attempt found = null;
        for (Attempt a : attemptsOf(user)) {
            if (a.paper == paper && a.done != inProgress) {
                found = a;
            }
        }
        return found;
    }

    /** Paper summary: done times, last score, status 0 in progress / 1 done / 2 never taken. */
    private JsonObject summary(String user, JsonObject paper) {
        int doneTimes = 0;
        for (Attempt a : attemptsOf(user)) {
            doneTimes += a.paper == paper && a.done ? 1 : 0;
        }
        Attempt last = latest(user, paper, false);
        JsonObject o = new JsonObject();
        o.add("templateId", paper.get("templateId"));
        o.add("examPaperName", paper.get("examPaperName"));
        o.addProperty("doneTimes", String.valueOf(doneTimes));
        o.addProperty("lastScore", last == null ? 0f : (float) last.score);
        o.addProperty("totalScore", (float) (paper.get("questionScore").getAsDouble() * ids(paper).size()));
        o.add("examDuration", paper.get("examDuration"));
        o.addProperty("id", last == null ? null : last.id);
        o.addProperty("status", latest(user, paper, true) != null ? 0 : last != null ? 1 : 2);
        return o;
    }

    private JsonObject papers(String user, int type, int pageNo, int pageSize) {
        List<JsonObject> list = papersOf(type);
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < Math.min(list.size(), pageNo * pageSize); i++) {
            rows.add(summary(user, list.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("total", list.size());
        out.addProperty("totalPage", pageSize <= 0 ? 1 : (list.size() + pageSize - 1) / pageSize);
        out.add("rows", rows);
        return out;
    }

    private JsonObject paperDetail(String user, String templateId) throws ApiError {
        JsonObject o = summary(user, paper(templateId));
        o.remove("status");
        return o;
    }

    /** Resumes the user's attempt in progress at the paper, or starts a new one. */
    private JsonObject start(String user, String templateId) throws ApiError {
        JsonObject paper = paper(templateId);
        Attempt a = latest(user, paper, true);
        if (a == null) {
            a = new Attempt();
            a.id = "sp" + (++attemptSeq);
            a.paper = paper;
            attemptsOf(user).add(a);
        }
        JsonArray rows = new JsonArray();
        List<String> ids = ids(paper);
        for (int i = 0; i < ids.size(); i++) {
            JsonObject row = question(questions.get(ids.get(i)));
            row.addProperty("questionId", ids.get(i));
            row.addProperty("id", a.id + "-" + (i + 1));
            row.addProperty("questionNo", i + 1);
            row.addProperty("answer", a.answers.get(ids.get(i)));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("stuExamPaperId", a.id);
        out.add("examPaperName", paper.get("examPaperName"));
        out.addProperty("total", ids.size());
        out.addProperty("examDuration", String.valueOf(paper.get("examDuration").getAsInt() * 60));
        out.addProperty("costTime", String.valueOf(a.costTime));
        out.addProperty("questionNo", a.questionNo);
        out.add("rows", rows);
        return out;
    }

    private JsonObject paperReport(String user, String stuExamPaperId) throws ApiError {
        Attempt a = attempt(user, stuExamPaperId);
        if (!a.done) {
            throw new ApiError(RECORD_NOT_FOUND, "paper not handed in");
        }
        JsonObject out = report(ids(a.paper), a.answers, a.costTime);
        out.add("examPaperName", a.paper.get("examPaperName"));
        out.addProperty("totalScore", (float) a.score);
        out.addProperty("passScore", a.paper.get("passScore").getAsFloat());
        return out;
    }

    // ---- helpers ----

    private static List<String> ids(JsonObject paper) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static int indexOf(List<JsonObject> list, String questionId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(questionId)) {
                return i;
            }
        }
        return -1;
    }

    /** Compares as sets of options, so "C,A" matches "A,C"; no answer is wrong. */
    static boolean isRight(JsonObject q, String answer) {
        if (answer == null || answer.isEmpty()) {
            return false;
        }
        return new TreeSet<>(Arrays.asList(answer.split(","))).equals(
                new TreeSet<>(Arrays.asList(q.get("answer").getAsString().split(","))));
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value == null || value.isEmpty()) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(part * 100f / whole)) + "%";
    }

    private static int parse(String number) {
        try {
            return number == null ? 0 : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
