package com.garderel.jplistensimple.entity;

/**
 * Reply of the lesson PDF query; no caller reads it.
 */
public class PdfRes {
}
