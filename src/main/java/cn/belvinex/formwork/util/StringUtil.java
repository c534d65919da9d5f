/*
 * Removes repeated characters from a string in two ways. One collects characters in a hash set, so
 * the output follows the set's iteration order. The other keeps each character's first occurrence
 * in order, checking earlier picks with a linear scan.
 */
package cn.belvinex.formwork.util;

import java.util.Arrays;
import java.util.HashSet;

public class StringUtil {
	
	
	
	public static String removeRepeatedCharII(String str)
	{
		String strResult="";
		String str_array[]=str.split("");
		
		HashSet<String> hs = new HashSet<String>();
	    for(String s:str_array) {
	        hs.add(s);
	    }
	    for(String s:hs){
	        // split("") can yield an empty leading string, which is skipped here.
	        if(s.length()>0){
	        	strResult+=s;
	        }
	    }
		return strResult;
	}
	public static String removeRepeatedChar(String sourceStr)    {
		 
        char[] source = sourceStr.toCharArray();
        char[] result = new char[source.length];
        StringBuffer buff=new StringBuffer();

        int index = 0;
        for (char c : source) {
            // Only the first index slots, the filled ones, are searched; unfilled slots hold '\0'
            // and would otherwise match a real '\0' in the input. For example, "banana" becomes
            // "ban".
            if (!isExistsChar(Arrays.copyOf(result, index), c)) {
                result[index] = c;
                buff.append(c);
                index++;
            }
        }
 
        // With no duplicates the original instance is returned.
        if (source.length == index) {
            return sourceStr;
        }
        return buff.toString();
    }
     
    static boolean isExistsChar(char[] array, char item) {
         
        for (char c : array) {
            if (c == item) {
                return true;
            }
        }
         
        return false;
    }

}
