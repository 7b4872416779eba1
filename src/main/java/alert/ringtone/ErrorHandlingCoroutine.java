package alert.ringtone;

import D2.b_2;
import R4.h0_2;
import R4.i;
import androidx.lifecycle.ViewModel;
import w4.d_2;
import y4.g_2;
import E4.q_2;

/**
 * ErrorHandlingCoroutine
 *
 * Tratamento de falhas de fluxos: imprime a exceção e atualiza o estado
 * do ViewModel de origem para ERROR, guardando a exceção.
 */
public final class ErrorHandlingCoroutine extends g_2 implements q_2 {
    public Throwable error;
    /**
     * variant ties owner to one view model type: 0 AlertViewModel, 1 OverviewViewModel, 2
     * EntityViewModel, 3 SettingsViewModel, 4 SystemListViewModel. A mismatched owner fails the
     * cast.
     */
    public final int variant;
    public final ViewModel owner;

    public ErrorHandlingCoroutine(ViewModel viewModel, d_2 continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.owner = viewModel;
    }

    /**
     * Called once per failure with the flow collector, the throwable and the continuation. A fresh
     * instance carries that throwable, so separate failures never share the error field. That
     * instance runs immediately, and the unit value is returned.
     */
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        i flowCollector = (i) obj;
        Throwable th = (Throwable) obj2;
        d_2 continuation = (d_2) obj3;
        switch (this.variant) {
            case 0: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((AlertViewModel) this.owner, continuation, 0);
                coroutine.error = th;
                s4.l_2 unit = s4.l_2.a;
                coroutine.k(unit);
                return unit;
            }
            case 1: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((overview.OverviewViewModel) this.owner, continuation, 1);
                coroutine.error = th;
                s4.l_2 unit = s4.l_2.a;
                coroutine.k(unit);
                return unit;
            }
            case 2: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((entity.EntityViewModel) this.owner, continuation, 2);
                coroutine.error = th;
                s4.l_2 unit = s4.l_2.a;
                coroutine.k(unit);
                return unit;
            }
            case 3: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((settings.SettingsViewModel) this.owner, continuation, 3);
                coroutine.error = th;
                s4.l_2 unit = s4.l_2.a;
                coroutine.k(unit);
                return unit;
            }
            default: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((app.system.ui.SystemListViewModel) this.owner, continuation, 4);
                coroutine.error = th;
                s4.l_2 unit = s4.l_2.a;
                coroutine.k(unit);
                return unit;
            }
        }
    }

    /**
     * Prints the error, then replaces the owner's state with an ERROR copy that keeps the
     * throwable.
     */
    @Override
    public final Object k(Object obj) {
        switch (this.variant) {
            case 0:
                b_2.H(obj);
                Throwable th = this.error;
                th.printStackTrace();
                h0_2 stateFlow = ((AlertViewModel) this.owner).uiState;
                Object value;
                AlertUiState alertUiState;
                // Reads and rebuilds the copy until i returns true. Each attempt starts from the
                // latest value read, never an earlier one.
                do {
                    // Mask 19 sets bits 1, 2 and 16 (1 + 2 + 16). The event is LOAD and the status
                    // is ERROR.
                    value = stateFlow.j();
                    alertUiState = (AlertUiState) value;
                } while (!stateFlow.i(value, AlertUiState.copy(alertUiState, null, null, AlertEvent.LOAD, LoadStatus.ERROR, 0, th, 19)));
                return s4.l_2.a;
            case 1:
                // The other owners follow the same pattern, each copy built with mask 1 and an
                // ERROR status.
                b_2.H(obj);
                Throwable th2 = this.error;
                th2.printStackTrace();
                h0_2 stateFlow2 = ((overview.OverviewViewModel) this.owner).state;
                Object value2;
                overview.OverviewUiState overviewUiState;
                do {
                    value2 = stateFlow2.j();
                    overviewUiState = (overview.OverviewUiState) value2;
                } while (!stateFlow2.i(value2, overview.OverviewUiState.copy(overviewUiState, null, overview.OverviewStatus.ERROR, th2, 1)));
                return s4.l_2.a;
            case 2:
                b_2.H(obj);
                Throwable th3 = this.error;
                th3.printStackTrace();
                h0_2 stateFlow3 = ((entity.EntityViewModel) this.owner).state;
                Object value3;
                entity.EntityUiState entityUiState;
                do {
                    value3 = stateFlow3.j();
                    entityUiState = (entity.EntityUiState) value3;
                } while (!stateFlow3.i(value3, entity.EntityUiState.copy(entityUiState, null, entity.EntityStatus.ERROR, th3, 1)));
                return s4.l_2.a;
            case 3:
                b_2.H(obj);
                Throwable th4 = this.error;
                th4.printStackTrace();
                h0_2 stateFlow4 = ((settings.SettingsViewModel) this.owner).state;
                Object value4;
                settings.SettingsUiState settingsUiState;
                do {
                    value4 = stateFlow4.j();
                    settingsUiState = (settings.SettingsUiState) value4;
                } while (!stateFlow4.i(value4, settings.SettingsUiState.copy(settingsUiState, null, settings.SettingsOperation.LOAD, settings.LoadState.ERROR, th4, 1)));
                return s4.l_2.a;
            default:
                b_2.H(obj);
                Throwable th5 = this.error;
                th5.printStackTrace();
                h0_2 stateFlow5 = ((app.system.ui.SystemListViewModel) this.owner).state;
                Object value5;
                app.system.ui.SystemUiState systemUiState;
                do {
                    value5 = stateFlow5.j();
                    systemUiState = (app.system.ui.SystemUiState) value5;
                } while (!stateFlow5.i(value5, app.system.ui.SystemUiState.copy(systemUiState, null, app.system.ui.SystemEvent.LOAD, app.system.ui.SystemStatus.ERROR, th5, 1)));
                return s4.l_2.a;
        }
    }
}
