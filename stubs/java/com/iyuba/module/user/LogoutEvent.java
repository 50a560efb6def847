// Stand-in for the maker's user module LogoutEvent (not served by the registry): posted on EventBus by IyuUserManager.logout().
package com.iyuba.module.user;

public class LogoutEvent {
}
