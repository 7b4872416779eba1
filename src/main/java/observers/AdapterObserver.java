package observers;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Observer of the pager's adapter (variant 6): any change of the pages rebuilds the tabs of the
 * mediator, which detaching and attaching again does through its public API.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int variant;
    public final TabLayoutMediator mediator;

    public AdapterObserver(int variant, TabLayoutMediator mediator) {
        this.variant = variant;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        this.mediator.detach();
        this.mediator.attach();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
