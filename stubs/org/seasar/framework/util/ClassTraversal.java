/*
 * Stand-in for Seasar2's ClassTraversal (s2-framework), which the registry here does not serve.
 * It holds only the members this project calls.
 */
package org.seasar.framework.util;

import java.io.File;

public class ClassTraversal {
  public interface ClassHandler {
    void processClass(String packageName, String shortClassName);
  }

  /**
   * Calls the handler for each .class file in the package's folder under rootDir and in every
   * folder below it.
   */
  public static void forEach(File rootDir, String packageName, ClassHandler handler) {
    traverse(new File(rootDir, packageName.replace('.', File.separatorChar)), packageName, handler);
  }

  private static void traverse(File dir, String packageName, ClassHandler handler) {
    File[] files = dir.listFiles();
    if (files == null) return;
    for (File file : files) {
      String name = file.getName();
      if (file.isDirectory()) {
        traverse(file, ClassUtil.concatName(packageName, name), handler);
      } else if (name.endsWith(".class")) {
        handler.processClass(packageName, name.substring(0, name.length() - ".class".length()));
      }
    }
  }
}
