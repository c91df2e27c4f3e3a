/*
 * Process-wide list that keeps every string passed to add. ImageCutListener stores picked image
 * file paths here, and nothing in this class removes them.
 */
package com.valsanor.cadedu.a.util;

import java.util.ArrayList;
import java.util.List;

public class RecordedStrings {

	public static List<String> strings = new ArrayList<String>();
	
	public static void add(String string) {
		strings.add(string);
	}
}
