package app.intervals

/**
 * The stored settings: interval is the minutes between fetches, poll the alarm volume in percent,
 * timeout the hours after which an inactivity alert fires, retry the months of the form's third
 * field.
 */
data class IntervalSettings(val interval: Int, val poll: Int, val timeout: Int, val retry: Int)
