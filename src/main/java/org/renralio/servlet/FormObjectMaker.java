/*
 * Builds a form bean from request parameters by calling matching public methods on a new instance,
 * then runs its validate method so it can check the filled fields.
 */
package org.renralio.servlet;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.renralio.util.StringUtil;
import org.seasar.framework.util.MethodUtil;

public class FormObjectMaker {
  public static Object makeFormObject(Class clazz, HttpServletRequest request)
      throws InstantiationException, IllegalAccessException {
    Object form = clazz.newInstance();
    Enumeration<String> paramNames = request.getParameterNames();
    Method[] methods = clazz.getMethods();
    String paramName = null;
    String propertyName = null;
    // For each parameter, every public method whose name equals the converted parameter name,
    // ignoring case, is called; a single value is passed as one String, several values as one
    // String array.
    while (paramNames.hasMoreElements()) {
      paramName = paramNames.nextElement();
      for(int i = 0; i < methods.length; i++){
        propertyName = StringUtil.convertSetMethodString(paramName);
        if (methods[i].getName().equalsIgnoreCase(propertyName)) {
          String[] paramValues = request.getParameterValues(paramName);
          if(paramValues.length == 1){
            MethodUtil.invoke(methods[i], form, new String[] { paramValues[0] });
          }else{
            MethodUtil.invoke(methods[i], form, new String[][] { paramValues });
          }
        }
      }
    }
    // Any public method named validate, in any case, is called with no arguments once all
    // parameters are applied.
    for (Method method : methods) {
      if (method.getName().equalsIgnoreCase("validate")) {
        MethodUtil.invoke(method, form, null);
      }
    }
    return form;
  }
}
