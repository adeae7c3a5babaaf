/*
 * Scans compiled classes under a root directory and builds a map from request path to InvokeInfo
 * for each public method carrying ActionURL. collection hands this object to ClassTraversal, which
 * calls processClass for each class it finds; the class is loaded through the thread context class
 * loader and its public methods are examined. For an annotated method, the first parameter type
 * becomes the form class, and Pages and ErrorPage add result and error targets before the entry is
 * stored under its URL. Call setRootDir before collection to scan anywhere other than the working
 * directory.
 */
package org.renralio.annotation.collector;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.renralio.annotation.ActionURL;
import org.renralio.annotation.ErrorPage;
import org.renralio.annotation.Page;
import org.renralio.annotation.Pages;
import org.renralio.container.InvokeInfo;
import org.seasar.framework.util.ClassTraversal;
import org.seasar.framework.util.ClassUtil;

public class AnnotationCollector implements ClassTraversal.ClassHandler {
  /**
   * Relative default; the servlet replaces it with the real path of WEB-INF/classes.
   */
  private String rootDir = "./";
  /**
   * Keyed by the ActionURL value; a later method with the same URL replaces the earlier entry, and
   * entries accumulate across collection calls.
   */
  private HashMap<String, InvokeInfo> invokeInfoMap = new HashMap<String, InvokeInfo>();
  public void collection(String packageName){
    ClassTraversal.forEach(getRootDir(), packageName, this);
  }
  public void setRootDir(String rootDir) {
    this.rootDir = rootDir;
  }
  protected File getRootDir(){
    return new File(rootDir);
  }
  public void processClass(String packageName, String shortClassName) {
    String className = ClassUtil.concatName(packageName, shortClassName);
    Class clazz;
    try {
      clazz = Thread.currentThread().getContextClassLoader().loadClass(className);
      collectionAnnotation(clazz);
    } catch (ClassNotFoundException e) {
      // A class that fails to load is printed and skipped, so scanning continues with the
      // remaining classes.
      e.printStackTrace();
    }
  }
  protected void collectionAnnotation(Class clazz){
    // getMethods returns public methods only, inherited ones included, so non-public methods are
    // never registered.
    Method[] methods = clazz.getMethods();
    InvokeInfo tmpInvokeInfo = null;
    for(int i = 0; i < methods.length; i++){
      tmpInvokeInfo = parseActionUrl(methods[i]);
      if(tmpInvokeInfo != null){
        tmpInvokeInfo = parseParamType(methods[i], tmpInvokeInfo);
        tmpInvokeInfo = parsePages(methods[i], tmpInvokeInfo);
        tmpInvokeInfo = parseErrorPage(methods[i], tmpInvokeInfo);
        tmpInvokeInfo.setClazz(clazz);
        tmpInvokeInfo.setMethod(methods[i]);
        invokeInfoMap.put(tmpInvokeInfo.getUrl(), tmpInvokeInfo);
      }
    }
  }
  private InvokeInfo parseActionUrl(Method method){
    ActionURL ann = method.getAnnotation(ActionURL.class);
    if(ann == null) return null;
    InvokeInfo invokeInfo = new InvokeInfo();
    invokeInfo.setUrl(ann.value());
    return invokeInfo;
  }
  private InvokeInfo parseParamType(Method method, InvokeInfo invokeInfo){
    Class[] paramTypes = method.getParameterTypes();
    if(paramTypes.length > 0){
      invokeInfo.setFormClazz(paramTypes[0]);
    }
    return invokeInfo;
  }
  private InvokeInfo parsePages(Method method, InvokeInfo invokeInfo){
    Pages ann = method.getAnnotation(Pages.class);
    if(ann == null) return invokeInfo;
    Page[] page = ann.value();
    if(page.length > 0){
      for(int i = 0; i < page.length; i++){
        invokeInfo.addPage(page[i].status(), page[i].page());
      }
    }
    return invokeInfo;
  }
  private InvokeInfo parseErrorPage(Method method, InvokeInfo invokeInfo){
    ErrorPage ann = method.getAnnotation(ErrorPage.class);
    if(ann == null) return invokeInfo;
    invokeInfo.setErrorPage(ann.value());
    return invokeInfo;
  }
  public HashMap<String, InvokeInfo> getInvokeInfoMap() {
    return invokeInfoMap;
  }
}
