/*
 * Holds the form screen state in a MutableStateFlow and exposes it read-only as state. It starts
 * with an empty SystemFormBinding and no event, status or error. When a system code is given,
 * construction launches a LoadSystemTask in the view model scope to fill the form.
 */
package app.system.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.system.repository.SystemRepository;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SystemFormViewModel extends ViewModel {
    public final SystemRepository repository;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public SystemFormViewModel(String systemCode, SystemRepository systemRepository) {
        super();
        repository = systemRepository;
        SystemFormUiState initialState = new SystemFormUiState(new SystemFormBinding(), null, null, null);
        mutableState = StateFlowKt.MutableStateFlow(initialState);
        // Observers of state see every value set on mutableState, but cannot set values through
        // it.
        state = FlowKt.asStateFlow(mutableState);
        // A null code keeps the blank initial form and starts no load.
        if (systemCode != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadSystemTask(this, systemCode, null));
        }
    }
}
