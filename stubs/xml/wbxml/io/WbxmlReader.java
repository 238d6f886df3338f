package xml.wbxml.io;

import org.kxml2.wap.WbxmlParser;

/**
 * Stands in for the WBXML reader of the xml.wbxml library, which no registry serves.
 * kXML2's WbxmlParser does the reading: tag and attribute-start tables begin at token 0x05
 * (attribute starts as "name=valueprefix"), attribute-value tables at 0x85.
 */
public class WbxmlReader extends WbxmlParser {
}
