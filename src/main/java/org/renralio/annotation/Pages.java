/*
 * Runtime-visible container of Page entries; AnnotationCollector registers each entry as a
 * result-to-page mapping on the method's InvokeInfo.
 */
package org.renralio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Pages {
  Page[] value();
}
