package app.ads;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil {
    public static String normalizeText(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.replaceAll(    StringDecoder.decryptString(""), StringDecoder.decryptString("")).replaceAll(    StringDecoder.decryptString(""), StringDecoder.decryptString("")).replaceAll(    StringDecoder.decryptString(""), StringDecoder.decryptString("")).replaceAll(    StringDecoder.decryptString(""), StringDecoder.decryptString(""))
                    .replaceAll(    StringDecoder.decryptString(""), " ");
        }
        return text;
    }

    public static String post(String addr, String data, boolean outputNeeded) throws IOException {
        Logger5.debug( StringDecoder.decryptString(""), StringDecoder.decryptString("") + addr);

        HttpURLConnection conn = (HttpURLConnection) new URL(addr).openConnection();
        try {
            if (conn instanceof HttpsURLConnection) {
                SSLContext sslContext = SslHelper.createContext();
                if (sslContext != null) {
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
                    ((HttpsURLConnection) conn).setHostnameVerifier(SslHelper.hostnameVerifier);
                }
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }

        conn.setRequestMethod(StringDecoder.decryptString(""));
        conn.setUseCaches(false);
        conn.setAllowUserInteraction(false);
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        conn.setDoOutput(true);

        conn.connect();

        OutputStream outputStream = null;
        try {
            outputStream = conn.getOutputStream();
            outputStream.write(data.getBytes());
            outputStream.flush();
        } finally {
            if(outputStream != null) {
                outputStream.close();
            }
        }
        int resultCode = conn.getResponseCode();
        if(    String.valueOf(resultCode).startsWith(    StringDecoder.decryptString(""))) {
            if (outputNeeded) {
                InputStream serverResponse = null;
                ByteArrayOutputStream bytesOut = null;
                try {
                    serverResponse = conn.getInputStream();
                    bytesOut = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = serverResponse.read(buf)) != -1) {
                        bytesOut.write(buf, 0, len);
                    }
                    bytesOut.flush();
                    byte[] resultBytes = bytesOut.toByteArray();
                    String result = new String(resultBytes);
                    return result;
                } finally {
                    closeQuietly(serverResponse);
                    closeQuietly(bytesOut);
                }
            }
            return null;
        } else if(    String.valueOf(resultCode).startsWith(    StringDecoder.decryptString(""))){
            String location = conn.getHeaderField(    StringDecoder.decryptString(""));
            Logger5.debug(    StringDecoder.decryptString("") + location);
            return post(location, data, outputNeeded);
        } else {
            throw new RuntimeException(String.format(    StringDecoder.decryptString(""), resultCode, addr));
        }
    }

    public static String requestText(String addr, Map<String, String> formData) throws IOException {
        byte[] data = request(addr, formData, true);
        return new String(data);
    }

    public static byte[] request(String addr, Map<String, String> formData, boolean outputNeeded) throws IOException {
        String url = buildQuery(addr, formData);
        Logger5.debug(    StringDecoder.decryptString(""), StringDecoder.decryptString("") + url);

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn instanceof HttpsURLConnection) {
                SSLContext sslContext = SslHelper.createContext();
                if (sslContext != null) {
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
                    ((HttpsURLConnection) conn).setHostnameVerifier(SslHelper.hostnameVerifier);
                }
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }

        conn.setRequestMethod(StringDecoder.decryptString(""));
        conn.setRequestProperty(StringDecoder.decryptString(""),StringDecoder.decryptString(""));
        conn.setUseCaches(false);
        conn.setAllowUserInteraction(false);
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);

        conn.connect();

        try {
            int resultCode = conn.getResponseCode();
            if(String.valueOf(resultCode).startsWith(    StringDecoder.decryptString(""))) {
                if(outputNeeded){
                    InputStream serverResponse = null;
                    ByteArrayOutputStream outputStream = null;
                    try {
                        serverResponse = conn.getInputStream();
                        outputStream = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = serverResponse.read(buf)) != -1) {
                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();

                        byte[] data = outputStream.toByteArray();
                        return data;
                    } finally {
                        closeQuietly(serverResponse);
                        closeQuietly(outputStream);
                    }
                } else {
                    return null;
                }
            } else if(String.valueOf(resultCode).startsWith(    StringDecoder.decryptString(""))) {
                String location = conn.getHeaderField(    StringDecoder.decryptString(""));
                Logger5.debug(    StringDecoder.decryptString("") + location);
                byte[] result = request(location, null, outputNeeded);
                return result;
            } else {
                throw new RuntimeException(String.format(    StringDecoder.decryptString(""), resultCode, url));
            }
        } finally {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Logger5.printStackTrace(e);
        }
    }

    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value,    StringDecoder.decryptString(""));
        } catch (UnsupportedEncodingException e) {
            Logger5.printStackTrace(e);
        }
        return value;
    }

    private static String buildQuery(String addr, Map<String, String> formData) {
        if(TextUtils.isEmpty(addr)) {
            return addr;
        }

        String url = addr.trim();
        url = HttpUtil.normalizeText(url);

        if(formData == null || formData.isEmpty()){
            return url;
        }

        StringBuilder buffer = new StringBuilder(url);

        if(!url.contains(    StringDecoder.decryptString(""))) {
            buffer.append(    StringDecoder.decryptString(""));
        }

        if(!buffer.toString().endsWith(    StringDecoder.decryptString(""))
                &&!buffer.toString().endsWith(    StringDecoder.decryptString(""))) {
            buffer.append(    StringDecoder.decryptString(""));
        }

        for (Map.Entry<String, String> entry: formData.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if(TextUtils.isEmpty(value)) {
                Logger5.warn(    StringDecoder.decryptString(""),    StringDecoder.decryptString("") + key);
            } else {
                buffer.append(String.format(    StringDecoder.decryptString(""), key, encodeValue(value)));
            }
        }
        // drop the trailing separator
        buffer.deleteCharAt(buffer.length() - 1);
        return buffer.toString();
    }

}
