/*
 * Click listener shared by several screens, in which variant chooses how receiver and argument are
 * cast and what the click does. The row-click variants pass the captured model to the adapter's
 * handler. The form variant starts or stops the ringtone preview on the fragment's MediaPlayer.
 * The system tab variant opens a new alert form for that system, but only on the third tab. The
 * Snackbar variant runs the supplied handler and then dismisses the bar, and the remaining
 * variants navigate up. Receiver and argument must match the types the variant expects, or the
 * cast fails on click.
 */
package alert.ringtone;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;
import app.binding.NotificationEditBinding;
import app.binding.TabsBinding;
import entity.EntityAdapter;
import app.ui.model.EntityUiModel;
import app.ui.listeners.ClickHandler;
import model.EntityBinding;
import navigation.AppNavigator;

/**
 * Listener de clique compartilhado; {@code variant} escolhe a ação:
 * 0 - clique em um item do AlertAdapter;
 * 1 - tocar/parar a prévia do ringtone no formulário de alerta;
 * 2 - clique em um item do EntityAdapter;
 * 3 - abrir o formulário de alerta a partir da aba de sistema;
 * 4 - ação da Snackbar;
 * demais - navegação pelo NavController.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public DispatchClickListener(Object receiver, int variant, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AlertAdapter alertAdapter = (AlertAdapter) this.receiver;
                Intrinsics.checkNotNullParameter(alertAdapter, "this$0");
                EntityBinding entityBinding = (EntityBinding) this.argument;
                alertAdapter.onAlertClick.invoke(entityBinding);
                return;
            case 1:
                NotificationEditBinding notificationEditBinding = (NotificationEditBinding) this.receiver;
                Intrinsics.checkNotNullParameter(notificationEditBinding, "$this_run");
                AlertFormFragment alertFormFragment = (AlertFormFragment) this.argument;
                Intrinsics.checkNotNullParameter(alertFormFragment, "this$0");
                EntityBinding entityBinding2 = notificationEditBinding.viewModel;
                if (entityBinding2 != null) {
                    // An empty subtitle counts as no ringtone chosen yet; in that case a toast
                    // asks for one and nothing plays.
                    if (entityBinding2.subtitle.length() != 0) {
                        try {
                            // A click while the sound is playing acts as stop; reset returns the
                            // player to idle so that a later click can set a new data source.
                            if (alertFormFragment.getMediaPlayer().isPlaying()) {
                                alertFormFragment.getMediaPlayer().stop();
                                alertFormFragment.getMediaPlayer().reset();
                                entityBinding2.setPlaying(false);
                            } else {
                                // reset comes first because setDataSource is allowed only in the
                                // idle state, and the player may still hold the previous sound.
                                alertFormFragment.getMediaPlayer().reset();
                                alertFormFragment.getMediaPlayer().setDataSource(alertFormFragment.requireContext(), Uri.parse(entityBinding2.soundUri));
                                // prepare is synchronous, so start follows as soon as the source
                                // is loaded; a failure in any of these steps goes to the catch
                                // block below.
                                alertFormFragment.getMediaPlayer().prepare();
                                alertFormFragment.getMediaPlayer().start();
                                // The completion listener clears the playing flag when the sound
                                // ends by itself, so the playing state does not stay set after
                                // playback stops.
                                alertFormFragment.getMediaPlayer().setOnCompletionListener(new CompletionListener(0, entityBinding2));
                                entityBinding2.setPlaying(true);
                            }
                            return;
                        } catch (Exception e) {
                            // Any failure, for example from setDataSource, leaves the flag false
                            // and shows a short toast; 0 is Toast.LENGTH_SHORT.
                            e.printStackTrace();
                            entityBinding2.setPlaying(false);
                            Toast.makeText(alertFormFragment.requireContext(), alertFormFragment.getString(R.string.failed_to_play_ringtone), 0).show();
                            return;
                        }
                    }
                    Toast.makeText(alertFormFragment.requireContext(), alertFormFragment.getString(R.string.please_select_a_ringtone_first), 0).show();
                    return;
                }
                return;
            case 2:
                EntityAdapter entityAdapter = (EntityAdapter) this.receiver;
                Intrinsics.checkNotNullParameter(entityAdapter, "this$0");
                EntityUiModel entityUiModel = (EntityUiModel) this.argument;
                entityAdapter.onItemClick.invoke(entityUiModel);
                return;
            case 3:
                SystemTabFragment systemTabFragment = (SystemTabFragment) this.receiver;
                Intrinsics.checkNotNullParameter(systemTabFragment, "this$0");
                SystemBinding systemBinding = (SystemBinding) this.argument;
                TabsBinding tabsBinding = systemTabFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                // Only the pager page at index 2 opens the form; on any other page the click does
                // nothing.
                if (tabsBinding.pager.getCurrentItem() == 2) {
                    // Builds a fresh alert tied to the system's code, with editing set to false,
                    // and notifies the bound properties after each change.
                    EntityBinding entityBinding3 = new EntityBinding();
                    String code = systemBinding.getCode();
                    Intrinsics.checkNotNullParameter(code, "value");
                    entityBinding3.systemCode = code;
                    entityBinding3.notifyPropertyChanged(22);
                    entityBinding3.editing = false;
                    entityBinding3.notifyPropertyChanged(8);
                    AppNavigator navigator = systemTabFragment.getNavigator();
                    navigator.getClass();
                    Bundle bundle = new Bundle();
                    // The alert is passed under "extraAlert", the key that AlertArgumentProvider
                    // reads back in the form.
                    bundle.putParcelable("extraAlert", entityBinding3);
                    navigator.navController.navigate(R.id.action_navigation_system_to_navigation_alert_form, bundle);
                    return;
                }
                return;
            case 4:
                Snackbar snackbar = (Snackbar) this.receiver;
                ClickHandler clickHandler = (ClickHandler) this.argument;
                // The handler runs first, and the bar is then dismissed whatever the handler did.
                clickHandler.onClick(view);
                snackbar.dismiss();
                return;
            default:
                NavController navController = (NavController) this.receiver;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Object configuration = this.argument;
                Intrinsics.checkNotNullParameter(configuration, "$configuration");
                navController.getCurrentDestination();
                // Moves one level up in the navigation hierarchy.
                navController.navigateUp();
                return;
        }
    }
}
