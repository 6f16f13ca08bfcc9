package lib.snackbar.style;

/**
 * How long CustomSnackBar shows its bar.
 */
public enum SnackbarDuration {
    SHORT(2000);

    private final long millis;

    SnackbarDuration(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
