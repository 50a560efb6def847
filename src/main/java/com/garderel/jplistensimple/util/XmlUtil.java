/*
 * Turns an XML reply into an UpdateCollectBean by walking pull-parser events and copying the text
 * of msg, result, type and topic elements into the bean. Parse and read errors are printed, and
 * the partly filled bean is still returned.
 */
package com.garderel.jplistensimple.util;

import com.garderel.jplistensimple.mvp.model.bean.UpdateCollectBean;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {

    /**
     * Elements that are absent leave the bean's defaults, and a repeated element keeps its last
     * text. A non-numeric result throws NumberFormatException, which is not caught here.
     */
    public static UpdateCollectBean parseXMLWithPull(String input){
        UpdateCollectBean bean = new UpdateCollectBean();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            parser.setInput(new StringReader(input));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, so the comparisons put the constant first.
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("msg".equals(nodeName)) {
                            // nextText moves the parser to the element's end tag, so the following
                            // next() continues after it.
                            bean.setMsg(parser.nextText());
                        } else if ("result".equals(nodeName)) {
                            bean.setResult(Integer.parseInt(parser.nextText()));
                        } else if ("type".equals(nodeName)) {
                            bean.setType(parser.nextText());
                        } else if ("topic".equals(nodeName)) {
                            bean.setTopic(parser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("Book".equals(nodeName)) {
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bean;
    }
}
