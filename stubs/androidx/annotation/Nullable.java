/*
 * Stand-in for androidx.annotation.Nullable (AndroidX Annotation): a documentation annotation.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
