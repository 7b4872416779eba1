package alert.ringtone;

import android.view.View;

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

    /**
     * All three variants behave the same way. The navigation controller is looked up from the
     * clicked view on each click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                F4.h_2.b(view);
                f1.f_2.k(view).n();
                return;
            case 1:
                F4.h_2.b(view);
                f1.f_2.k(view).n();
                return;
            default:
                F4.h_2.b(view);
                f1.f_2.k(view).n();
                return;
        }
    }
}
