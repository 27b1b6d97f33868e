package app.database;

import androidx.room.RoomDatabase;

/**
 * The insertion adapter the DAOs hold; {@link ClearTask} binds each entity and picks its INSERT
 * statement by the kind given here.
 */
public final class MultiEntityInsertAdapter extends ClearTask {

    public MultiEntityInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase, kind);
    }
}
