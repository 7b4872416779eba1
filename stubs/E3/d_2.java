// Stand-in for the UI-thread executor qualifier annotation of Google's component runtime (not on Maven Central).
package E3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
}
