/*
 * Lookup table from request path to InvokeInfo; filled during servlet init and read on every
 * request, with a repeated URL overwriting the earlier entry.
 */
package org.renralio.container;

import java.util.HashMap;

public class NankuruContainer {
  private HashMap<String, InvokeInfo> invokeTable = new HashMap<String, InvokeInfo>();
  public void addInvokeInfo(String url, InvokeInfo invokeInfo) {
    invokeTable.put(url, invokeInfo);
  }
  public InvokeInfo getInvokeInfo(String url){
    return invokeTable.get(url);
  }
}
