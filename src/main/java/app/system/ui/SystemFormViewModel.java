package app.system.ui;

import R4.P_2;
import R4.h0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.system.repository.SystemRepository;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

public final class SystemFormViewModel extends ViewModel {
    public final SystemRepository repository;
    public final h0_2 mutableState;
    public final P_2 state;

    public SystemFormViewModel(String systemCode, SystemRepository systemRepository) {
        super();
        repository = systemRepository;
        SystemFormUiState initialState = new SystemFormUiState(new SystemFormBinding(), null, null, null);
        mutableState = new h0_2(initialState);
        state = new P_2(mutableState);
        // Without a code nothing is loaded and the form stays empty.
        if (systemCode != null) {
            // Tied to the view model scope, so the load is cancelled when the view model is
            // cleared.
            O4.w_2.o(ViewModelKt.getViewModelScope(this), null, 0, new LoadSystemTask(this, systemCode, null), 3);
        }
    }
}
