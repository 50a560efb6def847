// Stand-in for the maker's user module UserInfoUpdateEvent (not served by the registry): posted on EventBus when IyuUserManager gets a new user.
package com.iyuba.module.user;

public class UserInfoUpdateEvent {
    /** True when the coin balance (iyubiAmount) differs from the previous user's. */
    public final boolean amountChange;

    public UserInfoUpdateEvent(boolean amountChange) {
        this.amountChange = amountChange;
    }
}
