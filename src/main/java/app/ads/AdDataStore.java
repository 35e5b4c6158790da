package app.ads;

import java.util.List;

public interface AdDataStore {
    List<EmbeddedAd> getEmbeddedAds(int slotId);

    void clearSlot(int slotId);

    boolean isSlotReady(int slotId);

    boolean isSlotEnabled(int slotId);

    void reportClick(int slotId, int code, String key, String value);

    boolean hasCachedAd(int slotId);

    LabelProvider getLabelProvider(int slotId);

    SlotConfig getSlotConfig(int slotId);

    SlotStats getSlotStats(int slotId);

    void resetSlot(int slotId);

    void reportFill(int slotId, int code, String key, String value);

    void setSlotTag(int slotId, String tag);

    AdSession getSession(long sessionId);

    void refreshSlot(int slotId);

    void setSlotCount(int slotId, int count);

    void setActionHandler(int slotId, int index, AdActionHandler handler);

    void reportRequest(int slotId, int code, String key, String value);

    void setSlotListener(int slotId, SlotListener listener);

    void setActionHandler(int slotId, AdActionHandler handler);

    void submitRequest(int slotId, SlotRequest request);

    void submitRequest(int slotId, SlotRequest request, long timeMs);

    void setSlotName(int slotId, String name);

    void putAdRecords(int slotId, String tag, List<? extends AdRecord> records, boolean replace);

    void putAdRecords(int slotId, List<? extends AdRecord> records, boolean replace);

    void setSlotEnabled(int slotId, boolean enabled);

    void putSession(long sessionId, AdSession session);

    boolean isInitialized();

    void clearAll();

    void releaseSlot(int slotId);

    void reportImpression(int slotId, int code, String key, String value);

    void setSlotExtra(int slotId, String extra);

    boolean checkSlot(int slotId, boolean enabled);

    void pauseSlot(int slotId);

    void resumeSlot(int slotId);
}
