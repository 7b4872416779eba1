package dates

import java.util.Date
import java.util.concurrent.TimeUnit

/** Whole hours from start to end (negative when end comes first). */
fun hoursBetween(start: Date, end: Date): Long = TimeUnit.MILLISECONDS.toHours(end.time - start.time)
