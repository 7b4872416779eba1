/*
 * Plays an alert's sound on the alarm audio stream and/or runs a vibration pattern, as a base for
 * concrete services. onCreate must run first: it builds the single MediaPlayer, which each alert
 * reuses through reset, and it registers a receiver that silences everything on any volume change.
 * playAlert stops whatever is running and sets the alarm stream volume from the stored percentage.
 * It then prepares the sound asynchronously, and onPrepared starts it once it is ready. Subclasses
 * tune looping, the vibration pattern and its repeat index through the protected fields.
 */
package br.com.misavan.chebibsismonitor.components.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import model.SystemAlert as AlertPlayback
import config.ConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AlarmService: Service(), KoinComponent, MediaPlayer.OnPreparedListener {
    private val TAG: String? = AlarmService::class.simpleName
    private val configRepository by inject<ConfigRepository>()

    /** The stored settings (see app.sysmonitor.ServiceProvider). */
    internal val appSettings: ConfigRepository get() = configRepository

    private lateinit var mediaPlayer: MediaPlayer

    @JvmField protected var looping = false
    /**
     * Waveform timings in milliseconds alternate off and on, starting with off, so the device
     * waits 0 ms, vibrates 100 ms, pauses 200 ms, and so on through the array.
     */
    @JvmField protected var vibrationPattern = longArrayOf(0, 100, 200, 300, 400, 500, 400, 300, 200, 400)
    /**
     * -1 plays the pattern once; a value from 0 up to the pattern's last index repeats from that
     * entry until the vibration is cancelled.
     */
    @JvmField protected var repeatIndex = -1
    private val vibratorService: Vibrator by lazy {
        getSystemService(Vibrator::class.java)!!
    }

    private val volumeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                stopPlayback()
            }
        }
    }

    fun getVibrator(): Vibrator  {
        return vibratorService
    }

    fun playAlert(alert: AlertPlayback?) {
        stopPlayback()

        alert ?: return

        try {
            if (alert.uri.isNotEmpty()) {
                // A volume failure is only logged, so the sound still plays at the stream's
                // current volume.
                try {
                    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Stored alarm volume in percent, 80 when not set
                    val percent = runBlocking { configRepository.getAlarmVolume().first() } ?: 80
                    // Integer math truncates: with a stream maximum of 7 and the default 80, 7 *
                    // 80 / 100 = 5.
                    val newVolume =
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) * percent / 100
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, newVolume, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mediaPlayer.reset()
                mediaPlayer.setDataSource(applicationContext, Uri.parse(alert.uri))
                mediaPlayer.isLooping = looping

                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )

                mediaPlayer.prepareAsync()
            }

            if (alert.vibrate) {
                vibrate2()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vibrate2() {
        val vibrator = getVibrator()
        if (vibrator.hasVibrator()) {
            // Tiramisu and later take VibrationAttributes, O through S take AudioAttributes, and
            // older releases fall back to the raw pattern overload.
            when {
                SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(vibrationPattern, repeatIndex),
                        VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ALARM)
                    )
                }
                SDK_INT >= Build.VERSION_CODES.O -> run {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(vibrationPattern, repeatIndex),
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
                    )
                }
                else -> vibrator.vibrate(vibrationPattern, repeatIndex)
            }
        }
    }

    fun stopPlayback() {
        // The player is only stopped and reset while it is playing.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
        // An alert vibrates whether or not its sound plays, so the vibration stops in any case.
        val vibrator = getVibrator()
        if (vibrator.hasVibrator()) {
            vibrator.cancel()
        }
    }

    override fun onCreate() {
        super.onCreate()

        mediaPlayer = MediaPlayer()
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        mediaPlayer.setOnPreparedListener(this)

        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeReceiver, filter)
    }

    /**
     * Final, so subclasses cannot skip unregistering the receiver or releasing the player.
     */
    final override fun onDestroy() {
        unregisterReceiver(volumeReceiver)
        mediaPlayer.release()

        super.onDestroy()
    }

    final override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }

    /**
     * Null makes the service start-only, so it cannot be bound.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
