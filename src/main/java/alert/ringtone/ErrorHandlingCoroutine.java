/*
 * Error handler shaped like a flow catch operator, shared by five view models: alerts, overview,
 * entities, settings and the system list. invoke is the three-argument entry point that receives
 * the collector, the thrown error and a continuation. It creates a fresh instance bound to that
 * continuation, stores the error and runs invokeSuspend at once. invokeSuspend prints the stack
 * trace and moves the owner's state flow to an error status that holds the exception.
 */
package alert.ringtone;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * ErrorHandlingCoroutine
 *
 * Tratamento de falhas de fluxos: imprime a exceção e atualiza o estado
 * do ViewModel de origem para ERROR, guardando a exceção.
 */
public final class ErrorHandlingCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it; it is null on an
     * instance that has only been constructed.
     */
    public Throwable error;
    /**
     * 0 alert, 1 overview, 2 entity, 3 settings, and any other value the system list; it must
     * match the owner's runtime type or the cast throws.
     */
    public final int variant;
    public final ViewModel owner;

    public ErrorHandlingCoroutine(ViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (this.variant) {
            case 0: {
                // A new instance per failure gives each call its own error field and leaves this
                // instance unchanged, so it can handle later failures.
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((AlertViewModel) this.owner, continuation, 0);
                coroutine.error = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // invokeSuspend is called directly and does not suspend, so the state update is
                // finished before invoke returns.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((overview.OverviewViewModel) this.owner, continuation, 1);
                coroutine.error = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((entity.EntityViewModel) this.owner, continuation, 2);
                coroutine.error = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((settings.SettingsViewModel) this.owner, continuation, 3);
                coroutine.error = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine((app.system.ui.SystemListViewModel) this.owner, continuation, 4);
                coroutine.error = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value is a failure result; a normal Unit lets execution
                // continue.
                ResultKt.throwOnFailure(obj);
                Throwable th = this.error;
                th.printStackTrace();
                MutableStateFlow stateFlow = ((AlertViewModel) this.owner).uiState;
                Object value;
                AlertUiState alertUiState;
                // Retries until compareAndSet succeeds, so an update made by another coroutine
                // between getValue and the swap is read again instead of overwritten.
                do {
                    value = stateFlow.getValue();
                    alertUiState = (AlertUiState) value;
                } while (!stateFlow.compareAndSet(value, AlertUiState.copy$default(alertUiState, null, null, AlertEvent.LOAD, LoadStatus.ERROR, 0, th, 19)));
                return kotlin.Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Throwable th2 = this.error;
                th2.printStackTrace();
                MutableStateFlow stateFlow2 = ((overview.OverviewViewModel) this.owner).state;
                Object value2;
                overview.OverviewUiState overviewUiState;
                do {
                    value2 = stateFlow2.getValue();
                    overviewUiState = (overview.OverviewUiState) value2;
                } while (!stateFlow2.compareAndSet(value2, overview.OverviewUiState.copy(overviewUiState, null, overview.OverviewStatus.ERROR, th2, 1)));
                return kotlin.Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Throwable th3 = this.error;
                th3.printStackTrace();
                MutableStateFlow stateFlow3 = ((entity.EntityViewModel) this.owner).state;
                Object value3;
                entity.EntityUiState entityUiState;
                do {
                    value3 = stateFlow3.getValue();
                    entityUiState = (entity.EntityUiState) value3;
                } while (!stateFlow3.compareAndSet(value3, entity.EntityUiState.copy(entityUiState, null, entity.EntityStatus.ERROR, th3, 1)));
                return kotlin.Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                Throwable th4 = this.error;
                th4.printStackTrace();
                MutableStateFlow stateFlow4 = ((settings.SettingsViewModel) this.owner).get_uiState();
                Object value4;
                settings.SettingsUiState settingsUiState;
                do {
                    value4 = stateFlow4.getValue();
                    settingsUiState = (settings.SettingsUiState) value4;
                } while (!stateFlow4.compareAndSet(value4, settingsUiState.copy(settingsUiState.getBinding(), settings.Operation.LOAD, settings.LoadState.ERROR, th4)));
                return kotlin.Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Throwable th5 = this.error;
                th5.printStackTrace();
                MutableStateFlow stateFlow5 = ((app.system.ui.SystemListViewModel) this.owner).state;
                Object value5;
                app.system.ui.SystemUiState systemUiState;
                do {
                    value5 = stateFlow5.getValue();
                    systemUiState = (app.system.ui.SystemUiState) value5;
                } while (!stateFlow5.compareAndSet(value5, app.system.ui.SystemUiState.copy(systemUiState, null, app.system.ui.SystemEvent.LOAD, app.system.ui.SystemStatus.ERROR, th5, 1)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
