package app.ads;

/** DeviceInfo under the name the config and stats requests use. */
public final class ContextUtils extends DeviceInfo {
    public static final ContextUtils INSTANCE = new ContextUtils();

    private ContextUtils() {
    }

    /** MD5 of the bytes as lower-case hex (names a cached download after its address). */
    public final String digestToHex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
