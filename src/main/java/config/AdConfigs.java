package config;

import com.google.firebase.O_2;

/**
 * Both configs are built once, when AdConfigs is first loaded.
 */
public abstract class AdConfigs {
    public static final O_2 primaryConfig = new O_2(14);
    public static final O_2 secondaryConfig = new O_2(15);
}
