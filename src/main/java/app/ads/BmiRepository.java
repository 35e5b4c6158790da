/*
 * Contract for fetching the latest stature record and saving one.
 */
package app.ads;

public interface BmiRepository {
    StatureRecord getLatest();
    void save(StatureRecord record);
}
