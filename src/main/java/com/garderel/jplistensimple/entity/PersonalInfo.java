package com.garderel.jplistensimple.entity;

/**
 * Reply of the profile query: result "211" with the user's gender, age band and occupation.
 */
public class PersonalInfo {
    private String result;
    private String gender;
    private String age;
    private String occupation;

    public String getResult() {
        return result;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getOccupation() {
        return occupation;
    }
}
