/*
 * Click listener that navigates up using the NavController found for the clicked view; every
 * variant value does the same thing.
 */
package alert.ringtone;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

/**
 * NavigateClickListener
 *
 * Ao clicar, volta na navegação usando o NavController da view clicada.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int variant;

    public NavigateClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // findNavController searches up from the view for its navigation host and throws
                // if none is found, so this listener must be set on a view inside a NavHost.
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view).navigateUp();
                return;
            case 1:
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view).navigateUp();
                return;
            default:
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view).navigateUp();
                return;
        }
    }
}
