// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves.
package com.ss.union.login.sdk.model;

public class User {
    public String open_id;
    public String token;

    public User(String open_id, String token) {
        this.open_id = open_id;
        this.token = token;
    }
}
