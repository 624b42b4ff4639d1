// Stand-in for Hyphenate EMContactManager: contacts, invitations and blacklists of the in-process IM.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void addContact(String username, String reason) throws HyphenateException {
        client.loggedIn();
        String me = client.getCurrentUser();
        // Here both users become contacts at once and no contact listener is told; in the real SDK
        // the request goes to the server and the invited user's client accepts it.
        if (client.options.acceptInvitationAlways) {
            befriend(me, username);
        } else {
            client.account(username).invitations.add(me);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        client.loggedIn().contacts.remove(username);
        client.account(username).contacts.remove(client.getCurrentUser());
    }

    public void acceptInvitation(String username) throws HyphenateException {
        if (!client.loggedIn().invitations.remove(username)) {
            throw new HyphenateException(1, "no invitation from " + username);
        }
        befriend(client.getCurrentUser(), username);
    }

    public void declineInvitation(String username) throws HyphenateException {
        client.loggedIn().invitations.remove(username);
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        return new ArrayList<>(client.loggedIn().blacklist.keySet());
    }

    public List<String> getBlackListUsernames() {
        EMClient.Account me = client.current();
        return me == null ? new ArrayList<>() : new ArrayList<>(me.blacklist.keySet());
    }

    /** both: the blocked user gets nothing from this user either. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        client.loggedIn().blacklist.put(username, both);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        client.loggedIn().blacklist.remove(username);
    }

    /** An account is used from this one process only, so there are no other devices. */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        client.loggedIn();
        return new ArrayList<>();
    }

    private void befriend(String a, String b) {
        client.account(a).contacts.add(b);
        client.account(b).contacts.add(a);
    }
}
