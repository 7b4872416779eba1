// Stand-in for the component factory interface of Google's component runtime (not on Maven Central):
// builds one component from the container it is given.
package F3;

public interface f_2 {
    Object d(o1.b_2 container);
}
