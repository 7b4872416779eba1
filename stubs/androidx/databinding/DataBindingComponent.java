/*
 * Replacement for the data-binding runtime's DataBindingComponent (generated per app in a real
 * build; not served on Maven Central). The app declares no component of its own, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
