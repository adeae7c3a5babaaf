/*
 * Exercises the servlet's request cycle end to end: parameters are bound into the form, validate
 * runs, the action runs, and the response is forwarded by the returned status or to the error
 * page, or answered with 404. Actions report back through static fields because the test never
 * holds the controller or form instances itself.
 */
package org.renralio.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;
import org.renralio.annotation.ActionURL;
import org.renralio.annotation.ErrorPage;
import org.renralio.annotation.Page;
import org.renralio.annotation.Pages;
import org.renralio.context.RenralioContext;
import org.renralio.error.ErrorRenderer;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Drives the servlet as a container does: init scans the compiled test classes, which hold the
 * controllers below, then each request goes through service.
 */
public class RenralioServletTest {
  /**
   * The folder or jar path the test classes were loaded from; setUp hands it out as the real path
   * of /WEB-INF/classes and returns null for every other path.
   */
  private static final String CLASSES =
      RenralioServletTest.class.getProtectionDomain().getCodeSource().getLocation().getPath();
  /**
   * A single shared instance, so the crash test can check by identity that the thrown exception
   * carries this exact cause.
   */
  private static final IllegalStateException FAILURE = new IllegalStateException("out of stock");
  /**
   * Set by the order and hello actions and cleared in setUp, so each test reads only what its own
   * requests left.
   */
  private static Object received;

  public static class OrderForm {
    private String firstName;
    private String[] items;
    private String validated;
    public void setFirstName(String firstName) {
      this.firstName = firstName;
    }
    public void setItems(String[] items) {
      this.items = items;
    }
    public void validate() {
      // Snapshots the bound values at validate time, so a result of "Ann:2" proves both setters
      // ran before validate.
      validated = firstName + ":" + (items == null ? 0 : items.length);
      if (firstName == null) RenralioContext.getErrors().add("name is required");
      if (items == null) RenralioContext.getErrors().add("pick two items");
    }
  }

  public static class OrderController {
    @ActionURL("/order")
    @Pages({@Page(status = "one", page = "/one.jsp"), @Page(status = "many", page = "/many.jsp")})
    @ErrorPage("/order.jsp")
    public String order(OrderForm form) {
      received = form;
      // Only more than two items give "many": two items give "one", three give "many".
      return form.items != null && form.items.length > 2 ? "many" : "one";
    }

    @ActionURL("/plain")
    @Pages({@Page(status = "one", page = "/one.jsp")})
    @ErrorPage("/order.jsp")
    public String plain(OrderForm form) {
      // Swapped in during the action; the errors test expects this renderer's tags, not the
      // default ones, in that same request's error text.
      RenralioContext.setErrorRenderer(new ErrorRenderer() {
        public String beforeAllTag() { return "["; }
        public String afterAllTag() { return "]"; }
        public String beforePartTag() { return "("; }
        public String afterPartTag() { return ")"; }
      });
      return "one";
    }

    @ActionURL("/fail")
    @ErrorPage("/oops.jsp")
    public String fail() {
      throw FAILURE;
    }

    @ActionURL("/crash")
    public String crash() {
      throw FAILURE;
    }

    @ActionURL("/hello")
    @Pages({@Page(status = "hi", page = "/hello.jsp")})
    public String hello() {
      received = "hello";
      return "hi";
    }
  }

  private MockServletContext context;
  private RenralioServlet servlet;
  private MockHttpServletRequest request;

  @Before
  public void setUp() throws Exception {
    context = new MockServletContext() {
      @Override
      public String getRealPath(String path) {
        return "/WEB-INF/classes".equals(path) ? CLASSES : null;
      }
    };
    servlet = new RenralioServlet();
    servlet.init(new MockServletConfig(context));
    received = null;
  }

  private MockHttpServletResponse send(String path, String... params) throws Exception {
    request = new MockHttpServletRequest(context, "POST", "/app" + path);
    request.setContextPath("/app");
    // Arguments are name/value pairs; an odd count makes params[i + 1] run past the end. Repeating
    // a name, as with items, gives one parameter with several values.
    for (int i = 0; i < params.length; i += 2) request.addParameter(params[i], params[i + 1]);
    MockHttpServletResponse response = new MockHttpServletResponse();
    servlet.service(request, response);
    return response;
  }

  @Test
  public void dispatchForwardsToThePageOfTheResult() throws Exception {
    // The name arrives as first_name here and as first-name in bindsParametersBeforeValidate; both
    // must reach setFirstName, or validate would record an error and the request would forward to
    // /order.jsp instead.
    assertEquals("/one.jsp", send("/order", "first_name", "Ann", "items", "a", "items", "b")
        .getForwardedUrl());
    assertEquals("/many.jsp", send("/order", "first_name", "Ann", "items", "a", "items", "b",
        "items", "c").getForwardedUrl());
    assertEquals(HttpServletResponse.SC_NOT_FOUND, send("/missing").getStatus());
  }

  @Test
  public void bindsParametersBeforeValidate() throws Exception {
    send("/order", "first-name", "Ann", "items", "a", "items", "b");
    OrderForm form = (OrderForm) received;
    assertEquals("Ann", form.firstName);
    assertArrayEquals(new String[] {"a", "b"}, form.items);
    assertEquals("Ann:2", form.validated);
  }

  @Test
  public void errorsForwardToTheErrorPageWithTheRenderedMessages() throws Exception {
    // With no parameters validate records both messages, and they are rendered in the order added
    // even though order() itself returns "one".
    MockHttpServletResponse response = send("/order");
    assertEquals("/order.jsp", response.getForwardedUrl());
    assertEquals("<p><b><font color=\"red\"><br />name is required</font></b>"
        + "<b><font color=\"red\"><br />pick two items</font></b></p>",
        request.getAttribute("error"));

    response = send("/plain");
    assertEquals("/order.jsp", response.getForwardedUrl());
    assertEquals("[(name is required)(pick two items)]", request.getAttribute("error"));
  }

  @Test
  public void exceptionsGoToTheErrorPageOrOutOfService() throws Exception {
    MockHttpServletResponse response = send("/fail");
    assertEquals("/oops.jsp", response.getForwardedUrl());
    // A thrown exception leaves no rendered error text, unlike validation errors.
    assertNull(request.getAttribute("error"));
    try {
      send("/crash");
      fail();
    } catch (RuntimeException e) {
      // Without an error page the exception leaves service wrapped: FAILURE is the cause, not the
      // thrown exception itself.
      assertSame(FAILURE, e.getCause());
    }
  }

  @Test
  public void actionWithoutParameterIsCalledWithNoForm() throws Exception {
    assertEquals("/hello.jsp", send("/hello").getForwardedUrl());
    assertEquals("hello", received);
  }
}
