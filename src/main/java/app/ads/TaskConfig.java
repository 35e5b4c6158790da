/*
 * Field bag with no behavior. The priority, state, offset and limit fields start at -1.
 */
package app.ads;

import java.util.Map;

class TaskConfig {
    String tag;
    String label;
    NetworkType owner;
    long startTime;
    long endTime;
    int priority = -1;
    int state = -1;
    long offset = -1;
    long limit = -1;
    Map<String, Object> extras;
}
