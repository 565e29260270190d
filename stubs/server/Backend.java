// Backend.java: the replacement of the app's backend server (stubs/server), for the tests and the start
// command; see README.md. It answers the app's 28 endpoints, its two web pages and the picture and download
// files on every host name (the hosts file points them all here), routed by path. Accounts, tasks and the
// rest are seeded from seed.txt and then live in memory: sessions, state changes, uploaded forms and files
// (kept under <out>/files and served back as pictures).
// Run: java -cp <classes> Backend <this folder> <out folder>

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Backend implements Http.Handler {
    static final long DAY = 24L * 3600 * 1000;

    static class User {
        String uid, userName, md5, name, role, header = "", signature = "";
    }

    static class Task {
        String id, state, explorer, type, housesName, houseName, region, address, area, owner, purpose, remark = "";
        String assigner = "", agent = "", business = "", contacts = "", signature = "", marking = "";
        long assigned, started, finished, cancelled;
        final Map<String, String> form = new LinkedHashMap<>();
        final List<String[]> photos = new ArrayList<>();   // {path, name}
        final List<String[]> history = new ArrayList<>();  // {time, content}
    }

    final File dir, files;
    final Map<String, User> users = new LinkedHashMap<>();        // by uid
    final Map<String, Task> tasks = new LinkedHashMap<>();        // by id, in seed order
    final Map<String, String> sessions = new LinkedHashMap<>();   // token -> uid
    final Map<String, String[]> captchas = new LinkedHashMap<>(); // captcha_id -> {user_name, code}
    final List<String> options = new ArrayList<>();
    final List<String[]> updates = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        Backend b = new Backend(new File(args[0]), new File(out, "files"));
        Http.serve(b, new File(out, "server.p12"), "changeit".toCharArray());
    }

    Backend(File dir, File files) throws Exception {
        this.dir = dir;
        this.files = files;
        // Files uploaded in an earlier run are deleted at start, so each run serves only the
        // pictures made from seed.txt plus what is uploaded after.
        if (files.exists()) {
            try (var walk = Files.walk(files.toPath())) {
                walk.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        seed(Files.readAllLines(new File(dir, "seed.txt").toPath(), StandardCharsets.UTF_8));
        File apk = new File(files, "apk/fangyikan.apk"); // what install_url downloads: a zip, no signed package of the app
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("download served by the backend replacement; not an installable package".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- seed ----

    void seed(List<String> lines) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "user": {
                    User u = new User();
                    u.uid = f[1]; u.userName = f[2]; u.md5 = f[3]; u.name = f[4]; u.role = f[5];
                    u.header = picture("seed/head_" + u.uid + ".png", 96, 96);
                    users.put(u.uid, u);
                    break;
                }
                case "form":
                    for (int i = 1; i < f.length; i++) form.put(f[i].split("=", 2)[0], f[i].split("=", 2)[1]);
                    break;
                case "option":
                    options.add(f[1]);
                    break;
                case "update":
                    updates.add(f);
                    break;
                case "task": {
                    int from = Integer.parseInt(f[1].split("-")[0]), to = Integer.parseInt(f[1].replaceAll(".*-", ""));
                    for (int id = from; id <= to; id++) {
                        String n = String.valueOf(id - from + 1);
                        Task t = new Task();
                        t.id = String.valueOf(id);
                        t.state = f[2];
                        t.explorer = byName(f[3]).uid;
                        long at = now - (Integer.parseInt(f[4]) + id - from) * DAY;
                        t.type = f[6]; t.housesName = f[7].replace("{n}", n); t.houseName = f[8].replace("{n}", n);
                        t.region = f[9]; t.address = f[10].replace("{n}", n); t.area = f[11]; t.owner = f[12]; t.purpose = f[13];
                        t.contacts = t.owner + " 13800000" + t.id;
                        t.business = new String[]{"工商银行", "建设银行", "个人委托"}[id % 3];
                        List<User> agents = role("agent");
                        t.agent = agents.get(id % agents.size()).name;
                        t.assigner = role("boss").get(0).name;
                        String explorer = users.get(t.explorer).name;
                        switch (t.state) {
                            case "new": t.assigned = at; break;
                            case "going": t.started = at; t.assigned = at - DAY; break;
                            case "complete": t.finished = at; t.started = at - DAY; t.assigned = at - 2 * DAY; break;
                            case "cancel": t.cancelled = at; t.assigned = at - DAY; break;
                            default: t.assigned = at; // wait: created, not yet handed out
                        }
                        if (!t.state.equals("wait")) record(t, t.assigned, "由" + t.assigner + " 分配给查勘员：" + explorer);
                        if (t.started > 0) record(t, t.started, "由" + explorer + " 开始查勘");
                        if (t.finished > 0) {
                            record(t, t.finished, "由" + explorer + " 查勘已完成");
                            t.form.putAll(form);
                            t.form.put("houses_name", t.housesName);
                            t.form.put("current_name", t.housesName);
                            int photos = Integer.parseInt(f[5].replace("s", ""));
                            for (int i = 0; i < photos; i++) {
                                t.photos.add(new String[]{picture("seed/" + t.id + "_" + i + ".png", 184, 184), "现场照片" + (i + 1)});
                            }
                            if (f[5].endsWith("s")) t.signature = picture("seed/" + t.id + "_sign.png", 240, 120);
                            if (photos > 0) t.marking = picture("seed/" + t.id + "_map.png", 240, 160);
                        }
                        if (t.cancelled > 0) record(t, t.cancelled, "由" + t.assigner + " 撤销任务");
                        tasks.put(t.id, t);
                    }
                    break;
                }
                default:
                    throw new IllegalArgumentException("seed.txt: " + line);
            }
        }
        Http.log("seeded " + users.size() + " users, " + tasks.size() + " tasks");
    }

    /** Writes a plain one-colour PNG under files/ and gives its path relative to the picture host. */
    String picture(String path, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        File f = new File(files, path);
        f.getParentFile().mkdirs();
        ImageIO.write(img, "png", f);
        return path;
    }

    String store(String path, Http.Part part) throws Exception {
        File f = new File(files, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), part.data);
        return path;
    }

    static String safe(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    User byName(String userName) {
        for (User u : users.values()) if (u.userName.equals(userName)) return u;
        return null;
    }

    List<User> role(String role) {
        List<User> l = new ArrayList<>();
        for (User u : users.values()) if (u.role.equals(role)) l.add(u);
        return l;
    }

    static String time(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    void record(Task t, long at, String content) {
        t.history.add(new String[]{time(at), content});
    }

    /** The tasks a user sees: an explorer his own, the boss (or a caller without a session) all. */
    List<Task> visible(User u) {
        List<Task> l = new ArrayList<>();
        for (Task t : tasks.values()) if (u == null || u.role.equals("boss") || t.explorer.equals(u.uid)) l.add(t);
        return l;
    }

    // ---- answers ----

    static Http.Res json(Object o) {
        return new Http.Res(200, "application/json; charset=utf-8", Http.json(o).getBytes(StandardCharsets.UTF_8));
    }

    static Http.Res ok(Object... kv) {
        Map<String, Object> m = Http.obj("code", 100, "msg", "ok");
        m.putAll(Http.obj(kv));
        return json(m);
    }

    static Http.Res fail(String msg) {
        return json(Http.obj("code", 101, "msg", msg));
    }

    Http.Res file(File f, String type) throws Exception {
        if (!f.isFile()) return new Http.Res(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return new Http.Res(200, type, Files.readAllBytes(f.toPath()));
    }

    @Override
    public synchronized Http.Res handle(Http.Req r) throws Exception {
        User me = r.token == null ? null : users.get(sessions.get(r.token));
        Task task = tasks.get(r.params.containsKey("id") ? r.get("id") : r.get("task_id"));
        String who = me != null ? me.name : task != null ? users.get(task.explorer).name : ""; // who a task's record names
        switch (r.path) {
            // -- accounts --
            case "/login": {
                User u = byName(r.get("user_name"));
                if (u == null || !u.md5.equalsIgnoreCase(r.get("password"))) return fail("密码或用户名错误");
                String token = hex(16);
                sessions.put(token, u.uid);
                return ok("data", Http.obj("token", token, "uid", u.uid));
            }
            case "/valid":
                return sessions.containsValue(r.get("uid")) ? ok() : json(Http.obj("code", 102, "msg", "登录状态过期"));
            case "/me": {
                if (me == null) return fail("未登录");
                int count = 0;
                for (Task t : visible(me)) if (t.state.equals("new")) count++;
                return ok("data", Http.obj("name", me.name, "header", me.header, "message_count", count));
            }
            case "/logout":
                if (sessions.remove(r.token) == null) sessions.values().removeIf(uid -> uid.equals(r.get("uid")));
                return ok();
            case "/uploadHeadImage": {
                Http.Part p = r.files.get("file");
                if (me == null) return fail("未登录");
                if (p == null) return fail("没有图片");
                me.header = store("head/" + me.uid + "_" + System.currentTimeMillis() + ".png", p);
                return ok("data", Http.obj("header", me.header));
            }
            case "/survey/getVerificationCode": {
                User u = byName(r.get("user_name"));
                if (u == null) return fail("用户不存在");
                String id = hex(8), code = String.format("%06d", random.nextInt(1000000));
                captchas.put(id, new String[]{u.userName, code});
                // The code is not delivered to the user in any other way: it only goes to the log
                // with its captcha_id, so a test or tester reads it there before calling
                // /survey/changePassword.
                Http.log("verification code " + code + " for user " + u.userName + " (type " + r.get("type") + ", captcha_id " + id + ")");
                return ok("msg", "验证码已发送", "data", Http.obj("captcha_id", id));
            }
            case "/survey/changePassword": {
                String[] c = captchas.get(r.get("captcha_id"));
                User u = byName(r.get("user_name"));
                if (c == null || u == null || !c[0].equals(u.userName) || !c[1].equals(r.get("captcha"))) return fail("验证码错误");
                if (r.get("newpassword").isEmpty()) return fail("新密码不能为空");
                captchas.remove(r.get("captcha_id"));
                u.md5 = r.get("newpassword");
                sessions.values().removeIf(uid -> uid.equals(u.uid)); // a new password ends the old sessions
                return ok("msg", "修改成功");
            }
            case "/checkforUpdate":
                for (String[] u : updates) {
                    if (u[1].equals(r.get("name")) && (u[6].isEmpty() || me != null && List.of(u[6].split(",")).contains(me.userName))) {
                        return ok("data", Http.obj("version_code", u[2], "version_name", u[3], "install_url", u[4], "update_verion_explain", u[5]));
                    }
                }
                return fail("没有这个应用");

            // -- task lists --
            case "/survey/loadHouses":
            case "/survey/searchTask": {
                boolean search = r.path.endsWith("searchTask");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Task t : visible(me)) {
                    if (search ? !t.state.equals("wait") && (t.id + t.housesName + t.houseName + t.region + t.address + t.owner).contains(r.get("key"))
                            : t.state.equals(r.get("type"))) {
                        rows.add(item(t));
                    }
                }
                int size = number(r.get("size"), 10), page = Math.max(1, number(r.get("page"), 1));
                int from = Math.min(rows.size(), (page - 1) * size);
                return ok("datas", rows.subList(from, Math.min(rows.size(), from + size)));
            }
            case "/survey/newTaskListDetails":
                if (task == null) return fail("任务不存在");
                return ok("data", Http.obj("business_from", task.business, "contacts", task.contacts, "tenement_name", task.houseName,
                        "tenement_addresss", task.address, "owner_name", task.owner, "tenement_type", task.type, "area", task.area,
                        "assigner_name", task.assigner, "agent_name", task.agent, "explorer_name", users.get(task.explorer).name,
                        "survey_finish_time", day(task.assigned + 10 * DAY), "evaluate_purpose", task.purpose, "remark", task.remark));

            // -- state changes and uploads --
            case "/survey/startSurvey":
                // a cancelled task's details offer to start it again, as a new task's do
                if (task == null || !List.of("new", "cancel").contains(task.state)) return fail(task == null ? "任务不存在" : "任务不能开始查勘");
                task.state = "going";
                task.started = System.currentTimeMillis();
                record(task, task.started, "由" + who + " 开始查勘");
                return ok();
            case "/survey/revocationEvent":
                if (task == null || !List.of("new", "wait", "going").contains(task.state)) return fail(task == null ? "任务不存在" : "任务不能撤销");
                task.state = "cancel";
                task.cancelled = System.currentTimeMillis();
                record(task, task.cancelled, "由" + who + " 撤销任务");
                return ok();
            case "/survey/uploadFinishSurvey":
                if (task == null || !task.state.equals("going")) return fail(task == null ? "任务不存在" : "任务不在查勘中");
                task.form.clear();
                task.form.putAll(r.params);
                task.form.remove("task_id");
                task.state = "complete";
                task.finished = System.currentTimeMillis();
                record(task, task.finished, "由" + who + " 查勘已完成");
                return ok();
            case "/survey/uploadImage": {
                if (task == null) return fail("任务不存在");
                List<String> names = new ArrayList<>(r.files.keySet());
                names.removeIf(n -> !n.matches("pic_\\d+"));
                if (names.isEmpty()) return fail("没有图片");
                names.sort(Comparator.comparingInt(n -> Integer.parseInt(n.substring(4))));
                task.photos.clear(); // each upload sends the task's whole set of photos
                for (String n : names) {
                    Http.Part p = r.files.get(n);
                    task.photos.add(new String[]{store("upload/" + task.id + "/" + safe(p.filename), p), p.filename});
                }
                record(task, System.currentTimeMillis(), "由" + who + " 上传现场照片" + names.size() + "张");
                return ok();
            }
            case "/survey/uploadSignature": {
                Http.Part p = r.files.get("file");
                if (p == null) return fail("没有图片");
                if (task == null && r.get("task_id").isEmpty() && me != null) { // the surveyor's own signature (settings)
                    me.signature = store("signature/" + me.uid + "_" + System.currentTimeMillis() + ".png", p);
                    return ok();
                }
                if (task == null) return fail("任务不存在");
                task.signature = store("upload/" + task.id + "/signature_" + System.currentTimeMillis() + ".png", p);
                record(task, System.currentTimeMillis(), "由" + who + " 上传签名");
                return ok();
            }
            case "/survey/haveSurveyDetails": {
                if (task == null) return fail("任务不存在");
                Map<String, Object> d = new LinkedHashMap<>();
                for (String k : new String[]{"houses_name", "current_name", "building_type", "cell_case", "parkingcount", "parking_text",
                        "building_location", "elevator_count", "households", "gift_type", "unit_structure", "outbuildings_type",
                        "bedroom_master", "apartment_type", "fitment", "room_area", "outbuildings_area", "special_matching", "remark"}) {
                    d.put(k, task.form.getOrDefault(k, ""));
                }
                d.put("building_count", number(task.form.getOrDefault("building_count", ""), 0));
                d.put("tenement_type", task.type);
                d.put("houses_survey_finished_time", time(task.finished));
                d.put("property_marking", task.marking);
                d.put("signature", task.signature);
                List<Map<String, Object>> photos = new ArrayList<>();
                for (String[] p : task.photos) photos.add(Http.obj("imgUrl", p[0], "imgName", p[1]));
                d.put("live_photograph", photos);
                return ok("data", d);
            }
            case "/survey/followRecords": {
                if (task == null) return fail("任务不存在");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String[] h : task.history) rows.add(0, Http.obj("time", h[0], "content", h[1])); // newest first
                return ok("datas", rows);
            }

            // -- task creation --
            case "/survey/getSurveyTasks": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Task t : visible(me)) {
                    if (t.state.equals("wait")) {
                        rows.add(Http.obj("task_id", t.id, "task_content", t.housesName + " " + t.houseName, "task_finish_time", day(t.assigned + 10 * DAY)));
                    }
                }
                return ok("datas", rows);
            }
            case "/survey/checkExplorerList":
            case "/survey/checkAgentList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (User u : role(r.path.endsWith("ExplorerList") ? "explorer" : "agent")) rows.add(Http.obj("explorer_name", u.name));
                return ok("datas", rows);
            }
            case "/survey/newAssignmentUpload":
                if (task == null || !task.state.equals("wait")) return fail(task == null ? "任务不存在" : "任务已分配");
                task.state = "new";
                task.purpose = r.get("purpose");
                task.remark = r.get("remark");
                task.assigned = System.currentTimeMillis();
                if (me != null) task.assigner = me.name;
                record(task, task.assigned, "由" + task.assigner + " 分配给查勘员：" + users.get(task.explorer).name);
                return ok();
            case "/api/area_provincial_city_county.json":
            case "/api/evaluatePurpose.json":
                return file(new File(dir, r.path.substring(5)), "application/json; charset=utf-8");

            // -- statistics --
            case "/survey/statisticalOfSingle": {
                List<Task> mine = visible(me);
                Map<String, Object> d = count(mine, r.get("timeType"));
                List<Map<String, Object>> rows = new ArrayList<>();
                perDay(mine, r.get("timeType")).forEach((day, c) -> rows.add(Http.obj("Date", day, "NotSurvey", c[0], "InSurvey", c[1], "HaveSurvey", c[2])));
                d.put("surveyArray", rows);
                return ok("data", d);
            }
            case "/survey/statisticalOfBoss": {
                List<Task> all = new ArrayList<>();
                List<Map<String, Object>> rows = new ArrayList<>();
                for (User u : role("explorer")) {
                    List<Task> own = visible(u);
                    all.addAll(own);
                    Map<String, Object> row = Http.obj("exploer_name", u.name, "exploer_imgeUrl", u.header);
                    row.putAll(count(own, r.get("timeType")));
                    rows.add(row);
                }
                Map<String, Object> d = count(all, r.get("timeType"));
                d.put("surveyArray", rows);
                return ok("data", d);
            }

            // -- feedback, pages, pictures --
            case "/ideaFeedbackOptional": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String o : options) rows.add(Http.obj("message", o));
                return ok("datas", rows);
            }
            case "/ideaFeedBack":
                feedback.add(new String[]{who, r.get("chooseItems"), r.get("content")});
                Http.log("feedback #" + feedback.size() + " from " + who + ": items [" + r.get("chooseItems") + "] content [" + r.get("content") + "]");
                return ok("msg", "提交完成");
            case "/survey/czsc.html":
            case "/survey/gywm.html":
                return file(new File(dir, r.path.substring(8)), "text/html; charset=utf-8");
            default:
                if (r.path.contains("..")) return file(new File(""), "");
                return file(new File(files, r.path.substring(1)), r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
        }
    }

    Map<String, Object> item(Task t) {
        long shown = t.state.equals("complete") ? t.finished : t.state.equals("cancel") ? t.cancelled : t.assigned;
        return Http.obj("task_id", t.id, "houses_name", t.housesName, "house_name", t.houseName, "current_name", t.housesName,
                "administrative_region", t.region, "houses_address", t.address, "tenement_type", t.type,
                "houses_survey_finished_time", time(shown), "status", t.state);
    }

    // ---- statistics: a task counts on the day of its last step (new: assigned, going: started, complete: finished) ----

    /** Start of the period: timeType 1 this year, 2 this month, 3 (and anything else) this week from Monday. */
    static long periodStart(String timeType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (timeType.equals("1")) c.set(Calendar.DAY_OF_YEAR, 1);
        else if (timeType.equals("2")) c.set(Calendar.DAY_OF_MONTH, 1);
        else c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    /** {NotSurvey, InSurvey, HaveSurvey} index of a task and the time it counts at, or null. */
    static long[] step(Task t) {
        switch (t.state) {
            case "new": return new long[]{0, t.assigned};
            case "going": return new long[]{1, t.started};
            case "complete": return new long[]{2, t.finished};
            default: return null;
        }
    }

    Map<String, Object> count(List<Task> list, String timeType) {
        int[] c = new int[3];
        long start = periodStart(timeType);
        for (Task t : list) {
            long[] s = step(t);
            if (s != null && s[1] >= start) c[(int) s[0]]++;
        }
        return Http.obj("NotSurvey", c[0], "InSurvey", c[1], "HaveSurvey", c[2], "AllCount", c[0] + c[1] + c[2]);
    }

    /** One row a day (for the year: a month) from the start of the period to now. */
    Map<String, int[]> perDay(List<Task> list, String timeType) {
        Map<String, int[]> rows = new LinkedHashMap<>();
        long start = periodStart(timeType);
        int len = timeType.equals("1") ? 7 : 10; // "yyyy-MM" or "yyyy-MM-dd"
        Calendar c = Calendar.getInstance();
        for (c.setTimeInMillis(start); c.getTimeInMillis() <= System.currentTimeMillis(); c.add(len == 7 ? Calendar.MONTH : Calendar.DATE, 1)) {
            rows.put(day(c.getTimeInMillis()).substring(0, len), new int[3]);
        }
        for (Task t : list) {
            long[] s = step(t);
            int[] row = s == null ? null : rows.get(day(s[1]).substring(0, len)); // none before the period's start
            if (row != null) row[(int) s[0]]++;
        }
        return rows;
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
