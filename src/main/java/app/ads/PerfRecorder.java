/*
 * Collects one request's measurements through setters into a TaskConfig. record then turns them
 * into a flat parameter map and passes it to a PerfDataCallback under the event name
 * biz_request_performance. prepareRecord fills the map, sorts the outcome into c_ret and reports
 * whether the URL and network type were usable. Invalid records are logged and dropped. Query
 * parameters are grouped by name into a JSON object.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performance Recorder
 * 
 */
public class PerfRecorder {
    /**
     * TaskConfig fields carry other meanings here: tag holds the URL, endTime the duration,
     * priority the HTTP status, state the server code, owner the network type, label the message,
     * offset the body size and limit the content length.
     */
    private TaskConfig taskConfig;
    /**
     * Only prepareRecord builds this map; toString serialises it for the debug log.
     */
    private Map<String, Object> params;
    private String logTag;

    public PerfRecorder(String instanceKey) {
        params = new HashMap<>();
        taskConfig = new TaskConfig();
        logTag = "netperf-" + instanceKey;
    }

    public void setUrl(String url) {
        taskConfig.tag = url;
    }

    public void setDuration(long duration) {
        taskConfig.endTime = duration;
    }

    public void setStartTime(long startTime) {
        taskConfig.startTime = startTime;
    }

    public void setHttpStatus(int httpStatus) {
        taskConfig.priority = httpStatus;
    }

    public void setServerCode(int serverCode) {
        taskConfig.state = serverCode;
    }

    public void setNetworkType(NetworkType type) {
        taskConfig.owner = type;
    }

    public void setErrorMessage(String errorMessage) {
        taskConfig.label = errorMessage;
    }

    public void setBytes(long bytes) {
        taskConfig.offset = bytes;
    }

    public void setContentLength(long contentLength) {
        taskConfig.limit = contentLength;
    }

    /**
     * Dp 
     * @param callback permformance data cabllback
     */
    public void record(@NonNull PerfDataCallback callback) {
        if (prepareRecord()) {
            if (NetperfMonitor.isEnabled()) {
                Log.d(logTag, "recordDp: " + toString());
            }
            callback.onPerfData("biz_request_performance", params);
        } else {
            Log.w(logTag, "recordDp: data invalid, ignore ");
        }
    }

    /**
     * Prepare params for dp
     * @return need to report
     */
    private boolean prepareRecord() {
        boolean isValid = true;

        params.put("c_platform", "android");

        // A missing network type is replaced by NETWORK_UNKNOWN so the rest of the map can still
        // be built, but the record is then dropped.
        if (taskConfig.owner == null) {
            Log.w(logTag, "prepare record, param invalid: networkType");
            taskConfig.owner = NetworkType.NETWORK_UNKNOWN;
            isValid = false;
        }
        params.put("c_net_type", taskConfig.owner.toString());
        int result;
        // c_ret is 0 for HTTP 200 with server code 0 and 3 for HTTP 200 with another code.
        // Otherwise it is 2 if the network is up and 1 for NETWORK_NO. Example: an IOException on
        // wifi gives status -1 and result 2.
        if (!(taskConfig.state == 0 && taskConfig.priority == 200)) {
            if (taskConfig.priority == 200) {
                result = 3;
            } else {
                if (taskConfig.owner.isNetAvailable()) {
                    result = 2;
                } else {
                    result = 1;
                }
            }
        } else {
            result = 0;
        }
        params.put("c_ret", result);
        params.put("c_http_status", taskConfig.priority);
        params.put("c_server_code", taskConfig.state);
        params.put("c_msg", nullToEmpty(taskConfig.label));

        // An empty or unparseable URL marks the record invalid and leaves c_url, c_host, c_path
        // and c_query out of the map.
        HttpUrl httpUrl = TextUtils.isEmpty(taskConfig.tag) ? null : HttpUrl.parse(taskConfig.tag);
        if (httpUrl == null) {
            Log.w(logTag, "prepare record, param invalid: url");
            isValid = false;
        }

        if (httpUrl != null) {
            // c_host carries the region code from ServerRegion, such as eu, or unknown, rather
            // than the raw host name.
            String host = ServerRegion.transferRegion(httpUrl.host());
            String path = httpUrl.encodedPath();
            params.put("c_url", httpUrl.url().toString());
            params.put("c_host", nullToEmpty(host));
            params.put("c_path", nullToEmpty(path));
            if (TextUtils.isEmpty(host)) {
                isValid = false;
                Log.w(logTag, "prepare record, param invalid: url host");
            }
            if (TextUtils.isEmpty(path)) {
                isValid = false;
                Log.w(logTag, "prepare record, param invalid: url path");
            }
            params.put("c_query", buildQueryParams(httpUrl));
        }

        params.put("c_start_time", taskConfig.startTime);
        params.put("c_duration", taskConfig.endTime);

        params.put("c_bytes", taskConfig.offset);
        params.put("c_content_length", taskConfig.limit);

        // No method of this class sets extras; c_extra is added only when the TaskConfig already
        // holds them.
        if (taskConfig.extras != null) {
            JSONObject jsExtra = new JSONObject(taskConfig.extras);
            params.put("c_extra", jsExtra);
        }

        return isValid;
    }

    @Override
    public String toString() {
        // Returns an empty string if the map cannot be serialised.
        String event = "";
        try {
            event = new JSONObject(params).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * Repeated names are merged. For ?id=1&id=2&x=y the result is {"id":"[1,2]","x":"y"}, where
     * the bracketed value is a plain string with unquoted values, not a JSON array.
     */
    private JSONObject buildQueryParams(HttpUrl url) {
        int querySize = url.querySize();
        Map<String, List<String>> queryParams = new HashMap<>();
        for (int i = 0; i < querySize; i++) {
            String name = url.queryParameterName(i);
            // A HashMap groups the values, so the names do not keep the query's order.
            List<String> values = queryParams.get(name);
            if (values == null) {
                values = new ArrayList<>();
                queryParams.put(name, values); 
            }
            values.add(url.queryParameterValue(i));
        }
        JSONObject queryJson = new JSONObject();
        Iterator<Map.Entry<String, List<String>>> iterator = queryParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> next = iterator.next();
            List<String> values = next.getValue();
            int count = (values != null) ? values.size() : 0;
            try {
                if (count > 1) {
                    StringBuilder builder = new StringBuilder("[");
                    for (int i = 0; i < count; i++) {
                        if (i != 0) {
                            builder.append(",");
                        }
                        builder.append(values.get(i)); 
                    }
                    builder.append("]");
                    queryJson.put(next.getKey(), builder.toString());
                } else if (count == 1) {
                    queryJson.put(next.getKey(), values.get(0)); 
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return queryJson;
    }

    /**
     * Keeps an absent message or path as an empty string so the map never carries null for them.
     */
    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
