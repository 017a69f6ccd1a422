package unnamed;

/**
 * The bundle keys under which CountdownTimer saves its values, and the labels its toString puts
 * before them.
 */
public final class BundleKeys {

    private BundleKeys() {
    }

    public static String durationKey() {
        return "duration";
    }

    public static String intervalKey() {
        return "interval";
    }

    public static String durationLabel() {
        return ", duration=";
    }

    public static String intervalLabel() {
        return ", interval=";
    }
}
