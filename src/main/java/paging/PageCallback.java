package paging;

import androidx.viewpager2.widget.ViewPager2;

import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;

/** Page listener of the system tabs (variant 2): the add button shows on the alert page (2) only. */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final int variant;
    public final SystemTabFragment fragment;

    public PageCallback(int variant, SystemTabFragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.fragment.binding == null) {
            return;
        }
        if (position == 2) {
            this.fragment.binding.addButton.show();
        } else {
            this.fragment.binding.addButton.hide();
        }
    }
}
