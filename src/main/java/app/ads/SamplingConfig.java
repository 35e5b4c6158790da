package app.ads;

import java.util.List;

/** The sampling answer of the event upload (SamplingResponse.parseData): a sampling ratio per event type. */
public class SamplingConfig {
    public List<SamplingRule> samplingRatios;

    public static class SamplingRule {
        public String type;
        public float ratio;
    }
}
