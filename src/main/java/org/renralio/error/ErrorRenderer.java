/*
 * Supplies the markup placed around the whole error list and around each single message.
 */
package org.renralio.error;

public interface ErrorRenderer {
  String beforeAllTag();
  String afterAllTag();
  String beforePartTag();
  String afterPartTag();
}
