/*
 * Names the form event held in SystemFormUiState.event: add, load or save.
 */
package app.system.ui;

public enum SystemFormAction {
    ADD,
    LOAD,
    SAVE
}
