package xml.wbxml.dom;

import org.kxml2.kdom.Element;

/**
 * Stands in for the WBXML element of the xml.wbxml library: kXML2's kdom Element, whose child
 * elements are WbxmlElements too.
 */
public class WbxmlElement extends Element {

	@Override
	public WbxmlElement getElement(int index) {
		return (WbxmlElement) super.getElement(index);
	}
}
