/*
 * Runtime-visible method annotation giving a method string, an optional path and whether a body is
 * expected.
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
public @interface RequestMethod {
  // False by default, so only annotations that set it are treated as having a body.
  boolean hasBody() default false;
  String method();
  // An empty string means no path was given.
  String path() default "";
}
