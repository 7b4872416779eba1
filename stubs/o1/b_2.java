// Stand-in for the component container of Google's component runtime (not on Maven Central):
// hands out the instance bound under a qualified type.
package o1;

public interface b_2 {
    Object f(F3.u_2 qualified);
}
