/*
 * Front controller that registers every ActionURL method at startup and dispatches each request to
 * it. init scans WEB-INF/classes from the default package and copies the collected map into the
 * shared container. service looks up the path after the context path, creates a new controller
 * instance, builds a form from the parameters when the method takes one, and invokes the method
 * while a fresh context is set for the thread. Recorded errors or the returned string then choose
 * the page to forward to.
 */
package org.renralio.servlet;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.renralio.annotation.collector.AnnotationCollector;
import org.renralio.container.InvokeInfo;
import org.renralio.container.NankuruContainer;
import org.renralio.container.NankuruContainerFactory;
import org.renralio.context.RenralioContext;
import org.renralio.error.ErrorRenderer;
import org.renralio.error.Errors;
import org.renralio.error.impl.DefaultErrorRenderer;
import org.renralio.error.impl.ErrorsImpl;
import org.renralio.util.DispatchUtil;
import org.seasar.framework.util.MethodUtil;

public class RenralioServlet extends HttpServlet {
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    AnnotationCollector collector = new AnnotationCollector();
    // Real path of the compiled classes; the empty package name passed next starts the scan at its
    // root.
    collector.setRootDir(getServletContext().getRealPath("/WEB-INF/classes"));
    collector.collection("");
    HashMap<String, InvokeInfo> invokeMap = collector.getInvokeInfoMap();
    NankuruContainer container = NankuruContainerFactory.createContainer();
    String key = null;
    Iterator<String> it = invokeMap.keySet().iterator();
    while(it.hasNext()){
      key = it.next();
      container.addInvokeInfo(key, invokeMap.get(key));
    }
  }
  protected void service(HttpServletRequest request, 
                         HttpServletResponse response) 
      throws ServletException, IOException {
    String requestURL = request.getRequestURI();
    NankuruContainer container = NankuruContainerFactory.createContainer();
    // Strips the context path, so with context /app a request for /app/login looks up /login.
    InvokeInfo invokeInfo = container.getInvokeInfo(
        requestURL.substring(request.getContextPath().length()));
    // A path with no action mapped to it is not found.
    if(invokeInfo == null){
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    Class clazz = invokeInfo.getClazz();
    Method method = invokeInfo.getMethod();
    Class formClazz = invokeInfo.getFormClazz();
    Object form = null;
    // A fresh error list and renderer per request, published through RenralioContext so the action
    // and validate can add to them.
    Errors errors = new ErrorsImpl();
    ErrorRenderer errorRenderer = new DefaultErrorRenderer();
    RenralioContext.enter(getServletContext(),
                        request,
                        response,
                        errors,
                        errorRenderer);
    try {
      Object controller = clazz.newInstance();
      String result = null;
      if(formClazz != null){
        form = FormObjectMaker.makeFormObject(formClazz, request);
        // The form is passed as the only argument, matching the first parameter type recorded at
        // scan time.
        result = (String)MethodUtil.invoke(method, controller, new Object[]{form});
      }else{
        result = (String)MethodUtil.invoke(method, controller, null);
      }
      String path = null;
      // Errors take precedence when an error page exists: the rendered message is stored as
      // request attribute error before forwarding.
      if(!errors.isEmpty() && invokeInfo.hasErrorPage()){
        path = invokeInfo.getErrorPage();
        request.setAttribute("error", errors.makeMsg(RenralioContext.getErrorRenderer()));
        DispatchUtil.forward(getServletContext(), path, request, response);
      }
      // Forwards only when no errors were recorded; for example, a result of success with
      // Page(status success, page /ok.jsp) forwards to /ok.jsp.
      if(result != null && invokeInfo.hasPage() && errors.isEmpty()){
        path = invokeInfo.getPage(result);
        DispatchUtil.forward(getServletContext(), path, request, response);
      }
    } catch (IllegalAccessException e) {
      throw new ServletException(e);
    } catch (InstantiationException e) {
      throw new ServletException(e);
    }catch (Exception e) {
      // Any other failure, including one thrown inside the action, forwards to the error page when
      // one is set and is otherwise rethrown wrapped.
      String path = invokeInfo.getErrorPage();
      if(path != null){
        DispatchUtil.forward(getServletContext(), path, request, response);
      }else{
        throw new RuntimeException(e);
      }
    } finally {
      // Clears this thread's request context, also when the request fails.
      RenralioContext.leave();
    }
  }
}
