// Stand-in for the maker's TextPage (not served by the registry): the tree's own view/subtitle/TextPage under the library's name.
package com.iyuba.textpage;

import android.content.Context;
import android.util.AttributeSet;

public class TextPage extends com.garderel.jplistensimple.view.subtitle.TextPage {
    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
