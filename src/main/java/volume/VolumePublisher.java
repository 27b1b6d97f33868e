package volume;

/**
 * The device volume last reported to the measured ad sessions, and the registry of those sessions
 * (set on first use).
 */
public final class VolumePublisher {
    public float deviceVolume;
    public Object registry;
}
