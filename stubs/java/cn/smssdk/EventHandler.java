// Stand-in for SMSSDK's EventHandler (not served): told the result of each SMSSDK event.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
