// Stand-in for the instance factory of the dependency injector bundled in Google's transport
// runtime (not on Maven Central): holds one given instance (here the application Context).
package i3;

public final class b_2 {
    public final Object o;

    public b_2(Object instance) {
        this.o = instance;
    }
}
