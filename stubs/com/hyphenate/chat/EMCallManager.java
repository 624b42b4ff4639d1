// Stand-in for Hyphenate EMCallManager: one call at a time between the logged-in user and a peer in
// the same process. Signalling only (no audio/video). State changes reach the listeners through a
// main-thread post; getCallState() changes at once. The peer's side is driven by a test or an
// in-process peer: receiveCall (the peer calls the logged-in user: the incoming-call broadcast is
// sent), peerAnswer and peerEnd.
package com.hyphenate.chat;

import android.content.Intent;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final EMClient client;
    private final EMCallOptions callOptions = new EMCallOptions();
    private final EMVideoCallHelper videoCallHelper = new EMVideoCallHelper();
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private EMCallSession session;
    private CallState state = CallState.IDLE;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public String getIncomingCallBroadcastAction() {
        return client.context.getPackageName() + ".action.incomingcall";
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public EMVideoCallHelper getVideoCallHelper() {
        return videoCallHelper;
    }

    /** No video flows, so nothing is rendered into the surfaces. */
    public void setSurfaceView(EMCallSurfaceView localSurface, EMCallSurfaceView oppositeSurface) {
    }

    public CallState getCallState() {
        return state;
    }

    public EMCallSession getCurrentCallSession() {
        return session;
    }

    /** Peers share the process: never relayed. */
    public boolean isDirectCall() {
        return true;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** ext: text the callee reads from its session (the app sends a HxVideoAndVoiceResult JSON). */
    public void makeVideoCall(String username, String ext) throws EMServiceNotReadyException {
        makeCall(username, ext);
    }

    public void makeVoiceCall(String username, String ext) throws EMServiceNotReadyException {
        makeCall(username, ext);
    }

    private void makeCall(String username, String ext) throws EMServiceNotReadyException {
        if (client.getCurrentUser() == null) {
            throw new EMServiceNotReadyException(201, "User is not logged in");
        }
        if (session != null) {
            throw new EMServiceNotReadyException(801, "a call is in progress");
        }
        session = new EMCallSession(username, ext);
        change(CallState.CONNECTING, CallError.ERROR_NONE);
        // the peer is reached at once and rings until peerAnswer/peerEnd or endCall
        change(CallState.CONNECTED, CallError.ERROR_NONE);
    }

    public void answerCall() throws EMNoActiveCallException {
        require(CallState.RINGING);
        change(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void rejectCall() throws EMNoActiveCallException {
        require(CallState.RINGING);
        end(CallError.ERROR_NONE);
    }

    public void endCall() throws EMNoActiveCallException {
        active();
        end(CallError.ERROR_NONE);
    }

    /** No camera feeds the call. */
    public void switchCamera() {
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        active();
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        active();
    }

    public void pauseVideoTransfer() throws HyphenateException {
        active();
    }

    public void resumeVideoTransfer() throws HyphenateException {
        active();
    }

    // The peer's side (tests, in-process peers).

    /** The peer calls the logged-in user; false when nobody is logged in or a call is on (busy). */
    public boolean receiveCall(String from, boolean video, String ext) {
        String me = client.getCurrentUser();
        if (me == null || session != null) {
            return false;
        }
        session = new EMCallSession(from, ext);
        state = CallState.RINGING;
        client.context.sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                .setPackage(client.context.getPackageName())
                .putExtra("from", from).putExtra("to", me)
                .putExtra("type", video ? "video" : "voice").putExtra("ext", ext));
        return true;
    }

    /** The peer accepts the logged-in user's ringing call. */
    public void peerAnswer() {
        if (state != CallState.CONNECTED) {
            throw new IllegalStateException("no outgoing call is ringing");
        }
        change(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    /** The peer ends the call: ERROR_NONE hang-up/cancel, REJECTED, ERROR_BUSY, ERROR_NORESPONSE... */
    public void peerEnd(CallError error) {
        if (session != null) {
            end(error);
        }
    }

    private void end(CallError error) {
        session = null;
        change(CallState.DISCONNECTED, error);
    }

    private void active() throws EMNoActiveCallException {
        if (session == null) {
            throw new EMNoActiveCallException("no active call");
        }
    }

    private void require(CallState expected) throws EMNoActiveCallException {
        if (state != expected) {
            throw new EMNoActiveCallException("no call is " + expected);
        }
    }

    private void change(CallState newState, CallError error) {
        state = newState;
        EMClient.post(() -> {
            for (EMCallStateChangeListener l : listeners) {
                l.onCallStateChanged(newState, error);
            }
        });
    }
}
