/*
 * Pairs a result string an action returns with the page path to forward to; AnnotationCollector
 * reads it only from inside Pages.
 */
package org.renralio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Page {
  String status();
  String page();
}
