// Stand-in for the app's own server (coins/energy, check-in, task centre, cash gift, puzzle and lottery, step and stature sync, sign-in): HTTPS on a loopback address, state kept per user in memory.
package pro.health.steptracker.pedometer.free.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves every path of the app's Retrofit interfaces. Each reply is computed from the requests so far; a refused
 * request answers HTTP 200 with a non-zero {@code error_code} and a {@code msg} (login calls: {@code err_msg}).
 * A request belongs to the user whose issued token appears in one of its header values, else to the guest user.
 */
public final class AppServer {
  /** The key store (PKCS12) that holds the server's certificate, generated at start; also the run's trust store. */
  public static final File KEY_STORE = new File("target/app-server-loopback.p12");
  /** Loopback addresses tried, in order, on HTTPS's own port (all named in the certificate). */
  static final int LOOPBACKS = 8;
  public static final String STORE_PASSWORD = "app-server";
  static final int ERR_BAD_REQUEST = 1, ERR_DONE_ALREADY = 2, ERR_NOT_ENOUGH = 3, ERR_NOT_FOUND = 4, ERR_NOT_YET = 5,
      ERR_SIGNED_OUT = 6;
  /** The daily reward limit: one of the codes the app reads as its energy limit (EnergyLimitChecker). */
  static final int ERR_REWARD_LIMIT = 20202;
  /** A check-in dated other than the server's today: the code the app reads as its check-in date error. */
  static final int ERR_CHECKIN_DATE = 74312;
  static final int[] CHECKIN_COINS = {10, 20, 30, 40, 50, 60, 100};
  static final int PUZZLE_SIZE = 9, PUZZLE_COINS = 200, WHEEL_PRIZES[] = {5, 10, 20, 50, 100}, DAILY_WHEEL_MAX = 10;
  static final int ENERGY_TASK_PRICE = 500, PERIOD_MINUTES = 30, PERIOD_MAX = 5;
  static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

  private static HttpsServer server;
  private static String host;

  private final Gson gson = new Gson();
  private final SecureRandom random = new SecureRandom();
  private final Map<String, User> tokens = new HashMap<>();
  private final Map<String, User> accounts = new HashMap<>();
  private final User guest = new User("guest");
  private int nextUser = 1, nextGift = 1;

