package com.garderel.jplistensimple.mvp.model.bean;

import com.garderel.jplistensimple.entity.IyubaADBean;

/**
 * The same getAdEntryAll.jsp entry as IyubaADBean, under the name the MVP presenters use.
 */
public class AdEntryBean extends IyubaADBean {
}
