/*
 * Coroutine bodies for the system list and form view models. Each ignores the scope it runs in and
 * the completion it is given. The list tasks report through SystemListViewModel.run, which records
 * LOADING, then SUCCESS or ERROR, under their event. The form tasks write SystemFormUiState
 * themselves, which SystemFormDialog.render turns into a spinner, an error or a dismissal.
 */
package app.system.ui

import app.sync.SystemByCodeQuery
import app.sync.SystemNeighborQuery
import app.sync.SystemWriteTask
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** Moves the system with this code one place up, above its predecessor. */
class SystemCodeTask(
    private val viewModel: SystemListViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run(SystemEvent.MOVE) { SystemNeighborQuery(viewModel.repository.localDataSource, code)() }
    }
}

/** Deletes the system with its schedules, items and alerts. */
class DeleteSystemTask(
    private val viewModel: SystemListViewModel,
    private val system: SystemBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * When no stored system has the code, nothing is written, yet run still records SUCCESS for
     * the delete.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.localDataSource
        viewModel.run(SystemEvent.DELETE) {
            SystemByCodeQuery(dao, system.code)()?.let { SystemWriteTask(dao, 1, it)() }
        }
    }
}

/** Loads the stored system with this code into the form. */
class LoadSystemTask(
    private val viewModel: SystemFormViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.mutableState as MutableStateFlow<SystemFormUiState>
        // LOADING is set before the lookup, so the form shows its progress bar at once.
        state.value = SystemFormUiState.copy(state.value, null, SystemFormAction.LOAD, LoadState.LOADING, null, 9)
        try {
            // A missing system becomes an exception, so the catch below reports it as a load
            // error.
            val system = SystemByCodeQuery(viewModel.repository.localDataSource, code)() ?: throw Exception("System $code not found")
            val form = SystemFormBinding()
            form.setCode(system.code)
            form.setUser(system.user)
            form.setPassword(system.password)
            // The form object is new, so render's identity check always rebinds the fields after a
            // load.
            state.value = SystemFormUiState.copy(state.value, form, SystemFormAction.LOAD, LoadState.SUCCESS, null, 0)
        } catch (e: Exception) {
            state.value = SystemFormUiState.copy(state.value, null, SystemFormAction.LOAD, LoadState.ERROR, e, 1)
        }
    }
}

/** Adds the system of the form (or stores it again when edited): lookup, fetch, save. */
class SaveSystemTask(private val viewModel: SystemFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.mutableState as MutableStateFlow<SystemFormUiState>
        // Read before the LOADING update, so the form the user typed into is the one that gets
        // saved.
        val form = state.value.system
        state.value = SystemFormUiState.copy(state.value, null, SystemFormAction.SAVE, LoadState.LOADING, null, 1)
        // State is assigned once, after addSystem returns or throws: SUCCESS or ERROR, both under
        // SAVE.
        state.value = try {
            // Only the code is trimmed; the user and password are passed exactly as typed.
            viewModel.repository.addSystem(form.code.trim(), form.user, form.password)
            SystemFormUiState.copy(state.value, null, SystemFormAction.SAVE, LoadState.SUCCESS, null, 1)
        } catch (e: Exception) {
            SystemFormUiState.copy(state.value, null, SystemFormAction.SAVE, LoadState.ERROR, e, 1)
        }
    }
}
