/*
 * Stand-in for Seasar2's ClassUtil (s2-framework), which the registry here does not serve.
 * It holds only the members this project calls.
 */
package org.seasar.framework.util;

public class ClassUtil {
  /**
   * Joins a package and a class name with a dot; an empty package gives the class name alone.
   */
  public static String concatName(String packageName, String shortClassName) {
    if (packageName == null || packageName.length() == 0) return shortClassName;
    return packageName + "." + shortClassName;
  }
}
