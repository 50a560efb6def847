package com.example.oralshow.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Dictionary entry of words/apiWord.jsp. The service names no format for it, so the fields carry
 * Simple XML annotations and JSON-matching names alike.
 */
@Root(name = "data", strict = false)
public class WordResponse {
    @Element(required = false)
    private String key;
    @Element(required = false)
    private String pron;
    @Element(required = false)
    private String def;

    public String getKey() { return key; }
    public String getPron() { return pron; }
    public String getDef() { return def; }
}
