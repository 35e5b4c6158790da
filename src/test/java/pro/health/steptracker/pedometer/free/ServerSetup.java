package pro.health.steptracker.pedometer.free;

import pro.health.steptracker.pedometer.free.server.AppServer;

/** Starts the app's server stand-in for this JVM and makes the JVM (not the app) trust its certificate. */
final class ServerSetup {
  static String start() throws Exception {
    String host = AppServer.start();
    System.setProperty("javax.net.ssl.trustStore", AppServer.KEY_STORE.getAbsolutePath());
    System.setProperty("javax.net.ssl.trustStorePassword", AppServer.STORE_PASSWORD);
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    return host;
  }
}
