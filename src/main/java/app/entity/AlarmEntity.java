package app.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.model.Settings2;

// The app settings row: the settings in use and the copy kept as backup.
@Entity
public final class AlarmEntity {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    @Embedded(prefix = "primary")
    public Settings2 primarySettings;
    @Embedded(prefix = "secondary")
    public Settings2 secondarySettings;

    public AlarmEntity(long id, Settings2 primarySettings, Settings2 secondarySettings) {
        this.id = id;
        this.primarySettings = primarySettings;
        this.secondarySettings = secondarySettings;
    }

    // The two sets under the names the settings sync and the theme-dependent readers use:
    // the first set is the light-theme (and main) one, the second the dark-theme one.
    public Settings2 getSettings() {
        return primarySettings;
    }

    public Settings2 getLightSettings() {
        return primarySettings;
    }

    public Settings2 getDarkSettings() {
        return secondarySettings;
    }
}
