package org.renralio.example;

import org.renralio.annotation.ActionURL;
import org.renralio.annotation.ErrorPage;
import org.renralio.annotation.Page;
import org.renralio.annotation.Pages;
import org.renralio.context.RenralioContext;

public class SignupController {
  @ActionURL("/signup")
  @Pages({@Page(status = "adult", page = "/welcome.jsp"),
          @Page(status = "minor", page = "/guardian.jsp")})
  @ErrorPage("/signup.jsp")
  public String signup(SignupForm form) {
    // The action runs even when validate() recorded errors; the servlet then shows the error page.
    if (!RenralioContext.getErrors().isEmpty()) return null;
    return Integer.parseInt(form.getAge()) >= 18 ? "adult" : "minor";
  }
}
