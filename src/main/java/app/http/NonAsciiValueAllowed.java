/*
 * Parameter annotation, kept at runtime, holding one flag that opts in to non-ASCII values.
 */
package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface NonAsciiValueAllowed {
  // Stays false unless set, so the annotation alone does not enable the unsafe mode.
  boolean allowUnsafeNonAsciiValues() default false;
}
