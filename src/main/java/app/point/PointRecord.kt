package app.point

/** A cash box of a system: id is the system code, label the box name, value its balance. */
data class PointRecord(val id: String, val label: String, val value: Double)
