/*
 * Bold red HTML markup for errors: the whole list sits in one paragraph and each message starts
 * after a line break.
 */
package org.renralio.error.impl;

import org.renralio.error.ErrorRenderer;

public class DefaultErrorRenderer implements ErrorRenderer {
  public String afterAllTag() {
    return "</p>";
  }

  public String afterPartTag() {
    return "</font></b>";
  }

  public String beforeAllTag() {
    return "<p>";
  }

  public String beforePartTag() {
    return "<b><font color=\"red\"><br />";
  }

}
