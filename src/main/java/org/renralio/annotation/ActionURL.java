/*
 * Runtime-visible method marker whose value is the request path that AnnotationCollector maps to
 * the annotated method.
 */
package org.renralio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionURL {
  String value();
}
