/*
 * Runtime-visible method marker naming the path RenralioServlet forwards to when the action
 * records errors or throws.
 */
package org.renralio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ErrorPage {
  String value();
}
