package br.com.misavan.chebibsismonitor.ui;

import androidx.core.app.NotificationManagerCompat;

import initializer.MainActivityInitializer;
import initializer.ViewModelInitializer;

import work.BindingAdapters;

import android.media.AudioManager;
import android.os.Bundle;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService;
import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService;
import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService;

import compat.ContextCompatHelper;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import notification.NotificationHelper;

import modules.Injection;

/**
 * Atividade principal do aplicativo.
 */
public final class MainActivity extends AppCompatActivity {

    public final Object syncViewModel;
    public final Lazy viewModel;

    public MainActivity() {
        MainActivityInitializer viewModelInitializer = new MainActivityInitializer(this, 0);
        // The view model is built on first access, not in the constructor, while the activity is
        // not yet attached.
        this.viewModel = LazyKt.lazy(viewModelInitializer);

        MainActivityInitializer factoryInitializer = new MainActivityInitializer(this, 1);

        // Synchronized mode makes concurrent first reads create this view model once.
        this.syncViewModel = Injection.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 0, factoryInitializer));
    }

    /**
     * Este método é chamado automaticamente pelo Android quando a Activity
     * está sendo iniciada. Ele é responsável por realizar as inicializações
     * e configurações necessárias para criar a interface da Activity.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The volume keys adjust the alarm stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_ALARM);

        // A leitura dos campos estáticos força a inicialização das classes dos serviços.
        String str = InfoNotificationService.extraActionKey;
        ContextCompatHelper.setupInfoNotification(this);

        str = AlertNotificationService.extraActionKey;
        NotificationHelper.setupAlertNotification(this);

        str = AlarmNotificationService.extraActionKey;
        BindingAdapters.setupAlarmNotification(this);

        // Opening the main screen clears every notification this app has posted, after the
        // channels are set up.
        NotificationManagerCompat.from(this).cancelAll();
    }
}
