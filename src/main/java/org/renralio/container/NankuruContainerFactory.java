/*
 * Returns the one shared container, so every caller sees the same registrations.
 */
package org.renralio.container;

public class NankuruContainerFactory {
  private static final NankuruContainer container = new NankuruContainer();
  public static final NankuruContainer createContainer(){
    return container;
  }
}
