package app.ads;

/** A goal notice already shown (greenDAO entity of StepCTargetNoticeDao): its type, text and time. */
public class StepCTargetNotice {
    private Long id;
    private int type;
    private String content;
    private long time;

    public StepCTargetNotice() {
    }

    public StepCTargetNotice(Long id, int type, String content, long time) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Takes another notice's fields, keeping this one's id. */
    public void copyFrom(StepCTargetNotice other) {
        if (other == null) {
            return;
        }
        this.type = other.type;
        this.content = other.content;
        this.time = other.time;
    }
}
