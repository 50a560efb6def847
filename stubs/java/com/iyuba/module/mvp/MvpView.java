// Stand-in for the maker's MVP module MvpView (not served by the registry): the view interface presenters talk to.
package com.iyuba.module.mvp;

public interface MvpView {
}
