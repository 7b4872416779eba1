// Stand-in for the Privacy Sandbox measurement deletion request (androidx.privacysandbox.ads, not on Maven
// Central); the repository only checks it is given.
package A0;

public final class a_2 {
}
