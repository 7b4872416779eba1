package app.system.ui;

/**
 * Held in SystemUiState.status.
 */
public enum SystemStatus {
    LOADING,
    SUCCESS,
    ERROR
}
