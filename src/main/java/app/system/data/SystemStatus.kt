package app.system.data

import alerts.AlertConfig

/** The outcome of refreshing one system: its code (id), its name and the alerts its new logs raised. */
data class SystemStatus(val id: String, val name: String, val alerts: List<SystemAlert>)

/** An alert whose keyword matched a new log; desc is that log's description. */
data class SystemAlert(val config: AlertConfig, val desc: String)
