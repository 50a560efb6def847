// Stand-in for the maker's toolbox ObservableParser (not served by the registry): a response that turns itself into an Observable.
package com.iyuba.module.toolbox;

import io.reactivex.Observable;

public interface ObservableParser<T> {
    Observable<T> parse();
}
