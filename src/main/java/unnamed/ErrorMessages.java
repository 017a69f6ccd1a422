package unnamed;

/**
 * The messages CountdownTimer's builder throws with.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String durationRequired() {
        return "duration is required";
    }

    /** The invalid duration is appended to this text. */
    public static String invalidDuration() {
        return "duration must be positive: ";
    }
}
