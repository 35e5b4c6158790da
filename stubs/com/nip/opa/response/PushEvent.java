// Stand-in for the push SDK's PushEvent (com.nip): one pushed message as read from the server's JSON, with its trigger and target.
package com.nip.opa.response;

public class PushEvent {
    private String key;
    private String token;
    private String pid;
    private int version;
    private ShowTrigger trigger;
    private ShowTarget target;
    private String custom;
    private String pushId;
    private String dataType;
    private String pushSource;
    private String pushChannel;
    private String batchId;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public String getPid() {
        return pid;
    }

    public int getVersion() {
        return version;
    }

    public ShowTrigger getTrigger() {
        return trigger;
    }

    public ShowTarget getTarget() {
        return target;
    }

    public String getCustom() {
        return custom;
    }

    public String getPushId() {
        return pushId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPushSource() {
        return pushSource;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getBatchId() {
        return batchId;
    }
}
