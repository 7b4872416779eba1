package alert.ringtone;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;
import app.binding.NotificationEditBinding;
import app.binding.TabsBinding;
import entity.EntityAdapter;
import entitymodel.EntityUiModel;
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
    /**
     * variant picks the branch in onClick, and each branch casts receiver and argument to its own
     * types, so the three must be passed in the pairing that branch expects.
     */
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
                F4.h_2.e(alertAdapter, "this$0");
                EntityBinding entityBinding = (EntityBinding) this.argument;
                alertAdapter.onAlertClick.j(entityBinding);
                return;
            // The ringtone preview needs a non-null viewModel. Without one the click does nothing.
            case 1:
                NotificationEditBinding notificationEditBinding = (NotificationEditBinding) this.receiver;
                F4.h_2.e(notificationEditBinding, "$this_run");
                AlertFormFragment alertFormFragment = (AlertFormFragment) this.argument;
                F4.h_2.e(alertFormFragment, "this$0");
                EntityBinding entityBinding2 = notificationEditBinding.viewModel;
                if (entityBinding2 != null) {
                    // An empty ringtone title means no ringtone has been chosen yet, so a hint
                    // toast is shown instead of trying to play.
                    if (entityBinding2.ringtoneTitle.length() != 0) {
                        try {
                            // The same button toggles the preview: one that is playing is stopped
                            // and reset, otherwise a new one starts.
                            if (alertFormFragment.getMediaPlayer().isPlaying()) {
                                alertFormFragment.getMediaPlayer().stop();
                                alertFormFragment.getMediaPlayer().reset();
                                entityBinding2.setPlaying(false);
                            } else {
                                // reset puts the player back in its idle state, which
                                // setDataSource requires. This also covers a player left by a
                                // preview that ended on its own.
                                alertFormFragment.getMediaPlayer().reset();
                                alertFormFragment.getMediaPlayer().setDataSource(alertFormFragment.S(), Uri.parse(entityBinding2.ringtoneUri));
                                // prepare is synchronous, so start runs only once the source is
                                // ready.
                                alertFormFragment.getMediaPlayer().prepare();
                                alertFormFragment.getMediaPlayer().start();
                                // Clears the playing flag when the preview reaches its end without
                                // being stopped.
                                alertFormFragment.getMediaPlayer().setOnCompletionListener(new CompletionListener(0, entityBinding2));
                                entityBinding2.setPlaying(true);
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            entityBinding2.setPlaying(false);
                            Toast.makeText(alertFormFragment.S(), alertFormFragment.r(R.string.failed_to_play_ringtone), 0).show();
                            return;
                        }
                    }
                    Toast.makeText(alertFormFragment.S(), alertFormFragment.r(R.string.please_select_a_ringtone_first), 0).show();
                    return;
                }
                return;
            case 2:
                EntityAdapter entityAdapter = (EntityAdapter) this.receiver;
                F4.h_2.e(entityAdapter, "this$0");
                EntityUiModel entityUiModel = (EntityUiModel) this.argument;
                entityAdapter.onItemClick.j(entityUiModel);
                return;
            case 3:
                SystemTabFragment systemTabFragment = (SystemTabFragment) this.receiver;
                F4.h_2.e(systemTabFragment, "this$0");
                SystemBinding systemBinding = (SystemBinding) this.argument;
                TabsBinding tabsBinding = systemTabFragment.binding;
                F4.h_2.b(tabsBinding);
                // Only the tab at position 2 opens the alert form. On any other tab the click is
                // ignored.
                if (tabsBinding.viewPager.getCurrentItem() == 2) {
                    // Builds a new alert in non-editing mode, prefilled with the system code.
                    // "extraAlert" is the key AlertArgumentProvider reads back.
                    EntityBinding entityBinding3 = new EntityBinding();
                    String code = systemBinding.getCode();
                    F4.h_2.e(code, "value");
                    entityBinding3.systemCode = code;
                    entityBinding3.notifyPropertyChanged(22);
                    entityBinding3.editing = false;
                    entityBinding3.notifyPropertyChanged(8);
                    AppNavigator navigator = systemTabFragment.getNavigator();
                    navigator.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extraAlert", entityBinding3);
                    navigator.navController.l(R.id.action_navigation_system_to_navigation_alert_form, bundle);
                    return;
                }
                return;
            case 4:
                q3.i snackbar = (q3.j_2) this.receiver;
                // The caller's handler runs before the snackbar call.
                ClickHandler clickHandler = (ClickHandler) this.argument;
                clickHandler.onClick(view);
                snackbar.a(1);
                return;
            default:
                s0.B_2 navController = (s0.B_2) this.receiver;
                F4.h_2.e(navController, "$navController");
                l4.d_2 configuration = (l4.d_2) this.argument;
                F4.h_2.e(configuration, "$configuration");
                navController.f();
                navController.n();
                return;
        }
    }
}