  /** Starts the server once per JVM (certificate made with the JDK's keytool) and returns its host, a loopback address on port 443, else "127.0.0.1:port". */
  public static synchronized String start() throws Exception {
    if (server != null) return host;
    KEY_STORE.getParentFile().mkdirs();
    if (!KEY_STORE.exists()) {
      String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
      Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "app-server", "-keyalg", "RSA", "-keysize",
          "2048", "-validity", "365", "-dname", "CN=127.0.0.1", "-ext", "SAN=" + sanList(), "-storetype", "PKCS12",
          "-keystore", KEY_STORE.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
          .redirectErrorStream(true).start();
      byte[] out = p.getInputStream().readAllBytes();
      if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + new String(out, StandardCharsets.UTF_8));
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(KEY_STORE)) {
      ks.load(in, STORE_PASSWORD.toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, STORE_PASSWORD.toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    // HTTPS's own port where this user may bind it: the app builds some base URLs with Uri.Builder.authority(host),
    // which escapes a ":port". Another run on this machine may hold 127.0.0.1:443, so the next loopback addresses
    // are tried; elsewhere any free port.
    HttpsServer s = null;
    for (int i = 1; i <= LOOPBACKS && s == null; i++) {
      try {
        s = HttpsServer.create(new InetSocketAddress("127.0.0." + i, 443), 0);
      } catch (java.io.IOException taken) {
        // next address
      }
    }
    if (s == null) s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    s.setHttpsConfigurator(new HttpsConfigurator(ssl));
    AppServer app = new AppServer();
    s.createContext("/", app::handle);
    s.start();
    server = s;
    int port = s.getAddress().getPort();
    String address = s.getAddress().getAddress().getHostAddress();
    host = port == 443 ? address : address + ":" + port;
    return host;
  }

  private static String sanList() {
    StringBuilder san = new StringBuilder();
    for (int i = 1; i <= LOOPBACKS; i++) san.append(i > 1 ? "," : "").append("ip:127.0.0.").append(i);
    return san.toString();
  }

  static final class User {
    final String id;
    final long registered = System.currentTimeMillis();
    int coins;
    float dollars;
    final Map<String, Map<String, int[]>> rewardsByDay = new HashMap<>(); // day -> reward type -> {coins, times}
    final Map<Integer, JsonObject> gifts = new HashMap<>(); // walking gifts, with "doubled"
    final List<String> checkins = new ArrayList<>();
    final Map<String, Long> taskClaims = new HashMap<>(); // day + task -> last claim time
    final Map<String, Integer> periodClaims = new HashMap<>(); // day -> period task claims
    final Map<String, Boolean> cashTasks = new HashMap<>(); // day + task -> rewarded
    final boolean[] fragments = new boolean[PUZZLE_SIZE];
    int chances, wheelDraws;
    String wheelDay = "";
    boolean lotteryOpened, lotterySeen;
    final TreeMap<String, JsonObject> steps = new TreeMap<>();
    final TreeMap<String, JsonObject> statures = new TreeMap<>();

    User(String id) {
      this.id = id;
    }
  }

  private synchronized void handle(HttpExchange ex) throws java.io.IOException {
    String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    JsonObject body = new JsonObject();
    Object reply;
    int status = 200;
    try {
      JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
      if (e != null && e.isJsonObject()) body = e.getAsJsonObject();
      reply = route(path, body, user(ex));
      if (reply == null) {
        status = 404;
        reply = error(ERR_NOT_FOUND, "no such path: " + path);
      }
    } catch (RuntimeException bad) {
      reply = error(ERR_BAD_REQUEST, "bad request: " + bad.getMessage());
    }
    byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  /** The user whose token a header carries (as the whole value or its end, e.g. after a scheme or "auth_token="). */
  private User user(HttpExchange ex) {
    for (List<String> values : ex.getRequestHeaders().values())
      for (String v : values)
        for (Map.Entry<String, User> t : tokens.entrySet())
          if (v != null && v.endsWith(t.getKey())) return t.getValue();
    return guest;
  }

  private Object route(String path, JsonObject b, User u) {
    String today = LocalDate.now().format(DAY);
    switch (path) {
      case "i/auth/login/v3": return login(b);
      case "i/auth/logout/v3": return logout(u);
      case "i/auth/userinfo/v3":
        return u == guest ? loginReply(ERR_SIGNED_OUT, "not signed in", null, null, 0) : loginReply(0, "", tokenOf(u), u, 0);
      case "a/coins/info/get": {
        JsonObject d = new JsonObject();
        d.addProperty("has_rewarded_first_login", rewardedEver(u, "first_login"));
        d.addProperty("coins_balance", u.coins);
        return ok(d);
      }
      case "a/coins/config/get": return ok(config());
      case "a/coins/reward": return reward(u, b, today, false);
      case "a/fit/walking/gift/claim": return reward(u, b, today, true);
      case "a/fit/walking/gift/double": {
        JsonObject gift = u.gifts.get(num(b, "gift_id"));
        if (gift == null) return error(ERR_NOT_FOUND, "no such gift");
        if (gift.get("doubled").getAsBoolean()) return error(ERR_DONE_ALREADY, "gift already doubled");
        gift.addProperty("doubled", true);
        int coins = gift.get("reward_coins").getAsInt();
        u.coins += coins;
        return ok(goldReply(u, gift.get("reward_type").getAsString(), coins, today, gift.get("gift_id").getAsInt()));
      }
      case "a/coins/consume": {
        int cost = num(b, "consumed_coins");
        if (cost <= 0) return error(ERR_BAD_REQUEST, "consumed_coins must be positive");
        if (u.coins < cost) return error(ERR_NOT_ENOUGH, "not enough coins");
        u.coins -= cost;
        JsonObject d = new JsonObject();
        d.addProperty("consumed_coins", cost);
        d.addProperty("coins_balance", u.coins);
        return ok(d);
      }
      case "a/coins/daily_report/get": {
        String day = num(b, "date_name") > 0 ? String.valueOf(num(b, "date_name")) : today;
        int total = 0;
        JsonObject types = new JsonObject();
        for (Map.Entry<String, int[]> r : u.rewardsByDay.getOrDefault(day, Map.of()).entrySet()) {
          total += r.getValue()[0];
          JsonObject item = new JsonObject();
          item.addProperty("rewarded_coins", r.getValue()[0]);
          item.addProperty("rewarded_times", r.getValue()[1]);
          item.addProperty("daily_reward_coins_max", dailyMax(r.getKey()));
          types.add(r.getKey(), item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("date_name", day);
        d.add("reward_types", types);
        d.addProperty("total_rewarded_coins", total);
        return ok(d);
      }
      case "a/checkin/status/get": return ok(checkinStatus(u, today));
      case "a/checkin/submit": {
        String date = str(b, "checkin_date");
        if (!date.isEmpty() && !date.equals(LocalDate.now().toString())) return error(ERR_CHECKIN_DATE, "check-in date is not today");
        if (u.checkins.contains(today)) return error(ERR_DONE_ALREADY, "already checked in today");
        int streak = streak(u, LocalDate.now().minusDays(1));
        int coins = CHECKIN_COINS[streak % CHECKIN_COINS.length];
        u.checkins.add(today);
        u.coins += coins;
        addFragment(u);
        JsonObject d = new JsonObject();
        d.addProperty("coins_balance", u.coins);
        d.addProperty("reward_coins", coins);
        return ok(d);
      }
      case "a/fit/system/current_time": {
        JsonObject d = new JsonObject();
        d.addProperty("timestamp", System.currentTimeMillis());
        return ok(d);
      }
      case "a/fit/task_center/info": return ok(taskCenter(u, today));
      case "a/fit/task_center/claim": return claimTask(u, str(b, "name"), today);
      case "a/fit/task_center/real_reward": {
        JsonArray items = new JsonArray();
        for (Object[] r : new Object[][] {{"coupon_small", "Gift card $1", 2000}, {"coupon_large", "Gift card $5", 9000}}) {
          JsonObject item = new JsonObject();
          item.addProperty("coins", (Integer) r[2]);
          item.addProperty("img_url", "");
          item.addProperty("name", (String) r[0]);
          item.addProperty("price", r[1].toString().substring(r[1].toString().indexOf('$')));
          item.addProperty("enabled", u.coins >= (Integer) r[2]);
          item.addProperty("title", (String) r[1]);
          items.add(item);
        }
        return ok(items);
      }
      case "a/fit/walking/dollar/info": return ok(cashInfo(u, today));
      case "a/fit/walking/dollar/task_reward": return cashReward(u, str(b, "task_name"), today);
      case "a/fit/walking/card/info": {
        JsonObject puzzle = new JsonObject();
        JsonArray got = new JsonArray();
        for (int i = 0; i < PUZZLE_SIZE; i++) if (u.fragments[i]) got.add(i);
        puzzle.add("fragments", got);
        puzzle.addProperty("collected_count", got.size());
        puzzle.addProperty("total_count", PUZZLE_SIZE);
        JsonObject d = new JsonObject();
        d.add("puzzle", puzzle);
        return ok(d);
      }
      case "a/fit/walking/card/puzzle_draw": {
        for (boolean f : u.fragments) if (!f) return error(ERR_NOT_YET, "puzzle not complete");
        java.util.Arrays.fill(u.fragments, false);
        u.coins += PUZZLE_COINS;
        u.chances++;
        u.lotteryOpened = true;
        return error(0, "");
      }
      case "a/fit/walking/lottery/check_new_open":
      case "a/fit/walking/lottery/check_available_chance": {
        JsonObject d = new JsonObject();
        d.addProperty("available", u.chances > 0);
        d.addProperty("new_open", u.lotteryOpened && !u.lotterySeen);
        if (path.endsWith("check_new_open")) u.lotterySeen = u.lotteryOpened;
        return ok(d);
      }
      case "a/wheel/v1/draw": {
        if (!today.equals(u.wheelDay)) {
          u.wheelDay = today;
          u.wheelDraws = 0;
        }
        if (u.wheelDraws >= DAILY_WHEEL_MAX) return error(ERR_DONE_ALREADY, "no more draws today");
        int cost = num(b, "consumed_coins");
        if (cost > 0 && u.coins < cost) return error(ERR_NOT_ENOUGH, "not enough coins");
        if (cost <= 0 && u.chances <= 0) return error(ERR_NOT_ENOUGH, "no lottery chance");
        if (cost > 0) u.coins -= cost; else u.chances--;
        int prize = WHEEL_PRIZES[random.nextInt(WHEEL_PRIZES.length)];
        u.coins += prize;
        u.wheelDraws++;
        JsonObject d = new JsonObject();
        d.addProperty("reward_coins", prize);
        d.addProperty("coins_balance", u.coins);
        d.addProperty("today_wheel_count", u.wheelDraws);
        return ok(d);
      }
      case "a/steps/record/get": return ok(range(u.steps, b));
      case "a/steps/record/batch_new": return upload(u.steps, b, "date_name");
      case "a/steps/record/modify": {
        JsonObject r = record(b, "date_name");
        if (!u.steps.containsKey(str(r, "date_name"))) return error(ERR_NOT_FOUND, "no step record for that day");
        u.steps.put(str(r, "date_name"), r);
        return ok(r);
      }
      case "a/user/stature/batch_new": return upload(u.statures, b, "currentDay");
      case "a/user/stature/modify": {
        JsonObject r = record(b, "currentDay");
        if (!u.statures.containsKey(str(r, "currentDay"))) return error(ERR_NOT_FOUND, "no stature record for that day");
        u.statures.put(str(r, "currentDay"), r);
        return ok(null);
      }
      case "a/user/stature/get":
        return u.statures.isEmpty() ? error(ERR_NOT_FOUND, "no stature record") : ok(u.statures.lastEntry().getValue());
      case "a/user/stature/history": return ok(range(u.statures, b));
      default: return null;
    }
  }

  // --- sign-in
  private Object login(JsonObject b) {
    String type = str(b, "account_type"), account = str(b, "account_token");
    if (type.isEmpty() || account.isEmpty()) return loginReply(ERR_BAD_REQUEST, "account_type and account_token required", null, null, 0);
    User u = accounts.get(type + "\n" + account);
    boolean isNew = u == null;
    if (isNew) accounts.put(type + "\n" + account, u = new User(String.valueOf(nextUser++)));
    return loginReply(0, "", issue(u), u, isNew ? 1 : 0);
  }

  private Object logout(User u) {
    if (u == guest) return loginReply(ERR_SIGNED_OUT, "not signed in", null, null, 0);
    tokens.values().removeIf(x -> x == u);
    return loginReply(0, "", issue(guest), guest, 0);
  }

  private String issue(User u) {
    String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    tokens.put(t, u);
    return t;
  }

  private String tokenOf(User u) {
    for (Map.Entry<String, User> t : tokens.entrySet()) if (t.getValue() == u) return t.getKey();
    return null;
  }

  private static JsonObject loginReply(int code, String msg, String token, User u, int loginType) {
    JsonObject r = new JsonObject();
    r.addProperty("err_msg", msg);
    r.addProperty("error_code", code);
    r.addProperty("auth_token", token);
    r.addProperty("user_id", u == null ? null : u.id);
    r.addProperty("login_type", loginType);
    r.addProperty("register_time", u == null ? 0 : u.registered);
    return r;
  }

  // --- coins
  private static JsonObject range(int lo, int hi, int intervalSeconds) {
    JsonObject r = new JsonObject();
    JsonArray a = new JsonArray();
    a.add(lo);
    a.add(hi);
    r.add("reward_coins_range", a);
    r.addProperty("reward_time_interval", intervalSeconds);
    return r;
  }

  private static JsonObject config() {
    JsonObject types = new JsonObject();
    types.add("random_show_num", range(5, 20, 300));
    types.add("random_hide_num", range(5, 20, 600));
    types.add("leaf", range(10, 30, 1800));
    types.add("random_notification_bar", range(5, 15, 3600));
    JsonObject steps = new JsonObject();
    JsonArray stages = new JsonArray();
    for (int s : new int[] {10, 20, 30, 50}) stages.add(s);
    steps.add("reward_coins_stages", stages);
    steps.addProperty("exchange_rate", 0.01f);
    steps.addProperty("daily_reward_coins_max", dailyMax("steps"));
    types.add("steps", steps);
    JsonObject first = new JsonObject();
    first.addProperty("reward_coins", 100);
    first.addProperty("reward_times", 1);
    types.add("first_login", first);
    JsonObject d = new JsonObject();
    d.add("reward_types", types);
    return d;
  }

  static int dailyMax(String type) {
    return "first_login".equals(type) ? 100 : "steps".equals(type) ? 500 : 1000;
  }

  private boolean rewardedEver(User u, String type) {
    for (Map<String, int[]> day : u.rewardsByDay.values()) if (day.containsKey(type)) return true;
    return false;
  }

  /** A coin reward (or a walking-gift claim, which also records a gift that can be doubled once). */
  private Object reward(User u, JsonObject b, String today, boolean gift) {
    String type = str(b, "reward_type");
    int coins = num(b, "reward_coins");
    if (coins <= 0) return error(ERR_BAD_REQUEST, "reward_coins must be positive");
    if ("first_login".equals(type) && rewardedEver(u, type)) return error(ERR_DONE_ALREADY, "first login reward already given");
    int[] day = u.rewardsByDay.computeIfAbsent(today, k -> new HashMap<>()).computeIfAbsent(type, k -> new int[2]);
    boolean ignoreLimit = b.has("ignore_limit") && b.get("ignore_limit").getAsBoolean();
    if (!ignoreLimit && day[0] + coins > dailyMax(type)) return error(ERR_REWARD_LIMIT, "daily reward limit reached");
    day[0] += coins;
    day[1]++;
    u.coins += coins;
    int id = 0;
    if (gift) {
      id = nextGift++;
      JsonObject g = new JsonObject();
      g.addProperty("gift_id", id);
      g.addProperty("reward_type", type);
      g.addProperty("reward_coins", coins);
      g.addProperty("doubled", false);
      u.gifts.put(id, g);
    }
    return ok(goldReply(u, type, coins, today, gift ? id : null));
  }

  private JsonObject goldReply(User u, String type, int coins, String today, Integer giftId) {
    JsonObject d = new JsonObject();
    d.addProperty("reward_coins", coins);
    d.addProperty("coins_balance", u.coins);
    d.addProperty("next_reward_time_interval_min", 5);
    d.addProperty("daily_reward_coins_max", dailyMax(type));
    d.addProperty("today_has_rewarded_coins", u.rewardsByDay.getOrDefault(today, Map.of()).getOrDefault(type, new int[1])[0]);
    d.addProperty("reward_type", type);
    d.addProperty("gift_id", giftId);
    return d;
  }

  // --- check-in
  /** Consecutive check-in days ending at {@code last}. */
  private static int streak(User u, LocalDate last) {
    int n = 0;
    while (u.checkins.contains(last.minusDays(n).format(DAY))) n++;
    return n;
  }

  private JsonObject checkinStatus(User u, String today) {
    boolean signedToday = u.checkins.contains(today);
    int streak = streak(u, signedToday ? LocalDate.now() : LocalDate.now().minusDays(1));
    int inPeriod = streak % CHECKIN_COINS.length;
    if (signedToday && inPeriod == 0) inPeriod = CHECKIN_COINS.length; // today closes a full period
    LocalDate start = LocalDate.now().minusDays(signedToday ? inPeriod - 1 : inPeriod);
    JsonArray period = new JsonArray();
    for (int i = 0; i < CHECKIN_COINS.length; i++) {
      String d = start.plusDays(i).format(DAY);
      JsonObject day = new JsonObject();
      day.addProperty("coins", CHECKIN_COINS[i]);
      day.addProperty("checkined", u.checkins.contains(d));
      day.addProperty("date", d);
      period.add(day);
    }
    JsonObject r = new JsonObject();
    r.addProperty("checkined_days", streak);
    r.addProperty("checkined_today", signedToday);
    r.add("current_period", period);
    return r;
  }

  private static void addFragment(User u) {
    for (int i = 0; i < PUZZLE_SIZE; i++) if (!u.fragments[i]) { u.fragments[i] = true; return; }
  }

  // --- task centre
  private static int todaySteps(User u, String today) {
    JsonObject r = u.steps.get(today);
    return r == null || !r.has("steps") ? 0 : r.get("steps").getAsInt();
  }

  /** The app's task types (TaskType): name -> {coins, rookie?, done?} */
  private Map<String, int[]> tasks(User u, String today) {
    Map<String, int[]> t = new LinkedHashMap<>();
    t.put("login", new int[] {100, 1, u == guest ? 0 : 1});
    t.put("health", new int[] {50, 1, u.statures.isEmpty() ? 0 : 1});
    t.put("checkin", new int[] {20, 0, u.checkins.contains(today) ? 1 : 0});
    t.put("goal", new int[] {80, 0, todaySteps(u, today) >= 8000 ? 1 : 0});
    t.put("period", new int[] {10, 0, 1});
    return t;
  }

  private JsonObject taskCenter(User u, String today) {
    JsonArray rookie = new JsonArray(), daily = new JsonArray();
    long now = System.currentTimeMillis();
    for (Map.Entry<String, int[]> t : tasks(u, today).entrySet()) {
      boolean isRookie = t.getValue()[1] == 1;
      Long last = u.taskClaims.get((isRookie ? "" : today) + t.getKey());
      boolean period = t.getKey().equals("period");
      int countdown = period && last != null ? (int) Math.max(0, (last + PERIOD_MINUTES * 60000L - now) / 1000) : 0;
      JsonObject item = new JsonObject();
      item.addProperty("coins", t.getValue()[0]);
      item.addProperty("name", t.getKey());
      item.addProperty("category", t.getKey());
      item.addProperty("claimed", period ? u.periodClaims.getOrDefault(today, 0) >= PERIOD_MAX : last != null);
      // "enabled": the task is offered (the app works out itself whether it is done)
      item.addProperty("enabled", true);
      item.addProperty("countdown", countdown);
      (isRookie ? rookie : daily).add(item);
    }
    JsonObject r = new JsonObject();
    r.add("rookie_tasks", rookie);
    r.add("daily_tasks", daily);
    r.addProperty("today_period_count", u.periodClaims.getOrDefault(today, 0));
    int pieces = 0;
    for (boolean f : u.fragments) if (f) pieces++;
    r.addProperty("today_puzzle_count", pieces);
    r.addProperty("today_wheel_count", today.equals(u.wheelDay) ? u.wheelDraws : 0);
    return r;
  }

  private Object claimTask(User u, String name, String today) {
    int[] t = tasks(u, today).get(name);
    if (t == null) return error(ERR_NOT_FOUND, "no such task: " + name);
    if (t[2] == 0) return error(ERR_NOT_YET, "task not done yet");
    String key = (t[1] == 1 ? "" : today) + name;
    long now = System.currentTimeMillis();
    if (name.equals("period")) {
      Long last = u.taskClaims.get(key);
      if (u.periodClaims.getOrDefault(today, 0) >= PERIOD_MAX) return error(ERR_DONE_ALREADY, "no more claims today");
      if (last != null && now - last < PERIOD_MINUTES * 60000L) return error(ERR_NOT_YET, "wait for the countdown");
      u.periodClaims.merge(today, 1, Integer::sum);
    } else if (u.taskClaims.containsKey(key)) {
      return error(ERR_DONE_ALREADY, "task reward already claimed");
    }
    u.taskClaims.put(key, now);
    u.coins += t[0];
    addFragment(u);
    JsonObject d = new JsonObject();
    d.addProperty("coins_balance", u.coins);
    d.addProperty("reward_coins", t[0]);
    return ok(d);
  }

  // --- cash gift
  /** The app's task types (CashGiftTaskType): name -> {dollars in cents, steps needed today, coins it costs} */
  private static final Map<String, int[]> CASH_TASKS = new LinkedHashMap<>();
  static {
    CASH_TASKS.put("step", new int[] {50, 2000, 0});
    CASH_TASKS.put("daily", new int[] {10, 0, 0});
    CASH_TASKS.put("energy", new int[] {30, 0, ENERGY_TASK_PRICE});
  }

  private JsonObject cashInfo(User u, String today) {
    JsonArray tasks = new JsonArray();
    for (Map.Entry<String, int[]> t : CASH_TASKS.entrySet()) {
      JsonObject item = new JsonObject();
      item.addProperty("task_name", t.getKey());
      item.addProperty("rewarded", u.cashTasks.containsKey(today + t.getKey()));
      item.addProperty("amount", t.getValue()[0] / 100f);
      tasks.add(item);
    }
    JsonObject r = new JsonObject();
    r.addProperty("dollar_balance", u.dollars);
    r.addProperty("energy_task_price", ENERGY_TASK_PRICE);
    r.add("tasks", tasks);
    return r;
  }

  private Object cashReward(User u, String name, String today) {
    int[] t = CASH_TASKS.get(name);
    if (t == null) return error(ERR_NOT_FOUND, "no such task: " + name);
    if (u.cashTasks.containsKey(today + name)) return error(ERR_DONE_ALREADY, "task reward already claimed");
    if (todaySteps(u, today) < t[1]) return error(ERR_NOT_YET, "not enough steps today");
    if (u.coins < t[2]) return error(ERR_NOT_ENOUGH, "not enough energy");
    u.coins -= t[2];
    u.cashTasks.put(today + name, true);
    u.dollars = (Math.round(u.dollars * 100) + t[0]) / 100f;
    JsonObject d = new JsonObject();
    d.addProperty("dollar_balance", u.dollars);
    d.addProperty("rewarded_dollar", t[0] / 100f);
    d.addProperty("task_name", name);
    return ok(d);
  }

  // --- step and stature records
  /** The records of a request body: {"records": [...]}. */
  private Object upload(TreeMap<String, JsonObject> store, JsonObject b, String dateKey) {
    if (!b.has("records") || !b.get("records").isJsonArray()) return error(ERR_BAD_REQUEST, "records required");
    for (JsonElement e : b.getAsJsonArray("records")) {
      JsonObject r = e.getAsJsonObject();
      if (str(r, dateKey).isEmpty()) return error(ERR_BAD_REQUEST, dateKey + " required");
      store.put(str(r, dateKey), r);
    }
    JsonObject d = new JsonObject();
    d.addProperty("count", store.size());
    return ok(d);
  }

  /** The record of a modify body: the body itself, or the object it wraps. */
  private static JsonObject record(JsonObject b, String dateKey) {
    if (b.has(dateKey)) return b;
    for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
    throw new IllegalArgumentException(dateKey + " required");
  }

  private static JsonArray range(TreeMap<String, JsonObject> store, JsonObject b) {
    String from = str(b, "start_date"), to = str(b, "end_date");
    JsonArray a = new JsonArray();
    for (JsonObject r : (to.isEmpty() ? store.tailMap(from, true) : store.subMap(from, true, to, true)).values()) a.add(r);
    return a;
  }

  // --- replies
  private static JsonObject ok(JsonElement data) {
    JsonObject r = error(0, "");
    r.add("data", data);
    return r;
  }

  /** A refusal; its message names its code as the app looks for it ("errorCode = N"). */
  private static JsonObject error(int code, String msg) {
    JsonObject r = new JsonObject();
    r.addProperty("msg", msg + " (errorCode = " + code + ")");
    r.addProperty("error_code", code);
    return r;
  }

  private static String str(JsonObject b, String key) {
    return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
  }

  private static int num(JsonObject b, String key) {
    return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsInt() : 0;
  }
}
