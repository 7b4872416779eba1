package model

import java.io.Serializable

/**
 * What a player service plays for one alert: the sound's uri (empty for none) and whether the
 * device vibrates. It travels to the service as the intent's data extra.
 */
data class SystemAlert(val uri: String, val vibrate: Boolean) : Serializable
