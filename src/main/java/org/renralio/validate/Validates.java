/*
 * Static string checks that return true when validation fails; they differ in how they treat null.
 */
package org.renralio.validate;

import java.util.regex.Pattern;

/**
 * 各校验方法在校验不通过时返回true.
 */
public class Validates {

	private Validates(){
	}

	public static final boolean required(String value)
	{
		return value == null || value.length() <= 0;
	}

	public static final boolean maxLength(String value, int max)
	{
		// Null passes here, while minLength fails it.
		if (value == null) return false;
		return value.length() > max;
	}

	public static final boolean minLength(String value, int min)
	{
		if (value == null) return true;
		return value.length() < min;
	}

	public static final boolean formatOf(String value, String regex)
	{
		// matches() tests the whole string, so the regex needs no anchors.
		return !Pattern.compile(regex).matcher(value).matches();
	}

	public static final boolean email(String value)
	{
		return formatOf(value, "^([^@\\s]+)@((?:[-a-zA-Z0-9]+\\.)+[a-zA-Z]{2,})$");
	}
	
	public static final boolean numeric(String value)
	{
		try {
			// Values beyond int range, such as "3000000000", decimals and null all fail.
			Integer.parseInt(value);
			return false;
		} catch (NumberFormatException e) {
			return true;
		}
	}

}
