/*
 * Progress values for SystemFormUiState.status: in flight, finished or failed.
 */
package app.system.ui;

public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
