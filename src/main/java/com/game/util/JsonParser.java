/*
 * Wraps json-simple's parser so callers can always iterate the result: a syntax error becomes an
 * IllegalArgumentException carrying the parse error.
 */
package com.game.util;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads JSON text with json-simple: arrays come back as lists, objects as maps, numbers as Long or
 * Double. A top-level object or value is returned as a one-element list.
 */
public final class JsonParser {
	public static List parse(String text) {
		Object value;
		try {
			value = new JSONParser().parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Bad JSON: " + e, e);
		}
		// json-simple's arrays implement List and are returned as they are; the literal null comes
		// back as a one-element list holding null.
		if (value instanceof List) {
			return (List) value;
		}
		List list = new ArrayList();
		list.add(value);
		return list;
	}
}
