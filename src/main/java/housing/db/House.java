/*
 * Housing subtype that adds a garden surface: the full constructor fills the common Housing fields
 * first and then the garden, and toString appends the garden to the shared text.
 */
package housing.db;

import users.db.User;

/**
 * This class define a house.
 *
 */

public class House extends Housing {

    /**
     * Stays 0 when built through the no-argument constructor, until the setter is called.
     */
    private int gardenSurface;

    public House() {
        super();
    }

    public House(User user, String address, String zipCode, String city, String p1, String p2, String description, int surface, int roomNumber, int monthPrefered, int gardenSurface) {
        super(user, address, zipCode, city, p1, p2, description, surface, roomNumber, monthPrefered);
        this.gardenSurface = gardenSurface;
    }

    public int getGardenSurface() {
        return gardenSurface;
    }

    public void setGardenSurface(int gardenSurface) {
        this.gardenSurface = gardenSurface;
    }

    @Override
    public String toString() {
        return super.toString("Maison") + "\nSurface du jardin: " + gardenSurface;
    }
}
