package app.system.ui;

/**
 * What the system list state last answered: the search load, a pull refresh, a move or a delete.
 */
public enum SystemEvent {
    LOAD,
    REFRESH,
    MOVE,
    DELETE
}
