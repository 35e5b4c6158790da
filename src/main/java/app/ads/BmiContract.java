package app.ads;

public interface BmiContract {

    public interface Presenter {
        void onSave();
        void onLoad();
    }

    public interface View2 {
        BmiRecord getRecord();
        void showRecord(BmiRecord record);
    }

}
