/*
 * Housing subtype with no extra state: both constructors pass straight to Housing, and toString
 * differs only in the label it hands the shared Housing formatter.
 */
package housing.db;

import users.db.User;

/**
 * This class define a apartment.
 *
 */

public class Apartment extends Housing {

    public Apartment() {
        super();
    }

    public Apartment(User user, String address, String zipCode, String city, String p1, String p2, String description, int surface, int roomNumber, int monthPrefered) {
        super(user, address, zipCode, city, p1, p2, description, surface, roomNumber, monthPrefered);
    }

    @Override
    public String toString() {
        return super.toString("Appartement");
    }
}
