/*
 * Per-thread holder for the current request's servlet context, request, response, error list and
 * error renderer, so code called from an action can reach them through static getters.
 * RenralioServlet calls enter before invoking the action and leave in a finally block. Between
 * those calls the getters return this thread's values; after leave, and on a thread that never
 * entered, they return null.
 */
package org.renralio.context;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.renralio.error.ErrorRenderer;
import org.renralio.error.Errors;

public class RenralioContext {
  private static ThreadLocal<ServletContext> servletContext = new ThreadLocal<ServletContext>();
  private static ThreadLocal<HttpServletRequest> request = new ThreadLocal<HttpServletRequest>();
  private static ThreadLocal<HttpServletResponse> response = new ThreadLocal<HttpServletResponse>();
  private static ThreadLocal<Errors> errors = new ThreadLocal<Errors>();
  private static ThreadLocal<ErrorRenderer> errorRenderer = new ThreadLocal<ErrorRenderer>();
  public static void enter(ServletContext sc,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           Errors errors,
                           ErrorRenderer errorRenderer){
    servletContext.set(sc);
    RenralioContext.request.set(request);
    RenralioContext.response.set(response);
    RenralioContext.errors.set(errors);
    RenralioContext.errorRenderer.set(errorRenderer);
  }
  public static ServletContext getServletContext(){
    return servletContext.get();
  }
  public static HttpServletRequest getRequest(){
    return request.get();
  }
  public static HttpServletResponse getResponse(){
    return response.get();
  }
  public static Errors getErrors(){
    return errors.get();
  }
  /**
   * Lets an action replace the renderer; the servlet reads it back through getErrorRenderer when
   * building the error message, so the replacement applies to this request.
   */
  public static void setErrorRenderer(ErrorRenderer renderer){
    errorRenderer.set(renderer);
  }
  public static ErrorRenderer getErrorRenderer(){
    return errorRenderer.get();
  }
  public static void leave(){
    servletContext.set(null);
    request.set(null);
    response.set(null);
    errors.set(null);
    errorRenderer.set(null);
  }
}
