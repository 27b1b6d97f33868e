/*
 * Groups one insert adapter and two delete-or-update adapters, all bound to the one database
 * instance handed to the constructor. Each adapter receives its own integer argument along with
 * that shared database, and the instances are final, so they stay fixed for the object's life.
 */
package ad.data;

import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

public final class HealthDaos {
    public final MultiEntityDeleteUpdateAdapter firstStatements;
    public final MultiEntityInsertAdapter insertDao;
    public final HealthDatabase_Impl database;
    public final MultiEntityDeleteUpdateAdapter secondStatements;

    public HealthDaos(HealthDatabase_Impl healthDatabase_Impl) {
        this.database = healthDatabase_Impl;
        this.insertDao = new MultiEntityInsertAdapter(healthDatabase_Impl, 23);
        this.firstStatements = new MultiEntityDeleteUpdateAdapter(healthDatabase_Impl, 27);
        this.secondStatements = new MultiEntityDeleteUpdateAdapter(healthDatabase_Impl, 28);
    }
}
