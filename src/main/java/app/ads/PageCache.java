/*
 * In-memory store of landing-page records keyed by ad token, plus lists of redirect URLs keyed by
 * token and attempt count. put creates a record and stamps its time. The mark methods then fill a
 * stored record from a ClientInfo or plain values, set its kind and state, and pass it to
 * UrlTracker under a key built from that kind. Records older than three hours are dropped on each
 * put. One shared instance is made by init and returned by getInstance, and the public instance
 * methods catch and log their own exceptions.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache for landing page.
 */
public class PageCache {

    /**
     * Created only by init; getInstance returns null until then.
     */
    private static PageCache instance;
    private Map<String, PageRecord> entries;
    /**
     * Time each key was put, in epoch milliseconds; only evictExpired reads it.
     */
    private Map<String, Long> timestamp;
    /**
     * Redirect lists keyed by token joined to the attempt count, the same form the mark methods
     * write into a record's key field.
     */
    private Map<String, List<String>> redirects;

    /**
     * Three hours in milliseconds: 1000 * 60 * 60 * 3 = 10,800,000.
     */
    private static final long EXPIRE_TIME = 1000 * 60 * 60 * 3;

    public PageCache() {
        entries = new ConcurrentHashMap<String, PageRecord>();
        timestamp = new ConcurrentHashMap<String, Long>();
        redirects = new ConcurrentHashMap<String, List<String>>();
    }

    private void evictExpired() {
        List<String> invalid = new ArrayList<String>();
        for(String key : entries.keySet()) {
            Long c = timestamp.get(key);
            // A key with no timestamp is treated as time 0, which puts it far past the limit.
            // Math.abs also expires a record stamped more than three hours in the future.
            long t = c == null ? 0L : c;
            long delta = Math.abs(System.currentTimeMillis() - t);
            // 缓存时间大于3小时, 就删除
            if (delta > EXPIRE_TIME) {
                invalid.add(key);
            }
        }
        for(String key : invalid) {
            entries.remove(key);
            timestamp.remove(key);
        }
    }

    /**
     * Location 0 and any value that isn't one of the three kinds map to the base key. Landing
     * page, impression and query kinds get their numeric value appended with the same joining
     * string, so each kind is tracked under its own key.
     */
    private String buildKey(int adLocation) {
        String key = UrlBuilder.build(Decryptor.decryptString(""));
        if (adLocation == 0) return key;
        if (adLocation == PageRecord.Kind.LANDING_PAGE.getValue()
            || adLocation == PageRecord.Kind.IMPRESSION.getValue()
                || adLocation == PageRecord.Kind.QUERY.getValue()) {
            return key + Decryptor.decryptString("") + adLocation;
        }
        return key;

    }

    public static void init() {
        // Creates the shared instance once; later calls keep the existing one.
        if (instance == null) {
            instance = new PageCache();
        }
    }

    /**
     * Sets the record's state, then tracks it under the key for its kind field together with
     * getKind(); callers set kind before calling.
     */
    private void saveEntry(PageRecord entry, int state) {
        entry.state = state;
        UrlTracker.track(buildKey(entry.kind), entry.getKind());
    }

    public static PageCache getInstance() {
        return instance;
    }

    public List<String> getRedirects(ClientInfo ad) {
        try {
            // Returns null, not an empty list, when nothing was stored for this token and attempt.
            // The empty list comes back only when the lookup throws, for example for a null ad.
            return redirects.get(ad.token + Decryptor.decryptString("") + ad.attempts);
        } catch(Exception e) {
            Logger5.printStackTrace(e);
        }
        return new ArrayList<String>();
    }

