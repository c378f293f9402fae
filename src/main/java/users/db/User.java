/*
 * A user identified by email, with a password; only the email can be read back, through
 * getEmailUser.
 */
package users.db;

/**
 * This class define a user. The email is its id.
 *
 */

public class User {

    private String emailUser;
    private String password;

    public User() {
    }

    public User(String emailUser, String password) {
        this.emailUser = emailUser;
        this.password = password;
    }

    public String getEmailUser() {
        return emailUser;
    }
}
