// Stand-in for the maker's toolbox SingleParser (not served by the registry): a response that turns itself into a Single; parseTransformer flat-maps each response to its parse().
package com.iyuba.module.toolbox;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public interface SingleParser<T> {
    @SuppressWarnings("rawtypes")
    SingleTransformer parseTransformer =
            (SingleTransformer<SingleParser<Object>, Object>) upstream -> upstream.flatMap(SingleParser::parse);

    Single<T> parse();
}
