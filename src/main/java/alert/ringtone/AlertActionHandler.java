package alert.ringtone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import model.EntityBinding;

/**
 * The alert list's row handlers as references to LogListFragment's methods: variant 0 is onClick,
 * 1 onLongClick (its answer says whether the long press was taken).
 */
public final class AlertActionHandler extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public AlertActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object alert) {
        return j(alert);
    }

    public final Object j(Object alert) {
        LogListFragment fragment = (LogListFragment) this.receiver;
        if (this.variant == 0) {
            fragment.onClick((EntityBinding) alert);
            return kotlin.Unit.INSTANCE;
        }
        return fragment.onLongClick((EntityBinding) alert);
    }
}
