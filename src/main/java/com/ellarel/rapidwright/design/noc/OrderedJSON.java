/*
 * Provides JSON helpers that keep output readable: one builds a JSONObject whose keys iterate in
 * insertion order, the other reformats compact JSON text with two-space indentation and writes it
 * to a stream.
 */
package com.ellarel.rapidwright.design.noc;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class OrderedJSON
{
    /**
     * Reflection handle for JSONObject's internal map field, looked up on first use and reused by
     * later calls.
     */
    private static Field cachedMapField = null;

    public static JSONObject newOrderedJSONObject()
    {
        JSONObject obj = new JSONObject();
        try
        {
            if (cachedMapField == null)
            {
                cachedMapField = JSONObject.class.getDeclaredField("map");
                cachedMapField.setAccessible(true);
            }
            // Swapping in a LinkedHashMap makes keys serialize in the order they were put; if the
            // field cannot be found or set, the exception is swallowed and a regular JSONObject is
            // returned.
            cachedMapField.set(obj, new LinkedHashMap<String,Object>());
        }
        catch (Exception e)
        {
        }
        return obj;
    }

    /**
     * Works on the compact toString output one character at a time; for example {"a":[1,2]}
     * becomes a brace line, then "a": [ indented two spaces, 1 and 2 indented four, ] back at two,
     * and } at column zero.
     */
    public static void writePretty(JSONObject json, OutputStream os)
    {
        String s = json.toString();
        char[] charArray = s.toCharArray();
        StringBuilder sb = new StringBuilder();
        String currentIndent = "";
        // Tracks whether the scan is inside a string literal, so brackets, colons and commas
        // inside values are copied unchanged.
        boolean isQuotes = false;
        // Set right after a backslash inside a string literal, so an escaped quote does not end it.
        boolean isEscaped = false;
        for (int j = 0; j < charArray.length; j++) 
        {
            boolean wasEscaped = isEscaped;
            isEscaped = isQuotes && !wasEscaped && charArray[j] == '\\';
            switch (charArray[j]) 
            {
            case ']':
            case '}':
                if (!isQuotes) 
                {
                    sb.append("\n");
                    // Each closing bracket removes the two spaces its opening bracket added.
                    currentIndent = currentIndent.substring(0, currentIndent.length()-2);
                    sb.append(currentIndent);
                }
                break;
            }
            sb.append(charArray[j]);
            switch (charArray[j]) {
            case '"':
                if (!wasEscaped)
                    isQuotes = !isQuotes;
                break;
            case ':':
                if (!isQuotes)
                    sb.append(" ");
                break;
            case '[':
            case '{':
                if (!isQuotes)
                {
                    // An opening bracket directly followed by ] is written as [] with no newline
                    // or indent change; an empty {} still spreads over lines.
                    if (charArray[j+1] == ']')
                    {
                        // Collapse empty arrays
                        sb.append(charArray[++j]);
                        break;
                    }
                    currentIndent = currentIndent + "  ";
                    sb.append('\n');
                    sb.append(currentIndent);
                    break;
                }
                break;
            case ',':
                if (!isQuotes) 
                {
                    sb.append('\n');
                    sb.append(currentIndent);
                }
                break;
            default:
                break;
            }
        }
        s = sb.toString();
        
        try
        {
            // Bytes use the platform default charset, and a write failure is rethrown as an
            // unchecked exception.
            os.write(s.getBytes());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("Exception while writing JSON.", e);
        }
    }
}
