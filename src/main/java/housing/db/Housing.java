/*
 * Holds the fields that an apartment and a house share: an owner, an address, sizes, a preferred
 * month and a set of images. Both constructors leave the id at zero, so it is set afterwards
 * through setId. toString(String label) builds the shared multi-line description below whatever
 * heading the caller passes in.
 */
package housing.db;

import java.util.HashSet;
import java.util.Set;

import users.db.User;

/**
 * This class define a housing, the common part of an apartment and a house.
 *
 */

public abstract class Housing {

    private int id;
    private User user;
    private String address;
    private String zipCode;
    private String city;
    private String p1;
    private String p2;
    private String description;
    private int surface;
    private int roomNumber;
    private int monthPrefered;
    /**
     * Starts as an empty set, so toString can call size() on a housing that was never given
     * images; setImages replaces the whole set.
     */
    private Set<HousingImage> images = new HashSet<>();

    public Housing() {
    }

    public Housing(User user, String address, String zipCode, String city, String p1, String p2, String description, int surface, int roomNumber, int monthPrefered) {
        this.user = user;
        this.address = address;
        this.zipCode = zipCode;
        this.city = city;
        this.p1 = p1;
        this.p2 = p2;
        this.description = description;
        this.surface = surface;
        this.roomNumber = roomNumber;
        this.monthPrefered = monthPrefered;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public String getCity() {
        return city;
    }

    public void setImages(Set<HousingImage> images) {
        this.images = images;
    }

    /**
     * The label, then one line a field.
     */
    public String toString(String label) {
        // A missing owner prints as "null", because the ternary yields a null String and
        // concatenation renders it that way. Images add only their count, so a housing with a.jpg
        // and b.jpg ends with "Images: 2".
        return label
                + "\nPropriétaire: " + (user == null ? null : user.getEmailUser())
                + "\nAdresse: " + address
                + "\nCode postal: " + zipCode
                + "\nVille: " + city
                + "\nP1: " + p1
                + "\nP2: " + p2
                + "\nDescription: " + description
                + "\nSurface: " + surface
                + "\nNombre de pièces: " + roomNumber
                + "\nMois préféré: " + monthPrefered
                + "\nImages: " + images.size();
    }
}
