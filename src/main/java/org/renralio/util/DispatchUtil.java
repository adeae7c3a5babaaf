package org.renralio.util;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DispatchUtil {
  /**
   * Forwards the request and response to path, relative to the web application's root.
   */
  public static void forward(ServletContext context, String path, HttpServletRequest request,
                             HttpServletResponse response) throws ServletException, IOException {
    context.getRequestDispatcher(path).forward(request, response);
  }
}
