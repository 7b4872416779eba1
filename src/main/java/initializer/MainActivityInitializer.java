package initializer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Kind 0 gives the activity's view-model store; any other kind the activity as its owner. */
public final class MainActivityInitializer implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public MainActivityInitializer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.getViewModelStore() : activity;
    }
}
