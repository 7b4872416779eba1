// Stand-in for the blocking executor qualifier annotation of Google's component runtime (not on Maven Central).
package E3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b_2 {
}