    /**
     * Does nothing unless put stored a record for the ad's token. pushState becomes the record's
     * state and errorCode becomes its reason text.
     */
    public void markLoaded(ClientInfo ad, int errorCode,int pushState) {
        try {
            PageRecord entry = entries.get(ad.token);
            if (entry == null) return;
            entry.message = null;
            entry.source = ad.connection.type;
            entry.bucket = null;
            entry.pageLinks = null;
            entry.host = ad.host;
            // The label is kept only for an active ad.
            entry.content = ad.active ? ad.label : null;
            entry.key = ad.token + Decryptor.decryptString("") + ad.attempts;
            entry.reason = String.valueOf(errorCode);
            entry.kind = PageRecord.Kind.LANDING_PAGE.getValue();
            this.saveEntry(entry, pushState);

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Unlike markLoaded, the error code here becomes the state, and pushState goes into depth.
     */
    public void markLoadedWithText(ClientInfo ad, int errorCode,
                                   int pushState,String reason) {
        try {
            PageRecord entry = entries.get(ad.token);
            if (entry == null) return;
            entry.message = null;
            entry.reason = reason;
            entry.source = ad.connection.type;
            entry.bucket = null;
            entry.pageLinks = null;
            entry.host = ad.host;

            if (ad.active) {
                entry.content =  ad.label;
            } else {
                entry.content = null;
            }

            entry.key = ad.token + Decryptor.decryptString("") +ad.attempts;
            entry.kind = PageRecord.Kind.LANDING_PAGE.getValue();
            entry.depth = pushState;
            this.saveEntry(entry, errorCode);

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }


    /**
     * Records an impression: pushState goes into httpStatus, time into timeMillis, and the state
     * is set to -1.
     */
    public void markLoadedWithTime(ClientInfo ad, int pushState, long time) {
        try {
            PageRecord entry = entries.get(ad.token);
            if (entry == null) return;
            entry.message = null;
            entry.reason=null;
            entry.bucket = null;
            entry.source = ad.connection.type;
            entry.pageLinks = null;
            entry.httpStatus = pushState;
            entry.host = ad.host;
            entry.timeMillis = time;

            if (ad.active) {
                entry.content =  ad.label;
            } else {
                entry.content = null;
            }

            entry.key = ad.token + Decryptor.decryptString("") +ad.attempts;
            entry.kind = PageRecord.Kind.IMPRESSION.getValue();
            this.saveEntry(entry, -1);

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * The state is the landing-page error code and the message goes into errorMessage; the
     * record's message field is left as it was.
     */
    public void markError(ClientInfo ad,String message) {
        try {
            PageRecord entry = entries.get(ad.token);
            if (entry == null) return;
            entry.reason = null;
            entry.source = ad.connection.type;
            entry.bucket = null;
            entry.pageLinks = null;
            entry.host = ad.host;
            entry.content = ad.active ? ad.label : null;
            entry.key = ad.token + Decryptor.decryptString("") +ad.attempts;
            entry.kind = PageRecord.Kind.LANDING_PAGE.getValue();
            entry.errorMessage=message;
            this.saveEntry(entry, AdError2.ERROR_LANDINGPAGE_ERROR.getErrorCode());

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }




    public void putRedirects(ClientInfo ad, List<String> redirects) {
        try {
            this.redirects.put(ad.token + Decryptor.decryptString("") + ad.attempts, redirects);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Drops the record, its timestamp and every redirect list whose key contains the given text,
     * so a token clears all its attempts; lists of any other token that contains this text are
     * removed too.
     */
    public void remove(String key) {
        try {
            entries.remove(key);
            timestamp.remove(key);
            for(String token : redirects.keySet()) {
                if (token.contains(key)) {
                    redirects.remove(token);
                }
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Works on a raw key instead of a ClientInfo. Source, host and content are cleared, and
     * message is kept.
     */
    public void markFailed(String key,int pushState) {
        try {
            PageRecord entry = entries.get(key);
            if (entry == null) return;
            entry.source = null;
            entry.key=key;
            entry.host = null;
            entry.reason = null;
            entry.bucket = null;
            entry.pageLinks = null;
            entry.content=null;
            entry.kind = PageRecord.Kind.LANDING_PAGE.getValue();
            this.saveEntry(entry, pushState);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * reason goes into content, and the record's key becomes the given key joined to errorCode.
     */
    public void markWithText(String key,int errorCode,int pushState,String reason) {
        try {
            PageRecord entry = entries.get(key);
            if (entry == null) return;

            entry.source = null;
            entry.host = null;
            entry.message = null;
            entry.reason = null;
            entry.bucket = null;
            entry.content = reason;
            entry.key=key + Decryptor.decryptString("") + errorCode;
            entry.kind = PageRecord.Kind.LANDING_PAGE.getValue();
            this.saveEntry(entry, pushState);

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Each put first evicts expired records; an existing record for the key is replaced and its
     * time stamped again.
     */
    public void put(String key, String source) {
        try {
            evictExpired();
            PageRecord entry = PageRecord.create(source, key);
            entries.put(key, entry);
            long m= System.currentTimeMillis();
            timestamp.put(key, m);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Builds a query-kind record and tracks it with state -1 without putting it into entries, so
     * any record stored for this key stays as it was.
     */
    public void putWithRequest(String key,String source,ClientInfo ad) {
        try {

            PageRecord entry = PageRecord.create(source, key);
            entry.message = null;
            entry.reason = null;
            entry.source = ad.connection.type;
            entry.pageLinks = null;
            entry.host = ad.host;
            entry.content = null;
            entry.key = key + Decryptor.decryptString("") +ad.attempts;
            entry.bucket = ad.connection.status.name;
            entry.kind = PageRecord.Kind.QUERY.getValue();
            this.saveEntry(entry, -1);

        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * setList and setMessage only change a record that is already stored; an unknown key is
     * ignored.
     */
    public void setList(String key,List<String> list) {
        try {

            PageRecord entry = entries.get(key);
            if (entry == null) return;

            entry.pageLinks = list;
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    public void setMessage(String key,String message) {
        try {
            PageRecord entry = entries.get(key);
            if (entry == null) return;
            entry.message = message;
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

}
