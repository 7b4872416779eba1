/*
 * Alarm screen that can appear over the lock screen. onCreate makes the window show when locked
 * and turn the screen on, routes the volume keys to the alarm stream and inflates the alarm
 * layout. It then fills title, content and info from intent extras and hooks both checkboxes to
 * AlarmSwitchListener before setting the root as content.
 */
package br.com.misavan.chebibsismonitor.ui.features.alarm;

import app.binding.AlarmBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listener.AlarmSwitchListener;

import screen.LockScreenHelper;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;

import br.com.misavan.chebibsismonitor.R;

import androidx.appcompat.app.AppCompatActivity;

public final class AlarmActivity extends AppCompatActivity {

    public AlarmBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Exibe a atividade sobre a tela de bloqueio, liga a tela e a mantém ligada.
        if (Build.VERSION.SDK_INT >= 27) {
            // From API 27 the lock-screen behaviour goes through LockScreenHelper; older versions
            // fall back to the three window flags.
            LockScreenHelper.showWhenLocked(this);
            LockScreenHelper.turnScreenOn(this);
            final Window window = this.getWindow();
            window.addFlags(128);
        } else {
            final Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);

        // While this activity is in front, the hardware volume keys change the alarm volume.
        this.setVolumeControlStream(AudioManager.STREAM_ALARM);

        final LayoutInflater layoutInflater = this.getLayoutInflater();
        // Leituras que forçam a inicialização das classes de binding.
        final int bindingMarker = AlarmBinding.INIT_MARKER;
        final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflated without a parent; the root becomes the content only at the end, once the text
        // and listeners are set.
        this.binding = (AlarmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_alarm, null, false, null);

        final String alarmTitle = this.getIntent().getStringExtra("alarmTitle");

        // A missing extra becomes an empty string, e.g. an intent without alarmTitle shows a blank
        // title rather than passing null to setText.
        final String localTitle = alarmTitle == null ? "" : alarmTitle;

        this.binding.titleView.setText(localTitle);

        final String alarmContent = this.getIntent().getStringExtra("alarmContent");

        final String localContent = alarmContent == null ? "" : alarmContent;

        this.binding.contentView.setText(localContent);

        final String alarmInfo = this.getIntent().getStringExtra("alarmInfo");

        final String localInfo = alarmInfo == null ? "" : alarmInfo;

        this.binding.infoView.setText(localInfo);

        this.binding.firstCheckBox.setOnCheckedChangeListener(new AlarmSwitchListener(this, 0));
        // Both boxes use the same listener class, each built with this activity and its own index,
        // 0 or 1.
        this.binding.secondCheckBox.setOnCheckedChangeListener(new AlarmSwitchListener(this, 1));

        this.setContentView(this.binding.mRoot);
    }

    // Constantes
    public static final int NONE = Activity.RESULT_CANCELED;
}
