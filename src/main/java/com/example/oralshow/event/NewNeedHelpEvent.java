/*
 * Event wrapping an INeedHelpInterFace. OralShowMainFragment posts one for each
 * CanPostNewNeedHelpEvent it receives, passing its current callback, which is null if setAllNeed
 * was never called.
 */
package com.example.oralshow.event;

import com.example.oralshow.needinterface.INeedHelpInterFace;

public class NewNeedHelpEvent {
    private INeedHelpInterFace iNeedHelpInterFace;

    public NewNeedHelpEvent() {
    }

    public NewNeedHelpEvent(INeedHelpInterFace iNeedHelpInterFace) {
        this.iNeedHelpInterFace = iNeedHelpInterFace;
    }

    public INeedHelpInterFace getiNeedHelpInterFace() {
        return iNeedHelpInterFace;
    }

    public void setiNeedHelpInterFace(INeedHelpInterFace iNeedHelpInterFace) {
        this.iNeedHelpInterFace = iNeedHelpInterFace;
    }
}
