/*
 * Token tables WapPduParser gives the WBXML parser for SI content; entries are found by position,
 * so their order matters.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

public class SiTags {
    
    public static final String []  elementNames    = {
            "si",
            "indication",
            "info",
            "item",
    };
    
    public static final String []  valueNames    = {
            "signal-none",
            "signal-low",
            "signal-medium",
            "signal-high",
            "delete",    
            "",
            "",
            "http://",
            "http://www.",
            "https://",
            "https://www.",
            "",
            "",
            "",
    };
    
    public static final String []  attributeNames = {
            "action",
            "action",
            "action",
            "action",
            "action",
            "create",
            "href",
            "href",
            "href",
            "href",
            "href",
            "si-expires",
            "si-id",
            "class",
    };
    
    public static final String [] domainSuffixes = {
                ".com/",
                ".edu/",
                ".net/",
                ".org/",
    };
}
