/*
 * greenDAO session holding one DAO per step table. The constructor clones each DaoConfig from the
 * master's map, so the identity scope set here stays local to this session. It then builds the
 * four DAOs on those clones and registers each under its entity class for the generic session
 * methods. The getters hand out these same instances.
 */
package app.ads;

import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCTargetNoticeDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountAchieveDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountRecordDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountTargetDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs.
     */
    private final DaoConfig recordDaoConfig;
    private final DaoConfig achieveDaoConfig;
    private final DaoConfig targetNoticeDaoConfig;
    private final DaoConfig targetDaoConfig;

    private final StepCountRecordDao recordDao;
    private final StepCountAchieveDao achieveDao;
    private final StepCTargetNoticeDao targetNoticeDao;
    private final StepCountTargetDao targetDao;

    public StepDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A class missing from daoConfigMap makes get return null and clone throw, so the master
        // must have registered all four DAOs.
        recordDaoConfig = daoConfigMap.get(StepCountRecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        achieveDaoConfig = daoConfigMap.get(StepCountAchieveDao.class).clone();
        achieveDaoConfig.initIdentityScope(type);

        targetNoticeDaoConfig = daoConfigMap.get(StepCTargetNoticeDao.class).clone();
        targetNoticeDaoConfig.initIdentityScope(type);

        targetDaoConfig = daoConfigMap.get(StepCountTargetDao.class).clone();
        targetDaoConfig.initIdentityScope(type);

        // DAOs are built after initIdentityScope, so each receives a config whose scope is already
        // set.
        recordDao = new StepCountRecordDao(recordDaoConfig, this);
        achieveDao = new StepCountAchieveDao(achieveDaoConfig, this);
        targetNoticeDao = new StepCTargetNoticeDao(targetNoticeDaoConfig, this);
        targetDao = new StepCountTargetDao(targetDaoConfig, this);

        // Links entity classes to DAOs; TaskEnergyItem2 rows go through StepCountTargetDao.
        registerDao(StepRecord.class, recordDao);
        registerDao(AchievementRecord.class, achieveDao);
        registerDao(StepCTargetNotice.class, targetNoticeDao);
        registerDao(TaskEnergyItem2.class, targetDao);
    }

    public StepCountRecordDao getStepCountRecordDao() {
        return recordDao;
    }

    public StepCountAchieveDao getStepCountAchieveDao() {
        return achieveDao;
    }

    public StepCTargetNoticeDao getStepCTargetNoticeDao() {
        return targetNoticeDao;
    }

    public StepCountTargetDao getStepCountTargetDao() {
        return targetDao;
    }

}
