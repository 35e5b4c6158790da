package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import org.junit.Test;

public class AppServerTest {
  private static JsonObject post(String host, String path, String body, String token) throws Exception {
    HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/" + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
    c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  @Test
  public void checkInTwiceOnOneDayIsRefused() throws Exception {
    String host = ServerSetup.start();
    String token = post(host, "i/auth/login/v3", "{\"account_type\":\"oauth2.google\",\"account_token\":\"t1\"}", null)
        .get("auth_token").getAsString();
    JsonObject first = post(host, "a/checkin/submit", "{}", token);
    assertEquals(0, first.get("error_code").getAsInt());
    assertEquals(10, first.getAsJsonObject("data").get("coins_balance").getAsInt());
    JsonObject second = post(host, "a/checkin/submit", "{}", token);
    assertEquals(2, second.get("error_code").getAsInt());
    assertEquals(10, post(host, "a/coins/info/get", "", token).getAsJsonObject("data").get("coins_balance").getAsInt());
  }
}
