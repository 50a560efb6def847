/*
 * Empty marker interface at the root of the view hierarchy; LoadingView extends it.
 */
package com.garderel.jplistensimple.mvp.view;

public interface BaseView {
}
