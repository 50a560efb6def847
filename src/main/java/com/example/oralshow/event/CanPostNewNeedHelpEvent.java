/*
 * Event holding an INeedHelpInterFace, set by constructor or setter. OralShowMainFragment
 * subscribes to this type and replies by posting a NewNeedHelpEvent with its own callback, without
 * reading the field held here.
 */
package com.example.oralshow.event;

import com.example.oralshow.needinterface.INeedHelpInterFace;

public class CanPostNewNeedHelpEvent {
    private INeedHelpInterFace iNeedHelpInterFace;

    public CanPostNewNeedHelpEvent() {
    }

    public CanPostNewNeedHelpEvent(INeedHelpInterFace iNeedHelpInterFace) {
        this.iNeedHelpInterFace = iNeedHelpInterFace;
    }

    public INeedHelpInterFace getiNeedHelpInterFace() {
        return iNeedHelpInterFace;
    }

    public void setiNeedHelpInterFace(INeedHelpInterFace iNeedHelpInterFace) {
        this.iNeedHelpInterFace = iNeedHelpInterFace;
    }
}
