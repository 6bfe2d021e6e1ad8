// Stands for androidx.annotation.RecentlyNonNull, which only the SDK's android.jar has (no Maven
// artifact): marks a value that should not be null.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
