/*
 * Holds the display history of one ad show: request ids, timestamps, exposure, click, reward and
 * close flags, three stage machines and four duration timers. The stages in showCount, impressions
 * and priority start at STATE_UNSET. RecordUpdater.updateFromEvent advances them from each
 * lifecycle snapshot to idle or active, and then to done once a qualifying change is seen. Each
 * DurationTimer adds up how long one condition stayed on across repeated starts and stops.
 * bindRequest and bindPlacement copy request and placement data into a record.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShowRecord {

    public static final Defaults DEFAULT = new Defaults((DefaultConstructorMarker) null);

    private int loadStatus;

    private int showCount;

    private int impressions;

    private int priority;

    private boolean exposed;

    private boolean clicked;

    private boolean rewarded;

    private boolean closed;

    private long startTime;

    /**
     * Set once in the constructor from System.currentTimeMillis.
     */
    private long createdAt;

    private long endTime;

    private int pageIndex;

    private String adKey;

    private String placement;

    private int retries;

    private int errorCode;

    private int mode;

    private String requestId;

    /**
     * Holds an elapsed time, not a timestamp: bindPlacement stores the clock time minus its
     * startTime argument.
     */
    private long lastTouch;

    /**
     * Runs while the snapshot's activity hash equals the tagged one, and stops when the pending
     * flag names that hash.
     */
    private DurationTimer visibleTimer;

    /**
     * Runs while the foreground state is on.
     */
    private DurationTimer focusTimer;

    /**
     * Runs while the pre-state is in its on mode.
     */
    private DurationTimer touchTimer;

    /**
     * Runs while the flag state is off and stops when it is on.
     */
    private DurationTimer hoverTimer;

    /**
     * Stage values are -1 unset, 0 idle, 1 active and 2 done; RecordUpdater gives done no way out.
     */
    private static final int STATE_IDLE = 0;

    private static int STATE_UNSET = -1;

    private static int STATE_ACTIVE = 1;

    private static int STATE_DONE = 2;

    public static final int getStateIdle(){
        return STATE_IDLE;
    }

    public static final int getStateActive(){
        return STATE_ACTIVE;
    }

    public static final int getStateUnset(){
        return STATE_UNSET;
    }

    public static final int getStateDone(){
        return STATE_DONE;
    }

    public final int getLoadStatus(){
        return loadStatus;
    }

    public final void setLoadStatus(int value){
        loadStatus = value;
    }

    public final int getShowCount(){
        return showCount;
    }

    public final void setShowCount(int value){
        showCount = value;
    }

    public final int getImpressions(){
        return impressions;
    }

    public final void setImpressions(int value){
        impressions = value;
    }

    public final int getPriority(){
        return priority;
    }

    public final void setPriority(int value){
        priority = value;
    }

    public final boolean isExposed(){
        return exposed;
    }

    public final void setExposed(boolean value){
        exposed = value;
    }

    public final boolean isClicked(){
        return clicked;
    }

    public final void setClicked(boolean value){
        clicked = value;
    }

    public final boolean isRewarded(){
        return rewarded;
    }

    public final void setRewarded(boolean value){
        rewarded = value;
    }

    public final void setClosed(boolean value){
        closed = value;
    }

    public final boolean isClosed(){
        return closed;
    }

    public final void setStartTime(long value){
        startTime = value;
    }

    public final long getStartTime(){
        return startTime;
    }

    public final long getCreatedAt(){
        return createdAt;
    }

    public final void setCreatedAt(long value){
        createdAt = value;
    }

    public final long getEndTime(){
        return endTime;
    }

    public final void setEndTime(long value){
        endTime = value;
    }

    public final int getPageIndex(){
        return pageIndex;
    }

    public final void setPageIndex(int value){
        pageIndex = value;
    }

    public final String getAdKey(){
        return adKey;
    }

    public final void setAdKey(String value){
        adKey = value;
    }

    public final void setRetries(int value){
        retries = value;
    }

    public final int getRetries(){
        return retries;
    }

    public final int getMode(){
        return mode;
    }

    public final void setMode(int value){
        mode = value;
    }

    public final void setRequestId(String value){
        requestId = value;
    }

    public final String getRequestId(){
        return requestId;
    }

    public final DurationTimer getVisibleTimer(){
        return visibleTimer;
    }

    public final void setVisibleTimer(DurationTimer timer){
        // Each timer setter rejects null, so a timer getter returns either the constructor's
        // instance or a non-null replacement.
        Intrinsics.checkNotNull(timer, StringDecryptor.decryptString(""));
        visibleTimer = timer;
    }

    public final DurationTimer getFocusTimer(){
        return focusTimer;
    }

    public final void setFocusTimer(DurationTimer timer){
        Intrinsics.checkNotNull(timer, StringDecryptor.decryptString(""));
        focusTimer = timer;
    }

    public final DurationTimer getTouchTimer(){
        return touchTimer;
    }

    public final void setTouchTimer(DurationTimer timer){
        Intrinsics.checkNotNull(timer, StringDecryptor.decryptString(""));
        touchTimer = timer;
    }

    public final void setHoverTimer(DurationTimer timer){
        Intrinsics.checkNotNull(timer, StringDecryptor.decryptString(""));
        hoverTimer = timer;
    }

    public final DurationTimer getHoverTimer(){
        return hoverTimer;
    }

    public final void setPlacement(String value){
        placement = value;
    }

    public final String getPlacement(){
        return placement;
    }

    public final void setLastTouch(long value){
        lastTouch = value;
    }

    public final long getLastTouch(){
        return lastTouch;
    }

    public final void setErrorCode(int value){
        errorCode = value;
    }

    public final int getErrorCode(){
        return errorCode;
    }

    public ShowRecord(){
        super();
        // The stages start unset so that the first snapshot only picks idle or active and never
        // counts as a change.
        loadStatus = -1;
        showCount = STATE_UNSET;
        impressions = STATE_UNSET;
        priority = STATE_UNSET;

        visibleTimer = new DurationTimer();
        focusTimer = new DurationTimer();
        touchTimer = new DurationTimer();
        hoverTimer = new DurationTimer();
        createdAt = System.currentTimeMillis();
    }

    @Override
    public String toString(){
        // Placement, error code, last touch and the four timers are not part of this text.
        return StringDecryptor.decryptString("") + loadStatus + StringDecryptor.decryptString("") + showCount + StringDecryptor.decryptString("")
                + impressions + StringDecryptor.decryptString("") + priority + StringDecryptor.decryptString("") + exposed
                + StringDecryptor.decryptString("") + clicked + StringDecryptor.decryptString("") + rewarded + StringDecryptor.decryptString("") + closed
                + StringDecryptor.decryptString("") + startTime + StringDecryptor.decryptString("") + createdAt
                + StringDecryptor.decryptString("") + endTime + StringDecryptor.decryptString("") + pageIndex
                + StringDecryptor.decryptString("") + adKey + StringDecryptor.decryptString("") + StringDecryptor.decryptString("") + retries
                + StringDecryptor.decryptString("") + mode + StringDecryptor.decryptString("") + requestId + StringDecryptor.decryptString("")
                + StringDecryptor.decryptString("");
    }

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Defaults {

        private Defaults(){
            super();
        }

        public Defaults(DefaultConstructorMarker marker){
            this();
        }
    }

    // Accumulates the time spent in the active state across start/stop toggles
    public static final class DurationTimer {

        /**
         * Null until the first setActive call, which lets setActive tell a first start from a
         * restart.
         */
        private Boolean active;

        /**
         * Clock time at which the open interval began, or 0 when no interval is open.
         */
        private long lastStart;

        private long total;

        /**
         * Counts restarts only: a start adds one only when a state was already recorded, so true,
         * false, true gives 1.
         */
        private int count;

        public DurationTimer(){
        }

        /**
         * Seeds earlier totals; active stays null, so the next setActive(true) does not add to
         * count.
         */
        public DurationTimer(long total, int count){
            super();
            this.total = total;
            this.count = count;
        }

        public final int getCount(){
            return count;
        }

        public final void setActive(boolean value){
            Boolean current = this.active;
            // Repeating the current state changes nothing, so a running interval keeps its start
            // time.
            if (current != null && Intrinsics.areEqual(current, value)) {
                return;
            } else {
                long now = ClockSource.getCurrentTime();
                if (value) {
                    this.lastStart = now;
                    if (this.active != null) {
                        ++this.count;
                    }
                } else if (this.lastStart > 0L) {
                    long elapsed = now - this.lastStart;
                    // Only a positive gap is added, so a clock that steps backwards cannot shrink
                    // the total.
                    if (elapsed > 0L) {
                        this.total += elapsed;
                    }
                    this.lastStart = 0L;
                }

                this.active = value;
            }
        }

        public final long getTotalDuration(){
            // Folds the open interval into total and, while active, restarts it from now, so
            // repeated reads never count the same time twice: start at 1000, read at 1300 gives
            // 300, then stop at 1500 gives 500.
            if (this.lastStart > 0L) {
                long elapsed = ClockSource.getCurrentTime() - this.lastStart;
                if (elapsed > 0L) {
                    this.total += elapsed;
                }

                if (Intrinsics.areEqual(this.active, true)) {
                    this.lastStart = ClockSource.getCurrentTime();
                }
            }

            return this.total;
        }
    }

    public static final class RecordUpdater {

        public static final RecordUpdater INSTANCE = new RecordUpdater();

        private RecordUpdater(){
            super();
        }

        /**
         * Copies fields as is: search id into adKey, source id into retries, SSP id into mode,
         * placement id into requestId.
         */
        public final void bindRequest(ShowRecord record, SspStatEvent event){
            Intrinsics.checkNotNull(record, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNull(event, StringDecryptor.decryptString(""));
            record.setAdKey(event.getSearchId());
            record.setRetries(event.getSourceId());
            record.setMode(event.getSspId());
            record.setRequestId(event.getPlacementId());
        }

        public final void bindPlacement(ShowRecord record, String placement, int errorCode, long startTime){
            Intrinsics.checkNotNull(record, StringDecryptor.decryptString(""));
            record.setPlacement(placement);
            record.setErrorCode(errorCode);
            // For example, a startTime of 1000 read at clock 1750 stores 750.
            record.setLastTouch(ClockSource.getCurrentTime() - startTime);
        }

        /**
         * Applies the source, show, click, exposure and touch updates in that order to one
         * snapshot; an activityHash of 0 leaves the source step with nothing to do.
         */
        public final void updateFromEvent(ShowRecord record, AppStateMonitor.StateSnapshot snapshot, int activityHash){
            Intrinsics.checkNotNull(record, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNull(snapshot, StringDecryptor.decryptString(""));
            updateSourceState(record, snapshot, activityHash);
            updateShowState(record, snapshot);
            updateClickState(record, snapshot);
            updateExposure(record, snapshot, activityHash);
            updateTouchState(record, snapshot);
        }

        // Moves unset -> active/idle, idle -> done on "on", active -> done on "off"
        private final void updateShowState(ShowRecord record, AppStateMonitor.StateSnapshot snapshot){
            if (record.getShowCount() == ShowRecord.getStateUnset()) {
                // For example, on, on, off gives active, active, done, while off, on gives idle,
                // done.
                record.setShowCount(snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOn() ? ShowRecord.getStateActive() : ShowRecord.getStateIdle());
            } else if(record.getShowCount() == ShowRecord.getStateIdle()){
                record.setShowCount(snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOn() ? ShowRecord.getStateDone() : ShowRecord.getStateIdle());
            } else if(record.getShowCount() == ShowRecord.getStateActive()){
                record.setShowCount(snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOff() ? ShowRecord.getStateDone() : ShowRecord.getStateActive());
            }

            // Foreground values other than on and off leave the focus timer as it is.
            if (snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOn()) {
                record.getFocusTimer().setActive(true);
            } else if (snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOff()) {
                record.getFocusTimer().setActive(false);
            }
        }

        private final void updateClickState(ShowRecord record, AppStateMonitor.StateSnapshot snapshot){
            if (record.getImpressions() == ShowRecord.getStateUnset()) {
                // Uses the same stage rules as updateShowState, driven by the pre-state's on and
                // off modes.
                record.setImpressions(snapshot.getPreState() == AppStateMonitor.Companion.getPreOnMode() ? ShowRecord.getStateActive() : ShowRecord.getStateIdle());
            } else if(record.getImpressions() == ShowRecord.getStateIdle()){
                record.setImpressions(snapshot.getPreState() == AppStateMonitor.Companion.getPreOnMode() ? ShowRecord.getStateDone() : ShowRecord.getStateIdle());
            } else if(record.getImpressions() == ShowRecord.getStateActive()){
                record.setImpressions(snapshot.getPreState() == AppStateMonitor.Companion.getPreOffMode() ? ShowRecord.getStateDone() : ShowRecord.getStateActive());
            }

            if (snapshot.getPreState() == AppStateMonitor.Companion.getPreOnMode()) {
                record.getTouchTimer().setActive(true);
            } else if (snapshot.getPreState() == AppStateMonitor.Companion.getPreOffMode()) {
                record.getTouchTimer().setActive(false);
            }
        }

        private final void updateSourceState(ShowRecord record, AppStateMonitor.StateSnapshot snapshot, int activityHash){
            // With a zero hash, the priority stage and the visible timer stay unchanged.
            if (activityHash != 0) {
                if (record.getPriority() == ShowRecord.getStateUnset()) {
                    // A snapshot for another activity followed by one for the tagged activity
                    // gives idle, then done.
                    record.setPriority( snapshot.getActivityHash() == activityHash ? ShowRecord.getStateActive() : ShowRecord.getStateIdle());
                } else if(record.getPriority() == ShowRecord.getStateIdle()){
                    record.setPriority( snapshot.getActivityHash() == activityHash ? ShowRecord.getStateDone() : ShowRecord.getStateIdle());
                } else if(record.getPriority() == ShowRecord.getStateActive()){
                    record.setPriority( snapshot.getActivityHash() != activityHash ? ShowRecord.getStateDone() : ShowRecord.getStateActive());
                }

                // The pending flag is checked first, so it stops the timer even when the
                // snapshot's activity hash also matches.
                if (snapshot.getPendingFlag() == activityHash) {
                    record.getVisibleTimer().setActive(false);
                } else if (snapshot.getActivityHash() == activityHash) {
                    record.getVisibleTimer().setActive(true);
                }
            }
        }

        private final void updateExposure(ShowRecord record, AppStateMonitor.StateSnapshot snapshot, int activityHash){
            // Once exposed is true it is never recomputed; setting it needs foreground on,
            // pre-state on and a matching activity hash in one snapshot.
            if (!record.isExposed()) {
                record.setExposed(snapshot.getForegroundState() == AppStateMonitor.Companion.getStatusOn() && snapshot.getPreState() == AppStateMonitor.Companion.getPreOnMode() && snapshot.getActivityHash() == activityHash);
            }
        }

        private final void updateTouchState(ShowRecord record, AppStateMonitor.StateSnapshot snapshot){
            // The reverse of the other timers: the hover timer stops on the on flag and runs on
            // the off flag.
            if (snapshot.getFlagState() == AppStateMonitor.Companion.getFlagOn()) {
                record.getHoverTimer().setActive(false);
            } else if (snapshot.getFlagState() == AppStateMonitor.Companion.getFlagOff()) {
                record.getHoverTimer().setActive(true);
            }
        }
    }
}
