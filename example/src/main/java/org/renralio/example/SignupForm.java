/*
 * Holds the signup fields as raw request strings and, in validate, adds one message per failing
 * field to the current Errors, where each Validates call returns true on failure. The age check
 * matters because the controller calls Integer.parseInt only when no errors were recorded.
 */
package org.renralio.example;

import org.renralio.context.RenralioContext;
import org.renralio.error.Errors;
import org.renralio.validate.Validates;

public class SignupForm {
  private String name;
  private String email;
  private String age;
  public void setName(String name) {
    this.name = name;
  }
  public void setEmail(String email) {
    this.email = email;
  }
  public void setAge(String age) {
    this.age = age;
  }
  public String getAge() {
    return age;
  }
  public void validate() {
    Errors errors = RenralioContext.getErrors();
    if (Validates.required(name)) errors.add("Name is required.");
    else if (Validates.maxLength(name, 20)) errors.add("Name is at most 20 characters.");
    if (Validates.required(email) || Validates.email(email)) errors.add("Email is not valid.");
    if (Validates.numeric(age)) errors.add("Age must be a whole number.");
  }
}
