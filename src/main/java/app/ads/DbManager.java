package app.ads;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/** Opens the step database (greenDAO, StepDaoMaster's schema) once and hands out its session. */
public final class DbManager {
    private static final String DB_NAME = "step_count.db";
    private static final DbManager instance = new DbManager();

    private volatile StepDaoSession daoSession;

    public static DbManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (daoSession != null || context == null) {
            return;
        }
        try {
            StepDaoMaster.DevOpenHelper helper = new StepDaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            Database db = helper.getWritableDb();
            daoSession = new StepDaoMaster(db).newSession();
        } catch (Exception e) {
            // The tables' SQL is hidden (the DAOs' createTable), so opening can fail; the stores then stay unavailable.
            e.printStackTrace();
        }
    }

    public boolean isReady() {
        return daoSession != null;
    }

    public StepDaoSession getDaoSession() {
        return daoSession;
    }
}
