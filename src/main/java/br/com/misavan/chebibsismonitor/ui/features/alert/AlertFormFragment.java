/*
 * Edit form for an alert. The view is inflated into a data-binding object held in binding while
 * the view exists. onViewCreated wires the toolbar, mode toggle, subtitle field and icon,
 * registers a listener for the ringtone-list result, starts AlertFormStarter and, when an alert
 * arrived as an argument, loads it into the view model's state. onResume re-selects the alarm or
 * notification mode from that alert, onPause stops any playing sound, and the save menu item
 * checks name, description and subtitle before launching AlertSaveTask in the view model's scope.
 * The media player lives until onDestroy.
 */
package br.com.misavan.chebibsismonitor.ui.features.alert;

import app.binding.NotificationEditBinding;

import base.BaseFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.view.MenuProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

import result.RingtoneResultHandler;

import callback.ResultCallbackAdapter;

import alert.ringtone.AlertArgumentProvider;
import alert.ringtone.AlertFormAction;
import alert.ringtone.AlertFormStarter;
import alert.ringtone.AlertFormToggleListener;
import alert.ringtone.AlertFormUiState;
import alert.ringtone.AlertFormViewModel;
import alert.ringtone.AlertSaveTask;
import alert.ringtone.AlertStatus;
import alert.ringtone.DispatchClickListener;
import alert.ringtone.MediaPlayerFactory;
import alert.ringtone.NavigateClickListener;
import alert.ringtone.RingtoneTouchListener;

import modules.Injection;

import kotlin.text.StringsKt;

import model.EntityBinding;
import model.LogLevelType;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelKt;

