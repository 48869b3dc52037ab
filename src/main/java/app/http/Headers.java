/*
 * Runtime-visible method annotation that carries an array of strings and an opt-in flag for
 * non-ASCII values.
 */
package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Headers {
  // Defaults to false, so callers must opt in explicitly.
  boolean allowUnsafeNonAsciiValues() default false;
  String[] value();
}
