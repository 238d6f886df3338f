/*
 * Token tables WapPduParser uses for SL content, looked up by position as in SiTags.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

public class SlTags {
    
    public static final String []  elementNames    = {
            "sl",
    };
    
    public static final String []  valueNames    = {
            "execute-low",    
            "execute-high",
            "cache",
            "",
            "http://",
            "http://www.",
            "https://",
            "https://www.",
    };
    
    public static final String [] attributeNames = {
            "action",
            "action",
            "action",
            "href",
            "href",
            "href",
            "href",
            "href",
    };
    
    public static final String [] domainSuffixes = {
                ".com/",
                ".edu/",
                ".net/",
                ".org/",
    };
}
