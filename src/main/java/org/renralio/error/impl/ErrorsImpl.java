/*
 * Keeps messages in insertion order and joins them with the renderer's tags.
 */
package org.renralio.error.impl;

import java.util.ArrayList;

import org.renralio.error.ErrorRenderer;
import org.renralio.error.Errors;

public class ErrorsImpl implements Errors {
  private ArrayList<String> errors = new ArrayList<String>(); 
  public void add(String msg) {
    errors.add(msg);
  }

  public boolean isEmpty() {
    return errors.isEmpty();
  }

  /**
   * With messages a and b the result is beforeAll, beforePart, a, afterPart, beforePart, b,
   * afterPart, afterAll; with no messages the outer pair is still emitted.
   */
  public String makeMsg(ErrorRenderer renderer) {
    StringBuffer errorMsg = new StringBuffer();
    errorMsg.append(renderer.beforeAllTag());
    for(String msg : errors){
      errorMsg.append(renderer.beforePartTag());
      errorMsg.append(msg);
      errorMsg.append(renderer.afterPartTag());
    }
    errorMsg.append(renderer.afterAllTag());
    return errorMsg.toString();
  }

}
