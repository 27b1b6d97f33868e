package app.bootstrap;

import app.db.UserDao;
import app.db.migrations.HealthDataStore;

/** The app-wide holder the step-goal editor reads its steps rows through (over the one HealthDataStore). */
public final class ApplicationContext {
    private static ApplicationContext instance;
    public final UserDao userDao;

    private ApplicationContext() {
        this.userDao = new UserDao(HealthDataStore.getInstance().getIntervalDao());
    }

    public static synchronized ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }
}
