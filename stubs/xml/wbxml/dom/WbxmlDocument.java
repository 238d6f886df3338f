package xml.wbxml.dom;

import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

/**
 * Stands in for the WBXML document of the xml.wbxml library: kXML2's kdom Document, whose
 * parse(XmlPullParser) reads a WbxmlReader; every element it builds is a WbxmlElement.
 */
public class WbxmlDocument extends Document {

	@Override
	public Element createElement(String namespace, String name) {
		WbxmlElement element = new WbxmlElement();
		element.setNamespace(namespace);
		element.setName(name);
		return element;
	}

	@Override
	public WbxmlElement getElement(int index) {
		return (WbxmlElement) super.getElement(index);
	}
}
