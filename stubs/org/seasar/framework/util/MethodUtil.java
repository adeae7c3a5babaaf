/*
 * Stand-in for Seasar2's MethodUtil (s2-framework), which the registry here does not serve.
 * It holds only the members this project calls.
 */
package org.seasar.framework.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodUtil {
  /**
   * Calls the method on the target and returns its result. Nothing checked is thrown: what the
   * method throws reaches the caller as it is, or wrapped in a RuntimeException when checked.
   */
  public static Object invoke(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    }
  }
}
