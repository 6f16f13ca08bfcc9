package lib.snackbar.style;

/**
 * How CustomSnackBar colours its bar. CUSTOM: the colour given with the type (0 keeps the content
 * view's own background).
 */
public enum SnackbarType {
    CUSTOM
}
