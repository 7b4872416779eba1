// Stand-in for the provider interface of the dependency injector bundled in Google's transport
// runtime (not on Maven Central): get() returns the dependency.
package l2;

public interface b_2 {
    Object get();
}
