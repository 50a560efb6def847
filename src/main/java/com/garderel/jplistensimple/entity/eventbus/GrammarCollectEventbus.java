/*
 * Event object carrying one GrammarBean, which is set at construction and can be replaced through
 * the setter; it holds only that reference.
 */
package com.garderel.jplistensimple.entity.eventbus;

import com.garderel.jplistensimple.entity.GrammarBean;

public class GrammarCollectEventbus {
    private GrammarBean grammarBean;

    public GrammarCollectEventbus(GrammarBean grammarBean) {
        this.grammarBean = grammarBean;
    }

    public GrammarBean getGrammarBean() {
        return grammarBean;
    }

    public void setGrammarBean(GrammarBean grammarBean) {
        this.grammarBean = grammarBean;
    }
}
