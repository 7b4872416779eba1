/*
 * Lets a lazy holder build a ViewModelProvider for whatever owner the producer returns. Each
 * invoke asks the producer again and builds a new provider.
 */
package initializer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The view-model provider of the owner that ownerProducer gives. */
public final class ViewModelInitializer implements Function0<Object> {
    private final Function0<?> ownerProducer;

    public ViewModelInitializer(ComponentActivity activity, int kind, Function0<?> ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The producer must return a ViewModelStoreOwner, or the cast throws ClassCastException.
        // MainActivityInitializer of kind 0 returns the store, not an owner; any other kind
        // returns the activity, which is an owner.
        return new ViewModelProvider((ViewModelStoreOwner) ownerProducer.invoke());
    }
}
