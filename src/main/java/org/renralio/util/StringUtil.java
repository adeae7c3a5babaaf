/*
 * Builds a setter name from a text key, e.g. "first_name" gives "setfirstname", with letter case
 * unchanged.
 */
package org.renralio.util;

public class StringUtil {
	
	/**
	 * 去掉文本字符串中的减号和下划线, 并加上set前缀, 得到set方法名.
 	 *
	 */
	public static String convertSetMethodString(String value) {
		value = value.replaceAll("-", "");
		value = value.replaceAll("_", "");

		value = "set" + value;

		return value;
	}
}
