/*
 * Contract between a presenter that saves and loads and a view that supplies and shows one
 * StatureRecord.
 */
package app.ads;

public interface BmiContract {

    public interface Presenter {
        void onSave();
        void onLoad();
    }

    public interface View2 {
        StatureRecord getRecord();
        void showRecord(StatureRecord record);
    }

}
