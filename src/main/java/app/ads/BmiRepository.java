package app.ads;

public interface BmiRepository {
    BmiRecord getLatest();
    void save(BmiRecord record);
}
