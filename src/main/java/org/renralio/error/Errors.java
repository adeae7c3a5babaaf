/*
 * Request-scoped collection of error messages that renders into one string through an
 * ErrorRenderer.
 */
package org.renralio.error;

public interface Errors {
  void add(String msg);
  boolean isEmpty();
  String makeMsg(ErrorRenderer renderer);
}
