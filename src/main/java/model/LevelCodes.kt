package model

/** The code an alert stores for this level: the lowercase name, e.g. "alarm" for ALARM. */
val InfoLevelType.code: String get() = name.lowercase()

/** The code an alert stores for this trigger: the lowercase name, e.g. "log" for LOG. */
val LogLevelType.code: String get() = name.lowercase()
