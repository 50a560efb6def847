// Stand-in for the maker's micro-course ImoocBuyIyubiEvent (not served by the registry): asks the app to open its coin purchase screen.
package com.iyuba.imooclib.event;

public class ImoocBuyIyubiEvent {
}
