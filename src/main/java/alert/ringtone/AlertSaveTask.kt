package alert.ringtone

import alerts.AlertConfig
import alerts.AlertTrigger
import alerts.AlertType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.EntityBinding
import model.InfoLevelType
import model.LogLevelType

/**
 * The alert form's save, run in the view model's scope: the alert as the form holds it is stored
 * through the alert repository (name is the keyword, description the title, subtitle the sound,
 * active the vibrate box, an inactivity alert triggers by time), and the form's state tells how it
 * went: event SAVE with status SUCCESS, or ERROR with the exception.
 */
class AlertSaveTask(
    private val viewModel: AlertFormViewModel,
    private val alert: EntityBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        val block: suspend () -> Unit = { save() }
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun save() {
        val state = viewModel.alertState as MutableStateFlow<AlertFormUiState>
        state.update { AlertFormUiState(alert, AlertFormEvent.SAVE, AlertStatus.LOADING, null) }
        try {
            // An edited alert replaces the one stored under its former keyword.
            if (alert.editing) viewModel.alertRepository.deleteAlerts(listOf(toConfig(alert, alert.storedKeyword)))
            viewModel.alertRepository.saveAlert(toConfig(alert))
            state.update { AlertFormUiState(alert, AlertFormEvent.SAVE, AlertStatus.SUCCESS, null) }
        } catch (e: Exception) {
            state.update { AlertFormUiState(alert, AlertFormEvent.SAVE, AlertStatus.ERROR, e) }
        }
    }

    companion object {
        /** The stored alert for the form's alert; a new alert starts active. */
        @JvmStatic
        fun toConfig(alert: EntityBinding, keyword: String = alert.name): AlertConfig = AlertConfig(
            alert.systemCode, alert.description, keyword,
            when (alert.level) {
                InfoLevelType.ALERT -> AlertType.ALERT
                InfoLevelType.ALARM -> AlertType.ALARM
                else -> AlertType.INFO
            },
            alert.subtitle, alert.soundUri, alert.active,
            if (alert.logLevel == LogLevelType.TIME) AlertTrigger.TIME else AlertTrigger.LOG,
            true
        )
    }
}
