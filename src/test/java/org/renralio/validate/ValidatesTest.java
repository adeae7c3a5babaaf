/*
 * Pins the behaviour of each Validates rule with passing and failing samples, including what null
 * gives.
 */
package org.renralio.validate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Each rule answers true when the value fails it.
 */
public class ValidatesTest {
  @Test
  public void rules() {
    assertFalse(Validates.required("a"));
    assertTrue(Validates.required(""));
    assertTrue(Validates.required(null));

    assertFalse(Validates.maxLength("abc", 3));
    assertTrue(Validates.maxLength("abcd", 3));
    // Null passes maxLength but fails minLength and required.
    assertFalse(Validates.maxLength(null, 3));

    assertFalse(Validates.minLength("ab", 2));
    assertTrue(Validates.minLength("a", 2));
    assertTrue(Validates.minLength(null, 2));

    assertFalse(Validates.formatOf("abc", "[a-c]+"));
    // The pattern must match the whole value: "abcd" fails although its prefix "abc" matches.
    assertTrue(Validates.formatOf("abcd", "[a-c]+"));

    assertFalse(Validates.email("ann@example.com"));
    assertTrue(Validates.email("ann@example"));
    assertTrue(Validates.email("ann example.com"));

    assertFalse(Validates.numeric("42"));
    assertFalse(Validates.numeric("-7"));
    assertTrue(Validates.numeric("1.5"));
    // 2147483648 is one above Integer.MAX_VALUE, so numeric also rejects whole numbers outside int
    // range.
    assertTrue(Validates.numeric("2147483648"));
    assertTrue(Validates.numeric("x"));
    assertTrue(Validates.numeric(null));
  }
}