import br.com.misavan.chebibsismonitor.R;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.fragment.app.FragmentManager;
import fragment.LifecycleAwareResultListener;
import fragment.ResultLifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class AlertFormFragment extends BaseFragment implements MenuProvider {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that dereferences it assumes the view
     * currently exists.
     */
    public NotificationEditBinding binding;
    /**
     * Entity built lazily by AlertArgumentProvider; it may be null, in which case no alert is
     * preloaded and no mode is pre-selected.
     */
    public final Lazy alertArgs;
    /**
     * The player is made on the first getMediaPlayer call; onDestroy releases it, which creates it
     * first if it was never used.
     */
    public final Lazy mediaPlayerLazy;
    public final Object viewModel;

    public AlertFormFragment() {
        AlertArgumentProvider argumentProvider = new AlertArgumentProvider(this, 0);
        this.alertArgs = LazyKt.lazy(argumentProvider);

        // Synchronized lazy view model, stored as Object and cast to Lazy wherever it is read.
        this.viewModel = Injection.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AlertArgumentProvider(this, 1));

        MediaPlayerFactory mediaPlayerFactory = MediaPlayerFactory.defaultInstance;
        this.mediaPlayerLazy = LazyKt.lazy(mediaPlayerFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup layoutInflater) {
        // Leituras que forçam a inicialização das classes de binding.
        int bindingMarker = NotificationEditBinding.INIT_MARKER;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;

        // Inflated against the container but not attached; the fragment manager attaches the
        // returned root.
        NotificationEditBinding notificationEditBinding = (NotificationEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_form, layoutInflater, false, null);
        this.binding = notificationEditBinding;

        return notificationEditBinding.mRoot;
    }

    @Override
    public final void onDestroy() {
        // Released in onDestroy rather than onDestroyView, since the player belongs to the
        // fragment, not to its view.
        getMediaPlayer().release();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Only a playing player is touched: stop then reset returns it to idle so a later ringtone
        // can be prepared, and the entity's playing flag is cleared so the UI stops showing
        // playback.
        if (getMediaPlayer().isPlaying()) {
            getMediaPlayer().stop();
            getMediaPlayer().reset();
            NotificationEditBinding notificationEditBinding = this.binding;

            EntityBinding viewModel = notificationEditBinding.viewModel;
            // The binding may not have an entity bound yet.
            if (viewModel != null) {
                viewModel.setPlaying(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the toggle reflects the loaded alert: logLevel TIME checks the
        // alarm button, and any other level checks the notification button.
        EntityBinding scheduleEntity = (EntityBinding) this.alertArgs.getValue();
        if (scheduleEntity != null) {
            if (scheduleEntity.logLevel == LogLevelType.TIME) {
                NotificationEditBinding notificationEditBinding = this.binding;

                notificationEditBinding.modeToggleGroup.check(R.id.mode_alarm_btn);
            } else {
                NotificationEditBinding notificationEditBinding = this.binding;

                notificationEditBinding.modeToggleGroup.check(R.id.mode_notification_btn);
            }
        }
    }

    @Override
    public final void onViewCreated(final View view) {
        // The menu is tied to the view's lifecycle owner, so the provider is removed along with
        // the view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        NotificationEditBinding notificationEditBinding = this.binding;

        MaterialToolbar toolbar = notificationEditBinding.toolbar;
        setupToolbar(toolbar);

        NotificationEditBinding notificationEditBinding1 = this.binding;

        notificationEditBinding1.toolbar.setNavigationOnClickListener(
                new NavigateClickListener(0));

        NotificationEditBinding notificationEditBinding2 = this.binding;

        notificationEditBinding2.modeToggleGroup.addOnButtonCheckedListener(
                new AlertFormToggleListener(notificationEditBinding2, this));

        NotificationEditBinding notificationEditBinding3 = this.binding;

        notificationEditBinding3.subtitleInput.setOnTouchListener(
                new RingtoneTouchListener(notificationEditBinding3, this));

        NotificationEditBinding notificationEditBinding4 = this.binding;

        notificationEditBinding4.iconView.setOnClickListener(
                new DispatchClickListener(notificationEditBinding4, 1, this));

        // Listens on the parent fragment manager for results sent under this key, tied to the
        // fragment's own lifecycle rather than the view's.
        String requestKey = "ringtoneListRequestKey";

        RingtoneResultHandler ringtoneResultHandler = new RingtoneResultHandler(1, this);

        FragmentManager fragmentManager = getParentFragmentManager();

        ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(13, ringtoneResultHandler);

        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();

        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            ResultLifecycleObserver resultLifecycleObserver = new ResultLifecycleObserver(fragmentManager, resultCallbackAdapter, lifecycle);
            LifecycleAwareResultListener resultListener = new LifecycleAwareResultListener(lifecycle, resultCallbackAdapter, resultLifecycleObserver);
            // register returns the listener previously stored under the same key, or null when
            // there was none.
            LifecycleAwareResultListener put = LifecycleAwareResultListener.register(fragmentManager, requestKey, resultListener);

            // Remove o observador do ouvinte anterior registrado com a mesma chave.
            if (put != null) {
                put.mLifecycle.removeObserver(put.mObserver);
            }

            if (Log.isLoggable("FragmentManager", 2)) {
                Log.v("FragmentManager", "Setting FragmentResultListener with key " + requestKey + " lifecycleOwner " + lifecycle + " and listener " + resultCallbackAdapter);
            }

            // The observer is added only after the new listener is stored and the old listener's
            // observer is removed.
            lifecycle.addObserver(resultLifecycleObserver);
        }

        // Runs AlertFormStarter in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlertFormStarter(this, null));

        EntityBinding scheduleEntity = (EntityBinding) this.alertArgs.getValue();
        if (scheduleEntity != null) {
            AlertFormViewModel alertFormViewModel = (AlertFormViewModel) ((Lazy) this.viewModel).getValue();

            // Atualiza o estado atomicamente com o alerta recebido.
            MutableStateFlow stateFlow2;
            Object value2;
            AlertFormUiState copy;
            // Compare-and-set loop: read the current state, build a copy carrying the entity with
            // action LOAD and status SUCCESS, and retry with the fresh value if another writer
            // changed the flow in between, so no concurrent update is lost.
            do {
                stateFlow2 = alertFormViewModel.alertState;
                value2 = stateFlow2.getValue();
                copy = AlertFormUiState.copy((AlertFormUiState) value2, scheduleEntity, AlertFormAction.LOAD, AlertStatus.SUCCESS, null, 8);
            } while (!stateFlow2.compareAndSet(value2, copy));
        }
    }

    public final MediaPlayer getMediaPlayer() {
        // The first call creates the player through MediaPlayerFactory.defaultInstance; later
        // calls return that same instance.
        return (MediaPlayer) this.mediaPlayerLazy.getValue();
    }

    @Override
    public final void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.edit_toolbar, menu);
    }

    @Override // view.MenuProvider
    public final void onPrepareMenu(final Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(final MenuItem menuItem) {
        // Any other item returns false so that other menu handlers can take it.
        if (menuItem.getItemId() != R.id.save_item) {
            return false;
        }
        NotificationEditBinding notificationEditBinding = this.binding;
        // Assumes the view and its bound entity exist here.
        EntityBinding scheduleEntity = notificationEditBinding.viewModel;

        // The name is trimmed and written back before the check, so a name of only spaces counts
        // as empty.
        scheduleEntity.setName(StringsKt.trim(scheduleEntity.name).toString());
        // Every field is checked even after a failure, so all missing fields show errors at once
        // and a filled field clears an old error; e.g. name "  ", description "x", subtitle ""
        // marks name and subtitle, clears description and saves nothing.
        boolean isValid = true;

        if (scheduleEntity.name.length() == 0) {
            NotificationEditBinding notificationEditBinding3 = this.binding;
            String msg = getString(R.string.fragment_alert_edit_required_field);
            notificationEditBinding3.nameLayout.setError(msg);
            isValid = false;
        } else {
            NotificationEditBinding notificationEditBinding4 = this.binding;
            notificationEditBinding4.nameLayout.setError(null);
        }

        // Description and subtitle are not trimmed: only an empty string fails.
        if (scheduleEntity.description.length() == 0) {
            NotificationEditBinding notificationEditBinding6 = this.binding;
            String msg4 = getString(R.string.alert_description_required);
            notificationEditBinding6.descriptionLayout.setError(msg4);
            isValid = false;
        } else {
            NotificationEditBinding notificationEditBinding7 = this.binding;
            notificationEditBinding7.descriptionLayout.setError(null);
        }

        if (scheduleEntity.subtitle.length() == 0) {
            NotificationEditBinding notificationEditBinding9 = this.binding;
            String msg7 = getString(R.string.alert_sound_required);
            notificationEditBinding9.subtitleLayout.setError(msg7);
            isValid = false;
        } else {
            NotificationEditBinding notificationEditBinding10 = this.binding;
            notificationEditBinding10.subtitleLayout.setError(null);
        }

        if (isValid) {
            AlertFormViewModel alertFormViewModel = (AlertFormViewModel) ((Lazy) this.viewModel).getValue();
            // The save runs in the view model's scope, so it is not tied to the fragment's view
            // lifecycle.
            BuildersKt.launch(ViewModelKt.getViewModelScope(alertFormViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlertSaveTask(alertFormViewModel, scheduleEntity, null));
        }

        // The save item is reported as handled even when validation fails.
        return true;
    }

    @Override // view.MenuProvider
    public final void onMenuClosed(final Menu menu) {
    }
}
