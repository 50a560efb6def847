// Stand-in for the maker's user module IyuUserManager (not served by the registry): holds the user the app sets, posts UserInfoUpdateEvent on a new user and LogoutEvent on logout.
package com.iyuba.module.user;

import org.greenrobot.eventbus.EventBus;

public class IyuUserManager {
    private static final IyuUserManager INSTANCE = new IyuUserManager();
    /** Never null: a blank User (uid 0, no VIP) while nobody is signed in. */
    private User currentUser = new User();

    public static IyuUserManager getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        boolean amountChange = user.iyubiAmount != currentUser.iyubiAmount;
        currentUser = user;
        EventBus.getDefault().post(new UserInfoUpdateEvent(amountChange));
    }

    public void logout() {
        currentUser = new User();
        EventBus.getDefault().post(new LogoutEvent());
    }
}
