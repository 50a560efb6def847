package com.garderel.jplistensimple.entity.eventbus;

/**
 * Posted when a study-record upload earned a reward (in hundredths of a yuan).
 */
public class RewardEventbus {
    private final int reward;

    public RewardEventbus(int reward) {
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }
}
