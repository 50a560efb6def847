// Stand-in for the maker's micro-course ImoocBuyVIPEvent (not served by the registry): asks the app to open its VIP screen.
package com.iyuba.imooclib.event;

public class ImoocBuyVIPEvent {
}
