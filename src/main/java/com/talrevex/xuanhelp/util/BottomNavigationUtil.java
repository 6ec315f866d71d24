/*
 * Declares an empty utility class with no fields or methods.
 */
package com.talrevex.xuanhelp.util;

public class BottomNavigationUtil {
}
