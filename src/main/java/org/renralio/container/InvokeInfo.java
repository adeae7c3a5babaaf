/*
 * Holds what is needed to dispatch one action: controller class and method, optional form class,
 * URL, result-to-page mappings and an error page. AnnotationCollector fills it once at startup and
 * RenralioServlet reads it on each request.
 */
package org.renralio.container;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InvokeInfo {
  private Class clazz;
  private Class formClazz;
  private Method method;
  private String url;
  /**
   * Keyed by the string an action returns; adding the same status again overwrites its page.
   */
  private HashMap<String, String> pageMap = new HashMap<String, String>();
  private String errorPage;
  public void addPage(String status, String page){
    pageMap.put(status, page);
  }
  public String getPage(String status){
    return pageMap.get(status);
  }
  public boolean hasPage(){
    return !pageMap.isEmpty();
  }
  public boolean hasErrorPage(){
    // An empty string counts as no error page here.
    return (errorPage != null && errorPage.length() > 0);
  }
  public String getErrorPage() {
    return errorPage;
  }
  public void setErrorPage(String errorPage) {
    this.errorPage = errorPage;
  }
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }
  public Class getClazz() {
    return clazz;
  }
  public void setClazz(Class clazz) {
    this.clazz = clazz;
  }
  public Method getMethod() {
    return method;
  }
  public void setMethod(Method method) {
    this.method = method;
  }
  public Class getFormClazz() {
    return formClazz;
  }
  public void setFormClazz(Class formClazz) {
    this.formClazz = formClazz;
  }
}
