// Stand-in for the maker's headline library HeadlineGoVIPEvent (not served by the registry): asks the app to open its VIP screen.
package com.iyuba.headlinelibrary.event;

public class HeadlineGoVIPEvent {
}
